/*
 * Holds one read as a name paired with its sequence string.
 */
package Main;

public class Read {
	public String meno, sekvencia;
	
	public Read(String _meno, String _sekvencia) {
		meno = _meno;
		sekvencia = _sekvencia;
	}
}

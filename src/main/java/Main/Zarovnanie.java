/*
 * Bundles one alignment record: name, match count, vlakno string and parallel arrays of block
 * sizes and query and target starts and ends, marked unprocessed when created.
 */
package Main;

public class Zarovnanie {
	
	String meno;
	int match;
	String vlakno;
	int[] velkost, qstarts, qends, tstarts, tends;
	boolean nespracovany;

	public Zarovnanie(String meno, int match, String vlakno,
			int[] velkost, int[] qstarts, int[] qends, int[] tstarts, int[] tends) {
		
		this.meno = meno;
		this.match = match;
		this.vlakno = vlakno;
		this.velkost = velkost;
		this.qstarts = qstarts;
		this.qends = qends;
		this.tstarts = tstarts;
		this.tends = tends;
		nespracovany = true;
	}

}

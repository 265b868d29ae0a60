/*
 * Keeps a tally for each of the letters A, C, G, T and N, and any other first character is counted
 * as N. The other methods query these tallies: the sum of every letter except one, the count of
 * one letter, a grand total stored in celkom, and whether some other letter's count exceeds a
 * threshold.
 */
package Main;

public class Policko {
	int A, C, G, T, N, celkom;
	public Policko() {
		A = C = G = T = N = celkom = 0;
	}
	
	public int scitaj(String zmena) {
		int result = 0;
		if (!zmena.equals("A")) result += A;
		if (!zmena.equals("C")) result += C;
		if (!zmena.equals("G")) result += G;
		if (!zmena.equals("T")) result += T;
		if (!zmena.equals("N")) result += N;
		return result;
	}
	
	public void zmen(String zmena) {
		switch (zmena.charAt(0)) {
		case 'A':	A++; break;
		case 'C':	C++; break;
		case 'G':	G++; break;
		case 'N':	N++; break;
		case 'T':	T++; break;
		default:	N++; break;
		}
	}
	
	public int pocet(String zmena) {
		int result = 0;
		// An empty string has no first character, so it yields 0 instead of throwing.
		if (zmena.length() > 0) {
			switch (zmena.charAt(0)) {
			case 'A':	result = A; break;
			case 'C':	result = C; break;
			case 'G':	result = G; break;
			case 'N':	result = N; break;
			case 'T':	result = T; break;
			default:	result = N; break;
			}
		}
		return result;
	}
	
	public void celkom() {
		// Count of A plus the sum of the rest covers all five letters; e.g. A=2, C=1, N=1 gives 4.
		// celkom stays 0 until this runs.
		celkom = pocet("A") + scitaj("A");
	}
	
	public boolean varianta(String zmena, double minVahaVrchola) {
		// Any other string, such as lowercase or multi-letter text, gives false.
		if (zmena.equals("A") || zmena.equals("C") || zmena.equals("G") || zmena.equals("T") || zmena.equals("N")) {
			if (A > minVahaVrchola && !zmena.equals("A")) return true;
			if (C > minVahaVrchola && !zmena.equals("C")) return true;
			if (G > minVahaVrchola && !zmena.equals("G")) return true;
			if (T > minVahaVrchola && !zmena.equals("T")) return true;
			if (N > minVahaVrchola && !zmena.equals("N")) return true;
		}
		return false;
	}
}

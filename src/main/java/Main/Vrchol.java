/*
 * A graph node for one change at a position, with weight, index and reference flags, and integer
 * index lists of predecessors and successors plus a sorted color set.
 */
package Main;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

class Vrchol {
	String zmena;
	int pozicia, vaha, index;
	boolean referencia, referencnaVarianta;
	ArrayList<Integer> predchodcovia, nasledovnici, vybraty_predchodcovia;
	Set<Integer> set_colors;
	
	Vrchol(String _zmena, int _pozicia, int _vaha, int _index, boolean _referencia) {
		zmena = _zmena;
		pozicia = _pozicia;
		vaha = _vaha;
		index = _index;
		referencia = _referencia;
		predchodcovia = new ArrayList<Integer>();
		nasledovnici = new ArrayList<Integer>();
		vybraty_predchodcovia = new ArrayList<Integer>();
		set_colors = new TreeSet<Integer>();
	}
	
	/**
	 * Recurses through chosen predecessors resolved in Main_2.Vrcholy: a node with none counts as
	 * 1, otherwise the sum over them; e.g. two leaf predecessors give 2.
	 */
	int pocetVariant() {
		int p = 0;
		int m = vybraty_predchodcovia.size();
		if (m == 0) return 1;
		for (int i = 0; i < m; i++) {
			p += Main_2.Vrcholy.get(vybraty_predchodcovia.get(i)).pocetVariant();
		}
		return p;
	}
	
	
}

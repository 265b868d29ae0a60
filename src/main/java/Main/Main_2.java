/*
 * Builds a graph of sequence variants from read alignments and draws it with JGraphX. nacitaj
 * fills the static lists from a PSL alignment file, a two-line-per-record FASTA read file and a
 * genome FASTA. inicializujPolia then sizes the per-position tables and a 5n by 5n count matrix
 * from the genome length, so it must run after nacitaj. spracuj records variant and reference
 * bases and counts how often bases of a read and its mate occur together; filtrujGraf turns the
 * surviving matrix indices into the ordered Vrcholy list, which predchodcoviaNasledovnici and
 * redukujGraf link and thin. The results go to text files and graf.svg. State lives in static
 * fields shared across methods, so main's three pipelines depend on the call order shown in
 * generujGrafy, simuluj and nakresliVarianty.
 */
package Main;

import com.mxgraph.canvas.mxICanvas;
import com.mxgraph.canvas.mxSvgCanvas;
import com.mxgraph.util.mxCellRenderer;
import com.mxgraph.util.mxDomUtils;
import com.mxgraph.util.mxUtils;
import com.mxgraph.util.mxXmlUtils;
import com.mxgraph.view.mxGraph;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JApplet;

/**
 * Extends JApplet but is driven only through the static main; no applet lifecycle method is
 * overridden here.
 */
public class Main_2 extends JApplet {
    /**
     * Alignments that passed the quality and length filter in nacitaj; their nespracovany flags
     * are cleared as spracuj pairs them up.
     */
    public static ArrayList<Zarovnanie> zarovnania;
    /**
     * Reads from the FASTA file, looked up by name when an alignment needs its read sequence.
     */
    public static ArrayList<Read> ready;
    /**
     * Whole genome as one string; inicializuj must set it to "" first because nacitaj appends
     * every genome line to it.
     */
    public static String gen;
    // tabulkaVrcholov[n] = vráti informáciu o možných bázach, ktoré by sa mohli vyskytnúť na n-tej pozícii
    public static Policko[] tabulkaVrcholov;
    // typVrcholov[n] = pre každú pozíciu v genóme objekt, ktorý si pamätá koľko krát sa každá báza vyskytla
    // vo vrchole ako kandidát na referenciu
    public static Policko[] typVrcholov;
    // každá báza na každej pozícii môže niesť potenciálny variant, preto veľkosť matice je 5n x 5n,
    // kde n značí dĺžku sekvencie
    public static int[][] maticaSusednosti;
    /**
     * vybrate_hrany[p][v] is 1 when redukujGraf kept the edge from predecessor p to vertex v; both
     * indices are positions in Vrcholy, not matrix indices. It is sized by filtrujGraf or demo1,
     * which therefore must run before redukujGraf.
     */
    public static int[][] vybrate_hrany;
    // JGraphX graf
    public static mxGraph mxgraf;
    // usporiadaný arrayList Vrcholov do grafu
    public static ArrayList<Vrchol> Vrcholy;
    
    // parametre filtrácie vrcholov
    public static double minVahaVrchola;
    // parametre filtrácie hrán
    public static int minVahaHrany;
    /*
        Metóda nacitaj() načíta všetky vstupné súbory a zapíše ich do statických zoznamov
    */
    public static void nacitaj( String zarovnanie, String read, String g, int kvalita) throws FileNotFoundException, IOException, Exception{
        // The PSL block is parsed by column: 0 is the match count compared with kvalita, 8 the
        // strand, 9 the read name, 10 the read length, 17 the block count, and 18 to 20
        // comma-separated block sizes, read starts and genome starts.
        BufferedReader reader = new BufferedReader( new FileReader(zarovnanie));
        // načítaj z PSL súboru všetky informácie o zarovnaniach
        String line = reader.readLine();        
        // One line is already read, so five more reads leave line holding the sixth line, the
        // first alignment after the five-line PSL header.
        int preskoc = 5;
        
        while(line != null){       
            while( preskoc > 0){
                preskoc--;
                line = reader.readLine();        
            } 
            String[] riadok = line.split("\t");
            // A data row must have exactly 21 tab-separated columns; anything else stops loading
            // with an exception.
            if (riadok.length != 21){
                throw new Exception("Riadok nie je vo formáte PSL!!!");
            }
            int kv = Integer.valueOf(riadok[0]);
            int dlzkaReadu = Integer.valueOf(riadok[10]);
            // Only alignments whose match count reaches kvalita and whose read is exactly 101
            // bases long are kept, which is why later loops stop at 101.
            if ( kv >= kvalita && dlzkaReadu == 101){            
                String[] v = riadok[18].split(",");
                String[] qs = riadok[19].split(",");
                String[] ts = riadok[20].split(",");
                // Arrays are sized from the block-count column, while the loop below walks the
                // parsed block-size list, so the two must agree.
                int[] vv = new int[Integer.valueOf(riadok[17])];
                int[] qq = new int[Integer.valueOf(riadok[17])];
                int[] qe = new int[Integer.valueOf(riadok[17])];
                int[] tt = new int[Integer.valueOf(riadok[17])];
                int[] te = new int[Integer.valueOf(riadok[17])];
                for( int i = 0; i < v.length; i++){
                    vv[i] = Integer.valueOf(v[i]);
                    qq[i] = Integer.valueOf(qs[i]);
                    // Block ends are start plus size; for example a block of size 101 starting at
                    // read offset 0 and genome offset 500 gives a read end of 101 and a genome end
                    // of 601.
                    qe[i] = vv[i] + qq[i];
                    tt[i] = Integer.valueOf(ts[i]);
                    te[i] = vv[i] + tt[i];
                }
                Zarovnanie z = new Zarovnanie(riadok[9],Integer.valueOf(riadok[0]),riadok[8],vv,qq,qe,tt,te);
                
                zarovnania.add(z);
            }
            line = reader.readLine();        
        }
        reader.close();
        
        // načítaj čítania (reads) z FASTA súboru
        reader = new BufferedReader( new FileReader(read));
        // každý záznam vo FASTA súbore má riadok s menom čítania a riadok s postupnosťou nukleotidov
        String meno = reader.readLine();
        // Each record is assumed to be exactly two lines, a name line and a single sequence line,
        // so lines are consumed in pairs.
        String sekvencia = reader.readLine();
        
        while(meno != null && sekvencia != null){
            // prázdne riadky (napr. posledný riadok súboru .fa) sa preskočia
            if(!"".equals(meno) && !"".equals(sekvencia)){
                // substring(1) drops the leading '>' of the header so the name matches the read
                // name column of the PSL file.
                Read r = new Read(meno.substring(1, meno.length()),sekvencia);                
                ready.add(r);
            }          
            meno = reader.readLine();
            sekvencia = reader.readLine();
        }
        reader.close();
        
        // načítaj genóm z jeho FASTA súboru
        reader = new BufferedReader( new FileReader(g));
        // prvý riadok (hlavička) sa preskočí
        line = reader.readLine();
        // The header just read is thrown away by overwriting it with "", so the first pass of the
        // loop appends nothing.
        line = "";
        // vo vstupnom FASTA súbore je genóm rozdelený na viac riadkov, spoj ich do jedného reťazca
        while(line != null){
            gen = gen + line;
            line = reader.readLine();
        }
        reader.close();
    }
    
    /**
     * Builds the result by prepending the complement of each base, which reverses it at the same
     * time; for example "ACGN" becomes "NCGT". Characters other than A, C, G, T and N are dropped,
     * so the result can be shorter than the input.
     */
    public static String zmenOrientaciu(String r){
        // vráti reverzný komplement sekvencie
        String vysledok = "";
        for(int i = 0; i < r.length(); i++){
            switch(r.charAt(i)){
                case 'A':
                    vysledok = "T" + vysledok;
                    break;
                case 'T':
                    vysledok = "A" + vysledok;
                    break;
                case 'G':
                    vysledok = "C" + vysledok;
                    break;
                case 'C':
                    vysledok = "G" + vysledok;
                    break;
                case 'N':
                    vysledok = "N" + vysledok;                    
                    break;
            }
        }
        return vysledok;
    }
    
    /**
     * Scans every read and keeps the last one whose name matches, so with duplicate names the
     * later read wins; if none matches, the result starts as "".
     */
    public static String najdiSekvenciuReadu(Zarovnanie z){
        // pri zarovnaní na vlákno "-" sa sekvencia čítania prevedie na reverzný komplement
        String result = "";
        for( Read r : ready){
            if (r.meno.equals(z.meno)){
                result = r.sekvencia;
            }
        }         
        
        // qStarts zarovnania na vlákno "-" sa počítajú na reverznom komplemente, preto sa otáča
        // pred vystrihnutím bloku
        if (z.vlakno.equals("-")){
            result = zmenOrientaciu(result);
        }
        // Only the first block is cut out, matching the single-block alignments that the callers
        // process.
        result = result.substring(z.qstarts[0], z.qends[0]);
        return result;
    }
    
    /**
     * PSL genome starts are 0-based and the end is start plus size, so the pair maps directly onto
     * Java's half-open substring; a block at 500 of size 101 yields gen.substring(500, 601).
     */
    public static String najdiSekvenciuReferencie(Zarovnanie z){
        int zaciatok = vratZaciatokIntervalu(z);
        int koniec = vratKoniecIntervalu(z);
        return gen.substring(zaciatok, koniec);
    }
    
    /**
     * Compares the read block with the genome block base by base for single-block alignments only;
     * each mismatch calls zmen with the read's base at that genome position. For example, with
     * tstarts[0] = 500 and a read T against a genome A at k = 3, position 503 is updated with "T".
     */
    public static void pridajVrcholyVariant(){
        for( Zarovnanie i : zarovnania ){
            if (i.tstarts.length == 1){
                String si = najdiSekvenciuReadu(i);
                String gi = najdiSekvenciuReferencie(i);
                int pozicia_i = 0;
                String zmena_i = "";
                
                for( int k = 0; k < 101; k++){
                    // The bound check keeps substring inside both strings when either block is
                    // shorter than 101.
                    if( k < si.length() && k < gi.length() ){
                        if( !si.substring(k,k+1).equals(gi.substring(k,k+1))){
                            // pozícia varianta v genóme
                            pozicia_i = k + i.tstarts[0];
                            // zmena na pozícii
                            zmena_i = si.substring(k,k+1);
                            tabulkaVrcholov[pozicia_i].zmen(zmena_i);
                            zmena_i = "";
                            pozicia_i = 0;
                        }
                    }                      
                }
            }   
        }
    }
    
    /**
     * Reference pass for one single-block alignment: a read base is recorded in both tables only
     * when it equals the genome base and scitaj reports a positive value for it. spracuj calls it
     * after pridajVrcholyVariant has run over every alignment, so scitaj sees the table as that
     * pass left it.
     */
    private static void pridajVrcholyReferencie( Zarovnanie i){
        if (i.tstarts.length == 1){
                String si = najdiSekvenciuReadu(i);
                String gi = najdiSekvenciuReferencie(i);
                int pozicia_i = 0;
                String zmena_i = "";
                
                for( int k = 0; k < 101; k++){
                    if( k < si.length() && k < gi.length() ){
                        pozicia_i = k + i.tstarts[0];
                        zmena_i = si.substring(k,k+1);
                        String referencia = gi.substring(k,k+1);
                        
                        // overme či vrchol treba pridať do zoznamu možných referencií
                        int suma = tabulkaVrcholov[pozicia_i].scitaj(zmena_i);
                        if ( zmena_i.equals(referencia) && suma > 0){
                            // The same base is written to both tables, so typVrcholov holds counts
                            // only for bases confirmed as reference here, which filtrujGraf later
                            // uses to mark reference vertices.
                            tabulkaVrcholov[pozicia_i].zmen(zmena_i);
                            // nastav typ vrcholu
                            typVrcholov[pozicia_i].zmen(zmena_i);
                            zmena_i = "";
                            pozicia_i = 0;                        
                        }
                    }                      
                }
            }  
    }
    
    /**
     * The mate's name is the alignment name with its last digit swapped by (d % 2) + 1, so "x1"
     * maps to "x2" and "x2" back to "x1". A non-digit last character makes Integer.valueOf throw
     * NumberFormatException. The last matching alignment is returned, or null when the mate was
     * filtered out in nacitaj.
     */
    public static Zarovnanie najdiPar( Zarovnanie i){
        Zarovnanie result = null;
        int c = (Integer.valueOf(i.meno.substring(i.meno.length()-1)) % 2) + 1;
        String meno = i.meno.substring(0,i.meno.length()-1) + String.valueOf(c);
        for ( Zarovnanie j : zarovnania){
            if (j.meno.equals(meno)){
                result =  j;
            }
        }
        return result;
    }
    
    /**
     * Maps a base at a genome position to a row or column of maticaSusednosti as 5 * pozicia plus
     * 0 to 4 for A, C, G, T, N; for example ("G", 7) gives 37. Any other character shares the N
     * slot.
     */
    public static int indexHrany ( String zmena, int pozicia){
        int result = 5*pozicia;
        switch ( zmena.charAt(0)){
            case 'A':
            {
                result += 0;
                break;
            }
            case 'C':
            {
                result += 1;
                break;
            }
            case 'G':
            {
                result += 2;
                break;
            }
            case 'T':
            {
                result += 3;
                break;
            }
            case 'N':
            {
                result += 4;
                break;
            }
            default:{
                result += 4;
                break;
            }
        }
        return result;
    }
    
    /**
     * Only the first block is consulted, which matches the single-block alignments handled by the
     * callers.
     */
    public static int vratZaciatokIntervalu(Zarovnanie i ){
        return i.tstarts[0];
    }
    
    public static int vratKoniecIntervalu(Zarovnanie i ){
        return i.tends[0];
    }
    
    
    /**
     * Collects the matrix index of every read base that pocet reports positive at its position,
     * first for i and then for its mate j, and increments maticaSusednosti for every ordered pair
     * of collected indices. Pairs include an index with itself, so the diagonal grows too, and the
     * matrix stays symmetric. Both alignments are marked processed so the loop in spracuj does not
     * count the same pair again when it reaches j.
     */
    public static void vytvorHrany(Zarovnanie i, Zarovnanie j ){
        // hrany vzniknú medzi všetkými vrcholmi z tabulkaVrcholov, ktoré pokrýva zarovnanie i a jeho pár j
        
        if(i.nespracovany){
            ArrayList<Integer> kandidati = new ArrayList<Integer>();
            String si = najdiSekvenciuReadu(i);
            int pozicia_i = 0;
            String zmena_i = "";

            for( int k = 0; k < 101; k++){
                // Unlike the variant pass, only the read length bounds k here, so the genome
                // position k + tstarts[0] must stay within tabulkaVrcholov.
                if( k < si.length() ){
                    pozicia_i = k + i.tstarts[0];
                    zmena_i = si.substring(k,k+1);

                    if (tabulkaVrcholov[pozicia_i].pocet(zmena_i) > 0 ){                   
                        // index hrany sa rovna (pozicia_i * 5) + 0 az 4 podla znaku
                        int index = indexHrany(zmena_i,pozicia_i);
                        kandidati.add(index);
                    }
                }                      
            }    

            // A missing mate (null) or one already processed adds nothing, and edges then come
            // from read i alone.
            if( j != null && j.nespracovany ){
                String sj = najdiSekvenciuReadu(j);
                int pozicia_j = 0;
                String zmena_j = "";

                for( int k = 0; k < 101; k++){
                    if( k < sj.length() ){
                        pozicia_j = k + j.tstarts[0];
                        zmena_j = sj.substring(k,k+1);

                        if (tabulkaVrcholov[pozicia_j].pocet(zmena_j) > 0  ){                       
                        // index hrany sa rovna (pozicia_j * 5) + 0 az 4 podla znaku
                            int index = indexHrany(zmena_j,pozicia_j);   
                            kandidati.add(index);
                        }
                    }                        
                }
                j.nespracovany = false;
            }

            // z tohoto zoznamu urob hrany
            for( Integer k : kandidati){
                for ( Integer l : kandidati){
                    maticaSusednosti[k][l]++;
                }
            }
            i.nespracovany = false;
        }        
    }
    
    /**
     * Must run after inicializujPolia, since it writes into tabulkaVrcholov, typVrcholov and
     * maticaSusednosti sized from the genome.
     */
    public static void spracuj() throws Exception{
        /*
            Spracuj = pridaj všetko, čo sa dá z PSL:
            1. pridaj vrcholy variantov z PSL zarovnaní do poľa tabulkaVrcholov
            2. pre každé zarovnanie i:
                2.1 pridaj vrcholy referencie
                2.2 nájdi k tomu zarovnaniu párové j a pridaj aj jeho vrcholy referencie
                2.3 vytvor hrany medzi vrcholmi oboch zarovnaní
        */
        
        // 1. Pridaj vrcholy do vrcholov z PSL
        // ZapisDoSuboru reopens vystup.txt without append, so only the latest progress message is
        // kept.
        ZapisDoSuboru("pridaj vrcholy");
        // Every variant is recorded before any reference pass, so the reference checks see the
        // complete variant counts.
        pridajVrcholyVariant();
        
        ZapisDoSuboru("pridaj hrany");
        for(Zarovnanie i : zarovnania){
            if (i.nespracovany){
                // Multi-block alignments are skipped entirely and stay marked unprocessed.
                if (i.tstarts.length == 1){
                    ZapisDoSuboru("pridaj referenciu");
                    pridajVrcholyReferencie(i);
                    Zarovnanie j = najdiPar(i);
                    // par moze chybat, lebo nedosiahol prah kvality
                    if( j != null && j.nespracovany && j.tstarts.length == 1){
                        pridajVrcholyReferencie(j);
                    }
                    vytvorHrany(i,j);
                }
            }
        }               
    }
    
    /**
     * Returns a histogram of the matrix values as a space-separated string: bucket v counts cells
     * equal to v. The array has max + 2 buckets, so the last one is always 0; for example cells
     * {0, 0, 2} give " 2 0 1 0".
     */
    public static String spocitaj(){
        int max = 0;       
        
        for( int i = 0; i < gen.length() * 5; i++){
            for( int j = 0; j < gen.length() * 5; j++){
                if (maticaSusednosti[i][j] > max){
                    max = maticaSusednosti[i][j];
                }
            }
        }
        
        int[] pocty = new int[max + 2];
        
        for( int i = 0; i < pocty.length; i++){
            pocty[i] = 0;
        }
        
        for( int i = 0; i < gen.length() * 5; i++){
            for( int j = 0; j < gen.length() * 5; j++){
                pocty[maticaSusednosti[i][j]]++;
            }
        }
        
        String po = "";
        for( int i = 0; i < pocty.length; i++){
            po = po + " " + Integer.toString(pocty[i]);            
        }
               
        
        return po;
    }
    
    /**
     * Renders every cell of mxgraf through an SVG canvas created by the factory and writes the
     * markup to graf.svg in the working directory, replacing any earlier file.
     */
    public static void nakresliGraf() throws IOException{
        mxSvgCanvas canvas = (mxSvgCanvas) mxCellRenderer.drawCells(mxgraf , null, 1, null,
                new mxCellRenderer.CanvasFactory() {
                    public mxICanvas createCanvas(int width, int height) {
                        mxSvgCanvas canvas = new mxSvgCanvas(mxDomUtils.createSvgDocument(width, height));
                        canvas.setEmbedded(true);
                        return canvas;
                    }

                });

        mxUtils.writeFile(mxXmlUtils.getXml(canvas.getDocument()), "graf.svg");
    }
    
    /**
     * Lays out Vrcholy as a grid: the x coordinate moves 100 to the right whenever the position
     * changes from the previous vertex, and y is fixed per base. For example positions 0, 0, 3
     * give x = 100, 100, 200. Because staraPozicia starts at 0, a first vertex at a non-zero
     * position already moves to x = 200. The layout assumes Vrcholy is sorted by position.
     */
    public static void spravGraf(){
        Object parent = mxgraf.getDefaultParent();

        // The update is closed in the finally block so the model leaves update mode even if an
        // insert throws.
        mxgraf.getModel().beginUpdate();
        ArrayList<Object> nodes = new ArrayList<Object>();
        int x = 100;
        int y;
        int staraPozicia = 0;
        
        try
        {
            for (int i = 0; i < Vrcholy.size(); i++){                
                // základné súradnice pre vrchol
                if( staraPozicia != Vrcholy.get(i).pozicia){
                    staraPozicia =  Vrcholy.get(i).pozicia;
                    x = x + 100;
                }
                switch ( Vrcholy.get(i).zmena.charAt(0)){
                    case 'A': {
                        y = 40;
                        break;
                    }
                    case 'C': {
                        y = 240;
                        break;
                    }
                    case 'G': {
                        y = 440;
                        break;
                    }
                    case 'T': {
                        y = 640;
                        break;
                    }
                    case 'N': {
                        y = 840;
                        break;
                    }
                    default:{
                        y = 1040;
                        break;
                    }
                }
                              
                // pridaj vrchol do grafu, referencia je žltá, variant tyrkysový
                if( Vrcholy.get(i).referencia){
                     Object node = mxgraf.insertVertex(parent, null,                        
                        Vrcholy.get(i).zmena + " na: " + Integer.toString(Vrcholy.get(i).pozicia)
                            + "\n" + Integer.toString(Vrcholy.get(i).vaha) ,x, y, 80, 30,
                        "portConstraint=north;fillColor=yellow;");
                     // nodes grows in step with Vrcholy, so nodes.get(k) is the cell of vertex k,
                     // which the edge loop below relies on.
                     nodes.add(node);
                } else {
                    Object node = mxgraf.insertVertex(parent, null,                        
                        Vrcholy.get(i).zmena + " na: " + Integer.toString(Vrcholy.get(i).pozicia)
                            + "\n" + Integer.toString(Vrcholy.get(i).vaha) ,x, y, 80, 30,
                        "portConstraint=north;fillColor=cyan;");
                     nodes.add(node);
                }
            }
            // Only edges chosen by redukujGraf are drawn, from predecessor to vertex.
            int n = Vrcholy.size();
            for (int i = 0; i < n; i++){
                int m = Vrcholy.get(i).predchodcovia.size();
                for (int j=0; j < m; j++ ){
                    int index = Vrcholy.get(i).predchodcovia.get(j);
                    // ak je predchodca vybraty, vygeneruj dany oblúk do grafu
                    if( vybrate_hrany[index][i] == 1){
                        String farba = "strokeColor=red;strokeWidth=3;";
                        // rovnaké bázy spája zaokrúhlený oblúk
                        if( Vrcholy.get(i).zmena.equals(Vrcholy.get(index).zmena)){
                            mxgraf.insertEdge(parent, "","", nodes.get(index), nodes.get(i),
                                "rounded=2;edgeStyle=orthogonalEdgeStyle;" + farba);                                
                        }else {
                            mxgraf.insertEdge(parent,"", "",nodes.get(index),nodes.get(i),farba);
                        }                                                              
                    } 
                }
            }
            

        }finally{
            mxgraf.getModel().endUpdate();
        }
    }
    
    /**
     * Writes matica.txt with one row per matrix index whose base weight exceeds minVahaVrchola,
     * and only columns whose weight also passes. The parameter shadows the static double field of
     * the same name. Cells hold the raw edge weight when it exceeds minVahaHrany and the column
     * position is not before the row position; otherwise 0, so only the upper part by position is
     * kept.
     */
    public static void spravMaticuSusednosti2( int minVahaVrchola, int minVahaHrany) throws IOException{
        BufferedWriter writer = new BufferedWriter(new FileWriter("matica.txt"));
        // The loop covers gen.length() * 5 indices, one per base slot, matching the matrix layout
        // from indexHrany.
        for( int i = 0; i < gen.length() * 5; i++){          
            // každých 5 indexov patrí jednej pozícii, zvyšok po delení 5 určuje bázu
            int pozicia_i = i/5;
            int baza_i = i % 5;
            int vaha_i = 0;
            String zmena_i = "";
            // The switch turns the slot back into its base; a base never seen at this position
            // keeps weight 0 and fails the filter below.
            switch (baza_i){
                case 0:{
                    if (tabulkaVrcholov[pozicia_i].A > 0){
                        vaha_i = tabulkaVrcholov[pozicia_i].A;
                        zmena_i = "A";
                    }
                    break;
                }
                case 1:{
                    if( tabulkaVrcholov[pozicia_i].C > 0 ){
                        vaha_i = tabulkaVrcholov[pozicia_i].C;
                        zmena_i = "C";
                    }    
                    break;
                }
                
                case 2:{
                    if( tabulkaVrcholov[pozicia_i].G > 0 ){
                        vaha_i = tabulkaVrcholov[pozicia_i].G;
                        zmena_i = "G";
                    }    
                    break;
                }
                
                case 3:{
                    if( tabulkaVrcholov[pozicia_i].T > 0 ){
                        vaha_i = tabulkaVrcholov[pozicia_i].T;
                        zmena_i = "T";
                    }    
                    break;
                }
                
                case 4:{
                    if( tabulkaVrcholov[pozicia_i].N > 0 ){
                        vaha_i = tabulkaVrcholov[pozicia_i].N;
                        zmena_i = "N";
                    }    
                    break;
                }
                
                default:{
                    zmena_i = "???";
                    break;
                }            
            }              

            
            // analyzuj len tie vrcholy, ktore spĺňajú filter na vrchol vaha
            if (vaha_i > minVahaVrchola){                
                String meno = "baza " + zmena_i + " na pozicii: " + Integer.toString(pozicia_i) + 
                        " s vahou " + Integer.toString(vaha_i) + "| ";
                writer.write(meno);
                for( int j = 0; j < gen.length() * 5; j++){ 
                    int pozicia_j = j/5;
                    int baza_j = j % 5;
                    int vaha_j = 0;
                    String zmena_j = "";
                    switch (baza_j){
                        case 0:{
                            if (tabulkaVrcholov[pozicia_j].A > 0){
                                vaha_j = tabulkaVrcholov[pozicia_j].A;
                                zmena_j = "A";
                            }
                            break;
                        }
                        case 1:{
                            if( tabulkaVrcholov[pozicia_j].C > 0 ){
                                vaha_j = tabulkaVrcholov[pozicia_j].C;
                                zmena_j = "C";
                            }    
                            break;
                        }

                        case 2:{
                            if( tabulkaVrcholov[pozicia_j].G > 0 ){
                                vaha_j = tabulkaVrcholov[pozicia_j].G;
                                zmena_j = "G";
                            }    
                            break;
                        }

                        case 3:{
                            if( tabulkaVrcholov[pozicia_j].T > 0 ){
                                vaha_j = tabulkaVrcholov[pozicia_j].T;
                                zmena_j = "T";
                            }    
                            break;
                        }

                        case 4:{
                            if( tabulkaVrcholov[pozicia_j].N > 0 ){
                                vaha_j = tabulkaVrcholov[pozicia_j].N;
                                zmena_j = "N";
                            }    
                            break;
                        }

                        default:{
                            zmena_j = "???";
                            break;
                        }            
                    }
                    
                    if( vaha_j > minVahaVrchola){
                        int vahaHrany = maticaSusednosti[i][j];
                        if( vahaHrany > minVahaHrany && pozicia_i <= pozicia_j){
                            writer.write(" " + Integer.toString(vahaHrany) + " ");
                        }else {
                             writer.write("0 ");
                        }
                    }
                }
                writer.write("\n");
            }
        }
        writer.flush();
        writer.close();
    }
    
    /**
     * Walks every matrix index, keeps a vertex when it is a reference base for which varianta is
     * true, or a non-reference base heavier than minVahaVrchola. Kept vertices are appended in
     * increasing matrix index, so Vrcholy is sorted by position and then by A, C, G, T, N; their
     * matrix index is stored so later steps can read maticaSusednosti. A 0/1 row per kept vertex
     * goes to linear.txt.
     */
    public static void filtrujGraf( double minVahaVrchola, int minVahaHrany) throws IOException{        
        BufferedWriter writer = new BufferedWriter(new FileWriter("linear.txt"));
        for( int i = 0; i < gen.length() * 5; i++){          
            // každých 5 indexov patrí jednej pozícii, zvyšok po delení 5 určuje bázu
            int pozicia_i = i/5;
            int baza_i = i % 5;
            int vaha_i = 0;
            boolean referencia_i = false;
            
            String zmena_i = "";
            switch (baza_i){
                case 0:{
                    if (tabulkaVrcholov[pozicia_i].A > 0){
                        vaha_i = tabulkaVrcholov[pozicia_i].A;
                        zmena_i = "A";
                        // A base counts as reference only when the reference pass confirmed it,
                        // that is when typVrcholov holds a positive count for it.
                        if( typVrcholov[pozicia_i].A > 0){
                            referencia_i = true;
                        }
                    }
                    break;
                }
                case 1:{
                    if( tabulkaVrcholov[pozicia_i].C > 0 ){
                        vaha_i = tabulkaVrcholov[pozicia_i].C;
                        zmena_i = "C";
                        if( typVrcholov[pozicia_i].C > 0 ){
                            referencia_i = true;
                        }
                    }    
                    break;
                }
                
                case 2:{
                    if( tabulkaVrcholov[pozicia_i].G > 0 ){
                        vaha_i = tabulkaVrcholov[pozicia_i].G;
                        zmena_i = "G";
                        if( typVrcholov[pozicia_i].G > 0){
                            referencia_i = true;
                        }
                    }    
                    break;
                }
                
                case 3:{
                    if( tabulkaVrcholov[pozicia_i].T > 0 ){
                        vaha_i = tabulkaVrcholov[pozicia_i].T;
                        zmena_i = "T";
                        if( typVrcholov[pozicia_i].T > 0 ){
                            referencia_i = true;
                        }
                    }    
                    break;
                }
                
                case 4:{
                    if( tabulkaVrcholov[pozicia_i].N > 0 ){
                        vaha_i = tabulkaVrcholov[pozicia_i].N;
                        zmena_i = "N";
                        if( typVrcholov[pozicia_i].N > 0){
                            referencia_i = true;
                        }
                    }    
                    break;
                }
                
                default:{
                    zmena_i = "N";
                    break;
                }            
            }              

            // When the base has no count at this position, zmena_i is still "" and that empty
            // string is what varianta receives.
            boolean varianta = tabulkaVrcholov[pozicia_i].varianta(zmena_i, minVahaVrchola);
            // vrchol sa ponechá, ak je to vybraná referencia alebo dostatočne ťažký variant
            if ( ( referencia_i && varianta ) ||
                            (vaha_i > minVahaVrchola && ( ( referencia_i && varianta ) || (!referencia_i )))  ){
                Vrcholy.add(new Vrchol(zmena_i,pozicia_i,vaha_i,i,referencia_i));
                for( int j = 0; j < gen.length() * 5; j++){ 
                    int pozicia_j = j/5;
                    int baza_j = j % 5;
                    int vaha_j = 0;
                    String zmena_j = "";
                    boolean referencia_j = false;
                    
                    switch (baza_j){
                        case 0:{
                            if (tabulkaVrcholov[pozicia_j].A > 0){
                                vaha_j = tabulkaVrcholov[pozicia_j].A;
                                zmena_j = "A";
                                if( typVrcholov[pozicia_j].A > 0){
                                    referencia_j = true;
                                }
                            }
                            break;
                        }
                        case 1:{
                            if( tabulkaVrcholov[pozicia_j].C > 0 ){
                                vaha_j = tabulkaVrcholov[pozicia_j].C;
                                zmena_j = "C";
                                if( typVrcholov[pozicia_j].C > 0){
                                    referencia_j = true;
                                }                                
                            }    
                            break;
                        }

                        case 2:{
                            if( tabulkaVrcholov[pozicia_j].G > 0 ){
                                vaha_j = tabulkaVrcholov[pozicia_j].G;
                                zmena_j = "G";
                                if( typVrcholov[pozicia_j].G > 0){
                                    referencia_j = true;
                                }                                
                            }    
                            break;
                        }

                        case 3:{
                            if( tabulkaVrcholov[pozicia_j].T > 0 ){
                                vaha_j = tabulkaVrcholov[pozicia_j].T;
                                zmena_j = "T";
                                if( typVrcholov[pozicia_j].T > 0){
                                    referencia_j = true;
                                }                                
                            }    
                            break;
                        }

                        case 4:{
                            if( tabulkaVrcholov[pozicia_j].N > 0 ){
                                vaha_j = tabulkaVrcholov[pozicia_j].N;
                                zmena_j = "N";
                                if( typVrcholov[pozicia_j].N > 0){
                                    referencia_j = true;
                                }                                
                            }    
                            break;
                        }

                        default:{
                            zmena_j = "???";
                            break;
                        }            
                    }
                    
                    boolean varianta_j = tabulkaVrcholov[pozicia_j].varianta(zmena_j, minVahaVrchola);
                   
                    // rovnaký filter ako pre vrchol i
                    if( ( referencia_j && varianta_j) || (vaha_j > minVahaVrchola && ( ( referencia_j && varianta_j ) || (!referencia_j )))){                        
                        // overme hrany či splňajú filter
                        int vahaHrany = maticaSusednosti[i][j];
                        // The same position rule as in matica.txt applies: 1 only when the weight
                        // exceeds minVahaHrany and column position is not before row position.
                        if( vahaHrany > minVahaHrany && pozicia_i <= pozicia_j){
                            writer.write("1 ");                         
                        }else {
                             writer.write("0 ");
                        }
                    }
                }
                writer.write("\n");
            }
        }
        writer.flush();
        writer.close();
        // The selection matrix is sized to the vertices kept just above, so it must be rebuilt
        // whenever Vrcholy changes.
        vybrate_hrany = new int[Vrcholy.size()][Vrcholy.size()];
        for (int i = 0; i < Vrcholy.size(); i++){
            for( int j = 0; j < Vrcholy.size(); j++){
                vybrate_hrany[i][j] = 0;
            }
        }
    }
    
    /**
     * Opens vystup.txt without append each time, so the file holds only the last message.
     */
    public static void ZapisDoSuboru( String text) throws IOException{
        FileWriter w = new FileWriter("vystup.txt");
        BufferedWriter bw = new BufferedWriter(w);
        bw.write(text + "\n");
        bw.flush();
        bw.close();
    }
    
    /**
     * For each vertex, predecessors are earlier list entries j whose matrix cell from j to i
     * exceeds minVahaHrany, added from the nearest one backwards; successors are later entries in
     * forward order. Direction comes from list order, so Vrcholy must be sorted by position first.
     * Calling it twice appends duplicates to both lists.
     */
    public static void predchodcoviaNasledovnici( int minVahaHrany ){
        // tato metóda skontroluje vahu hrany aj či hrana ide v smere indexu vrcholov
        int n = Vrcholy.size(); 
        for (int i = 0; i < n; i++){
            for( int j = i - 1; j >= 0; j--) {
                int ii = Vrcholy.get(i).index;
                int jj = Vrcholy.get(j).index;
                // ii and jj are matrix indices stored in each vertex, so the weight comes from the
                // original 5n matrix, not from list positions.
                int vahaHrany = maticaSusednosti[jj][ii];
                if( vahaHrany > minVahaHrany){
                    Vrcholy.get(i).predchodcovia.add(j);
                }
            }
            for( int j = i + 1; j < n; j++) {
                int ii = Vrcholy.get(i).index;
                int jj = Vrcholy.get(j).index;
                int vahaHrany = maticaSusednosti[ii][jj];
                if( vahaHrany > minVahaHrany){
                    Vrcholy.get(i).nasledovnici.add(j);
                }
            }
        }
    }
    
    /**
     * Greedy reduction in list order: each vertex collects the set of vertices reachable backwards
     * through its chosen predecessors, and skips a predecessor already in that set because a
     * chosen edge already reaches it. This works only because a predecessor has a smaller list
     * index and its set is complete before the vertex is handled. In demo1, vertex 2 selects 1 and
     * 0, vertex 3 selects 2 and then skips 1 and 0, and vertex 4 selects 2 and skips 1.
     */
    public static void redukujGraf(){
        int n = Vrcholy.size();
        for (int i = 0; i < n; i++){
            int m = Vrcholy.get(i).predchodcovia.size();
            // množina vrcholov dosiahnuteľných z vrcholu i obsahuje aj samotný vrchol i
            Vrcholy.get(i).set_colors.add(i);
            for (int j=0; j < m; j++ ){
                int predchodca = Vrcholy.get(i).predchodcovia.get(j);
                // Predecessors are tried nearest first, so the closest one is always selected and
                // farther ones are kept only when not already reachable.
                if( !Vrcholy.get(i).set_colors.contains(predchodca)  ){
                    // vybraný predchodca
                    Vrcholy.get(i).vybraty_predchodcovia.add( Vrcholy.get(i).predchodcovia.get(j));
                    vybrate_hrany[Vrcholy.get(i).predchodcovia.get(j)][i] = 1;
                    // pridaj k sebe všetky vrcholy, ktoré sa cez predchodcu dajú dosiahnuť
                    Vrcholy.get(i).set_colors.addAll(Vrcholy.get(predchodca).set_colors);
                }
            }
        }
    }
    
    /**
     * Resets the shared lists and graph and sets gen to "", which nacitaj requires because it
     * appends the genome to gen.
     */
    public static void inicializuj(double minVrchol, int minHrana){
        minVahaVrchola = minVrchol;
        minVahaHrany = minHrana;
        zarovnania = new ArrayList<Zarovnanie>();
        ready = new ArrayList<Read>();
        gen = "";
        mxgraf = new mxGraph();
        Vrcholy = new ArrayList<Vrchol>();
    }
    
    /**
     * Needs gen loaded, as every size comes from its length. The matrix holds (5n)^2 ints, so a
     * 1,000-base genome already needs 25,000,000 cells, about 100 MB.
     */
    public static void inicializujPolia(){
        tabulkaVrcholov = new Policko[gen.length()];
        
        for( int i = 0; i < gen.length(); i++){
            tabulkaVrcholov[i] = new Policko();
        }
        
        // typVrcholov[n] = pre každú pozíciu v genóme objekt, ktorý si pamätá koľko krát sa každá báza vyskytla
        // vo vrchole ako kandidát na referenciu
        typVrcholov = new Policko[gen.length()];
        
        for(int i = 0; i < gen.length(); i++){
            typVrcholov[i] = new Policko();
        }
        
        maticaSusednosti = new int[gen.length() * 5][gen.length()*5];
        
        for( int i = 0; i < gen.length() * 5; i++){
            for( int j = 0; j < gen.length() * 5; j++){
                maticaSusednosti[i][j] = 0;
            }
        }
    }
    
    /**
     * Builds a fixed example without reading files: a 10-base genome, five vertices and seven
     * matrix edges of weight 3000, all above the threshold of 1200.
     */
    public static void demo1(){
        // parametre generátora
        minVahaVrchola = 1200;
        minVahaHrany = 1200;
        
        zarovnania = new ArrayList<Zarovnanie>();
        ready = new ArrayList<Read>();
        gen = "AAAAAAAAAA";
        mxgraf = new mxGraph();
        Vrcholy = new ArrayList<Vrchol>();
        
        // The fourth argument is the matrix index from indexHrany, for example G at position 0 is
        // 2 and C at position 1 is 6, so the edges set below connect these vertices.
        Vrcholy.add(new Vrchol("A",0,3000,0,true));
        Vrcholy.add(new Vrchol("G",0,3000,2,true));
        Vrcholy.add(new Vrchol("C",1,3000,6,true));
        Vrcholy.add(new Vrchol("A",2,3000,10,true));
        Vrcholy.add(new Vrchol("G",2,3000,12,true));
        
        maticaSusednosti = new int[gen.length() * 5][gen.length()* 5];
        for( int i = 0; i < gen.length() * 5; i++){
            for( int j = 0; j < gen.length() * 5; j++){
                maticaSusednosti[i][j] = 0;
            }
        }
        
        maticaSusednosti[0][6] = 3000;
        maticaSusednosti[0][10] = 3000;
        maticaSusednosti[2][6] = 3000;
        maticaSusednosti[2][10] = 3000;
        maticaSusednosti[2][12] = 3000;
        maticaSusednosti[6][10] = 3000;
        maticaSusednosti[6][12] = 3000; 
        
        // Sized to the five demo vertices, so redukujGraf can mark selected edges.
        vybrate_hrany = new int[Vrcholy.size()][Vrcholy.size()];
        for (int i = 0; i < Vrcholy.size(); i++){
            for( int j = 0; j < Vrcholy.size(); j++){
                vybrate_hrany[i][j] = 0;
            }
        }        
    }
        
    /**
     * Writes two Vrcholy-indexed 0/1 matrices where row is the predecessor and column the vertex:
     * grafVariantov.txt with every predecessor edge and redukovanyGrafVariantov.txt with only the
     * edges selected by redukujGraf.
     */
    public static void spravMaticesusednosti() throws IOException{
        // zapíše úplný aj redukovaný graf variantov ako matice susednosti
        int[][] matica;
        matica = new int[Vrcholy.size()][Vrcholy.size()];
        for( int i = 0; i < Vrcholy.size(); i++){
            for( int j = 0; j < Vrcholy.size(); j++){
                matica[i][j] = 0;
            }
        }
        
        for( int i = 0; i < Vrcholy.size(); i++){
            int m = Vrcholy.get(i).predchodcovia.size();
            for (int j = 0; j < m; j++){
                int index = Vrcholy.get(i).predchodcovia.get(j);
                matica[index][i] = 1;
            }
        }
        
        // zapis okompletovanu maticu do súboru
        BufferedWriter writer = new BufferedWriter(new FileWriter("grafVariantov.txt"));        
        for( int i = 0; i < Vrcholy.size(); i++){
            for( int j = 0; j < Vrcholy.size(); j++){
                int vaha = matica[i][j];
                if ( vaha > 0 ){
                    writer.write("1 ");
                } else {
                    writer.write("0 ");
                }
            }
            writer.write("\n");
        }
        writer.flush();
        writer.close();  
        
        // The same array is cleared and reused for the reduced graph, so the first file must be
        // written before this point.
        for( int i = 0; i < Vrcholy.size(); i++){
            for( int j = 0; j < Vrcholy.size(); j++){
                matica[i][j] = 0;
            }
        }
        int n = Vrcholy.size();
        for (int i = 0; i < n; i++){
            int m = Vrcholy.get(i).predchodcovia.size();
            for (int j = 0; j < m; j++){
                int index = Vrcholy.get(i).predchodcovia.get(j);
                // zisti či je predchodca i v redukovanom grafe 
                if( vybrate_hrany[index][i] == 1){
                matica[index][i] = 1;
                }
            }
        }
        
        // zapis okompletovanu maticu do súboru
        writer = new BufferedWriter(new FileWriter("redukovanyGrafVariantov.txt"));        
        for( int i = 0; i < Vrcholy.size(); i++){
            for( int j = 0; j < Vrcholy.size(); j++){
                int vaha = matica[i][j];
                if ( vaha > 0 ){
                    writer.write("1 ");
                } else {
                    writer.write("0 ");
                }
            }
            writer.write("\n");
        }
        writer.flush();
        writer.close();
    }
    
    /**
     * Writes one tab-separated line per vertex as position, base, reference flag, weight, which is
     * the column order nacitajGraf parses back.
     */
    public static void infoVrcholy() throws IOException{
        BufferedWriter writer = new BufferedWriter(new FileWriter("infoVrcholy.txt"));
        for( int i = 0; i < Vrcholy.size(); i++){
            Vrchol v = Vrcholy.get(i);
            String riadok = Integer.toString(v.pozicia) + "\t" +
                    v.zmena + "\t" +
                    Boolean.toString(v.referencia) + "\t" +
                    Integer.toString(v.vaha);
            writer.write( riadok );
            writer.write("\n");
        }
        writer.flush();
        writer.close();
    }
    
    /**
     * Rebuilds Vrcholy from an infoVrcholy-style file, with every matrix index set to 0, and draws
     * the vertices the same way spravGraf does. The matrix file starts with a count of matrices,
     * each given as Vrcholy.size() tab-separated rows of 0 or 1. maticaSusednosti is replaced with
     * a vertex-sized matrix for each one.
     */
    public static void nacitajGraf(String matica, String vr) throws FileNotFoundException, IOException{
        Vrcholy = new ArrayList<Vrchol>();
        //načítaj graf z matice a info o vrcholoch
        BufferedReader reader = new BufferedReader( new FileReader(vr));        
        String line = reader.readLine();
        while(line != null){
            String[] parametre = line.split("\t");
            // Columns are read as base from index 1, position from 0, weight from 3 and reference
            // flag from 2.
            Vrchol v = new Vrchol(parametre[1],
                Integer.valueOf(parametre[0]),Integer.valueOf(parametre[3]),0,Boolean.valueOf(parametre[2]));
            Vrcholy.add(v);
            line = reader.readLine();
        }
        reader.close();
        
        // vytvor graf vrcholov
        mxgraf = new mxGraph();
        Object parent = mxgraf.getDefaultParent();
        mxgraf.getModel().beginUpdate();
        ArrayList<Object> nodes = new ArrayList<Object>();
        int x = 100;
        int y;
        int staraPozicia = 0;
        try
        {
            for (int i = 0; i < Vrcholy.size(); i++){                
                // základné súradnice pre vrchol
                if( staraPozicia != Vrcholy.get(i).pozicia){
                    staraPozicia =  Vrcholy.get(i).pozicia;
                    x = x + 100;
                }
                switch ( Vrcholy.get(i).zmena.charAt(0)){
                    case 'A': {
                        y = 40;
                        break;
                    }
                    case 'C': {
                        y = 240;
                        break;
                    }
                    case 'G': {
                        y = 440;
                        break;
                    }
                    case 'T': {
                        y = 640;
                        break;
                    }
                    case 'N': {
                        y = 840;
                        break;
                    }
                    default:{
                        y = 1040;
                        break;
                    }
                }
                // pridaj vrchol do grafu, referencia je žltá, variant tyrkysový
                if( Vrcholy.get(i).referencia){
                     Object node = mxgraf.insertVertex(parent, null,                        
                        Vrcholy.get(i).zmena + " na: " + Integer.toString(Vrcholy.get(i).pozicia)
                            + "\n" + Integer.toString(Vrcholy.get(i).vaha) ,x, y, 80, 30,
                        "portConstraint=north;fillColor=yellow;");
                     nodes.add(node);
                } else {
                    Object node = mxgraf.insertVertex(parent, null,                        
                        Vrcholy.get(i).zmena + " na: " + Integer.toString(Vrcholy.get(i).pozicia)
                            + "\n" + Integer.toString(Vrcholy.get(i).vaha) ,x, y, 80, 30,
                        "portConstraint=north;fillColor=cyan;");
                     nodes.add(node);
                }
                
            }
            // načítaj hrany: prvý riadok je počet matíc, každá matica sa kreslí inou farbou a hrúbkou
            reader = new BufferedReader( new FileReader(matica));        
            line = reader.readLine();
            int pocet = Integer.valueOf(line);
            // Matrix k of pocet takes farby[10 - pocet] and hrubky[10 - pocet], counting pocet
            // down; with 3 matrices they get pink, magenta and darkGray at widths 12, 16 and 20.
            // More than 10 matrices give a negative index and throw.
            String[] farby = {"blue","red","black","gray",
                "green","yellow","orange","pink","magenta","darkGray"};
            int[] hrubky = { 24,20,16,12,8,4,8,12,16,20};
            while (pocet > 0){
                maticaSusednosti = new int[Vrcholy.size()][Vrcholy.size()];
                for( int i = 0; i < Vrcholy.size(); i++){
                    for( int j = 0; j < Vrcholy.size(); j++){
                        maticaSusednosti[i][j] = 0;
                    }
                }
                for( int i = 0; i < Vrcholy.size(); i++){
                    line = reader.readLine();
                    String[] susedia = line.split("\t");
                    for ( int j = 0; j < Vrcholy.size(); j++){
                        // Each row must have at least Vrcholy.size() tab-separated integers, or
                        // parsing or indexing throws.
                        maticaSusednosti[i][j] = Integer.valueOf(susedia[j]);                    
                    }
                }
                
                for( int i = 0; i < Vrcholy.size(); i++){
                    for( int j = 0; j < Vrcholy.size(); j++){           
                        // Only the value 1 draws an edge, from row vertex to column vertex, with
                        // arrows turned off.
                        if( maticaSusednosti[i][j] == 1){
                            String farba = "strokeColor=";
                            farba = farba.concat(farby[farby.length  - pocet] + ";");
                            farba = farba.concat("strokeWidth=" + Integer.toString(hrubky[hrubky.length - pocet]) + ";");
                            farba = farba.concat("startArrow=none;endArrow=none;");
                            if( Vrcholy.get(i).zmena.equals(Vrcholy.get(j).zmena)){
                                // rovnaké bázy spája zakrivená krivka
                                mxgraf.insertEdge(parent, "","",nodes.get(i),nodes.get(j),
                                        "curved=1;rounded=1;edgeStyle=orthogonalEdgeStyle;" + farba);                                                                          
                            } else {
                                // rozdielne bázy spája klasický oblúk
                                mxgraf.insertEdge(parent,"", "",nodes.get(i),nodes.get(j),farba);
                            }                            
                        }
                    }
                }
                pocet--;
                
            }
            reader.close();
        }finally{
            mxgraf.getModel().endUpdate();
        }        
    }
    
    /**
     * Draws graphs saved earlier: cesty is the matrix file and info the vertex file, and the
     * result goes to graf.svg.
     */
    public static void nakresliVarianty( String cesty, String info) throws FileNotFoundException, IOException{
        nacitajGraf(cesty, info);
        nakresliGraf();
    }
    
    /**
     * Runs the demo pipeline: the fixed example replaces file loading and filtering, and the
     * remaining steps match generujGrafy.
     */
    public static void simuluj() throws IOException{
        // simulácia na malom ukážkovom grafe
        demo1();
        predchodcoviaNasledovnici( minVahaHrany );
        redukujGraf();
        spravMaticesusednosti();
        infoVrcholy();
        // vytvor graf vrcholov
        spravGraf();
        nakresliGraf();
    }
    
    /**
     * Full pipeline with fixed input file names in the working directory and quality threshold 90.
     * The order matters: arrays need the loaded genome, filtering needs the filled tables, and
     * reduction needs the predecessor lists and the selection matrix built by filtrujGraf.
     */
    public static void generujGrafy( int minVrchol, int minHrana) throws IOException, FileNotFoundException, Exception{
        inicializuj(minVrchol,minHrana);
        nacitaj("aln.psl","selected-reads.fa","fdh-dna.fa",90);
        inicializujPolia();
        spracuj();
        filtrujGraf(minVahaVrchola, minVahaHrany);
        predchodcoviaNasledovnici( minVahaHrany );
        redukujGraf();
        spravMaticesusednosti();
        infoVrcholy();
        // vytvor graf vrcholov
        spravGraf();
        nakresliGraf();
    }
    
    /**
     * With no arguments args[0] throws ArrayIndexOutOfBoundsException; "generuj" needs two
     * integers, and any other first word is taken as the matrix file with args[1] as the vertex
     * file.
     */
    public static void main(String[] args) throws FileNotFoundException, IOException, Exception{
        // generuj minVrchol minHrana | simuluj | varianty info
        if (args[0].equals("generuj")){
            generujGrafy(Integer.valueOf(args[1]), Integer.valueOf(args[2]));
        } else if (args[0].equals("simuluj")){
            simuluj();
        } else {
            nakresliVarianty(args[0],args[1]);
        }
        System.out.print("Hotovo\n\n");
    }
}

/*
 * Tests drive Main_2 end to end: helpers build a PSL alignment text and a matching FASTA of reads
 * in memory, write them with a reference genome to fixed file names in the working directory, run
 * main, and compare the text files and SVG it writes back. Other tests call its static methods and
 * fields directly, and those that call nacitaj or filtrujGraf call inicializuj first. JUnit makes
 * a new instance per test, so psl and fasta start from just the header and an empty FASTA each
 * time.
 */
package Main;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.Test;

/**
 * Testy behov programu cez Main_2.main v pracovnom priečinku (target/testy).
 */
public class Main_2Test {
    /**
     * The malformed-file test reuses this header, so only its data row differs from a valid file.
     */
    private static final String HLAVICKA_PSL = "psLayout version 3\n\nmatch\tmis-\n\tmatch\n---\n";
    private final StringBuilder psl = new StringBuilder(HLAVICKA_PSL);
    private final StringBuilder fasta = new StringBuilder();

    private static void zapis(String subor, String obsah) throws Exception {
        Files.writeString(Path.of(subor), obsah);
    }

    private static String citaj(String subor) throws Exception {
        return Files.readString(Path.of(subor));
    }

    // náhodný genóm so zadanými bázami na zadaných pozíciách ("120A")
    private static String genom(int dlzka, String... bazy) {
        // The fixed seed gives every call of the same length the same base sequence, so haplotypes
        // from separate calls differ only at the listed positions, e.g. genom(250, "120A", "160C")
        // and genom(250, "120G", "160T") differ only at 120 and 160.
        Random r = new Random(7);
        StringBuilder g = new StringBuilder();
        for (int i = 0; i < dlzka; i++) g.append("ACGT".charAt(r.nextInt(4)));
        for (String b : bazy) {
            // Everything before the last character is the position, so "160C" sets index 160 to
            // 'C' and multi-digit positions work.
            g.setCharAt(Integer.parseInt(b.substring(0, b.length() - 1)), b.charAt(b.length() - 1));
        }
        return g.toString();
    }

    // read dĺžky 101 s jedným blokom PSL; pri vlákne '-' je zapísaný ako reverzný komplement
    private void read(String meno, String vlakno, String sekvencia, int qStart, int velkost, int tStart) {
        // Row holds velkost matches, zero mismatch and gap counts, strand, name, query size 101,
        // query span, target chr of size 1000, target span and one block; block size and starts
        // end with a comma.
        psl.append(velkost + "\t0\t0\t0\t0\t0\t0\t0\t" + vlakno + "\t" + meno + "\t101\t" + qStart + "\t"
                + (qStart + velkost) + "\tchr\t1000\t" + tStart + "\t" + (tStart + velkost) + "\t1\t"
                + velkost + ",\t" + qStart + ",\t" + tStart + ",\n");
        fasta.append(">" + meno + "\n" + (vlakno.equals("-") ? Main_2.zmenOrientaciu(sekvencia) : sekvencia) + "\n");
    }

    // pár readov haplotypu: mate 1 na '+' od z1, mate 2 na '-' od z2, oba celou dĺžkou
    private void par(String meno, String haplotyp, int z1, int z2) {
        // The slices must fit inside the haplotype, so z1 and z2 may be at most its length minus
        // 101.
        read(meno + "_1", "+", haplotyp.substring(z1, z1 + 101), 0, 101, z1);
        read(meno + "_2", "-", haplotyp.substring(z2, z2 + 101), 0, 101, z2);
    }

    private void generuj(String gen) throws Exception {
        zapis("aln.psl", psl.toString());
        zapis("selected-reads.fa", fasta.toString());
        // The genome is split after 100 bases into two lines, yet positions such as 120 and 160
        // are expected to be counted across the break.
        zapis("fdh-dna.fa", ">chr\n" + gen.substring(0, 100) + "\n" + gen.substring(100) + "\n");
        Main_2.main(new String[] {"generuj", "0", "0"});
    }

    @Test
    public void kresliVariantyZDvochSuborov() throws Exception {
        zapis("info.txt", "10\tA\ttrue\t5\n10\tG\tfalse\t3\n20\tC\ttrue\t4\n30\tT\ttrue\t6\n30\tA\tfalse\t2\n");
        String nuly = "0\t0\t0\t0\t0\n";
        // The leading 2 is followed by ten rows, two 5x5 matrices over the five info vertices: the
        // first has edge 0 to 2, the second 1 to 2 and 3 to 4, hence one and two strokes below.
        zapis("cesty.txt", "2\n0\t0\t1\t0\t0\n" + nuly + nuly + nuly + nuly
                + nuly + "0\t0\t1\t0\t0\n" + nuly + "0\t0\t0\t0\t1\n" + nuly);
        Main_2.main(new String[] {"cesty.txt", "info.txt"});
        String svg = citaj("graf.svg");
        for (String popis : new String[] {"A na: 10", "G na: 10", "C na: 20", "T na: 30", "A na: 30"}) {
            assertTrue(popis, svg.contains(">" + popis + "<"));
        }
        // prvá matica (pocet 2) magenta s hrúbkou 16, druhá (pocet 1) darkGray s hrúbkou 20
        assertEquals(1, svg.split("stroke=\"magenta\" stroke-width=\"16.0\"").length - 1);
        // split drops trailing empty pieces, so pieces minus one counts matches only while the
        // pattern does not end the file.
        assertEquals(2, svg.split("stroke=\"darkGray\" stroke-width=\"20.0\"").length - 1);
    }

    @Test
    public void generujDvaHaplotypy() throws Exception {
        // Mate 1 covers 100..200 and mate 2 covers 110..210, both holding 120 and 160, so each
        // base is seen by two reads and gets weight 2.
        String gen = genom(250, "120A", "160C");
        String alt = genom(250, "120G", "160T");
        par("ref", gen, 100, 110);
        par("alt", alt, 100, 110);
        generuj(gen);
        assertEquals("120\tA\ttrue\t2\n120\tG\tfalse\t2\n160\tC\ttrue\t2\n160\tT\tfalse\t2\n",
                citaj("infoVrcholy.txt"));
        assertEquals("0 0 1 0 \n0 0 0 1 \n0 0 0 0 \n0 0 0 0 \n", citaj("redukovanyGrafVariantov.txt"));
        assertTrue(citaj("graf.svg").contains(">T na: 160<"));

        // každý pár dáva 4 kandidátov, teda 8 hrán s váhou 4 v matici 1250 x 1250
        assertEquals(" 1562492 0 0 0 8 0", Main_2.spocitaj());
        Main_2.spravMaticuSusednosti2(0, 0);
        assertEquals("baza A na pozicii: 120 s vahou 2|  4 0  4 0 \n"
                + "baza G na pozicii: 120 s vahou 2| 0  4 0  4 \n"
                + "baza C na pozicii: 160 s vahou 2| 0 0  4 0 \n"
                + "baza T na pozicii: 160 s vahou 2| 0 0 0  4 \n", citaj("matica.txt"));
    }

    @Test
    public void simulujRedukujeDemo() throws Exception {
        Main_2.main(new String[] {"simuluj"});
        assertEquals("0 0 1 1 0 \n0 0 1 1 1 \n0 0 0 1 1 \n0 0 0 0 0 \n0 0 0 0 0 \n", citaj("grafVariantov.txt"));
        // 0->10 a 2->10 (aj 2->12) vypadnú, lebo sú dosiahnuteľné cez 6
        assertEquals("0 0 1 0 0 \n0 0 1 0 0 \n0 0 0 1 1 \n0 0 0 0 0 \n0 0 0 0 0 \n",
                citaj("redukovanyGrafVariantov.txt"));
    }

    @Test
    public void nacitajFiltrujeRiadkyAHladaPar() throws Exception {
        String gen = genom(250);
        read("a_1", "+", gen.substring(0, 101), 0, 101, 0);
        read("a_2", "+", gen.substring(10, 111), 0, 101, 10);
        // 89 matches is below the limit 90 passed to nacitaj, so this read is dropped.
        read("nizka_1", "+", gen.substring(0, 89), 0, 89, 0);
        // kratky_1 has 95 matches but query size 100 and no FASTA record; the expected count of 2
        // shows it is left out too.
        psl.append("95\t0\t0\t0\t0\t0\t0\t0\t+\tkratky_1\t100\t0\t95\tchr\t1000\t0\t95\t1\t95,\t0,\t0,\n");
        zapis("a.psl", psl.toString());
        zapis("a.fa", fasta.toString());
        zapis("g.fa", ">chr\n" + gen + "\n");
        Main_2.inicializuj(0, 0);
        Main_2.nacitaj("a.psl", "a.fa", "g.fa", 90);
        assertEquals(2, Main_2.zarovnania.size());
        assertEquals(gen, Main_2.gen);
        Zarovnanie a1 = Main_2.zarovnania.get(0), a2 = Main_2.zarovnania.get(1);
        assertSame(a2, Main_2.najdiPar(a1));
        assertSame(a1, Main_2.najdiPar(a2));

        zapis("zly.psl", HLAVICKA_PSL + "95\t0\t+\ta_1\n");
        Main_2.inicializuj(0, 0);
        try {
            Main_2.nacitaj("zly.psl", "a.fa", "g.fa", 90);
            fail("riadok s 4 stĺpcami prešiel");
        } catch (Exception e) {
            assertEquals("Riadok nie je vo formáte PSL!!!", e.getMessage());
        }
    }

    @Test
    public void filtrujGrafPodlaPolicok() throws Exception {
        Main_2.inicializuj(2, 0);
        Main_2.gen = "AAA";
        Main_2.inicializujPolia();
        // pozícia 0: referencia A s variantom G nad prahom, obe ostanú
        Main_2.tabulkaVrcholov[0].A = 5;
        Main_2.typVrcholov[0].A = 1;
        Main_2.tabulkaVrcholov[0].G = 3;
        // pozícia 1: variant C nie je nad prahom, nezostane ani on ani referencia
        Main_2.tabulkaVrcholov[1].A = 5;
        Main_2.typVrcholov[1].A = 1;
        Main_2.tabulkaVrcholov[1].C = 2;
        // Count 2 at position 1 equals the threshold 2 and is dropped, so only counts strictly
        // above it stay.
        Main_2.filtrujGraf(2, 0);
        assertEquals(2, Main_2.Vrcholy.size());
        assertEquals("A", Main_2.Vrcholy.get(0).zmena);
        assertTrue(Main_2.Vrcholy.get(0).referencia);
        assertEquals("G", Main_2.Vrcholy.get(1).zmena);
        assertFalse(Main_2.Vrcholy.get(1).referencia);
    }

    @Test
    public void redukovanyGrafDrziVybratehoPredchodcu() throws Exception {
        String gen = genom(300, "100T", "130A", "160G");
        par("ref", gen, 60, 100);
        // Both mates start at 99, so each covers 99..199 and sees all three variant positions.
        par("v130", genom(300, "100T", "130C", "160G"), 99, 99);
        // Mate 1 covers 0..100 and mate 2 150..250, giving 100G its single read and linking it to
        // 160 only through the pair.
        par("g100", genom(300, "100G", "130A", "160G"), 0, 150);
        par("t160", genom(300, "100T", "130A", "160T"), 150, 150);
        generuj(gen);
        assertEquals("100\tG\tfalse\t1\n100\tT\ttrue\t4\n130\tA\ttrue\t2\n130\tC\tfalse\t2\n"
                + "160\tG\ttrue\t5\n160\tT\tfalse\t2\n", citaj("infoVrcholy.txt"));
        // Row 0 is 100G; its only edge goes to column 4, 160G, and the reduced graph keeps that
        // edge.
        assertTrue(citaj("grafVariantov.txt").startsWith("0 0 0 0 1 0 \n"));
        assertTrue(citaj("redukovanyGrafVariantov.txt").startsWith("0 0 0 0 1 0 \n"));
    }

    @Test
    public void readNaMinusVlakneSaOtociPredVystrihnutim() throws Exception {
        String gen = genom(300, "150A");
        String alt = genom(300, "150C");
        for (int k = 0; k < 4; k++) {
            String h = k % 2 == 0 ? gen : alt;
            read("r" + k + "_1", "+", h.substring(100, 201), 0, 101, 100);
            // reverzný komplement readu je 5 báz smetí a 96 báz haplotypu od 110
            read("r" + k + "_2", "-", "GGGGG" + h.substring(110, 206), 5, 96, 110);
        }
        generuj(gen);
        // Pairs 0 and 2 carry A and pairs 1 and 3 carry C, each pair with two reads over 150, so
        // both bases get 4.
        assertEquals("150\tA\ttrue\t4\n150\tC\tfalse\t4\n", citaj("infoVrcholy.txt"));
    }
}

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
    private static final String HLAVICKA_PSL = "psLayout version 3\n\nmatch\tmis-\n\tmatch\n---\n";
    private final StringBuilder psl = new StringBuilder(HLAVICKA_PSL);
    private final StringBuilder fasta = new StringBuilder();

    private static void zapis(String subor, String obsah) throws Exception {
        Files.writeString(Path.of(subor), obsah);
    }

    private static String citaj(String subor) throws Exception {
        return Files.readString(Path.of(subor));
    }

    @Test
    public void kresliVariantyZDvochSuborov() throws Exception {
        zapis("info.txt", "10\tA\ttrue\t5\n10\tG\tfalse\t3\n20\tC\ttrue\t4\n30\tT\ttrue\t6\n30\tA\tfalse\t2\n");
        String nuly = "0\t0\t0\t0\t0\n";
        zapis("cesty.txt", "2\n0\t0\t1\t0\t0\n" + nuly + nuly + nuly + nuly
                + nuly + "0\t0\t1\t0\t0\n" + nuly + "0\t0\t0\t0\t1\n" + nuly);
        Main_2.main(new String[] {"cesty.txt", "info.txt"});
        String svg = citaj("graf.svg");
        for (String popis : new String[] {"A na: 10", "G na: 10", "C na: 20", "T na: 30", "A na: 30"}) {
            assertTrue(popis, svg.contains(">" + popis + "<"));
        }
        // prvá matica (pocet 2) magenta s hrúbkou 16, druhá (pocet 1) darkGray s hrúbkou 20
        assertEquals(1, svg.split("stroke=\"magenta\" stroke-width=\"16.0\"").length - 1);
        assertEquals(2, svg.split("stroke=\"darkGray\" stroke-width=\"20.0\"").length - 1);
    }
}

/*
 * Compares each program's entire printed output, error stream included, against a fixed text for
 * one input and argument list, covering Quicksort's choices, the indirect sorts, weighted union
 * printing and HashTable's options, including the refusal of unknown letters.
 */
package pt.dalsanex.fct.aed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The three programs, each started in a JVM of its own with its standard input written. */
class ProgramsTest {

    /** Starts the sort routines that read standard input and that no program's main reaches. */
    public static class IndirectMain {
        /**
         * "ints" picks the Integer routine; any other first argument picks the String one.
         */
        public static void main(String[] args) {
            if (args[0].equals("ints"))
                Sort.testIntegersIndirect(new Quicksort<Integer>(Integer::compare));
            else
                Sort.testStringsIndirect(new Quicksort<String>(String::compareTo));
        }
    }

    /**
     * Starts the child with this JVM's own java binary and classpath. Closing its input after
     * writing signals end of input; reading all output before waitFor keeps the child from
     * blocking on a full pipe, and a nonzero exit fails with the output as message.
     */
    private static String run(String input, Class<?> main, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(
            System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty("java.class.path"), main.getName()));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    @Test
    void quicksortSortsIntegersByDefaultAndWithA() throws Exception {
        // With no argument Quicksort reads integers and prints them sorted on one line.
        assertEquals("1 2 3 3 5 7 9\n", run("5 3 9 1 3 7 2\n", Quicksort.class));
        // Far-apart values once overflowed an x-y comparator.
        assertEquals("-2000000000 -1500000000 -7 5 1500000000 2000000000\n",
            run("2000000000 -2000000000 5 -7 1500000000 -1500000000\n", Quicksort.class, "A"));
    }

    @Test
    void quicksortSortsWordsWithB() throws Exception {
        assertEquals("apple fig pear\n", run("pear apple fig\n", Quicksort.class, "B"));
    }

    @Test
    void quicksortTracesThePartitionWithD() throws Exception {
        assertEquals("pivo^: -2000000000\n"
            + "0 2000000000 2 -2000000000\n"
            + "1 -2000000000 1 -2000000000\n"
            + "2 0\n"
            + "1\n"
            + "-2000000000\n"
            + "-2000000000 2000000000\n",
            run("2000000000 -2000000000 -2000000000\n", Quicksort.class, "D"));
    }

    @Test
    void quicksortRefusesOtherChoices() throws Exception {
        // The refusal still exits with code 0, since run requires it.
        assertEquals("Illegal choice: X\n", run("", Quicksort.class, "X"));
    }

    @Test
    void sortIndirectRoutinesPrintThePermutation() throws Exception {
        // Both inputs rank the same way: the smallest is at index 1, then 2, then 0.
        assertEquals("1 2 0\n", run("30 10 20\n", IndirectMain.class, "ints"));
        assertEquals("1 2 0\n", run("pear apple fig\n", IndirectMain.class, "strings"));
    }

    @Test
    void quickUnionWeightedPrintsTheStateAfterEachPair() throws Exception {
        String expected =
              " -1 -1    0  1  2  3  4  5  6  7  8  9  \n"
            + "          0  1  2  3  4  5  6  7  8  9\n"
            + "  4  3    0  1  2  4  4  5  6  7  8  9  \n"
            + "          0  1  2  4  4  5  6  7  8  9\n"
            + "  3  8    0  1  2  4  4  5  6  7  4  9  \n"
            + "          0  1  2  4  4  5  6  7  4  9\n"
            + "  6  5    0  1  2  4  4  6  6  7  4  9  \n"
            + "          0  1  2  4  4  6  6  7  4  9\n"
            + "  9  4    0  1  2  4  4  6  6  7  4  4  \n"
            + "          0  1  2  4  4  6  6  7  4  4\n"
            + "  2  1    0  2  2  4  4  6  6  7  4  4  \n"
            + "          0  2  2  4  4  6  6  7  4  4\n"
            + "  8  9    0  2  2  4  4  6  6  7  4  4  \n"
            + "          0  2  2  4  4  6  6  7  4  4\n";
        // The argument 10 matches the ten columns; the first two lines come before any pair, and
        // each pair adds two more.
        assertEquals(expected, run("4 3\n3 8\n6 5\n9 4\n2 1\n8 9\n", QuickUnionWeighted.class, "10"));
    }

    @Test
    void hashTableRunsCommandsWithA() throws Exception {
        // Only slots 1 and 2 hold pairs, so slot 0 and slots 3 to 16 print as bare indexes; the
        // load factor 2/17, about 0.1176, prints as 0.118.
        StringBuilder slots = new StringBuilder("0\n1 1 one\n2 18 eighteen\n");
        for (int i = 3; i < 17; i++)
            slots.append(i).append('\n');
        // 18 hashes to slot 1 like 1, so linear probing stores it in slot 2.
        assertEquals("eighteen\nnull\n 1 18\n one eighteen\n" + slots
            + "size: 2\nisEmpty? false\nload factor: 0.118\n",
            run("p 1 one\np 18 eighteen\ng 18\ng 2\ni\ns\n", HashTable.class));
    }

    @Test
    void hashTablePutsEvenKeysAndLooksUpWordsWithB() throws Exception {
        // With 3, the first lines read 3 and 17; K0 and K4 are found with their numbers while K1
        // gives false null.
        assertEquals("3\n17\ntrue 0\nfalse null\ntrue 4\n", run("K0 K1 K4\n", HashTable.class, "B", "3"));
        // Without a count they read 100 and 331, and K198 is found.
        assertEquals("100\n331\ntrue 198\n", run("K198\n", HashTable.class, "B"));
    }

    @Test
    void hashTableRefusesOtherOptions() throws Exception {
        assertEquals("Illegal option: Z\n", run("", HashTable.class, "Z"));
    }
}

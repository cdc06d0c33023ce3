/*
 * Checks Quicksort on whole arrays, prefixes and ranges, its comparator helpers, indirect sorting
 * that leaves the input unmoved, and the split that partition returns.
 */
package pt.dalsanex.fct.aed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SortTest {

    private final Quicksort<Integer> qs = new Quicksort<>(Integer::compare);

    private static Integer[] ints(int... a) {
        return Arrays.integersFromInts(a);
    }

    @Test
    void sortsWholeArraysPrefixesAndRanges() {
        Integer[] a = ints(5, 3, 9, 1, 3, 7, 2);
        qs.sort(a);
        assertArrayEquals(ints(1, 2, 3, 3, 5, 7, 9), a);
        assertTrue(qs.isSorted(a));

        Integer[] b = ints(4, 2, 3, 1, 0);
        // One int sorts a prefix: 4 2 3 becomes 2 3 4.
        qs.sort(b, 3);
        assertArrayEquals(ints(2, 3, 4, 1, 0), b);
        // Start 2 and length 3 sort 4 1 0 into 0 1 4, leaving the whole array unsorted.
        qs.sort(b, 2, 3);
        assertArrayEquals(ints(2, 3, 0, 1, 4), b);
        assertFalse(qs.isSorted(b));

        String[] words = {"pear", "apple", "fig"};
        new Quicksort<String>(String::compareTo).sort(words);
        assertArrayEquals(new String[] {"apple", "fig", "pear"}, words);
    }

    @Test
    void comparesThroughTheComparator() {
        // Compares lengths only, so "ab" and "cd" count as equal.
        Quicksort<String> byLength = new Quicksort<>((x, y) -> x.length() - y.length());
        assertTrue(byLength.less("ab", "abc"));
        assertTrue(byLength.greater("abc", "ab"));
        assertTrue(byLength.equal("ab", "cd"));
        assertEquals("ab", byLength.min("ab", "abc"));
        assertEquals("abc", byLength.max("abc", "ab"));
        // On a tie both min and max give the second argument.
        assertSame("cd", byLength.min("ab", "cd"));
        assertSame("cd", byLength.max("ab", "cd"));
    }

    @Test
    void sortIndirectLeavesItsInputUnmoved() {
        Integer[] a = ints(30, 10, 20, 10);
        // order lists indexes by rank: 1 and 3 for the two 10s, then 2, then 0.
        int[] order = qs.sortIndirect(a);
        assertArrayEquals(ints(30, 10, 20, 10), a);
        assertEquals("10 10 20 30", a[order[0]] + " " + a[order[1]] + " " + a[order[2]] + " " + a[order[3]]);
        assertTrue(qs.isSortedIndirect(a, order));
        // The identity order reads 30 10 20 10, which is out of order.
        assertFalse(qs.isSortedIndirect(a, new int[] {0, 1, 2, 3}));
    }

    @Test
    void partitionSplitsAroundTheMiddleValue() {
        Integer[] a = ints(5, 8, 1, 4, 3, 7, 2);
        // The returned index splits the array: every element before it is at most every element
        // after it.
        int left = qs.partition(a, 0, a.length);
        assertEquals(3, left);
        for (int i = 0; i < left; i++)
            for (int j = left; j < a.length; j++)
                assertTrue(a[i] <= a[j]);
        // Two equal elements are split one on each side.
        assertEquals(1, qs.partition(ints(4, 4), 0, 2));
    }
}

/*
 * Fixes how the Arrays, Ints, Doubles and Strings helpers read counts and ranges, with worked
 * inputs: positions found inside a range are offsets from its start, counts past the end are
 * clamped, sorts and shuffles touch only their range, and empty arrays sort without error.
 */
package pt.dalsanex.fct.aed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Arrays, Ints, Doubles and Strings */
class SequencesTest {

    private static Integer[] ints(int... a) {
        return Arrays.integersFromInts(a);
    }

    @Test
    void arraysSearchesByValueAndPredicate() {
        Integer[] a = ints(4, 8, 15, 16, 23, 42);
        assertArrayEquals(new int[] {4, 8, 15, 16, 23, 42}, Arrays.intsFromIntegers(a));
        assertEquals(3, Arrays.find(a, 16));
        // Only the first 3 elements, 4 8 15, are searched, so 16 is not found.
        assertEquals(-1, Arrays.find(a, 3, 16));
        assertEquals(5, Arrays.find(a, x -> x > 30));
        // Among the first 2 elements, 8 at index 1 is the first above 5.
        assertEquals(1, Arrays.findGeneral(a, 2, x -> x > 5));
        assertTrue(Arrays.has(a, 4, 23));
        assertTrue(Arrays.hasnt(a, 2, x -> x > 10));
        assertEquals(42, Arrays.max(a, Integer::compare));
        // The largest of the first 4 elements is 16, at index 3.
        assertEquals(3, Arrays.argMax(a, 4, Integer::compare));
    }

    @Test
    void arraysPositionsInARangeAreRelativeToItsStart() {
        Integer[] a = ints(1, 2, 3, 2, 1);
        // The range from 2 of length 3 is 3 2 1, and the 2 is at offset 1.
        assertEquals(1, Arrays.find(a, 2, 3, 2));
        assertEquals(0, Arrays.find(a, 2, 3, x -> x > 1));
        // The range 2 1 holds nothing above 2.
        assertEquals(-1, Arrays.findGeneral(a, 3, 2, x -> x > 2));
        assertEquals(0, Arrays.argMax(a, 2, 3, Integer::compare));
        assertFalse(Arrays.has(a, 3, 2, 3));
    }

    @Test
    void arraysBuildNewArrays() {
        Integer[] a = ints(1, 2, 3, 4);
        assertEquals("2 4 6 8", Arrays.mkString(Arrays.map(a, x -> 2 * x)));
        int[] sum = {0};
        // Visits 2 elements from index 1: 2 + 3 = 5.
        Arrays.visit(a, 1, 2, x -> sum[0] += x);
        assertEquals(5, sum[0]);
        assertEquals("[1, 2, 3, 4]", Arrays.mkString(a, "[", ", ", "]"));
        assertEquals("2-3", Arrays.mkString(a, 1, 2, "-"));
        assertEquals("a null b", Arrays.mkString(new String[] {"a", null, "b"}));
        assertArrayEquals(ints(2, 3), Arrays.slice(a, 1, 2));
        assertArrayEquals(ints(3, 4), Arrays.copyOf(a, 2, 2));
        Integer[] b = ints(0, 0, 0, 0, 0);
        // Copies 2 elements from index 1 of a into b from index 3.
        Arrays.copyFrom(a, 1, 2, b, 3);
        assertArrayEquals(ints(0, 0, 0, 2, 3), b);
        assertArrayEquals(ints(4, 3, 2, 1), Arrays.inverse(a));
        assertArrayEquals(ints(1, 2, 3, 4, 9), Arrays.concatenate(a, ints(9)));
        assertArrayEquals(ints(1, 2, 3, 4, 9, 8), Arrays.concatenate(a, ints(9), ints(8)));
        String[] words = Arrays.concatenate(new String[][] {{"a"}, {}, {"b", "c"}});
        assertEquals("a b c", Arrays.mkString(words));
        // The new arrays keep a runtime element type, String[] or Integer[], not Object[].
        assertSame(String[].class, Arrays.newArrayLike(words, 1).getClass());
        assertSame(Integer[].class, Arrays.newArrayWith(7, 2).getClass());
        assertSame(String[].class, Arrays.newArrayOf(String.class, 0).getClass());
    }

    @Test
    void arraysTakeAndDropClampTheirCounts() {
        Integer[] a = ints(1, 2, 5, 1);
        assertEquals(2, Arrays.countWhile(a, x -> x < 3));
        assertArrayEquals(ints(1, 2), Arrays.takeWhile(a, x -> x < 3));
        assertArrayEquals(ints(5, 1), Arrays.dropWhile(a, x -> x < 3));
        // A count past the length gives the whole array, and drop gives an empty one.
        assertArrayEquals(a, Arrays.take(a, 9));
        assertEquals(0, Arrays.drop(a, 9).length);
        assertArrayEquals(ints(2, 5, 1), Arrays.drop(a, 1));
    }

    @Test
    void arraysQuicksortAndShuffleStayInTheirRange() {
        Integer[] a = ints(9, 3, 7, 1, 5, 0);
        // Sorts the 4 elements from index 1, 3 7 1 5, leaving 9 and 0 in place.
        Arrays.quicksort(a, 1, 4, Integer::compare);
        assertArrayEquals(ints(9, 1, 3, 5, 7, 0), a);
        // One int sorts only a prefix: 9 1 3 becomes 1 3 9.
        Arrays.quicksort(a, 3, Integer::compare);
        assertArrayEquals(ints(1, 3, 9, 5, 7, 0), a);
        Arrays.quicksort(a, (x, y) -> Integer.compare(y, x));
        assertArrayEquals(ints(9, 7, 5, 3, 1, 0), a);
        // The shuffle stays in indexes 1 to 4, so resorting that range restores the earlier order.
        Arrays.shuffle(a, 1, 4);
        assertEquals(9, a[0]);
        assertEquals(0, a[5]);
        Arrays.quicksort(a, 1, 4, Integer::compare);
        assertArrayEquals(ints(9, 1, 3, 5, 7, 0), a);
    }

    @Test
    void intsComputeSearchSortAndWrite() {
        // half rounds toward zero, and remainder takes the dividend's sign like %, so -7 gives -1.
        assertEquals(-1, Ints.half(-3));
        assertEquals(-1, Ints.remainder(-7, 2));
        assertTrue(Ints.lessOrEqual(2, 2) && !Ints.greater(2, 2));
        assertEquals(1, Ints.of(true));
        assertEquals(3, Ints.unbox(Ints.box(3)));
        int[] a = {5, 1, 4, 1, 3};
        // The range from 2 of length 3 is 4 1 3, and 1 is at offset 1.
        assertEquals(1, Ints.find(a, 2, 3, 1));
        assertEquals(5, Ints.max(a));
        assertEquals(1, Ints.max(a, (x, y) -> Integer.compare(y, x)));
        assertEquals(0, Ints.argMax(a));
        // Over 5 1 the reversed comparator makes 1 the maximum, at index 1.
        assertEquals(1, Ints.argMax(a, 2, (x, y) -> Integer.compare(y, x)));
        // Indexes 1 to 3 hold 1 4 1, which become 1 1 4.
        Ints.quicksort(a, 1, 3);
        assertArrayEquals(new int[] {5, 1, 1, 4, 3}, a);
        Ints.quicksort(a, (x, y) -> Integer.compare(y, x));
        assertArrayEquals(new int[] {5, 4, 3, 1, 1}, a);
        assertTrue(Ints.isSorted(a, (x, y) -> Integer.compare(y, x)));
        assertFalse(Ints.isSorted(a));
        Ints.quicksort(a);
        assertTrue(Ints.isSorted(a));
        assertEquals("[3, 4, 5]", Ints.mkString(Ints.range(3, 3), "[", ", ", "]"));
        // a is now 1 1 3 4 5; doubling 2 elements from index 1 gives 2 6.
        assertEquals("2 6", Ints.mkString(Ints.map(a, 1, 2, x -> 2 * x)));
        assertArrayEquals(new int[] {3, 4}, Ints.copyOf(a, 2, 2));
        int[] sum = {0};
        // The first 3 elements sum to 1 + 1 + 3 = 5.
        Ints.visit(a, 3, x -> sum[0] += x);
        assertEquals(5, sum[0]);
    }

    @Test
    void argMaxOfARangeIsAnOffsetFromItsStart() {
        // The range from 2 is 9 1 1 or 1 1 9, so the maximum is at offset 0 or 2 rather than
        // absolute index 2 or 4.
        assertEquals(0, Ints.argMax(new int[] {0, 0, 9, 1, 1}, 2, 3));
        assertEquals(2, Ints.argMax(new int[] {0, 0, 1, 1, 9}, 2, 3));
        assertEquals(0, Doubles.argMax(new double[] {0, 0, 9, 1, 1}, 2, 3));
        assertEquals(2, Doubles.argMax(new double[] {0, 0, 1, 1, 9}, 2, 3));
    }

    @Test
    void quicksortOfAnEmptyRangeChangesNothing() {
        int[] a = {};
        Ints.quicksort(a);
        Ints.quicksort(a, Integer::compare);
        double[] d = {};
        Doubles.quicksort(d);
        Doubles.quicksort(d, Double::compare);
    }

    @Test
    void doublesComputeSearchSortAndWrite() {
        assertEquals(2.5, Doubles.unbox(Doubles.box(2.5)));
        // 7 / 2 gives 3.5, not the integer 3.
        assertEquals(3.5, Doubles.quotient(7, 2));
        double[] a = {2.5, -1, 7, 0.5};
        assertEquals(2, Doubles.find(a, 7));
        assertEquals(7, Doubles.max(a));
        assertEquals(-1, Doubles.max(a, (x, y) -> Double.compare(y, x)));
        Doubles.quicksort(a);
        assertArrayEquals(new double[] {-1, 0.5, 2.5, 7}, a);
        assertTrue(Doubles.isSorted(a));
        // Only the first 2 of the sorted -1 0.5 2.5 7 are doubled.
        assertEquals("-2.0 1.0", Doubles.mkString(Doubles.map(a, 2, x -> 2 * x)));
        // The values pass Integer.MAX_VALUE, 2147483647, without wrapping negative.
        assertArrayEquals(new double[] {2147483646.0, 2147483647.0, 2147483648.0}, Doubles.range(2147483646, 3));
    }

    @Test
    void stringsTakeAndDropPrefixes() {
        assertEquals(4, Strings.countWhile("2026-12", Character::isDigit));
        // From index 5 of "2026-12" the digits 1 and 2 count 2.
        assertEquals(2, Strings.countWhileFrom("2026-12", 5, Character::isDigit));
        assertEquals("2026", Strings.takeWhile("2026-12", Character::isDigit));
        assertEquals("12", Strings.takeWhileFrom("2026-12", 5, Character::isDigit));
        assertEquals("-12", Strings.dropWhile("2026-12", Character::isDigit));
        // Takes 2 characters from index 4, giving "-1".
        assertEquals("-1", Strings.takeFrom("2026-12", 4, 2));
    }

    @Test
    void stringsClampCountsPastTheEnd() {
        assertEquals("abc", Strings.take("abc", 5));
        assertEquals("", Strings.drop("abc", 5));
        assertEquals("c", Strings.takeFrom("abc", 2, 5));
        // A start past the end gives an empty string rather than failing.
        assertEquals("", Strings.takeFrom("abc", 7, 1));
        assertEquals(0, Strings.countWhileFrom("abc", 7, c -> true));
    }
}

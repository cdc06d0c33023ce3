/*
 * Checks Bag, Queue and PriorityQueue by their results: bag contents and queries after a chain of
 * adds, wrapping positions, growth from capacity zero, runs split by a pair test, queue order
 * across a copy, and the heap layout, removal order and capacity changes of the priority queue.
 */
package pt.dalsanex.fct.aed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Bag, Queue and PriorityQueue */
class CollectionsTest {

    @Test
    void bagAddsQueriesAndTransforms() {
        // The count 4 keeps 3 1 4 1; add(9, 2) then appends 9 twice, and 2 and 6 follow, giving 3
        // 1 4 1 9 9 2 6.
        Bag<Integer> bag = new Bag<>(new Integer[] {3, 1, 4, 1, 5}, 4);
        bag.add(9, 2);
        bag.addArray(new Integer[] {2});
        bag.add(new Bag<>(List.of(6)));
        assertEquals("3 1 4 1 9 9 2 6", bag.mkString());
        assertEquals(4, bag.get(2));
        assertEquals(2, bag.count(x -> x == 1));
        // Bag.find gives an absolute index, unlike Arrays.find.
        assertEquals(3, bag.find(x -> x == 1, 2));
        assertEquals("9 9 6", bag.filter(x -> x > 5).mkString());
        assertEquals("<6,2,8>", bag.map((Integer x) -> 2 * x, 0, 3).mkString("<", ",", ">"));
        assertEquals("2 2", bag.map((Integer x) -> "x" + x, 2, 2).map(String::length).mkString());
        assertEquals(35, bag.fold((Integer x, Integer y) -> x + y, 0));
        assertEquals(9, bag.max(Integer::compare));
        // Searching from index 1, the first 9 is at absolute index 4.
        assertEquals(4, bag.argMax(Integer::compare, 1));
        assertEquals(1, bag.countWhile(x -> x < 4, 1));
        // Slot v counts the occurrences of v, so the array ends at 9, the largest value.
        assertArrayEquals(new int[] {0, 2, 1, 1, 1, 0, 1, 0, 0, 2}, Bag.tally(bag));

        // Takes 3 elements from index 4, 9 9 2, and sorts them with a descending Quicksort.
        Bag<Integer> copy = new Bag<>(bag, 4, 3);
        copy.sort(new Quicksort<Integer>((x, y) -> Integer.compare(y, x)));
        assertArrayEquals(new Integer[] {9, 9, 2}, copy.toArray());
        bag.sort(Integer::compare);
        assertArrayEquals(new Integer[] {1, 1, 2, 3, 4, 6, 9, 9}, bag.toArray(Integer.class));
        int[] sum = {0};
        bag.visit(x -> sum[0] += x);
        for (int x : Bag.fromArray(new int[] {7, 8}, 1))
            sum[0] += x;
        // The bag sums to 35, and fromArray with count 1 keeps only the 7, so 35 + 7 = 42.
        assertEquals(42, sum[0]);
    }

    @Test
    void bagAtWrapsAroundBothWays() {
        // The bag is 10 to 14: -1 gives 14, 7 wraps to index 2 and -5 to index 0.
        Bag<Integer> bag = Bag.fromArray(Ints.range(10, 5));
        assertEquals(14, bag.at(-1));
        assertEquals(12, bag.at(7));
        assertEquals(10, bag.at(-5));
    }

    @Test
    void bagOfCapacityZeroGrowsOnItsFirstAdd() {
        Bag<Integer> bag = new Bag<>(0);
        for (int i = 0; i < 3; i++)
            bag.add(i);
        assertEquals("0 1 2", bag.mkString());
        assertEquals(4, bag.capacity());
        Bag<String> fromEmpty = new Bag<>(new String[0]);
        fromEmpty.add("a");
        assertEquals("a", fromEmpty.mkString());
    }

    @Test
    void bagRunsSplitWhereThePairTestFails() {
        Bag<Integer> bag = Bag.fromArray(new int[] {1, 2, 2, 3, 1, 5});
        // 1<=2, 2<=2 and 2<=3 hold but 3<=1 fails, so the first run has 4 elements and 1 5 form
        // the second.
        assertEquals(4, bag.countWhile((x, y) -> x <= y));
        assertEquals("4 2", bag.runs((x, y) -> x <= y).mkString());
        assertEquals(0, new Bag<Integer>().countWhile((x, y) -> x <= y));
        assertEquals(0, bag.runs((x, y) -> x <= y, 6).size());
    }

    @Test
    void queueIsFirstInFirstOut() {
        Queue<String> q = new Queue<>();
        assertTrue(q.isEmpty());
        q.enqueue("a");
        q.enqueue("b");
        // The copy keeps a and b after q changes, so "bcab" is q's b c followed by the copy's a b.
        Queue<String> copy = new Queue<>(q);
        assertEquals("a", q.dequeue());
        q.enqueue("c");
        assertEquals("b", q.front());
        assertEquals(2, q.size());
        StringBuilder seen = new StringBuilder();
        q.visit(seen::append);
        for (String x : copy)
            seen.append(x);
        assertEquals("bcab", seen.toString());
        assertEquals("b", q.dequeue());
        assertEquals("c", q.dequeue());
        assertTrue(q.isEmpty());
        q.enqueue("d");
        assertEquals("d", q.front());
    }

    @Test
    void priorityQueueRemovesTheLargestFirst() {
        PriorityQueue<Integer> pq = new PriorityQueue<>(Integer::compare);
        for (int x : new int[] {5, 1, 8, 3, 8, 2})
            pq.insert(x);
        assertEquals(8, pq.first());
        // last() gives the smallest element, 1, while 2 is stored at the end of the array.
        assertEquals(1, pq.last());
        assertEquals(6, pq.size());
        // mkString and toArray follow the heap array, not removal order.
        assertEquals("[8, 8, 5, 1, 3, 2]", pq.mkString("[", ", ", "]"));
        assertArrayEquals(new Integer[] {8, 8, 5, 1, 3, 2}, pq.toArray(Integer.class));
        int[] sum = {0};
        pq.visit(x -> sum[0] += x);
        for (int x : pq)
            sum[0] += x;
        // The six values sum to 27, counted once by visit and once by the iterator.
        assertEquals(54, sum[0]);
        StringBuilder out = new StringBuilder();
        while (!pq.isEmpty())
            out.append(pq.remove()).append(' ');
        assertEquals("8 8 5 3 2 1 ", out.toString());
    }

    @Test
    void priorityQueueKeepsHeapOrderOnMixedInsertsAndRemoves() {
        PriorityQueue<Integer> pq = new PriorityQueue<>(Integer::compare);
        int[] a = Ints.range(0, 100);
        Integer[] shuffled = Arrays.integersFromInts(a);
        Arrays.shuffle(shuffled);
        // Every third insert is followed by a remove, so 67 values remain and must come out in
        // non-increasing order.
        for (int i = 0; i < 100; i++) {
            pq.insert(shuffled[i]);
            if (i % 3 == 2)
                pq.remove();
        }
        int previous = Integer.MAX_VALUE;
        while (!pq.isEmpty()) {
            int x = pq.remove();
            assertTrue(x <= previous);
            previous = x;
        }
    }

    @Test
    void priorityQueueCapacityDoublesAndHalvesAtAQuarter() {
        PriorityQueue<Integer> pq = new PriorityQueue<>(Integer::compare);
        for (int i = 0; i < 8; i++)
            pq.insert(i);
        assertEquals(8, pq.capacity());
        pq.insert(8);
        // The ninth insert doubles capacity from 8 to 16.
        assertEquals(16, pq.capacity());
        for (int i = 0; i < 5; i++)
            pq.remove();
        // Five removes leave 4 elements, a quarter of 16, and capacity halves to 8.
        assertEquals(8, pq.capacity());
        for (int i = 0; i < 3; i++)
            pq.remove();
        // Three more removes leave 1 element and capacity 2; removing that last one leaves
        // capacity at 2.
        assertEquals(2, pq.capacity());
        pq.remove();
        assertEquals(2, pq.capacity());
    }
}

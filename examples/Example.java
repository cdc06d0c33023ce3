/*
 * Builds one small instance of each library structure and prints each result on its own line, with
 * nothing checked.
 */
import pt.dalsanex.fct.aed.Bag;
import pt.dalsanex.fct.aed.Ints;
import pt.dalsanex.fct.aed.PriorityQueue;
import pt.dalsanex.fct.aed.QuickFind;
import pt.dalsanex.fct.aed.Quicksort;
import pt.dalsanex.fct.aed.Queue;
import pt.dalsanex.fct.aed.Strings;
import pt.dalsanex.fct.aed.UnionFind;

/** A short example of the library: a few of its classes that no program reaches. */
public class Example {
    public static void main(String[] args) {
        Bag<Integer> bag = Bag.fromArray(new int[] {3, 1, 4, 1, 5, 9, 2, 6});
        bag.sort(Integer::compare);
        System.out.println("Bag sorted: " + bag.mkString());
        // The sorted bag is 1 1 2 3 4 5 6 9, and runs prints the run lengths: 2 1 1 1 1 1 1.
        System.out.println("Bag runs of equal values: " + bag.runs((x, y) -> x.equals(y)).mkString());

        Queue<String> queue = new Queue<>();
        queue.enqueue("first");
        queue.enqueue("second");
        System.out.println("Queue dequeues: " + queue.dequeue() + ", then front is " + queue.front());

        PriorityQueue<Integer> pq = new PriorityQueue<>(Integer::compare);
        for (int x : new int[] {7, 2, 9, 4})
            pq.insert(x);
        // Largest first: 9, then 7.
        System.out.println("PriorityQueue removes " + pq.remove() + " then " + pq.remove());

        UnionFind uf = new QuickFind(6);
        uf.union(0, 1);
        uf.union(1, 2);
        // Two unions join 0, 1 and 2, so 6 elements leave 4 components.
        System.out.println("QuickFind: 0 and 2 connected? " + uf.connected(0, 2) + ", components: " + uf.count());

        // Keeps the leading digits, 2026.
        System.out.println("Strings.takeWhile digits of \"2026-12\": " + Strings.takeWhile("2026-12", Character::isDigit));

        String[] words = {"pear", "apple", "fig"};
        // order holds indexes into words: apple is at 1, fig at 2 and pear at 0, so it prints 1 2
        // 0.
        int[] order = new Quicksort<String>(String::compareTo).sortIndirect(words);
        System.out.println("Indirect sort of pear apple fig: " + Ints.mkString(order));
    }
}

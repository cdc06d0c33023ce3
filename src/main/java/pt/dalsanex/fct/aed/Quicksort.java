package pt.dalsanex.fct.aed;

import edu.princeton.cs.algs4.StdIn;
import edu.princeton.cs.algs4.StdOut;

import java.util.Comparator;

/** Quick sort algorithm
 * 
 * @param <T> the type of elements sorted
 *
 * Quicksort, partition and sort algorithm
 */
public class Quicksort<T> extends Sort<T> {
    
    public Quicksort(Comparator<? super T> cmp) {
        super(cmp);
    }

    public <U> Sort<U> algorithm(Comparator<? super U> cmp) {
        return new Quicksort<U>(cmp);
    }

    public void sort(T[] a, int start, int n) {
        if (n>1) {
            // Shuffling first makes the quadratic worst case unlikely on sorted or adversarial
            // input.
            Arrays.shuffle(a,start,n);
            quicksort(a,start,n);
        }
    }

    /** partition(a,start,n)
     * 
     * Partition the n elements of array a starting at start around a pivot.
     * The pivot is selected as the midpoint.
     * 
     * Post-conditions:
     * 1) Elements in [start..j] are not greater than the pivot
     *    and elements in ]j..start+n[ are not smaller than the pivot
     * 2) Return: j+1-start, the number of elements in the left part
     */
    public int partition(T[] a, int start, int n) {
        int i = start;
        int j = start + n - 1;

        // The pivot is a value, not a position; swaps can move it, and the scans still stop on any
        // element equal to it.
        T p = a[start + n/2];

        do {
            // grow left partition
            while (less(a[i],p)) {
                i++;
            }
            // grow right partition
            while (less(p,a[j])) {
                j--;
            }
            // exchange and grow both partitions
            if (i<=j) {
                // After the swap both elements are on their correct side, so both indices move
                // past them.
                exchange(a,i++,j--);
            }
        } while (i <= j);
    
        // On exit j < i. For n=2 with equal elements, the result is 1.
        return j+1-start;
    }

    /**
     * 
     * @param a
     * @param start
     * @param n
     */
    public void quicksort(T[] a, int start, int n) {
        int p= partition(a,start,n);
        // Both parts can be smaller than n because elements equal to the pivot may land on either
        // side.
        if (p > 1) {
            quicksort(a,start,p);
        }
        if (n-p > 1)
            quicksort(a,start+p,n-p);
    }
  
    /** partitionDetailed(a,start,n)
     * 
     * Same as partition, around the midpoint pivot, 
     * but printing the intermediate steps.
     * Used for pedagogical purposes.
     */
    public int partitionDetailed(T[] a, int start, int n) {
        int i = start;
        int j = start + n - 1;

        T p = a[start + n/2];
        
        StdOut.println("pivo^: "+p);

        do {
            // grow left partition
            while (less(a[i],p)) {
                i++;
            }
            // grow right partition
            while (less(p,a[j])) {
                j--;
            }
            StdOut.println(i + " " + a[i] + " " + j + " " + a[j]);
    
            // exchange and grow both partitions
            if (i<=j) {
                exchange(a,i++,j--);
            }
        } while (i <= j);
        
        StdOut.printf("%d %d\n", i,j);
        return j+1-start;
    }


    public static void testPartition() {
        Quicksort<Integer> qs = new Quicksort<>(Integer::compare);
        
        Integer[] a = Arrays.integersFromInts(StdIn.readAllInts());

        int n = qs.partitionDetailed(a, 0, a.length);

        StdOut.println(n);

        StdOut.println(Arrays.mkString(Arrays.slice(a,0,n)," "));
            
        StdOut.println(Arrays.mkString(Arrays.slice(a,n,a.length-n)," "));
    }

    public static void main(String[] args) {
        char choice= 'A';
        if (args.length>=1) {
            choice= args[0].charAt(0);
        }
        if (choice == 'A') {
            testIntegers(new Quicksort<Integer>(Integer::compare));
        }
        else if (choice == 'B') {
            testStrings(new Quicksort<String>(String::compareTo));
        }
        else if (choice == 'D') {
            testPartition();
        }
        else {
            StdOut.printf("Illegal choice: %s\n",args[0]);
        }
    }
}

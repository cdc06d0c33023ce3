package pt.dalsanex.fct.aed;

import edu.princeton.cs.algs4.StdIn;
import edu.princeton.cs.algs4.StdOut;

import java.util.Comparator;

/** Sort class for the AED course
 * 
 *  This class is an abstract class that contains code 
 *  and tools common to all sorting algorithms.
 *  Each algorithm must be implemented in its own 
 *  subclass of this class. 
 * 
 *  This class also provides 
 * 
 *  - Operations on the data
 *    - comparing two elements
 *    - swapping two elements
 * 
 *  - Algorithms to test sort
 *     - simple tests using integers and strings
 *     - testing of indirect sorting
 */
public abstract class Sort<T> {
   
    /** Comparator used to define the order in which elements are to be sorted */
    public final Comparator<? super T> cmp;
    
    /** Indirect comparator: compares indices by the elements of a they refer to */
    class Indirect implements Comparator<Integer> {
        private Sort<T> s;
        private T[] a;

        public Indirect(Sort<T> s, T[] a) {
            this.s= s;
            this.a= a;
        }

        /**
         * x and y are indices into a; the result is the order of the elements they point to.
         */
        public int compare(Integer x, Integer y) {
            return s.cmp.compare(a[x], a[y]);
        }
    }


    /** Constructor
     * 
     * @param cmp
     */
    public Sort(Comparator<? super T> cmp) {
      this.cmp= cmp;
    }

    /** Sort all elements of array a */
    public void sort(T[] a) {
        sort(a,0,a.length);
    }

    /** Sort the first n elements of array a
     *  
     * @param n number of elements to sort
     */
    public void sort(T[] a, int n) {
        sort(a,0,n);
    }

    /** Sort
     *  
     *  Sort <code>m</code> elements of array <code>a</code>,
     *  starting at position <code>n</code>.
     * 
     * @param a
     * @param n position where elements to sort start
     * @param m number of elements to sort
     */
    public abstract void sort(T[] a, int n, int m);
    
    /** Method to create a sort algorithm for a different type */
    public abstract <U> Sort<U> algorithm(Comparator<? super U> cmp);


    /* ***********************************************************
     * Supporting methods for sorting
     ************************************************************ */

    /** Is x smaller than y? */
    public boolean less(T x, T y) {
        if(cmp.compare(x,y)<0) return true;
        else return false;
    }

    /** Is x larger than y? */
    public boolean greater(T x, T y) {
        if(cmp.compare(x,y)>0) return true;
        else return false;
    }

    /** Is x equal to y? */
    public boolean equal(T x, T y) {
        if(cmp.compare(x,y)==0) return true;
        else return false;
    }

    /** Returns the smallest of x and y */
    public T min(T x, T y) {
        return less(x, y) ? x : y;
    }

    /** Returns the largest of x and y */
    public T max(T x, T y) {
        // Returns y when the two are equal, and min returns y as well, so a tie never picks x.
        return less(y, x) ? x : y;
    }

    /** Exchange elements a[x] and a[y]
     * @param a
     * @param x
     * @param y
     */
    public void exchange(T[] a, int x, int y) {
        T m = a[x];
        a[x]= a[y];
        a[y] = m;
    }

    /** is sorted auxiliary function
     * @param a
     * @return true if and only if a is sorted
     */
    public boolean isSorted(T[] a) {
    
        for (int i = 1; i< a.length;i++){
            if (less(a[i],a[i-1])) return false;
        }
        return true;
    }

    /* ***********************************************************
     * Indirect sorting (by use of annexed arrays)
     ************************************************************ */
    

    /** Indirect comparator
     *  
     *  Returns a comparator on indices of <code>a</code> that 
     *  compares the elements of <code>a</code> they refer to.
     */
    public Comparator<Integer> indirectComparator(Sort<T> s, T[] a) {
        return new Indirect(s,a);
    }

    /** Returns a permutation of indices of <code>a</code> 
     *  that lists the elements of <code>a</code> in sorted order.
     * @return the sorted array of indices
     */
    public int[] sortIndirect(T[] a) {
        // Starts from the identity permutation 0..n-1; sorting it with the indirect comparator
        // gives the sorted order of a without moving a.
        Integer[] result = Arrays.integersFromInts(Ints.range(0, a.length));

        Comparator<Integer> c= indirectComparator(this,a);

        // algorithm builds the same kind of sort for Integer indices, so the subclass decides how
        // the indices are sorted.
        algorithm(c).sort(result);

        return Arrays.intsFromIntegers(result);
    }

    /** Is a sequence <code>a</code> sorted
     *  when considering the annexed array <code>x</code>?
     */
    public boolean isSortedIndirect(T[] a, int[] x) {
        // x must cover every index of a; x[i] are positions in a.
        assert a.length <= x.length;
    
        for (int i = 1; i< a.length;i++){
            if (less(a[x[i]],a[x[i-1]])) return false;
        }
        return true;
    }    


    /* ****************************************************************
     *  Testing routines
     ***************************************************************** */

    /** Test sort algorithm: sorts integers read from standard input */
    public static void testIntegers(Sort<Integer> s) {

        Integer[] a = Arrays.integersFromInts(StdIn.readAllInts());

        s.sort(a);
        StdOut.println(Arrays.mkString(a, " "));

        assert s.isSorted(a);
    }
  
    /** Test sort algorithm: sorts strings read from standard input */
    public static void testStrings(Sort<String> s) {
        String[] a = StdIn.readAllStrings();
    
        s.sort(a);
        StdOut.println(Arrays.mkString(a, " "));

        assert s.isSorted(a);
    }
  
    /** Test indirect sorting (with integers) */
    public static void testIntegersIndirect(Sort<Integer> s) {

        Integer[] a = Arrays.integersFromInts(StdIn.readAllInts());

        int[] b = s.sortIndirect(a);

        StdOut.println(Ints.mkString(b, " "));

        assert s.isSortedIndirect(a,b);
    }
  
    /** Test indirect sorting (with strings) */
    public static void testStringsIndirect(Sort<String> s) {

        String[] a = StdIn.readAllStrings();

        int[] b = s.sortIndirect(a);

        StdOut.println(Ints.mkString(b, " "));

        assert s.isSortedIndirect(a,b);
    }
}

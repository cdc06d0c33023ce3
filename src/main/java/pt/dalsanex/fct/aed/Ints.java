package pt.dalsanex.fct.aed;

import java.util.function.IntConsumer;
import java.util.function.IntUnaryOperator;

/**
 * Static methods to process int array-based sequences.
 * <p>
 * Convention:
 * <p>
 * if [a] is an array then [n <= a.length] must hold.
 * <p>
 * all functions require [a != null] and [n >= 0]
 * <p>
 * [a(i)] denotes [a[i]] for [0 <= i < n]
 * <p>
 * [a(i...j)] denotes a fragment comprising elements [a[i]], [a[i+1]], ..., [a[j]]
 * <p>
 * array [a(i...j)] is empty if [j < i]
 * <p>
 * array [a(i...j)] has size [j-i+1] for [0 <= i <= j <= n-1]
 * <p>
 * [a(i...j)] starts from [a[i]] if [0 <= i <= j <= n-1]
 * <p>
 * [<=] denotes total order
 * 
 */
public final class Ints {
    /*------------------
     *  Basic function
     *------------------*/
    
    /**
     *  Returns [x + 1].
     */
    public static int succ(int x) 
    { 
        return x + 1;
    }
    
    /**
     *  Returns [x - 1].
     */
    public static int pred(int x) 
    { 
        return x - 1;
    }
    
    /**
     *  Returns [2 * x].
     */
    public static int twice(int x) 
    { 
        // int arithmetic wraps on overflow: [twice(Integer.MAX_VALUE) == -2].
        return 2 * x;
    }
    
    /**
     *  Returns [x / 2].
     */
    public static int half(int x) 
    { 
        // Division truncates toward zero, so [half(-3) == -1].
        return x / 2;
    }

    
    /*--------------------------------------
     *  Arithmetic operators as functions
     *--------------------------------------*/
    
    /**
     *  Returns [x + y].
     */
    public static int sum(int x, int y) 
    {
        return x + y;
    }
    
    /**
     *  Returns [x - y].
     */
    public static int difference(int x, int y) 
    { 
        return x - y;
    }
    
    /**
     *  Returns [x * y].
     */
    public static int product(int x, int y) 
    {
        return x * y;
    }
    
    /**
     *  Returns [x / y].
     */
    public static int quotient(int x, int y) 
    { 
        // Division truncates toward zero. A zero [y] throws ArithmeticException.
        return x / y;
    }
    
    /**
     *  Returns [x % y].
     */
    public static int remainder(int x, int y) 
    { 
        // The remainder keeps the sign of [x]: [-7 % 2 == -1].
        return x % y;
    }

    /*---------------
     *  Comparisons
     *---------------*/
    
    /**
     *  Determines whether [x < y] holds.
     */
    
    public static boolean less(int x, int y)
    {
        if(x < y)
          return true;
        return false;
    }
    
    /**
     *  Determines whether [x > y] holds.
     */
    public static boolean greater(int x, int y)
    {
        if(x > y)
          return true;
        return false;
    }
    
    /**
     *  Determines whether [x <= y] holds.
     */
    public static boolean lessOrEqual(int x, int y)
    {
        if(x <= y)
          return true;
        return false;
    }

    /**
     *  Determines whether [x >= y] holds.
     */
    public static boolean greaterOrEqual(int x, int y)
    {
        if(x >= y)
          return true;
        return false;
    }
    
    
    /**
     *  Determines whether [x == y] holds.
     */
    public static boolean equal(int x, int y)
    {
        if(x == y)
            return true;
        return false;
    }
    
    
    /*------------------
     *  Max and min
     *------------------*/
    
    /**
     *  Returns the maximum of the given numbers.
     */
    public static int max(int x, int y)
    {
        // If the arguments are equal, [y] is returned.
        return x <= y ? y : x;
    }
    
    /**
     *  Returns the minimum of the given numbers.
     */
    public static int min (int x, int y)
    {
        return x <= y ? x : y;
    }
    
    
    /*---------------------------------------
     *  Conversions between primitive types
     *---------------------------------------*/
    
    /**
     *  Returns [b ? 1 : 0].
     */
    public static int of (boolean b) 
    {
        return  b ? 1 : 0;
    }

    /*----------------------------------------
     *  Conversions between primitives and objects
     *----------------------------------------*/
    
    /**
     *  Returns new Integer (i.e boxed int) value [x]. 
     */
    public static Integer box (int x)       
    {
        return x;
    }
    
    /**
     *  Returns [x.intValue()].
     */
    public static int unbox (Integer x)   
    {
        // This unboxes automatically, so a null [x] throws NullPointerException.
        return x;
    }

    /**
     * Interface to comparators.
     */
    @FunctionalInterface
    public interface Comparator
    {
        /**
         * Return [x <=> y], where [<=>] denotes numeric comparator for integers, i.e. it returns:
         * <p>
         * [-1] if [x < y]
         *  [0] if [x == y]
         *  [1] if [x > y]
         */
        public int compare(int x, int y);
    }
    

    /*----------------------------
     *  Linear search
     *----------------------------*/
    
    /**
     * Returns the smallest index [r] such that [a(r) == x] holds. If no
     * such index exists [-1] is returned.
     */
    public static int find(int[] a, int x)
    {
        for (int i = 0; i < a.length; i++)
            if (x == a[i])
                return i;
            
        return -1;
    }

    /**
     * Returns the smallest index [i] such that [a(i) == x] holds. If no
     * such index exists [-1] is returned.
     */
    public static int find(int[] a, int n, int x)
    {
        return find (a, 0, n, x);
    }

    /**
     * Returns the smallest index [i] such that [a(start+i) == x] holds and
     * [i] lies in range [0,n-1]. If no such index exists [-1] is returned.
     */
    public static int find(int[] a, int start, int n, int x)
    {
        assert start >= 0;
        assert start+n <= a.length;

        // The index returned is relative to [start]. A match at [a[5]] with [start = 3] returns 2.
        for (int i = 0; i < n; i++)
            if (x == a[start+i])
                return i;

        return -1;
    }

    
    
    /*--------------------------------
     *  One-pass linear comparisons
     *--------------------------------*/
            
     /**
     * Returns the maximum element in [a] according to [cmp].
     * <p>
     * Pre-condition: [a.length > 0]
     */
    public static int max(int[] a, Comparator cmp)
    {
        return max (a, a.length, cmp);
    }

    /**
     * Returns the maximum element in [a(0...n-1)] according to [cmp].
     * <p>
     * Pre-condition: [n > 0]
     */
    public static int max(int[] a, int n, Comparator cmp)
    {
        return max (a, 0, n, cmp);
    }

    /**
     * Returns the maximum element in [a(start..start+n-1)] according to [cmp].
     * <p>
     * Pre-condition: [n > 0]
     */
    public static int max(int[] a, int start, int n, Comparator cmp)
    {
        assert n > 0;
        assert start >= 0;
        assert start+n <= a.length;

        // The first element seeds the result, hence [n > 0].
        int result = a[start];

        for (int i = 1; i < n; i++)
            if (cmp.compare (result, a[start+i]) < 0)
                result = a[start+i];

        return result;
    }
    
    /**
     * Returns the argement of the maximum element in [a] according to [cmp].
     * <p>
     * Pre-condition: [a.length > 1]
     */
    public static int argMax(int[] a, Comparator cmp)
    {
        return argMax (a, 0, a.length, cmp);
    }

    /**
     * Returns the argument of the maximum element in [a(0...n-1)] according to [cmp].
     * <p>
     * Pre-condition: [n > 1]
     */
    public static int argMax(int[] a, int n, Comparator cmp)
    {
        return argMax (a, 0, n, cmp);
    }

    /**
     * Returns the argument of the maximum element in [a(start..start+n-1)] according to [cmp].
     * <p>
     * Pre-condition: [n > 1]
     */
    public static int argMax(int[] a, int start, int n, Comparator cmp)
    {  
        assert n > 1;
        assert start >= 0;
        assert start+n <= a.length;
         
        // [result] is the offset of the winning element, and its value is read at [start + result].
        int result = 0;
        int max = a[start+result];

        // Ties keep the earlier element because only a strict improvement counts.
        for (int i = 1; i < n; i++)
            if (cmp.compare (max, a[start+i]) < 0)
            {
                result = i;
                max = a[start+result];
            }
         
        return result;
    }
    
    
    /**
     * Returns the maximum element in [a] according to the natural order.
     * <p>
     * Pre-condition: [a.length > 0]
     */
    public static int max(int[] a)
    {
        return max (a, a.length);
    }

    /**
     * Returns the maximum element in [a(0...n-1)] according to the natural order.
     * <p>
     * Pre-condition: [n > 0]
     */
    public static int max(int[] a, int n)
    {
        return max (a, 0, n);
    }

    /**
     * Returns the maximum element in [a(start..start+n-1)] according to the natural order.
     * <p>
     * Pre-condition: [n > 0]
     */
    public static int max(int[] a, int start, int n)
    {
        assert start >= 0;
        assert n >= 1;
        assert n <= a.length;

        int result = a[start];

        for (int i = 1; i < n; i++)
            if (result < a[start+i])
                result = a[start+i];

        return result;
    }

    /**
     * Returns the argement of the maximum element in [a] according to the natural order.
     * <p>
     * Pre-condition: [a.length > 1]
     */
    public static int argMax(int[] a)
    {
        return argMax (a, 0, a.length);
    }

    /**
     * Returns the argement of the maximum element in [a(0...n-1)] according to the natural order.
     * <p>
     * Pre-condition: [n > 1]
     */
    public static int argMax(int[] a, int n)
    {
        return argMax (a, 0, n);
    }

    /**
     * Returns the argument of the maximum element in [a(start..start+n-1)] according to the natural order.
     * <p>
     * Pre-condition: [n > 1]
     */
    public static int argMax(int[] a, int start, int n)
    {  
        return argMax (a, start, n, Integer::compare);
    }
    
    
    /*--------------------
     *  Sorting Checkers
     *--------------------*/

    /**
     * Determines whether [a] is sorted in non-decreasing order.
     */
    public static boolean isSorted (int[] a)
    {
        // Only adjacent pairs are compared. Empty and single-element arrays count as sorted.
        for (int i = 1; i < a.length; i++)
            if (a[i-1] > a[i])
                return false;

        return true;
    }

    /**
     * Determines whether [a] is sorted in non-decreasing order according to
     * [cmp].
     */
    public static boolean isSorted(int[] a, Comparator cmp)
    {
        for (int i = 1; i < a.length; i++)
            if (cmp.compare (a[i-1], a[i]) > 0)
                return false;

        return true;
    }
    
    /*---------------------
     *  Sorting Procedures
     *---------------------*/

    /**
     * Sorts [a(start...start+n-1)] in non-decreasing order.
     */
    public static void quicksort(int[] a, int start, int n)
    {
        if (n == 0)
            return;
        int i = start, j = start + n - 1;
        // The pivot is the middle value, read once. For [start = 0, n = 5] it is [a[2]].
        int p = a[start + n / 2];
        while (true)
        {
            // Both scans stop at elements equal to [p], which keeps them within the fragment and
            // spreads duplicates across both sides.
            while (a[i] < p)
                i += 1;
            while (p < a[j])
                j -= 1;
            
            // Swapping when [i == j] still moves both indices, which guarantees the loop ends with
            // [i > j].
            if (i <= j)
            {
                int m = a[i];
                a[i++] = a[j];
                a[j--] = m;
            }

            // After the indices cross, [a(start...j)] is <= [p] and [a(i...start+n-1)] is >= [p].
            // A single element between them equals [p].
            if (i > j)
            {
                // [t] is the size of the left part, and the right call starts at [j+1]. For [n =
                // 5, j = 1], the calls are [(0, 2)] and [(2, 3)].
                int t = j + 1 - start;
                // Parts of size 0 or 1 are not recursed into.
                if (t > 1)
                    quicksort (a, start, t);
                if (n - t > 1)
                    quicksort (a, start + t, n - t);

                return;
            }
        }

    }

    /**
     * Sorts [a] in non-decreasing order.
     */
    public static void quicksort(int[] a)
    {
        quicksort(a, 0, a.length);
    }

    /**
     * Sorts [a(0...n-1)] in non-decreasing order.
     */
    public static void quicksort(int[] a, int n)
    {
        quicksort(a, 0, n);
    }

    /**
     * Sorts [a(start...start+n-1)] in non-decreasing order, using [cmp] as
     * comparator.
     */
    public static void quicksort(int[] a, int start, int n, Comparator cmp)
    {
        if (n == 0)
            return;
        int i = start, j = start + n - 1;
        int p = a[start + n / 2];
        while (true)
        {
            // This is the same partition with [cmp]. [cmp] must be a consistent total order for
            // the scans to stay in range.
            while (cmp.compare (a[i], p) < 0)
                i += 1;
            while (cmp.compare (p, a[j]) < 0)
                j -= 1;
            if (i <= j)
            {
                int m = a[i];
                a[i++] = a[j];
                a[j--] = m;
            }

            if (i > j)
            {
                int t = j + 1 - start;
                if (t > 1)
                    quicksort (a, start, t, cmp);
                if (n - t > 1)
                    quicksort (a, start + t, n - t, cmp);
                
                return;
            }
        }
    }

    /**
     * Sorts [a] in non-decreasing order, using [cmp] as comparator.
     */
    public static void quicksort(int[] a, Comparator cmp)
    {
        quicksort (a, 0, a.length, cmp);
    }

    /**
     * Sorts [a(0...n-1)] in non-decreasing order, using [cmp] as comparator.
     */
    public static void quicksort(int[] a, int n, Comparator cmp)
    {
        quicksort (a, 0, n, cmp);
    }
    
    
    /*-------------------
     *  Initialization
     *-------------------*/
    
    /**
     * Returns a new array with length [n] containing sequence [|start; ...; start+n-1|].
     */
    public static int[] range(int start, int n)
    {
        assert n >= 0;

        int[] result = new int[n];
        // [start + i] wraps if it passes [Integer.MAX_VALUE].
        for (int i = 0; i < n; i++)
            result[i] = start + i;

        return result;
    }
    
    /**
     * Returns a new array with length [n] containing [|0; ...; n-1|].
     */
    public static int[] range(int n)
    {
        return range (0, n);
    }
    
    
    /*-----------------
     *  Enumerations
     *-----------------*/
    
    /**
     * Traverses array [a] applying [action] on all its elements.
     */
    public static void visit(int[] a, IntConsumer action)
    {
        for (int i = 0; i < a.length; i++)
            action.accept(a[i]);
    }
    
    /**
     * Enumerates through the elements of [a], applying [action] on its first [n] elements.
     */
    public static void visit(int[] a, int n, IntConsumer action)
    {
        visit (a, 0, n, action);
    }
    
    /**
     * Enumerates through the elements of array [a], applying [action] on the
     * indexed range [start...start+n-1].
     */
    public static void visit(int[] a, int start, int n, IntConsumer action)
    {
        assert start >= 0;
        assert start+n <= a.length;

        for (int i = 0; i < n; i++)
            action.accept (a[start+i]);
    }
    
    
    /*-------------
     *  Writting
     *-------------*/
    
    /**
     * Returns a string with the elements of [a] separated by [" "].
     */
    public static String mkString(int[] a)
    {
        return mkString (a, " ");
    }

    /**
     * Returns a string with the first [n] elements of [a] separated by
     * [" "].
     */
    public static String mkString(int[] a, int n)
    {
        return mkString (a, n, " ");
    }

    /**
     * Returns a string with the elements of [a] separated by [separator].
     */
    public static String mkString(int[] a, String separator)
    {
        return mkString (a, 0, a.length, separator);
    }

    /**
     * Returns a string with the elements of [a(0...n-1)] separated by [separator].
     */
    public static String mkString(int[] a, int n, String separator)
    {
        return mkString (a, 0, n, separator);
    }

    /**
     * Returns a string with the range [a(start...start+n-1)] separated by [separator].
     */
    public static String mkString(int[] a, int start, int n, String separator)
    {
        assert start >= 0;
        assert start+n <= a.length;

        StringBuilder result = new StringBuilder();
        // An empty fragment gives [""]. Separators appear only between elements.
        if (n > 0)
        {
            result.append (a[start]);
            for (int i = 1; i < n; i++)
            {
                result.append (separator);
                result.append (a[start+i]);
            }
        }
        return result.toString();
    }

    /**
     * Returns a string with the elements of [a] prepended (resp appended) by
     * [before] (resp [after]) and separated by [separator] strings.
     */
    public static String mkString(int[] a, String before, String separator, String after)
    {
        return new StringBuilder()
                   .append (before)
                   .append (mkString (a, separator))
                   .append (after)
                   .toString();
    }
    
    /**
     * Returns a new array [r(0...n-1)] such that [r(i) = f(a(start+i))], for [0 <= i < n].
     */
    public static int[] map(int[] a, int start, int n, IntUnaryOperator f)
    {
        assert start >= 0;
        assert start+n <= a.length;

        int[] result = new int[n];
        // The result is a new array of length [n], and [a] is left unchanged.
        for (int i = 0; i < n; i++)
            result[i] = f.applyAsInt (a[start+i]);

        return result;
    }

    /**
     * Returns a new array [r(0...n-1)] such that [r(i) = f(a(i))], for [0 <= i < n].
     */
    public static int[] map(int[] a, IntUnaryOperator f)
    {
        return map (a, 0, a.length, f);
    }

    /**
     * Returns a new array [r(0...n-1)] such that [r(i) = f(a(i))], for [0 <= i < n].
     */
    public static int[] map(int[] a, int n, IntUnaryOperator f)
    {
        return map (a, 0, n, f);
    }
    
    
    /*-------------------
     *  Copy operations
     *-------------------*/
    
    /**
     * Copy of the sequence [a(start...start+n-1)].
     */
    public static int[] copyOf(int[] a, int start, int n)
    {
        assert start >= 0;
        assert start+n <= a.length;

        int[] result = new int[n];
        // This is an element-by-element copy into a fresh array, independent of [a].
        for (int i = 0; i < n; i++)
            result[i] = a[start+i];

        return result;
    }

    /**
     * Copy of the sequence [a(0...a.length-1)].
     */
    public static int[] copyOf(int[] a)
    {
        return copyOf (a, 0, a.length);
    }

    /**
     * Copy of the sequence [a(0...n-1)].
     */
    public static int[] copyOf(int[] a, int n)
    {
        return copyOf (a, 0, n);
    }
}

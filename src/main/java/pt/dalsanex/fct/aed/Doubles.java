package pt.dalsanex.fct.aed;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleUnaryOperator;

/**
 * Static methods to process double array-based sequences.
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
public final class Doubles 
{
    /*------------------
     *  Basic function
     *------------------*/
    
    /**
     *  Returns [x + 1].
     */
    public static double succ(double x) 
    { 
        return x + 1;
    }
    
    /**
     *  Returns [x - 1].
     */
    public static double pred(double x) 
    { 
        return x - 1;
    }
    
    /**
     *  Returns [2 * x].
     */
    public static double twice(double x) 
    { 
        return 2 * x;
    }
    
    /**
     *  Returns [x / 2].
     */
    public static double half(double x) 
    { 
        return x / 2;
    }

    
    /*--------------------------------------
     *  Arithmetic operators as functions
     *--------------------------------------*/
    
    /**
     *  Returns [x + y].
     */
    public static double sum(double x, double y) 
    {
        return x + y;
    }
    
    /**
     *  Returns [x - y].
     */
    public static double difference(double x, double y) 
    { 
        return x - y;
    }
    
    /**
     *  Returns [x * y].
     */
    public static double product(double x, double y) 
    {
        return x * y;
    }
    
    /**
     *  Returns [x / y].
     */
    public static double quotient(double x, double y) 
    { 
        // Dividing by zero gives an infinity or NaN instead of throwing an exception.
        return x / y;
    }
    
    /**
     *  Returns [x % y].
     */
    public static double remainder(double x, double y) 
    { 
        // For doubles, [%] keeps the sign of [x]: for example, [-7.0 % 2.0 == -1.0].
        return x % y;
    }

    /*---------------
     *  Comparisons
     *---------------*/
    
    /**
     *  Determines whether [x < y] holds.
     */
    
    public static boolean less(double x, double y)
    {
        if(x < y)
          return true;
        return false;
    }
    
    /**
     *  Determines whether [x > y] holds.
     */
    public static boolean greater(double x, double y)
    {
        if(x > y)
          return true;
        return false;
    }
    
    /**
     *  Determines whether [x <= y] holds.
     */
    public static boolean lessOrEqual(double x, double y)
    {
        if(x <= y)
          return true;
        return false;
    }

    /**
     *  Determines whether [x >= y] holds.
     */
    public static boolean greaterOrEqual(double x, double y)
    {
        if(x >= y)
          return true;
        return false;
    }
    
    
    /**
     *  Determines whether [x == y] holds.
     */
    public static boolean equal(double x, double y)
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
    public static double max(double x, double y)
    {
        // If the arguments compare equal, [y] is returned. If either is NaN, [x <= y] is false, so
        // [x] is returned.
        return x <= y ? y : x;
    }
    
    /**
     *  Returns the minimum of the given numbers.
     */
    public static double min (double x, double y)
    {
        // If the arguments compare equal, [x] is returned. If either is NaN, [y] is returned.
        return x <= y ? x : y;
    }
    
    
    /*---------------------------------------
     *  Conversions between primitive types
     *---------------------------------------*/
    
    /**
     *  Returns [b ? 1 : 0].
     */
    public static double of (boolean b) 
    {
        return  b ? 1 : 0;
    }

    /*----------------------------------------
     *  Conversions between primitives and objects
     *----------------------------------------*/
    
    /**
     *  Returns new Double (i.e boxed double) value [x]. 
     */
    public static Double box (double x)       
    {
        return x;
    }
    
    /**
     *  Returns [x.doubleValue()].
     */
    public static double unbox (Double x)   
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
         * Return [x <=> y], where [<=>] denotes numeric comparator for doubles, i.e. it returns:
         * <p>
         * [-1] if [x < y]
         *  [0] if [x == y]
         *  [1] if [x > y]
         */
        public int compare(double x, double y);
    }
    

    /*----------------------------
     *  Linear search
     *----------------------------*/
    
    /**
     * Returns the smallest index [r] such that [a(r) == x] holds. If no
     * such index exists [-1] is returned.
     */
    public static int find(double[] a, double x)
    {
        // This compares with [==], so a NaN [x] is never found, and [0.0] matches [-0.0].
        for (int i = 0; i < a.length; i++)
            if (x == a[i])
                return i;
            
        return -1;
    }

    /**
     * Returns the smallest index [i] such that [a(i) == x] holds. If no
     * such index exists [-1] is returned.
     */
    public static int find(double[] a, int n, double x)
    {
        return find (a, 0, n, x);
    }

    /**
     * Returns the smallest index [i] such that [a(start+i) == x] holds and
     * [i] lies in range [0,n-1]. If no such index exists [-1] is returned.
     */
    public static int find(double[] a, int start, int n, double x)
    {
        assert start >= 0;
        assert start+n <= a.length;

        // The returned index is relative to [start], not an absolute array index. For [start = 3]
        // and a match at [a[5]], it returns 2.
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
    public static double max(double[] a, Comparator cmp)
    {
        return max (a, a.length, cmp);
    }

    /**
     * Returns the maximum element in [a(0...n-1)] according to [cmp].
     * <p>
     * Pre-condition: [n > 0]
     */
    public static double max(double[] a, int n, Comparator cmp)
    {
        return max (a, 0, n, cmp);
    }

    /**
     * Returns the maximum element in [a(start..start+n-1)] according to [cmp].
     * <p>
     * Pre-condition: [n > 0]
     */
    public static double max(double[] a, int start, int n, Comparator cmp)
    {
        assert n > 0;
        assert start >= 0;
        assert start+n <= a.length;

        // The first element is the initial candidate, which is why [n > 0] is required.
        double result = a[start];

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
    public static int argMax(double[] a, Comparator cmp)
    {
        return argMax (a, 0, a.length, cmp);
    }

    /**
     * Returns the argument of the maximum element in [a(0...n-1)] according to [cmp].
     * <p>
     * Pre-condition: [n > 1]
     */
    public static int argMax(double[] a, int n, Comparator cmp)
    {
        return argMax (a, 0, n, cmp);
    }

    /**
     * Returns the argument of the maximum element in [a(start..start+n-1)] according to [cmp].
     * <p>
     * Pre-condition: [n > 1]
     */
    public static int argMax(double[] a, int start, int n, Comparator cmp)
    {  
        assert n > 1;
        assert start >= 0;
        assert start+n <= a.length;
         
        // [result] is the offset of the winning element, and its value is read at [start + result].
        int result = 0;
        double max = a[start+result];

        // Only a strict improvement moves the result, so ties keep the earlier element.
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
    public static double max(double[] a)
    {
        return max (a, a.length);
    }

    /**
     * Returns the maximum element in [a(0...n-1)] according to the natural order.
     * <p>
     * Pre-condition: [n > 0]
     */
    public static double max(double[] a, int n)
    {
        return max (a, 0, n);
    }

    /**
     * Returns the maximum element in [a(start..start+n-1)] according to the natural order.
     * <p>
     * Pre-condition: [n > 0]
     */
    public static double max(double[] a, int start, int n)
    {
        assert start >= 0;
        assert n >= 1;
        assert n <= a.length;

        // This scans [a(start...start+n-1)] with the first element as the initial candidate. If
        // NaN is the candidate, it is never replaced, because every [<] comparison with NaN is
        // false.
        double result = a[start];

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
    public static int argMax(double[] a)
    {
        return argMax (a, 0, a.length);
    }

    /**
     * Returns the argement of the maximum element in [a(0...n-1)] according to the natural order.
     * <p>
     * Pre-condition: [n > 1]
     */
    public static int argMax(double[] a, int n)
    {
        return argMax (a, 0, n);
    }

    /**
     * Returns the argument of the maximum element in [a(start..start+n-1)] according to the natural order.
     * <p>
     * Pre-condition: [n > 1]
     */
    public static int argMax(double[] a, int start, int n)
    {  
        // [Double::compare] orders [-0.0] below [0.0] and NaN above every other value, so this can
        // choose a different element than the [<] comparison used by [max].
        return argMax (a, start, n, Double::compare);
    }
    
    
    /*--------------------
     *  Sorting Checkers
     *--------------------*/

    /**
     * Determines whether [a] is sorted in non-decreasing order.
     */
    public static boolean isSorted (double[] a)
    {
        for (int i = 1; i < a.length; i++)
            if (a[i-1] > a[i])
                return false;

        return true;
    }

    /**
     * Determines whether [a] is sorted in non-decreasing order according to
     * [cmp].
     */
    public static boolean isSorted(double[] a, Comparator cmp)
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
    public static void quicksort(double[] a, int start, int n)
    {
        if (n == 0)
            return;
        int i = start, j = start + n - 1;
        // The pivot is the value at the middle position, read once; later swaps move elements but
        // never change [p]. For [start = 0, n = 5] it is [a[2]].
        double p = a[start + n / 2];
        while (true)
        {
            // Both scans stop at any element equal to [p], so duplicates of the pivot are spread
            // across both sides, and a stopping element always exists inside the range on the
            // first pass. This keeps [i] and [j] from running past the fragment without a bounds
            // check.
            while (a[i] < p)
                i += 1;
            while (p < a[j])
                j -= 1;
            
            // Swapping when [i == j] is harmless and still moves both indices, which guarantees
            // the loop ends with [i > j].
            if (i <= j)
            {
                double m = a[i];
                a[i++] = a[j];
                a[j--] = m;
            }

            // Once the indices cross, every element in [a(start...j)] is <= [p] and every element
            // in [a(i...start+n-1)] is >= [p]. A single element left between them, when [i == j +
            // 2], equals [p] and is already in place.
            if (i > j)
            {
                // [t] is the size of the left part [a(start...j)]. The right call covers
                // [a(j+1...start+n-1)], so the two calls share no element. For [start = 0, n = 5,
                // j = 1], the calls are [(0, 2)] and [(2, 3)].
                int t = j + 1 - start;
                // Fragments of size 0 or 1 are already sorted, so recursion stops here.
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
    public static void quicksort(double[] a)
    {
        quicksort(a, 0, a.length);
    }

    /**
     * Sorts [a(0...n-1)] in non-decreasing order.
     */
    public static void quicksort(double[] a, int n)
    {
        quicksort(a, 0, n);
    }

    /**
     * Sorts [a(start...start+n-1)] in non-decreasing order, using [cmp] as
     * comparator.
     */
    public static void quicksort(double[] a, int start, int n, Comparator cmp)
    {
        if (n == 0)
            return;
        int i = start, j = start + n - 1;
        double p = a[start + n / 2];
        while (true)
        {
            // This is the same partition as the natural-order version, with [<] replaced by
            // [cmp.compare(...) < 0]. [cmp] must be a consistent total order, or the scans may
            // leave the fragment.
            while (cmp.compare (a[i], p) < 0)
                i += 1;
            while (cmp.compare (p, a[j]) < 0)
                j -= 1;
            if (i <= j)
            {
                double m = a[i];
                a[i++] = a[j];
                a[j--] = m;
            }

            if (i > j)
            {
                // The left part has size [j + 1 - start] and the right part starts right after it,
                // as in the natural-order version.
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
    public static void quicksort(double[] a, Comparator cmp)
    {
        quicksort (a, 0, a.length, cmp);
    }

    /**
     * Sorts [a(0...n-1)] in non-decreasing order, using [cmp] as comparator.
     */
    public static void quicksort(double[] a, int n, Comparator cmp)
    {
        quicksort (a, 0, n, cmp);
    }
    
    
    /*-------------------
     *  Initialization
     *-------------------*/
    
    /**
     * Returns a new array with length [n] containing sequence [|start; ...; start+n-1|].
     */
    public static double[] range(int start, int n)
    {
        assert n >= 0;

        double[] result = new double[n];
        // [start] widens to double before [i] is added, so the sum cannot overflow.
        for (int i = 0; i < n; i++)
            result[i] = (double) start + i;

        return result;
    }
    
    /**
     * Returns a new array with length [n] containing [|0; ...; n-1|].
     */
    public static double[] range(int n)
    {
        return range (0, n);
    }
    
    
    /*-----------------
     *  Enumerations
     *-----------------*/
    
    /**
     * Traverses array [a] applying [action] on all its elements.
     */
    public static void visit(double[] a, DoubleConsumer action)
    {
        for (int i = 0; i < a.length; i++)
            action.accept(a[i]);
    }
    
    /**
     * Enumerates through the elements of [a], applying [action] on its first [n] elements.
     */
    public static void visit(double[] a, int n, DoubleConsumer action)
    {
        visit (a, 0, n, action);
    }
    
    /**
     * Enumerates through the elements of array [a], applying [action] on the
     * indexed range [start...start+n-1].
     */
    public static void visit(double[] a, int start, int n, DoubleConsumer action)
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
    public static String mkString(double[] a)
    {
        return mkString (a, " ");
    }

    /**
     * Returns a string with the first [n] elements of [a] separated by
     * [" "].
     */
    public static String mkString(double[] a, int n)
    {
        return mkString (a, n, " ");
    }

    /**
     * Returns a string with the elements of [a] separated by [separator].
     */
    public static String mkString(double[] a, String separator)
    {
        return mkString (a, 0, a.length, separator);
    }

    /**
     * Returns a string with the elements of [a(0...n-1)] separated by [separator].
     */
    public static String mkString(double[] a, int n, String separator)
    {
        return mkString (a, 0, n, separator);
    }

    /**
     * Returns a string with the range [a(start...start+n-1)] separated by [separator].
     */
    public static String mkString(double[] a, int start, int n, String separator)
    {
        assert start >= 0;
        assert start+n <= a.length;

        StringBuilder result = new StringBuilder();
        // An empty fragment yields [""]. Otherwise, the separator is placed only between elements,
        // with none trailing.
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
    public static String mkString(double[] a, String before, String separator, String after)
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
    public static double[] map(double[] a, int start, int n, DoubleUnaryOperator f)
    {
        assert start >= 0;
        assert start+n <= a.length;

        double[] result = new double[n];
        // The result always has length [n] and is a new array, so [a] is left unchanged.
        for (int i = 0; i < n; i++)
            result[i] = f.applyAsDouble (a[start+i]);

        return result;
    }

    /**
     * Returns a new array [r(0...n-1)] such that [r(i) = f(a(i))], for [0 <= i < n].
     */
    public static double[] map(double[] a, DoubleUnaryOperator f)
    {
        return map (a, 0, a.length, f);
    }

    /**
     * Returns a new array [r(0...n-1)] such that [r(i) = f(a(i))], for [0 <= i < n].
     */
    public static double[] map(double[] a, int n, DoubleUnaryOperator f)
    {
        return map (a, 0, n, f);
    }
    
    
    /*-------------------
     *  Copy operations
     *-------------------*/
    
    /**
     * Copy of the sequence [a(start...start+n-1)].
     */
    public static double[] copyOf(double[] a, int start, int n)
    {
        assert start >= 0;
        assert start+n <= a.length;

        double[] result = new double[n];
        // This is an element-by-element copy into a new array. Later writes to either array do not
        // affect the other.
        for (int i = 0; i < n; i++)
            result[i] = a[start+i];

        return result;
    }

    /**
     * Copy of the sequence [a(0...a.length-1)].
     */
    public static double[] copyOf(double[] a)
    {
        return copyOf (a, 0, a.length);
    }

    /**
     * Copy of the sequence [a(0...n-1)].
     */
    public static double[] copyOf(double[] a, int n)
    {
        return copyOf (a, 0, n);
    }
}

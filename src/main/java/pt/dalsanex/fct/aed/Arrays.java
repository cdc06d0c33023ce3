package pt.dalsanex.fct.aed;

import edu.princeton.cs.algs4.StdRandom;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * This class contains static methods that facilitate the use of arrays.
 * As with {@code java.util.Arrays}, no object is instantiated from this class (at
 * least it shouldn't). All methods are public and static and assume
 * that the arrays have all the same type {@code T}.
 */
public class Arrays {
	/**
	 * The private constructor prevents instantiation outside this class.
	 */
	private Arrays() { } 

	/**
	 * Converts an array {@code int[]} into an array of {@code Integer}.
	 */
	public static Integer[] integersFromInts(int[] a) {
		// Each int is autoboxed into an Integer.
		Integer[] result = new Integer[a.length];
		for (int i = 0; i < a.length; i++)
			result[i] = a[i];
		return result;
	}
	
	/**
	 * Converts an array of {@code Integer} into an array {@code int[]}.
	 */
	public static int[] intsFromIntegers(Integer[] a) {
		// Auto-unboxing throws NullPointerException if any element of a is null.
		int[] result = new int[a.length];
		for (int i = 0; i < a.length; i++)
			result[i] = a[i];
		return result;
	}
	
	
	/* FIND */
	
	/**
	 * Finds the first position in {@code a} that contains the element {@code x},
	 * where equality is checked using {@code x.equals(y)}.
	 * 
	 * @return the index in {@code a} of an element equal to {@code x}, or -1 if no element in {@code a} 
	 * is equal to {@code x}.
	 * 
	 * @apiNote 
	 * The worst case running time is $ \Theta(n) $. The average case running time (when the element appears the array)
	 * is $ \Theta(n) $. The best case running time is $ \Theta(1) $.
	 */
	public static <T> int find(T[] a, T x) {
		for (int i = 0; i < a.length; i++)
			if (x.equals(a[i]))
				return i;
		return -1;
	}
	
	/**
	 * Finds the first position in the first {@code n} elements of {@code a} that contains the element {@code x},
	 * where equality is checked using {@code x.equals(y)}.
	 * 
	 * @return the index in {@code a} of an element equal to {@code x}, or -1 if no element in the first {@code n} 
	 * elements of {@code a} is equal to {@code x}.
	 * 
	 * @apiNote 
	 * The worst case running time is $ \Theta(n) $. The average case running time (when the element appears the array)
	 * is $ \Theta(n) $. The best case running time is $ \Theta(1) $.
	 */
	public static <T> int find(T[] a, int n, T x) {
		return find(a, 0, n, x);
	}
	
	/**
	 * Finds the first position in the {@code n} elements of {@code a} between index {@code start} (included) 
	 * and {@code start + n} (excluded) that contains the element {@code x},
	 * where equality is checked using {@code x.equals(y)}.
	 * 
	 * @return the position, relative to {@code start}, of an element equal to {@code x}, or -1 if no element in the elements of {@code a}
	 * between index {@code start}  (included) and {@code start + n} (excluded) is equal to {@code x}.
	 * 
	 * @apiNote 
	 * The worst case running time is $ \Theta(n) $. The average case running time (when the element appears the array)
	 * is $ \Theta(n) $. The best case running time is $ \Theta(1) $.
	 */
	public static <T> int find(T[] a, int start, int n, T x) {
		assert start >= 0;
		assert start + n <= a.length;
		// The returned i is relative to start. For example, a match at a[start + 2] returns 2, not
		// start + 2.
		for (int i = 0; i < n; i++)
			if (x.equals(a[start + i]))
				return i;
		return -1;
	}
	
	
	/**
	 * Finds the first position in {@code a} the elements of which verify  the condition specified by the predicate.
	 * 
	 * @return the index in {@code a} of the first element satisfying the condition specified by the predicate, 
	 * or -1 if no element in the first {@code n} elements of {@code a} satisfies the condition.
	 * 
	 * @apiNote 
	 * The worst case running time is $ \Theta(n) $, where $ n $ is the size of the array. The average case running time 
	 * (when there is an element of the array which satisfies the condition)
	 * is $ \Theta(n) $. The best case running time is $ \Theta(1) $.
	 */
	public static <T> int findGeneral(T[] a, Predicate<T> p) {
		for (int i = 0; i < a.length; i++)
			if (p.test(a[i]))
				return i;
		return -1;
	}
	
	/**
	 * Finds the first position in the first {@code n} elements of {@code a} the elements of which verify 
	 * the condition specified by  the predicate.
	 * 
	 * @return the index in {@code a} of the first element satisfying the condition specified by the predicate, 
	 * or -1 if no element in the first {@code n} elements of {@code a} satisfies the condition.
	 * 
	 * @apiNote 
	 * The worst case running time is $ \Theta(n) $, where $ n $ is the parameter of the method. 
	 * The average case running time 
	 * (when there is an element of the array which satisfies the condition)
	 * is $ \Theta(n) $. The best case running time is $ \Theta(1) $.
	 */
	public static <T> int findGeneral(T[] a, int n, Predicate<T> p) {
		// Delegates to the Predicate overload of find, not the T overload. Overload resolution on
		// p's declared type Predicate<T> picks it.
		return find(a, 0, n, p);
	}
	
	/**
	 * Finds the first position in the {@code n} elements of {@code a} between index {@code start} (included) 
	 * and {@code start + n} (excluded) 	 the elements of which verify 
	 * the condition specified by  the predicate.
	 * 
	 * @return the position, relative to {@code start}, of the first element satisfying the condition specified by the predicate, 
	 * or -1 if no element in these {@code n} elements of {@code a} satisfies the condition.
	 * 
	 * @apiNote 
	 * The worst case running time is $ \Theta(n) $, where $ n $ is the parameter of the method. 
	 * The average case running time 
	 * (when there is an element of the array which satisfies the condition)
	 * is $ \Theta(n) $. The best case running time is $ \Theta(1) $.
	 */
	public static <T> int findGeneral(T[] a, int start, int n, Predicate<T> p) {
		assert start >= 0;
		assert start + n <= a.length;
		for (int i = 0; i < n; i++)
			if (p.test(a[start + i]))
				return i;
		return -1;
	}
	
	/**
	 * Finds the maximum element in the the first {@code n} elements of {@code a} according to 
	 * the comparator {@code cmp}.
	 * 
	 * @return the maximum element in the the first {@code n} elements of {@code a}. 
	 * 
	 * @apiNote 
	 * The   running time is $ \Theta(n) $, where $ n $ is the parameter of the method. 
	 */
	public static <T> T max(T[] a, Comparator<? super T> cmp) {
		return max(a, 0, a.length, cmp);
	}
	
	/**
	 * Finds the maximum element in the the first {@code n} elements of {@code a} according to 
	 * the comparator {@code cmp}.
	 * 
	 * @return the maximum element in the the first {@code n} elements of {@code a}. 
	 * 
	 * @apiNote 
	 * The   running time is $ \Theta(n) $, where $ n $ is the parameter of the method. 
	 */
	public static <T> T max(T[] a, int n, Comparator<? super T> cmp) {
		return max(a, 0, n, cmp);
	}
	
	
	/**
	 * Finds the maximum element in the {@code n} elements of {@code a} between
	 * index {@code start} (included) and {@code start + n} (excluded), according to the comparator {@code cmp}.
	 * 
	 * @return the maximum element between {@code a[start] }(included) and {@  a[a.start + n] }(excluded), 
	 * according to the comparator {@code cmp}.
	 *  
	 * @apiNote 
	 * The   running time is $ \Theta(n) $ , where $ n $ is the parameter of the method. 
	 */
	public static <T> T max(T[] a, int start, int n, Comparator<? super T> cmp) {
		assert n >= 1;
		assert start >= 0;
		assert start + n <= a.length;
		// Requires n >= 1. With n == 0, a[start] is read even though the range is empty.
		T result = a[start];
		for (int i = 1; i < n; i++)
			if (cmp.compare(result, a[start + i]) < 0)
				result = a[start + i];
		return result;
	}
	
	
	/**
	 * Finds the index of the first occurrence of the maximum element in the  {@code a} according to 
	 * the comparator {@code cmp}.
	 * 
	 * @return the index of the first occurrence of the maximum element in  {@code a} according to 
	 * the comparator {@code cmp}.
	 * 
	 * @apiNote 
	 * The  running time is $ \Theta(n) $, where $ n $ is the number of elements in {@code a}.  
	 */
	public static <T> int argMax(T[] a, Comparator<? super T> cmp) {
		return argMax(a, 0, a.length, cmp);
	}
	
	/**
	 * Finds the index of the first occurrence of the maximum element in the first {@code n} elements of {@code a} according to 
	 * the comparator {@code cmp}.
	 * 
	 * @return the index of the first occurrence of the maximum element in the first {@code n} elements of {@code a} according to 
	 * the comparator {@code cmp}.
	 * 
	 * @apiNote 
	 * The  running time is $ \Theta(n) $, where $ n $ is the parameter of the method.  
	 */
	public static <T> int argMax(T[] a, int n, Comparator<? super T> cmp) {
		return argMax(a, 0, n, cmp);
	}
	
	/**
	 * Finds the index of the first occurrence of the maximum element in the {@code n} elements of {@code a} 
	 * between index {@code start} (included) and {@code start + n} (excluded), 
	 * according to the comparator {@code cmp}.
	 * 
	 * @return the position, relative to {@code start}, of the first occurrence of the maximum element 
	 * between {@code a[start] }(included) and {@  a[a.start + n] }(excluded), 
	 * according to the comparator {@code cmp}.
	 *  
	 * @apiNote 
	 * The   running time is $ \Theta(n) $ , where $ n $ is the parameter of the method. 
	 */
	public static <T> int argMax(T[] a, int start, int n, Comparator<? super T> cmp) {
		assert n >= 1;
		assert start >= 0;
		assert start + n <= a.length;
		// result is an offset relative to start, not an absolute index, unlike Bag.argMax.
		int result = 0;
		T max = a[start + result];
		for (int i = 1; i < n; i++)
			if (cmp.compare(max, a[start + i]) < 0) {
				result = i;
				 max = a[start + result];
			}
		return result;
	}
	

	/**
	 * Finds the first position in {@code a} that the element at that position verifies  the condition specified 
	 * by the predicate.
	 * 
	 * @return the index in {@code a} of the first element satisfying the condition specified by the predicate {@code p}, 
	 * or -1 if no element in the first {@code n} elements of {@code a} satisfies the condition.
	 * 
	 */
	public static <T> int find(T[] a, Predicate<T> p) {
		return find(a, a.length, p); 
	}
	
	/**
	 * Finds the first position in the first {@code n} elements of {@code a}  that the element at that position verifies  the condition specified by the predicate.
	 * 
	 * @return the index in {@code a} of the first element satisfying the condition specified by the predicate {@code p}, 
	 * or -1 if no element in the first {@code n} elements of {@code a} satisfies the condition.
	 * 
	 */
	public static <T> int find(T[] a, int n, Predicate<T> p) {
		return find(a, 0, n, p); 
	}
	
	/**
	 * Finds the first position between {@code start} (included) and {@code start+ n} (excluded) that the element in {@code a} at that position 
	 * verifies  the condition specified by the predicate.
	 * 
	 * @return the position, relative to {@code start}, of the first element satisfying the condition specified by the predicate {@code p}, 
	 * or -1 if no element in these {@code n} elements of {@code a} satisfies the condition.
	 * 
	 */
	public static <T> int find(T[] a, int start, int n, Predicate<T> p) {
		assert start >= 0;
		assert start + n <= a.length;
		for (int i = 0; i < n; i++)
			if (p.test(a[start + i]))
				return i;
		return -1; 
	}
	
	
	/**
	 * Checks if the element {@code x} is in {@code a} according to the method {@code x.equals(y) }.
	 * 
	 * @apiNote
	 * {@code has(a, x)} returns the same as {@code find(a, x) != -1}
	 */
	public static <T> boolean has(T[] a, T x) {
		if (find(a, x) != -1)
			return true;
		return false;
	}
	
	/**
	 * Checks if the element {@code x} is in {@code a}, between {@code start} (included) and {@code a.length} (excluded), according 
	 * to the method {@code x.equals(y) }.
	 * 
	 * @apiNote
	 * {@code has(a, s, x)} returns the same as {@code find(a, start, a.length - start, x) != -1}
	 */
	public static <T> boolean has(T[] a, int start, T x) {
		// Searches the suffix from start to the end. start == a.length gives an empty range and
		// returns false.
		if (find(a, start, a.length - start, x) != -1)
			return true;
		return false;
	}
	
	/**
	 * Checks if the element {@code x} is in {@code a}, between {@code start} (included) and {@code start + n} (excluded), according 
	 * to the method {@code x.equals(y) }.
	 * 
	 * @apiNote
	 * {@code has(a, s, n,  x)} returns the same as {@code find(a, start, n, x) != -1}
	 */
	public static <T> boolean has(T[] a, int start, int n, T x) {
		if (find(a, start, n, x) != -1)
			return true;
		return false;
	}
	
	/**
	 * Checks if there is an elements in {@code a} the element x verify the condition specified by the predicate.
	 * 
	 * @apiNote
	 * {@code has(a, p)} returns the same as {@code find(a, p) != -1}.
	 */
	public static <T> boolean has(T[] a, Predicate<T> p) {
		if (find(a, p) != -1)
			return true;
		return false;
	}
	
	/**
	 * Checks if there is an element in {@code a} between {@code start} (included) and {@code a.length} (excluded)
	 * the element of which verifies the condition specified by the predicate {@code p}.
	 * 
	 * @apiNote
	 * {@code has(a, s,  p)} returns the same as {@code find(a, start, a.length - start, p) != -1}
	 */
	public static <T> boolean has(T[] a, int start, Predicate<T> p) {
		if (find(a, start, a.length - start, p) != -1)
			return true;
		return false;
	}
	
	/**
	 * Checks if there is an element in {@code a} between {@code start} (included) and {@code start + n} (excluded)
	 * the element of which verifies the condition specified by the predicate {@code p}.
	 * 
	 * @apiNote
	 * {@code has(a, s, n,  p)} returns the same as {@code find(a, start, n, p) != -1}.
	 */
	public static <T> boolean has(T[] a, int start, int n, Predicate<T> p) {
		if (find(a, start, n, p) != -1)
			return true;
		return false;
	}

	/**
	 * Checks if the element {@code x} is not contained in {@code a}.
	 */
	public static <T> boolean hasnt(T[] a, T x) {
		if (find(a, x) == -1)
			return true;
		return false;
	}

	/**
	 * Checks if the element {@code x} is not contained in the first {@code n} elements of {@code a}.
	 */
	public static <T> boolean hasnt(T[] a, int n, T x) {
		if (find(a, n, x) == -1)
			return true;
		return false;
	}
	
	/**
	 * Checks if the element {@code x} is not contained between {@code start} (included) and {@code start + n} (excluded) of {@code a}.
	 */
	public static <T> boolean hasnt(T[] a, int start, int n, T x) {
		if (find(a, start, n, x) == -1)
			return true;
		return false;
	}
	
	/**
	 * Checks if there is no element in {@code a} the element x verify the condition specified by the predicate {@code p}.
	 */
	public static <T> boolean hasnt(T[] a, Predicate<T> p) {
		if (find(a, p) == -1)
			return true;
		return false;
	}

	/**
	 * Checks if there is no element in the first {@code n} elements of {@code a} verifying the condition specified by the 
	 * predicate {@code p}.
	 */
	public static <T> boolean hasnt(T[] a, int n, Predicate<T> p) {
		if (find(a, n, p) == -1)
			return true;
		return false;
	}
	
	/**
	 * Checks if there is no element in {@code a} between {@code start} (included) and {@code start + n} (excluded),
	 * that verifies the condition speficied by {@code p}.
	 */
	public static <T> boolean hasnt(T[] a, int start, int n, Predicate<T> p) {
		if (find(a, start, n, p) == -1)
			return true;
		return false;
	}

	/**
	 * Visits each element of the array {@code a} and applies to it the function {@code f}.
	 * Returns an array of the same size of {@code a} with the elements after applying the 
	 * function {@code f} to them.
	 * 
	 * @apiNote {@code map(a,f)} applies the unary operator {@code f} to each element of {@code a}, returning an array with the same number of elements. It does the same as the {@code Stream<T>} method {@code map}.
	 */
	public static <T> T[] map(T[] a, UnaryOperator<T> f) {
		return map(a, 0, a.length, f);
	}

	/**
	 * Visits each element of the first {@code n} elements of the array {@code a} and applies to it the function {@code f}.
	 * Returns an array of size {@code n} with the elements after applying the 
	 * function {@code f} to them.
	 * 
	 * @apiNote {@code map(a, n,f)} 
	 * applies the unary operator {@code f} to each element of the first {@code n} elements of {@code a}, 
	 * returning an array with the capacity {@code n}. 
	 */
	public static <T> T[] map(T[] a, int n, UnaryOperator<T> f) {
		return map(a, 0, n, f);
	}
	
	/**
	 * Visits each element of {@code a} between index {@code start} (included) and {@code start + n} (excluded)
	 * and applies to it the function {@code f}.
	 * Returns an array of size {@code n} with the elements after applying the 
	 * function {@code f} to them.
	 */
	public static <T> T[] map(T[] a, int start, int n, UnaryOperator<T> f) {
		assert start >= 0;
		assert start + n <= a.length;
		// The result is allocated with a's runtime component type, so f must return values
		// storable in it.
		Object[] result = newArrayLike(a, n);
		for (int i = 0; i < n; i++)
			result[i] = f.apply(a[start + i]);
		return (T[])result;
	}
		
	/**
	 * Visits each element of the array {@code a} applying to each element the method {@code action}.
	 * 
	 * @apiNote 
	 * {@code visit(a, action)} applies the consumer {@code action} to each element of {@code a}
	 */
	public static <T> void visit(T[] a, Consumer<T> action) {
		for (int i = 0; i < a.length; i++)
			action.accept(a[i]);
	}
	
	/**
	 * Visits each element of the first {@code n} elements of the array {@code a} applying to each element the method {@code action}.
	 * 
	 * @apiNote 
	 * {@code visit(a, n, action)} applies the consumer {@code action} to each element of the array 
	 * {@code a}  of index between 0 (included) and {@code n} (excluded)
	 */
	public static <T> void visit(T[] a, int n, Consumer<T> action) {
		visit(a, 0, n, action);
	}

	/**
	 * Visits each element of the array {@code a} between {@code start} (included)  
	 * applying to each element the method {@code action}.
	 * 
	 * @apiNote 
	 * {@code visit(a, n, action)} applies the consumer {@code action} to each element of the array 
	 * {@code a}  of index between [{@code start},{@code start + n}[
	 */
	public static <T> void visit(T[] a, int start, int n, Consumer<T> action) {
		assert start >= 0;
		assert start + n <= a.length;
		for (int i = 0; i < n; i++)
			action.accept(a[start + i]);
	}
	
	
	/**
	 * Gives a {@code String} with a representation of all the elements of {@code a},
	 * separating each element by a space.
	 */
	public static <T> String mkString(T[] a) {
		return mkString(a, " ");
	}
	
	/**
	 * Gives a {@code String} with a representation of all the elements of {@code a},
	 * separating each element by a given {@code separator}.
	 */
	public static <T> String mkString(T[] a, String separator) {
		return mkString(a, 0, a.length, separator);
	}
	
	
	/**
	 * Gives a {@code String} with a representation of the first {@code n} elements of {@code a},
	 * separating each element by a given {@code separator}.
	 */
	public static <T> String mkString(T[] a, int n, String separator) {
		return mkString(a, 0, n, separator);
	}
	
	/**
	 * Gives a {@code String} with a representation of {@code a} between index {@code start} (included) and 
	 * {@code start + n} (exluded), separating each element by a given {@code separator}.
	 */
	public static <T> String mkString(T[] a, int start, int n, String separator) {
		assert start >= 0;
		assert start + n <= a.length;
		StringBuilder result = new StringBuilder();
		if (n > 0) {
			// The first element is appended without a separator so separators appear only between
			// elements. A null element prints "null".
			result.append(a[start]);
			for (int i = 1; i < n; i++) {
				result.append(separator);
				result.append(a[start + i]);
			}
		}
		return result.toString();
	}
	
	/**
	 * Gives a {@code String} which starts with a given string {@code before}, ends with a given
	 * string {@code after} and has a representation of all the elements of {@code a}, separating 
	 * each element with a given {@code separator}.
	 */
	public static <T> String mkString(T[] a, String before, String separator, String after) {
		// String.valueOf turns a null before into the text "null" rather than throwing.
		StringBuilder result = new StringBuilder(String.valueOf(before));
		result.append(mkString(a, separator));
		result.append(after);
		return result.toString();
	}
	
	
	/**
	 * Returns a slice of an array {@code a}, starting at a gven index {@code start} and
	 * with length {@code n}.
	 * 
	 * @param start index where the slice must start
	 * @param n length of the slice
	 * @return an array wich contains {@code n} elements of {@code a}, starting at position {@code start}.
	 *
	 *
	 * @apiName slice
	 * 
	 * @apiNote {@code slice(a, start, n)} gives a new array 
	 * with {@code n} elements of {@code a}, starting at position {@code start}
	 *
	 * Equivalent to {@code copyOf(a,start, n)}
	 * 
	 * @see #copyOf(T[], int, int)
	 */
	public static <T> T[] slice(T[] a, int start, int n) {
		assert start >= 0;
		assert start + n <= a.length;
		Object[] result = newArrayLike(a, n);
		for (int i = 0; i < n; i++)
			result[i] = a[start + i];
		return (T[])result;
	}
	
	
	
	/* COPY */
	
	/**
	 * Copies the elements of one array to another array. The method assumes that the array {@code b} has the
	 * capacity to contain all the elements of {@code a}. The elements are copied to {@code b}
	 * starting on the position 0.
	 */
	public static <T> void copyFrom(T[] a, T[] b) {
		// Assertions are disabled by default, so an undersized b is normally reported by
		// System.arraycopy as IndexOutOfBoundsException.
		assert a.length <= b.length;
		System.arraycopy(a, 0, b, 0, a.length);
	}
	
	/**
	 * Copies the first {@code n} elements of {@code a} to another array, {@code b}.
	 * The method assumes that the array {@code b} has the
	 * capacity to contain the elements of {@code a}. The elements are copied to {@code b}
	 * starting on the position 0.
	 */
	public static <T> void copyFrom(T[] a, int n, T[] b) {
		assert n <= b.length;
		System.arraycopy(a, 0, b, 0, n);
	}
	
	/**
	* Copies {@code n} elements of {@code a}, starting at a particular index {@code start} ,
	* to another array, {@code b}.
	 * The method assumes that the array {@code b} has the
	 * capacity to contain the elements of {@code a}. The elements are copied to {@code b}
	 * starting on the position 0.
	 */
	public static <T> void copyFrom(T[] a, int start, int n, T[] b) {
		assert n <= b.length;
		System.arraycopy(a, start, b, 0, n);
	}
	
	/**
	 * Copies the elements of one array to another array starting from a
	 * particular position. The method assumes that the array {@code b} 
	 * has capacity to contain the elements of {@code a}.
	 */
	public static <T> void copyFrom(T[] a, T[] b, int dest) {
		// Requires dest + a.length <= b.length.
		assert a.length <= b.length - dest;
		System.arraycopy(a, 0, b, dest, a.length);
	}
	
	
	/**
	 * Copies the elements of one array to another array starting from a
	 * particular position. The method assumes that the array {@code b} 
	 * has capacity to contain the elements of {@code a}.
	 */
	public static <T> void copyFrom(T[] a, int n, T[] b, int dest) {
		assert n <= b.length - dest;
		System.arraycopy(a, 0, b, dest, n);
	}
	
	
	
	/**
	 * Copies the elements of one array to another array starting from a
	 * particular position. The method assumes that the array {@code b} 
	 * has capacity to contain the elements of {@code a}.
	 */
	public static <T> void copyFrom(T[] a, int start, int n, T[] b, int dest) {
		assert n <= b.length - dest;
		System.arraycopy(a, start, b, dest, n);
	}
	
	/**
	 * Makes and returns a copy of the elements of {@code a} between
	 * {@code start} (included) and {@code start + n} (excluded).
	 * 
	 * @apiNote The elements are copied in the order that they occur in {@code a}.
	 */
	public static <T> T[] copyOf(T[] a, int start, int n) {
		assert start >= 0;
		assert start + n <= a.length;
		Object[] result = newArrayLike(a, n);
		System.arraycopy(a, start, result, 0, n);
		return (T[])result;
	}

	/**
	 * Makes and returns a copy of {@code a}.
	 * 
	 * @apiNote The elements 	of {@code a} are copied in the order that they occur in {@code a}.
	 */
	public static <T> T[] copyOf(T[] a) {
		return copyOf(a, 0, a.length);
	}
	
	/**
	 * Makes and returns a copy of the first {@code n} number of elements of {@code a}.
	 * 
	 * @apiNote The elements are copied in the order that they occur in {@code a}.
	 */
	public static <T> T[] copyOf(T[] a, int n) {
		return copyOf(a, 0, n);
	}
	
	
	/**
	 * Returns a new array with the elements of {@code a} in reverse order.
	 * 
	 * @apiNote  The first element of {@code a} becomes the last element of the
	 * result. The order is reversed.
	 */
	public static <T> T[] inverse(T[] a) {
		int n=0;
		Object[] result = newArrayLike(a, a.length);
		// n walks forward while i walks back. For example, for {1,2,3}, result[0] = 3 and
		// result[2] = 1.
		for (int i = a.length-1; i>=0; i--)
			result[n++]=a[i];
		return (T[]) result;
	}
	
	/**
	 * Concatenates two arrays, returning a new array which contains all the elements
	 * of the array {@code a} followed be all the elements of array {@code b}.
	 */
	public static <T> T[] concatenate(T[] a, T[] b) {
		int n = 0;
		// The component type comes from a alone, so elements of b must also fit a's runtime
		// component type.
		Object[] result = newArrayLike(a, a.length + b.length);
		for (int i = 0; i < a.length; i++)
			result[n++] = a[i];
		for (int i = 0; i < b.length; i++)
			result[n++] = b[i];
		return (T[])result;
	}
	
	/**
	 * Concatenates an array of arrays {@code a} in to one array.
	 */
	public static <T> T[] concatenate( T[][] a) {
		
		int z =0;
		// First pass sums the lengths so the result can be sized exactly. Every inner array must
		// be non-null.
		for (int i = 0 ; i< a.length; i++) {
			z = z+ a[i].length;
		}
		// Like the other concatenate overloads, the result takes the runtime element type of a.
		Object[] result = (Object[])Array.newInstance(a.getClass().getComponentType().getComponentType(), z);
		int n=0;
		for(int i=0; i<a.length; i++) {
			int j=0;
			while(j<a[i].length) {
				result[n++] = a[i][j];
				j++;
			}
		}
		return (T[]) result;
	}

	/**
	 * Concatenates three arrays, returning a new array which contains all the elements
	 * of the array {@code a} followed be all the elements of array {@code b} and all elements of the array {@code c}.
	 */
	public static <T> T[] concatenate(T[] a, T[] b, T[] c) {
		// As in the two-array version, elements of b and c are stored in an array typed after a.
		Object[] result = newArrayLike(a, a.length + b.length + c.length);
		int n = 0;
		for (int i = 0; i < a.length; i++)
			result[n++] = a[i];
		for (int i = 0; i < b.length; i++)
			result[n++] = b[i];
		for (int i = 0; i < c.length; i++)
			result[n++] = c[i];

		return (T[])result;
	}
	
	/**
	 * Computes the number of consecutive elements of the array {@code a}, beginning in  
	 * position 0, which satisfy some property. 
	 * 
	 * @return the number {@code n} of consecutive initial elements of {@code a} before we find an element which does not satisfy the condition specified by the predicate {@code p}.
	 * 
	 */
	public static <T> int countWhile(T[] a, Predicate<T> p) {
		int result=0;
		// The length test comes first so p is never called past the end of the array. An array
		// where every element passes yields a.length.
		while (result < a.length && p.test(a[result]))
			result++;
		return result;
	}
	
	
	/**
	 * Creates a new array by taking at most {@code n} elements from the start of {@code a}.
	 * If {@code n} is greater than the number of elements in {@code a}, then all the elements
	 * of {@code a} are taken.
	 * @return an array with at most {@code n} elements from the start of {@code a}
	 * @apiNote If {@code n} is greater than the size of the array, a copy of the array is returned
	 */
	public static <T> T[] take(T[] a, int n) {
		assert n >= 0;
		// Clamping n lets callers ask for more than a holds and receive a full copy. For example,
		// take of a three-element array with n = 5 returns all 3.
		if (n > a.length) n = a.length;
		Object[] result = newArrayLike(a, n);
		System.arraycopy(a, 0, result, 0, n);
		return (T[]) result;
	}
	

	/**
	 * Creates a new array by taking consecutive elements of {@code a} until an element
	 * does not verify the  condition specified by the predicate.
	 * 
	 * @return an array with elements taken consecutively from the element {@code a[0]}, until an element 
	 * does not verify the condition speficied by the predicate. 
	 * 
	 * @apiNote {@code takeWhile(a, p)} returns the same as {@code Arrays.take(a, Arrays.countWhile(a, p))}
	 */
	public static <T> T[] takeWhile(T[] a, Predicate<T> p) {
		// countWhile never exceeds a.length, so take receives an in-range count.
		return take(a, countWhile(a, p));
	}
	
	

	/**
	 * Creates a new array by removing at most {@code n} first elements from the array {@code a}.
	 * If {@code  n} is greater than the number of elements in {@code a}, then all the elements
	 * of {@code a} are removed.
	 * @return an array with at most {@code n} elements from the array {@code a}
	 * @apiNote If {@code n} is greater than the size of the array, an array of length 0 is returned
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] drop(T[] a, int n) {
		assert n >= 0;
		// n is clamped so that a.length - n never goes negative. For a three-element array with n
		// = 5 this gives a length-0 result.
		if (n > a.length) n = a.length;
		Object[] result = newArrayLike(a, a.length - n);
		System.arraycopy(a, n, result, 0, a.length-n);
		return (T[])result;
	}
	
	/**
	 * Creates a new array by removing consecutive elements from the start of the array {@code a},
	 * until some given individual does not satisfy some property.
	 * 
	 * @return an array regarding all the elements of {@code a} removing consecutive elements from the start of the array {@code a}, until some element of the array does not verify a property.
	 * 
	 */
	public static <T> T[] dropWhile(T[] a, Predicate<T> p) {
		return drop(a, countWhile(a, p));
	}

	
	/**
	 * Creates a new array of the same class as {@code a} and with length {@code n}.
	 * 
	 * @apiNote  {@code newArrayLike (a, n)} 
	 * creates an array of the type T with n positions but does not 
	 * correspond to the cloning method, since this creates elements as elements when making 
	 * a clone. def: Consider for example the use of a {@code List<T>}: Suppose that {@code a} 
	 * is an array of {@code String}s: Then returning {@code Array.newInstance(a.getClass(), n)} 
	 * will null the array positions, but if you have an array of lists, according {@code List<String>} 
	 * then {@code Array.newInstance (a.getClass (), n)} gives {@code List[]}, which should only gives {@code List<String>[]}
	 * 
	 * @return creates an array with {@code n} positions
	 * 
	 * @See {@link #newArrayOf(Class, int)}
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] newArrayLike(T[] a, int n) {
		// The new array takes the runtime component type of a, not the static T. So storing a
		// value that is a T but not of that runtime type throws ArrayStoreException.
		Object[] result = (Object[])Array.newInstance(a.getClass().getComponentType(), n);
		return (T[])result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T[] newArrayWith(T a, int n) {
		// Uses the class of the element itself, so a must not be null. The array's component type
		// is that exact runtime class, which may be narrower than T.
		Object[] result = (Object[])Array.newInstance(a.getClass(), n);
		return (T[])result;
	}
	
	/**
	 * A method that give an array of either T or a subtype. If you have to build an array
	 * of {@code List<T>} or {@code Pair<K, V>} this method will create an 
	 * {@code Pair<K, V>[]}, which is what we mean by {@code T []}
	 * rather than an array of only {@code List}s or {@code Pair}s
	 * 
	 * @param c class of the type of object
	 * @param n length of the array
	 * @return an instance of an array with length {@code n} of type T
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] newArrayOf(Class<T> c, int n) {
		// Casting to Object[] fails with ClassCastException when c is a primitive class such as
		// int.class, because newInstance then returns an int[].
		Object[] result = (Object[])Array.newInstance(c, n);
		return (T[])result;
	}
	
	
	/* QUICKSORT */
	
	/**
	 * Sorts an array using Quicksort according to a given comparator.
	 */
	public static <T> void quicksort(T[] a, Comparator<? super T> comp) {
		// Sorts a in place; the order among equal elements depends on Quicksort.
		new Quicksort<>(comp).sort(a);
	}
	
	/**
	 * Sorts an array using Quicksort according to a given comparator.
	 * Only the first {@code n} elements of the array are sorted.
	 */
	public static <T> void quicksort(T[] a, int n, Comparator<? super T> comp) {
		assert n <= a.length;
		new Quicksort<>(comp).sort(a, n);
	}
	
	/**
	 * Sorts an array using Quicksort according to a given comparator.
	 * Only the {@code n} elements between index {@code start} (included)the and {@code start + n} (excluded) are sorted.
	 */
	public static <T> void quicksort(T[] a, int start, int n, Comparator<? super T> comp) {
		assert start >= 0;
		assert start + n <= a.length;
		new Quicksort<>(comp).sort(a, start, n);
	}
	
	/**
	 * Shuffles an array into a random order. All permutations are equiprobable.
	 */
	public static <U> void shuffle(U[] a) {
		// Shuffles the whole array in place.
		shuffle(a, 0, a.length);
	}
	
	/**
	 * Shuffles the {@code n} first elements of the array {@code a} into a random order. All permutations are equiprobable.
	 */
	public static <U> void shuffle(U[] a, int n) {
		shuffle(a, 0, n);
	}
	
	
	/**
	 * Shuffles the {@code n} elements of the array {@code a} between {@code start} (included) and {@code start + n} (excluded) into a random order. All permutations are equiprobable.
	 */
	public static <U> void shuffle(U[] a, int start, int n) {
		
		assert start >= 0;
		assert start + n <= a.length;
		// With n of 0 or 1 the loop leaves the range untouched. The last pass always has r == i,
		// so it swaps an element with itself.
		for ( int i = 0; i< n; i++) {
			// Fisher-Yates step: r is drawn uniformly from [i, n), so each slot i is filled from
			// the elements not yet placed and all n! orders are equally likely. Drawing from [0,
			// n) instead would bias the result.
			int r = i + StdRandom.uniform(n - i);
			U m = a[start+i];
			a[start+i] = a[start+r];
			a[start+r] = m;
		}
	}
}

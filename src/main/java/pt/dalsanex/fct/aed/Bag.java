/*
 * Keeps a growable collection in a backing array whose slots 0 to size-1 hold the elements and
 * whose later slots are spare capacity. add grows the array by doubling when it is full. Most
 * queries take a start index and a count n, and their shorter overloads fill these with 0 and
 * size, or with start and size - start. Sorting, searching, folding and conversion all work
 * directly on the backing array, with Quicksort, Sort and Arrays doing the array-level work.
 */
package pt.dalsanex.fct.aed;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Iterator;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class Bag<T> implements Iterable<T> {

	/**
	 * The runtime type of this array is Object[] whatever T is, because every constructor builds
	 * it as new Object[] or as a clone of one.
	 */
	private T[] items;
	private int size;
	
	public Bag(){
		items = (T[])new Object[1];
		size=0;
	}

	/**
	 * Cloning copies the backing array, spare capacity included, so the two bags grow
	 * independently while sharing the element objects.
	 */
	public Bag(Bag<T> other) {
		items = other.items.clone();
		size = other.size;
	}
	
	/**
	 * Requires capacity >= size, otherwise System.arraycopy throws IndexOutOfBoundsException.
	 */
	private void resize(int capacity) {
	Object[] temp = new Object[capacity]; 	
	System.arraycopy(items,0,temp,0,size);  	
	items = (T[])temp; 
	}
    
	public void add(T x) {
	if (size == items.length) {
	// Doubling keeps add at amortized constant time. Capacities run 1, 2, 4, 8 and so on; a bag
	// of capacity 0 grows to 1 first.
	resize(Math.max(1, 2*items.length)); 
	}	
	items[size++] = x;
	}
	
    public boolean isEmpty() {
		if (size ==0)
		return true;
		return false;
	}
	
	public int size() {
		return size;
	}

	/**
	 * Reads items and size of the enclosing bag on each call, so elements added during iteration
	 * are also visited; remove is not supported.
	 */
	private class BagIterator implements Iterator<T> {
		private int i = 0;

		public boolean hasNext() {
		if (i < size)
		return true;
		return false;
		}

		public T next() {
		assert hasNext();
		return items[i++];
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}        

	public  Iterator<T> iterator() {
		return new BagIterator();
	}

	public  int capacity() {
		return items.length;
	}

	public void visit(Consumer<T> action) {
        for (int i = 0; i< size; i++) 
            action.accept(items[i]);
    }
	
	public String mkString() {
		return mkString(" ");
	}

	/**
	 * The first element is converted with toString, so it must not be null; later elements go
	 * through append, which prints a null as "null".
	 */
	public String mkString(String separator) {
		StringBuilder result = new StringBuilder();
		if (size > 0) {
			result.append(items[0].toString());
			for (int i = 1; i < size; i++) {
				result.append(separator);
				result.append(items[i]);
			}
		}
		return result.toString();
	}

	public String mkString(String before, String separator, String after) {
		return new StringBuilder(String.valueOf(before)).append(mkString(separator)).append(after).toString();
	}

	/**
	 * Builds an array of class k and copies the elements into it; an element that is not an
	 * instance of k makes the store throw ArrayStoreException.
	 */
	public <U> U[] toArray(Class<U> k) {
		Object[] result = (Object[])Array.newInstance(k, size());
		for(int i = 0; i<size; i++){
			result[i] = items[i];
		}
		return (U[])result;

	}

	 /**
	  * Starts with exactly n empty slots; n of 0 is allowed because add then grows the capacity to
	  * 1.
	  */
	 public Bag(int n) {
		items = (T[]) new Object [n];
		size = 0;
	}

	public Bag(T[] a) {
		this(a, a.length);
	}

	/**
	 * Requires n <= a.length. The copy gets capacity exactly n, so the first later add doubles it.
	 */
	public Bag(T[] a, int n) {
		items = (T[]) new Object[n];
		System.arraycopy(a, 0, items, 0, n);
		size = n;
	}

	public Bag(Iterator<T> it){
		this();

		while (it.hasNext()) 
			this.add(it.next());

	}

	public Bag(Iterable<T> x){
		this(x.iterator());
	}

	public Bag(Bag<T> other, int start){
		this(other, start, other.size - start);
	}

	/**
	 * Here size is the parameter, the number of elements to copy, while other.size is the other
	 * bag's count; slots start to start+size-1 are added in order.
	 */
	public Bag(Bag<T> other, int start, int size){
		this();
		assert start + size <= other.size;
		for(int i = 0; i<size; i++) 
			this.add(other.items[start + i]);
	}

	
	public void addArray(T[] a){
		for (T x : a)
			this.add(x);
	}

	public void add(Bag<T> other){
		for(T x : other)
			this.add(x);
	}

	public T get(int x){
		assert x >= 0;
		assert x < size;
		return items[x];
	}

	/**
	 * Indexes cyclically: with size 5, at(7) gives items[2] and at(-1) gives items[4], because
	 * Java's % keeps the sign of the dividend (-1 % 5 is -1, then +5 gives 4).
	 */
	public T at(int x){
		assert size > 0;
		x = x % size;
		if(x < 0) 
			x += size;
		return items[x];
	}

	/**
	 * Only the first size slots are sorted, so the comparator never sees the spare null slots.
	 */
	public void sort(Comparator<? super T> cmp){
		new Quicksort<>(cmp).sort(items, 0, size);
	}

	public void sort(Sort<? super T> s){
		s.sort(items, size);
	}

	public int count(Predicate<T> p){
		return count(p,0,size);
	}

	public int count(Predicate<T> p,int start){
		return count(p, start, size - start);
	}

	public int count(Predicate<T> p, int start, int n){
		assert start + n <= size;
		int result = 0;
		for(int i = 0; i<n; i++){
			if (p.test(items[start + i]))
				result++;
		}
		return result;
	}

	public int find(Predicate<T> p) {
		return find(p, 0, size);
	}

	public int find(Predicate<T> p, int start) {
		return find(p, start, size - start);
	}

	/**
	 * Unlike Arrays.find, the result is an absolute index into the bag, not a position relative to
	 * start.
	 */
	public int find(Predicate<T> p, int start, int n){
		assert start + n <= size;
		for (int i = 0; i<n; i++) {
			if (p.test(items[start + i])) 
				return start + i;
		}
		return -1;
	}

	public Bag<T> filter(Predicate<T> p){
		return  filter(p, 0, size);
	}

	public Bag<T> filter(Predicate<T> p, int start){
		return  filter(p, start, size - start);
	}

	public Bag<T> filter(Predicate<T> p, int start, int n){
		assert start + n <= size;
		Bag<T> result = new Bag<T>();
		for(int i = 0; i<n; i++)
			if(p.test(items[start + i])) 
				result.add(items[start + i]);
		return result;
	}

	public Bag<T> map(UnaryOperator<T> f){
		return map(f, 0, size);
	}

	public Bag<T> map(UnaryOperator<T> f, int start){
		return map(f, start, size-start);
	}

	public Bag<T> map(UnaryOperator<T> f, int start, int n){
		Bag<T> result = new Bag<T>();
		for(int i = 0; i<n; i++)
			result.add(f.apply(items[start + i]));
		return result;
	}

	public <R> Bag<R> map(Function<T, R> f){
		return map(f, 0, size);
	}

	public <R> Bag<R> map(Function<T, R> f, int start){
		return map(f, start, size - start);
	}

	public <R> Bag<R> map(Function<T, R> f, int start, int n){
		Bag<R> result = new Bag<R>();
		for (int i = 0; i<n; i++)
			result.add(f.apply(items[start + i]));
		return result;
	}

	/**
	 * Folds from the left: for elements a, b, c the result is f(f(f(zero, a), b), c); an empty bag
	 * returns zero.
	 */
	public T fold(BinaryOperator<T> f, T zero){
		T result = zero;
		for (int i = 0; i< size; i++)
			result = f.apply(result, items[i]);
		return result;
	}

	public <R> R fold(BiFunction<R, T, R> f, R zero){
		R result = zero;
		for (int i = 0; i< size; i++)
			result = f.apply(result, items[i]);
		return result;
	}

	public T fold(BinaryOperator<T> f, T zero, int start){
		return fold(f, zero, start, size - start);
	}

	public <R> R fold(BiFunction<R, T, R> f, R zero, int start){
		return fold(f, zero, start, size - start);
	}

	public T fold(BinaryOperator<T> f, T zero, int start, int n){
		T result = zero;
		for (int i = 0; i<n; i++)
			result = f.apply(result, items[start + i]);
		return result;
	}

	public <R> R fold(BiFunction<R, T, R> f, R zero, int start, int n){
		R result = zero;
		for (int i = 0; i<n; i++)
			result = f.apply(result, items[start + i]);
		return result;
	}

	public T max(Comparator<T> cmp){
		return max(cmp, 0, size);
	}

	public T max(Comparator<T> cmp, int start){
		return max(cmp, start, size - start);
	}	

	public T max(Comparator<T> cmp, int start, int n){
		assert size > 0;
		assert start + n <= size();
		T result = items[start];
		for (int i = 1; i < n; i++){
			if (cmp.compare(result, items[start + i]) < 0)
				result = items[start + i];
		}
		return result;
	}

	public int argMax(Comparator<T> cmp){
		return argMax(cmp, 0, size);
	}

	public int argMax(Comparator<T> cmp, int start){
		return argMax(cmp, start,size - start);
	}

	/**
	 * The strict < keeps the first of several equal maxima, and the result is an absolute index
	 * into the bag.
	 */
	public int argMax(Comparator<T> cmp, int start, int n){
		assert size > 0;
		assert start + n <= size();
		int result = start;
		T max = items[result];
		for (int i = 1; i < n; i++) {
			if (cmp.compare(max, items[start + i]) < 0) {
				result = start + i;
				max = items[result];
			}
		}
		return result;
	}

	/**
	 * Adds n references to the same x; an n of zero or less adds nothing.
	 */
	public void add(T x, int n) {
		for(int i = 0; i<n; i++)
			add(x);
	}

	/**
	 * The array's element type is the runtime class of the first element, so a later element that
	 * is not an instance of that class makes the copy throw ArrayStoreException; an empty bag is
	 * rejected by the assert.
	 */
	public T[] toArray() {
		assert !isEmpty();
		Object[] result = (Object[])Array.newInstance(items[0].getClass(), size);
		Arrays.copyFrom(items, this.size, result);

		return (T[])result;
	}

	public int countWhile(Predicate<T> p) {
		return countWhile(p,0,size);
	}

	public int countWhile(Predicate<T> p, int start) {
		return countWhile(p, start, size - start);
	}

	/**
	 * Counts the leading elements from start that satisfy p, stopping at the first failure or
	 * after n elements.
	 */
	public int countWhile(Predicate<T> p, int start, int n) {
		int result=0;
		while (result < n && p.test(items[start + result]))
			result++;
		return result;
	}

	private String mkString1(String separator){
		String result = "";
		if (size > 0) {
			result = items[0].toString();
			for (int i = 1; i<size; i++)
			result = result + separator + items[i];
		return result;
		}
		return result;
	
	}

	private String mkString2(String separator){
		BiFunction<String, T, String> f = (x, y) -> x + separator + y.toString();
		String result = "";
		if (size > 0) 
			result = fold(f, items[0].toString(), 1, size - 1);
		return result;
	}

	public int countWhile(BiPredicate<T,T> p) {
		return countWhile(p, 0, size);
	}

	public int countWhile(BiPredicate<T,T> p, int start) {
		return countWhile(p, start, size - start);
	}

	public int countWhile(BiPredicate<T,T> p, int start, int n) {
		
		// Starts at 1 because the first element always opens a run; an empty range has none. p is
		// tested on each adjacent pair.
		int result = n > 0 ? 1 : 0;
		while (result < n && p.test(items[start + result - 1], items[start + result]))
			result++;
		return result;
	}
	
	public Bag<Integer> runs(BiPredicate<T,T> p) {
		return runs(p, 0 , size);
	}

	public Bag<Integer> runs(BiPredicate<T,T> p, int start) {
		return runs(p, start, size - start);
	}

	/**
	 * Splits the range into maximal runs in which p holds for each adjacent pair and records each
	 * run's length, so the lengths add up to n. countWhile returns at least 1 on a non-empty
	 * range, so i always advances. Example: 1 2 3 2 5 with p = x < y gives runs 3 and 2.
	 */
	public Bag<Integer> runs(BiPredicate<T,T> p, int start, int n) {
		Bag<Integer> result = new Bag<Integer>();
		for (int i = 0; i < n;){ 
			int z = countWhile(p, start + i, n - i);
			result.add(z);
			i += z;
		}
		return result;
	}

	/**
	 * Counts how often each value occurs: the array has length max+1 and result[v] is the count of
	 * v, so values must be non-negative and the bag non-empty. Example: a bag 3 2 3 gives length 4
	 * and contents 0, 0, 1, 2.
	 */
	public static int[] tally(Bag<Integer> a) {
		int [] result = new int[a.max((x,y)->x-y)+1];
		for( int x : a) 
			result[x]++;
		return result;
	}

	public static Bag<Integer> fromArray(int[] a) {
		return fromArray(a, 0, a.length);
	}

	public static Bag<Integer> fromArray(int[] a, int n) {
		return fromArray(a, 0, n);
	}

	/**
	 * Boxes a[start] to a[start+n-1] into a new bag, keeping their order.
	 */
	public static Bag<Integer> fromArray(int[] a, int start, int n){

		assert start + n <= a.length;
		Bag<Integer> result = new Bag<>();

		for (int i = 0; i < n; i++){
			result.add(a[start + i]);	
		}
		return result;
	}

}

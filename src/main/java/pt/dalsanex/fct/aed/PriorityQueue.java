package pt.dalsanex.fct.aed;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Iterator;
import java.util.function.Consumer;

/** Binary heap priority queues
 *  
 *  Max oriented queue that removes and returns the largest element first.
 *
 */
public class PriorityQueue<T> implements Iterable<T> {
    
    /** Comparator to define the linear order between items */
    private final Comparator<T> cmp;
    
    /** Items of the queue
     * 
     *  The actual queue is only defined by the range items[0, size[
     */
    private T[] items;
    
    /** Number of items in the queue */
    private int size;
    
    
    /**
     * Starts with capacity 1; insert doubles it, so capacities run 1, 2, 4, 8 as items arrive.
     */
    @SuppressWarnings("unchecked")
    public PriorityQueue(Comparator<T> cmp) {
        this.cmp = cmp;
        items = (T[]) new Object[1];
        size = 0;
        assert invariant();
    }
    
    /** Is subtree with root at index i a valid heap? 
     * 
     *  Requires 0 < i (the root has no parent to compare with)
     */
    private boolean invariantAt(int i) {
        // Index 0 is the root and has no parent; invariant() checks its two subtrees starting at
        // indices 1 and 2.
        assert 0<i;
        boolean result = true;

        if (i < size()) {
            // Children of i sit at 2i+1 and 2i+2; indices at or past size end the recursion, so
            // empty and one-item heaps pass.
            result = cmp.compare(items[i],items[(i-1)/2])<=0
              && invariantAt(2 *(i+1) -1)
              && invariantAt(2*(i+1));
        }

        return result ;
    }

    /** Is the queue a valid binary heap? */
    private boolean invariant() {
        if(invariantAt(1) && invariantAt(2)){
            return true;
        }else return false;

    }

    /** Resize the items array
     * @param n the new size
     */
    @SuppressWarnings("unchecked")
    private void resize(int n) {
        // Only items[0, size[ are copied, so n must be at least size(); slots past size stay null.
        Object[] temp = new Object[n];
        for (int i = 0; i< size();i++){
            temp[i] = items[i];
        }
        items = (T[]) temp;
    }

    /** Is x smaller than y? */
    private boolean less(T x, T y) {
        if(cmp.compare(x,y)<0) return true;
        else return false;
    }
  
    /** Exchange the elements of array a, at positions x and y */
    public void exchange (T[] a, int x, int y) {
        T m = a[x];
        a[x]= a[y];
        a[y] = m;
    }

    /** Offset, relative to <code>start</code>, of the largest element in array <code>a</code>, in the 
     *  range <code>&#91;start..start+n[</code>
     * @param a
     * @param start
     * @param n
     * @return offset of the largest element in [start,start+n[, or -1 if n is not positive
     */
    private int argMax(T[] a, int start, int n) {
        // Returns an offset from start, not an absolute index; callers add it back to the left
        // child index.
        int result = -1;
        if (n > 0) {
            T max = a[start];
            result = 0;
            for (int i = 1; i < n; i++){
                // Strict less keeps the first of equal maxima, so with equal children the left
                // child is chosen.
                if (less(max, a[start+i])){
                    max = a[start + i];
                    result = i;
                }
            }
            return result;
        }
        return result;
    }
  
    /** Index of the largest element in array <code>a</code>
    * @param a
    * @return index of the largest element in array <code>a</code>
    */
    protected int argMax(T[] a) {
        return argMax(a,0, a.length);
    }
    
    /** Fix heap when value in index k is greater than its parent.
     * 
     *  Version computing the parent index with bit shifts.
     */
    protected void increase_b(int k) {
        // (k-1)>>1 equals (k-1)/2 for k > 0, e.g. k=5 gives parent 2; the loop stops at the root
        // or once the parent is not smaller.
        while (k > 0 && less(items[(k-1)>>1], items[k])){
            exchange(items, k, (k - 1)>>1);
            k = (k - 1)>>1;

        }
    }

    /** Fix heap when value in index k is greater than its parent. */
    private void increase(int k) {
        while (k > 0 && less(items[(k - 1)/2], items[k])){
            exchange(items, k, (k - 1)/2);
            k = (k - 1)/2;

        }
    }

    /** Fix heap when value in index r is smaller than children.
     * 
     *  Version computing the child index with bit shifts.
     */
    protected void decrease_b(int r) {
        // ((r+1)<<1)-1 equals 2r+1, e.g. r=3 gives left child 7.
        int left = ((r+1)<<1) - 1;
        // Offset of the largest child (at most two children)
        int z = argMax(items, left, Math.min(2, size()-left));
        // If has children 
        if (z != -1 && less(items[r], items[left + z])) {
            z = z + left;
            exchange(items, r, z);
            decrease_b(z);
        }
    }

    /** Fix heap when value in index r is smaller than children. */
    private void decrease(int r) {
        int left = ( 2 * r + 1);
        // Offset of the largest child (at most two children)
        int z = argMax(items, left, Math.min(2, size()-left));
        // If has children 
        if (z != -1 && less(items[r], items[left + z])) {
            exchange(items, r, left + z);
            decrease(left + z);
        }
    }

    /** Fix heap when value in index r is smaller than children.
     * (Uses 0 as the first index of the heap)
     */
    protected void decrease_0(int r) {
        int left = ((r+1)<<1) - 1;
        // Offset of the largest child (at most two children)
        int z = argMax(items, left, Math.min(2, size()-left));
        // If has children 
        if (z != -1 && less(items[r], items[z += left])) {
            exchange(items, r, z);
            // The rest of the sift continues with the 2r+1 version of this method.
            decrease(z);
        }
    }

    /** Fix heap when value in index r is smaller than children.
     * (Uses 0 as the first index of the heap)
     *  Iterative version.
     */
     protected  void decrease_i(int r){
        while(true) {
            int left = ((r + 1) << 1) - 1;
            // Offset of the largest child (at most two children)
            int z = argMax(items, left, Math.min(2, size() - left));
            // Stops when r is a leaf or is not smaller than its larger child; otherwise r moves
            // down to that child.
            if (z==-1 || !less(items[r], items[z += left])){
                return;
            }else{
                exchange(items, r, z);
                r = z;
            }
        }
    }

    /** Insert new item into the queue
    * 
    *  @param x the item to insert in the queue
    */
    public void insert(T x) {
        // Doubling when full keeps the cost of inserts amortized constant.
        if (size() == items.length){
            resize(2* items.length);
        }
        items [size++] = x;
        // The new item starts in the last slot and moves up until its parent is not smaller.
        increase(size-1);
        assert invariant();
    }

    /** Remove and return the largest item in the queue
     * 
     * @return the largest value in the queue
     *   Requires the queue to be non-empty
     */
    public T remove() {
        // Precondition is a non-empty queue: with size 0, --size becomes -1 and the access throws.
        T result = items[0];

        // The last item moves to the root and the vacated slot is cleared, so the array holds no
        // reference to a removed item.
        items[0] = items[--size];
        items[size] = null;
        if (size > 0){
            decrease(0);
        }
        // Halving at a quarter full leaves the array half full, so insert and remove at the
        // boundary do not resize every time. An empty queue keeps its capacity.
        if (size > 0 && size == items.length/4) {
            resize(items.length/2);
        }
        assert invariant();
        return result;
    }

    /** Is the queue empty?
     * @return true if and only if the queue is empty
     */
    public boolean isEmpty() {
        if (size() == 0) return true;
        else return false;
    }

    /** 
     * @return the largest item in the queue
     */
    public T first() {
        // Returns null on an empty queue, since items[0] is then null.
        return items[0];
    }

    /** 
     * @return the smallest item in the queue
     */
    public T last() {
        // The smallest item can be any leaf, so the whole range is scanned in linear time.
        T result = items[0];
        for ( int i = 1; i< size(); i++){
            if(less(items[i],result)) result =  items[i];
        }
        return result;
    }

    /**
     * 
     * @return the number of items in the queue
     */
    public int size() {
        return size;
    }

    /** An iterator that visits sequentially the items in the queue, in array order */
    private class PriorityQueueIterator implements Iterator<T> {
        /** The position to visit next */
        private int i = 0;

        @Override
        public boolean hasNext() {
            // Reads the live size, so items added or removed during iteration change what is
            // visited.
            if ( i < size){
                return true;
            }else return false;
        }

        @Override
        public T next() {
            assert hasNext();
            return items[i++];
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /** Get iterator to visit items of the queue
     * @return the iterator
     */
    public Iterator<T> iterator() {
        return new  PriorityQueueIterator();
    }

    /** Capacity of the array that stores the queue */
    public int capacity() {
        return items.length;
    }

    /** Apply (visitor design pattern) action to all items in the queue */
    public void visit(Consumer<T> action) {
        int i= 0;
        while(i<size()) {
            action.accept(items[i]);
            i++;
        }
    }

    public String mkString() {
        return mkString(" ");
    }

    public String mkString(String separator) {
        StringBuilder result = new StringBuilder();
        if (size()>0) {
            // The first item is written before the loop so the separator only ever goes between
            // items.
            result.append(items[0].toString());
            for (int i=1; i<size(); i++) {
                result.append(separator);
                result.append(items[i]);
            }
        }
        return result.toString();
    }

    public String mkString(String before, String separator, String after) {
        return before + mkString(separator) + after;
    }

    @SuppressWarnings("unchecked")
    public <U> U[] toArray(Class<U> k) {
        // Array.newInstance builds an array whose runtime type is U[], so the cast on return
        // succeeds; an item that is not a U throws ArrayStoreException when stored.
        Object[] result = (Object[]) Array.newInstance(k, size());
        for (int i=0; i<size(); i++) {
            result[i]= items[i];
        }
        return (U[]) result;
    }
}

package pt.dalsanex.fct.aed;

import java.util.Iterator;
import java.util.function.Consumer;

/** FIFO Queue (dynamic) implemented through Linked Lists
 *
 * Invariants:
 * 1) Queue is empty iff 'first == null'
 * 2) If non-empty, 'last' stores a reference to the end of the list,
 *    therefore 'last.next == null'
 * 3) The 'size' field stores the number of items in the queue
 */
public class Queue<T> implements Iterable<T> {
  
  /** Inner node class used by the linked list 
   * 
   *  NOTE: 
   *  This implementation uses an inner class instead of 
   *  a nested static class, so that it can use the 
   *  type parameter of the queue.
   */
    private class Node {
        /** The item in the node */
        private T value;
        /** Next node in the linked list */
        private Node next;

        /** Node constructor */
        Node (T x, Node z) {
            value = x;
            next = z;
        }
    }

    /** Reference to first node of linked list */
    private Node first = null;

    /** Reference to last node of linked list. Valid only when the queue is non-empty. */
    private Node last = null;

    /** Number of items in the queue */
    private int size= 0;

    /** Default constructor for queue: initially the queue is empty */
    public Queue() {
    }

    /** The constructor from other queue (works even if the other queue is empty) */
    public Queue(Queue<T> other) {
        // Walks other front to back and enqueues each item, so the copy keeps the same order; only
        // the node structure is copied, not the items.
        this();
        for (T x:other)
            enqueue(x);
    }

    /** Insert item into end of queue */
    public void enqueue(T x) {
      Node z = new Node(x,null);
      // On an empty queue, last holds no node to link from, so the new node becomes both first and
      // last.
      if (first == null) {
          last = z;
          first = z;
      }
      else {
          // Links after the old tail, which keeps last.next == null true.
          last.next = z;
          last = z;
      }
      size++;
    }

    /** Is the queue empty? */
    public boolean isEmpty(){
        if (first == null) return true;
        else return false;
    }

    /** Number of items in the queue
     * @return the number of items in the queue
     */
    public int size(){
        return size;
    }

    /** Remove the first (least recently added) element from the queue and return the value stored in it 
     *  Requires: the queue is not empty
     */
    public T dequeue(){
        // With assertions disabled, an empty queue throws NullPointerException on first.value
        // instead.
        assert size() > 0; // we only call it with non-empty queues.
        T result = first.value;
        first = first.next;
        // Clears last when the queue empties, so no node stays reachable through it.
        if(first == null) last = null;
        size--;
        return result;
    }
    

    /** Returns item at the front of the queue (first element) */
    public T front(){
        assert size()>0; // we only call it with non-empty queues.
        return first.value;
    }

  /** Iterator for linked list queues */
    private class QueueIterator implements Iterator<T> {
        private Node cursor;

        private QueueIterator() {
            cursor = first;
        }

        public boolean hasNext() {
            if ( cursor != null) return true;
            return false;
        }

        /**
         * Throws NullPointerException when called after hasNext() has returned false.
         */
        public T next() {
            T result = cursor.value;
            cursor = cursor.next;
            return  result;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /** Get iterator to visit the items in the queue
     * @return the iterator
     */
    public Iterator<T> iterator() {
        return new QueueIterator();
    }

    /** Apply (visitor design pattern) action to all items in the queue 
     * 
     * @param action the action to apply to each value
     */
    public void visit(Consumer<T> action) {
        Node p = first;
        while (p != null){
            action.accept(p.value);
            p = p.next;
        }
    }
}

package pt.dalsanex.fct.aed;

import edu.princeton.cs.algs4.StdIn;
import edu.princeton.cs.algs4.StdOut;

import java.util.Iterator;

/**
 * Class with iterator implementation that stores Key-Value pairs.
 *
 * @param <K> Type of keys, it must define [equals] and [hashCode] method to
 * ensure proper working of this class
 * 
 * @param <V> Type of values
 */
/* When a long sequence of different keys all hash to the same position, then 
in the standard linear probe strategy the future insertions require long runs 
of probes, leading to performance degradations often referred through the term 
of primary clustering. 

When the intended size of a hash table is not known in advance, it seems more 
useful to start it with an ‘‘easily fillable’’ size, following a dynamic 
resizing strategy. The idea consists in doubling or tripling the hash table 
size when a resize event occurs. A resize event occurs when a new element 
insertion violates a pre-specified space usage criterion.
 */
public class HashTable<K, V> implements Table<K, V> {
  /**
   * [size] counts the non-null keys stored. It is raised only by [putBasic], because nothing
   * removes entries.
   */
  private int size;
  private int capacity;
  private K[] keys;
  private V[] values;
  // ********** variables used for implementing dynamic resizing strategy ****
  // sequence of primes such that any two consecutive values are separated by
  // a factor of about 2
  private static int[] primes = { 17, 37, 79, 163, 331, 673, 1361, 2729, 5471,
      10949, 21911, 43853, 87719, 175447, 350899, 701819, 1403641, 2807303, 
      5614657, 11229331, 22458671, 44917381, 89834777, 179669557 };
  public final double DEFAULT_MAX_LOAD_FACTOR = 0.5;
  private double maxLoadFactor = DEFAULT_MAX_LOAD_FACTOR;
  private int resizeCount = 0;
  // ****************************************************************

  private static String newLine = System.getProperty("line.separator");

  /**
   * This constructor builds an empty table whose capacity is [primes[x]]. It is used directly by
   * [resize].
   */
  private HashTable(int x) {
    capacity = primes[x];
    size = 0;
    keys = (K[]) new Object[capacity];
    values = (V[]) new Object[capacity];
    resizeCount = x;
  }

  public HashTable() {
    this(0);
  }

  /* An advantage of open addressing relatively to separate chaining is that 
  it avoids pointer storage (nodes in a linked list). For large records, the 
  amount of space used by the conventional hash table arrays may be small 
  compared with the storage required for the text records. */

  /* The hashCode() method must be consistent with equals(), that means that if 
  obj1.equals(obj2) they both have to return the same integer. If they are not 
  equal however, they don't have to return different ints, it would only be 
  nice for the integers that they return to be always different for different 
  objects. The object’s hashCode 
  has to be calculated upon the object’s current state. Because if you modify 
  your object’s state and change it’s hashCode this object will be stuck in its 
  old bucket (in Hash table)
  */
  private int hash(K k) {
    // Masking the sign bit makes the hash nonnegative even for [Integer.MIN_VALUE], so the index
    // falls in [0, capacity-1]. A null key throws NullPointerException here.
    return (k.hashCode() & 0x7fffffff) % capacity;
  }

  /* Strategy to retrieved a record from a hash table with key k */
  /*
   * A successful search terminates when it encounters an entry in the table
   * that contains a record with a matching key. An unsuccessful search proceeds
   * until it encounters a null entry in the table.
   */
  @Override
  public V get(K key) {
    int i = hash(key);
    // Linear probing wraps at [capacity]. A lookup for an absent key ends only because the load
    // factor keeps at least one slot null.
    while (keys[i] != null && !(key.equals(keys[i])))
      // calculate the next index in probing sequence
      i = (i + 1) % capacity;

    // If the probe stopped on a null key, the value at that slot is also null, so an absent key
    // yields [null].
    return values[i];
  }
  
  /** auxiliary method to [put] */
  private void putBasic(K key, V value) {
    int i = hash(key);
    while(keys[i] != null && !(key.equals(keys[i])))
      // calculate the next index in probing sequence
      i = (i + 1) % capacity;

    // A free slot means the key is new, so [size] grows. An equal key keeps its slot and count,
    // and only its value is replaced.
    if(keys[i] == null) {
      // till here [i] stores the index of the free position where element
      // [value] is inserted
      size++;
      keys[i] = key;
    }
    // till here [i] stores the index of the last free position (with null key)
    // found, or the position where [key] is already stored
    values[i] = value;

  }
  
  @Override
  /** Add ordered pair (key,value) in the hash table */
  public void put(K key, V value) {
    /*
    Inserting a new record into a hash table using open addressing consists on 
    searching along the pattern of successive probe positions for the first 
    empty entry into which the new record can be inserted.
    */
    
    /* The performance of an open addressing hash table is very sensitive 
    to its load factor, and decreases sharply as it approaches full load. 
    Typically every open addressing hash table has a pre-specified maximum load
    factor, which is a threshold that, when exceeded, triggers a resize event. 
    In practice, the array of a hash table based on open addressing seldom 
    has a load factor exceeding the range of [0.5, 0.9]. Thus, this special 
    type of hash tables is not best suited for applications that involve 
    erasures, if we also do not begin to increase the occupancy level. 
    Deletions may lead to degradation of the performance levels of the table 
    that persists even after subsequent insertions.*/
    if(loadFactor() >= maxLoadFactor) {
      assert resizeCount+1 < primes.length;
      resize(resizeCount+1);
    }
    putBasic(key, value);
  }

  @Override
  /** Deletion is not supported: always throws [UnsupportedOperationException] */
  public void delete(K key) {
    throw new UnsupportedOperationException();
  }

  @Override
  /**  Return true if a non-null value is associated with [key] in the hash 
   * table, and false otherwise */
  public boolean has(K key) {   
    // A key stored with a null value is reported as absent.
    return get(key) != null ? true : false;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public boolean isEmpty() {
    return size == 0 ? true : false ;
  }
  
  //********************** iterator implementation *********************
  /* This is just a Shallow Copy of the addresses keys of each position of
   * array [key[]] (and [values[]]) and not a clone (Deep Copy) of the 
   * elements stored in the iterated table!!!!!
   */
  /* If the HashTable is changed (e.g., by a [put]) the iterator may be in a 
   * inconsistent state!!! This may happen even if the array is unchanged 
   * since the hash function may operate on a dynamic key type (e.g. a 
   * [Person] - changing it could change the value calculated with 
   * [hashCode]) !
   */
   
   /*   An iterator typically contains a reference to the container being iterated 
  and a pointer to the current position. 
  
  The access operators of an iterator correspond to the access operators of an
  array based sequence. 
  
  As a general design goal, containers typically support iterators that access 
  their elements sequentially: the order in which elements are accessed is 
  implementation defined. HERE we have an Iterator that traverses all keys in 
  the backing arrays, unordered.
  
  The sequence referred by iterator can be modified by other means, while an 
  iterator is stored; the iterator behavior is then not guaranteed.
  */
  
  /*
  The [hasNext( )] method verifies if the traversal goal is upon us. The method:
     next( ): returns the current element and moves the iterator ahead
  Method [advance] skips the [null] entries of the sequence until it finds an 
  [index(i) such that [keys[i] != null]], or reaches the end of the array.
  
  The iterator constructor will advance the iterator to the first stored 
  element in the Sequence, if this exists.
  */
  private class Keys implements Iterator<K> {
    /**
     * The field initializer runs before the constructor body and positions [i] at the first
     * occupied slot, or at [keys.length] if the table is empty.
     */
    private int i = advance(0);

    public Keys() {
    }

    /* An iterator does not need to be stored in a fixed position, and it can
    be bound to a returned object!!! Then dynamic binding can be used to support 
    variant iterators to traverse containers implemented in different ways: 
    using a transfer iterator (advance function) preventing the exposure of 
    the containers internal data structure, while enabling traversal.
   
    Any [iterable] object may have various concurrent iterators (although 
    their protocol does not provide a [go back] movement).
    
    */

    private int advance(int x) {
      // returns the first position from [x] on with a non-null key, or
      // [keys.length] if there is none
      int result = x;
      while (result < keys.length && keys[result] == null)
        result++;
      return result;
    }

    @Override
    public boolean hasNext() {
      return i < keys.length ? true : false;
    }

    @Override
    public K next() {
      // [next] beyond the end indexes [keys.length] and throws ArrayIndexOutOfBoundsException
      // instead of NoSuchElementException.
      K result = keys[i++];  // access current key and advance i to the next position
      i = advance(i);        // ensures i holds the next position with key != null
      return result;
    }
        
    /** 
     * Method not provided for iterators of the [HashTable] data structure that 
     * cannot perform direct deletion of a table element. An [UnsupportedOperationException] 
     * is thrown. This is also the default behavior of the interface [Iterator].*/
    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }
  
  private class Values implements Iterator<V> {
    private int i = advance(0);

    public Values() {
    }

    private int advance(int x) {
      int result = x;
      // Occupancy is tested on [keys], not [values], so null values stored under a key are still
      // returned.
      while (result < keys.length && keys[result] == null)
        result++;
      return result;
    }

    @Override
    public boolean hasNext() {
      return i < keys.length ? true : false;
    }

    @Override
    public V next() {
      V result = values[i++];
      i = advance(i);
      return result;
    }    

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  /** Return an iterator over the keys of the hash table */
  public Iterator<K> iterator() {
    return new Keys();
  }
  
  public Iterator<K> keys() {
    return new Keys();
  }

  public Iterator<V> values() {
    return new Values();
  }
  //******************************************************
  
  /** String representation of the collection */
  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    // Every slot is printed with its index, including empty ones, which makes probe clusters
    // visible.
    for (int i = 0; i < capacity; i++) {
      result.append(i); 
      if (keys[i] != null)
        result.append(" " + keys[i] + " " + values[i]);
      result.append(newLine);
    }
    return result.toString();
  }
  
  //**************** table specifics for dynamic resizing ******************
  public double loadFactor() { return size / (double) capacity; }
  
  public double maxLoadFactor() { return maxLoadFactor; }
  
  public void setMaxLoadFactor(double x) { 
    // The upper bound keeps some slots null, which probing in [get] and [putBasic] relies on to
    // terminate.
    assert 0.1 <= x && x <= 0.9;
    maxLoadFactor = x;
  } 
  
  /* Possible bad strategy: doubling space size (from |S| to 2|S|) may lead to 
  degradation of performance (which is unacceptable since a primary attractiveness of 
  hash tables is their speed) for two reasons: 
  (1) if multiplicative factor was sufficiently large to obtain small load factor 
  then it leads to potential excessive memory usage, since new data structure requires 
  twice as much space as the old structure; (2) the doubling operation itself 
  causes a noticeable delay. The only way to avoid the delay is 
  asynchronous or distribution of the resize operation (moving elements and 
  updating the new structure) along a sequence of insertions and/or access operations.*/
  /* substitute hash table by a table with the next prime capacity (about double) */  
  private void resize(int m) {
    // Entries are reinserted through [put] and rehashed against the new capacity. Their old
    // positions are not kept.
    HashTable<K,V> t = new HashTable<K,V>(m);
    for (int i = 0; i < capacity; i++)
      if(keys[i] != null)
        t.put(keys[i],values[i]);
    // [size] stays unchanged because the same set of keys was moved.
    capacity = t.capacity;
    keys = t.keys;
    values = t.values;
    resizeCount = m;    
  }
  
  //************************** testing this class methods ****************************
  public static void testHashTable() {
    HashTable<Integer, String> ht = new HashTable<Integer, String>();
    while (!StdIn.isEmpty()) {      
      String cmd = StdIn.readString();
      if ("p".equals(cmd)) {
        int x = StdIn.readInt();
        String s = StdIn.readString();
        ht.put(x, s);
      } else if("g".equals(cmd)) {
        int x = StdIn.readInt();
        String s = ht.get(x);
        StdOut.println(s);      
      } else if("i".equals(cmd)) {
        for(int x : ht) 
          StdOut.print(" " + x);
        StdOut.println();
        Iterator<String> it = ht.values();
        while(it.hasNext())
          StdOut.print(" " + it.next());
        StdOut.println();
      } else if("s".equals(cmd)) {
        StdOut.print(ht);
        StdOut.println("size: " + ht.size());
        StdOut.println("isEmpty? " + ht.isEmpty());
        StdOut.printf("load factor: %.3f", ht.loadFactor());
        StdOut.println();
      }  
    }
  }
  
  public static void testResize(int m) {
    HashTable<String, Integer> t = new HashTable<String, Integer>();
    for (int i = 0; i < m; i++)
      t.put("K" + 2*i, 2*i);
    StdOut.println(t.size());
    StdOut.println(t.capacity);
    while (!StdIn.isEmpty()) {
      String k = StdIn.readString();
      Integer v = t.get(k);
      StdOut.println(t.has(k) + " " + v);
    }
  }
  
  public static void main(String[] args) {
    char choice = 'A'; // default choice
    if (args.length > 0) choice = args[0].charAt(0);
    if (choice == 'A') testHashTable();
    else if (choice == 'B') {
      int m = 100;  // default number of keys
      if (args.length > 1) m = Integer.parseInt(args[1]);
      testResize(m);
    } else
      StdOut.println("Illegal option: " + choice);
  }
}

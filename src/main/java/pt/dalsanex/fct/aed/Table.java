package pt.dalsanex.fct.aed;

/* Symbol tables
 *  
 *  A table is a data structure to store pairs of (key,value), 
 *  with no duplicate keys.
 *  
 *  Using Java generics to make it more flexible! 
 *  - Keys are of type K and
 *  - Values are of type V.
 */
public interface Table<K,V> extends Iterable<K> {
  
    /** Retrieve the value associated with key
     * 
     * @param key the key whose value is to retrieve
     * @return the value associated with key, null if key is not in table
     */
    public V get(K key);

    /** Add key, value pair to the table.
     * 
     *  This method: 
     *  1) Inserts the (key, value) pair
     *  2) If key already exists, change its value
     * 
     * Post-conditions:
     * 1) Current value associated with key is value
     * 2) size()>0
     */
    public void put(K key, V value);

    /** Delete key from table
     * 
     *  This method: 
     *  (a) Removes key and its associated value from the table. 
     *  (b) If the key is not in the table makes no changes to the table 
     * 
     *  Post-condition:
     *   (a) key is not the table
     *  
     */
    public void delete(K key);

    /** Is key in the table?
     * 
     * @param key the key to look for
     * @return true if and only if key is in the table
     */
    public boolean has(K key);

    /** is the table empty? 
     * @return true if and only if the table is empty
     **/
    public boolean isEmpty();
  
    /** The number of elements in the table 
     * @return the number of elements currently in the table
     */
    public int size();

}

/*
 * Checks HashTable through the Table interface and its slot dump: replacement on a repeated key,
 * linear probing that wraps in 17 slots, growth past the load limit, and a key with a null value.
 */
package pt.dalsanex.fct.aed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;

import org.junit.jupiter.api.Test;

class HashTableTest {

    @Test
    void storesLooksUpAndListsPairs() {
        Table<String, Integer> table = new HashTable<>();
        assertTrue(table.isEmpty());
        table.put("one", 1);
        table.put("two", 2);
        // Putting "one" again replaces its value, so size stays 2.
        table.put("one", 11);
        assertEquals(2, table.size());
        assertEquals(11, table.get("one"));
        assertNull(table.get("three"));
        assertTrue(table.has("two"));
        assertFalse(table.has("three"));
        int keys = 0;
        for (String k : table)
            keys += k.length();
        // Iteration yields keys: "one" and "two" give 3 + 3 = 6.
        assertEquals(6, keys);
        assertThrows(UnsupportedOperationException.class, () -> table.delete("one"));
    }

    @Test
    void probesLinearlyPastCollisionsAndWrapsAround() {
        HashTable<Integer, String> table = new HashTable<>();
        // In 17 slots, 1 and 18 share slot 1, and 16, 33 and 50 share slot 16.
        for (int k : new int[] {1, 18, 16, 33, 50})
            table.put(k, "v" + k);
        // toString writes one line per slot, "index key value" when filled; 33 wraps from 16 to 0,
        // and 50 probes 16, 0, 1 and 2 before landing in slot 3.
        String[] slots = table.toString().split("\n");
        assertEquals(17, slots.length);
        assertEquals("1 1 v1", slots[1]);
        assertEquals("2 18 v18", slots[2]);
        assertEquals("16 16 v16", slots[16]);
        assertEquals("0 33 v33", slots[0]);
        assertEquals("3 50 v50", slots[3]);
        assertEquals("v50", table.get(50));
        // 67 also starts at slot 16 and probes up to the empty slot 4.
        assertNull(table.get(67));
        StringBuilder values = new StringBuilder();
        for (Iterator<String> it = table.values(); it.hasNext();)
            values.append(it.next()).append(' ');
        // Values follow slot order 0, 1, 2, 3, 16.
        assertEquals("v33 v1 v18 v50 v16 ", values.toString());
        assertEquals(33, table.keys().next());
    }

    @Test
    void growsToTheNextPrimePastTheMaxLoadFactor() {
        HashTable<Integer, Integer> table = new HashTable<>();
        for (int i = 0; i < 9; i++)
            table.put(i, i);
        assertEquals(9 / 17.0, table.loadFactor());
        // Growth is judged before a key goes in: the tenth key takes 17 slots to 37, the first
        // prime past 34.
        table.put(9, 9);
        assertEquals(10 / 37.0, table.loadFactor());
        for (int i = 0; i < 10; i++)
            assertEquals(i, table.get(i));

        table.setMaxLoadFactor(0.9);
        assertEquals(0.9, table.maxLoadFactor());
        for (int i = 10; i < 34; i++)
            table.put(i, i);
        assertEquals(34 / 37.0, table.loadFactor());
        // 34 keys already exceed 0.9 of 37 slots, so the 35th grows the table to 79, the first
        // prime past 74.
        table.put(34, 34);
        assertEquals(35 / 79.0, table.loadFactor());
    }

    @Test
    void aKeyWithANullValueCountsButIsNotHad() {
        HashTable<String, String> table = new HashTable<>();
        table.put("k", null);
        assertEquals(1, table.size());
        assertFalse(table.has("k"));
        assertEquals("k", table.iterator().next());
    }
}

/*
 * Applies the same unions to QuickUnionWeighted and QuickFind and compares connectivity and
 * counts, then reads the weighted version's arrays.
 */
package pt.dalsanex.fct.aed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UnionFindTest {

    @Test
    void quickUnionWeightedAndQuickFindJoinSets() {
        QuickUnionWeighted quw = new QuickUnionWeighted(5);
        QuickFind qf = new QuickFind(5);
        for (UnionFind uf : new UnionFind[] {quw, qf}) {
            uf.union(0, 1);
            uf.union(3, 1);
            assertTrue(uf.connected(0, 3));
            assertFalse(uf.connected(0, 2));
            assertEquals(3, uf.count());
        }
        assertEquals(3, quw.size(3));
        // Lines are parents, then sizes: after 0-1, the single node 3 goes under root 0, whose
        // size becomes 3. QuickFind gives 0 and 3 the label of 1.
        assertEquals("0 0 2 0 4\n3 1 1 1 1", quw.mkString());
        assertEquals("1 1 2 1 4", qf.mkString());
    }

    @Test
    void weightedUnionHangsTheSmallerTreeUnderTheLarger() {
        QuickUnionWeighted quw = new QuickUnionWeighted(6);
        quw.union(0, 1);
        quw.union(0, 2);
        quw.union(3, 4);
        // Equal sizes put y's root under x's; a smaller tree goes under a larger one either way.
        quw.union(3, 0);
        assertEquals(0, quw.find(4));
        assertEquals("0 0 0 0 3 5\n5 1 1 2 1 1", quw.mkString());
        // Joining an element with itself changes nothing, so 2 components remain.
        quw.union(1, 1);
        assertEquals(2, quw.count());
        // size answers for any member, here 4 in a 5-element tree.
        assertEquals(5, quw.size(4));
    }
}

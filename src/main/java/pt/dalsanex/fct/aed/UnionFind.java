package pt.dalsanex.fct.aed;

/** Union find structure
 *
 *  Sets of natural numbers between 0 and n-1, joined by union.
 */
public abstract class UnionFind {

    /** Number of components */
    public abstract int count();

    /** The 'label' of the set that x belongs to */
    public abstract int find(int x);

    /** Make x and y belong to the same set */
    public abstract void union(int x, int y);

    /** Do x and y belong to the same set? */
    public boolean connected(int x, int y) {
        // Only equality of labels matters here, so a subclass may label a set by any of its
        // elements.
        return find(x) == find(y);
    }
}

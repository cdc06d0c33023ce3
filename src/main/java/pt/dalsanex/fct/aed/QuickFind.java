package pt.dalsanex.fct.aed;

/** Quick Find union find structure
 *
 *  Input: pairs of natural numbers between 0 and nTerms -1.
 */
public class QuickFind extends UnionFind {
  
    /** Component identifier of each node */
    private int[] id;

    /** number of components */
    private int count;

    /**
     * Each node starts as its own component, so count starts at n.
     */
    public QuickFind(int n) {
        count =n;
        id = new int[n];
        for (int i = 0; i< n; i++){
            id[i]=i;
        }
    }

    public int count() {
        return  count;
    }

    public int find(int x) {
        return id[x];
    }

    public boolean connected(int x, int y) {
        if (id[x] == id[y]) return true;
        else return false;
    }

    /**
     * Relabels every node of x's component to y's label, so each union takes time linear in n.
     */
    public void union(int x, int y) {
        int ix = id[x];
        int iy = id[y];
        if (ix == iy) return;

        for (int i = 0; i < id.length; i++) {
            if (id[i] == ix){
                id[i] = iy;
            }
        }
        count--;
    }

    public String mkString() {
        return Ints.mkString(id);
    }
}

package pt.dalsanex.fct.aed;

import edu.princeton.cs.algs4.StdIn;
import edu.princeton.cs.algs4.StdOut;

/** Quick union with weighted tree techniques
 * 
 *  This version does not have path compression
 *
 *  Input: pairs of natural numbers between 0 and nTerms -1.
 */
public class QuickUnionWeighted extends UnionFind {

    /** Parent of each node in its tree (roots point to themselves) */
    private int[] id;

    /** number of components */
    private int count;
    
    /** number of nodes in each tree */
    private int[] size;
    
    /** Constructor
     * @param n number of nodes
     */
    public QuickUnionWeighted(int n){
        count= n;
        id= new int[n];
        for (int i=0; i<n; i++) {
            id[i]= i;
        }
        size = new int[n];
        for(int i = 0; i<n; i++){
            size[i] = 1;
        }
    }

    /** Number of components */
    public int count(){
        return this.count;
    }

    /** Tell the connected component an element belongs to 
     *  that is, identify the containing set 
     * @param x
     * @return the 'label' of x's set
     */
    public int find(int x){
        // Follows parent links to the root. Linking by size keeps the tree height within log2 n.
        while(x != id[x]){
            x = id[x];
        }
        return x;
    }

    /** Make x and y belong to the same set */
    public void union(int x, int y){
        int ix = find(x);
        int iy = find(y);
        if (ix != iy) {
            // Links the smaller tree under the larger one; on equal sizes y's root goes under x's
            // root.
            if (size[ix] < size[iy]) {
                id[ix] = iy;
                // Only the root's size entry is kept current, so size(x) looks it up through find.
                size[iy] += size[ix];
            } else {
                id[iy] = ix;
                size[ix] += size[iy];
            }
            count--;
        }
    }

    /** Number of elements in same set as element whose index is x */
    public int size(int x){
        return size[find(x)];
    }

    public String mkString() {
        return Ints.mkString(id) + "\n" + Ints.mkString(size);
    }

    /* **************************************
     * Testing code
     * **************************************/
  
    private void show(int x, int y) {
        // Prints the pair, then the parent array, then on a second line each node's root.
        StdOut.printf("%3d%3d", x, y);
        StdOut.print("  ");
        for(int z : id) {
            StdOut.printf("%3d", z);
        }
        StdOut.print("  ");
        StdOut.println();
        StdOut.printf("%6s", "");
        StdOut.print("  ");
        for (int i=0; i<id.length; i++)
            StdOut.printf("%3d", find(i));
        StdOut.println();        
    }


    public static void testQuickUnionWeighted(String[] args) {

        int size = 10;
        if (args.length != 0) {
            size= Integer.parseInt(args[0]);
        }

        QuickUnionWeighted quw= new QuickUnionWeighted(size);

        quw.show(-1,-1);
        while(!StdIn.isEmpty()){
            int x = StdIn.readInt();
            int y = StdIn.readInt();
            // union already ignores pairs that are connected; this check only skips the call.
            if (!quw.connected(x,y)){
                quw.union(x,y);
            }

            quw.show(x,y);

        }
    }
    
    public static void main(String[] args) {
        testQuickUnionWeighted(args);
    }
}

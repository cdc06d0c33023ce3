/*
 * Stand-in for the algs4 class edu.princeton.cs.algs4.StdRandom, which no registry serves.
 * Hands every call on to edu.princeton.cs.introcs.StdRandom (princeton-java-stdlib).
 */
package edu.princeton.cs.algs4;

public final class StdRandom {

    private StdRandom() { }

    public static int uniform(int n) {
        return edu.princeton.cs.introcs.StdRandom.uniform(n);
    }
}

/*
 * Stand-in for the algs4 class edu.princeton.cs.algs4.StdIn, which no registry serves.
 * Hands every call on to edu.princeton.cs.introcs.StdIn (princeton-java-stdlib).
 */
package edu.princeton.cs.algs4;

public final class StdIn {

    private StdIn() { }

    public static boolean isEmpty() {
        return edu.princeton.cs.introcs.StdIn.isEmpty();
    }

    public static int readInt() {
        return edu.princeton.cs.introcs.StdIn.readInt();
    }

    public static String readString() {
        return edu.princeton.cs.introcs.StdIn.readString();
    }

    public static int[] readAllInts() {
        return edu.princeton.cs.introcs.StdIn.readAllInts();
    }

    public static String[] readAllStrings() {
        return edu.princeton.cs.introcs.StdIn.readAllStrings();
    }
}

/*
 * Stand-in for the algs4 class edu.princeton.cs.algs4.StdOut, which no registry serves.
 * Hands every call on to edu.princeton.cs.introcs.StdOut (princeton-java-stdlib).
 */
package edu.princeton.cs.algs4;

public final class StdOut {

    private StdOut() { }

    public static void print(Object x) {
        edu.princeton.cs.introcs.StdOut.print(x);
    }

    public static void println() {
        edu.princeton.cs.introcs.StdOut.println();
    }

    public static void println(Object x) {
        edu.princeton.cs.introcs.StdOut.println(x);
    }

    public static void printf(String format, Object... args) {
        edu.princeton.cs.introcs.StdOut.printf(format, args);
    }
}

package pt.dalsanex.fct.aed;

import java.util.function.Predicate;

/** Functions on strings
 */
public class Strings {
  
    /** The length of the prefix satisfying a predicate 
     *  aka count_while 
     *  NOTE: This is a higher order function: the predicate used is a parameter.
     */
    public static int countWhile(String s, Predicate<Character> p) {
        int result = 0;
        // Stops at the first character that fails or at the end of the string, so the result lies
        // in [0, s.length()].
        while(result < s.length() && p.test(s.charAt(result))){
            result ++;
        }
        return result;
    }

    /** The length of the prefix of substring <code>s[start..end[</code> satisfying a predicate */
    public static int countWhileFrom(String s, int start, Predicate<Character> p) {

        int result = 0;
        
        // start at or beyond the length gives 0; a negative start throws on charAt.
        while(start + result < s.length() && p.test(s.charAt(start+result))){
            result++;
        }

        return result;
    }

    /** The first <code>n</code> elements of <code>s</code> */
    public static String take(String s, int n) {
        assert n >= 0;

        String result = s;
        // n past the end returns the whole string instead of throwing.
        if (n < s.length())
            result = s.substring(0,n);

        return result;
    }

    /** The first <code>n</code> elements of <code>s[start..end[</code> */
    public static String takeFrom(String s, int start, int n) {
        assert n >= 0;
        
        // Clamping start lets a start past the end return "" instead of throwing; start+n is
        // capped at the length.
        if ( start > s.length()) start = s.length();
        return s.substring(start,Ints.min(start+n,s.length()));
    }

    /** <code>s</code> without its first <code>n</code> elements */
    public static String drop(String s, int n) {
        assert n >= 0;

        String result = s;
        if (n > 0) {
            // n at or past the length gives "".
            result = (n < s.length())
                      ? s.substring(n,s.length()) 
                      : "";
        }
        
        return result;
    }

    /** Take the longest prefix of <code>s</code> satisfying predicate <code>p</code> 
     *  aka take_while 
     */
    public static String takeWhile(String s, Predicate<Character> p) {
        return take(s, countWhile(s,p));
    }

    /** Take the longest prefix of <code>s[start..end[</code> satisfying predicate <code>p</code> 
     *  aka take_while_from and take_while_starting_from 
     */
    public static String takeWhileFrom(String s, int start, Predicate<Character> p) {
        return takeFrom(s, start, countWhileFrom(s, start, p));
    }

    /** Remove the longest prefix satisfying a predicate from <code>s</code> 
     *  aka drop_while 
     */
    public static String dropWhile(String s, Predicate<Character> p) {
        return drop(s, countWhile(s,p));
    } 
}

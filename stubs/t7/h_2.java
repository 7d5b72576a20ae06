// Stand-in for kotlin.Unit as the Java code names it: the one unit value.
package t7;

public final class h_2 {
    public static final h_2 a = new h_2();
}

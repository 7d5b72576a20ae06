// Stand-in for the scanner plugin's other success callback, answering as g_2 does.
package q6;

public final class h_2 extends g_2 {
    public h_2(g7.p_2 result) {
        super(result);
    }
}

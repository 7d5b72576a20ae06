// Stand-in for a scanner plugin's success callback: g answers the method call's result with the value.
package q6;

public class g_2 {
    final g7.p_2 a;

    public g_2(g7.p_2 result) {
        a = result;
    }

    public void g(Object value) {
        a.k(value);
    }
}

// Stand-in for androidx.arch.core.util.Function: g is apply.
package b0;

public interface e_2 {
    Object g(Object value);
}

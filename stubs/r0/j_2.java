// Stand-in for CallbackToFutureAdapter.Resolver: g attaches the completer and returns a label.
package r0;

public interface j_2 {
    Object g(i_2 completer);
}

// Stand-in for kotlinx.coroutines.CancellableContinuation, as far as it is resumed.
package l8;

public interface h_2 extends kotlin.coroutines.Continuation<Object> {
}

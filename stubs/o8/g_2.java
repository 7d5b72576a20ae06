// Stand-in for kotlinx.coroutines.flow.FlowCollector; it is the real one, b is emit.
package o8;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface g_2 extends FlowCollector<Object> {
    Object b(Object value, w7.c_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return b(value, w7.c_2.of(continuation));
    }
}

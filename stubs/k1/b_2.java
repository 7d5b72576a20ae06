// Stand-in for three shrunk library classes that share this name, chosen by kind: 14 is the flow of the
// non-null values of the flow T (kotlinx filterNotNull); 18 the surface callback of request T; 28 a CancellationTokenSource.
package k1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class b_2 implements Flow<Object>, io.flutter.view.TextureRegistry$SurfaceProducer.Callback {
    public final Object T;
    public final int kind;
    public Object U;

    public b_2(Object t, int kind) {
        this.T = t;
        this.kind = kind;
    }

    public b_2(int kind) {
        this(null, kind);
        U = new k3.l_2();
    }

    public void b() {
        ((k3.l_2) U).a = true;
    }

    @Override
    public void onSurfaceCleanup() {
        ((u.o1_2) T).d();
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return ((Flow<Object>) T).collect((value, c) -> value == null ? Unit.INSTANCE : collector.emit(value, c), continuation);
    }
}

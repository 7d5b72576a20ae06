// Stand-in for an R8-merged lambda class; kind 3 supplies the class defs of a dex file.
package androidx.datastore.preferences.protobuf;

import kotlin.jvm.functions.Function0;

public final class g1_2 implements Function0 {
    private final Object target;
    private final int kind;

    public g1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 3) {
            throw new IllegalStateException("kind " + kind);
        }
        return ((t2.g_2) target).c;
    }
}

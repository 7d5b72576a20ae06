// Stand-in for com.google.gson.internal.UnsafeAllocator: a hands on to Gson's own INSTANCE.
package o5;

import com.google.gson.internal.UnsafeAllocator;

public final class y_2 {
    public static final y_2 a = new y_2();

    public Object a(Class type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}

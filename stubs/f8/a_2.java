// Stand-in for kotlin.jvm.internal.ArrayIterator over the array a source supplies; hands on to the real one.
package f8;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class a_2 implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public a_2(Function0 source) {
        this.iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) source.invoke());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}

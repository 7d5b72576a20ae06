// Stand-in for kotlin.collections.CollectionsKt.addAll(Collection, Array); hands on to the real one.
package u7;

import java.util.Collection;

public final class m_2 {
    public static boolean e(Collection collection, Object[] elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}

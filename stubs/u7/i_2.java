// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10); hands on to the real one.
package u7;

public final class i_2 {
    public static int d(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}

// Stand-in for AndroidX DataStore's DataStoreImpl: reads its storage into an in-memory cache, at a version.
package k1;

import java.util.concurrent.Callable;

public final class d0_2 {
    public final Cache a0 = new Cache();
    private final Callable<?> storage;
    private final Coordinator coordinator = new Coordinator();

    public d0_2(Callable<?> storage, int version) {
        this.storage = storage;
        coordinator.version = version;
    }

    /** readDataAndUpdateCache: a failed read becomes a p0_2; either outcome goes to the cache. Never suspends. */
    public static Object d(d0_2 store, boolean requireLock, kotlin.coroutines.Continuation continuation) {
        w0_2 state;
        try {
            state = (w0_2) e(store, requireLock);
        } catch (Throwable t) {
            state = new p0_2(t, store.coordinator.version);
        }
        store.a0.b(state);
        return state;
    }

    /** readDataOrHandleCorruption: the stored value as a k1.e_2 at the current version; a failed read throws. */
    public static Object e(d0_2 store, boolean hasWriteFileLock) throws Exception {
        return new e_2(store.storage.call(), store.coordinator.version);
    }

    public Coordinator f() {
        return coordinator;
    }

    /** The in-memory cache: e() is the current state (null before the first read); a final state stays. */
    public static final class Cache {
        private w0_2 state;

        public w0_2 e() {
            return state;
        }

        public void b(w0_2 next) {
            if (!(state instanceof n0_2)) {
                state = next;
            }
        }
    }

    /** The coordinator: a() is the version. */
    public static final class Coordinator {
        int version;

        public int a() {
            return version;
        }
    }
}

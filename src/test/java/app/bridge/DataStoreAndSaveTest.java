/*
 * Tests four behaviours of the bridge task classes. The first edits a preference map: it sets a
 * key, removes listed keys and clears every key for a null list. The second turns a failed store
 * read into an error tagged with the store's version. The third checks that a refresh reads the
 * store until its state is set to a cancellation. The fourth writes picked bytes to a content Uri,
 * then posts the saved path, or null, on the main looper.
 */
package app.bridge;

import kotlin.Unit;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreAndSaveTest {
    @Test
    public void editSetsAndRemovesKeys() {
        n1.b_2 prefs = new n1.b_2(false);
        prefs.a.put(new n1.d_2("a"), "1");
        prefs.a.put(new n1.d_2("b"), "2");
        // A ServiceTask with a key and a value writes that entry into the map.
        new ServiceTask(new n1.d_2("c"), "3", null).f(prefs, null);
        assertEquals("3", prefs.a.get(new n1.d_2("c")));

        // Kind 5 with a list removes each listed key: "a" was present and "c" was just added, so
        // only "b" is left.
        new ServiceActionTask(Arrays.asList("a", "c"), null, 5).f(prefs, null);
        assertEquals(Set.of(new n1.d_2("b")), prefs.a.keySet());

        // an empty list removes nothing and never checks the frozen flag
        n1.b_2 frozen = new n1.b_2(true);
        frozen.a.put(new n1.d_2("a"), "1");
        new ServiceActionTask(new ArrayList<String>(), null, 5).f(frozen, null);
        assertEquals(1, frozen.a.size());

        // A null list clears every key.
        new ServiceActionTask(null, null, 5).f(prefs, null);
        assertTrue(prefs.a.isEmpty());
    }

    @Test
    public void failedReadBecomesReadErrorAtCurrentVersion() throws Exception {
        IOException boom = new IOException("unreadable");
        // The reader always throws, and 7 is the version the resulting error must carry.
        k1.d0_2 store = new k1.d0_2(() -> { throw boom; }, 7);
        VpnOptionsTask read = new VpnOptionsTask(store, 1);
        Pair<?, ?> pair = (Pair<?, ?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> read.invoke(c));
        k1.p0_2 error = (k1.p0_2) pair.getFirst();
        // The same IOException instance is kept, not wrapped.
        assertSame(boom, error.b);
        assertEquals(7, error.a);
        assertEquals(true, pair.getSecond());
    }

    @Test
    public void refreshReadsUnlessFinal() {
        int[] reads = {0};
        // Each read increments the counter, so reads[0] counts how often the store was read.
        k1.d0_2 store = new k1.d0_2(() -> ++reads[0], 1);
        TileStateTask refresh = new TileStateTask(store, 2);
        refresh.emit(Unit.INSTANCE, null);
        assertEquals(1, ((k1.e_2) store.a0.e()).b);

        store.a0.b(new k1.n0_2(new CancellationException()));
        refresh.emit(Unit.INSTANCE, null);
        // Once the store's state has been replaced by a cancellation, the second refresh leaves
        // the count at 1.
        assertEquals(1, reads[0]);
    }

    @Test
    public void saveWritesBytesThenPostsPathOrError() {
        List<Object> answers = new ArrayList<>();
        k6.c_2 picker = new k6.c_2(RuntimeEnvironment.getApplication(), new g7.p_2() {
            public void k(Object result) {
                answers.add(result);
            }

            public void l() {
            }
        }, new byte[] {1, 2, 3}, "out.bin", "/sdcard/Download");
        Uri uri = Uri.parse("content://docs/1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Robolectric returns this stream when the picker's resolver opens uri for writing.
        shadowOf(picker.T.getContentResolver()).registerOutputStream(uri, out);

        new ServiceActionTask(picker, uri, null).f(null, null);
        assertArrayEquals(picker.b0, out.toByteArray());
        // The bytes are written synchronously, but the answer is posted, so nothing arrives until
        // the main looper runs.
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The answer is the target directory joined with the file name.
        assertEquals(List.of("/sdcard/Download/out.bin"), answers);

        // no provider for this Uri: opening it throws FileNotFoundException
        new ServiceActionTask(picker, Uri.parse("content://none/1"), null).f(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The failed write answers null after the earlier path.
        assertEquals(Arrays.asList("/sdcard/Download/out.bin", null), answers);
    }
}

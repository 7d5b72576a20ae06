/*
 * Exercises CallbackDispatcher and FunctionAdapter, each built from a target and an integer kind,
 * against WebView, key-event, camera, reflective-construction, task-listener and job callbacks.
 * The helpers build a dispatcher, build a list, run a dispatcher's r and return the reply's T, and
 * invoke a one-argument FunctionAdapter. Each test calls the wrapped callback, then asserts on
 * log, on the objects it changed or on the reply.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;
import static org.junit.Assert.*;

import android.net.Uri;
import android.webkit.*;
import io.flutter.plugins.webviewflutter.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    /**
     * JUnit creates a new instance for each test, so the log starts empty every time.
     */
    List<Object> log = new ArrayList<>();

    /**
     * Its constructor always throws a checked IOException, which checks that construction failures
     * surface as the cause.
     */
    public static class Failing {
        public Failing() throws IOException { throw new IOException(); }
    }

    static CallbackDispatcher cd(Object target, int kind) {
        return new CallbackDispatcher(target, kind);
    }

    static ArrayList<Object> l(Object... a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    /**
     * Runs the dispatcher's r with the arguments as a list and returns what it stored in the
     * reply's T.
     */
    static Object r(Object target, int kind, Object... args) {
        a0.z2 reply = new a0.z2(null, null);
        cd(target, kind).r(l(args), reply);
        return reply.T;
    }

    static Object fn(Object receiver, int kind, Object arg) {
        return new FunctionAdapter(1, receiver, Object.class, "f", "", 0, 0, kind).invoke(arg);
    }

    @Test
    public void webViewMessages() {
        b0_2 m = new b0_2();
        // The reply for id 1 is a list holding null, and m then holds an instance of f under that
        // id.
        assertEquals(l((Object) null), r(new io.flutter.plugin.platform.t_2(m, new e_2()), 4, 1L));
        assertTrue(m.f(1L) instanceof f);
        r(new g7.u_2(m, null, new e_2(), null), 0, 2L, "ch");
        assertEquals("ch", ((c0_2) m.f(2L)).b);
        m.a(3L, (WebChromeClient.CustomViewCallback) () -> log.add("hidden"));
        r(new c_2(m), 3, 3L);
        // An id with nothing stored (9) is answered with a list whose first element is the error's
        // class name, rather than a throw.
        assertEquals("NullPointerException", ((List) r(new c_2(m), 3, 9L)).get(0));
        m.a(4L, (GeolocationPermissions.Callback) (o, a, b) -> log.add(o + a + b));
        // The geolocation callback gets origin "o", true and false, which the log records as
        // "otruefalse".
        r(new b_2(m), 5, 4L, "o", true, false);
        assertEquals(l("hidden", "otruefalse"), log);
        n0_2 web = new n0_2(RuntimeEnvironment.getApplication());
        m.a(5L, web);
        r(new b_2(m), 7, 5L);
        assertTrue(Shadows.shadowOf(web).wasDestroyCalled());
        // Kind 7 destroys the stored WebView and removes its id from m.c.
        assertFalse(m.c.containsKey(5L));
        r(cd(new m0_2(m), 0), 6);
        // After the kind 6 call on m0_2, id 1 is gone as well.
        assertNull(m.f(1L));
    }

    @Test
    public void webViewReplies() {
        cd(new i0_2(true, log::add), 9).b(l("a://x"));
        cd(new i0_2(false, log::add), 9).b(l("b://y"));
        // Only the i0_2 built with true passes its URL on, as a one-element Uri array.
        assertArrayEquals(new Object[] {new Uri[] {Uri.parse("a://x")}}, log.toArray());
        JsResult.ResultReceiver none = x -> {};
        JsResult alert = new JsResult(none), confirm = new JsResult(none);
        JsPromptResult prompt = new JsPromptResult(none), cancelled = new JsPromptResult(none);
        cd(new h0_2(alert), 10).b(null);
        cd(new h0_2(confirm), 12).b(false);
        cd(cd(prompt, 0), 11).b("t");
        cd(cancelled, 0).b(null);
        // alert is confirmed, while confirm (given false) and cancelled (given null) are both
        // cancelled.
        assertTrue(alert.getResult() && Shadows.shadowOf(confirm).wasCancelled() && Shadows.shadowOf(cancelled).wasCancelled());
        assertEquals("t", prompt.getStringResult());
    }

    @Test
    public void keyEventReply() throws Exception {
        CallbackDispatcher d = cd(new q6.q_2(log::add), 1);
        d.b(new org.json.JSONObject("{\"handled\":true}"));
        d.b(new org.json.JSONObject("{}"));
        d.b(null);
        // handled:true logs true; a missing key and a null reply both log false.
        assertEquals(l(true, false, false), log);
    }

    @Test
    public void cameraCallbacks() {
        var p = new io.flutter.view.TextureRegistry$SurfaceProducer();
        u.o1_2 request = new u.o1_2(new android.util.Size(640, 480));
        new CallbackDispatcher(new q6.m_2(), p).a(request);
        assertSame(p.getSurface(), request.c);
        // The request gets the producer's surface, and the producer's h becomes the requested
        // height, 480.
        assertEquals(480, p.h);
        n.y1_2 zsl = new n.y1_2();
        CallbackDispatcher c = cd(zsl, 0);
        u.y0_2 img = () -> {};
        c.c(() -> img);
        c.c(() -> null);
        c.c(() -> { throw new IllegalStateException(); });
        // Of three supplied images only the non-null one is queued; the thrown exception is logged
        // once under ZslControlImpl.
        assertEquals(List.of(img), List.copyOf(zsl.c.a));
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("ZslControlImpl").size());
        n.n_2 cam = new n.n_2(Runnable::run);
        n.j0_2 cameras = new n.j0_2(Runnable::run);
        cam.d = true;
        cameras.h = 2;
        r0.i_2[] done = {new r0.i_2(), new r0.i_2(), new r0.i_2()};
        // g returns a description at once and completes its future afterwards: done[0] with true
        // once cam.d is true, and done[2] with cameras.h, 2.
        assertEquals("isRepeatingRequestAvailable", cd(cam, 17).g(done[0]));
        // An executor that rejects the task leaves done[1] completed exceptionally.
        cd(new n.n_2(x -> { throw new RejectedExecutionException(); }), 17).g(done[1]);
        assertEquals("FetchData for CameraAvailability", cd(cameras, 0).g(done[2]));
        assertEquals(true, done[0].T.join());
        assertTrue(done[1].T.isCompletedExceptionally());
        assertEquals(2, done[2].T.join());
        f5.a_2 future = new f5.a_2() {};
        // Kind 0 on a function returns that function's result unchanged.
        assertSame(future, cd((b0.e_2) v -> future, 0).apply(1));
    }

    @Test
    public void gsonConstruction() throws Exception {
        assertTrue(cd(ArrayList.class.getConstructor(), 22).e() instanceof ArrayList);
        for (Class<?> type : List.of(InputStream.class, Failing.class)) {
            // InputStream is abstract, so invoking its constructor fails with
            // InstantiationException, and Failing throws its IOException; both come out wrapped in
            // a RuntimeException with the original as cause.
            log.add(assertThrows(RuntimeException.class, () -> cd(type.getConstructor(), 22).e()).getCause());
        }
        assertTrue(log.get(0) instanceof InstantiationException && log.get(1) instanceof IOException);
        assertTrue(cd(File.class, 0).e() instanceof File);
        // Given a class rather than a constructor, kind 0 still creates a File, but fails for
        // Class with a message starting "Unable to create instance".
        assertTrue(assertThrows(RuntimeException.class, () -> cd(Class.class, 0).e())
                .getMessage().startsWith("Unable to create instance"));
    }

    @Test
    public void taskListeners() {
        CallbackDispatcher c = cd((Function1) log::add, 0);
        c.h(new IOException("lost"));
        // A failure is logged by its message, or by its toString, "java.io.IOException", when the
        // message is null.
        c.h(new IOException());
        f6.d_2 client = new f6.d_2(null, new f6.g_2(), Runnable::run);
        cd(client, 0).d(new w4.f());
        // The client passed with kind 0 ends closed.
        assertTrue(client.closed.get());
        g7.p_2 result = new g7.p_2() {
            public void k(Object v) { log.add(v); }
            public void l() {}
        };
        cd(new q6.g_2(result), 26).f("a");
        cd(new q6.h_2(result), 0).f("b");
        assertEquals(l("lost", "java.io.IOException", "a", "b"), log);
    }

    @Test
    public void functionAdapterKinds() {
        Job job = JobKt.Job(null);
        fn(new l8.w0_2(job), 6, new IOException());
        // Kind 6 given an exception cancels the job that l8.w0_2 wraps.
        assertTrue(job.isCancelled());
        assertSame(f6.d_2.d0, ((f6.d_2) fn(new q6.k(), 7, null)).a);
        b6.b_2 options = new b6.b_2();
        // Kind 7 yields an f6.d_2 whose a is the given options, or f6.d_2.d0 when the argument is
        // null.
        assertSame(options, ((f6.d_2) fn(new q6.k(), 7, options)).a);
        x6.d_2 binding = new x6.d_2(null);
        h7.q_2 listener = (code, names, grants) -> true;
        fn(binding, 8, listener);
        // Kind 8 adds the listener to binding.c.
        assertEquals(List.of(listener), binding.c);
    }
}

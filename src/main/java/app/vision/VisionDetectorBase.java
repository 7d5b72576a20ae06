/*
 * Base for vision detectors. It ties a shared detector task to an executor and closes it once. The
 * constructor raises the detector's reference count and starts its setup on the executor. close,
 * also run on the lifecycle ON_DESTROY event, releases the pending task and queues the detector's
 * teardown on the same executor.
 */
package app.vision;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.s_2;

import d6.g_2;

import app.vision.e_2;
import app.vision.f;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import k3.l_2;

import r4.e1_2;

/**
 * Base comum dos detectores de visão.
 */
public abstract class VisionDetectorBase implements Closeable, s_2 {
    public static final g_2 LOGGER = new g_2("MobileVisionBase", "");
    public final f6.g_2 detector;
    public final Executor executor;

    public final k1.b_2 pendingTask;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public VisionDetectorBase(f6.g_2 detector, Executor executor) {
        this.detector = detector;
        this.pendingTask = new k1.b_2(28);
        this.executor = executor;
        // Counts this user of the shared detector. close checks that this count is still positive.
        detector.b.incrementAndGet();
        detector.a(executor, f.T, (l_2)pendingTask.U).a(w4.g_2.a, e_2.T);
    }

    /**
     * Libera os recursos do detector, uma única vez.
     */
    @Override
    @e0_2(m_2.ON_DESTROY)
    public synchronized void close() {
        // getAndSet makes every close after the first return at once.
        if (closed.getAndSet(true)) {
            return;
        }
        pendingTask.b();
        f6.g_2 task = detector;
        Executor executor = this.executor;
        if (task.b.get() <= 0) {
            // A count that is zero or below means the detector has already been released.
            throw new IllegalStateException();
        }
        w4.f completion = new w4.f();
        task.a.execute(new e1_2(task, completion, 9), executor);
    }
}

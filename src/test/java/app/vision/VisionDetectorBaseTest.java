/*
 * Expects construction to set model.b to 1 and queue a job that sets model.c. Two closes queue one
 * job that brings both back, and closing with model.b at zero throws IllegalStateException.
 */
package app.vision;

import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisionDetectorBaseTest {
    @Test
    public void preloadAndClose() {
        f6.g_2 model = new f6.g_2();
        ArrayList<Runnable> jobs = new ArrayList<>();
        VisionDetectorBase detector = new VisionDetectorBase(model, jobs::add) {};
        assertEquals(1, model.b.get());
        jobs.remove(0).run();
        assertTrue(model.c);
        detector.close();
        detector.close();
        assertTrue(((k3.l_2) detector.pendingTask.U).a);
        jobs.remove(0).run();
        assertEquals(0, model.b.get());
        assertFalse(model.c);
        // So the second close added no job.
        assertTrue(jobs.isEmpty());
        VisionDetectorBase unused = new VisionDetectorBase(model, Runnable::run) {};
        model.b.set(0);
        assertThrows(IllegalStateException.class, unused::close);
    }
}

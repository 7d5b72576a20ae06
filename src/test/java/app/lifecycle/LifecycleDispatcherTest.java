/*
 * Checks three uses of LifecycleDispatcher. It sends states on "flutter/lifecycle" only when they
 * change. MainActivity's stages map to resumed, inactive, paused and detached. Its queue runs
 * tasks one at a time, each on the executor passed with it, skipping a rejected one.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import com.follow.clash.MainActivity;

import java.util.*;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleDispatcherTest {
    @Test
    public void sendsChangedStates() {
        y6.b_2 engine = new y6.b_2();
        List<Object> sent = new ArrayList<>();
        engine.dart = (channel, message) -> sent.add(channel + ":" + message);
        LifecycleDispatcher d = new LifecycleDispatcher(engine);
        // Repeating RESUMED with the flag flipped sends nothing; only the move to INACTIVE adds a
        // message.
        d.updateState(b_2.RESUMED, true);
        d.updateState(b_2.RESUMED, false);
        d.updateState(b_2.INACTIVE, false);
        String s = "flutter/lifecycle:AppLifecycleState.";
        assertEquals(List.of(s + "resumed", s + "inactive"), sent);
    }

    @Test
    public void theActivityReportsEachStageInOrder() {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).create();
        List<Object> sent = new ArrayList<>();
        // Other channels are recorded as "other", so any stray message breaks the exact list.
        activity.get().engine.b.dart = (channel, message) -> sent.add(channel.equals("flutter/lifecycle") ? message : "other");
        activity.start().resume().pause().stop().destroy();
        String s = "AppLifecycleState.";
        assertEquals(List.of(s + "resumed", s + "inactive", s + "paused", s + "detached"), sent);
    }

    @Test
    public void serialQueue() {
        LifecycleDispatcher queue = new LifecycleDispatcher();
        ArrayList<Runnable> later = new ArrayList<>();
        ArrayList<Integer> ran = new ArrayList<>();
        queue.execute(() -> ran.add(1), later::add);
        queue.execute(() -> ran.add(2), r -> { throw new RejectedExecutionException(); });
        queue.execute(() -> ran.add(3), later::add);
        // Task 3 waits behind 1, so later holds one runnable. Running 1 hands 3 over, and 2, whose
        // executor throws, never runs.
        assertEquals(1, later.size());
        later.remove(0).run();
        later.remove(0).run();
        queue.execute(() -> ran.add(4), Runnable::run);
        assertEquals(List.of(1, 3, 4), ran);
    }
}

package app.lifecycle;

import app.lifecycle.b_2;
import app.lifecycle.u_2;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serves two roles, chosen by constructor. With a messenger it reports lifecycle states: state
 * holds the last raw status, lastDispatchedState the last sent one, running the resumed flag.
 * Without one it is a serial task queue, and running means a task is scheduled.
 */
public final class LifecycleDispatcher {

    public final Object channel;
    public Object state;
    public Serializable lastDispatchedState;
    public boolean running;

    /**
     * Cria o dispatcher que envia os estados pelo canal "flutter/lifecycle".
     *
     * @param dartExecutor mensageiro usado pelo canal
     */
    public LifecycleDispatcher(y6.b_2 dartExecutor) {
        channel = new u_2(dartExecutor, "flutter/lifecycle", h7.u_2.b, null);
        running = true;
    }

    // Fila serial de tarefas: state é o lock e lastDispatchedState a fila.
    public LifecycleDispatcher() {
        channel = new AtomicReference<>();
        state = new Object();
        lastDispatchedState = new ArrayDeque<>();
    }

    public void updateState(b_2 status, boolean isResumedActivity) {
        // Compares the raw status, not the mapped one, because state stores the raw value.
        if ((b_2) state == status && isResumedActivity == running) {
            return; // there are no changes, don't do anything
        }

        if (status == null && (b_2) state == null) {
            // No previous and no new status: only the flag changes.
            running = isResumedActivity;
            return;
        }

        b_2 newStatus;
        switch (status.ordinal()) {
            case 1:
                // this status becomes RESUMED or INACTIVE depending on the flag
                if (isResumedActivity) {
                    newStatus = b_2.RESUMED;
                } else {
                    newStatus = b_2.INACTIVE;
                }
                break;
            case 0:
            case 2:
            case 3:
            case 4:
                newStatus = status;
                break;
            default:
                newStatus = null;
                break;
        }

        // Always update the state and the flag
        state = status;
        running = isResumedActivity;

        // Only dispatch when the resulting status changed
        if (newStatus != (b_2) lastDispatchedState) {
            // Locale.ROOT keeps the lowercased name independent of the device locale; e.g. a
            // mapped RESUMED is sent as "AppLifecycleState.resumed".
            String appLifecycleState = "AppLifecycleState." + newStatus.name().toLowerCase(Locale.ROOT);
            ((u_2)channel).r(appLifecycleState, null);
            lastDispatchedState = newStatus;
        }
    }

    /**
     * Executa a tarefa depois das que já estão na fila.
     *
     * @param runnable código a ser executado.
     * @param executor executa a task atual.
     */
    public void execute(Runnable runnable, Executor executor) {
        synchronized (state) {
            // While a task is scheduled, new ones wait in the queue, so at most one is handed out
            // at a time.
            if (running) {
                ((ArrayDeque) lastDispatchedState).add(new z5.r_2(runnable, executor));
                return;
            }
            running = true;
        }

        // Scheduled outside the lock, so an executor that runs the task inline does not hold it.
        scheduleRunnable(runnable, executor);
    }

    public void runNext() {
        Runnable runnable;
        Executor executor;
        synchronized (state) {
            if (((ArrayDeque) lastDispatchedState).isEmpty()) {
                // An empty queue clears running, so the next execute schedules directly.
                running = false;
                return;
            }
            z5.r_2 r = (z5.r_2) ((ArrayDeque) lastDispatchedState).remove();
            runnable = r.b;
            executor = r.a;
        }
        scheduleRunnable(runnable, executor);
    }

    public void scheduleRunnable(Runnable runnable, Executor executor) {
        d0.h_2 runnableTask = new d0.h_2(this, runnable, 10);

        // A rejected task is dropped and the queue advances; without runNext, running would stay
        // true and later tasks would only queue.
        try {
            executor.execute(runnableTask);
        } catch (RejectedExecutionException e) {
            // skip the rejected task and schedule the next one
            LifecycleDispatcher.this.runNext();
        }
    }
}

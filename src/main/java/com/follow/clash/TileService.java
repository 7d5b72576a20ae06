/*
 * Collects the controller's state flow on the main dispatcher between onStartListening and
 * onStopListening, and hands each value to TileStateTask. A click reads the current state and
 * launches handleStart when it is STOP, and handleStop otherwise. The click's action runs in the
 * app scope, so it outlives the listening window.
 */
package com.follow.clash;

import app.bridge.FunctionAdapter;
import app.bridge.TileState;
import app.bridge.TileStateTask;
import app.bridge.VpnStateController;

import common.AppGlobals;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/** The quick-settings tile: shows the VPN's run state while it listens; a tap starts or stops the VPN. */
public class TileService extends android.service.quicksettings.TileService {
    public static int flags;
    private Job job;

    @Override
    public void onStartListening() {
        super.onStartListening();
        job = l8.w_2.l(AppGlobals.INSTANCE, Dispatchers.getMain(), null,
                (scope, completion) -> VpnStateController.state.flow.collect(new TileStateTask(this, 0), (Continuation) completion), 3);
    }

    @Override
    public void onStopListening() {
        if (job != null) {
            job.cancel(null);
        }
        super.onStopListening();
    }

    @Override
    public void onClick() {
        // PENDING counts as not stopped, so a tap during a change asks for a stop.
        boolean stopped = VpnStateController.state.a() == TileState.STOP;
        FunctionAdapter action = new FunctionAdapter(1, VpnStateController.INSTANCE, VpnStateController.class,
                stopped ? "handleStart" : "handleStop", "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, stopped ? 1 : 2);
        l8.w_2.l(AppGlobals.INSTANCE, null, null, (scope, completion) -> action.invoke(completion), 3);
    }
}

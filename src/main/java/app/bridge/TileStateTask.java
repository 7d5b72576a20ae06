/*
 * Collects values from flows and routes each one by kind: to a quick-settings tile's state, to a
 * consumer, to a refresh, to a profile update, or to the core's suspended flag based on device
 * idle state. target holds the object each kind acts on and is cast per kind inside emit. A
 * mismatched kind and target therefore fails with a ClassCastException at the first emit.
 */
package app.bridge;

import android.os.PowerManager;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.follow.clash.core.Core;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import service.Profile;
import service.ProfileManager;
import service.ServiceContext;

public final class TileStateTask implements FlowCollector {
    /** 0: tile state, 1: forward to consumer, 2: datastore refresh, 3: profile update, other: device idle */
    public final int kind;
    public final Object target;

    public TileStateTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        switch (kind) {
            case 0: {
                final TileState state = (TileState) value;
                TileService host = (com.follow.clash.TileService) target;
                int flags = com.follow.clash.TileService.flags;
                // With no tile bound, nothing is updated, but Unit is still returned.
                if (host.getQsTile() != null) {
                    final Tile tile = host.getQsTile();
                    final int newState;
                    // START maps to Tile.STATE_ACTIVE (2), PENDING to STATE_UNAVAILABLE (0) and
                    // STOP to STATE_INACTIVE (1).
                    switch (state) {
                        case START:
                            newState = 2;
                            break;
                        case PENDING:
                            newState = 0;
                            break;
                        case STOP:
                            newState = 1;
                            break;
                        default:
                            androidx.lifecycle.a_2.c();
                            return null;
                    }
                    tile.setState(newState);
                    // updateTile pushes the new state to the system UI, which setState alone does
                    // not do.
                    host.getQsTile().updateTile();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((d1.a_2) target).accept(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Unit u = (Unit) value;
                k1.d0_2 ldr = (k1.d0_2) target;
                // The refresh runs only when the current value is not a k1.n0_2, and a suspension
                // marker from it is passed straight back.
                if (!(ldr.a0.e() instanceof k1.n0_2)) {
                    Object o = k1.d0_2.d(ldr, true, continuation);
                    if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return o;
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The profile is the first of the incoming pair.
                Profile updateParams = (Profile) ((Pair) value).getFirst();
                ProfileManager pm = (ProfileManager) target;
                ProfileManager.update(pm, updateParams);
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing means a null value throws here.
                boolean idle = (Boolean) value;
                final ServiceContext host = (ServiceContext) target;
                // A true value clears the suspended flag without checking the device.
                if (idle) {
                    Core.INSTANCE.suspended(false);
                    return Unit.INSTANCE;
                }
                PowerManager powerManager = host.context.getSystemService(PowerManager.class);
                // With no PowerManager the device is treated as dozing. For example, a false value
                // with isDeviceIdleMode true gives suspended(true), and with it false gives
                // suspended(false).
                final boolean dozing = powerManager != null ? powerManager.isDeviceIdleMode() : true;
                Core.INSTANCE.suspended(dozing);
                return Unit.INSTANCE;
            }
        }
    }
}

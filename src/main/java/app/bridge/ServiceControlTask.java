/*
 * Runs one of four small suspendable bodies, chosen by label, against the object held in receiver:
 * reading a long from a ServiceApi, starting or stopping a ServiceRunner, or testing whether a
 * k1.w0_2 is a k1.n0_2. f builds a fresh instance through h and runs k on it with Unit. Labels
 * 0 and 3 return k's value, and labels 1 and 2 return Unit. For labels 0 to 2, h carries the
 * existing receiver forward, while label 3 takes the scope as its receiver.
 */
package app.bridge;

import kotlin.Unit;
import r4.ve;
import remote.ServiceApi;
import remote.ServiceRunner;

public final class ServiceControlTask extends y7.g_2 implements e8.p_2 {
    // selects which of the merged coroutine bodies this instance runs
    public final int label;
    public Object receiver;

    public ServiceControlTask(Object receiver, w7.c_2 completion, int label) {
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
    }

    /**
     * Always produces label 3 whatever arity is passed; h passes 2 and then sets receiver to the
     * scope.
     */
    public ServiceControlTask(int arity, w7.c_2 completion) {
        super(arity, completion);
        this.label = 3;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        switch (label) {
            // Any label other than 0, 1 or 2 lands here and is run as the label 3 state test.
            default: {
                ServiceControlTask task = (ServiceControlTask) h((k1.w0_2) scope, (w7.c_2) completion);
                return task.k(Unit.INSTANCE);
            }

            case 2: {
                ServiceControlTask task = (ServiceControlTask) h((l8.t_2) scope, (w7.c_2) completion);
                Unit unit = Unit.INSTANCE;
                task.k(unit);
                return unit;
            }

            case 0: {
                ServiceControlTask task = (ServiceControlTask) h((l8.t_2) scope, (w7.c_2) completion);
                return task.k(Unit.INSTANCE);
            }

            case 1: {
                ServiceControlTask task = (ServiceControlTask) h((l8.t_2) scope, (w7.c_2) completion);
                Unit unit = Unit.INSTANCE;
                task.k(unit);
                return unit;
            }
        }
    }

    @Override
    public final w7.c_2 h(Object scope, w7.c_2 completion) {
        ServiceControlTask task;
        switch (label) {
            default:
                task = new ServiceControlTask(2, completion);
                task.receiver = scope;
                return task;

            case 2:
                return new ServiceControlTask(receiver, completion, 2);

            case 1:
                return new ServiceControlTask(receiver, completion, 1);

            case 0:
                return new ServiceControlTask(receiver, completion, 0);
        }
    }

    @Override
    public final Object k(Object result) {
        int state = label;
        Unit unit = Unit.INSTANCE;

        switch (state) {
            case 0:
                ve.b(result);
                long pid = ((ServiceApi) receiver).fetchValue();
                // Boxed so the value can pass through the Object return of k and f.
                return new Long(pid);

            case 1:
                ve.b(result);
                ((ServiceRunner) receiver).start();
                return unit;

            case 2:
                ve.b(result);
                ((ServiceRunner) receiver).stop();
                return unit;

            default:
                ve.b(result);
                k1.w0_2 appState = (k1.w0_2) receiver;
                // Gives false only for a k1.n0_2; any other state, null included, gives true.
                boolean notNull = !(appState instanceof k1.n0_2);
                return Boolean.valueOf(notNull);
        }
    }
}

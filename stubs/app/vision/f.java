// Stand-in for ML Kit's preload callable: nothing to run once the model is loaded.
package app.vision;

import java.util.concurrent.Callable;

public final class f implements Callable<Object> {
    public static final f T = new f();

    @Override
    public Object call() {
        return null;
    }
}

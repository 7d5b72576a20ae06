// Stand-in for kotlinx.coroutines.Job: a() is isActive, b is cancel.
package l8;

import java.util.concurrent.CancellationException;

public interface a1_2 {
    boolean a();

    void b(CancellationException cause);

    boolean start();
}

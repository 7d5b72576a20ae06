// Stand-in for com.google.android.gms.tasks.CancellationToken: a is whether cancellation was requested.
package k3;

public final class l_2 {
    public volatile boolean a;
}

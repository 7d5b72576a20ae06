// Stand-in for R8-outlined Kotlin helpers: c throws NoWhenBranchMatchedException; j reports a failed check and returns.
package androidx.lifecycle;

public final class a_2 {
    public static void c() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void j(String message) {
        android.util.Log.w("check", message);
    }
}

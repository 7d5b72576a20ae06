// Stand-in for com.google.android.gms.tasks.TaskCompletionSource, merged with its Task.
package w4;

public final class f extends j_2 {
}

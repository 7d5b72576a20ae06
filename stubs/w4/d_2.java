// Stand-in for com.google.android.gms.tasks.OnCompleteListener.
package w4;

public interface d_2 {
    void d(j_2 task);
}

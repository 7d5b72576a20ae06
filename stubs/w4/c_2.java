// Stand-in for com.google.android.gms.tasks.OnFailureListener.
package w4;

public interface c_2 {
    void h(Exception exc);
}

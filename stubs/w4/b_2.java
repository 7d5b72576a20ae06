// Stand-in for com.google.android.gms.tasks.OnSuccessListener.
package w4;

public interface b_2 {
    void f(Object result);
}

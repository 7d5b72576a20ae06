// Stand-in for com.google.gson.internal.ObjectConstructor: e is construct.
package o5;

public interface q_2 {
    Object e();
}

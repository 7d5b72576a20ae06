// Stand-in for kotlin.Lazy: a() is getValue.
package t7;

public interface e_2 {
    Object a();
}

// Stand-in for kotlin.text.StringsKt.replace (case-sensitive); hands on to the real one.
package k8;

public final class o_2 {
    public static String a(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}

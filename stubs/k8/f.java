// Stand-in for kotlin.text.Regex: T is its java.util.regex.Pattern (nativePattern).
package k8;

import java.util.regex.Pattern;

public final class f {
    public final Pattern T;

    public f(String pattern) {
        this.T = new kotlin.text.Regex(pattern).toPattern();
    }
}

// Stand-in for androidx.lifecycle.OnLifecycleEvent.
package androidx.lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unlike androidx, there is no method-only target here.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface e0_2 {
    m_2 value();
}

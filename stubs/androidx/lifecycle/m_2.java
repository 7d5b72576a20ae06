// Stand-in for androidx.lifecycle.Lifecycle.Event.
package androidx.lifecycle;

public enum m_2 {
    ON_DESTROY
}

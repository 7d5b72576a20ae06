// Stand-in for kotlinx.coroutines.CoroutineStart (only LAZY is named).
package l8;

public enum v_2 {
    LAZY
}

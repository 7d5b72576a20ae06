// Stand-in for kotlin.jvm.internal.Ref.ObjectRef: a spilled local.
package f8;

public final class p_2 {
}

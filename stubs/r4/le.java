// Stand-in for Gson's ReflectionHelper.RecordHelper.
package r4;

public final class le {
}

// Stand-in for the scanner plugin.
package q6;

public final class k {
}

// Stand-in for Guava's ListenableFuture.
package f5;

public interface a_2 {
}

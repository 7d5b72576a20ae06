// Stand-in for the engine's KeyEventChannel reply: T handles the answer.
package q6;

public final class q_2 {
    public final e4.c0_2 T;

    public q_2(e4.c0_2 handler) {
        T = handler;
    }
}

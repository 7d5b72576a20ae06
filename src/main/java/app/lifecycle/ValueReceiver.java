package app.lifecycle;

/** Receives a collected value. */
public interface ValueReceiver {
    void accept(Object value);
}

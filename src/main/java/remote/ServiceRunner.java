package remote;

/** Starts and stops the service that runs the tunnel in the foreground. */
public interface ServiceRunner {
    void start();

    void stop();
}

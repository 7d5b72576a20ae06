// Stand-in for the native proxy core: keeps its run state (started, suspended, start time, tunnel,
// profile), reports it as messages, protects sockets through protector and answers actions from their input.
package com.follow.clash.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class Core {
    public static final Core INSTANCE = new Core();
    public boolean started;
    public boolean suspended;
    public long startTime;
    public long tunnel;
    public Object profile;
    public Function1 messages;
    public Function1 protector;
    private long lastTunnel;

    public synchronized long start(long tunnelId) {
        if (!started) {
            started = true;
            startTime = System.currentTimeMillis();
        }
        tunnel = tunnelId != 0 ? tunnelId : ++lastTunnel;
        emit("started");
        return tunnel;
    }

    public synchronized long stop() {
        started = false;
        startTime = 0;
        tunnel = 0;
        emit("stopped");
        return tunnel;
    }

    public synchronized long runTime() {
        return started ? System.currentTimeMillis() - startTime : 0;
    }

    public void suspended(boolean suspended) {
        this.suspended = suspended;
        emit(suspended ? "suspended" : "resumed");
    }

    public boolean protect(int fd) {
        return protector != null && (Boolean) protector.invoke(fd);
    }

    public String invokeAction(String action, String payload) {
        return new com.google.gson.Gson().toJson(Map.of("action", action, "data", payload, "started", started));
    }

    private void emit(String message) {
        Function1 receiver = messages;
        if (receiver != null) {
            receiver.invoke(message);
        }
    }
}

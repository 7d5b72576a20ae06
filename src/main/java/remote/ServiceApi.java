package remote;

import app.bridge.ItemCallback;
import app.bridge.VoidInterfaceStub;
import com.follow.clash.service.models.NotificationParams;

public interface ServiceApi {
    /** Hands an action to the core; its answer goes to items, then done is called. */
    void invokeAction(String action, String payload, ItemCallback items, VoidInterfaceStub done);

    void updateNotificationParams(NotificationParams params);

    /** The run time in milliseconds, 0 while stopped. */
    long fetchValue();
}

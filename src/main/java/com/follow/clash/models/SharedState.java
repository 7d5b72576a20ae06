package com.follow.clash.models;

import com.follow.clash.service.models.NotificationParams;
import com.follow.clash.service.models.VpnOptions;

/** The state the Dart side syncs to the service. */
public class SharedState {
    public VpnOptions vpnOptions;
    public NotificationParams notificationParams;
}

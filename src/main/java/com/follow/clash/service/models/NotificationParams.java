package com.follow.clash.service.models;

/** What the service's notification shows; a field that is not synced keeps its default. */
public class NotificationParams {
    public String title = "VPN";
    public String stopText = "Stop";
}

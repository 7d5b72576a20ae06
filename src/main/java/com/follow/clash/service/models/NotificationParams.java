package com.follow.clash.service.models;

/** What the service's notification shows. */
public class NotificationParams {
    public String title;
    public String stopText;
}

package com.follow.clash.service;

public interface ServiceController {
    /** Events go to listener; null stops them. */
    void registerListener(IEventInterface listener);

    void setSuspended(boolean suspended);
}

package service;

/** A profile of proxy settings, by id. */
public final class Profile {
    public String id;
}

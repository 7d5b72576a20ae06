package service;

import com.follow.clash.core.Core;

/** Hands profile updates to the core. */
public final class ProfileManager {
    public static void update(ProfileManager manager, Profile profile) {
        Core.INSTANCE.profile = profile;
    }
}

/*
 * Stores this application in AppGlobals when the process creates it.
 */
package com.follow.clash;

import common.AppGlobals;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.application = this;
    }
}

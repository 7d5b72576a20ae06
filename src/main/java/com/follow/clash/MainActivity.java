/*
 * Builds the engine in onCreate, records it in ServiceState, and adds the service and app plugins.
 * It then gives the app plugin the activity binding before the main channel gets its handler.
 * Lifecycle callbacks push a state to LifecycleDispatcher, and activity and permission results are
 * forwarded to the binding that the app plugin listens on.
 */
package com.follow.clash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.bridge.CallbackDispatcher;
import app.collect.AppPlugin;
import app.collect.ServicePlugin;
import app.lifecycle.LifecycleDispatcher;
import app.lifecycle.b_2;
import app.lifecycle.u_2;

import service.ServiceState;

/** Hosts the Flutter engine: attaches the plugins and the "open" channel, and reports its lifecycle. */
public class MainActivity extends Activity {
    public static int classFlags;
    public x6.c_2 engine;
    public x6.d_2 binding;
    public LifecycleDispatcher lifecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new x6.c_2();
        ServiceState.engine = engine;
        lifecycle = new LifecycleDispatcher(engine.b);
        engine.add(new ServicePlugin());
        AppPlugin appPlugin = new AppPlugin();
        engine.add(appPlugin);
        binding = new x6.d_2(this);
        // The binding is attached by hand right after creation, so the plugin's result listeners
        // are registered before the activity forwards anything to it.
        appPlugin.onAttachedToActivity(binding);
        new u_2(engine.b, "com.follow.clash/main").t(new CallbackDispatcher(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.updateState(b_2.RESUMED, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycle.updateState(b_2.INACTIVE, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle.updateState(b_2.PAUSED, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        binding.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        lifecycle.updateState(b_2.DETACHED, false);
        engine.destroy();
        // A newer activity may already have stored its own engine there, so the reference is
        // cleared only if it still points at this engine.
        if (ServiceState.engine == engine) {
            ServiceState.engine = null;
        }
        super.onDestroy();
    }
}

/*
 * Tests the app-channel plugin against Robolectric's package manager: install registers fake
 * packages, app calls the "com.follow.clash/app" channel through TestHost, and the tests check
 * listing, regex matching, icon rendering and the prompts before a start. apk zips a checksummed
 * dex so that matching can read class names from it. NATIVE graphics mode makes bitmaps really
 * decode and draw, which the pixel checks need.
 */
package app.collect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.*;

import app.TestHost;
import app.bridge.VpnStateController;

import java.io.*;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.*;
import java.util.zip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import service.ServiceState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppPluginTest {
    final TestHost host = new TestHost(false);
    /**
     * Fetched from the host's engine by class so that the tests can read its notificationRequested
     * and pendingAction fields directly.
     */
    final AppPlugin plugin = (AppPlugin) host.activity.engine.d.c.get(AppPlugin.class);

    Object app(String method, Object args) {
        return host.call("com.follow.clash/app", method, args);
    }

    void install(String name, String component, File apk, Drawable icon) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        if (apk != null) info.applicationInfo.publicSourceDir = apk.getPath();
        if (component != null) {
            info.activities = new ActivityInfo[] {new ActivityInfo()};
            info.activities[0].name = component;
        }
        shadowOf(host.app.getPackageManager()).installPackage(info);
        if (icon != null) shadowOf(host.app.getPackageManager()).setApplicationIcon(name, icon);
    }

    /** An APK holding a dex file with one class, "Lcom/match/Hidden$Inner;". */
    static File apk() throws Exception {
        byte[] s = "Lcom/match/Hidden$Inner;".getBytes();
        ByteBuffer b = ByteBuffer.allocate(0x9a + s.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("dex\n035\0".getBytes()).putInt(0x20, b.capacity()).putInt(0x24, 0x70).putInt(0x28, 0x12345678)
                .putInt(0x38, 1).putInt(0x3c, 0x70).putInt(0x40, 1).putInt(0x44, 0x74).putInt(0x60, 1).putInt(0x64, 0x78)
                .putInt(0x68, 0x22 + s.length).putInt(0x6c, 0x78).putInt(0x70, 0x98).putInt(0x7c, 1).putInt(0x80, -1)
                .putInt(0x88, -1).put(0x98, (byte) s.length).put(0x99, s);
        byte[] dex = b.array();
        // The SHA-1 of every byte from 32 on fills bytes 12 to 31. It must come before the
        // Adler-32 below, because that sum starts at byte 12 and so covers it.
        System.arraycopy(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(dex, 32, dex.length)), 0, dex, 12, 20);
        Adler32 sum = new Adler32();
        sum.update(dex, 12, dex.length - 12);
        // b.array() gave the backing array itself, not a copy, so this write lands in dex before
        // it is zipped.
        b.putInt(8, (int) sum.getValue());
        File file = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(dex);
        }
        return file;
    }

    @Test
    public void packagesListsEveryInstalledApp() {
        install("org.one", null, null, null);
        String json = (String) app("getPackages", null);
        assertTrue(json, json.contains("\"packageName\":\"org.one\""));
    }

    @Test
    public void matchByNameComponentOrDexSkippingPrefixes() throws Exception {
        install("org.component", "com.match.Main", null, null);
        install("org.dex", null, apk(), null);
        install("org.none", "org.none.Main", null, null);
        install("com.match.skipped", null, null, null);
        install("com.match", null, null, null);
        install("com.matched", null, null, null);
        // By the expected set, skip prefixes work on dot boundaries: com.match and
        // com.match.skipped are dropped, while com.matched, which only shares the letters, stays.
        // org.component matches by its activity name and org.dex by the class inside its dex.
        String json = (String) app("matchPackages", Map.of("regex", "com\\.match.*", "skipPrefixes", List.of("com.match")));
        assertEquals(Set.of("org.component", "org.dex", "com.matched"), Set.of(new com.google.gson.Gson().fromJson(json, String[].class)));
    }

    Bitmap icon(String name, Drawable drawable) {
        install(name, null, null, drawable);
        // The icon comes back as encoded bytes, which are decoded again here so that size and
        // pixels can be checked.
        byte[] png = (byte[]) app("getPackageIcon", name);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(List.of(128, 128), List.of(bitmap.getWidth(), bitmap.getHeight()));
        return bitmap;
    }

    @Test
    public void iconsAre128PixelPngs() {
        Bitmap kept = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        kept.setPixel(5, 7, Color.BLUE);
        // A bitmap already 128 square keeps its pixel. The 16-pixel one must be scaled up to fill,
        // so a pixel near the far corner is green. A ColorDrawable has no bitmap and has to be
        // drawn, so its centre is red.
        assertEquals(Color.BLUE, icon("org.kept", new BitmapDrawable(host.app.getResources(), kept)).getPixel(5, 7));
        Bitmap small = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        small.eraseColor(Color.GREEN);
        assertEquals(Color.GREEN, icon("org.scaled", new BitmapDrawable(host.app.getResources(), small)).getPixel(120, 120));
        assertEquals(Color.RED, icon("org.drawn", new ColorDrawable(Color.RED)).getPixel(64, 64));
    }

    @Test
    public void startAsksForNotificationsAndVpnThenStarts() throws Exception {
        // A non-null prepare intent means VPN consent is still needed, so start must pass through
        // both prompts.
        ShadowVpnService.setPrepareResult(new Intent());
        assertEquals(true, host.call("start", null));
        // The first prompt is a permission request with code 1002; the VPN activity follows with
        // 1001.
        assertEquals(1002, shadowOf(host.activity).getLastRequestedPermission().requestCode);
        // any request code runs the pending start, which asks for the VPN
        host.activity.onRequestPermissionsResult(7, new String[0], new int[0]);
        // Empty grant results don't mark notifications as requested, and the pending action is
        // consumed.
        assertFalse(plugin.notificationRequested);
        assertNull(plugin.pendingAction);
        ShadowActivity.IntentForResult vpn = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(1001, vpn.requestCode);
        shadowOf(host.activity).receiveResult(vpn.intent, Activity.RESULT_CANCELED, null);
        // The pause gives a start set off by the cancel time to happen; requested still being true
        // shows that the cancel left the request standing.
        Thread.sleep(300);
        assertTrue(ServiceState.requested);
        shadowOf(host.activity).receiveResult(vpn.intent, Activity.RESULT_OK, null);
        TestHost.await(() -> VpnStateController.running && !ServiceState.requested);
    }

    @Test
    public void notificationResultMarksAndStartsAtOnceWithoutVpnPrompt() {
        host.call("start", null);
        // A single denied result (-1) under code 1002 still marks notifications as requested. With
        // no prepare intent set here, the start goes ahead with no VPN activity.
        host.activity.onRequestPermissionsResult(1002, new String[0], new int[] {-1});
        assertTrue(plugin.notificationRequested);
        TestHost.await(() -> VpnStateController.running);
    }
}

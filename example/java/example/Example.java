/*
 * Drives the app from a script file named by the system property calls, one line at a time. A call
 * line goes through send, which idles the main looper until a reply arrives or about 15 seconds
 * pass. A tap line fires the pending intent of the matching notification action. After each line
 * the main looper is idled for about half a second, then the notification is summarised and
 * printed only when the summary changed.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.follow.clash.MainActivity;
import com.follow.clash.service.RemoteService;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Plays the Dart side: starts the app under Robolectric, sends each line of the calls file
 * (`<channel> <method> [<JSON arguments>]`) through the engine's messenger, and prints each reply,
 * every call that native code makes to Dart and the service's notification when it changes. A line
 * `tap <label>` taps that action of the notification, as the user does.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Byte arrays print only their length, e.g. a 3000-byte icon as <3000 bytes>; anything else,
     * null included, prints as Gson JSON.
     */
    private static String show(Object value) {
        return value instanceof byte[] bytes ? "<" + bytes.length + " bytes>" : new Gson().toJson(value);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With notifications granted and a null prepare result, both permission steps answer as
        // already allowed, so no dialog blocks the run.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowVpnService.setPrepareResult(null);
        // A device answers a package without an icon of its own with the default activity icon.
        PackageManager packages = app.getPackageManager();
        shadowOf(packages).setApplicationIcon(app.getPackageName(), packages.getDefaultActivityIcon());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        String shown = "none";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every message that native code sends toward Dart is printed; a method call shows its
        // method and its JSON arguments.
        activity.engine.b.dart = (channel, message) -> System.out.println("  to Dart: " + channel + " "
                + (message instanceof a0.z2 call ? call.U + " " + show(call.V) : show(message)));
        for (String line : Files.readAllLines(Path.of(System.getProperty("calls")))) {
            // Splitting into at most three parts keeps the JSON arguments whole in the third,
            // spaces included.
            String[] parts = line.trim().split("\\s+", 3);
            // Blank lines, single words and lines starting with # are skipped without being
            // echoed.
            if (parts.length < 2 || parts[0].startsWith("#")) {
                continue;
            }
            System.out.println(line);
            if (parts[0].equals("tap")) {
                Notification notification = shadowOf(notifications).getNotification(RemoteService.NOTIFICATION);
                for (Notification.Action action : notification == null ? new Notification.Action[0] : notification.actions) {
                    // The label is the whole rest of the line after tap, so it may contain spaces;
                    // with no notification, nothing is tapped.
                    if (action.title.toString().equals(line.trim().substring(4))) {
                        action.actionIntent.send();
                    }
                }
            } else {
                System.out.println("  reply: " + send(activity, parts));
            }
            // Fifty rounds of 10 ms give posted and background work about half a second to settle.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Notification notification = shadowOf(notifications).getNotification(RemoteService.NOTIFICATION);
            String now = notification == null ? "none" : notification.extras.getString(Notification.EXTRA_TITLE)
                    + " [" + notification.actions[0].title + "]";
            if (!now.equals(shown)) {
                System.out.println("  notification: " + now);
                shown = now;
            }
        }
    }

    /** Sends the call as Dart does and waits for its reply. */
    private static String send(MainActivity activity, String[] parts) throws InterruptedException {
        BlockingQueue<String> replies = new LinkedBlockingQueue<>();
        // Arguments are parsed by Gson into plain objects, so JSON numbers arrive as Double; a
        // line without arguments sends null.
        Object arguments = parts.length > 2 ? new Gson().fromJson(parts[2], Object.class) : null;
        activity.engine.b.send(parts[0], new a0.z2(parts[1], arguments), new g7.p_2() {
            @Override
            public void k(Object result) {
                replies.add("success " + show(result));
            }

            @Override
            public void l() {
                replies.add("not implemented");
            }
        });
        String reply = null;
        // 1500 polls of 10 ms bound the wait to about 15 seconds, and each poll idles the main
        // looper so a reply posted there can run.
        for (int i = 0; i < 1500 && reply == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reply = replies.poll(10, TimeUnit.MILLISECONDS);
        }
        return reply == null ? "none within 15 s" : reply;
    }
}

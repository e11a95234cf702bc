/*
 * Runs the app under Robolectric so a person can look at it, with no assertions. It starts a
 * StandInServer and then starts the class named by the start.component property, as an activity or
 * as a service. It then idles the main looper over and over, builds each activity the app asks to
 * start, and keeps the newest one as the screen. The loop ends once four seconds pass with nothing
 * new, or after one minute. printTexts then prints the visible texts of the screen and of any
 * showing dialog, writePng draws both into one image, and the titles and texts of the posted
 * notifications are printed last.
 */
package com.dorvino.exyuradio;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/**
 * The host of `./start`: Robolectric stands in for the device. It starts the stand-in server,
 * then the component named by -Dstart.component (by default the launcher), follows the
 * activities the app opens until it settles, prints the texts of the screen it ends on and of
 * the dialog over it, if one shows, and writes a PNG of both to target/start.png. Not part of
 * `mvn test` (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.component", "com.caltato.MainActivity");
        Class<?> type;
        try {
            // An unknown class name only prints a message; the test then returns and still passes.
            type = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("start: there is no class " + name);
            return;
        }
        // Try-with-resources closes the server after the notifications are printed, even if a step
        // throws.
        try (StandInServer server = StandInServer.start()) {
            standin.HostCodecs.install(); // the sample streams are MP3
            Activity screen = null;
            // setup() builds the activity, so its create, start and resume have run. A service is
            // started through the application. A class that is neither starts nothing, yet the
            // wait loop below still runs.
            if (Activity.class.isAssignableFrom(type)) {
                screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            } else if (Service.class.isAssignableFrom(type)) {
                RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), type));
            }
            // Two limits end the loop: 60 s after this point, or 4 s with no newly opened activity
            // and no true result from Device.serveServices(). For example, an activity opened at 3
            // s restarts the quiet window, so the loop runs until at least 7 s.
            long quietSince = System.currentTimeMillis();
            long end = quietSince + 60_000;
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 4_000) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (Device.serveServices()) quietSince = System.currentTimeMillis();
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is built only once. If several are queued, one is taken per pass.
                Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    // A class that is not on the classpath throws here. One that is not an
                    // Activity fails in asSubclass. Either ends the run with that exception.
                    Class<?> opened = Class.forName(next.getComponent().getClassName());
                    System.out.println("start: opens " + opened.getName());
                    // The newest activity becomes the screen; the ones opened before it are left
                    // as they are.
                    screen = Robolectric.buildActivity(opened.asSubclass(Activity.class), next).setup().get();
                    quietSince = System.currentTimeMillis();
                }
                // A real-time sleep lets work on other threads move on; the 4 s window then comes
                // to about 40 quiet passes.
                Thread.sleep(100);
            }
            // One more idle, so tasks posted during the last pass have run before the views are
            // read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (screen != null) {
                View root = screen.getWindow().getDecorView();
                System.out.println("start: the screen of " + screen.getClass().getName() + " shows:");
                printTexts(root);
                // Only the most recently created dialog counts, and only if it is still showing.
                android.app.Dialog dialog = ShadowDialog.getLatestDialog();
                View over = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
                if (over != null) {
                    System.out.println("start: over it, a dialog shows:");
                    printTexts(over);
                }
                writePng(root, over);
            }
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) {
                System.out.println("start: notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with all of its children, even visible
        // ones.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their labels are printed and empty texts
        // are left out. Texts come out depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    /** The screen, and the dialog over it (dimmed behind, centred) when one shows. */
    private static void writePng(View root, View dialog) throws Exception {
        // A root that was never laid out has zero size, so nothing is drawn, written or printed.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            // 0x99000000 is black with alpha 0x99; it dims the drawn screen before the dialog is
            // drawn over it.
            canvas.drawColor(0x99000000);
            // This is the centring offset. With a screen 1080 wide and a dialog 800 wide, the
            // dialog is drawn from x = 140.
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File png = new File("target/start.png");
        // FileOutputStream throws if the target directory is missing; an existing file is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: wrote " + png.getPath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}

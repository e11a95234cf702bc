/*
 * Drives the sleep timer, the alarm and the reminder services. The tests move the main looper's
 * clock forward with idle and read the results from notifications, toasts, scheduled alarms and
 * the static fields of modglobal. The sleep timer takes its length from modglobal._lastcode; when
 * it runs out, it clears the playing flag and queues a call for actglavna. srvalarm schedules
 * srvzvonialarm, which plays the stored station and opens actalarm, where the user can snooze or
 * stop. The reminder posts a notification and schedules itself a week after the last listening
 * time. BA's pending calls are read by reflection.
 */
package com.dorvino.exyuradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Part B's sleep timer (srvtajmer), alarm (srvalarm, srvzvonialarm, actalarm) and reminder (srvreminder, srvremindstart). */
@RunWith(RobolectricTestRunner.class)
public class TimerAlarmReminderTest {
    /**
     * One minute in milliseconds.
     */
    private static final long MINUTE = 60_000L;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void starterRan() throws Exception {
        // Every media source reports a duration of 2000 ms and no preparation delay, so any stream
        // URL can be played.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Device.startStarter();
    }

    /**
     * Returns null when no notification with that id is showing, which is how the tests spot a
     * cancelled one.
     */
    private Notification notification(int id) {
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * Expects the notification to carry EXTRA_TEXT; without it this throws NullPointerException.
     */
    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private ShadowAlarmManager alarms() {
        return Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private void start(Class<?> service) throws Exception {
        app.startService(new Intent(app, service));
        Device.settle();
    }

    /**
     * Moves the main looper's clock forward by ms, runs the tasks that fall due, then calls
     * Device.settle.
     */
    private static void idle(long ms) throws Exception {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
        Device.settle();
    }

    /**
     * BA keeps pending calls in a private static map, read here by reflection. The tests look
     * entries up by the full class name of the target and clear the map between cases.
     */
    private static Map<?, ?> pendingCalls() throws Exception {
        Field f = BA.class.getDeclaredField("pending");
        f.setAccessible(true);
        return (Map<?, ?>) f.get(null);
    }

    @Test
    public void sleepTimerShowsTheEndTimeStopsPlaybackAndStops() throws Exception {
        // _lastcode gives srvtajmer the timer length in milliseconds, here 30 minutes.
        modglobal._lastcode = 30 * MINUTE;
        modglobal._isdownloading = true;
        start(srvtajmer.class);
        // The expected end is now plus the timer length, formatted as 24-hour HH:mm to match the
        // notification.
        String end = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(System.currentTimeMillis() + 30 * MINUTE));
        String shown = "EX-YU Radio će se ugasiti u " + end + "h!";
        assertEquals(shown, text(notification(10)));
        assertEquals(shown, ShadowToast.getTextOfLatestToast());
        // Tapping the notification opens actglavna.
        assertEquals("com.dorvino.exyuradio.actglavna", Shadows.shadowOf(notification(10).contentIntent).getSavedIntent().getComponent().getClassName());

        // Moving the clock forward the full 30 minutes lets the timer run out.
        idle(30 * MINUTE);
        assertFalse("playback stopped", modglobal._isdownloading);
        assertTrue("actglavna's cmdPause_Click waits for it", pendingCalls().containsKey("com.dorvino.exyuradio.actglavna"));
        assertNull("the service stopped", srvtajmer.mostCurrent);
        // Notification 10 is cancelled once the service stops.
        assertNull(notification(10));

        // stopped early: nothing fires
        pendingCalls().clear();
        start(srvtajmer.class);
        // Playing is set after the start, so only a timer that runs out could clear it again.
        modglobal._isdownloading = true;
        app.stopService(new Intent(app, srvtajmer.class));
        Device.settle();
        // This is one minute past the timer length, so a timer left over from the stopped service
        // would have fired by now.
        idle(31 * MINUTE);
        assertTrue(modglobal._isdownloading);
        assertFalse(pendingCalls().containsKey("com.dorvino.exyuradio.actglavna"));
    }

    /** Shows the timer's end in a zone where it falls at hh:mm:30 local time (so the minute is sure). */
    private String endShownAt(int hh, int mm) throws Exception {
        long day = 24 * 60 * MINUTE;
        // The zone offset is the wanted local time hh:mm:30 minus the end instant, wrapped into
        // one day and then into [-12 h, 12 h). For example, an end at 10:00:00 UTC and a wanted
        // 00:15:30 give 14:15:30 after the first wrap, so the offset is -9:44:30.
        long offset = Math.floorMod(hh * 60 * MINUTE + mm * MINUTE + 30_000 - (System.currentTimeMillis() + modglobal._lastcode), day);
        TimeZone.setDefault(new java.util.SimpleTimeZone((int) (offset >= day / 2 ? offset - day : offset), "test"));
        start(srvtajmer.class);
        String shown = text(notification(10));
        // The service is stopped so the next call starts a fresh timer.
        app.stopService(new Intent(app, srvtajmer.class));
        Device.settle();
        return shown;
    }

    @Test
    public void endTimeIsTheClockTimeOnADayOf24Hours() throws Exception {
        // The default zone is shared by the whole JVM, so it is put back in finally.
        TimeZone zone = TimeZone.getDefault();
        try {
            modglobal._lastcode = 25 * MINUTE;
            assertEquals("EX-YU Radio će se ugasiti u 00:15h!", endShownAt(0, 15));
            // A 14-hour timer that ends at 13:50 is shown as 13:50, in 24-hour form.
            modglobal._lastcode = 14 * 60 * MINUTE;
            assertEquals("EX-YU Radio će se ugasiti u 13:50h!", endShownAt(13, 50));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void alarmRingsAtTheStoredTimeOpensTheAlarmScreenWhichSnoozesOrStops() throws Exception {
        // srvzvonialarm plays the stream of the stored alarm station.
        main._typjednaradiostanica station = new main._typjednaradiostanica();
        station.Initialize();
        station.Stream = "http://stream.station-data.example/stanica1.mp3";
        modglobal._settings._putobject("StanicaAlarma", station);
        long at = System.currentTimeMillis() + 60 * MINUTE;
        modglobal._settings._putsimple("VremeAlarma", at);
        start(srvalarm.class);
        // srvalarm must schedule exactly the stored time as an RTC_WAKEUP alarm, and its
        // PendingIntent must start srvzvonialarm.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(at, alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        Intent ring = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.dorvino.exyuradio.srvzvonialarm", ring.getComponent().getClassName());

        // Starts the saved intent directly, as the firing alarm would.
        app.startService(ring);
        Device.settle();
        idle(2000 + 1); // the timer, then Sleep(1)
        assertTrue("the alarm station plays", modglobal._isdownloading);
        Intent screen = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dorvino.exyuradio.actalarm", screen.getComponent().getClassName());
        assertNull("srvzvonialarm stopped", srvzvonialarm.mostCurrent);

        ActivityController<actalarm> c = Robolectric.buildActivity(actalarm.class, screen).setup();
        Device.settle();
        // Cleared so that the next alarm read is the snooze this tap schedules.
        alarms().getScheduledAlarms().clear();
        // The buttons are found by their view tags.
        c.get().getWindow().getDecorView().findViewWithTag("imgdajmijospetminuta").performClick();
        Device.settle();
        assertFalse(modglobal._isdownloading);
        assertTrue(c.get().isFinishing());
        alarm = alarms().getNextScheduledAlarm();
        // The snooze rings five minutes from now, checked to within one second.
        assertEquals(System.currentTimeMillis() + 5 * MINUTE, alarm.triggerAtTime, 1000);
        assertEquals("com.dorvino.exyuradio.srvzvonialarm", Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Playing is set again so the stop tap has something to clear. A new actalarm is built
        // from the same intent.
        modglobal._isdownloading = true;
        c = Robolectric.buildActivity(actalarm.class, screen).setup();
        Device.settle();
        c.get().getWindow().getDecorView().findViewWithTag("imgustaosam").performClick();
        Device.settle();
        assertFalse(modglobal._isdownloading);
        assertTrue(c.get().isFinishing());

        // A stored alarm time of 0 means no alarm is scheduled.
        modglobal._settings._putsimple("VremeAlarma", 0);
        start(srvalarm.class);
        assertNull("alarm off", alarms().getNextScheduledAlarm());
    }

    @Test
    public void reminderNotifiesOpensMainWithItsTagAndSchedulesTheNext() throws Exception {
        long before = System.currentTimeMillis();
        start(srvreminder.class);
        // Five seconds of looper time let the reminder post its notification and schedule the next
        // one.
        idle(5000);
        Notification n = notification(99);
        assertEquals(modglobal._translations.Get("podsetniknotifikacija"), text(n));
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.dorvino.exyuradio.main", open.getComponent().getClassName());
        // The notification opens main with Notification_Tag set to SaPodsetnika.
        assertEquals("SaPodsetnika", open.getStringExtra("Notification_Tag"));
        long last = Long.parseLong(modglobal._settings._getsimple("PoslednjeSlusanje"));
        assertTrue(last >= before);
        ShadowAlarmManager.ScheduledAlarm next = alarms().getNextScheduledAlarm();
        // The next reminder comes exactly one week, 604,800,000 ms, after the stored
        // last-listening time.
        assertEquals(last + 7 * 24 * 60 * MINUTE, next.triggerAtTime);
        assertEquals("com.dorvino.exyuradio.srvreminder", Shadows.shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
        assertNull("srvreminder stopped", srvreminder.mostCurrent);
    }
}

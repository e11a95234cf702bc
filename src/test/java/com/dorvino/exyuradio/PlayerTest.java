/*
 * Exercises the srvplayer service, with playback started through modglobal._startmpegplayer
 * against a StandInServer. Before each test, a pass-through MP3 decoder is registered so ExoPlayer
 * can decode, and notification permission is granted. A fresh process with its starter is also
 * brought up. runUntil advances the main looper in 10 ms steps and runs requested services until a
 * condition holds or 15 seconds pass. Tests read srvplayer's static player, title timer and
 * modglobal flags, the notification, audio and power manager shadows, and actglavna's title label
 * and pause button.
 */
package com.dorvino.exyuradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.os.Looper;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowPowerManager;
import standin.StandInServer;

/** Part B's player service (srvplayer), started through modglobal, on the stand-in server's streams and status pages. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Base address of the served streams; the path appended to it picks the stream.
     */
    private static final String STREAM = "http://stream.station-data.example/";
    /**
     * Title the status page gives while stanica1.mp3 plays, expected in actglavna's title label.
     */
    private static final String TITLE1 = "Izvođač Prvi - Pesma o Beogradu";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager records focus requests and abandoned listeners for the
     * assertions.
     */
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private StandInServer server;
    private actglavna glavna;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // The host has no MP3 decoder: a pass-through one stands in for it.
        ShadowMediaCodec.addDecoder("b.audio.mpeg", new ShadowMediaCodec.CodecConfig(4096, 16384, (in, out) -> out.put(in)));
        // Advertises audio/mpeg on the codec named above, so the player picks it for MP3 streams.
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("b.audio.mpeg")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build());
        // Granted before the starter runs, so the service's notification can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Device.startStarter();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void play(String url) throws Exception {
        modglobal._startmpegplayer(starter.processBA, url, false);
    }

    private void showGlavna() throws Exception {
        glavna = Robolectric.buildActivity(actglavna.class).setup().get();
        Device.settle();
    }

    private ExoPlayer player() {
        return srvplayer._player.getObject();
    }

    /**
     * False until the service has created a player and that player reports playing.
     */
    private boolean playing() {
        return player() != null && player().isPlaying();
    }

    private String title() {
        return glavna._lblnaslovpesme.getText();
    }

    private String text(String key) {
        return String.valueOf(modglobal._translations.Get(key));
    }

    /**
     * The condition is checked before each step and again in the assertion, so a condition met on
     * the last step still passes.
     */
    private void runUntil(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock on, so delayed work such as the title timer can fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Device.serveServices();
            // A short real-time pause lets the player's own threads progress between looper steps.
            Thread.sleep(2);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    @Test
    public void serviceStartShowsTheNotificationHoldsTheWakeLockAsksForFocusAndListensForTheHeadset() throws Exception {
        // Started with a bare intent: the service alone must post notification 1, hold a wake
        // lock, request focus and register the headset receiver.
        app.startService(new Intent(app, srvplayer.class));
        Device.settle();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(text("slusajtenajboljestanice"), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, shadowOf(srvplayer.mostCurrent).getLastForegroundNotificationId());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        ShadowAudioManager.AudioFocusRequest focus = shadowOf(audio).getLastAudioFocusRequest();
        assertEquals(AudioManager.STREAM_MUSIC, focus.streamType);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, focus.durationHint);
        assertNotNull(focus.listener);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.intentFilter.hasAction(AudioManager.ACTION_HEADSET_PLUG)));
    }

    @Test
    public void stoppingTheServiceGivesBackTheHeadsetReceiverTheFocusAndThePlayer() throws Exception {
        play(STREAM + "stanica2.mp3");
        runUntil(this::playing);
        // Saved so the test can check that this same listener is the one abandoned on stop.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        app.stopService(new Intent(app, srvplayer.class));
        Device.settle();
        assertFalse(playing());
        assertSame(focus, shadowOf(audio).getLastAbandonedAudioFocusListener());
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.intentFilter.hasAction(AudioManager.ACTION_HEADSET_PLUG)));
    }

    @Test
    public void anM3u8AddressInAnyCasePlaysThroughHlsAnyOtherThroughThePlainSource() throws Exception {
        // The upper-case M3U8 extension still selects HLS, shown by the HLS manifest; playing also
        // sets _isdownloading and enables the title timer.
        play(STREAM + "uzivo.M3U8");
        runUntil(this::playing);
        assertTrue(player().getCurrentManifest() instanceof HlsManifest);
        assertTrue(modglobal._isdownloading);
        assertTrue(srvplayer._songtitletimer.getEnabled());

        play(STREAM + "stanica2.mp3");
        // Waits for the second address to be the current item, since the HLS stream may still be
        // playing just after the call.
        runUntil(() -> playing() && player().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("stanica2.mp3"));
        // A plain source exposes no manifest.
        assertNull(player().getCurrentManifest());
    }

    @Test
    public void theSongTitleIsFetchedFromTheStatusPageAndShownEvery15Seconds() throws Exception {
        showGlavna();
        play(STREAM + "stanica1.mp3");
        runUntil(() -> TITLE1.equals(title()));
        // The label is cleared, then time is moved on 15 seconds, so only the timer's next poll
        // can fill it again.
        glavna._lblnaslovpesme.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        runUntil(() -> TITLE1.equals(title()));
        assertTrue(srvplayer._songtitletimer.getEnabled());
    }

    @Test
    public void theTitleCuttingRules() throws Exception {
        showGlavna();
        app.startService(new Intent(app, srvplayer.class));
        Device.settle();
        // Set by hand, as playback sets it, because the pages below go straight to
        // _promeninaslovpesme without a stream.
        modglobal._isdownloading = true;
        String page = "<tr><td><font class=default>Current Song: </font></td><td><font class=default><b>%s</b></td></tr>";
        // Each case holds a page, the expected label and whether the timer stays on. Padding and a
        // newline are trimmed to "Prvi - Drugi" with the timer kept. A two-letter title, an
        // address, an XML header or a page without the pattern leave the label empty and stop the
        // timer.
        Object[][] cases = {{String.format(page, "  Prvi\n - Drugi "), "Prvi - Drugi", true}, {String.format(page, "ab"), "", false},
                {String.format(page, "http://radio.example/uzivo"), "", false}, {String.format(page, "<?xml version=\"1.0\"?>"), "", false},
                {"xxx", "", false}};
        for (Object[] c : cases) {
            // Re-enabled before each case, so each case's effect on the timer is seen on its own.
            srvplayer._songtitletimer.setEnabled(true);
            srvplayer._promeninaslovpesme((String) c[0]);
            Device.settle();
            assertEquals(c[1], title());
            // The page is the message, naming the case that failed.
            assertEquals(c[0].toString(), c[2], srvplayer._songtitletimer.getEnabled());
        }
    }

    @Test
    public void stopPausesThePlayerAndThePoll() throws Exception {
        play(STREAM + "stanica3.mp3");
        runUntil(this::playing);
        // Stopping keeps the player object but clears playWhenReady, the downloading flag and the
        // title timer.
        modglobal._stopmpegplayer(starter.processBA);
        Device.settle();
        assertFalse(player().getPlayWhenReady());
        assertFalse(modglobal._isdownloading);
        assertFalse(srvplayer._songtitletimer.getEnabled());
    }

    @Test
    public void aPlayerErrorPausesAndTellsTheMainScreen() throws Exception {
        showGlavna();
        play(STREAM + "online");
        // The player fails on this address; the title label then shows the unavailable-station
        // text followed by "!".
        runUntil(() -> (text("radiostanicatrenutnonijedostupna") + "!").equals(title()));
        assertFalse(player().getPlayWhenReady());
        assertFalse(modglobal._isdownloading);
        assertFalse(srvplayer._songtitletimer.getEnabled());
    }

    @Test
    public void unpluggingTheHeadsetAfterTheFirstDeliveryStopsAndPausesTheMainScreen() throws Exception {
        play(STREAM + "stanica4.mp3");
        runUntil(this::playing);
        // Opened after playback starts, so the pause button already reads "zaustavi".
        showGlavna();
        assertEquals(text("zaustavi"), glavna._cmdpause.getText());
        // A state extra of 0 means the headset was unplugged.
        Intent unplugged = new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0);
        app.sendBroadcast(unplugged);
        Device.settle();
        // The service ignores the first unplug broadcast; only the second pauses the player and
        // resets the button to "pusti".
        assertTrue("the first delivery is skipped", player().getPlayWhenReady());
        app.sendBroadcast(unplugged);
        Device.settle();
        assertFalse(player().getPlayWhenReady());
        assertEquals(text("pusti"), glavna._cmdpause.getText());
    }

    @Test
    public void focusLostWhilePlayingStopsAndFocusRegainedRestartsTheSameStream() throws Exception {
        play(STREAM + "stanica5.mp3");
        runUntil(this::playing);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        // Transient loss pauses the player; gain must restart it on the very same address.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        Device.settle();
        assertFalse(player().getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        runUntil(this::playing);
        assertEquals(STREAM + "stanica5.mp3", player().getCurrentMediaItem().localConfiguration.uri.toString());
    }
}

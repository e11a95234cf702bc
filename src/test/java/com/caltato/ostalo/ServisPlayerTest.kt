/*
 * Runs ServisPlayer under Robolectric against streams served by StandInServer and checks what the
 * user and the system see: the notification with id 9, the media session's title and buttons, the
 * player status in AppContainer, the equalizer, and the release of everything on destroy. start()
 * goes through PlayerCommands, catches the service intent it produces and builds the service from
 * it, keeping the controller for tearDown. Playback runs on ExoPlayer's own threads, so runUntil
 * keeps advancing the main looper and sleeping until a condition holds. StandInServer.POSTED and
 * AppConstants.equalizer are static and reset before each test.
 */
package com.caltato.ostalo

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvino.exyuradio.R
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.source.hls.HlsManifest
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowPowerManager
import player.PlayerCommands
import standin.HostCodecs
import standin.StandInServer
import state.AppContainer
import z2.AppConstants
import z2.AppServices

@RunWith(RobolectricTestRunner::class)
class ServisPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Base URL of the stream host; file names are appended to it.
     */
    private val streams = "http://stream.station-data.example/"
    private lateinit var server: StandInServer
    /**
     * Null until start() runs; tearDown uses it to destroy a service a test left running.
     */
    private var controller: ServiceController<ServisPlayer>? = null

    @Before
    fun setUp() {
        server = StandInServer.start()
        // Only this test's requests may be in the list, since one test reads its first entry.
        StandInServer.POSTED.clear()
        AppConstants.equalizer = null
        HostCodecs.install()
        // Granted so the foreground notification can be posted and read back.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // Only an unreleased service is destroyed, so a test that already destroyed it is left
        // alone; with no controller the comparison with false is not met.
        if (controller?.get()?.released == false) controller?.destroy()
        server.close()
    }

    private fun start(name: String, file: String, idle: Boolean = true): ServisPlayer {
        // as the main screen starts it
        PlayerCommands.start(app, name, streams + file)
        // The intent PlayerCommands.start produced, consumed from the shadow application so the
        // service receives the station name and stream it carries.
        val intent = shadowOf(app).nextStartedService
        // startCommand(0, 1) delivers that intent with no flags and start id 1.
        controller = Robolectric.buildService(ServisPlayer::class.java, intent).create().startCommand(0, 1)
        // Without idling, work the service posted is still pending, which lets a test see the
        // loading state.
        if (idle) shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    private fun runUntil(condition: () -> Boolean) {
        // A 60-second ceiling in real time.
        val end = System.currentTimeMillis() + 60000
        while (!condition() && System.currentTimeMillis() < end) {
            // idleFor also moves the looper clock forward 20 ms so delayed tasks run; the short
            // sleep gives the player's threads time between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
        // The message carries the player state, error, media URI and song, so a timeout shows
        // where playback stopped.
        assertTrue("not reached in time: " + controller?.get()?.exoPlayer?.let { "state " + it.playbackState + " error " + it.playerError + " item " + it.currentMediaItem?.localConfiguration?.uri } + " song " + song(), condition())
    }

    private fun text(key: String) = AppServices.strings().get(key)

    private fun song() = AppContainer.playerStatus().currentSongName.value

    /**
     * Collects the texts of a view tree depth first in child order, so the station line comes
     * before the song line.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Inflates the notification's RemoteViews into a throwaway FrameLayout to read what it would
     * show; throws if there is no notification.
     */
    private fun shown(n: Notification?): List<String> = texts(n!!.contentView.apply(app, FrameLayout(app)))

    /**
     * Id 9 is the same id the foreground check expects.
     */
    private fun notified(): List<String> =
        shown(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9))

    /** What the media session was given (Robolectric links no controller to it). */
    private fun session(service: ServisPlayer, field: String): Any? {
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(service.mediaSession)
        // Walks from the implementation class up through its superclasses, since the field may be
        // declared in a base class; firstNotNullOf throws if none declares it.
        val found = generateSequence<Class<*>>(impl.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.find { it.name == field } }
        return found.apply { isAccessible = true }.get(impl)
    }

    private fun sessionTitle(service: ServisPlayer) =
        (session(service, "mMetadata") as MediaMetadataCompat?)?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)

    private fun broadcast(action: String, vararg extras: Pair<String, String>) {
        // Actions are the package name plus a suffix, and every extra is a string.
        app.sendBroadcast(Intent(app.packageName + action).apply { extras.forEach { putExtra(it.first, it.second) } })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startsInTheForegroundShowingTheStationWhileLoading() {
        // Not idled, so the first look is at the state right after onStartCommand.
        val service = start("Stanica 1", "stanica1.mp3", idle = false)
        assertEquals(9, shadowOf(service).lastForegroundNotificationId)
        // Before any title arrives, the notification shows the station and the no-title text while
        // the song field holds the loading text.
        assertEquals(listOf("Stanica 1", text("naziv_pesme_nije_dostupan")), shown(shadowOf(service).lastForegroundNotification))
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("PlayerService")
        // The channel name is the app name with " Player" added.
        assertEquals(AppConstants.appName(app) + " Player", channel.name)
        assertEquals(text("ucitavam"), song())
        assertEquals(true, AppContainer.playerStatus().isLoading.value)
    }

    @Test
    fun playsTheStreamWithThePlaceholderTitleAndReportsItOnline() {
        val service = start("Stanica 1", "stanica1.mp3")
        runUntil { service.exoPlayer.isPlaying }
        assertEquals(text("naziv_pesme_nije_dostupan"), song())
        assertEquals(listOf("Stanica 1", text("naziv_pesme_nije_dostupan")), notified())
        assertEquals(text("naziv_pesme_nije_dostupan"), sessionTitle(service))
        // The online report comes after playback starts, so the test waits for the server to
        // record it.
        runUntil { StandInServer.POSTED.isNotEmpty() }
        // The first recorded entry starts with the host and the online path followed by JSON; the
        // message shows the whole entry on failure.
        assertTrue(StandInServer.POSTED[0], StandInServer.POSTED[0].startsWith("stream.station-data.example/online {"))
    }

    @Test
    fun showsTheIcyTitleOfTheStream() {
        // A stream with ICY titles (the stand-in server's HTTP library can't send the lower-case
        // icy-metaint header players look for): a title block after every 512 bytes of audio.
        val audio = java.io.File("stubs/standin/files/stream.station-data.example/stanica2.mp3").readBytes()
        val text = "StreamTitle='Izvođač - Pesma za probu';".toByteArray()
        // One length byte counted in 16-byte units, then the title padded with zeros to a multiple
        // of 16: the 41 UTF-8 bytes here round up to 48, so the block is 49 bytes long and starts
        // with 3.
        val block = ByteArray(1 + (text.size + 15) / 16 * 16).also { it[0] = ((it.size - 1) / 16).toByte(); text.copyInto(it, 1) }
        val body = java.io.ByteArrayOutputStream()
        // A block follows each full 512-byte chunk; a shorter last chunk gets none, keeping the
        // interval at 512 audio bytes.
        audio.toList().chunked(512).forEach { body.write(it.toByteArray()); if (it.size == 512) body.write(block) }
        okhttp3.mockwebserver.MockWebServer().use { icy ->
            icy.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse()
                    .addHeader("icy-metaint", "512").setBody(okio.Buffer().write(body.toByteArray()))
            }
            icy.start()
            System.setProperty(StandInServer.HOST_SETTING, "127.0.0.1:" + icy.port)
            val service = start("Stanica 2", "stanica2.mp3")
            runUntil { song() == "Izvođač - Pesma za probu" }
            // The player must have asked for ICY metadata with the header value 1.
            assertEquals("1", icy.takeRequest().getHeader("Icy-MetaData"))
            assertEquals(listOf("Stanica 2", "Izvođač - Pesma za probu"), notified())
            assertEquals("Izvođač - Pesma za probu", sessionTitle(service))
        }
    }

    @Test
    fun cutsTheTitleOutOfTheMetadata() {
        val service = start("Stanica 1", "stanica1.mp3")
        // Surrounding spaces are trimmed off the title.
        service.onMetadata(Metadata(IcyInfo(ByteArray(0), "  Pesma  ", null)))
        assertEquals("Pesma", song())
        // A two-character title is replaced with the no-title text, as is metadata with no
        // entries.
        service.onMetadata(Metadata(IcyInfo(ByteArray(0), "Ab", null)))
        assertEquals(text("naziv_pesme_nije_dostupan"), song())
        service.onMetadata(Metadata())
        assertEquals(text("naziv_pesme_nije_dostupan"), song())
    }

    @Test
    fun choosesHlsForM3u8AndProgressiveOtherwise() {
        // A .m3u8 stream plays through HLS and exposes an HlsManifest; the progressive .mp3
        // afterwards has no manifest.
        val service = start("Stanica 3", "stanica3.m3u8")
        runUntil { service.exoPlayer.isPlaying }
        assertTrue(service.exoPlayer.currentManifest is HlsManifest)
        service.playStation("Stanica 1", streams + "stanica1.mp3", true)
        runUntil { service.exoPlayer.isPlaying }
        assertNull(service.exoPlayer.currentManifest)
    }

    @Test
    fun pausesChangesAndEndsByBroadcast() {
        val service = start("Stanica 1", "stanica1.mp3")
        runUntil { service.exoPlayer.isPlaying }
        // With stationPlay "play" the media item is swapped at once, before playback resumes.
        broadcast(".changeStation", "stationName" to "Stanica 4", "stationStream" to streams + "stanica4.mp3", "stationPlay" to "play")
        assertEquals(streams + "stanica4.mp3", service.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        runUntil { service.exoPlayer.isPlaying }
        // The same station with "stop" pauses instead of switching, and the paused text replaces
        // the song.
        broadcast(".changeStation", "stationName" to "Stanica 4", "stationStream" to streams + "stanica4.mp3", "stationPlay" to "stop")
        assertFalse(service.exoPlayer.playWhenReady)
        assertEquals(text("radio_je_pauziran"), song())
        assertEquals(listOf("Stanica 4", text("radio_je_pauziran")), notified())
        broadcast(".ugasiServis", "ugasi_dugme" to "Ugasi")
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theNotificationButtonsStopPlayAndEnd() {
        // as the main screen sets it when a station is chosen
        helpers.StationInfo.name = "Stanica 1"
        helpers.StationInfo.stream = streams + "stanica1.mp3"
        val service = start("Stanica 1", "stanica1.mp3")
        runUntil { service.exoPlayer.isPlaying }
        // The notification's play button toggles: the first tap pauses, the second resumes.
        tap(R.id.imgNotifikacijaPlay)
        assertFalse(service.exoPlayer.playWhenReady)
        assertEquals(listOf("Stanica 1", text("radio_je_pauziran")), notified())
        tap(R.id.imgNotifikacijaPlay)
        runUntil { service.exoPlayer.isPlaying }
        tap(R.id.imgNotifikacijaUgasi)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    private fun tap(button: Int) {
        // Inflates notification 9's views so the button can be clicked as in the shade.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(9)
        n.contentView.apply(app, FrameLayout(app)).findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reportsAStreamThatFails() {
        // The stream for nema.mp3 fails: the unavailable text replaces the song and loading ends.
        start("Stanica 9", "nema.mp3")
        runUntil { song() == text("radio_stanica_trenutno_nije_dostupna") }
        assertEquals(listOf("Stanica 9", text("radio_stanica_trenutno_nije_dostupna")), notified())
        assertEquals(false, AppContainer.playerStatus().isLoading.value)
    }

    @Test
    fun pausesWhenNoisyAndFollowsTheSessionButtons() {
        val service = start("Stanica 1", "stanica1.mp3")
        runUntil { service.exoPlayer.isPlaying }
        // The system broadcast sent when audio output is about to become noisy pauses playback.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.exoPlayer.playWhenReady)
        // The session callback is called directly, as media buttons would reach it.
        val buttons = session(service, "mCallback") as MediaSessionCompat.Callback
        buttons.onPlay()
        runUntil { service.exoPlayer.isPlaying }
        buttons.onPause()
        assertFalse(service.exoPlayer.playWhenReady)
        buttons.onPlay()
        runUntil { service.exoPlayer.isPlaying }
        // Stop pauses the player and shows the paused text.
        buttons.onStop()
        assertFalse(service.exoPlayer.playWhenReady)
        assertEquals(text("radio_je_pauziran"), song())
    }

    @Test
    fun makesTheEqualizerOnTheAudioSessionWithTheSavedBands() {
        val prefs = AppServices.preferences()
        // commit() writes synchronously; band 1 is stored with level 700.
        prefs.sharedPreferences.edit().putBoolean(prefs.equalizerKey, true).putString(prefs.storageKey, "{\"1\":\"700\"}").commit()
        val service = start("Stanica 1", "stanica1.mp3")
        // the player is chosen once the cast lookup, on its own thread, has answered
        runUntil { AppConstants.equalizer != null }
        val equalizer = AppConstants.equalizer
        // Stored levels are offsets from the bottom of the band-level range: with a range starting
        // at -1500, band 1 would be set to -800.
        assertEquals((equalizer!!.bandLevelRange[0] + 700).toShort(), equalizer.getBandLevel(1))
        // Waits until playback, the enabled equalizer and full volume all hold together.
        runUntil { service.exoPlayer.isPlaying && equalizer.enabled && service.exoPlayer.volume == 1f }
        // With false as the third argument the equalizer is released.
        service.playStation("Stanica 1", streams + "stanica1.mp3", false)
        assertNull(AppConstants.equalizer)
    }

    @Test
    fun onDestroyReleasesWhatOnCreateTookAlsoBeforeTheSessionExists() {
        // Destroyed before the looper runs, while the media session is not yet set up.
        val early = start("Stanica 1", "stanica1.mp3", idle = false)
        controller!!.destroy()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is common.StationCommandReceiver })
        assertTrue(early.released)

        val service = start("Stanica 1", "stanica1.mp3")
        runUntil { service.exoPlayer.isPlaying }
        // Counts live ExoPlayer playback threads by name while this service plays, so its destroy
        // must end exactly one.
        val players = { Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" && it.isAlive } }
        val before = players()
        controller!!.destroy()
        assertNull(AppConstants.equalizer)
        assertFalse(service.mediaSession.isActive)
        assertEquals(false, AppContainer.playerStatus().isLoading.value)
        // The thread ends asynchronously, so the test waits for the count to drop.
        runUntil { players() == before - 1 }
    }
}

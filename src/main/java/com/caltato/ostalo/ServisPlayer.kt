/*
 * Runs radio playback as a foreground service. onCreate posts the persistent notification, builds
 * an ExoPlayer, requests a cast context and registers broadcast receivers. setPlayer later picks
 * the active Player (exoPlayer or castPlayer), rebuilds the media session around it and starts the
 * current station from the companion's stationName and stationStream, and playStation loads or
 * stops that stream. Player.Listener callbacks push the same status text to
 * AppContainer.playerStatus(), the media session metadata and the notification, which always uses
 * id 9, so each update replaces the foreground notification. The playing flag records whether
 * stream metadata has arrived since the last start, and released, set first in onDestroy, keeps
 * late callbacks from reposting the notification.
 */
package com.caltato.ostalo



import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.Spatializer
import android.media.Spatializer.OnSpatializerStateChangedListener
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.os.RemoteException
import android.widget.RemoteViews

import com.caltato.GlavniActivity
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.dorvino.exyuradio.R
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource

import z2.AppConstants
import z2.AppServices
import common.CastContextFailureListener
import common.CastContextReady
import common.ConnectTask
import common.MediaButtonsCallback
import common.OnlineCountTimer
import common.PlayTask
import common.PlayerReceiver
import common.ResumeTask
import helpers.StationInfo
import common.StreamErrorHandler
import common.StationCommandReceiver
import common.StreamFallbackTask

import listeners.TaskSuccessListener

import state.AppContainer

import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch



import okhttp3.OkHttpClient

import org.json.JSONObject



import t3.e_2
import t3.i_2


/**
 * Registered as its own ExoPlayer listener in onCreate; the two cast-session overrides below swap
 * the active player between castPlayer and exoPlayer.
 */
class ServisPlayer : Service(), i_2, Player.Listener {
    /**
     * The same id names the channel created in createNotificationChannel and every
     * NotificationCompat.Builder here, so notifications always land in a channel that exists.
     */
    val channelId: String = "PlayerService"
    /**
     * Set first in onDestroy; onIsPlayingChanged checks it so a stop during teardown does not post
     * a new notification.
     */
    var released: Boolean = false
    /**
     * Null until setPlayer first runs, then either exoPlayer or castPlayer; the player?. calls in
     * playStation do nothing while it is null.
     */
    var player: Player? = null
        private set // setPlayer(Player) below is the way to change it
    /**
     * Built once in onCreate and kept even while castPlayer is active, because the equalizer, the
     * volume changes and onDestroy work on it directly.
     */
    lateinit var exoPlayer: ExoPlayer
    /**
     * Every local stream request goes through StreamErrorHandler, since both the HLS and the
     * progressive sources in playStation are built from this factory.
     */
    lateinit var dataSourceFactory: DefaultDataSource.Factory
    /**
     * Not assigned in this class, so setPlayer and onDestroy check isInitialized before using it.
     */
    lateinit var castPlayer: e_2
    lateinit var wakeLock: PowerManager.WakeLock
    /**
     * Constructed with different int arguments and registered in onCreate for the noisy-audio and
     * time-tick broadcasts; onDestroy unregisters both, so the two must stay paired.
     */
    val noisyReceiver: PlayerReceiver = PlayerReceiver(0)
    val timeTickReceiver: PlayerReceiver = PlayerReceiver(1)
    /**
     * Started each time playback begins, and cancelled on pause, on a station change in
     * playStation, and in onDestroy.
     */
    lateinit var timerBrojOnline: OnlineCountTimer
    /**
     * Receives the changeStation and ugasiServis broadcasts that the notification buttons in
     * showNotification send.
     */
    lateinit var mojRisiverExterni: StationCommandReceiver
    /**
     * True only after onMetadata has run since the last start; playStation and a stop in
     * onIsPlayingChanged reset it.
     */
    var playing: Boolean = false
    /**
     * Replaced on every setPlayer call, so any reference to an earlier session goes stale after a
     * player switch.
     */
    lateinit var mediaSession: MediaSessionCompat
    lateinit var mediaSessionConnector: MediaSessionConnector
    /**
     * Decoded once in onCreate, before any updateMediaMetadata call could need it, and reused as
     * album art for every metadata update.
     */
    lateinit var ikonicaZaMedijaSesiju: Bitmap
    /**
     * Holds the last metadata set by updateMediaMetadata; the connector's provider in setPlayer
     * returns it, so the connector's own refreshes keep this title and station.
     */
    var sessionMetadata: MediaMetadataCompat? = null

    val httpClient: OkHttpClient = OkHttpClient()

    override fun onCreate() {
        // OVDE POCINJE PLAYER + NOTIFIKACIJA CODE MESTO
        super.onCreate()
        // On Android 8 and later the channel must exist before the notification below is posted.
        createNotificationChannel()
        var remoteViews: RemoteViews
        // API 28 and below get the p layout and newer versions the s layout; onStartCommand and
        // showNotification choose the same way.
        if (Build.VERSION.SDK_INT <= 28) {
            remoteViews = RemoteViews(this.packageName, R.layout.notifikacija_p_verzije)
        } else {
            remoteViews = RemoteViews(this.packageName, R.layout.notifikacija_s_verzije)
        }
        // The companion's stationName at this point is whatever an earlier start or playStation
        // left in it.
        remoteViews.setTextViewText(
            R.id.txtNotifikacijaImeRadija,
            stationName
        )
        remoteViews.setTextViewText(
            R.id.txtNotifikacijaImePesme,
            AppServices.strings().get("naziv_pesme_nije_dostupan")
        )
        // A tap on the notification body opens GlavniActivity; FLAG_UPDATE_CURRENT reuses the one
        // PendingIntent for request code 0.
        val intent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, GlavniActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationBuilder = NotificationCompat.Builder(this, this.channelId)
        notificationBuilder.setCustomContentView(remoteViews)
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notificationBuilder.setSmallIcon(R.drawable.notification_icon).setPriority(NotificationCompat.PRIORITY_LOW)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setContentIntent(intent)
        val notification = notificationBuilder.build()
        // Id 9 is also the id that showNotification notifies with, so later updates replace this
        // foreground notification instead of adding a second one.
        startForeground(9, notification)

        // Setup timer za online korisnika
        timerBrojOnline = OnlineCountTimer(this)

        // Inicijalno stanje
        playing = false
        ikonicaZaMedijaSesiju = BitmapFactory.decodeResource(this.resources, R.drawable.menu_logo_icon)
        // Loading state and title are published before any player exists; the updateMediaMetadata
        // call below does nothing yet, because mediaSession is created only in setPlayer.
        AppContainer.playerStatus().setIsLoading(true)
        AppContainer.playerStatus().currentSongName.value = AppServices.strings().get("ucitavam")
        updateMediaMetadata(stationName, AppServices.strings().get("ucitavam"))

        // Setup eksplicit player
        val builder: ExoPlayer.Builder = ExoPlayer.Builder(this)
        exoPlayer = builder.build()
        dataSourceFactory = DefaultDataSource.Factory(this, StreamErrorHandler(this))

        // Setup specificnih promenljivih za play-back
        exoPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build(),
            true
        )

        // Listener za promene stanja playera
        exoPlayer.addListener(this)

        // Inicijalizacija Cast konteksta
        try {
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            val castContextTask = o6.b_2.b(this.applicationContext, executor)
            // The lookup is already queued and still runs; the thread ends with it.
            executor.shutdown()
            val onCastContextReady = CastContextReady(this)
            val successListener = TaskSuccessListener(0, onCastContextReady)
            // Both task listeners run on the main thread, which is the thread ExoPlayer was built
            // on here in onCreate, so any player work they trigger stays on that thread.
            val mainThreadExecutor = TaskExecutors.MAIN_THREAD
            castContextTask.b(mainThreadExecutor, successListener)
            castContextTask.a(mainThreadExecutor, CastContextFailureListener(this))
        } catch (ignored: Exception) {
            o6.d_2.h()
            // Bez Cast-a ostaje lokalni player
            setPlayer(exoPlayer)
        }

        val powerManager: PowerManager = this.getSystemService(POWER_SERVICE) as PowerManager
        wakeLock =
            powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "ServicePlayer::lock"
            )
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the partial wake lock times out by itself after
        // one day; onDestroy releases it sooner if it is still held.
        wakeLock.acquire(24 * 60 * 60 * 1000L)
        val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        registerReceiver(noisyReceiver, noisyFilter)
        val timeTickFilter = IntentFilter(Intent.ACTION_TIME_TICK)
        registerReceiver(timeTickReceiver, timeTickFilter)
        mojRisiverExterni = StationCommandReceiver(this)
        val externalFilter: IntentFilter = IntentFilter()
        // These two actions are the ones the notification buttons broadcast; with
        // RECEIVER_NOT_EXPORTED, broadcasts from other apps do not reach this receiver.
        externalFilter.addAction(packageName + ".changeStation")
        externalFilter.addAction(packageName + ".ugasiServis")
        ContextCompat.registerReceiver(
            this, mojRisiverExterni,
            IntentFilter(externalFilter), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // OVDE SE ZAVRSAVA KOD MESTO
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // OVDE POCINJE PLAYER + NOTIFIKACIJA CODE MESTO
        // PlayerCommands.start hands the station over in the intent, as the changeStation broadcast does.
        intent?.getStringExtra("stationName")?.let { stationName = it }
        intent?.getStringExtra("stationStream")?.let { stationStream = it }
        // A player chosen before this start arrived (the cast lookup ended first) plays it now.
        if (intent?.hasExtra("stationStream") == true && player != null) playStation(stationName, stationStream, true)
        // Every start command rebuilds the notification with the placeholder title and calls
        // startForeground again with id 9, replacing whatever showNotification posted last.
        this.createNotificationChannel()
        var remoteViews: RemoteViews
        if (Build.VERSION.SDK_INT <= 28) {
            remoteViews = RemoteViews(this.packageName, R.layout.notifikacija_p_verzije)
        } else {
            remoteViews = RemoteViews(this.packageName, R.layout.notifikacija_s_verzije)
        }
        remoteViews.setTextViewText(
            R.id.txtNotifikacijaImeRadija,
            stationName
        )
        remoteViews.setTextViewText(
            R.id.txtNotifikacijaImePesme,
            AppServices.strings().get("naziv_pesme_nije_dostupan")
        )
        val intent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, GlavniActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationBuilder = NotificationCompat.Builder(this, this.channelId)
        notificationBuilder.setCustomContentView(remoteViews)
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notificationBuilder.setSmallIcon(R.drawable.notification_icon).setPriority(NotificationCompat.PRIORITY_LOW)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setContentIntent(intent)
        val notification = notificationBuilder.build()
        startForeground(9, notification)
        // With START_NOT_STICKY the system does not recreate the service after killing it; it runs
        // again only when the app starts it.
        return Service.START_NOT_STICKY
        // OVDE SE ZAVRSAVA KOD MESTO
    }

    /**
     * The service is used only through starts and broadcasts; binding returns null.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * With playStop true it loads the stream on the active player and starts it; with false it
     * stops playback, releases the equalizer and shows the paused state. Both branches first store
     * the station in the companion fields, which setPlayer and onStartCommand reuse later.
     */
    fun playStation(imeRadioStanice: String, streamRadioStanice: String, playStop: Boolean) {
        // OVDE POCINJE PLAYER + NOTIFIKACIJA CODE MESTO
        stationName = imeRadioStanice
        stationStream = streamRadioStanice
        // playing becomes true only when onMetadata receives metadata. Resetting it lets onIsPlayingChanged show the
        // placeholder title again for the new station.
        timerBrojOnline.cancel()
        playing = false
        if (playStop) {
            // The old media is stopped and cleared first, so prepare() below starts from a queue
            // holding only the new source.
            player?.playWhenReady = false
            player?.stop()
            player?.clearMediaItems()
            AppContainer.playerStatus().currentSongName.value = AppServices.strings().get("ucitavam")
            updateMediaMetadata(stationName, AppServices.strings().get("ucitavam"))
            showNotification(
                stationName,
                AppServices.strings().get("naziv_pesme_nije_dostupan"),
                "play"
            )
            if (AppServices.equalizerSettings().isEnabled()) {
                // With the equalizer on, onIsPlayingChanged pairs this volume 0 with ResumeTask instead of volume 1.
                exoPlayer.volume = 0.0f
            }
            if (player == exoPlayer) {
                // The suffix test ignores case: a stream ending in live.M3U8 goes to
                // HlsMediaSource, and every other stream goes to ProgressiveMediaSource.
                val mediaSource: MediaSource = if (streamRadioStanice.endsWith(".m3u8", true)) {
                    HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(streamRadioStanice))
                } else {
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(streamRadioStanice))
                }
                exoPlayer.setMediaSource(mediaSource)

                // The equalizer is created once and reused across station changes; only the pause
                // branch and onDestroy drop it, and the next local play then creates it again.
                if (AppConstants.equalizer == null) {
                    val audioSessionId = exoPlayer.audioSessionId
                    AppConstants.equalizer?.release()
                    AppConstants.equalizer = try {
                        // Priority 0 on exoPlayer's audio session; if the constructor throws,
                        // AppConstants.equalizer stays null and the band setup below is skipped.
                        Equalizer(0, audioSessionId)
                    } catch (e: Exception) {
                        null
                    }
                    if (AppConstants.equalizer != null && AppServices.equalizerSettings().isEnabled()) {
                        AppConstants.equalizer?.enabled = false
                        // Saved levels are offsets from the lowest band level. With
                        // bandLevelRange[0] = -1500 and a saved "1200" for key "2", band 2 is set
                        // to -300 millibels. Bands with no saved key keep their current level.
                        val eq: JSONObject = AppServices.equalizerSettings().bandLevels()
                        for (i in 0 until AppConstants.equalizer?.numberOfBands!!) {
                            if (eq.has(i.toString())) {
                                val trebleBass: Int =
                                    eq.getString(i.toString()).toInt() + (AppConstants.equalizer?.bandLevelRange?.get(
                                        0
                                    ))!!
                                AppConstants.equalizer?.setBandLevel(
                                    i.toShort(),
                                    trebleBass.toShort()
                                )
                            }
                        }
                    }
                }
            } else {
                // On castPlayer no local source is built; StreamFallbackTask is launched on the
                // main thread with the stream URL instead, and the prepare below is skipped.
                CoroutineScope(Dispatchers.Main).launch(
                    block = StreamFallbackTask(streamRadioStanice, this, null)
                )
            }
            // Only the local player is prepared here; onIsPlayingChanged fires once audio actually
            // plays, and there the placeholder title and the timer take over.
            if (player == exoPlayer) {
                player?.prepare()
                player?.playWhenReady = true
                AppContainer.playerStatus().setIsLoading(true)
            }
        } else {
            // Releasing the equalizer here means the next playStation(..., true) builds a new one
            // on exoPlayer's current audio session.
            updateMediaMetadata(stationName, AppServices.strings().get("radio_je_pauziran"))
            AppConstants.equalizer?.release()
            AppConstants.equalizer = null
            player?.stop()
            player?.playWhenReady = false
            AppContainer.playerStatus().setIsLoading(false)
            AppContainer.playerStatus().currentSongName.value = AppServices.strings().get("radio_je_pauziran")
            showNotification(
                stationName,
                AppServices.strings().get("radio_je_pauziran"),
                "stop"
            )
        }
        // OVDE SE ZAVRSAVA KOD MESTO
    }

    /**
     * Teardown runs in this order: released is set, the wake lock and the three receivers are
     * freed, the equalizer is released before the player whose audio session it uses, then the
     * players and the media session.
     */
    override fun onDestroy() {
        super.onDestroy()

        // first notice
        released = true

        // Unwake player
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        unregisterReceiver(noisyReceiver)
        unregisterReceiver(timeTickReceiver)
        unregisterReceiver(mojRisiverExterni)

        timerBrojOnline.cancel()

        // Release EQ
        AppConstants.equalizer?.release()
        AppConstants.equalizer = null

        // Stop touching the player
        exoPlayer.stop()
        // Any onIsPlayingChanged(false) that follows this stop finds released already true, so it
        // updates status and metadata but posts no notification.
        exoPlayer.playWhenReady = false

        // Release the player already
        exoPlayer.release()

        // Release cast player
        try {
            // Two guards cover castPlayer: isInitialized for a service that never received one,
            // and the catch for exceptions thrown while stopping or releasing it.
            if (this::castPlayer.isInitialized) {
                castPlayer.stop()
                castPlayer.k = null
                castPlayer.playWhenReady = false
                castPlayer.release()
            }
        } catch (e: Exception) {
            o6.d_2.m()
        }

        // shut down the media session
        if (this::mediaSession.isInitialized) {  // setPlayer may not have run yet
        mediaSession.isActive = false
        mediaSession.release()
        }

        // Update player status
        AppContainer.playerStatus().setIsLoading(false)
    }

    /**
     * The old player is stopped and emptied, a new MediaSessionCompat and connector are built
     * around the new one, and playback restarts. A call with the player that is already active
     * returns at once, so repeated cast callbacks do not restart the stream.
     */
    fun setPlayer(newPlayer: Player) {
        if (player == newPlayer) {
            return
        }
        // Expliciit player
        player?.stop()
        player?.clearMediaItems()

        // zameni player
        player = newPlayer
        // The incoming player is cleared too, so nothing it held from an earlier use plays before
        // the station is loaded.
        newPlayer.clearMediaItems()

        // setup media session extenziju (the previous player's session is released first)
        if (this::mediaSession.isInitialized) mediaSession.release()
        mediaSession = MediaSessionCompat(applicationContext, "ServisPlayer")
        val connector = MediaSessionConnector(mediaSession)
        mediaSessionConnector = connector
        connector.setPlayer(player)
        // The connector republishes metadata on player events: it republishes ours (updateMediaMetadata).
        connector.setMediaMetadataProvider { sessionMetadata ?: MediaMetadataCompat.Builder().build() }

        // disable rewind/fast forward: only play, pause, play/pause and stop
        mediaSessionConnector.setEnabledPlaybackActions(
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP
        )
        mediaSession.isActive = true

        // attach callback to catch button events like headphone clicks
        mediaSession.setCallback(MediaButtonsCallback(this), null)

        // take the correct playing decision
        if (this::castPlayer.isInitialized) {
            // castPlayer restarts through ConnectTask on the main thread; every other case,
            // including a call before castPlayer was ever assigned, calls playStation with the
            // companion station fields.
            if (player == castPlayer) {
                CoroutineScope(Dispatchers.Main).launch(block = ConnectTask(this, null))
            } else {
                playStation(stationName, stationStream, true)
            }
        } else {
            playStation(stationName, stationStream, true)
        }
    }

    /**
     * Both cast callbacks only swap the player; setPlayer stops the old one and starts the station
     * on the new one.
     */
    override fun onCastSessionAvailable() {
        setPlayer(castPlayer)
    }

    override fun onCastSessionUnavailable() {
        setPlayer(exoPlayer)
    }

    /**
     * Player state is left as it is; the station is only reported as unavailable in status,
     * session metadata and a notification in "stop" mode, which shows the play button.
     */
    override fun onPlayerError(error: PlaybackException) {
        AppContainer.playerStatus().setIsLoading(false)
        AppContainer.playerStatus().currentSongName.value =
            AppServices.strings().get("radio_stanica_trenutno_nije_dostupna")
        updateMediaMetadata(stationName, AppServices.strings().get("radio_stanica_trenutno_nije_dostupna"))
        showNotification(
            stationName,
            AppServices.strings().get("radio_stanica_trenutno_nije_dostupna"),
            "stop"
        )
    }

    /**
     * Runs on every play/pause transition of the local player: the loading flag takes the value of
     * isPlaying, and the timer, volume and displayed text follow whether playback started or
     * stopped.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        AppContainer.playerStatus().setIsLoading(isPlaying)
        // Until onMetadata marks playing true, each start of playback shows the "title unavailable"
        // placeholder.
        if (isPlaying && !playing) {
            AppContainer.playerStatus().currentSongName.value = AppServices.strings().get("naziv_pesme_nije_dostupan")
            updateMediaMetadata(stationName, AppServices.strings().get("naziv_pesme_nije_dostupan"))
            showNotification(
                stationName,
                AppServices.strings().get("naziv_pesme_nije_dostupan"),
                "play"
            )
        }
        if (isPlaying) {
            // Each start of playback restarts the online-count timer, and each stop cancels it.
            timerBrojOnline.start()
            val mainDispatcher = Dispatchers.Main
            CoroutineScope(mainDispatcher).launch(block = PlayTask(2, null))
            // Resume repro
            if (!AppServices.equalizerSettings().isEnabled()) {
                // Without the equalizer the volume goes straight back to 1. With it, playStation
                // has set volume 0, and ResumeTask is launched instead.
                exoPlayer.volume = 1f
            } else {
                CoroutineScope(mainDispatcher).launch(block = ResumeTask(this, null))
            }
        } else {
            // The released check covers only the notification; status, playing and metadata are
            // still written after destroy.
            if (!released) showNotification(
                stationName,
                AppServices.strings().get("radio_je_pauziran"),
                "stop"
            )
            timerBrojOnline.cancel()
            playing = false
            AppContainer.playerStatus().currentSongName.value = AppServices.strings().get("radio_je_pauziran")
            updateMediaMetadata(stationName, AppServices.strings().get("radio_je_pauziran"))
        }
    }

    /**
     * Marks playing true on every metadata event, then takes the quoted text after title= from the
     * metadata's string form. For text containing title="Abba - SOS", with title= at index 10, the
     * text after the opening quote starts at 17 and the closing quote-comma sits at 27, so the
     * song is "Abba - SOS".
     */
    override fun onMetadata(metadata: Metadata) {
        playing = true
        var songName = metadata.toString()
        val emptyMessage = AppServices.strings().get("naziv_pesme_nije_dostupan")
        if (songName.isNotEmpty()) {
            val startPosition = songName.indexOf("title=", 0, false)
            val endPosition = songName.indexOf("\",", startPosition + 1, false)
            // The end must lie more than 8 characters past title=, so at least two characters fall
            // between the quotes; a trimmed result shorter than 4 characters, such as "Hi", still
            // shows the placeholder.
            if (startPosition >= 0 && endPosition > (startPosition + 8)) {
                songName = songName.substring(startPosition + 7, endPosition).toString().trim()
                if (songName.length < 4) {
                    songName = AppServices.strings().get("naziv_pesme_nije_dostupan")
                }
            } else {
                songName = AppServices.strings().get("naziv_pesme_nije_dostupan")
            }
        } else {
            songName = emptyMessage
        }
        updateMediaMetadata(stationName, songName)
        AppContainer.playerStatus().currentSongName.value = songName
        showNotification(stationName, songName, "play")
    }

    /**
     * Does nothing before Android 8. Creating a channel whose id already exists does not make a
     * second one, so calling this on each start is harmless.
     */
    fun createNotificationChannel() {
        // OVDE POCINJE PLAYER + NOTIFIKACIJA CODE MESTO
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = AppConstants.appName(applicationContext) + " Player"
            val notificationChannel: NotificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            val nm = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            notificationChannel.enableLights(false)
            notificationChannel.description = AppServices.strings().get("zabrana_notifikacije_kanal")
            notificationChannel.setShowBadge(false)
            nm.createNotificationChannel(notificationChannel)
        }
        // OVDE SE ZAVRSAVA KOD MESTO
    }

    /**
     * The play argument names the current state, not the button: "play" shows the stop icon and
     * sends stationPlay "stop", and any other value shows the play icon and sends "play". The
     * station extras come from StationInfo, not from the arguments.
     */
    fun showNotification(imeRadioStanice: String, imePesmeRadijaEnEs: String, play: String) {
        // START OF PLAYER + NOTIFICATION CODE PLACE
        var remoteViews: RemoteViews
        if (Build.VERSION.SDK_INT <= 28) {
            remoteViews = RemoteViews(this.packageName, R.layout.notifikacija_p_verzije)
        } else {
            remoteViews = RemoteViews(this.packageName, R.layout.notifikacija_s_verzije)
        }
        remoteViews.setTextViewText(R.id.txtNotifikacijaImeRadija, imeRadioStanice)
        remoteViews.setTextViewText(R.id.txtNotifikacijaImePesme, imePesmeRadijaEnEs)
        if (play == "play") {
            val stop = Intent()
            stop.action = packageName + ".changeStation"
            stop.putExtra("stationName", StationInfo.stationName)
            stop.putExtra("stationStream", StationInfo.stationStream)
            stop.putExtra("stationPlay", "stop")
            remoteViews.setImageViewResource(R.id.imgNotifikacijaPlay, R.drawable.notifikacija_stop)
            // Play and stop intents share an action and request code 0, so they map to one
            // PendingIntent; FLAG_UPDATE_CURRENT swaps in the latest extras each time.
            remoteViews.setOnClickPendingIntent(R.id.imgNotifikacijaPlay, PendingIntent.getBroadcast(this, 0, stop, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        } else {
            val play = Intent()
            play.action = packageName + ".changeStation"
            play.putExtra("stationName", StationInfo.stationName)
            play.putExtra("stationStream", StationInfo.stationStream)
            play.putExtra("stationPlay", "play")
            remoteViews.setImageViewResource(R.id.imgNotifikacijaPlay, R.drawable.notifikacija_play)
            remoteViews.setOnClickPendingIntent(R.id.imgNotifikacijaPlay, PendingIntent.getBroadcast(this, 0, play, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
        val exit = Intent()
        // A different action keeps the exit PendingIntent separate from the play/stop one, even
        // though both use request code 0.
        exit.action = packageName + ".ugasiServis"
        exit.putExtra("ugasi_dugme", "Ugasi")
        remoteViews.setImageViewResource(R.id.imgNotifikacijaUgasi, R.drawable.notifikacija_ugasi)
        remoteViews.setOnClickPendingIntent(R.id.imgNotifikacijaUgasi, PendingIntent.getBroadcast(this, 0, exit, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        val mainActivityPendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, GlavniActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setCustomContentView(remoteViews)
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notificationBuilder.setSmallIcon(R.drawable.notification_icon).setPriority(NotificationCompat.PRIORITY_LOW)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setContentIntent(mainActivityPendingIntent)
        val notification = notificationBuilder.build()
        // Without the POST_NOTIFICATIONS grant nothing is posted, and the notification shown last
        // stays as it was.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val appContext = applicationContext
        val notificationManager = NotificationManagerCompat.from(appContext)
        notificationManager.notify(9, notification)
        // END OF PLAYER + NOTIFICATION CODE PLACE
    }

    /**
     * Does nothing until setPlayer has created mediaSession, and sessionMetadata is updated only
     * then too. The song goes in TITLE and the station in ARTIST.
     */
    fun updateMediaMetadata(imeRadioStanice: String, imePesmeRadioStanice: String ) {
        if (this::mediaSession.isInitialized) {
            val metadataBuilder = MediaMetadataCompat.Builder()
            metadataBuilder.putString("android.media.metadata.TITLE", imePesmeRadioStanice)
            metadataBuilder.putString("android.media.metadata.ARTIST", imeRadioStanice)
            metadataBuilder.putBitmap("android.media.metadata.ALBUM_ART", ikonicaZaMedijaSesiju)
            sessionMetadata = metadataBuilder.build()
            mediaSession.setMetadata(sessionMetadata)
        }
    }

    /**
     * Process-wide station state: onStartCommand and playStation write it, and setPlayer replays
     * it when the player changes.
     */
    companion object {
        var stationStream: String = ""
        var stationName: String = ""
    }
}

package com.caltato.ostalo

import android.Manifest
import android.media.MediaFormat
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import standin.StandInServer
import state.AppContainer
import z2.AppServices
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServisPlayerTest {
    private lateinit var server: StandInServer
    private var controller: ServiceController<ServisPlayer>? = null

    @Before
    fun setUp() {
        server = StandInServer.start()
        // The host has no MP3 decoder: a pass-through one stands in for it.
        ShadowMediaCodec.addDecoder("k2.audio.mpeg", ShadowMediaCodec.CodecConfig(4096, 16384) { input, output -> output.put(input) })
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "audio/mpeg") }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("k2.audio.mpeg")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        controller?.destroy()
        server.close()
    }

    private fun start(name: String, stream: String): ServisPlayer {
        ServisPlayer.stationName = name
        ServisPlayer.stationStream = stream
        controller = Robolectric.buildService(ServisPlayer::class.java).create().startCommand(0, 1)
        return controller!!.get()
    }

    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        assertTrue("condition not met in time", condition())
    }

    private fun text(key: String) = AppServices.strings().get(key)

    @Test
    fun playsTheStationAndShowsThePlaceholderTitle() {
        val service = start("Stanica 1", "http://stream.station-data.example/stanica1.mp3")
        runUntil { service.exoPlayer.isPlaying }
        assertEquals(text("naziv_pesme_nije_dostupan"), AppContainer.playerStatus().currentSongName.value)
    }
}

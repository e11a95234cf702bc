// Stand-in for the ExoPlayer wrapper, for now on Android's MediaPlayer (issue 11 may hand it to ExoPlayer): raises <event>_error(message) and <event>_complete.
package anywheresoftware.b4a.objects;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper {
    private MediaPlayer player;
    private boolean prepared, playWhenReady;

    public void Initialize(final BA ba, String event) {
        final String ev = event.toLowerCase(BA.cul);
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) mp.start();
            ba.raiseEvent(this, ev + "_ready");
        });
        player.setOnCompletionListener(mp -> ba.raiseEvent(this, ev + "_complete"));
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            ba.raiseEvent(this, ev + "_error", "error " + what + "/" + extra);
            return true;
        });
    }

    /** An HLS stream (the platform player reads .m3u8 playlists itself). */
    public Object CreateHLSSource(String url) {
        return Uri.parse(url);
    }

    public Object CreateUriSource(String url) {
        return Uri.parse(url);
    }

    public void Prepare(Object source) throws java.io.IOException {
        prepared = false;
        player.reset();
        player.setDataSource(BA.applicationContext, (Uri) source);
        player.prepareAsync();
    }

    public void Play() {
        playWhenReady = true;
        if (prepared) player.start();
    }

    public void Pause() {
        playWhenReady = false;
        if (prepared && player.isPlaying()) player.pause();
    }

    public void setVolume(float volume) {
        player.setVolume(volume, volume);
    }
}

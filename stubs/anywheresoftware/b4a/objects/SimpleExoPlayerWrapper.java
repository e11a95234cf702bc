// Stand-in for B4A's ExoPlayer wrapper, on the served ExoPlayer 2.19.1: raises <event>_ready, <event>_complete and <event>_error(message).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public class SimpleExoPlayerWrapper extends AbsObjectWrapper<ExoPlayer> {
    private DefaultDataSource.Factory sources;

    /** The player plays music and leaves audio focus to its caller. */
    public void Initialize(final BA ba, String event) {
        final String ev = event.toLowerCase(BA.cul);
        sources = new DefaultDataSource.Factory(BA.applicationContext);
        setObject(new ExoPlayer.Builder(BA.applicationContext).build());
        getObject().setAudioAttributes(new AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(), false);
        getObject().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) ba.raiseEvent(SimpleExoPlayerWrapper.this, ev + "_ready");
                else if (state == Player.STATE_ENDED) ba.raiseEvent(SimpleExoPlayerWrapper.this, ev + "_complete");
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                ba.raiseEvent(SimpleExoPlayerWrapper.this, ev + "_error", error.getMessage());
            }
        });
    }

    public Object CreateHLSSource(String url) {
        return new HlsMediaSource.Factory(sources).createMediaSource(MediaItem.fromUri(url));
    }

    public Object CreateUriSource(String url) {
        return new ProgressiveMediaSource.Factory(sources).createMediaSource(MediaItem.fromUri(url));
    }

    public void Prepare(Object source) {
        getObject().setMediaSource((MediaSource) source);
        getObject().prepare();
    }

    public void Play() {
        getObject().play();
    }

    public void Pause() {
        getObject().pause();
    }

    public void setVolume(float volume) {
        getObject().setVolume(volume);
    }

    public void Release() {
        getObject().release();
    }
}

package standin;

import android.media.MediaFormat;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The host has no MP3 decoder: Robolectric's media shadows give it a pass-through one (call per test). */
public final class HostCodecs {
    private HostCodecs() {}

    public static void install() {
        ShadowMediaCodec.addDecoder("host.audio.mpeg", new ShadowMediaCodec.CodecConfig(4096, 16384, (in, out) -> out.put(in)));
        MediaFormat mp3 = new MediaFormat();
        mp3.setString(MediaFormat.KEY_MIME, "audio/mpeg");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.audio.mpeg")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).build())
                .build());
    }
}

/*
 * Checks the track names TrackLabelFormatter builds from media3 Formats, using the app's string
 * resources under Robolectric. name builds the format and asks a new formatter for its name each
 * time.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class TrackLabelFormatterTest {

    private static String name(Format.Builder format) {
        return new TrackLabelFormatter(RuntimeEnvironment.getApplication().getResources()).getTrackName(format.build());
    }

    @Test
    public void videoAndAudioTracksJoinTheirKnownParts() {
        // 2,500,000 bits per second shows as 2.50 Mbps. Six channels of French audio are named 5.1
        // surround sound.
        assertEquals("1280 × 720, 2.50 Mbps", name(new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264)
                .setWidth(1280).setHeight(720).setAverageBitrate(2_500_000)));
        assertEquals("French, 5.1 surround sound", name(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC)
                .setLanguage("fr").setChannelCount(6)));
    }

    @Test
    public void withoutAMimeTypeCodecsThenValuesDecideTheKindAndANamelessTrackIsUnknown() {
        // The AAC codecs string makes this track audio although a size is set, so only its single
        // channel, Mono, is named.
        assertEquals("Mono", name(new Format.Builder().setCodecs("mp4a.40.2").setWidth(640).setHeight(360)
                .setChannelCount(1)));
        // With neither mime type nor codecs, eight channels alone give the audio name 7.1 surround
        // sound.
        assertEquals("7.1 surround sound", name(new Format.Builder().setChannelCount(8)));
        // Role flags alone still give a name, with each flag adding its part.
        assertEquals("Alternate, CC", name(new Format.Builder().setRoleFlags(C.ROLE_FLAG_ALTERNATE | C.ROLE_FLAG_CAPTION)));
        // The undetermined code leaves the language unnamed, so the name is Unknown with the code
        // in brackets. With nothing set at all, it is just Unknown.
        assertEquals("Unknown (und)", name(new Format.Builder().setLanguage("und")));
        assertEquals("Unknown", name(new Format.Builder()));
    }
}

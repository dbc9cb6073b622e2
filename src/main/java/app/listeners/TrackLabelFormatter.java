package app.listeners;

import android.content.res.Resources;
import android.text.TextUtils;

import com.calbeza.bet365BingoApp.play.R;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.ui.TrackNameProvider;

import java.util.Locale;

/**
 * Builds a display label for a track from its format. When no part yields text, it falls back to
 * an unknown string.
 */
public final class TrackLabelFormatter implements TrackNameProvider {
    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        resources.getClass();
        this.resources = resources;
    }

    @Override
    public final String getTrackName(Format format) {
        int type;
        String label;
        int width = format.width;
        int height = format.height;
        int channelCount = format.channelCount;
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        // Without a known MIME type, infer the type from the codecs and the format's values
        if (trackType == -1) {
            String codecs = format.codecs;
            if (MimeTypes.getVideoMediaMimeType(codecs) != null) {
                // Codec strings are checked before dimensions. After them, a known width or height
                // means type 2, and a known channel count or sample rate means type 1.
                type = 2;
            } else if (MimeTypes.getAudioMediaMimeType(codecs) != null) {
                type = 1;
            } else if (width == -1 && height == -1) {
                if (channelCount == -1 && format.sampleRate == -1) {
                    // Nothing is known, so only the language label is used below.
                    type = -1;
                } else {
                    type = 1;
                }
            } else {
                type = 2;
            }
        } else {
            type = trackType;
        }
        Resources resources = this.resources;
        if (type == 2) {
            String roleLabel = roleLabel(format);
            // Resolution text appears only when both width and height are known.
            String resolutionLabel = (width == -1 || height == -1) ? "" : resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height));
            label = joinNonEmpty(roleLabel, resolutionLabel, bitrateLabel(format));
        } else if (type == 1) {
            String languageLabel = languageLabel(format);
            String str = "";
            // Counts below 1 give no channel text. 6 and 7 both read 5.1, 8 reads 7.1, and 3 to 5
            // or above 8 read plain surround.
            if (channelCount != -1 && channelCount >= 1) {
                if (channelCount == 1) {
                    str = resources.getString(R.string.exo_track_mono);
                } else if (channelCount == 2) {
                    str = resources.getString(R.string.exo_track_stereo);
                } else if (channelCount != 6 && channelCount != 7) {
                    if (channelCount != 8) {
                        str = resources.getString(R.string.exo_track_surround);
                    } else {
                        str = resources.getString(R.string.exo_track_surround_7_point_1);
                    }
                } else {
                    str = resources.getString(R.string.exo_track_surround_5_point_1);
                }
            }
            label = joinNonEmpty(languageLabel, str, bitrateLabel(format));
        } else {
            label = languageLabel(format);
        }
        if (label.length() != 0) {
            return label;
        }
        // An empty label falls back to the raw language tag, or to the plain unknown text when the
        // tag is blank.
        if (format.language == null || format.language.trim().isEmpty()) {
            return resources.getString(R.string.exo_track_unknown);
        }
        return resources.getString(R.string.exo_track_unknown_name, format.language);
    }

    public final String bitrateLabel(Format format) {
        if (format.bitrate == -1) {
            return "";
        }
        // Bits per second become megabits, so 2500000 gives 2.5.
        return this.resources.getString(R.string.exo_track_bitrate, Float.valueOf(format.bitrate / 1000000.0f));
    }

    public final String languageLabel(Format format) {
        String logicalLanguage;
        // "und" is treated the same as having no language.
        if (!TextUtils.isEmpty(format.language) && !"und".equals(format.language)) {
            // forLanguageTag reads full tags such as en-US, while older SDKs use the plain
            // constructor.
            Locale forLanguageTag = Util.SDK_INT >= 21 ? Locale.forLanguageTag(format.language) : new Locale(format.language);
            Locale displayLocale;
            if (Util.SDK_INT >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            logicalLanguage = forLanguageTag.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(logicalLanguage)) {
                try {
                    // Upper-cases only the first code point, so a surrogate pair stays whole:
                    // "français" becomes "Français".
                    int offsetByCodePoints = logicalLanguage.offsetByCodePoints(0, 1);
                    logicalLanguage = logicalLanguage.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + logicalLanguage.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                    // keep the name as it is
                }
            } else {
                logicalLanguage = "";
            }
        } else {
            logicalLanguage = "";
        }
        String joinNonEmpty = joinNonEmpty(logicalLanguage, roleLabel(format));
        if (TextUtils.isEmpty(joinNonEmpty)) {
            // format.label is used only when neither language nor role gives any text.
            joinNonEmpty = !TextUtils.isEmpty(format.label) ? format.label : "";
        }
        return joinNonEmpty;
    }

    public final String roleLabel(Format format) {
        int flags = format.roleFlags & 2;
        Resources resources = this.resources;
        String string = flags != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        if ((format.roleFlags & 4) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_commentary));
        }
        // Mask 1088 covers bits 64 and 1024, and either one adds the closed captions role.
        if ((format.roleFlags & 1088) != 0) {
            return joinNonEmpty(string, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return string;
    }

    /**
     * Empty parts are skipped and the rest are joined with the exo_item_list pattern. With no
     * usable parts the result is "", and a null part throws NullPointerException.
     */
    public final String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = this.resources.getString(R.string.exo_item_list, str, str2);
                }
            }
        }
        return str;
    }
}

/*
 * Builds a readable name for a Media3 track from its Format. getTrackName settles a track type,
 * then joins role, resolution, language, channel and bitrate pieces through joinNonEmpty, which
 * uses the localized exo_item_list pattern. Every piece comes from the Resources given at
 * construction. When all pieces are empty, the name falls back to an unknown-track string, with
 * the raw language code if one is set.
 */
package app.listeners;

import android.content.res.Resources;
import android.text.TextUtils;

import com.calbeza.bet365BingoApp.play.R;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.ui.TrackNameProvider;

import java.util.Locale;

public final class TrackLabelFormatter implements TrackNameProvider {
    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        // Fails construction with NullPointerException on null resources instead of failing at the
        // first label lookup.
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
        if (trackType == C.TRACK_TYPE_UNKNOWN) {
            String codecs = format.codecs;
            if (MimeTypes.getVideoMediaMimeType(codecs) != null) {
                // Codec strings are checked before dimensions. After them, a known width or height
                // means video, and a known channel count or sample rate means audio.
                type = C.TRACK_TYPE_VIDEO;
            } else if (MimeTypes.getAudioMediaMimeType(codecs) != null) {
                type = C.TRACK_TYPE_AUDIO;
            } else if (width == Format.NO_VALUE && height == Format.NO_VALUE) {
                if (channelCount == Format.NO_VALUE && format.sampleRate == Format.NO_VALUE) {
                    type = C.TRACK_TYPE_UNKNOWN;
                } else {
                    type = C.TRACK_TYPE_AUDIO;
                }
            } else {
                type = C.TRACK_TYPE_VIDEO;
            }
        } else {
            type = trackType;
        }
        if (type == C.TRACK_TYPE_VIDEO) {
            String roleLabel = roleLabel(format);
            // Both dimensions are needed; with only one known, for example width 1920 and height
            // NO_VALUE, the resolution piece is empty.
            String resolutionLabel = (width == Format.NO_VALUE || height == Format.NO_VALUE) ? "" : resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height));
            label = joinNonEmpty(roleLabel, resolutionLabel, bitrateLabel(format));
        } else if (type == C.TRACK_TYPE_AUDIO) {
            String languageLabel = languageLabel(format);
            String channelLabel = "";
            // Zero or negative counts, NO_VALUE included, give no channel piece.
            if (channelCount != Format.NO_VALUE && channelCount >= 1) {
                if (channelCount == 1) {
                    channelLabel = resources.getString(R.string.exo_track_mono);
                } else if (channelCount == 2) {
                    channelLabel = resources.getString(R.string.exo_track_stereo);
                } else if (channelCount != 6 && channelCount != 7) {
                    if (channelCount != 8) {
                        channelLabel = resources.getString(R.string.exo_track_surround);
                    } else {
                        channelLabel = resources.getString(R.string.exo_track_surround_7_point_1);
                    }
                } else {
                    channelLabel = resources.getString(R.string.exo_track_surround_5_point_1);
                }
            }
            label = joinNonEmpty(languageLabel, channelLabel, bitrateLabel(format));
        } else {
            // Any type other than video or audio uses only the language and role text, with the
            // Format label as a last resort.
            label = languageLabel(format);
        }
        if (label.length() != 0) {
            return label;
        }
        // Reached only when every piece was empty; a blank language code counts as missing.
        if (format.language == null || format.language.trim().isEmpty()) {
            return resources.getString(R.string.exo_track_unknown);
        }
        return resources.getString(R.string.exo_track_unknown_name, format.language);
    }

    public final String bitrateLabel(Format format) {
        if (format.bitrate == Format.NO_VALUE) {
            return "";
        }
        // Bits per second are divided by 1,000,000 as a float, so 2,500,000 is passed to the
        // format string as 2.5.
        return this.resources.getString(R.string.exo_track_bitrate, Float.valueOf(format.bitrate / 1000000.0f));
    }

    public final String languageLabel(Format format) {
        String logicalLanguage;
        // An empty language and the undetermined code "und" are both skipped, so neither yields a
        // display name.
        if (!TextUtils.isEmpty(format.language) && !C.LANGUAGE_UNDETERMINED.equals(format.language)) {
            // API 21 and above parse the code as a BCP 47 tag, so "pt-BR" keeps its region;
            // earlier versions treat the whole string as a language.
            Locale languageLocale = Util.SDK_INT >= 21 ? Locale.forLanguageTag(format.language) : new Locale(format.language);
            Locale displayLocale;
            if (Util.SDK_INT >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            // The name is written in the device's display language, such as "French" for "fr" when
            // that language is English.
            logicalLanguage = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(logicalLanguage)) {
                try {
                    // Only the first code point is uppercased, so a surrogate pair is kept whole;
                    // "français" becomes "Français".
                    int firstCodePointEnd = logicalLanguage.offsetByCodePoints(0, 1);
                    logicalLanguage = logicalLanguage.substring(0, firstCodePointEnd).toUpperCase(displayLocale) + logicalLanguage.substring(firstCodePointEnd);
                } catch (IndexOutOfBoundsException unused) {
                    // keep the name as it is
                }
            } else {
                logicalLanguage = "";
            }
        } else {
            logicalLanguage = "";
        }
        String label = joinNonEmpty(logicalLanguage, roleLabel(format));
        if (TextUtils.isEmpty(label)) {
            // The Format's own label is used only when there is neither a language name nor any
            // role text.
            label = !TextUtils.isEmpty(format.label) ? format.label : "";
        }
        return label;
    }

    public final String roleLabel(Format format) {
        // Each set role flag adds one localized word, in the fixed order alternate, supplementary,
        // commentary, closed captions.
        int flags = format.roleFlags & C.ROLE_FLAG_ALTERNATE;
        String label = flags != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        if ((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            label = joinNonEmpty(label, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            label = joinNonEmpty(label, resources.getString(R.string.exo_track_role_commentary));
        }
        // Either flag adds the closed captions role.
        if ((format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
            return joinNonEmpty(label, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return label;
    }

    public final String joinNonEmpty(String... items) {
        String result = "";
        for (String item : items) {
            // A null item throws NullPointerException here; empty items are skipped, so no
            // separator is placed next to a missing piece.
            if (item.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = item;
                } else {
                    // Pieces are folded left to right, so three pieces A, B and C become
                    // list(list(A, B), C).
                    result = this.resources.getString(R.string.exo_item_list, result, item);
                }
            }
        }
        return result;
    }
}

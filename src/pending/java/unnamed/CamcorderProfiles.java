/*
 * Converts a legacy CamcorderProfile into an immutable EncoderProfiles. Duration and file format
 * are copied directly. The single audio and single video configuration are each wrapped in a
 * one-element list. Codec ids are mapped to MIME types, and for audio to an audio profile, through
 * EncoderProfiles helpers.
 */
package unnamed;

import android.media.CamcorderProfile;

import java.util.ArrayList;
import java.util.List;

public class CamcorderProfiles {
    public static EncoderProfiles fromProfile(CamcorderProfile profile) {
        return EncoderProfiles.Immutable.create(profile.duration, profile.fileFormat, audioTracks(profile), videoTracks(profile));
    }

    public static List<EncoderProfiles.AudioProfile> audioTracks(CamcorderProfile profile) {
        List<EncoderProfiles.AudioProfile> list = new ArrayList();
        // The codec id is passed both raw and as the inputs for deriving its MIME type and audio
        // profile.
        list.add(EncoderProfiles.AudioProfile.create(profile.audioCodec, EncoderProfiles.getAudioMimeType(profile.audioCodec), profile.audioBitRate, profile.audioSampleRate, profile.audioChannels, EncoderProfiles.getAudioProfile(profile.audioCodec)));
        return list;
    }

    public static List<EncoderProfiles.VideoProfile> videoTracks(CamcorderProfile profile) {
        List<EncoderProfiles.VideoProfile> list = new ArrayList();
        // The last four arguments are constants rather than values read from the profile.
        list.add(EncoderProfiles.VideoProfile.create(profile.videoCodec, EncoderProfiles.getVideoMimeType(profile.videoCodec), profile.videoBitRate, profile.videoFrameRate, profile.videoFrameWidth, profile.videoFrameHeight, -1, 8, 0, 0));
        return list;
    }
}

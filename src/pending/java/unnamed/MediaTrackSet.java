/*
 * Places a chain of media tracks on a timeline by walking backwards from a given end position, and
 * reports the first track's span together with a video track's span. computeOffsets gives null for
 * fewer than two tracks or when no video track gets a non-empty span.
 */
package unnamed;

import java.util.List;

public final class MediaTrackSet {
    public final long durationUs;
    public final List<Track> tracks;

    public MediaTrackSet(long durationUs, List<Track> tracks) {
        this.durationUs = durationUs;
        this.tracks = tracks;
    }

    public CounterSnapshot computeOffsets(long position) {
        if (this.tracks.size() < 2) {
            return null;
        }
        int index = this.tracks.size() - 1;
        long firstStart = -1L;
        long firstEnd = -1L;
        long videoStart = -1L;
        long videoLength = -1L;
        // Walks the tracks backwards, moving the position to each track's start.
        for (; index >= 0; index--) {
            Track track = this.tracks.get(index);
            // Only these two MIME types count as video.
            boolean isVideo = track.mimeType.equals("video/mp4") || track.mimeType.equals("video/quicktime");
            long trackStart;
            // The first track always starts at 0 and ends endUs before the current position; every
            // later track starts startUs before the point where it ends.
            if (index == 0) {
                position -= track.endUs;
                trackStart = 0L;
            } else {
                trackStart = position - track.startUs;
            }
            long trackEnd = position;
            position = trackStart;
            // Walking backwards, a lower-index video track overwrites a higher one, so the
            // earliest non-empty video track wins.
            if (isVideo && position != trackEnd) {
                videoLength = trackEnd - position;
                videoStart = position;
            }
            if (index == 0) {
                firstEnd = trackEnd;
                firstStart = position;
            }
        }
        // Index 0 always sets firstStart and firstEnd, so the check mainly needs a video track.
        // For example, position 10000 with track 0 (endUs 1000) and video track 1 (startUs 3000)
        // gives video 7000 to 10000 and first track 0 to 6000.
        if (videoStart != -1L && videoLength != -1L && firstStart != -1L && firstEnd != -1L) {
            return new CounterSnapshot(firstStart, firstEnd, this.durationUs, videoStart, videoLength);
        }
        return null;
    }

    public static final class Track {
        public final String mimeType;
        public final String label;
        public final long startUs;
        public final long endUs;

        public Track(String mimeType, String label, long startUs, long endUs) {
            this.mimeType = mimeType;
            this.label = label;
            this.startUs = startUs;
            this.endUs = endUs;
        }
    }
}

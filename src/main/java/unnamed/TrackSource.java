/*
 * Exposes a track group array with a format, type and flags for each index, plus index lookup by
 * format.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.TrackGroupArray;

public interface TrackSource {

    TrackGroupArray getTrackGroups();

    int length();

    Format getFormat(int index);

    int getTrackType(int index);

    int getFlags(int index);

    int indexOf(Format format);
}

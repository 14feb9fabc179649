/*
 * Callbacks for segment events. Each receives an HttpStream, a media3 DataSpec and a boolean flag,
 * and the changed callback also gets an int reason.
 */
package unnamed;

import androidx.media3.datasource.DataSpec;

public interface SegmentListener {
    void onSegmentAdded(HttpStream sourceBuffer, DataSpec segmentHolder, boolean isInitSegment);

    void onSegmentRemoved(HttpStream sourceBuffer, DataSpec segmentHolder, boolean isInitSegment);

    void onSegmentChanged(HttpStream sourceBuffer, DataSpec segmentHolder, boolean isInitSegment, int reason);

    void onSegmentSelected(HttpStream sourceBuffer, DataSpec segmentHolder, boolean isSelected);
}

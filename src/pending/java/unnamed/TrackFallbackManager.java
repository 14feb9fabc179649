/*
 * Tracks playback entries, one per content window occurrence or ad, keyed by generated ids, and
 * reports their lifecycle to a single SourceEventSink.Listener. Events arrive through
 * onLoadStarted, onSeek, onSourceReleased and onPlayerError. Each resolves entries with
 * findOrCreateEntry, marks them selected when announcing them with onOpened, and removes finished
 * ones with onSourceChanged. selectedId names the current entry, and lastSelectedTimestamp keeps
 * the sequence number of the last cleared one so older events are ignored. onLoadStarted, onSeek
 * and onSourceReleased check the listener with requireNonNull, so addListener must come first;
 * every overriding method except addListener is synchronized.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import androidx.media3.common.Timeline;

public final class TrackFallbackManager implements SourceEventSink {
    public static final ValueProvider4<String> DEFAULT_ID_GENERATOR = new ValueProvider4<String>() {
        @Override
        public final String get() {
            return TrackFallbackManager.generateId();
        }
    };
    public static final Random random = new Random();
    public final ValueProvider4<String> idGenerator;
    /**
     * Only one listener is held; addListener overwrites any earlier one.
     */
    public SourceEventSink.Listener listener;

    /**
     * Id of the current entry, or null; while non-null it must be a key of entries, since several
     * paths fetch it through requireNonNull.
     */
    public String selectedId;
    /**
     * Scratch objects filled by timeline lookups and read right after; every caller shares them,
     * so lookups run only inside the synchronized entry points.
     */
    public final Timeline.Period periodCache = new Timeline.Period();
    public final Timeline.Window windowCache = new Timeline.Window();
    public Timeline timeline = Timeline.EMPTY;
    /**
     * Sequence number of the last cleared entry that had one and had been opened; -1 until then.
     */
    public long lastSelectedTimestamp = -1;
    public final HashMap<String, Entry> entries = new HashMap<>();

    public TrackFallbackManager() {
        this(DEFAULT_ID_GENERATOR);
    }

    public TrackFallbackManager(ValueProvider4<String> valueProvider4) {
        this.idGenerator = valueProvider4;
    }

    @Override
    public synchronized void onPlayerError(MediaEventListener.EventTime eventTime2) {
        SourceEventSink.Listener listener;
        // The selection is cleared before the removal loop so clearSelection can still record the
        // entry's sequence number.
        String str = this.selectedId;
        if (str != null) {
            clearSelection(Preconditions3.requireNonNull(this.entries.get(str)));
        }
        // Every entry is removed, but only those announced through onOpened are reported, always
        // with false.
        Iterator<Entry> it = this.entries.values().iterator();
        while (it.hasNext()) {
            Entry next = it.next();
            it.remove();
            if (Entry.isSelected(next) && (listener = this.listener) != null) {
                listener.onSourceChanged(eventTime2, Entry.getId(next), false);
            }
        }
    }

    public final long getReferenceTimestamp() {
        Entry entry = this.entries.get(this.selectedId);
        // Uses the selected entry's known sequence number; otherwise one past the last cleared
        // one. With lastSelectedTimestamp 4 and no selection the result is 5, and from the initial
        // -1 it is 0.
        return (entry == null || Entry.getTimestamp(entry) == -1) ? 1 + this.lastSelectedTimestamp : Entry.getTimestamp(entry);
    }

    /**
     * Draws 12 bytes from the shared Random and Base64 encodes them with the given flags; the
     * second constructor can swap in another id source.
     */
    public static String generateId() {
        byte[] bArr = new byte[12];
        random.nextBytes(bArr);
        return Base64.encodeToString(bArr, 10);
    }

    public final Entry findOrCreateEntry(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        // Every entry first gets updateTimestamp, matching or not. Among matches, the lowest known
        // sequence number wins, though a match still at -1 beats any known one, the last such
        // winning. For matches numbered 5 then 3, the 3 is chosen; with no match, a new entry is
        // stored and returned.
        long j = Long.MAX_VALUE;
        Entry entry2 = null;
        for (Entry entry3 : this.entries.values()) {
            entry3.updateTimestamp(i, mediaPeriodId);
            if (entry3.matches(i, mediaPeriodId)) {
                long timestamp = Entry.getTimestamp(entry3);
                // A later match with a higher number is skipped; on an equal number it replaces
                // the pick only when both have a non-null ad period id.
                if (timestamp != -1 && timestamp >= j) {
                    // On equal timestamps prefer the ad entry over the content entry
                    if (timestamp == j && Entry.getMediaPeriodId(Util2.castNonNull(entry2)) != null && Entry.getMediaPeriodId(entry3) != null) {
                        entry2 = entry3;
                    }
                    continue;
                }
                entry2 = entry3;
                j = timestamp;
            }
        }
        if (entry2 != null) {
            return entry2;
        }
        String str = this.idGenerator.get();
        Entry entry4 = new Entry(str, i, mediaPeriodId);
        this.entries.put(str, entry4);
        return entry4;
    }

    @Override
    public synchronized void onLoadStarted(MediaEventListener.EventTime eventTime2) {
        Preconditions3.requireNonNull(this.listener);
        // Events on an empty timeline change nothing.
        if (eventTime2.timeline.isEmpty()) {
            return;
        }
        MediaSource.MediaPeriodId mediaPeriodId = eventTime2.mediaPeriodId;
        if (mediaPeriodId != null) {
            // With a reference of 5, an event with known sequence number 3 is dropped; a number of
            // -1 is never dropped here.
            if (mediaPeriodId.windowSequenceNumber != -1 && mediaPeriodId.windowSequenceNumber < getReferenceTimestamp()) {
                return;
            }
            Entry entry = this.entries.get(this.selectedId);
            // While the selected entry's number is unknown, events from other windows are ignored
            // rather than creating entries.
            if (entry != null && Entry.getTimestamp(entry) == -1 && Entry.getPeriodIndex(entry) != eventTime2.windowIndex) {
                return;
            }
        }
        Entry findOrCreateEntry2 = findOrCreateEntry(eventTime2.windowIndex, mediaPeriodId);
        // The first entry seen after the selection was cleared becomes the selected one.
        if (this.selectedId == null) {
            this.selectedId = Entry.getId(findOrCreateEntry2);
        }
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            // For an ad, a content entry for the same period and sequence number is also found or
            // created, using a non-ad id whose next ad group is this ad's group; it is opened
            // before the ad entry.
            MediaSource.MediaPeriodId mediaPeriodId2 = new MediaSource.MediaPeriodId(mediaPeriodId.periodUid, mediaPeriodId.windowSequenceNumber, mediaPeriodId.adGroupIndex);
            Entry findOrCreateEntry3 = findOrCreateEntry(eventTime2.windowIndex, mediaPeriodId2);
            if (!Entry.isSelected(findOrCreateEntry3)) {
                Entry.setSelected(findOrCreateEntry3, true);
                eventTime2.timeline.getPeriodByUid(mediaPeriodId.periodUid, this.periodCache);
                // Announced with a copied event time whose period id is the content one and whose
                // position is the ad group duration through Util2.usToMs plus the period's
                // getDurationMsLong, floored at 0.
                MediaEventListener.EventTime eventTime3 = new MediaEventListener.EventTime(eventTime2.realtimeMs, eventTime2.timeline, eventTime2.windowIndex, mediaPeriodId2, Math.max(0L, Util2.usToMs(this.periodCache.getAdDurationUs(mediaPeriodId.adGroupIndex)) + this.periodCache.getDurationMsLong()), eventTime2.currentTimeline, eventTime2.currentWindowIndex, eventTime2.currentMediaPeriodId, eventTime2.currentPlaybackPositionMs, eventTime2.totalBufferedDurationMs);
                this.listener.onOpened(eventTime3, Entry.getId(findOrCreateEntry3));
            }
        }
        // The selected flag makes each entry open only once.
        if (!Entry.isSelected(findOrCreateEntry2)) {
            Entry.setSelected(findOrCreateEntry2, true);
            this.listener.onOpened(eventTime2, Entry.getId(findOrCreateEntry2));
        }
        // The selected entry is pinned the first time it gets here, sending onError once; onSeek
        // later reads the pin.
        if (Entry.getId(findOrCreateEntry2).equals(this.selectedId) && !Entry.isPinned(findOrCreateEntry2)) {
            Entry.setPinned(findOrCreateEntry2, true);
            this.listener.onError(eventTime2, Entry.getId(findOrCreateEntry2));
        }
    }

    @Override
    public synchronized String getId() {
        return this.selectedId;
    }

    @Override
    public synchronized String describe(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        // Maps the period to its window first; this may store a new, unopened entry whose id later
        // events will then match.
        return Entry.getId(findOrCreateEntry(timeline.getPeriodByUid(mediaPeriodId.periodUid, this.periodCache).windowIndex, mediaPeriodId));
    }

    @Override
    public synchronized void onSeek(MediaEventListener.EventTime eventTime2, int i) {
        boolean z;
        Preconditions3.requireNonNull(this.listener);
        // Only reason 0 can make a removal report carry true.
        if (i == 0) {
            z = true;
        } else {
            z = false;
        }
        Iterator<Entry> it = this.entries.values().iterator();
        while (it.hasNext()) {
            Entry next = it.next();
            if (next.isAfter(eventTime2)) {
                it.remove();
                boolean equals = Entry.getId(next).equals(this.selectedId);
                if (equals) {
                    clearSelection(next);
                }
                if (Entry.isSelected(next)) {
                    // The third argument is true only for the selected, pinned entry under reason
                    // 0.
                    this.listener.onSourceChanged(eventTime2, Entry.getId(next), z && equals && Entry.isPinned(next));
                }
            }
        }
        // With stale entries gone, the selection is rebuilt from this event.
        updateSelection(eventTime2);
    }

    @Override
    public synchronized void onSourceReleased(MediaEventListener.EventTime eventTime2) {
        boolean updateTimelinePosition;
        Preconditions3.requireNonNull(this.listener);
        Timeline timeline = this.timeline;
        // The previous timeline is kept only to remap entries into the new one.
        this.timeline = eventTime2.timeline;
        Iterator<Entry> it = this.entries.values().iterator();
        while (it.hasNext()) {
            Entry next = it.next();
            // An entry survives only if it remaps into the new timeline and the event does not lie
            // past it.
            if (next.updateTimelinePosition(timeline, this.timeline)) {
                updateTimelinePosition = !next.isAfter(eventTime2);
            } else {
                updateTimelinePosition = false;
            }
            if (!updateTimelinePosition) {
                it.remove();
                if (Entry.getId(next).equals(this.selectedId)) {
                    clearSelection(next);
                }
                if (Entry.isSelected(next)) {
                    this.listener.onSourceChanged(eventTime2, Entry.getId(next), false);
                }
            }
        }
        updateSelection(eventTime2);
    }

    @Override
    public void addListener(SourceEventSink.Listener listener) {
        this.listener = listener;
    }

    public final void clearSelection(Entry entry) {
        // Records the number only for an opened entry whose number is known, so the reference
        // moves forward; selectedId is nulled either way.
        if (Entry.getTimestamp(entry) != -1 && Entry.isSelected(entry)) {
            this.lastSelectedTimestamp = Entry.getTimestamp(entry);
        }
        this.selectedId = null;
    }

    public final void updateSelection(MediaEventListener.EventTime eventTime2) {
        // An empty timeline only drops the selection and leaves entries in place.
        if (eventTime2.timeline.isEmpty()) {
            String str = this.selectedId;
            if (str != null) {
                clearSelection(Preconditions3.requireNonNull(this.entries.get(str)));
                return;
            }
            return;
        }
        // The previous selection is kept to detect an ad transition below.
        Entry entry = this.entries.get(this.selectedId);
        Entry findOrCreateEntry = findOrCreateEntry(eventTime2.windowIndex, eventTime2.mediaPeriodId);
        this.selectedId = Entry.getId(findOrCreateEntry);
        // Opening and pinning reuse onLoadStarted; callers already hold this object's lock, and
        // Java locks are reentrant.
        onLoadStarted(eventTime2);
        MediaSource.MediaPeriodId mediaPeriodId = eventTime2.mediaPeriodId;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            // onRendered gets the content entry's id and the new ad entry's id when the event is
            // an ad and the previous entry is missing, is not an ad, or differs in sequence
            // number, ad group or ad index.
            if (entry == null || Entry.getTimestamp(entry) != eventTime2.mediaPeriodId.windowSequenceNumber || Entry.getMediaPeriodId(entry) == null || Entry.getMediaPeriodId(entry).adGroupIndex != eventTime2.mediaPeriodId.adGroupIndex || Entry.getMediaPeriodId(entry).adIndexInAdGroup != eventTime2.mediaPeriodId.adIndexInAdGroup) {
                Entry findOrCreateEntry2 = findOrCreateEntry(eventTime2.windowIndex, new MediaSource.MediaPeriodId(mediaPeriodId.periodUid, mediaPeriodId.windowSequenceNumber));
                this.listener.onRendered(eventTime2, Entry.getId(findOrCreateEntry2), Entry.getId(findOrCreateEntry));
            }
        }
    }

    public final class Entry {
        public final String id;
        public boolean pinned;
        public int periodIndex;
        public boolean selected;
        public MediaSource.MediaPeriodId mediaPeriodId = null;
        public long timestampUs = -1;

        public Entry(String str, int i, MediaSource.MediaPeriodId mediaPeriodId) {
            this.id = str;
            this.periodIndex = i;
            // The sequence number serves as the timestamp, -1 without a period id; the period id
            // is kept only for ads, so a non-null mediaPeriodId marks an ad entry.
            this.timestampUs = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
            if (mediaPeriodId != null && mediaPeriodId.isAd()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        public void updateTimestamp(int i, MediaSource.MediaPeriodId mediaPeriodId) {
            // Fills an unknown number only for the same window and only with numbers at or above
            // the reference; with a reference of 5, an event numbered 4 leaves -1.
            if (this.timestampUs == -1 && i == this.periodIndex && mediaPeriodId != null && mediaPeriodId.windowSequenceNumber >= TrackFallbackManager.this.getReferenceTimestamp()) {
                this.timestampUs = mediaPeriodId.windowSequenceNumber;
            }
        }

        public boolean matches(int i, MediaSource.MediaPeriodId mediaPeriodId) {
            MediaSource.MediaPeriodId mediaPeriodId2;
            boolean z;
            // With a known event number, a content entry matches a non-ad id of equal number, and
            // an ad entry needs equal number, ad group and ad index; otherwise only the window
            // index is compared.
            if (mediaPeriodId != null && mediaPeriodId.windowSequenceNumber != -1) {
                boolean z2 = false;
                if (this.mediaPeriodId == null) {
                    if (!mediaPeriodId.isAd() && mediaPeriodId.windowSequenceNumber == this.timestampUs) {
                        z2 = true;
                    }
                    return z2;
                } else if (mediaPeriodId.windowSequenceNumber == this.mediaPeriodId.windowSequenceNumber && mediaPeriodId.adGroupIndex == (mediaPeriodId2 = this.mediaPeriodId).adGroupIndex && mediaPeriodId.adIndexInAdGroup == mediaPeriodId2.adIndexInAdGroup) {
                    z2 = true;
                }
                return z2;
            }
            if (i == this.periodIndex) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }

        // Whether the event lies past this entry, so that the entry is finished
        public boolean isAfter(MediaEventListener.EventTime eventTime) {
            MediaSource.MediaPeriodId eventPeriodId = eventTime.mediaPeriodId;
            if (eventPeriodId == null) {
                return this.periodIndex != eventTime.windowIndex;
            }
            long timestamp = this.timestampUs;
            if (timestamp == -1) {
                return false;
            }
            if (eventPeriodId.windowSequenceNumber > timestamp) {
                return true;
            }
            if (this.mediaPeriodId == null) {
                return false;
            }
            // For an ad entry, the event is past it when its period comes later in the timeline.
            // In the same period, it is past when it is a later ad, or content whose next ad group
            // lies beyond the entry's.
            int eventPeriodIndex = eventTime.timeline.getIndexOfPeriod(eventPeriodId.periodUid);
            int entryPeriodIndex = eventTime.timeline.getIndexOfPeriod(this.mediaPeriodId.periodUid);
            if (eventPeriodId.windowSequenceNumber >= this.mediaPeriodId.windowSequenceNumber && eventPeriodIndex >= entryPeriodIndex) {
                if (eventPeriodIndex > entryPeriodIndex) {
                    return true;
                }
                if (eventPeriodId.isAd()) {
                    int eventAdGroupIndex = eventPeriodId.adGroupIndex;
                    int eventAdIndex = eventPeriodId.adIndexInAdGroup;
                    int entryAdGroupIndex = this.mediaPeriodId.adGroupIndex;
                    return eventAdGroupIndex > entryAdGroupIndex || eventAdGroupIndex == entryAdGroupIndex && eventAdIndex > this.mediaPeriodId.adIndexInAdGroup;
                }
                // When isAd() is false, a nextAdGroupIndex of -1 counts as past the entry.
                int nextAdGroupIndex = eventPeriodId.nextAdGroupIndex;
                return nextAdGroupIndex == -1 || nextAdGroupIndex > this.mediaPeriodId.adGroupIndex;
            }
            return false;
        }

        /**
         * Stores the remapped window index, even -1, and returns false when the window is gone or
         * an ad entry's period is missing from the new timeline.
         */
        public boolean updateTimelinePosition(Timeline timeline, Timeline timeline2) {
            int resolvePeriodIndex = resolvePeriodIndex(timeline, timeline2, this.periodIndex);
            this.periodIndex = resolvePeriodIndex;
            if (resolvePeriodIndex == -1) {
                return false;
            }
            MediaSource.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
            if (mediaPeriodId == null || timeline2.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) {
                return true;
            }
            return false;
        }

        public static boolean isPinned(Entry entry) {
            return entry.pinned;
        }

        public static boolean isSelected(Entry entry) {
            return entry.selected;
        }

        public static String getId(Entry entry) {
            return entry.id;
        }

        public static long getTimestamp(Entry entry) {
            return entry.timestampUs;
        }

        public static boolean setSelected(Entry entry, boolean z) {
            entry.selected = z;
            return z;
        }

        public static int getPeriodIndex(Entry entry) {
            return entry.periodIndex;
        }

        public static boolean setPinned(Entry entry, boolean z) {
            entry.pinned = z;
            return z;
        }

        public static MediaSource.MediaPeriodId getMediaPeriodId(Entry entry) {
            return entry.mediaPeriodId;
        }

        /**
         * An index beyond the old timeline is kept if the new one has that many windows. Otherwise
         * the old window's periods are scanned and the window of the first survivor is returned.
         * If old window 2 spans periods 4 to 5, 4 is gone and 5 now sits in window 1, the result
         * is 1.
         */
        public final int resolvePeriodIndex(Timeline timeline, Timeline timeline2, int i) {
            if (i >= timeline.getWindowCount()) {
                if (i < timeline2.getWindowCount()) {
                    return i;
                }
                return -1;
            }
            timeline.getWindow(i, TrackFallbackManager.this.windowCache);
            for (int i2 = TrackFallbackManager.this.windowCache.firstPeriodIndex; i2 <= TrackFallbackManager.this.windowCache.lastPeriodIndex; i2++) {
                int indexOfPeriod = timeline2.getIndexOfPeriod(timeline.getUidOfPeriod(i2));
                if (indexOfPeriod != -1) {
                    return timeline2.getPeriod(indexOfPeriod, TrackFallbackManager.this.periodCache).windowIndex;
                }
            }
            return -1;
        }
    }
}

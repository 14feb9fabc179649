/*
 * Turns lane groups from a repository into a list of display segments, together with an alignment
 * and flags for select-all and the clear button. The constructor subscribes to the repository's
 * enabled, reversed, selection and query streams, plus a pip state stream. Each incoming value
 * updates a field and recomputes the values derived from it. A new reverse flag or new selections
 * both run updateAll. That method reverses the stored list in place if reversed is set, derives
 * the alignment from the two end groups, then rebuilds the segments. The subscriptions are handed
 * to addDisposable so the base class can release them.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import io.reactivex.Observable;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class LaneAssistantPresenter extends BaseViewModel {
    /**
     * Starts empty, so updates that run before the repository emits leave the alignment and items
     * unchanged.
     */
    public TileGroupList selections = new TileGroupList();
    /**
     * Used only to map a group's direction to a drawable resource id for the arrow segments.
     */
    public LaneAssistResourceProvider sizeFormatter;
    public final MutableValue<Boolean> selectAllEnabled = new MutableValue<>();
    public final MutableValue<ArrayList<SegmentInfo>> items = new MutableValue<>();
    public final MutableValue<String> searchQuery = new MutableValue<>();
    public final MutableValue<Alignment> alignment = new MutableValue<>();
    public final MutableValue<Boolean> clearVisible = new MutableValue<>();
    public boolean reversed = false;

    public enum Alignment {
        LEFT,
        RIGHT,
        CENTER
    }

    /**
     * level holds a group count on unselected counter segments and a drawable resource id on
     * selected arrow segments.
     */
    public class SegmentInfo {
        public boolean enabled;
        public int level;
        public boolean selected;

        public SegmentInfo() {
        }

        public static void setEnabled(SegmentInfo segment, boolean enabled) {
            segment.enabled = enabled;
        }

        public static void setSelected(SegmentInfo segment, boolean selected) {
            segment.selected = selected;
        }

        public static void setLevel(SegmentInfo segment, int level) {
            segment.level = level;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public boolean getSelected() {
            return this.selected;
        }

        public int getLevel() {
            return this.level;
        }

        /**
         * Value equality over all three fields lets updateItems skip posting an unchanged list.
         * Passing an object that is not a SegmentInfo throws ClassCastException at the cast.
         */
        @Override
        public boolean equals(Object object) {
            if (super.equals(object)) {
                return true;
            }
            if (object == null) {
                return false;
            }
            SegmentInfo other = (SegmentInfo) object;
            return this.selected == other.selected && this.enabled == other.enabled && this.level == other.level;
        }
    }

    /**
     * Pairs the repository's enabled flag with the pip state, so combineLatest can pass both to
     * onSelectAllChanged at once.
     */
    public class ToggleState {
        public Boolean selected;
        public PipRepository.PipState selectState;

        public ToggleState(Boolean selected, PipRepository.PipState state) {
            this.selected = selected;
            this.selectState = state;
        }
    }

    /**
     * combineLatest emits only after both source streams have produced a value, and again on every
     * later change from either. Its work is subscribed on the primary provider and its results are
     * delivered on the secondary provider. The other three subscriptions set no scheduler, so they
     * run on whatever thread the repository emits on.
     */
    public LaneAssistantPresenter(final ItemSource repository, LaneAssistResourceProvider sizeFormatter, PipRepository pipRepository, ProviderRegistry providerRegistry) {
        super(providerRegistry);
        this.sizeFormatter = sizeFormatter;
        addDisposable(Observable.combineLatest(repository.observeEnabled(), pipRepository.observePipState(),
                (enabled, state) -> createToggleState(enabled, state))
                .observeOn(providerRegistry.getSecondaryProvider()).subscribeOn(providerRegistry.getPrimaryProvider())
                .subscribe(state -> onSelectAllChanged(state)));
        // The cast unboxes the value, so a null emission would throw NullPointerException.
        addDisposable(repository.observeReversed().doOnNext(reversed -> setReversed((boolean) reversed)).subscribe());
        addDisposable(repository.observeSelections().doOnNext(groups -> setSelections(groups)).subscribe());
        addDisposable(repository.observeSearchQuery().doOnNext(query -> onQueryChanged(query)).subscribe());
    }

    public final void setReversed(boolean reversed) {
        this.reversed = reversed;
        updateAll();
    }

    public final void updateAll() {
        reverseIfNeeded();
        updateAlignment();
        updateItems();
    }

    /**
     * Takes the first and last groups after any reversal. Valid first and invalid last gives LEFT,
     * and invalid first and valid last gives RIGHT. A single group compares with itself and so
     * always gives CENTER.
     */
    public final void updateAlignment() {
        if (!hasSelections()) {
            return;
        }
        SelectionEntry firstGroup = this.selections.get(0);
        SelectionEntry lastGroup = this.selections.get(this.selections.size() - 1);
        boolean firstEnabled = firstGroup.getDirection().isValid();
        // Equal states at both ends center the segments; otherwise they lean toward the enabled end.
        if (!firstEnabled == !lastGroup.getDirection().isValid()) {
            setAlignment(Alignment.CENTER);
        } else if (!firstEnabled) {
            setAlignment(Alignment.RIGHT);
        } else {
            setAlignment(Alignment.LEFT);
        }
    }

    public LiveData<Alignment> getAlignment() {
        return this.alignment;
    }

    public LiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    public final void onQueryChanged(String query) {
        this.searchQuery.postValue(query);
        updateClearVisible(query);
    }

    public LiveData<Boolean> getSelectAllEnabled() {
        return this.selectAllEnabled;
    }

    /**
     * setValue updates the value synchronously, so the updateClearVisible call that follows
     * already reads the new flag.
     */
    public final void setSelectAllEnabled(boolean enabled) {
        this.selectAllEnabled.setValue(Boolean.valueOf(enabled));
        updateClearVisible(this.searchQuery.getValue());
    }

    /**
     * Compares the rebuilt list with the current value element by element, using
     * SegmentInfo.equals. It posts only when something differs.
     */
    public final void updateItems() {
        if (!hasSelections()) {
            return;
        }
        ArrayList<SegmentInfo> newItems = buildItems();
        if (ObjectEquality.equalsNullSafe(this.items.getValue(), newItems)) {
            return;
        }
        this.items.postValue(newItems);
    }

    /**
     * Stores the list by reference, and reverseIfNeeded later reorders that same list. A null list
     * is accepted because hasSelections guards every use.
     */
    public final void setSelections(TileGroupList groups) {
        this.selections = groups;
        updateAll();
    }

    public final boolean hasSelections() {
        return this.selections != null && this.selections.size() > 0;
    }

    /**
     * Query "a" with select-all true gives true. An empty or null query gives false, and so does a
     * select-all value that is null because nothing has been emitted yet.
     */
    public final void updateClearVisible(String query) {
        boolean clearModeEnabled = TextUtils.isEmpty(query);
        Boolean selectAllEnabled = this.selectAllEnabled.getValue();
        this.clearVisible.postValue(Boolean.valueOf((clearModeEnabled || selectAllEnabled == null || !selectAllEnabled.booleanValue()) ? false : true));
    }

    public LiveData<Boolean> getClearVisible() {
        return this.clearVisible;
    }

    public final ToggleState createToggleState(Boolean selected, PipRepository.PipState state) throws Exception {
        return new ToggleState(selected, state);
    }

    /**
     * A null enabled value would throw NullPointerException when unboxed.
     */
    public final void onSelectAllChanged(ToggleState state) throws Exception {
        setSelectAllEnabled(state.selected.booleanValue() && state.selectState == PipRepository.PipState.DISABLED);
    }

    /**
     * Skips posting when the alignment is unchanged.
     */
    public final void setAlignment(Alignment alignment) {
        if (ObjectEquality.equalsNullSafe(this.alignment.getValue(), alignment)) {
            return;
        }
        this.alignment.postValue(alignment);
    }

    /**
     * Collections.reverse changes the stored list itself rather than a copy.
     */
    public final void reverseIfNeeded() {
        if (this.reversed) {
            Collections.reverse(this.selections);
        }
    }

    public final ArrayList<SegmentInfo> buildItems() {
        // For example, a group with count 3 yields two segments. The first is an unselected
        // counter segment with level 3. The second is a selected segment whose level is the
        // arrow's drawable. A group with count 1 or less yields only the second segment.
        ArrayList<SegmentInfo> segments = new ArrayList<>();
        Iterator<SelectionEntry> it = this.selections.iterator();
        while (it.hasNext()) {
            SelectionEntry sg = it.next();
            int segmentCount = sg.getCount();
            // Groups with more than one entry get an extra counter segment in front.
            if (segmentCount > 1) {
                SegmentInfo roadSegment = new SegmentInfo();
                SegmentInfo.setSelected(roadSegment, false);
                SegmentInfo.setLevel(roadSegment, segmentCount);
                // The counter segment takes its enabled flag from the same direction check as the
                // arrow segment that follows it.
                SegmentInfo.setEnabled(roadSegment, sg.getDirection().isValid());
                segments.add(roadSegment);
            }
            SegmentInfo roadSegment2 = new SegmentInfo();
            SegmentInfo.setSelected(roadSegment2, true);
            SegmentInfo.setLevel(roadSegment2, this.sizeFormatter.getDrawableResId(sg.getDirection()));
            SegmentInfo.setEnabled(roadSegment2, sg.getDirection().isValid());
            segments.add(roadSegment2);
        }
        return segments;
    }

    public LiveData<ArrayList<SegmentInfo>> getItems() {
        return this.items;
    }
}

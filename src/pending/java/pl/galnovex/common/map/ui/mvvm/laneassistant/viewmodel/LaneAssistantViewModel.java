/*
 * Turns lane-assistant model streams into LiveData for visibility, text, an enabled flag, lane
 * items and their alignment. Visibility and text feed updateEnabled. Reversal and lane changes
 * both go through refresh, which reverses the held list if needed, derives the alignment from the
 * outer lanes and publishes the built items. Lane items and alignment are posted only when they
 * differ from the current values, and nothing is published while there are no lanes. The
 * constructor's subscriptions add no schedulers, so setVisible's setValue needs the visible stream
 * to emit on the main thread.
 */
package pl.galnovex.common.map.ui.mvvm.laneassistant.viewmodel;

import androidx.lifecycle.LiveData;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

import pl.galnovex.core.mvvm.SchedulersViewModel;

import unnamed.ProviderRegistry;
import unnamed.Lane;
import unnamed.LaneAssistantModel;
import unnamed.LaneIconResolver;
import unnamed.LaneList;
import unnamed.ObjectEquality;
import androidx.lifecycle.MutableLiveData;

public class LaneAssistantViewModel extends SchedulersViewModel
{
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<LaneItem>> laneItems = new MutableLiveData<>();
    private final MutableLiveData<String> text = new MutableLiveData<>();
    private final MutableLiveData<Alignment> alignment = new MutableLiveData<>();
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>();

    private LaneIconResolver resolver;
    /**
     * Starts empty, so a refresh before any lanes arrive publishes nothing; reversal acts on this
     * list in place.
     */
    private LaneList lanes = new LaneList();
    /**
     * False until observeReversed emits; reverseLanes reads it on every refresh.
     */
    private boolean reversed = false;

    public LaneAssistantViewModel(LaneAssistantModel appState, LaneIconResolver resolver, ProviderRegistry schedulers)
    {
        super(schedulers);
        this.resolver = resolver;

        addSubscription(
            appState.observeVisible()
                    .doOnNext(this::setVisible)
                    .subscribe()
        );

        addSubscription(
            appState.observeReversed()
                    .doOnNext(this::setReversed)
                    .subscribe()
        );

        addSubscription(
            appState.observeLanes()
                    .doOnNext(this::setLanes)
                    .subscribe()
        );

        addSubscription(
            appState.observeText()
                    .doOnNext(this::setText)
                    .subscribe()
        );
    }


    private void setVisible(boolean visible)
    {
        this.visible.setValue(visible);
        // Re-evaluates enabled against the text value currently held.
        updateEnabled(text.getValue());
    }

    private void setReversed(boolean reversed)
    {
        this.reversed = reversed;
        refresh();
    }

    private void setLanes(LaneList lanes)
    {
        this.lanes = lanes;
        refresh();
    }

    private void setText(String text)
    {
        this.text.postValue(text);
        updateEnabled(text);
    }

    private void updateEnabled(String text)
    {
        Boolean visible = this.visible.getValue();
        // Enabled only when text is non-empty and visible is true; a null visible, before the
        // first visibility item, counts as false.
        enabled.postValue(!TextUtils.isEmpty(text) && visible != null && visible);
    }

    private void refresh()
    {
        // The list is reversed before alignment and items are derived, so both see the same lane
        // order.
        reverseLanes();
        updateAlignment();
        publishLaneItems();
    }

    private void publishLaneItems()
    {
        // Without lanes the previously published items stay in place.
        if (hasLanes()) {
            ArrayList<LaneItem> laneItems = buildLaneItems();
            ArrayList<LaneItem> oldLaneItems = this.laneItems.getValue();
            if (!ObjectEquality.equal(oldLaneItems, laneItems)) {
                this.laneItems.postValue(laneItems);
            }
        }
    }

    private ArrayList<LaneItem> buildLaneItems()
    {
        ArrayList<LaneItem> laneItems = new ArrayList<>();
        for (Lane lane : lanes) {
            int subIcons = lane.getCount();
            // a count above one adds a non-primary item carrying that count
            if (subIcons > 1) {
                LaneItem subLane = new LaneItem();
                subLane.primary = false;
                // This item's icon field holds the lane count rather than a resolved icon.
                // Example: a lane with count 3 yields a non-primary item with icon 3, followed by
                // its primary item.
                subLane.icon = subIcons;
                subLane.forward = lane.getDirection().isForward();
                laneItems.add(subLane);
            }
            LaneItem laneItem = new LaneItem();
            laneItem.primary = true;
            laneItem.icon = resolver.resolveIcon(lane.getDirection());
            laneItem.forward = lane.getDirection().isForward();
            laneItems.add(laneItem);
        }
        return laneItems;
    }

    private boolean hasLanes()
    {
        // A null list and an empty list both count as no lanes.
        return lanes != null && lanes.size() > 0;
    }

    private void updateAlignment()
    {
        if (!hasLanes()) {
            return;
        }
        Alignment alignment;
        // left is true when the first lane is not forward, and right when the last lane is not; a
        // single lane makes both the same and gives CENTER.
        boolean left = !lanes.get(0).getDirection().isForward();
        boolean right = !lanes.get(lanes.size() - 1).getDirection().isForward();
        // Example: a turning first lane with a forward last lane gives left true and right false,
        // so RIGHT; the opposite gives LEFT; both turning or both forward gives CENTER.
        if (left == right) {
            alignment = Alignment.CENTER;
        } else if (left) {
            alignment = Alignment.RIGHT;
        } else {
            alignment = Alignment.LEFT;
        }
        setAlignment(alignment);
    }

    private void setAlignment(Alignment alignment)
    {
        // Posted only when ObjectEquality.equal reports a difference from the current value.
        if (!ObjectEquality.equal(this.alignment.getValue(), alignment)) {
            this.alignment.postValue(alignment);
        }
    }

    private void reverseLanes()
    {
        if (reversed) {
            // Collections.reverse changes this.lanes itself, the list received in setLanes, rather
            // than a copy.
            Collections.reverse(lanes);
        }
    }

    public enum Alignment
    {
        LEFT, RIGHT, CENTER
    }

    /**
     * Inner class whose private fields are written directly by buildLaneItems.
     */
    public class LaneItem
    {
        private boolean primary;
        private int icon;
        private boolean forward;

        public int getIcon()
        {
            return icon;
        }

        public boolean isPrimary()
        {
            return primary;
        }

        public boolean isForward()
        {
            return forward;
        }

        @Override
        public boolean equals(Object o)
        {
            // Object.equals is identity, so the same instance is equal at once; otherwise the
            // three fields are compared.
            if (super.equals(o)) {
                return true;
            }
            if (o == null) {
                return false;
            }
            LaneItem laneItem = (LaneItem) o;
            return primary == laneItem.primary
                    && forward == laneItem.forward
                    && icon == laneItem.icon;
        }
    }

    public LiveData<Boolean> getVisible()
    {
        return visible;
    }

    public LiveData<ArrayList<LaneItem>> getLaneItems()
    {
        return laneItems;
    }

    public LiveData<String> getText()
    {
        return text;
    }

    public LiveData<Alignment> getAlignment()
    {
        return alignment;
    }

    public LiveData<Boolean> getEnabled()
    {
        return enabled;
    }
}

/*
 * Shows up to three point-of-interest warnings stacked vertically above the map, with optional
 * handling of auto-radar items when FeatureFlags.AUTO_RADAR is on. updateWarnings is the main
 * entry: it trims the incoming list in limitWarnings, fills the fixed PoiWarningView slots in
 * fillViews and picks the nearest auto-radar item, which then drives the confirm view, the warning
 * sound and the Android Auto alerts in updateWarning. State kept across calls includes the set of
 * known auto-radar ids, whether a warning was active and the reset throttle. setConfirmView must
 * be called before auto-radar items arrive, because several paths use confirmView without a null
 * check.
 */
package pl.galnovex.common.component.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AndroidAutoWarnings;
import pl.galnovex.common.autoradar.view.AutoRadarConfirmView;
import pl.galnovex.common.jni.NavigationInfo.MapWarnPOIListItem;

import unnamed.SetOps;
import unnamed.ChannelList;
import unnamed.DrawableTinting;
import unnamed.WarningSoundPlayer;
import unnamed.ResultObserver;
import unnamed.RouteProgress;
import unnamed.DrawableLoader;
import unnamed.ListFilter;
import unnamed.Completion;
import unnamed.Analytics;
import unnamed.WarningSound;
import unnamed.NullCheck;
import unnamed.DelayTimer;
import unnamed.FeatureFlags;
import unnamed.ReadOnlyList;
import unnamed.LogTags;
import unnamed.AppContext;
import unnamed.Pipeline;
import unnamed.AutoRadarRegistry;

public class PoiWarningList extends LinearLayout {

    @SuppressLint("ViewConstructor")
    public static class PoiWarningView extends ConstraintLayout {

        public int getIndex() {
            return index;
        }

        /**
         * Slot position in the parent's warningViews array, fixed at construction.
         */
        public final int index;

        public ImageView poiIcon;
        public TextView distanceText;
        public TextView unitText;
        public View poiViewLayout;
        /**
         * Cached values from the last bind; the -1 and false starting values make the first bind
         * with real data report a change.
         */
        public boolean selected = false;
        public int iconId = -1;
        public int distance = -1;
        public int externalId = -1;
        public boolean fromAutoRadar = false;
        public boolean activeAutoRadar = false;

        public PoiWarningView(Context context, int index) {
            super(context);
            this.index = index;
            initLayout();
        }

        private void initLayout() {
            inflateLayout();
        }

        public final void inflateLayout() {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View initView = inflater.inflate(R.layout.poi_warn_view, this, true);
            bindViews(initView);
        }

        /**
         * Fails fast with NullPointerException if the inflated layout lacks any of the four
         * expected children, so later code can use the fields without null checks.
         */
        private void bindViews(View v) {
            poiIcon = v.findViewById(R.id.poi_icon);
            if (null == poiIcon) {
                throw new NullPointerException("poi_icon is null");
            }
            distanceText = v.findViewById(R.id.distance_text);
            if (null == distanceText) {
                throw new NullPointerException("distance_text is null");
            }
            unitText = v.findViewById(R.id.unit_text);
            if (null == unitText) {
                throw new NullPointerException("distance_text is null");
            }
            poiViewLayout = v.findViewById(R.id.poi_view_layout);
            if (null == poiViewLayout) {
                throw new NullPointerException("poi view layout is null");
            }
        }

        /**
         * Copies the item into the views field by field, touching a view only when its cached
         * value differs, and returns true if any field changed. A null item throws
         * NullPointerException.
         */
        public boolean bind(MapWarnPOIListItem warn) {
            if (null == warn) {
                throw new NullPointerException("MapWarnPOIListItem is null");
            }
            // isAlertPoi and isSyncPoi read iconId here, before this call updates it from the
            // item.
            updateBackground();
            if (isAlertPoi()) {
                poiIcon.setScaleX(1.5f);
                poiIcon.setScaleY(1.5f);
            }

            boolean changed = false;
            if (warn.isCurrent() != selected) {
                selected = warn.isCurrent();
                // Selection is pushed to the row and to each child so that state-list drawables on
                // all of them switch together.
                setSelected(selected);
                poiIcon.setSelected(selected);
                distanceText.setSelected(selected);
                unitText.setSelected(selected);
                changed = true;
            }

            if (warn.getRealIconID() != iconId) {
                iconId = warn.getRealIconID();
                int value = AppBase.getPOIDrawableResourceIdValue(iconId);
                // -1 means no drawable is mapped for this icon id; the icon is hidden but keeps
                // its layout space.
                if (-1 == value) {
                    poiIcon.setVisibility(INVISIBLE);
                } else {
                    poiIcon.setImageResource(value);

                    if (warn.isIconColorBkExists()) {
                        // the background colour keeps red in the lowest byte
                        int color = warn.getIconColorBk();
                        // Alpha is forced to 255 and bytes are reordered, e.g. 0x00336699 gives
                        // red 0x99, green 0x66, blue 0x33.
                        color = Color.argb(
                                255,
                                (color) & 0xFF,
                                (color >> 8) & 0xFF,
                                (color >> 16) & 0xFF);

                        Drawable drawable = poiIcon.getBackground();
                        if (drawable instanceof StateListDrawable) {
                            StateListDrawable states = (StateListDrawable) drawable;
                            if (states.getConstantState() instanceof DrawableContainer.DrawableContainerState) {
                                DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) states.getConstantState();
                                Drawable[] children = drawableContainerState.getChildren();
                                // The background is expected to be a state list whose first child
                                // is the default shape and second the selected shape; both get the
                                // same colour, and any other drawable shape is left untouched.
                                if (children != null && children.length >= 2) {
                                    if (children[0] instanceof GradientDrawable) {
                                        if (children[1] instanceof GradientDrawable) {
                                            GradientDrawable defaultBackground = (GradientDrawable) children[0];
                                            GradientDrawable selectedBackground = (GradientDrawable) children[1];
                                            defaultBackground.setColor(color);
                                            selectedBackground.setColor(color);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    poiIcon.setVisibility(VISIBLE);
                }
                changed = true;
            }
            if (warn.getDistance() != distance) {
                distance = warn.getDistance();

                // Decimal point becomes a comma, e.g. "1.2" shows as "1,2".
                String distanceStr = warn.getDistanceStr().replace(".", ",");

                distanceText.setText(distanceStr);
                unitText.setText(warn.getDistanceUnits());
                changed = true;
            }
            if (warn.getExternalId() != externalId) {
                externalId = warn.getExternalId();
                changed = true;
            }
            // With the flag off these two fields stay false whatever the item says.
            if (FeatureFlags.AUTO_RADAR && warn.isFromAutoRadar() != fromAutoRadar) {
                fromAutoRadar = warn.isFromAutoRadar();
                activeAutoRadar = warn.isActiveAutoRadarObject();
                changed = true;
            }
            return changed;
        }

        public static boolean isAutoRadarView(PoiWarningView view){
            return view.fromAutoRadar;
        }

        /**
         * Linear search of the icon id in alertTypeIds; every alert id also appears in poiTypeIds,
         * so alert POIs also count as sync POIs.
         */
        public final boolean isAlertPoi() {
            for (int i : alertTypeIds) {
                if (i == iconId) {
                    return true;
                }
            }
            return false;
        }

        public final boolean isSyncPoi() {
            for (int i : poiTypeIds) {
                if (i == iconId) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Tints the rounded row background with the highlighted POI colour for sync POIs and the
         * normal POI colour otherwise; mutate keeps the tint from affecting other users of that
         * drawable. A null colour setting leaves the background as it was.
         */
        public final void updateBackground() {
            Integer colorValue = (Integer) (isSyncPoi() ? AppBase.getAppComponent().colorSettings().highlightedPoiColor()
                    : AppBase.getAppComponent().colorSettings().poiColor()).getValue();
            if (colorValue != null) {
                Drawable d = DrawableLoader.getDrawable(AppContext.get(), R.drawable.round_edit_text).mutate();
                d = DrawableTinting.wrap(d);
                DrawableTinting.setTint(d, colorValue);
                poiViewLayout.setBackground(d);
                poiViewLayout.setAlpha(0.8f);
            }
        }
    }

    public static final String logTag = LogTags.forClass(PoiWarningList.class);

    public static final String superStateKey = PoiWarningList.class.getName() + "-superState";

    /**
     * Fixed number of rows; fillViews and the visible count are both capped at this length.
     */
    public final PoiWarningView[] warningViews = new PoiWarningView[3];
    public static final int[] alertTypeIds = {1320, 1321, 1322, 1323, 1324, 1325, 1326, 1335, 1336, 1337, 1501, 1645, 1646, 1805};
    public static final int[] poiTypeIds = {67, 500, 501, 502, 1122, 1131, 1132, 1320, 1321, 1322, 1323, 1324, 1325, 1326, 1335, 1336, 1337, 1377, 1481, 1482, 1501, 1645, 1646, 1769, 1805};

    /**
     * Set through setWarningsShown; while false, updateWarnings only hides the rows.
     */
    public boolean shown = false;
    /**
     * True until a warning has been played after a quiet period; it selects when the sound plays
     * in updateWarning.
     */
    public boolean noWarningShown = true;
    /**
     * Runs for 5000 ms after an active warning ends; on expiry resetWarnings reports the reset to
     * Analytics.
     */
    public final DelayTimer throttle = new DelayTimer(TimeUnit.MILLISECONDS.toMillis(5000L));
    /**
     * External ids of auto-radar items seen in earlier updates, kept in step by syncAutoRadarIds
     * and removeAutoRadarIds.
     */
    public final Set<Integer> autoRadarIds = SetOps.newSet();

    public AutoRadarConfirmView confirmView;
    public boolean wasWarningActive;
    public int visibleCount = 0;

    public PoiWarningList(Context context) {
        super(context);
        initViews();
    }

    public PoiWarningList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Creates the three rows up front, all GONE, so later updates only rebind and toggle
     * visibility.
     */
    public void initViews() {
        setOrientation(VERTICAL);
        for (int i = 0; i < warningViews.length; ++i) {
            PoiWarningView view = new PoiWarningView(getContext(), i);
            warningViews[i] = view;
            addView(view);
            view.setVisibility(GONE);
        }
    }

    /**
     * Links the confirm view both ways; with the flag off the reference stays null.
     */
    public void setConfirmView(AutoRadarConfirmView confirmView) {
        if (FeatureFlags.AUTO_RADAR) {
            this.confirmView = confirmView;
            this.confirmView.setPoiWarningList(this);
        }
    }

    /**
     * INVISIBLE keeps the list's layout space; the Android Auto warning is cleared whether hiding
     * or showing.
     */
    public void setForceHide(boolean hide) {
        setVisibility(hide ? INVISIBLE : VISIBLE);
        AndroidAutoWarnings autoService = AppBase.getAppComponent().androidAutoWarnings();
        if (autoService.isActive()) {
            autoService.clearWarning();
        }
    }

    public void notifyMap(int idx, int warnHash, boolean isYoutubeDownload) {
        MapWarningEvents.INSTANCE.dispatch(idx, warnHash, isYoutubeDownload);
    }

    /**
     * An id of -1 is ignored; otherwise the selection goes to AutoRadarRegistry only when the flag
     * is on.
     */
    public void selectPoi(int id, int idx) {
        if (FeatureFlags.AUTO_RADAR) {
            if (id == -1) {
                return;
            }
            AutoRadarRegistry.getInstance().select(id, idx);
        }

    }

    /**
     * Defers refreshWarnings to a later pass through AppContext.post instead of running it in the
     * caller's frame.
     */
    public void postRefresh() {
        AppContext.post(PoiWarningList.this::refreshWarnings);
    }

    /**
     * True only for a non-null auto-radar item that has alerts or is current and whose external id
     * is enabled in the registry.
     */
    public final boolean shouldShowWarning(MapWarnPOIListItem item) {
        return FeatureFlags.AUTO_RADAR
                && item != null
                && item.isFromAutoRadar()
                && (item.getAlertsCount() > 0 || item.isCurrent())
                && AutoRadarRegistry.getInstance().isEnabled(item.getExternalId());
    }

    /**
     * Null or empty input gives 0.
     */
    public final int countAutoRadar(List<MapWarnPOIListItem> items) {
        int result = 0;

        if (items != null && !items.isEmpty()) {
            for (MapWarnPOIListItem li : items) {
                if (li.isFromAutoRadar()) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Hides everything when not shown; otherwise trims the list, counts items with a non-negative
     * distance (at most three) for getLastNumberOfVisible, fills the rows and forwards the nearest
     * auto-radar item to the warning and Android Auto paths.
     */
    public void updateWarnings(List<MapWarnPOIListItem> list, int limit) {
        if (!shown) {
            hideAllViews();
            return;
        }

        List<MapWarnPOIListItem> filtered = limitWarnings(list, limit);
        visibleCount = Math.min(ListFilter.filter(filtered, this::hasValidDistance).size(), warningViews.length);

        MapWarnPOIListItem current = fillViews(filtered);

        if (FeatureFlags.AUTO_RADAR) {
            onWarningChanged(current);
            updateWarning(current);

            AndroidAutoWarnings autoService = AppBase.getAppComponent().androidAutoWarnings();
            if (autoService.isActive()) {
                // Android Auto mirrors the nearest auto-radar item or is cleared when there is
                // none.
                if (current != null) {
                    autoService.showWarning(current);
                } else {
                    autoService.clearWarning();
                }
            }
        }
    }

    public int getLastNumberOfVisible() {
        return visibleCount;
    }

    /**
     * Tracks transitions through wasWarningActive: active to inactive starts the reset throttle,
     * inactive to inactive restarts its reset state, and any active state shows the confirm view
     * for 5000 ms.
     */
    public void updateWarning(final MapWarnPOIListItem item) {
        boolean shouldShow = shouldShowWarning(item);

        if (wasWarningActive && !shouldShow) {
            resetWarnings();
        } else if (!wasWarningActive && !shouldShow) {
            throttle.reset();
        }

        wasWarningActive = shouldShow;
        if (!shouldShow) {
            noWarningShown = true;
            return;
        }

        // Sound plays on the first warning after a quiet period, and on every update once the
        // remaining route time is at most 30.
        if (noWarningShown || RouteProgress.getInstance().getRemainingTime() <= 30) {
            noWarningShown = false;
            WarningSoundPlayer.getInstance().play(WarningSound.NEXT_MANEUVER);
        }

        confirmView.setNewWarningData(item);
        confirmView.showOrScheduleHide(5000L);

        AndroidAutoWarnings autoService = AppBase.getAppComponent().androidAutoWarnings();
        // Android Auto gets the radar alert only when the item is closer than 50 in the item's
        // distance value.
        if(autoService.isActive() && item.getDistance() < 50){
            autoService.showRadarAlert(item);
        }
    }

    /**
     * Starts the 5000 ms throttle and subscribes to its expiry; errors from the timer are ignored.
     */
    public final void resetWarnings() {

        throttle.start();
        throttle.expired().subscribe(new ResultObserver<Completion>() {
            @Override
            public void onSuccess(Completion completion) {
                Analytics.INSTANCE.onWarningsReset();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final boolean hasValidDistance(MapWarnPOIListItem item) {
        return item != null && item.getDistance() >= 0;
    }

    /**
     * Walks the list once while filling up to three rows. An item with a negative distance is
     * skipped without using a row, though it still takes part in pickNearest; rows left after the
     * list ends are hidden. E.g. distances 100, -1, 300 fill row 0 with 100, row 1 with 300, and
     * hide row 2. Returns the nearest auto-radar item, or null.
     */
    public final MapWarnPOIListItem fillViews(List<MapWarnPOIListItem> list) {
        MapWarnPOIListItem current = null;
        MapWarnPOIListItem last;
        boolean isValidDistanceItem;
        boolean hasNext;
        Iterator<MapWarnPOIListItem> iterator = list.iterator();

        int i = 0;
        while (i < warningViews.length) {
            PoiWarningView view = warningViews[i];
            hasNext = iterator.hasNext();
            last = (hasNext) ? iterator.next() : null;
            isValidDistanceItem = hasValidDistance(last);
            if (last == null) {
                hideView(view);
            } else {
                if (isValidDistanceItem) {
                    showWarning(view, last);
                }
                current = pickNearest(current, list, last);
            }

            // an item without a valid distance leaves the view slot for the next item
            if (!isValidDistanceItem && last != null) {
                continue;
            }
            ++i;
        }
        return current;
    }

    /**
     * Only auto-radar items compete; each one is also sent to the confirm view with the total
     * auto-radar count, and the smaller distance wins, with ties keeping the earlier item.
     */
    public final MapWarnPOIListItem pickNearest(MapWarnPOIListItem current, List<MapWarnPOIListItem> list, MapWarnPOIListItem last) {
        if (FeatureFlags.AUTO_RADAR && last.isFromAutoRadar()) {
            confirmView.updateWarning(last, countAutoRadar(list));
            if (current == null || current.getDistance() > last.getDistance()) {
                return last;
            }
        }
        return current;
    }

    public final void onWarningChanged(MapWarnPOIListItem current) {
    }

    /**
     * Rebinds every time, but the confirm view's maximum distance is set only when the row goes
     * from GONE to VISIBLE, i.e. when an auto-radar item first appears in that row.
     */
    public final void showWarning(PoiWarningView view, MapWarnPOIListItem item) {
        view.bind(item);
        if (view.getVisibility() == GONE) {
            view.setVisibility(VISIBLE);
            if(FeatureFlags.AUTO_RADAR && PoiWarningView.isAutoRadarView(view)){
                confirmView.setMaxDistance(item);
            }
        }
    }

    public final void hideView(PoiWarningView view) {
        if (view.getVisibility() == VISIBLE) {
            view.setVisibility(GONE);
        }
    }

    public final void hideAllViews() {
        for (int i = 0; i < warningViews.length; ++i) {
            View view = warningViews[i];
            if (view.getVisibility() == VISIBLE) {
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * An empty list with limit 0 clears every row when not shown; when shown it also clears the
     * auto-radar warning state.
     */
    public final void refreshWarnings() {
        updateWarnings(ChannelList.empty(), 0);
    }

    /**
     * Repeated calls with the same value do nothing; hiding posts a refresh, which then hides
     * every row because shown is already false.
     */
    public void setWarningsShown(boolean show) {
        if (shown == show) {
            return;
        }
        shown = show;

        if (!show) {
            postRefresh();
        }

        invalidate();
    }

    /**
     * Wraps the superclass state in a Bundle under superStateKey; onRestoreInstanceState unwraps
     * it and passes any non-Bundle state through unchanged.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        Bundle bundle = new Bundle();
        bundle.putParcelable(superStateKey, superState);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(superStateKey));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * With the flag on, auto-radar items whose ids are new in this update and whose distance is
     * below 20 are dropped and their ids forgotten, so they count as new again next time. An id
     * first seen at 200 is kept once it comes within 20; an id first seen at 15 stays hidden while
     * it remains under 20. The result is then cut to at most limit items.
     */
    public final List<MapWarnPOIListItem> limitWarnings(List<MapWarnPOIListItem> list, int limit) {
        if (FeatureFlags.AUTO_RADAR) {

            ReadOnlyList<Integer> tmp = syncAutoRadarIds(list);
            ReadOnlyList<MapWarnPOIListItem> weAreEntering = Pipeline.from(list)
                    .filter(item -> isAutoRadarNear(tmp, item))
                    .toReadOnlyList();

            removeAutoRadarIds(weAreEntering);

            list = excludeItems(list, weAreEntering);

        }
        return list.size() > limit ? list.subList(0, limit) : list;
    }

    /**
     * Requires a non-null auto-radar item whose id is in the newly entered list and whose distance
     * is under 20.
     */
    public static boolean isAutoRadarNear(ReadOnlyList<Integer> tmp, MapWarnPOIListItem item) {
        return item != null && item.isFromAutoRadar() && tmp.contains(item.getExternalId()) && item.getDistance() < 20;
    }

    /**
     * Returns a new list without the excluded items, matched by contains, keeping the original
     * order.
     */
    public static List<MapWarnPOIListItem> excludeItems(List<MapWarnPOIListItem> items, Collection<MapWarnPOIListItem> exclude) {
        return Pipeline.from(items)
                .filter(item -> isNotIn(exclude, item))
                .toList();
    }

    public static boolean isNotIn(Collection<MapWarnPOIListItem> exclude, MapWarnPOIListItem item) {
        return !exclude.contains(item);
    }

    /**
     * Forgets the ids of the dropped items so syncAutoRadarIds treats them as entering on the next
     * update.
     */
    public final void removeAutoRadarIds(Collection<MapWarnPOIListItem> weAreEntering) {
        autoRadarIds.removeAll(Pipeline.from(weAreEntering)
                .map(PoiWarningList::externalIdOf)
                .toReadOnlyList());
    }

    public static Integer externalIdOf(MapWarnPOIListItem i) {
        return NullCheck.require(i).getExternalId();
    }

    /**
     * Compares the auto-radar ids in this update with autoRadarIds: ids only in the update are
     * entering, ids only in the set are leaving. The set is updated to match and the entering ids
     * are returned. With the flag off nothing changes and an empty list is returned.
     */
    public final ReadOnlyList<Integer> syncAutoRadarIds(List<MapWarnPOIListItem> list) {

        if (FeatureFlags.AUTO_RADAR) {

            ReadOnlyList<Integer> tmpList = Pipeline.from(list).filter(PoiWarningList::isAutoRadarItem)
                    .map(PoiWarningList::autoRadarExternalId).toReadOnlyList();

            ReadOnlyList<Integer> weAreEntering = ReadOnlyList.copyOf(SetOps.difference(tmpList, autoRadarIds));
            ReadOnlyList<Integer> weAreLeaving = ReadOnlyList.copyOf(SetOps.difference(autoRadarIds, tmpList));

            autoRadarIds.removeAll(weAreLeaving);
            autoRadarIds.addAll(weAreEntering);

            return weAreEntering;
        }

        return ReadOnlyList.empty();
    }

    public static boolean isAutoRadarItem(MapWarnPOIListItem item) {
        return item != null && item.isFromAutoRadar();
    }

    public static Integer autoRadarExternalId(MapWarnPOIListItem item) {
        return NullCheck.require(item).getExternalId();
    }
}

/*
 * Derives menu state from the current PointOptionsBarMenuParams into MutableValue fields that are
 * exposed as LiveData. setParams recomputes road action state, blockade visibility and label, and
 * favorite text through the inherited setStringIfChanged and setBooleanIfChanged helpers. The
 * action methods read the same params, then post events on EventBus2, set blockadeState for the
 * blockade dialog or open dialogs through DialogLauncher, and finally post true to
 * isFavoriteUpdated. The blockade rules combine the BlockadeInfo flags for blockade, antiblockade,
 * blockade status and validity.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.BlockadeInfo;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.menu.model.PointOptionsBarMenuParams;
import kotlin.jvm.internal.Intrinsics;

public final class PointOptionsBarMenuViewModel extends LiveDataUpdater {
    public final MenuModel model;
    /**
     * Null until setParams or a direct assignment sets it; nearly every method below dereferences
     * it, so it must be set first.
     */
    public PointOptionsBarMenuParams params;
    /**
     * Written by updateRoadActionState: true only when the point is a road start, by or end and
     * the map is browsing. It gates updateRoadActionTitle and is exposed by
     * getRoadActionEnabledFlag.
     */
    public final MutableValue<Boolean> isRoadActionEnabled;
    public final MutableValue<String> roadActionText;
    public final MutableValue<Boolean> isBlockadeVisible;
    /**
     * Distinct from isRoadActionEnabled: it holds canEditParams as written by updateLabels and is
     * exposed by getRoadActionEnabledLive.
     */
    public final MutableValue<Boolean> roadActionEnabled;
    public final MutableValue<String> blockadeLabel;
    public final MutableValue<String> roadActionTitle;
    public final MutableValue<String> favoriteText;
    public final LiveData<String> roadActionTitleLive;
    public final MutableValue<PointOptionsBarMenuParams> paramsValue;
    /**
     * Fields with a separate live view are exposed as read-only LiveData views; the others
     * are returned as the MutableValue itself.
     */
    public final LiveData<PointOptionsBarMenuParams> paramsLive;
    /**
     * Set with setValue by updateBlockadeState and showAddBlockade; only the Boolean passed to
     * BlockadeParametersDialogParams differs between the cases.
     */
    public final MutableValue<BlockadeParametersDialogParams> blockadeState;
    public final LiveData<BlockadeParametersDialogParams> blockadeStateLive;
    public final MutableValue<PointOptionsBarMenuParams> paramsForEdit;
    public final LiveData<PointOptionsBarMenuParams> paramsForEditLive;
    /**
     * Posted true at the end of each action method and by postParams and postEditParams; nothing
     * here ever posts false.
     */
    public final MutableValue<Boolean> isFavoriteUpdated;
    public final LiveData<Boolean> isFavoriteUpdatedLive;

    public final LiveData<String> getRoadActionTitle() {
        return this.roadActionTitleLive;
    }

    public final LiveData<String> getBlockadeLabelLive() {
        return this.blockadeLabel;
    }

    public final LiveData<Boolean> getRoadActionEnabledFlag() {
        MutableValue value = this.isRoadActionEnabled;
        return value;
    }

    /**
     * Does nothing unless isRoadActionEnabled holds true, and Intrinsics.areEqual treats a null
     * value as not true. Flags are tried in the order start, by, end; if none is set the title
     * stays as it was, but the favorite-updated flag is still posted.
     */
    public final void updateRoadActionTitle() {
        if (!Intrinsics.areEqual(this.isRoadActionEnabled.getValue(), true)) {
            return;
        } else {
            SegmentRoadPointInfo segmentInfo = this.params.getSegmentInfo();
            MutableValue title;
            if (segmentInfo.isRoadStart()) {
                title = this.roadActionTitle;
                this.setStringIfChanged(title, "actionGray1");
            } else if (segmentInfo.isRoadBy()) {
                title = this.roadActionTitle;
                this.setStringIfChanged(title, "actionGray2");
            } else if (segmentInfo.isRoadEnd()) {
                title = this.roadActionTitle;
                this.setStringIfChanged(title, "actionGray3");
            }

            this.postFavoriteUpdated();
        }
    }

    public final void updateRoadActionState() {
        // For example, isRoadBy true with isMapBrowsing false gives false, yet the text below is
        // still chosen from the flags, so roadActionText can be non-empty while the action is
        // disabled.
        boolean enabled = this.params.getSegmentInfo().isRoadStart() || this.params.getSegmentInfo().isRoadBy() || this.params.getSegmentInfo().isRoadEnd();
        enabled = enabled && this.params.isMapBrowsing();
        MutableValue value = this.isRoadActionEnabled;
        this.setBooleanIfChanged(value, enabled);
        String text;
        // Same start, by, end priority as the title; a point with none of these flags gets an
        // empty string.
        if (this.params.getSegmentInfo().isRoadStart()) {
            text = this.model.getResProvider().getString(R.string.s_m_s_set_as_remove_start);
        } else if (this.params.getSegmentInfo().isRoadBy()) {
            text = this.model.getResProvider().getString(R.string.s_m_s_set_as_remove_by);
        } else if (this.params.getSegmentInfo().isRoadEnd()) {
            text = this.model.getResProvider().getString(R.string.s_m_s_set_as_remove_end);
        } else {
            text = "";
        }

        value = this.roadActionText;
        this.setStringIfChanged(value, text);
    }

    public final LiveData<String> getRoadActionTextLive() {
        MutableValue value = this.roadActionText;
        return value;
    }

    public final LiveData<Boolean> getBlockadeVisibleLive() {
        MutableValue value = this.isBlockadeVisible;
        return value;
    }

    public final void updateLabels() {
        boolean canEdit = this.canEditParams();
        MutableValue value = this.roadActionEnabled;
        this.setBooleanIfChanged(value, canEdit);
        value = this.blockadeLabel;
        this.setStringIfChanged(value, this.getBlockadeLabel());
    }

    public final LiveData<Boolean> getRoadActionEnabledLive() {
        MutableValue value = this.roadActionEnabled;
        return value;
    }

    public final LiveData<PointOptionsBarMenuParams> getParamsLive() {
        return this.paramsLive;
    }

    public final LiveData<BlockadeParametersDialogParams> getBlockadeStateLive() {
        return this.blockadeStateLive;
    }

    public final LiveData<PointOptionsBarMenuParams> getEditParamsLive() {
        return this.paramsForEditLive;
    }

    /**
     * postParams and postEditParams differ only in the field they post to; both then post the
     * favorite-updated flag.
     */
    public final void postParams() {
        MutableValue value = this.paramsValue;
        value.postValue(this.params);
        this.postFavoriteUpdated();
    }

    public final void postEditParams() {
        MutableValue value = this.paramsForEdit;
        value.postValue(this.params);
        this.postFavoriteUpdated();
    }

    /**
     * Visibility first, then labels; both depend on canEditParams, so for the same params they
     * agree on whether editing is possible.
     */
    public final void updateStates() {
        this.updateBlockadeVisibility();
        this.updateLabels();
    }

    public final void updateBlockadeVisibility() {
        boolean visible = this.canShowBlockade();
        MutableValue value = this.isBlockadeVisible;
        this.setBooleanIfChanged(value, visible);
    }

    /**
     * Posts a RouteCalculationTask4 built from fixed arguments, then opens a dialog through
     * DialogLauncher.
     */
    public final void sendTimeRangeEvent() {
        RouteCalculationTask4 task = new RouteCalculationTask4(946594800L, 1893452400L, true);
        EventBus2.getDefault().post(task);
        DialogLauncher.INSTANCE.showContextMenuMoreDialogB();
    }

    /**
     * Runs only when canEditParams holds. An existing blockade goes to showBlockadeEvent;
     * otherwise an antiblockade or a set blockade status sends the time-range event; otherwise
     * showAddBlockade runs. For example, isBlockade false with isAntiblockade true goes to
     * sendTimeRangeEvent.
     */
    public final void updateBlockadeAction() {
        if (this.canEditParams()) {
            boolean antiblockade = this.params.getBlockadeInfo().isAntiblockade();
            boolean blocked;
            if (!antiblockade && !this.params.getBlockadeInfo().getBlockadeStatus()) {
                blocked = false;
            } else {
                blocked = true;
            }

            if (this.params.getBlockadeInfo().isBlockade()) {
                this.showBlockadeEvent();
            } else if (blocked) {
                this.sendTimeRangeEvent();
            } else {
                this.showAddBlockade();
            }

            this.postFavoriteUpdated();
        }
    }

    public final void updateBlockadeState() {
        if (this.canShowBlockade()) {
            BlockadeInfo info = this.params.getBlockadeInfo();
            // Cannot fail here, because canShowBlockade has already returned false for a null
            // BlockadeInfo.
            Intrinsics.checkNotNull(info);
            MutableValue state = this.blockadeState;
            BlockadeParametersDialogParams dialogParams;
            // The dialog flag is false for a blockade, true for an antiblockade and otherwise the
            // current blockade status; isBlockade wins when both flags are set.
            if (info.isBlockade()) {
                dialogParams = new BlockadeParametersDialogParams(this.params, false);
                state.setValue(dialogParams);
            } else if (info.isAntiblockade()) {
                dialogParams = new BlockadeParametersDialogParams(this.params, true);
                state.setValue(dialogParams);
            } else {
                dialogParams = new BlockadeParametersDialogParams(this.params, info.getBlockadeStatus());
                state.setValue(dialogParams);
            }

            DialogLauncher.INSTANCE.showContextMenuMoreDialogD();
            this.postFavoriteUpdated();
        }
    }

    /**
     * True only when info is non-null, canEditParams holds, status or antiblockade is set, and
     * isBlockade is set or status is clear. For example, status true with neither blockade flag
     * gives false, and status false with antiblockade true gives true.
     */
    public final boolean canShowBlockade() {
        BlockadeInfo info = this.params.getBlockadeInfo();
        boolean stateAllowed = false;
        if (info == null) {
            return false;
        } else {
            boolean editable;
            if (!info.getBlockadeStatus() && !info.isAntiblockade()) {
                editable = false;
            } else {
                editable = true;
            }

            if (this.canEditParams() && editable) {
                editable = true;
            } else {
                editable = false;
            }

            if (info.isBlockade() || !info.getBlockadeStatus()) {
                stateAllowed = true;
            }

            if (editable && stateAllowed) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Reached from updateBlockadeAction when the point has no blockade, no antiblockade and no
     * status; the dialog state gets flag false.
     */
    public final void showAddBlockade() {
        MutableValue state = this.blockadeState;
        BlockadeParametersDialogParams dialogParams = new BlockadeParametersDialogParams(this.params, false);
        state.setValue(dialogParams);
        DialogLauncher.INSTANCE.trackContextMenuMoreDialog();
    }

    /**
     * Reached from updateBlockadeAction for an existing blockade; it sets no dialog state and only
     * posts the event and opens a dialog.
     */
    public final void showBlockadeEvent() {
        RoadCalculateTask task = new RoadCalculateTask();
        EventBus2.getDefault().post(task);
        DialogLauncher.INSTANCE.showContextMenuMoreDialog4();
    }

    /**
     * Unblock text when the point is not an antiblockade but has a blockade status or is a
     * blockade, block text otherwise; a null BlockadeInfo or a null string from the resource
     * provider gives an empty label.
     */
    public final String getBlockadeLabel() {
        String empty = "";
        BlockadeInfo info = this.params.getBlockadeInfo();
        String label = empty;
        if (info == null) {
            return label;
        } else {
            String text;
            if (!info.isAntiblockade() && (info.getBlockadeStatus() || info.isBlockade())) {
                text = this.model.getResProvider().getString(R.string.s_m_map_road_unblock);
            } else {
                text = this.model.getResProvider().getString(R.string.s_m_map_road_block);
            }

            label = empty;
            if (text != null) {
                label = text;
            }

            return label;
        }
    }

    /**
     * The order of the checks matters: the null check keeps isValid from being called on a null
     * BlockadeInfo.
     */
    public final boolean canEditParams() {
        return this.params.isMapBrowsing() && this.params.getBlockadeInfo() != null && this.params.getBlockadeInfo().isValid();
    }

    public final LiveData<String> getFavoriteTextLive() {
        MutableValue value = this.favoriteText;
        return value;
    }

    public final void updateFavoriteText() {
        MutableValue value = this.favoriteText;
        String label = this.getFavoriteLabel();
        this.setStringIfChanged(value, label);
    }

    public final LiveData<Boolean> getFavoriteUpdatedLive() {
        return this.isFavoriteUpdatedLive;
    }

    private final void postFavoriteUpdated() {
        MutableValue value = this.isFavoriteUpdated;
        value.postValue(true);
    }

    /**
     * Stores the params, then refreshes road action state, blockade visibility and labels, and
     * favorite text, in that order; it neither runs updateRoadActionTitle nor posts the params.
     */
    public final void setParams(PointOptionsBarMenuParams pointOptionsBarMenuParams) {
        this.params = pointOptionsBarMenuParams;
        this.updateRoadActionState();
        this.updateStates();
        this.updateFavoriteText();
    }

    /**
     * Uses the edit label when favorite dialog params exist and the edit string resolves to
     * non-null; otherwise it uses the add-to-favorites string.
     */
    public final String getFavoriteLabel() {
        String text;
        String label;
        if (this.params.getFavoriteDialogParams() != null) {
            text = this.model.getResProvider().getString(R.string.s_poishow_mnuitem_edit);
            if (text != null) {
                label = text;
                return label;
            }
        }

        text = this.model.getResProvider().getString(R.string.s_m_s_add_to_favorites);
        label = text;
        return label;
    }

    /**
     * The schedulers are taken from the model and handed to the superclass.
     */
    public PointOptionsBarMenuViewModel(MenuModel menuModel) {
        super(menuModel.getSchedulers());
        this.model = menuModel;
        // roadActionText is built first into a local; each ...Live field below references the same
        // object as its MutableValue, so both names observe the same value.
        MutableValue<String> mutableValue = new MutableValue<String>();
        this.isRoadActionEnabled = new MutableValue<Boolean>();
        this.roadActionText = mutableValue;
        this.isBlockadeVisible = new MutableValue<Boolean>();
        this.roadActionEnabled = new MutableValue<Boolean>();
        this.blockadeLabel = new MutableValue<String>();
        this.roadActionTitle = new MutableValue<String>();
        this.favoriteText = new MutableValue<String>();
        this.roadActionTitleLive = this.roadActionTitle;
        this.paramsValue = new MutableValue();
        this.paramsLive = this.paramsValue;
        this.blockadeState = new MutableValue();
        this.blockadeStateLive = this.blockadeState;
        this.paramsForEdit = new MutableValue();
        this.paramsForEditLive = this.paramsForEdit;
        this.isFavoriteUpdated = new MutableValue();
        this.isFavoriteUpdatedLive = this.isFavoriteUpdated;
    }
}

/*
 * Drives a dialog that asks how to settle a map-cloud conflict for favorites, history or both.
 * initMerge records which types are involved, resets the three choice flags and builds the
 * displayed message. resolveConflicts later reads those flags, runs the matching sync-logic action
 * for each selected type, and posts true to finishedSignal, which getFinished exposes. The
 * selection fields and syncStarted are shared by every action, and ensureSyncStarted refreshes the
 * cloud only if no action has run yet.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Locale;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import kotlin.jvm.internal.Intrinsics;

public final class MapCloudMergeViewModel extends LiveDataUpdater {

    public final MutableValue<String> mergeMessage;

    public final MutableValue<Boolean> replaceLocalFlag;

    public final MutableValue<Boolean> syncFlag;

    public final MutableValue<Boolean> keepBothFlag;

    public final LiveData<Boolean> finishedLiveData;

    public final MutableValue<Boolean> finishedSignal;

    /**
     * Supplies the schedulers handed to the base class and the resource provider used for type
     * names and the message template.
     */
    public final MergeConflictUserAskModel settingsModel;

    public boolean favoritesSelected;

    public boolean historySelected;

    /**
     * Set by beginMapCloudSync and every sync action; within this class only setMergeOptions
     * clears it.
     */
    public boolean syncStarted;

    public MapCloudMergeViewModel(MergeConflictUserAskModel modelArg) {
        super(modelArg.getSchedulers());
        Intrinsics.checkNotNullParameter(modelArg, "model");
        this.settingsModel = modelArg;
        this.mergeMessage = new MutableValue<>();
        this.replaceLocalFlag = new MutableValue<>();
        this.syncFlag = new MutableValue<>();
        this.keepBothFlag = new MutableValue<>();
        this.finishedSignal = new MutableValue<>();
        this.finishedLiveData = this.finishedSignal;
    }

    private void markFinished() {
        this.finishedSignal.postValue(Boolean.TRUE);
    }

    private String favoritesName() {
        return this.settingsModel.getResProvider().getString(R.string.settings_map_cloud_favorites);
    }

    private String historyName() {
        return this.settingsModel.getResProvider().getString(R.string.settings_map_cloud_history);
    }

    private void beginMapCloudSync() {
        this.syncStarted = true;
        GpsStateAwareApplication.getMapCloudWrapper().refresh();
    }

    public final void setMergeOptions(boolean favorites, boolean history) {
        this.favoritesSelected = favorites;
        this.historySelected = history;
        // Clearing it lets ensureSyncStarted refresh again for a new conflict, and
        // replaceLocalFlag becomes the preselected choice.
        this.syncStarted = false;
        setBooleanIfChanged(this.replaceLocalFlag, Boolean.TRUE);
        setBooleanIfChanged(this.syncFlag, Boolean.FALSE);
        setBooleanIfChanged(this.keepBothFlag, Boolean.FALSE);
    }

    public final LiveData<String> getMergeMessage() {
        return this.mergeMessage;
    }

    public final void ensureSyncStarted() {
        if (!this.syncStarted) {
            beginMapCloudSync();
        }
    }

    /**
     * Refreshes the map cloud and finishes without reading any choice flag.
     */
    public final void startMergeAndFinish() {
        beginMapCloudSync();
        markFinished();
    }

    public final void syncMapCloudData() {
        this.syncStarted = true;
        if (this.favoritesSelected) {
            GpsStateAwareApplication.getMapCloudSyncLogic().replaceFavorites();
        }
        if (this.historySelected) {
            GpsStateAwareApplication.getMapCloudSyncLogic().replaceHistory();
        }
    }

    /**
     * Flags are checked in a fixed order and only the first one equal to TRUE runs; a null or
     * false value counts as unchecked, so with no flag set the dialog just finishes.
     */
    public final void resolveConflicts() {
        Object replace = this.replaceLocalFlag.getValue();
        Boolean checked = Boolean.TRUE;
        if (Intrinsics.areEqual(replace, checked)) {
            mergeSelected();
        } else if (Intrinsics.areEqual(this.syncFlag.getValue(), checked)) {
            syncMapCloudData();
        } else if (Intrinsics.areEqual(this.keepBothFlag.getValue(), checked)) {
            overwriteSelected();
        }
        markFinished();
    }

    /**
     * Issues one mergeData call per selected type, favorites before history, each with a
     * single-scope set, so both selected means two calls.
     */
    public final void mergeSelected() {
        this.syncStarted = true;
        if (this.favoritesSelected) {
            GpsStateAwareApplication.getMapCloudSyncLogic().mergeData(EnumSet.of(AutoMapaWrapper.SearchScope.favorites));
        }
        if (this.historySelected) {
            GpsStateAwareApplication.getMapCloudSyncLogic().mergeData(EnumSet.of(AutoMapaWrapper.SearchScope.history));
        }
    }

    public final void overwriteSelected() {
        this.syncStarted = true;
        if (this.favoritesSelected) {
            GpsStateAwareApplication.getMapCloudSyncLogic().forceGet(EnumSet.of(AutoMapaWrapper.SearchScope.favorites));
        }
        if (this.historySelected) {
            GpsStateAwareApplication.getMapCloudSyncLogic().forceGet(EnumSet.of(AutoMapaWrapper.SearchScope.history));
        }
    }

    /**
     * Returns syncFlag, the flag that makes resolveConflicts call syncMapCloudData.
     */
    public final MutableValue<Boolean> getHistoryFlag() {
        return this.syncFlag;
    }

    /**
     * Returns replaceLocalFlag, the flag that makes resolveConflicts call mergeSelected.
     */
    public final MutableValue<Boolean> getFavoritesFlag() {
        return this.replaceLocalFlag;
    }

    public final void initMerge(String debugInfo, boolean favorites, boolean history) {
        Intrinsics.checkNotNullParameter(debugInfo, "debugInfo");
        // Rejecting a request that names neither type means that updateMergeMessage, reached
        // through here, never falls back to "?".
        if (!favorites && !history) {
            throw new IllegalArgumentException("Should merge history or favorites.");
        }
        setMergeOptions(favorites, history);
        updateMergeMessage(debugInfo);
    }

    public final void updateMergeMessage(String debugInfo) {
        String debugSuffix = "";
        // In dev mode the selected type names, lowercased with the root locale, and debugInfo form
        // a suffix: with both types selected and debugInfo "x" it reads " (fav + hist x)", where
        // fav and hist are the lowercased resource names. Outside dev mode the suffix is empty.
        if (FeatureFlags.devMode) {
            String typeName;
            if (this.favoritesSelected && this.historySelected) {
                typeName = this.favoritesName() + " + " + this.historyName();
            } else if (this.favoritesSelected) {
                typeName = this.favoritesName();
                Intrinsics.checkNotNullExpressionValue(typeName, "favoritesName(...)");
            } else {
                typeName = this.historyName();
                Intrinsics.checkNotNullExpressionValue(typeName, "historyName(...)");
            }
            String typeNameLow = typeName.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(typeNameLow, "toLowerCase(...)");
            debugSuffix = " (" + typeNameLow + " " + debugInfo + ")";
        }
        String template = this.settingsModel.getResProvider().getString(R.string.map_cloud_merge_conflict_message);
        // The main text names a single type, and favorites wins when both are selected.
        String typeName2 = this.favoritesSelected ? this.favoritesName() : this.historySelected ? this.historyName() : "?";
        MutableValue<String> message = this.mergeMessage;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Intrinsics.checkNotNull(template);
        // The template receives two arguments in order: the type name, then the dev-mode suffix.
        String formatted = String.format(template, Arrays.copyOf(new Object[]{typeName2, debugSuffix}, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        setStringIfChanged(message, formatted);
    }

    public final LiveData<Boolean> getFinished() {
        return this.finishedLiveData;
    }

    public final MutableValue<Boolean> getKeepBothFlag() {
        return this.keepBothFlag;
    }
}

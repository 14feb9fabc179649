/*
 * Runs an address lookup for a place selection screen and hands the result back to its activity.
 * The constructor disables the activity's buttons. Run resolves the summary, either at a given
 * index or from the current search, stamps it with the city-center and whole-street flags, and
 * marks the task resolved. The native callback or a later reattach then re-enables the buttons and
 * delivers the summary. The activity is held weakly, so a destroyed one is skipped.
 */
package unnamed;

import java.lang.ref.WeakReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmAddressResolver;
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.NativeCallback;
import pl.galnovex.common.jni.PlaceSelectionSummaryData;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;

public class PlaceSelectionTask implements NativeCallback {
    public static final String TAG = LogUtils2.tagFor(PlaceSelectionTask.class);
    /**
     * Weak, so the task does not keep a finished activity alive; reattach swaps in a new one.
     */
    public WeakReference<PlaceSelectionActivity> activityRef;
    public final boolean cityCenterSelected;
    public final boolean dialogCitySearch;
    public final int index;
    public final boolean initDialog;
    /**
     * Volatile and written after summaryData, so a thread that reads true also sees the summary.
     */
    public volatile boolean resolved;
    public PlaceSelectionSummaryData summaryData;
    public final boolean useIndex;
    public final boolean wholeStreetSelected;

    public PlaceSelectionTask(PlaceSelectionActivity activity, boolean useIndex2, int index2, boolean initDialog2, boolean cityCenterSelected2, boolean wholeStreetSelected2, boolean dialogCitySearch2) {
        this.activityRef = new WeakReference<>(activity);
        this.useIndex = useIndex2;
        this.index = index2;
        this.initDialog = initDialog2;
        this.cityCenterSelected = cityCenterSelected2;
        this.wholeStreetSelected = wholeStreetSelected2;
        this.dialogCitySearch = dialogCitySearch2;
        this.resolved = false;
        prepareView();
    }

    private void notifyActivity() {
        PlaceSelectionActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.enableButtons();
            activity.onSearchResult(this.summaryData);
        }
    }

    /**
     * Delivers a result that was produced while the old activity was gone; if run has not finished
     * yet, nothing is delivered here.
     */
    public void reattach(PlaceSelectionActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        if (this.resolved) {
            notifyActivity();
        }
    }

    public boolean shouldInitDialog() {
        return this.initDialog;
    }

    public void prepareView() {
        PlaceSelectionActivity ctx = this.activityRef.get();
        if (ctx != null) {
            try {
                ctx.disableButtons();
            } catch (Exception e) {
            }
        }
    }

    public void onNativeCallback() {
        notifyActivity();
    }

    public void run() {
        // With no activity or no loaded map, nothing is resolved and resolved stays false.
        if (this.activityRef.get() != null && AppBase.mapLoadedAtomic.get()) {
            if (this.initDialog) {
                AmAddressSearch.initializeDialog(this.dialogCitySearch);
            }
            if (this.useIndex) {
                this.summaryData = AmAddressResolver.resolveAddressAtGivenIndex(this.index);
            } else {
                this.summaryData = AmAddressSearch.getSummaryData();
            }
            this.summaryData.setWasCityCenterSelected(this.cityCenterSelected);
            this.summaryData.setWasWholeStreetSelected(this.wholeStreetSelected);
            this.resolved = true;
        }
    }
}

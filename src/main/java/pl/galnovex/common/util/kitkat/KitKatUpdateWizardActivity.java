/*
 * Asks whether to run a storage update for a list of map and storage entries, shows them as
 * checkable items with a per-volume space summary, and passes the checked ones to
 * KitKatMakeUpdateActivity. On a fresh start, onCreate builds the items from the intent, shows the
 * question dialog and runs SizeCalculationTask; when that task finishes, the adapter is notified
 * and updateSummary redraws the HTML table in the WebView. updateSummary also runs after every
 * adapter data change, and it enables the confirm button only while each volume has room for the
 * checked items on it. The items survive recreation under UPDATE_LIST_KEY.
 */
package pl.galnovex.common.util.kitkat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.ActivityLauncher;
import unnamed.ActivityRouter;
import unnamed.Analytics;
import pl.galnovex.common.util.DisplayUtils;
import unnamed.LogTags;
import unnamed.MapSettings;
import unnamed.MapUpdateItem;
import pl.galnovex.common.util.ExternalStorageUtil;
import unnamed.StorageVolume;
import unnamed.StorageUpdateItem;
import unnamed.AppResources;
import unnamed.UpdateItem;
import unnamed.UpdateItemAdapter;

public class KitKatUpdateWizardActivity extends RecyclerViewActivity {

    /**
     * Serves both as the intent extra key for the incoming list of MapSettings.Entry and as the
     * saved-state key for the list of UpdateItem, so the value under it has a different element
     * type in each bundle.
     */
    public static final String UPDATE_LIST_KEY = KitKatUpdateWizardActivity.class.getSimpleName() + ".UPDATE_LIST";
    private static final String LOG_TAG = LogTags.tagFor(KitKatUpdateWizardActivity.class);

    /**
     * The one list read by the adapter, the summary and confirm; it is built from the intent on a
     * fresh start or taken from saved state on recreation.
     */
    private ArrayList<UpdateItem<? extends MapSettings.Entry>> items;
    private WebView storageWebView;
    private Button confirmButton;
    private UpdateItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setup(savedInstanceState, true, true);

        setContentView(R.layout.kitkat_update_wizard);

        getDisplayState().setTitle(pl.galnovex.common.R.string.update_kitkat_title);

        bindViews();

        // On recreation the items come from saved state and the question dialog is not shown
        // again; only the fresh path loads entries from the intent and asks.
        if (savedInstanceState != null) {
            restoreItems(savedInstanceState);
        } else {
            items = new ArrayList<>();
            loadItems();
            // show popup
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            TextView message = new TextView(this);
            message.setText(AppResources.getString(pl.galnovex.common.R.string.update_kitkat_update_question));
            message.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = DisplayUtils.toPixels(5.0F);
            message.setPadding(padding, 0, padding, padding);
            builder
                    .setView(message)
                    .setPositiveButton(android.R.string.ok, this::onPositiveClicked)
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Analytics.instance.onUpdateDeclined();

                            Bundle extras = new Bundle();
                            extras.putBoolean("DONT_CHECK_KITKAT_UPDATE", true);
                            ActivityLauncher.launch(KitKatUpdateWizardActivity.this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                    }).setTitle(pl.galnovex.common.R.string.update_kitkat_update_question_title)
                    .show();
        }

        adapter = new UpdateItemAdapter(items);

        getListView().setAdapter(adapter);
        getListView().setHeaderDividersEnabled(true);
        getListView().setFooterDividersEnabled(true);

        // This notification comes before the observer below is registered, so it does not trigger
        // updateSummary; the first summary is drawn by the size task on a fresh start or by the
        // direct call at the end on recreation.
        adapter.notifyDataSetChanged();

        // Any later notifyDataSetChanged on the adapter redraws the summary and the confirm button
        // state.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateSummary();
            }
        });

        if (savedInstanceState == null) {
            // items becomes params[0] and the trailing null becomes params[1], which
            // calculateTotalSize never reads; the thread pool executor lets this run alongside
            // other AsyncTasks instead of queueing on the serial default.
            new SizeCalculationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, items, null);
        } else {
            updateSummary();
        }
    }

    private void onPositiveClicked(DialogInterface dialog, int which) {
        Analytics.instance.onUpdateAccepted();
        finish();
    }

    /**
     * Requires the launching intent to carry a list of MapSettings.Entry under UPDATE_LIST_KEY;
     * each MapItem becomes a MapUpdateItem and each StorageItem a StorageUpdateItem in the
     * incoming order, and entries of any other type are dropped.
     */
    private void loadItems() {
        Bundle arguments = getIntent().getExtras();
        ArrayList<MapSettings.Entry> entries = (ArrayList<MapSettings.Entry>) arguments.getSerializable(UPDATE_LIST_KEY);

        for (MapSettings.Entry item : entries) {
            if (item instanceof MapSettings.MapItem) {
                items.add(new MapUpdateItem((MapSettings.MapItem) item, this));
            } else if (item instanceof MapSettings.StorageItem) {
                items.add(new StorageUpdateItem((MapSettings.StorageItem) item, this));
            }
        }
    }

    /**
     * Each restored item is given this activity through init, as fresh items get it through their
     * constructors in loadItems.
     */
    private void restoreItems(Bundle savedInstanceState) {
        items = (ArrayList<UpdateItem<? extends MapSettings.Entry>>) savedInstanceState.getSerializable(UPDATE_LIST_KEY);

        for (UpdateItem item : items) {
            item.init(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(UPDATE_LIST_KEY, items);
    }

    private void bindViews() {
        storageWebView = (WebView) findViewById(pl.galnovex.common.R.id.webview_storage_space);
        storageWebView.setBackgroundColor(Color.TRANSPARENT);
        confirmButton = (Button) findViewById(pl.galnovex.common.R.id.button_confirm);
    }

    /**
     * Rebuilds the whole summary on every call, with one table row per volume giving its name,
     * free space, total size and the sum of checked item sizes assigned to it, then syncs the
     * confirm button. For example, items of 1.5 GB and 1 GB checked on a volume with 2 GB free
     * need 2.5 GB, so that row is tinted red and the button is disabled.
     */
    private void updateSummary() {

        // This is a copy, so reordering it leaves the list returned by ExternalStorageUtil unchanged.
        Vector<StorageVolume> volumes = new Vector<>(ExternalStorageUtil.getStorageVolumes());
        // force primary storage to be first
        StorageVolume primaryStorage = null;
        // If several volumes report isInternal, the last one found is the one moved to the front.
        for (StorageVolume storageVolume : volumes) {
            if (storageVolume.isInternal())
                primaryStorage = storageVolume;
        }
        volumes.remove(primaryStorage);
        volumes.insertElementAt(primaryStorage, 0);

        StringBuilder summary = new StringBuilder();
        summary.append("<!DOCTYPE html><head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> </head><body>");
        summary.append("<div style=\"background-color: #303030; color: #ffffff; font-size: smaller; border-radius: 8px;\">");
        summary.append("<center><table cellpadding=\"5\">");
        summary.append("<tr><th>").append(getResources().getString(pl.galnovex.common.R.string.update_kitkat_summary_storage)).append("</th>");
        summary.append("<th>").append(getResources().getString(pl.galnovex.common.R.string.update_kitkat_summary_free)).append("</th>");
        summary.append("<th>").append(getResources().getString(pl.galnovex.common.R.string.update_kitkat_summary_size)).append("</th>");
        summary.append("<th>").append(getResources().getString(pl.galnovex.common.R.string.update_kitkat_summary_required)).append("</th></tr>");

        boolean allReady = true;

        Vector<StorageVolume> notReadyVolumes = new Vector<>(volumes.size());
        for (StorageVolume volume : volumes) {
            String volumeName = volume.getDisplayName();
            long freeSpace = volume.getFreeSpace();
            String freeSpaceStr = ExternalStorageUtil.formatSizeSimple(freeSpace);
            String totalSizeStr = ExternalStorageUtil.formatSizeSimple(volume.getTotalSize());
            long totalRequiredSize = 0;
            // Unchecked items and items on another volume add nothing, so a volume with no checked
            // items shows a required size of 0.
            for (UpdateItem<? extends MapSettings.Entry> item : items) {
                if (item.isCheckboxSelected()) {
                    StorageVolume itemVolume = item.getVolume();
                    if (volume.equals(itemVolume)) {
                        totalRequiredSize += item.size;
                    }
                }
            }

            String totalRequiredSizeStr = ExternalStorageUtil.formatSizeSimple(totalRequiredSize);
            // A sum that exactly fills the free space still counts as ready; only a strictly
            // larger one fails.
            if (totalRequiredSize > freeSpace) {
                notReadyVolumes.add(volume);
                summary.append("<tr style=\"background-color: #501010; \">");
                allReady = false;
            } else {
                summary.append("<tr>");
            }

            summary.append("<td>");
            summary.append(volumeName);
            summary.append("</td><td align=\"right\">");
            summary.append(freeSpaceStr);
            summary.append("</td><td align=\"right\">");
            summary.append(totalSizeStr);
            summary.append("</td><td align=\"right\">");
            summary.append(totalRequiredSizeStr);
            summary.append("</td></tr>");
        }
        summary.append("<table></center>");
        summary.append("</div> </body></html>");
        storageWebView.loadDataWithBaseURL(null, summary.toString(), "text/html", "utf-8", null);

        // The button and the toast change only when readiness flips, so repeated redraws with the
        // same outcome do not toast again; the toast lists the failing volumes joined as "A, B".
        if (allReady != confirmButton.isEnabled()) {
            confirmButton.setEnabled(allReady);
            if (!allReady && notReadyVolumes.size() > 0) {
                StringBuilder notReadyStrings = new StringBuilder();
                for (Iterator<StorageVolume> iterator = notReadyVolumes.iterator(); iterator.hasNext(); ) {
                    StorageVolume volume = iterator.next();
                    notReadyStrings.append(volume.getDisplayName());
                    if (iterator.hasNext()) {
                        notReadyStrings.append(", ");
                    }
                }
                Toast.makeText(KitKatUpdateWizardActivity.this, AppResources.getString(pl.galnovex.common.R.string.update_kitkat_no_storage_space_toast, notReadyStrings.toString()), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Keeps the checked items in their list order. With none checked, it leaves for the splash
     * screen as the dialog's Cancel does; otherwise it passes the selection to
     * KitKatMakeUpdateActivity under that activity's updateItemsExtra key and finishes this one
     * with a fade.
     */
    public void confirm(View view) {
        Analytics.instance.onUpdateConfirmed();

        ArrayList<UpdateItem<? extends MapSettings.Entry>> selectedItems = new ArrayList<>();

        for (UpdateItem<? extends MapSettings.Entry> item : items) {
            if (item.isCheckboxSelected()) {
                selectedItems.add(item);
            }
        }

        if (selectedItems.size() == 0) {
            Bundle extras = new Bundle();
            extras.putBoolean("DONT_CHECK_KITKAT_UPDATE", true);
            ActivityLauncher.launch(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(KitKatMakeUpdateActivity.updateItemsExtra, selectedItems);
            Intent intent = new Intent(this, KitKatMakeUpdateActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }


    @Override
    public String getSecondaryText() {
        return "Kitkat Update Wizard";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    /**
     * A non-static inner class, so it can reach the adapter and updateSummary of the activity that
     * started it.
     */
    class SizeCalculationTask extends AsyncTask<ArrayList<UpdateItem<? extends MapSettings.Entry>>, Void, Long> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(ArrayList<UpdateItem<? extends MapSettings.Entry>>... params) {

            return calculateTotalSize(params);
        }

        @Override
        protected void onPostExecute(Long totalSize) {
            onSizesCalculated(totalSize);
        }

        /**
         * Runs on the main thread after the background sum, and the total itself goes unused. The
         * adapter notification already reaches updateSummary through the observer from onCreate,
         * so the explicit call draws the summary a second time.
         */
        protected void onSizesCalculated(Long totalSize) {
            super.onPostExecute(totalSize);
            adapter.notifyDataSetChanged();
            updateSummary();
        }

        /**
         * Sums getSize over params[0] only, returning 0 when there are no arguments; items of 300,
         * 200 and 0 give 500.
         */
        protected Long calculateTotalSize(ArrayList<UpdateItem<? extends MapSettings.Entry>>... params) {
            Long totalSize = 0L;

            if (params == null || params.length == 0)
                return 0L;

            for (UpdateItem<? extends MapSettings.Entry> item : params[0]) {
                totalSize += item.getSize();
            }
            return totalSize;
        }
    }
}

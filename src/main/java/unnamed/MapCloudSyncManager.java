/*
 * Runs map cloud synchronisation on a single-threaded executor. Work is accepted only while that
 * executor exists, so createExecutor must run before any task is queued, and stop clears the
 * executor again. Most public actions go through submitTask, which pairs a SyncMode with a set of
 * SearchScope values and, when settings are included, the current synced settings map.
 * onSyncResult handles a finished sync: it applies server settings, queues a local replace or
 * broadcasts merge-conflict dialogs, then runs the caller's callbacks. The master cloud switch and
 * the per-scope switches live in default shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.jni.MapCloud;
import pl.galnovex.common.jni.mapcloud.SyncApplyResult;
import pl.galnovex.common.mapcloud.async.LicenseReportTask;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.lambda.Consumer;

public class MapCloudSyncManager extends PreferenceBridge {
  public static String TAG = PrefKeys.classTag(MapCloudSyncManager.class);
  public final AutoMapaWrapper settingsStore;
  public final Context context;
  public SettingsSynchronizer syncSettings;

  /**
   * Null means stopped. isRunning, createExecutor and stop read or replace this field under the
   * instance lock.
   */
  public ThreadPoolExecutor executor = null;

  public MapCloudSyncManager(AutoMapaWrapper settingsStore, Context androidApplication) {
    this.settingsStore = settingsStore;
    this.context = androidApplication;
  }

  public final synchronized ThreadPoolExecutor getExecutor() {
    return executor;
  }

  public synchronized void createExecutor() {
    if (executor == null) {
      // One core thread, one maximum thread and an unbounded queue, so tasks run strictly one
      // after another in submission order.
      executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
          new LinkedBlockingQueue<Runnable>());
    }
  }

  public void triggerSync() {
    // Unlike scheduleUpdate, this needs only the executor. The cloud switch and hasItems are not
    // checked.
    if (!isRunning()) {
      return;
    }

    // Passes oneSet as true, with pull and force off.
    getExecutor().execute(new LicenseSyncTask2(context, true, false, false));
  }

  public void replaceLocalData(EnumSet<AutoMapaWrapper.SearchScope> scope) {
    submitAction(AutoMapaWrapper.SyncMode.replace, scope);
  }

  /**
   * Runs only when map cloud is on and hasItems() holds. Only the report type's name is passed on.
   */
  public void sendLicenseReport(final LicenseReportTask.ReportType type, ResultCallback10 callback) {
    if (!isMapCloudEnabled() || !hasItems()) {
      return;
    }

    getExecutor().execute(new LicenseReportTask(context, type.getName(), callback));
  }

  public synchronized boolean isRunning() {
    return (executor != null);
  }

  public void mergeAndRun(Runnable run) {
    // The scope follows the current per-scope preferences, so if every switch is off an empty set
    // is submitted.
    submitTask(AutoMapaWrapper.SyncMode.mergeGet, getEnabledSets(), run);
  }

  public void replaceHistory() {
    submitAction(AutoMapaWrapper.SyncMode.replace, EnumSet.of(AutoMapaWrapper.SearchScope.history));
  }

  public void disableMapCloud() {
    PreferenceStore2.putValue(context.getString(R.string.settings_map_cloud_key), Boolean.FALSE);
  }

  public boolean isSettingsSyncEnabled() {
    return PreferenceStore2.getDefaultPrefs()
        .getBoolean(context.getString(R.string.settings_map_cloud_settings_key),
            Boolean.parseBoolean(
                context.getString(R.string.settings_map_cloud_settings_default_value)));
  }

  public void syncWithCallback(final Consumer<Integer> callback) {
    if (!isRunning()) {
      return;
    }

    // The statistics task gets database and subscription objects from the app component, fetched
    // again on every call.
    getExecutor().execute(
        new CpuStatsCollector(context, new NightlyUpdateDownloadStatus(AppBase.getAppComponent().SDb()),
            AppBase.getAppComponent().SDb(), AppBase.getAppComponent().subscriptionProlongation(),
            callback));
  }

  public synchronized SettingsSynchronizer getSyncSettings2() {
    // Fetched once from AppBase and cached, so later calls return the same instance.
    if (syncSettings == null) {
      syncSettings = AppBase.getAppBase().getSyncSettings();
    }
    return syncSettings;
  }

  public void disableSync(EnumSet<AutoMapaWrapper.SearchScope> scope, boolean leaveLocalData) {
    submitAction(
        leaveLocalData ? AutoMapaWrapper.SyncMode.disableLeaveLocalData : AutoMapaWrapper.SyncMode.disable,
        scope);
  }

  public void scheduleUpdate(final boolean oneSet, boolean pullData,
                             final boolean force) {
    // All three must hold: an executor exists, the cloud switch is on (it defaults to false), and
    // hasItems returns true.
    if (!isRunning() || !isMapCloudEnabled() || !hasItems()) {
      return;
    }

    getExecutor().execute(new LicenseSyncTask2(context, oneSet, pullData, force));
  }

  public void replaceAllData() {
    submitAction(AutoMapaWrapper.SyncMode.replace, getEnabledSets());
  }

  public void replaceFavorites() {
    submitAction(AutoMapaWrapper.SyncMode.replace, EnumSet.of(AutoMapaWrapper.SearchScope.favorites));

  }

  public synchronized void stop() {
    MapCloud.mapCloudStop();
    try {
      if (null != executor) {
        getExecutor().shutdown();

        // Queued tasks get up to 10 seconds to finish. After that, shutdownNow interrupts running
        // work and drops whatever is still queued.
        if (!getExecutor().awaitTermination(10, TimeUnit.SECONDS)) {
          getExecutor().shutdownNow();
        }
      }
    } catch (final InterruptedException e) {
    }
    // Cleared on every path, including an interrupted wait, so isRunning returns false afterwards
    // and createExecutor can build a new executor.
    executor = null;
  }

  public void enableMapCloud() {
    PreferenceStore2.putValue(context.getString(R.string.settings_map_cloud_key), Boolean.TRUE);
  }

  public Map getSettingsMap() {
    return getSyncSettings2().getSyncedValues();
  }

  public void debugClearServer() {
    submitAction(AutoMapaWrapper.SyncMode.dbgClearServer, EnumSet.of(AutoMapaWrapper.SearchScope.all));
  }

  public void mergeData(EnumSet<AutoMapaWrapper.SearchScope> scope) {
    submitAction(AutoMapaWrapper.SyncMode.mergeGet, scope);
  }

  public void setHistorySync(boolean enabled) {
    PreferenceStore2.putValue(context.getString(R.string.settings_map_cloud_history_key), enabled);
  }

  /**
   * The stored login is cleared (restart) once the server logout has run: the sync reads the token.
   */
  public void logout(boolean leaveLocalData) {
    submitTask(
        leaveLocalData ? AutoMapaWrapper.SyncMode.logoutLeaveLocalData : AutoMapaWrapper.SyncMode.logout,
        getEnabledSets(), this::restart);
  }

  public void getAndRun(Runnable run) {
    submitTask(AutoMapaWrapper.SyncMode.get, getEnabledSets(), run);
  }

  /**
   * Example: history on, favorites off and settings on give {history, settings}. The defaults come
   * from string resources parsed with Boolean.parseBoolean, so any text other than "true"
   * (ignoring case) counts as false.
   */
  public final EnumSet<AutoMapaWrapper.SearchScope> getEnabledSets() {
    EnumSet<AutoMapaWrapper.SearchScope> enabled = EnumSet.noneOf(AutoMapaWrapper.SearchScope.class);

    if (isHistorySyncEnabled()) {
      enabled.add(AutoMapaWrapper.SearchScope.history);
    }

    if (isFavoritesSyncEnabled()) {
      enabled.add(AutoMapaWrapper.SearchScope.favorites);
    }

    if (isSettingsSyncEnabled()) {
      enabled.add(AutoMapaWrapper.SearchScope.settings);
    }

    return enabled;
  }

  public boolean isFavoritesSyncEnabled() {
    return PreferenceStore2.getDefaultPrefs()
        .getBoolean(context.getString(R.string.settings_map_cloud_favorites_key),
            Boolean.parseBoolean(
                context.getString(R.string.settings_map_cloud_favorites_default_value)));
  }

  public void syncAtStart() {
    if (!isRunning() || !isMapCloudEnabled() || !hasItems()) {
      return;
    }

    getExecutor()
        .execute(new LicenseSyncTask(context, AppBase.getAppComponent().getLicenseManagerWrapper()));
  }

  /**
   * Uses replace mode. getSettingsAndRun sends get for the same settings-only scope.
   */
  public void syncSettingsAndRun(Runnable run) {
    submitTask(AutoMapaWrapper.SyncMode.replace,
        EnumSet.of(AutoMapaWrapper.SearchScope.settings), run);
  }

  public boolean isHistorySyncEnabled() {
    return PreferenceStore2.getDefaultPrefs()
        .getBoolean(context.getString(R.string.settings_map_cloud_history_key),
            Boolean.parseBoolean(
                context.getString(R.string.settings_map_cloud_history_default_value)));
  }

  public final void submitTask(AutoMapaWrapper.SyncMode mode, EnumSet<AutoMapaWrapper.SearchScope> flags,
                          Runnable run) {
    if (!isRunning()) {
      return;
    }
    // Requests are dropped silently once more than five tasks are waiting, that is, from the sixth
    // queued task on. The running task is not counted.
    if (getExecutor().getQueue().size() > 5) {
      return;
    }

    // Only scopes that include settings carry the synced values. Other scopes send an empty map.
    Map data =
        flags.contains(AutoMapaWrapper.SearchScope.settings) ? getSettingsMap() : new LinkedHashMap();
    getExecutor().submit(new MapCloudSyncTask(mode, settingsStore, flags, data, run));
  }

  public void onSyncResult(AutoMapaWrapper.SyncMode mode, EnumSet<AutoMapaWrapper.SearchScope> scope, int result,
                    SyncApplyResult syncApplyResult, Runnable runOnSuccess, Runnable runOnSyncVerificationOk,
                    Runnable runOnUnverfiedDevice) {
    // Replace and logout results skip every result check. Verification-ok runs before success, and
    // the unverified-device callback does not run.
    if (mode == AutoMapaWrapper.SyncMode.replace) {
      runOnSyncVerificationOk.run();
      runOnSuccess.run();
      return;
    }

    if (mode == AutoMapaWrapper.SyncMode.logout || mode == AutoMapaWrapper.SyncMode.logoutLeaveLocalData) {
      runOnSyncVerificationOk.run();
      runOnSuccess.run();
      return;
    }

    // A result of 1 reaches the inner branch only when the apply result is null. It marks this
    // device primary, then runs success followed by the unverified-device callback.
    if (null == syncApplyResult || result == -1) {
      if (result == 1) {
        GpsStateAwareApplication.getMapCloudSyncLogic().setPrimary(true);
        GpsStateAwareApplication.getMapCloudSyncLogic().getLabel();

        runOnSuccess.run();
        runOnUnverfiedDevice.run();
      } else {
        // Any other failure runs only the unverified-device callback, so both success and
        // verification-ok are skipped.
        ErrorReporter.assertFailed(false);
        runOnUnverfiedDevice.run();
      }

      return;
    }

    // A forced server replace queues a replace for the same scope instead of applying the returned
    // settings.
    if (syncApplyResult.isForceServerReplace()) {
      replaceLocalData(scope);
    } else {
      // Server settings are applied only when the sync covered the settings scope.
      if (null != syncApplyResult.getSettings() && scope.contains(AutoMapaWrapper.SearchScope.settings)) {
        final HashMap<String, String> settings = syncApplyResult.getSettings();
        getSyncSettings2().applyAndCommit(settings);
      }
    }

    // Favorites and history conflicts are checked separately, so one result can send two dialog
    // broadcasts. Each one flags its own merge and carries the local and server counts.
    if (syncApplyResult.isUserInterventionRequired()) {
      if (syncApplyResult.isFavAskUser()) {
        final Intent dialogIntent = new Intent(PrefKeys.IntentActions.runDialogAction);
        dialogIntent.putExtra(PrefKeys.IntentExtras.runActivityClassName,
            MergeConflictDialog.class.getName());
        dialogIntent.putExtra("EXTRA_DBG_STR",
            String.format("local=%d, server=%d", syncApplyResult.getLocalFavs(),
                syncApplyResult.getServerFavs()));
        dialogIntent.putExtra("EXTRA_FAVORITES_NEEDS_MERGE", true);
        AppBase.getAppCtx().sendBroadcast(dialogIntent);
      }

      if (syncApplyResult.isHistoryAskUser()) {
        final Intent dialogIntent = new Intent(PrefKeys.IntentActions.runDialogAction);
        dialogIntent.putExtra(PrefKeys.IntentExtras.runActivityClassName,
            MergeConflictDialog.class.getName());
        dialogIntent.putExtra("EXTRA_DBG_STR",
            String.format("local=%d, server=%d", syncApplyResult.getLocalHistory(),
                syncApplyResult.getServerHistory()));
        dialogIntent.putExtra("EXTRA_HISTORY_NEEDS_MERGE", true);
        AppBase.getAppCtx().sendBroadcast(dialogIntent);
      }
    }

    // Reached after the settings step and any dialogs. The callbacks run even when a forced
    // replace has just been queued.
    runOnSyncVerificationOk.run();
    runOnSuccess.run();
  }

  /**
   * Submits with a completion runnable that does nothing.
   */
  public final void submitAction(AutoMapaWrapper.SyncMode mode, EnumSet<AutoMapaWrapper.SearchScope> flags) {
    submitTask(mode, flags, () -> {
    });
  }

  public void forceGet(EnumSet<AutoMapaWrapper.SearchScope> scope) {
    submitAction(AutoMapaWrapper.SyncMode.forcedGet, scope);
  }

  public boolean isMapCloudEnabled() {
    return PreferenceStore2.getDefaultPrefs()
        .getBoolean(context.getString(R.string.settings_map_cloud_key), false);
  }

  public synchronized boolean hasPendingSettings() {
    return getSyncSettings2().isSyncInProgress();
  }

  public void setFavoritesSync(boolean enabled) {
    PreferenceStore2.putValue(context.getString(R.string.settings_map_cloud_favorites_key), enabled);
  }

  public void getSettingsAndRun(Runnable runnable) {
    submitTask(AutoMapaWrapper.SyncMode.get, EnumSet.of(AutoMapaWrapper.SearchScope.settings), runnable);
  }
}

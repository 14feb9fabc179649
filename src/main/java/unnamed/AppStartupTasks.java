/*
 * Resets the app to a first-run state. refresh() restores the default map configuration, deletes
 * the four directory paths from the config strings, recreates one directory and runs the asset
 * step, turns the map cloud off, clears the preference store and wipes the cloud settings
 * singleton. The helper methods are public, but refresh() fixes the order they run in.
 */
package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppStartupTasks implements Refreshable {
    public final PreferenceStore4 sharedPrefs;
    public final ConfigStrings mapDirectories;
    public final MapCloudSession mapCloud;
    public final Callback6 assetResources;
    public final AppConfigChannel appConfig;

    public AppStartupTasks(PreferenceStore4 sharedPrefSynchronizedWrapper, ConfigStrings autoMapaDirectoriesWrapper, MapCloudSession mapCloudWrapper, Callback6 assetResourceWrapper, AppConfigChannel appConfigChannel) {
        super();
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        Intrinsics.checkNotNullParameter(autoMapaDirectoriesWrapper, "autoMapaDirectoriesWrapper");
        Intrinsics.checkNotNullParameter(mapCloudWrapper, "mapCloudWrapper");
        Intrinsics.checkNotNullParameter(assetResourceWrapper, "assetResourceWrapper");
        Intrinsics.checkNotNullParameter(appConfigChannel, "appConfigChannel");
        this.sharedPrefs = sharedPrefSynchronizedWrapper;
        this.mapDirectories = autoMapaDirectoriesWrapper;
        this.mapCloud = mapCloudWrapper;
        this.assetResources = assetResourceWrapper;
        this.appConfig = appConfigChannel;
    }

    /**
     * Clears every entry in the preference store. refresh() runs it after the cloud has been
     * disabled.
     */
    public final void syncSharedPreferences() {
        this.sharedPrefs.clear();
    }

    public final void deleteDirectories() {
        this.deleteRecursively(this.mapDirectories.getDescription());
        this.deleteRecursively(this.mapDirectories.getSubtitle());
        this.deleteRecursively(this.mapDirectories.getName());
        this.deleteRecursively(this.mapDirectories.getIcon());
    }

    @Override
    public void refresh() {
        this.appConfig.resetMapToDefault();
        // Deletion must come before prepareStorage(); otherwise the directory that
        // prepareStorage() creates would be deleted again.
        this.deleteDirectories();
        this.prepareStorage();
        this.disableCloudMap();
        this.syncSharedPreferences();
        MapCloudSettings.Companion.getInstance().clearUserData();
        MapCloudSettings.Companion.getInstance().resetAll();
    }

    /**
     * Only the getName() path is recreated, along with any missing parents. If the directory
     * already exists, mkdirs returns false, and that result is ignored.
     */
    public final void createDirectories() {
        (new File(this.mapDirectories.getName())).mkdirs();
    }

    /**
     * A null path is skipped silently. The Kotlin helper removes the file or the whole tree, and
     * its boolean result is ignored.
     */
    public final void deleteRecursively(String path) {
        if (path != null) {
            FilesKt.deleteRecursively(new File(path));
        }

    }

    public final void disableCloudMap() {
        this.mapCloud.setEnabled(false);
    }

    public final void prepareStorage() {
        this.createDirectories();
        this.assetResources.execute();
    }
}

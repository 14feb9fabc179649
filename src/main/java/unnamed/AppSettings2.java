package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.StorageConfig;
import pl.galnovex.common.settings.SettingsValues;

/**
 * Where the app keeps its files. The storage root is the volume chosen at configuration (by
 * default the app's external files directory); under it the main directory holds data, maps,
 * voices, routes, traces and downloads. The choices are kept in the preferences.
 */
public final class AppSettings2 {

    private static final String MAIN_DIR = "AutoMapa";
    private static final String STORAGE_ROOT_KEY = "amStorageRoot";
    private static final String MAPS_FOLDER_KEY = "amMapsFolder";
    private static final String MAPS_REGION_KEY = "amMapsRegion";
    private static final String MAP_NAME_KEY = "currentMapDir";
    private static final String LAST_MAP_NAME_KEY = "amLastMapName";
    private static final String LICENSE_FILE = MapFileUtil.LICENSE_FILE_NAME;
    private static final String LICENSE_BACKUP_FILE = "license.bak";
    private static final String LEGACY_SETTINGS_FILE = "settings.properties";

    private static String storageRoot;
    private static String mapsFolder;
    private static String mapsRegion;
    private static Properties legacySettings;

    private AppSettings2() {
    }

    private static SharedPreferences prefs() {
        return PreferenceStore2.getPreferences();
    }

    // ---- the choices, kept in the preferences

    /** Reads the storage choices from the preferences. */
    public static synchronized void load() {
        SharedPreferences prefs = prefs();
        storageRoot = prefs.getString(STORAGE_ROOT_KEY, null);
        mapsFolder = prefs.getString(MAPS_FOLDER_KEY, null);
        mapsRegion = prefs.getString(MAPS_REGION_KEY, null);
    }

    /** Writes the storage choices to the preferences. */
    public static synchronized void save() {
        SharedPreferences.Editor editor = prefs().edit();
        putOrRemove(editor, STORAGE_ROOT_KEY, storageRoot);
        putOrRemove(editor, MAPS_FOLDER_KEY, mapsFolder);
        putOrRemove(editor, MAPS_REGION_KEY, mapsRegion);
        editor.commit();
    }

    private static void putOrRemove(SharedPreferences.Editor editor, String key, String value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
    }

    private static synchronized void ensureLoaded() {
        if (storageRoot == null && mapsFolder == null) {
            load();
        }
    }

    public static void flushStorage() {
        save();
    }

    /** Forgets the chosen storage: the default one is used again. */
    public static synchronized void resetStorage() {
        storageRoot = null;
        save();
    }

    /** A storage root that is gone (card removed) is forgotten. */
    public static synchronized void syncStorage() {
        load();
        if (storageRoot != null && !new File(storageRoot).exists()) {
            resetStorage();
        }
    }

    public static synchronized void clearStorageSettings() {
        mapsFolder = null;
        mapsRegion = null;
        save();
    }

    /** Takes that volume as the storage when its main directory holds a map; true when it did. */
    public static synchronized boolean removeStorageDirectory(File volume) {
        if (!MapStorageScanner.hasMapFiles(volume)) {
            return false;
        }
        storageRoot = volume.getAbsolutePath();
        save();
        return true;
    }

    public static synchronized void clearBaseVolume() {
        storageRoot = null;
        save();
    }

    public static synchronized void clearMapVolume() {
        mapsFolder = null;
        mapsRegion = null;
        save();
    }

    /** The main directory now lies under that storage root. */
    public static synchronized void updateStorageRoot(String root) {
        storageRoot = root;
        save();
    }

    /** The maps now lie in that folder, for that region (e.g. "PL", "EU"). */
    public static synchronized void updateMapsLocation(String folder, String region) {
        mapsFolder = folder;
        mapsRegion = region;
        save();
    }

    public static synchronized void resetMapsLocation() {
        clearMapVolume();
    }

    // ---- the storage

    public static String getStorageRoot() {
        ensureLoaded();
        return storageRoot != null ? storageRoot : StorageConfig.getAppFilesStorage().getDir().getAbsolutePath();
    }

    public static File getStorageDirectory() {
        return new File(getStorageRoot());
    }

    public static String getStorageDir() {
        return getStorageRoot();
    }

    public static String getStoragePath() {
        return getStorageRoot();
    }

    public static File getBaseDir() {
        return getStorageDirectory();
    }

    private static StorageVolume getStorageVolume() {
        StorageManager manager = (StorageManager) AppBase.getAppCtx().getSystemService(Context.STORAGE_SERVICE);
        return manager.getStorageVolume(getStorageDirectory());
    }

    /** "removable" for a memory card, "internal" else. */
    public static String getStorageName() {
        StorageVolume volume = getStorageVolume();
        return volume != null && volume.isRemovable() ? "removable" : "internal";
    }

    public static String getStorageDescription() {
        StorageVolume volume = getStorageVolume();
        return volume != null ? volume.getDescription(AppBase.getAppCtx()) : getStorageRoot();
    }

    /** The icon of the storage in the settings: a card or the phone. */
    public static String getIconPath() {
        return "removable".equals(getStorageName()) ? "sd_card" : "phone";
    }

    // ---- the main directory and the directories in it

    public static String getMainDirectory() {
        return new File(getStorageRoot(), MAIN_DIR).getAbsolutePath();
    }

    /** The main directory under the chosen storage root; null while none is chosen (no default). */
    public static synchronized String getChosenMainDirectory() {
        ensureLoaded();
        return storageRoot != null ? new File(storageRoot, MAIN_DIR).getAbsolutePath() : null;
    }

    /** The name of the main directory under a storage root. */
    public static String getMainDirectoryName() {
        return MAIN_DIR;
    }

    /** A main directory in use holds the licence file. */
    public static boolean isMarked(String directory) {
        return new File(directory, LICENSE_FILE).exists();
    }

    public static String getOnlyPathToMainDirectory() {
        return getMainDirectory();
    }

    public static String getMainDirectoryAndCreateIfNotExists(boolean create) {
        File main = new File(getMainDirectory());
        if (create && !main.exists()) {
            main.mkdirs();
        }
        return main.getAbsolutePath();
    }

    public static String getApplicationDir() {
        return getMainDirectory();
    }

    public static String getDirectory() {
        return getMainDirectory();
    }

    public static File getExternalDir() {
        return new File(getMainDirectory());
    }

    private static String subDirectory(String name) {
        File dir = new File(getMainDirectory(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDataDirectory() {
        return subDirectory("data");
    }

    public static String getDownloadDirectory() {
        return subDirectory("download");
    }

    public static String getUpdateDirectory() {
        return subDirectory("update");
    }

    /** A map install's readers (its voices) go where the voice list (VoiceFileRepository) reads. */
    public static String getReadersDirectory() {
        return getVoiceDirectory();
    }

    /** The colours directory, with a trailing separator for a file name to follow (ColorsMode). */
    public static String getColorDirectory() {
        return subDirectory("colors") + File.separator;
    }

    public static String getVoiceDirectory() {
        return subDirectory("voices");
    }

    public static String getVoicesPath() {
        return getVoiceDirectory();
    }

    public static String getSoundDirectory() {
        return subDirectory("sounds");
    }

    /** The NMEA recorder's traces (LogFileWriter) go with the other traces, where the traces list looks. */
    public static String getLogDirectory() {
        return getGpsDir();
    }

    public static String getGpsDir() {
        return subDirectory("gps");
    }

    public static File getGpsDirectory() {
        return new File(getGpsDir());
    }

    /** The traces directory, with a trailing separator for a file name to follow. */
    public static String getTrackDirectory() {
        return getGpsDir() + File.separator;
    }

    public static String getRoutesDir() {
        return subDirectory("routes");
    }

    public static String routeDirectory() {
        return getRoutesDir();
    }

    public static File getRouteHistoryDirectory() {
        return new File(subDirectory("history"));
    }

    public static String getFavDir() {
        return subDirectory("favorites");
    }

    // ---- the maps

    /** The folder that holds the map folders ("Polska", "Europe"). */
    public static String getMapsRoot() {
        ensureLoaded();
        return mapsFolder != null ? mapsFolder : subDirectory("Maps");
    }

    /** The default folder of the maps (the one of the main directory, not a chosen one); created when asked. */
    public static String getDefaultPath(boolean create) {
        String path = subDirectory("Maps");
        if (create) {
            new File(path).mkdirs();
        }
        return path;
    }

    public static File getMapsRootFile() {
        return new File(getMapsRoot());
    }

    public static String getMapsDirectory() {
        return getMapsRoot();
    }

    public static String getMapsFolder() {
        return getMapsRoot();
    }

    public static String getMapsRegion() {
        ensureLoaded();
        return mapsRegion;
    }

    /** The name of the map in use ("Polska", "Europe"), null before one is chosen. */
    public static String getMapName() {
        return prefs().getString(MAP_NAME_KEY, null);
    }

    public static void setMapName(String name) {
        String mapName = getMapName();
        if (mapName != null) {
            PreferenceStore2.putValue(LAST_MAP_NAME_KEY, mapName);
        }
        PreferenceStore2.putValue(MAP_NAME_KEY, name);
    }

    public static String getLastMapName() {
        return prefs().getString(LAST_MAP_NAME_KEY, null);
    }

    public static String getMapFolderName() {
        return getMapName();
    }

    /** The map that loads, as the map type's name (its icon in the map chooser). */
    public static String getMapTypeAtMapLoading() {
        String name = getMapName();
        return name != null ? name : "";
    }

    public static File getMapDirectory() {
        String name = getMapName();
        return name != null ? new File(getMapsRoot(), name) : getMapsRootFile();
    }

    /** The folder of the map in use; with create it is made when missing. */
    public static String getMapDirectory(boolean create) {
        File dir = getMapDirectory();
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getActiveMapDirectory() {
        return getMapDirectory().getAbsolutePath();
    }

    // ---- the licence file

    public static String getLicenseNumber() {
        return PreferenceStore2.getDefaultPrefs().getString(SettingsValues.GeneralSettings.generalLicenseNumberKey,
                SettingsValues.GeneralSettings.generalLicenseNumberDefault);
    }

    private static void writeFile(File file, String content) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils2.logErrorMessage(LogUtils2.tagFor(AppSettings2.class), "cannot write " + file + ": " + e);
        }
    }

    public static void saveLicense(String content) {
        writeFile(new File(getMainDirectory(), LICENSE_FILE), content);
    }

    public static void saveLicenseBackup(String content) {
        writeFile(new File(getDataDirectory(), LICENSE_BACKUP_FILE), content);
    }

    public static void saveLicenseInDirectory(String directory, String content) {
        writeFile(new File(directory, LICENSE_FILE), content);
    }

    /** A licence file lost from one place is copied back from the other. */
    public static void syncLicenseFiles() {
        File main = new File(getMainDirectory(), LICENSE_FILE);
        File backup = new File(getDataDirectory(), LICENSE_BACKUP_FILE);
        if (main.exists() && !backup.exists()) {
            copy(main, backup);
        } else if (!main.exists() && backup.exists()) {
            copy(backup, main);
        }
    }

    private static void copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            LogUtils2.logErrorMessage(LogUtils2.tagFor(AppSettings2.class), "cannot copy " + from + ": " + e);
        }
    }

    // ---- settings of old versions

    /** Old versions kept their settings in a properties file in the main directory. */
    public static String getLegacySettingsPath() {
        return new File(Environment.getExternalStorageDirectory(), MAIN_DIR + File.separator + LEGACY_SETTINGS_FILE)
                .getAbsolutePath();
    }

    public static synchronized void prepareRestore() {
        legacySettings = new Properties();
        try (InputStream in = new FileInputStream(getLegacySettingsPath())) {
            legacySettings.load(in);
        } catch (IOException e) {
            legacySettings = null;
        }
    }

    /** Copies the old settings, read by prepareRestore, into the preferences. */
    public static synchronized void restore() {
        if (legacySettings == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceStore2.getDefaultPrefs().edit();
        for (String key : legacySettings.stringPropertyNames()) {
            editor.putString(key, legacySettings.getProperty(key));
        }
        editor.commit();
        legacySettings = null;
    }
}

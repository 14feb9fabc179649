package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.jni.HorizonType;
import pl.galnovex.common.jni.RoadsOutlineThicknessType;

/**
 * The engine's map look settings as an object the settings tasks are handed: each setter passes
 * the value on to AmSettings. Call it from a native task.
 */
public class MapSettings {

    public void setColorDay(String colors) {
        AmSettings.dayMapColors(colors);
    }

    public void setColorNight(String colors) {
        AmSettings.nightMapColors(colors);
    }

    public void setAngle(float degrees) {
        AmSettings.updateAngle3D(degrees);
    }

    public void setHorizonType(HorizonType horizonType) {
        AmSettings.updateHorizonSettings(horizonType);
    }

    public void setAutoSwitch3d(boolean enabled) {
        AmSettings.mapAutoSwitch3D(enabled);
    }

    public void setRoadsHideInTheDistance(int distance) {
        AmSettings.mapRoadsHideInTheDistance(distance);
    }

    public void setRoadsOutlineThickness(RoadsOutlineThicknessType thickness) {
        AmSettings.mapRoadsOutlineThickness(thickness);
    }

    public void setPredefinedNavPointMarginForPipMode3d(float margin) {
        AmSettings.alternativePtGPS3DBottomMargin((int) margin);
    }

    public void setPredefinedNavPointMarginForPipMode2d(float margin) {
        AmSettings.alternativePtGPSBottomMargin((int) margin);
    }

    /**
     * Writes the locations of the settings into the app's settings (the KitKat update does this
     * once its copies are done).
     */
    public static void save(List<Setting> settings) {
        for (Setting setting : settings) {
            setting.apply();
        }
    }

    /**
     * Where a part of the app's data lies: on which volume (the key), under which root folder, and
     * at which path under it. Serializable: the KitKat update hands them over in intents.
     */
    public abstract static class Setting implements Serializable {
        public final StorageVolume key;
        public String root;

        public Setting(StorageVolume key) {
            this.key = key;
            this.root = key.getPath();
        }

        public StorageVolume getKey() {
            return key;
        }

        public String getRoot() {
            return root;
        }

        public void setRoot(String root) {
            this.root = root;
        }

        public abstract String getRelativePath();

        public abstract void apply();
    }

    /**
     * A setting the KitKat update wizard offers to move.
     */
    public abstract static class Entry extends Setting {
        public Entry(StorageVolume key) {
            super(key);
        }
    }

    /**
     * The app's main directory on a volume.
     */
    public static class StorageItem extends Entry {
        public StorageItem(StorageVolume key) {
            super(key);
        }

        @Override
        public String getRelativePath() {
            return File.separator + AppSettings2.getMainDirectoryName();
        }

        @Override
        public void apply() {
            AppSettings2.updateStorageRoot(root);
        }
    }

    /**
     * One map folder (path, e.g. "/Polska") in the Maps folder of the main directory.
     */
    public static class MapItem extends Entry {
        public final String path;

        public MapItem(StorageVolume key, String path) {
            super(key);
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        @Override
        public String getRelativePath() {
            return File.separator + AppSettings2.getMainDirectoryName() + File.separator + "Maps" + path;
        }

        @Override
        public void apply() {
            AppSettings2.updateMapsLocation(root + File.separator + AppSettings2.getMainDirectoryName() + File.separator + "Maps", AppSettings2.getMapsRegion());
        }
    }
}

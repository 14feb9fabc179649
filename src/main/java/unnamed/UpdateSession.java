package unnamed;

import java.util.ArrayList;

/**
 * The settings an update run has moved: an item that was copied adds its setting with the new
 * location, and takes it out again on rollback. KitKatMakeUpdateActivity saves them when the run
 * is done.
 */
public class UpdateSession {

    public static final UpdateSession current = new UpdateSession();

    private final ArrayList<MapSettings.Setting> settings = new ArrayList<>();

    public synchronized void add(MapSettings.Setting setting) {
        settings.remove(setting);
        settings.add(setting);
    }

    public synchronized void remove(MapSettings.Setting setting) {
        settings.remove(setting);
    }

    public synchronized ArrayList<MapSettings.Setting> getSettings() {
        return new ArrayList<>(settings);
    }
}

package unnamed;

/**
 * An entry of the synced-settings map: hands out the provider of one setting
 * (SettingsSynchronizer reads map.get(key).get().get()).
 */
public interface MapController2 {
    Provider5<?> get();
}

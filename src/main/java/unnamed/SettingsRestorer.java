package unnamed;

/**
 * At start, when no settings of an old version are to be restored: the storage choices kept in
 * the preferences are read back.
 */
public final class SettingsRestorer {

    private SettingsRestorer() {
    }

    public static void run() {
        AppSettings2.load();
    }
}

package unnamed;

/**
 * MIUI (Xiaomi) detection for the core: MIUI needs extra user consent (autostart, pop-ups in the
 * background) that other systems don't ask for.
 */
public final class MiuiSupport {
    private final MiuiVersion version;
    private final PreferenceStore4 config;

    public MiuiSupport(MiuiVersion version, PreferenceStore4 config) {
        this.version = version;
        this.config = config;
    }

    /** True on a MIUI system (a MIUI version name is set). */
    public boolean isMiui() {
        return !version.getMiuiVersionName().isEmpty();
    }

    public PreferenceStore4 getConfig() {
        return config;
    }
}

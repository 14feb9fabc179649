package unnamed;

/** The MIUI support as LibCore's configuration takes it. */
public final class MiuiSupportAdapter {
    private final MiuiSupport support;

    public MiuiSupportAdapter(MiuiSupport support) {
        this.support = support;
    }

    public boolean isMiui() {
        return support.isMiui();
    }
}

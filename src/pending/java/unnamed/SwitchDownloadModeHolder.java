package unnamed;

/**
 * Holds the repository given at construction in a final field.
 */
public final class SwitchDownloadModeHolder {
    public final SwitchDownloadModeRepository repository;

    public SwitchDownloadModeHolder(SwitchDownloadModeRepository switchDownloadModeRepository) {
        Preconditions6.checkNotNull(switchDownloadModeRepository, "switchDownloadModeRepository");
        this.repository = switchDownloadModeRepository;
    }
}

package unnamed;

/**
 * Told when the sound archive to play from may have changed, for example after a change of language.
 */
public interface ArchiveChangeListener {
    void onArchiveChanged();
}

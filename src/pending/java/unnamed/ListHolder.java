package unnamed;

import java.util.List;

/**
 * {@link TypeUtils} for {@link List} of {@link DownloadInfo}
 */
final class ListHolder extends TypeUtils<List<DownloadInfo>> {
    /**
     * Subclassing keeps List<DownloadInfo> in the superclass signature, where reflection can still
     * read it after erasure.
     */
    public ListHolder() {}
}

package unnamed;

import java.util.List;

/**
 * Subclassing keeps List<FileDownloadInfo> in the generic superclass signature, where reflection
 * can read it.
 */
final class TypeTokenList extends TypeUtils<List<FileDownloadInfo>> {
    public TypeTokenList() {
    }
}

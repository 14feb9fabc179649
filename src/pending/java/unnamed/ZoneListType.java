/*
 * Subclass of TypeUtils that fixes its type argument to List<FileDownloadInfo>.
 */
package unnamed;

import java.util.List;

final class ZoneListType extends TypeUtils<List<FileDownloadInfo>> {
    public ZoneListType() {
    }
}

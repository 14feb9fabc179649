/*
 * A single-method predicate that decides whether a given download file bean is accepted.
 */
package unnamed;

import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;

public interface DownloadFileFilter {
    boolean accept(DownLoadFileBean file);
}

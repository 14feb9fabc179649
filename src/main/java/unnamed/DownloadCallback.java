/*
 * Callback for a download: it receives either the DownLoadFileBean with its File, or an int and a
 * string on failure.
 */
package unnamed;

import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;

import java.io.File;

public interface DownloadCallback {
    void onSuccess(DownLoadFileBean downLoadFileBean, File file);

    void onFail(int i, String s);
}

/*
 * AsyncTask that copies a URL's body into a file on a background thread, then calls the listener
 * on the main thread, but only when the copy succeeded. doInBackground hands off to downloadFile,
 * whose Boolean result goes to onPostExecute and then to notifyResult. Each step first checks
 * CrashGuard.isGuarded and returns early if it is set. Any throwable is passed to
 * CrashGuard.report instead of propagating.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask extends AsyncTask {
    public final String url;
    public final File destFile;
    public final OnDownloadListener listener;

    public DownloadTask(String uriStr, File destFile, OnDownloadListener onSuccess) {
        super();
        Intrinsics.checkNotNullParameter(uriStr, "uriStr");
        Intrinsics.checkNotNullParameter(destFile, "destFile");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        this.url = uriStr;
        this.destFile = destFile;
        this.listener = onSuccess;
    }

    /**
     * The args are null-checked but otherwise unused, because the URL comes from the constructor.
     * Returns null when guarded or after a reported throwable, false on a short copy or on any
     * exception during the transfer, and true otherwise.
     */
    public Boolean downloadFile(String... args) {
        if (CrashGuard.isGuarded(this)) {
            return null;
        }
        try {
            if (CrashGuard.isGuarded(this)) {
                return null;
            }
            try {
            Intrinsics.checkNotNullParameter(args, "args");
            try {
                URL url = new URL(this.url);
                URLConnection conn = url.openConnection();
                int i = conn.getContentLength();
                DataInputStream stream = new DataInputStream(conn.getInputStream());
                long total = 0L;
                try {
                    DataOutputStream fos = new DataOutputStream(new FileOutputStream(this.destFile));
                    try {
                        // Copies in 8192-byte chunks while counting the bytes. Both streams are
                        // closed in finally blocks, the output first, even when a read or write
                        // throws.
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = stream.read(buffer)) != -1) {
                            fos.write(buffer, 0, n);
                            total += n;
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } finally {
                    stream.close();
                }
                // getContentLength gives -1 when no length is known, and then any copy counts as
                // complete. For example, a declared 1000 bytes with 600 received returns false,
                // while 1200 received still returns true.
                if (i >= 0 && total < i) {
                    return false;
                }
                return true;
            } catch (Exception e) {
                return false;
            }
            } catch (Throwable th) {
                CrashGuard.report(th, this);
                return null;
            }
        } catch (Throwable th2) {
            CrashGuard.report(th2, this);
            return null;
        }
    }

    /**
     * The listener fires only for true; false ends silently, and a throwable thrown by the
     * listener is reported, not rethrown.
     */
    public void notifyResult(boolean result) {
        if (CrashGuard.isGuarded(this)) {
            return;
        }
        try {
            if (!CrashGuard.isGuarded(this)) {
                try {
                    if (result) {
                        try {
                            this.listener.onDownloaded(this.destFile);
                            return;
                        } catch (Throwable th) {
                            CrashGuard.report(th, this);
                            return;
                        }
                    }
                    return;
                } catch (Throwable th2) {
                    CrashGuard.report(th2, this);
                    return;
                }
            }
        } catch (Throwable th3) {
            CrashGuard.report(th3, this);
        }
    }

    public interface OnDownloadListener {
        void onDownloaded(File file);
    }

    @Override
    public Object doInBackground(Object[] args) {
        if (CrashGuard.isGuarded(this)) {
            return null;
        }
        try {
            if (CrashGuard.isGuarded(this)) {
                return null;
            }
            try {
                return downloadFile((String[]) args);
            } catch (Throwable th) {
                CrashGuard.report(th, this);
                return null;
            }
        } catch (Throwable th2) {
            CrashGuard.report(th2, this);
            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        if (CrashGuard.isGuarded(this)) {
            return;
        }
        try {
            if (!CrashGuard.isGuarded(this)) {
                try {
                    // A null result, as produced when guarded or after a reported error, fails
                    // when unboxed for notifyResult, and the catch below hands that exception to
                    // CrashGuard.report.
                    notifyResult((Boolean) result);
                } catch (Throwable th) {
                    CrashGuard.report(th, this);
                }
            }
        } catch (Throwable th2) {
            CrashGuard.report(th2, this);
        }
    }
}

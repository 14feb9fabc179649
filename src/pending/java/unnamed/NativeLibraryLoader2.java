/*
 * Supplies ABI names and library-loading operations for DownloadHelper.Controller. getNames
 * prefers Build.SUPPORTED_ABIS and otherwise falls back to CPU_ABI, adding CPU_ABI2 when it is
 * set. onStatus loads a library by name and removeEntry loads one by full path.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

public final class NativeLibraryLoader2 implements DownloadHelper.Controller {

    @Override
    public String[] getNames() {
        if (Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        if (TextUtil.isNullOrEmpty(Build.CPU_ABI2)) {
            return new String[]{Build.CPU_ABI};
        }
        return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    @Override
    public void onStatus(String s) {
        System.loadLibrary(s);
    }

    @Override
    public String resolvePath(String s) {
        if (s.startsWith("lib") && s.endsWith(".so")) {
            return s;
        }
        return System.mapLibraryName(s);
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    @Override
    public void removeEntry(String s) {
        System.load(s);
    }

    @Override
    public String mapPath(String s) {
        // Strips three characters from each end, turning "libfoo.so" into "foo"; input shorter
        // than six characters throws.
        return s.substring(3, s.length() - 3);
    }
}

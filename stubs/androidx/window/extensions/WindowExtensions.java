// Stand-in for androidx.window.extensions.WindowExtensions (OEM window extensions, not served).
package androidx.window.extensions;

public interface WindowExtensions {
    int getVendorApiLevel();
}

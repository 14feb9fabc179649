// Stand-in for androidx.window.extensions (the OEM window extensions library, not served).
// No vendor extensions exist here, so this behaves like the library's own stub: it refuses.
package androidx.window.extensions;

public class WindowExtensionsProvider {
    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("Stub, no window extensions on this device");
    }
}

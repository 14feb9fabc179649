// Stand-in for androidx.window.extensions.layout.WindowLayoutInfo (OEM window extensions, not
// served): the layout report a WindowLayoutComponent hands its listeners.
package androidx.window.extensions.layout;

public class WindowLayoutInfo {
}

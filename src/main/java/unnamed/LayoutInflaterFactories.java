/*
 * Installs a Factory2 on an inflater; the platform throws IllegalStateException if a factory was
 * already set.
 */
package unnamed;

import android.view.LayoutInflater;

public final class LayoutInflaterFactories {
    public static void installFactory2(LayoutInflater layoutInflater, LayoutInflater.Factory2 factory) {
        layoutInflater.setFactory2(factory);
    }
}

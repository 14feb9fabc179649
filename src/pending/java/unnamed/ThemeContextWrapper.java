package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemeContextWrapper extends ContextWrapper {

    /**
     * Weak references let unused wrappers be collected. Cleared entries are pruned on the next
     * wrap call, under sLock.
     */
    public static ArrayList<WeakReference<ThemeContextWrapper>> wrapperRefs;

    public static final Object sLock = new Object();

    public final Resources resources;
    public final Resources.Theme wrappedTheme;

    /**
     * Checks if the context needs a wrapper so that {@link ContextAwareResources} are used.
     *
     * @param context The base context to check.
     * @return {@code true} if the context needs to be wrapped.
     */
    public static boolean needsWrapping(Context context) {
        // Contexts that are already wrapped, or whose resources are already Legacy or
        // ContextAware, are returned unchanged. Nothing is wrapped before loading is done.
        return !(context instanceof ThemeContextWrapper)
                && !(context.getResources() instanceof LegacyResources)
                && !(context.getResources() instanceof ContextAwareResources)
                && ContextAwareResources.isLoadingDone();
    }

    /**
     * Get a {@link ContextAwareResources} enabled wrapper for the specified
     * base Context. The same wrapper is returned for each call with the same
     * base Context while that wrapper is still referenced.
     *
     * @param context The base context.
     * @return A new or existing wrapped Context, or the context itself if it needs no wrapping.
     * @see #needsWrapping(Context)
     */
    public static Context wrap(Context context) {
        if (needsWrapping(context)) {
            synchronized (sLock) {
                if (wrapperRefs != null) {
                    // Clean up any lost references
                    for (int i = wrapperRefs.size() - 1; i >= 0; i--) {
                        Reference<ThemeContextWrapper> weakRef = wrapperRefs.get(i);
                        if (weakRef == null || weakRef.get() == null) {
                            wrapperRefs.remove(i);
                        }
                    }

                    // See if we can find an existing wrapper
                    for (int i = wrapperRefs.size() - 1; i >= 0; i--) {
                        Reference<ThemeContextWrapper> weakRef = wrapperRefs.get(i);
                        ThemeContextWrapper cachedWrapper = weakRef != null ? weakRef.get() : null;
                        // Matches by identity of the base context, so each base gets at most one
                        // live wrapper.
                        if (cachedWrapper != null && cachedWrapper.getBaseContext() == context) {
                            return cachedWrapper;
                        }
                    }
                } else {
                    wrapperRefs = new ArrayList<>();
                }

                // Didn't find one so create a new one.
                ThemeContextWrapper wrappedContext = new ThemeContextWrapper(context);
                wrapperRefs.add(new WeakReference<ThemeContextWrapper>(wrappedContext));
                return wrappedContext;
            }
        }

        return context;
    }

    public ThemeContextWrapper(Context base) {
        super(base);
        if (ContextAwareResources.isLoadingDone()) {
            resources = new ContextAwareResources(this, base.getResources());
            wrappedTheme = resources.newTheme();
            // The theme is copied once from the base. Later changes to the base theme are not seen
            // here.
            wrappedTheme.setTo(base.getTheme());
        } else {
            resources = new LegacyResources(this, base.getResources());
            // Without a wrapped theme, getTheme and setTheme fall through to the base
            // ContextWrapper behaviour.
            wrappedTheme = null;
        }
    }

    @Override
    public AssetManager getAssets() {
        return resources.getAssets();
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Resources.Theme getTheme() {
        return wrappedTheme == null ? super.getTheme() : wrappedTheme;
    }

    @Override
    public void setTheme(int resId) {
        if (wrappedTheme == null) {
            super.setTheme(resId);
        } else {
            // Passing true lets the style's attributes override values already in the theme.
            wrappedTheme.applyStyle(resId, true);
        }
    }
}

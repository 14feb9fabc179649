/*
 * Resolves colors, color state lists, drawables and fonts from Android Resources with theme
 * support. Color state lists are first looked up in a shared cache keyed by Resources and theme;
 * on a miss they are inflated from XML through ColorStateListInflater and cached, or else taken
 * from the framework. Fonts go through loadFont, which resolves the resource into a TypedValue.
 * loadFontInternal then checks the font cache, builds the font from a font-family XML or a single
 * font file, and reports the result to an optional FontCallback posted on a Handler. Theme
 * rebasing calls the direct API on SDK 29 and above and uses reflection below that.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

public final class ResourcesCompatHelper {

    /**
     * Each thread gets its own reusable TypedValue, created on first use by getTypedValue.
     */
    public static final ThreadLocal<TypedValue> threadLocalTypedValue = new ThreadLocal<>();

    /**
     * Maps each Resources-and-theme key to its cached color state lists by resource id; every read
     * and write of it happens under cacheLock.
     */
    public static final WeakHashMap<ResourcesKey, SparseArray<ColorStateListEntry>> resourcesColorCache = new WeakHashMap<>(0);

    public static final Object cacheLock = new Object();

    /**
     * The returned object is reused by later calls on the same thread, so a caller must be
     * finished with it before calling again.
     */
    public static TypedValue getTypedValue() {
        TypedValue value = threadLocalTypedValue.get();
        if (value == null) {
            value = new TypedValue();
            threadLocalTypedValue.set(value);
        }
        return value;
    }

    /**
     * References are resolved (the true flag) before the type check, so an id that points to a
     * plain color literal also counts.
     */
    public static boolean isColorResource(Resources resources, int id) {
        TypedValue value = getTypedValue();
        resources.getValue(id, value, true);
        // TypedValue color literal types (first to last color int)
        return value.type >= 28 && value.type <= 31;
    }

    public static ColorStateList loadColorStateList(Resources resources, int id, Resources.Theme theme) {
        // A plain color has no XML to inflate, so returning null sends getColorStateList on to the
        // framework path.
        if (isColorResource(resources, id)) {
            return null;
        }
        XmlResourceParser parser = resources.getXml(id);
        try {
            return ColorStateListInflater.inflate(resources, parser, theme);
        } catch (Exception e) {
            Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    public static void addColorStateListToCache(ResourcesKey key, int resId, ColorStateList value, Resources.Theme theme) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListEntry> entries = resourcesColorCache.get(key);
            if (entries == null) {
                entries = new SparseArray<>();
                resourcesColorCache.put(key, entries);
            }
            // SparseArray.append replaces any existing value for resId. The entry records the
            // current configuration and theme hash, which getCachedColorStateList compares later.
            entries.append(resId, new ColorStateListEntry(value, key.resources.getConfiguration(), theme));
        }
    }

    public static ColorStateList getCachedColorStateList(ResourcesKey key, int resId) {
        ColorStateListEntry entry;
        synchronized (cacheLock) {
            SparseArray<ColorStateListEntry> entries = resourcesColorCache.get(key);
            ColorStateList colorStateList = null;
            if (entries != null && entries.size() > 0 && (entry = entries.get(resId)) != null) {
                // An entry is valid only if the configuration still matches and the theme hash
                // matches, and a null key theme matches only hash 0. For example, after a rotation
                // the configurations differ, so the entry is removed and null forces a fresh
                // inflation.
                if (entry.configuration.equals(key.resources.getConfiguration()) && ((key.theme == null && entry.themeHash == 0) || (key.theme != null && entry.themeHash == key.theme.hashCode()))) {
                    colorStateList = entry.colorStateList;
                } else {
                    entries.remove(resId);
                }
            }
            return colorStateList;
        }
    }

    /**
     * The lookup tries the cache first, then inflation, then the framework; only results inflated
     * here are cached, not framework results.
     */
    public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) throws Resources.NotFoundException {
        ResourcesKey key = new ResourcesKey(resources, theme);
        ColorStateList cached = getCachedColorStateList(key, id);
        if (cached != null) {
            return cached;
        }
        ColorStateList inflated = loadColorStateList(resources, id, theme);
        if (inflated != null) {
            addColorStateListToCache(key, id, inflated, theme);
            return inflated;
        }
        return ColorHelper.getColorStateList(resources, id, theme);
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) throws Resources.NotFoundException {
        return ColorHelper.getColor(resources, id, theme);
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) throws Resources.NotFoundException {
        return resources.getDrawable(id, theme);
    }

    public static Drawable getDrawableForDensity(Resources resources, int id, int density, Resources.Theme theme) throws Resources.NotFoundException {
        return resources.getDrawableForDensity(id, density, theme);
    }

    public static Typeface getFont(Context context, int id) throws Resources.NotFoundException {
        // A restricted context yields null without touching resources.
        if (context.isRestricted()) {
            return null;
        }
        // There is no callback and this is not a cached-only request, so a font that cannot be
        // loaded makes loadFont throw.
        return loadFont(context, id, new TypedValue(), 0, null, null, false, false);
    }

    public static Typeface getFontIfCached(Context context, int id) throws Resources.NotFoundException {
        if (context.isRestricted()) {
            return null;
        }
        // A cached-only request returns null instead of loading when the font is not already
        // cached.
        return loadFont(context, id, new TypedValue(), 0, null, null, false, true);
    }

    public static Typeface getFontWithCallback(Context context, int id, TypedValue value, int style, FontCallback fontCallback) throws Resources.NotFoundException {
        if (context.isRestricted()) {
            return null;
        }
        // Uses the caller's TypedValue and style and marks the request as coming from layout
        // inflation; because a callback is present, a failure returns null instead of throwing.
        return loadFont(context, id, value, style, fontCallback, null, true, false);
    }

    public static void loadFontAsync(Context context, int id, FontCallback fontCallback, Handler handler) throws Resources.NotFoundException {
        // The callback is required because results reach the caller only through it; a restricted
        // context reports failure code -4 on the given handler.
        Checks.checkNotNull(fontCallback);
        if (context.isRestricted()) {
            fontCallback.notifyFailure(-4, handler);
        } else {
            loadFont(context, id, new TypedValue(), 0, fontCallback, handler, false, false);
        }
    }

    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback fontCallback, Handler handler, boolean isRequestFromLayoutInflator, boolean isCachedRequest) {
        Resources resources = context.getResources();
        // Fills value with the resolved resource, following references; Resources.getValue throws
        // NotFoundException for an unknown id.
        resources.getValue(id, value, true);
        Typeface it = loadFontInternal(context, resources, value, id, style, fontCallback, handler, isRequestFromLayoutInflator, isCachedRequest);
        if (it != null) {
            return it;
        }
        // Throws only for a plain synchronous request; with a callback or a cached-only request,
        // null is returned instead. For example, getFont on a font that fails to load throws,
        // while getFontIfCached returns null.
        if (fontCallback == null && !isCachedRequest) {
            throw new Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(id) + " could not be retrieved.");
        }
        return null;
    }

    public static Typeface loadFontInternal(Context context, Resources wrapper, TypedValue value, int id, int style, FontCallback fontCallback, Handler handler, boolean isRequestFromLayoutInflator, boolean isCachedRequest) {
        Typeface typeface;
        int i;
        // A resource without a string value is not a file-based font, so this throws whether or
        // not a callback is given.
        if (value.string == null) {
            throw new Resources.NotFoundException("Resource \"" + wrapper.getResourceName(id) + "\" (" + Integer.toHexString(id) + ") is not a Font: " + value);
        }
        CharSequence charSequence = value.string;
        String file = charSequence.toString();
        // Only paths under res/ are loaded; any other path is reported as failure code -3 and
        // returns null.
        if (!file.startsWith("res/")) {
            if (fontCallback != null) {
                fontCallback.notifyFailure(-3, handler);
            }
            return null;
        }
        // The font cache is keyed by resources, id, path, asset cookie and style, and a hit is
        // reported as success through the callback when one is given.
        Typeface cached = FontCompat.getCachedTypeface(wrapper, id, file, value.assetCookie, style);
        if (cached != null) {
            if (fontCallback != null) {
                fontCallback.notifySuccess(cached, handler);
            }
            return cached;
        }
        // On a cache miss, a cached-only request stops here without loading anything or notifying
        // anyone.
        if (isCachedRequest) {
            return null;
        }
        boolean loaded = false;
        try {
            // A path ending in .xml, ignoring case, is parsed as a font-family description; any
            // other path is loaded as a single font file.
            if (file.toLowerCase().endsWith(".xml")) {
                XmlResourceParser parser = wrapper.getXml(id);
                FontXmlParser.FontFamily family = FontXmlParser.parse(parser, wrapper);
                if (family == null) {
                    i = id;
                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                    if (fontCallback != null) {
                        fontCallback.notifyFailure(-3, handler);
                    }
                    return null;
                }
                i = id;
                // The callback and handler are passed on to createFromXml, and no notification is
                // posted from this branch.
                typeface = FontCompat.createFromXml(context, family, wrapper, i, file, value.assetCookie, style, fontCallback, handler, isRequestFromLayoutInflator);
            } else {
                i = id;
                typeface = FontCompat.createFromResource(context, wrapper, i, file, value.assetCookie, style);
                // For a single font file the result is posted here: success with the typeface, or
                // code -3 when creation returned null.
                if (fontCallback != null) {
                    if (typeface != null) {
                        loaded = true;
                    }
                    if (loaded) {
                        fontCallback.notifySuccess(typeface, handler);
                    } else {
                        fontCallback.notifyFailure(-3, handler);
                    }
                }
            }
            return typeface;
        } catch (XmlPullParserException e) {
            Log.e("ResourcesCompat", "Failed to parse xml resource " + file, e);
        } catch (IOException e) {
            Log.e("ResourcesCompat", "Failed to read xml resource " + file, e);
        }
        if (fontCallback != null) {
            fontCallback.notifyFailure(-3, handler);
        }
        return null;
    }

    /**
     * Keys compare by Resources equality and null-safe theme equality, so a key built fresh for
     * each lookup in getColorStateList matches an equal earlier key.
     */
    public static final class ResourcesKey {
        public final Resources resources;

        public final Resources.Theme theme;

        public ResourcesKey(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object o) {
            return this == o || ((o instanceof ResourcesKey) && this.resources.equals(((ResourcesKey) o).resources) && ObjectsHelper.equal(this.theme, ((ResourcesKey) o).theme));
        }

        @Override
        public int hashCode() {
            return ObjectsHelper.hash(this.resources, this.theme);
        }
    }

    public static class ColorStateListEntry {
        public final ColorStateList colorStateList;

        public final Configuration configuration;

        public final int themeHash;

        public ColorStateListEntry(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
            // A null theme is stored as hash 0, which getCachedColorStateList matches only against
            // a null key theme.
            this.themeHash = theme == null ? 0 : theme.hashCode();
        }
    }

    public static final class ThemeRebaser {
        public ThemeRebaser() {
        }

        /**
         * On SDK 29 and above Theme.rebase is called directly; older versions reach it through
         * reflection.
         */
        public static void rebaseTheme(Resources.Theme theme) {
            if (Build.VERSION.SDK_INT >= 29) {
                ThemeRebaseDirect.rebaseTheme(theme);
            } else {
                ThemeRebaseReflection.rebaseTheme(theme);
            }
        }

        public static class ThemeRebaseDirect {
            public ThemeRebaseDirect() {
            }

            public static void rebaseTheme(Resources.Theme theme) {
                theme.rebase();
            }
        }

        public static class ThemeRebaseReflection {
            /**
             * Set by the first lookup and cleared if invoking it fails, after which later calls
             * skip rebasing.
             */
            public static Method rebaseMethod;

            public static boolean lookupDone;

            public ThemeRebaseReflection() {
            }

            public static final Object lock = new Object();

            @SuppressLint({"BanUncheckedReflection"})
            public static void rebaseTheme(Resources.Theme theme) {
                // The lock guards both the one-time lookup and every use of the shared method
                // reference.
                synchronized (lock) {
                    if (!lookupDone) {
                        try {
                            Method method = Resources.Theme.class.getDeclaredMethod("rebase", new Class[0]);
                            rebaseMethod = method;
                            method.setAccessible(true);
                        } catch (NoSuchMethodException e) {
                            Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e);
                        }
                        // Marked done even when the lookup fails, so the lookup is attempted at
                        // most once.
                        lookupDone = true;
                    }
                    Method method = rebaseMethod;
                    if (method != null) {
                        try {
                            method.invoke(theme);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                            // After one failed invocation the method is dropped, and later calls
                            // do nothing.
                            rebaseMethod = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Thin pass-throughs to the themed Resources drawable methods.
     */
    public static class DrawableHelper {
        public DrawableHelper() {
        }

        public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
            return resources.getDrawable(id, theme);
        }

        public static Drawable getDrawableForDensity(Resources resources, int id, int density, Resources.Theme theme) {
            return resources.getDrawableForDensity(id, density, theme);
        }
    }

    /**
     * Framework fallback used by getColor and by the last step of getColorStateList.
     */
    public static class ColorHelper {
        public ColorHelper() {
        }

        public static int getColor(Resources resources, int id, Resources.Theme theme) {
            return resources.getColor(id, theme);
        }

        public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
            return resources.getColorStateList(id, theme);
        }
    }

    /**
     * Subclasses implement the two abstract methods; notifySuccess and notifyFailure always post
     * these calls to a Handler instead of calling them directly, so they run later on that
     * handler's thread.
     */
    public static abstract class FontCallback {
        public FontCallback() {
        }

        public abstract void onFontRequestFailed(int i);

        public abstract void onFontRetrieved(Typeface typeface);

        public static Handler getHandler(Handler handler) {
            // A null handler means the main thread, and a new Handler on the main looper is
            // created on each such call.
            return handler == null ? new Handler(Looper.getMainLooper()) : handler;
        }

        public final void notifySuccess(final Typeface typeface, Handler handler) {
            FontCallback callback = this;
            getHandler(handler).post(() -> callback.onFontRetrieved(typeface));
        }

        public final void notifyFailure(final int reason, Handler handler) {
            FontCallback callback = this;
            getHandler(handler).post(() -> callback.onFontRequestFailed(reason));
        }
    }
}

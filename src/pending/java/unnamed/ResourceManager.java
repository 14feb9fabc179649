/*
 * Loads drawables for a Context, caches them and applies tints. loadDrawable tries the XML inflate
 * delegates, then the Hooks, then ActivityCompatBase.loadDrawableCompat, and passes the result
 * through tintDrawableIfNeeded. That step uses tint lists cached per Context or supplied by the
 * hooks. Drawables are cached per Context as weak ConstantState references keyed by asset cookie
 * and resource data, and each hit is rebuilt from its state. getInstance returns a process-wide
 * instance, and a static cache shares PorterDuff colour filters. tempTypedValue is shared scratch
 * state, which the synchronized entry points use under the instance lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceManager {
   /**
    * The mode applyTint uses when the tint state carries a list but no mode.
    */
   public static final PorterDuff.Mode defaultTintMode;
   public static ResourceManager instance;
   /**
    * Shared by all instances and holds at most 6 filters; getPorterDuffColorFilter reaches it only
    * under the class lock.
    */
   public static final ResourceManager.ColorFilterCache colorFilterCache;
   /**
    * Per-Context caches. WeakHashMap keys let an entry go once its Context is no longer strongly
    * held, and the values keep only weak references to constant states.
    */
   public final WeakHashMap<Context, LongKeyMap<WeakReference<Drawable.ConstantState>>> drawableCaches;
   /**
    * Stays null until addTintList stores the first tint list.
    */
   public WeakHashMap<Context, IntKeyMap<ColorStateList>> tintLists;
   public ResourceManager.Hooks hooks;
   /**
    * Maps an XML root tag name to the delegate that inflates it; when this is null or empty,
    * loadXmlDrawable returns null at once.
    */
   public MapSource<String, ResourceManager.InflateDelegate> inflateDelegates;
   /**
    * Set before the check drawable loads, so the nested getDrawable call does not run the check
    * again.
    */
   public boolean vectorInitialized;
   /**
    * Maps a resource id to its XML root tag, or to the skip marker after a failed attempt. A
    * recorded failure then returns null without reading resources.
    */
   public IntKeyMap<String> skipCache;
   /**
    * Scratch value reused for each resource lookup; its contents stay valid only until the next
    * lookup overwrites them.
    */
   public TypedValue tempTypedValue;

   static {
      defaultTintMode = PorterDuff.Mode.SRC_IN;
      colorFilterCache = new ResourceManager.ColorFilterCache(6);
   }

   public ResourceManager() {
      this.drawableCaches = new WeakHashMap<>(0);
   }

   /**
    * Returns the cached filter for this colour and mode, or creates and stores one on a miss; the
    * check and the put happen under one class lock.
    */
   public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
      ResourceManager.ColorFilterCache cache = colorFilterCache;
      PorterDuffColorFilter filter = cache.getFilter(color, mode);
      if (filter == null) {
         filter = new PorterDuffColorFilter(color, mode);
         cache.putFilter(color, mode, filter);
      }

      return filter;
   }

   /**
    * Resolves the colour for the given state, falling back to 0 when the list has no match.
    * Returns null when either the tint or the mode is missing.
    */
   public static PorterDuffColorFilter tintFilterFor(ColorStateList tint, PorterDuff.Mode tintMode, int[] state) {
      PorterDuffColorFilter filter;
      if (tint != null && tintMode != null) {
         filter = getPorterDuffColorFilter(tint.getColorForState(state, 0), tintMode);
      } else {
         filter = null;
      }

      return filter;
   }

   public static void applyTint(Drawable drawable, IconTintState tint, int[] state) {
      int[] states = drawable.getState();
      Drawable mutated = drawable.mutate();
      // mutate can return a different object, and tinting that would not change the drawable the
      // caller holds. In that case the method only logs and leaves the drawable untouched.
      if (mutated != drawable) {
         Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");

      } else {
         // Layer drawables need their state reset so the children pick up the tint
         if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(states);
         }

         // With neither flag set, any earlier colour filter is removed.
         if (!tint.hasTintMode && !tint.hasTintList) {
            drawable.clearColorFilter();
         } else {
            ColorStateList list = tint.hasTintList ? tint.tintList : null;
            // Example: hasTintMode true but hasTintList false gives a null list. tintFilterFor
            // then returns null, and setColorFilter(null) clears the filter.
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : defaultTintMode;
            drawable.setColorFilter(tintFilterFor(list, mode, state));
         }

      }
   }

   public static boolean isVectorDrawable(Drawable drawable) {
      // Matches the platform class by exact name, so a subclass with another name is detected only
      // if it is a CustomDrawable.
      return drawable instanceof CustomDrawable || "android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName());
   }

   /**
    * Inflates an XML drawable through the delegate registered for the file's root tag. A success
    * is cached per Context, and any failure is recorded in skipCache.
    */
   public final Drawable loadXmlDrawable(Context context, int resId) {
      if (this.inflateDelegates != null && !this.inflateDelegates.isEmpty()) {
         if (this.skipCache != null) {
            String cachedTagName = this.skipCache.get(resId);
            // Returns early for a recorded failure, or for a remembered tag whose delegate is no
            // longer in inflateDelegates.
            if ("appcompat_skip_skip".equals(cachedTagName) || cachedTagName != null && this.inflateDelegates.get(cachedTagName) == null) {
               return null;
            }
         } else {
            this.skipCache = new IntKeyMap<>();
         }

         if (this.tempTypedValue == null) {
            this.tempTypedValue = new TypedValue();
         }

         TypedValue tv = this.tempTypedValue;
         Resources res = context.getResources();
         // Passing true resolves references to the final value, so an alias resource gets the same
         // cache key as its target.
         res.getValue(resId, tv, true);
         long key = toCacheKey(tv);
         // A cache hit skips parsing and returns a fresh drawable built from the stored constant
         // state.
         Drawable dr = this.getCachedDrawable(context, key);
         if (dr != null) {
            return dr;
         }

         CharSequence file = tv.string;
         // Only resources backed by a file ending in .xml are parsed; anything else falls through
         // to the skip marker below.
         if (file != null && file.toString().endsWith(".xml")) {
            try {
               XmlPullParser parser = res.getXml(resId);
               AttributeSet attrs = Xml.asAttributeSet(parser);

               // skip to the first start tag (2) or the end of the document (1)
               int type;
               do {
                  type = parser.next();
               } while(type != 2 && type != 1);

               if (type != 2) {
                  throw new XmlPullParserException("No start tag found");
               }

               String name = parser.getName();
               // The tag is stored before inflating and is replaced by the skip marker below if no
               // drawable results.
               this.skipCache.put(resId, name);
               ResourceManager.InflateDelegate delegate = this.inflateDelegates.get(name);
               if (delegate != null) {
                  dr = delegate.inflate(context, parser, attrs, context.getTheme());
               }

               if (dr != null) {
                  // Copies the resource's changing-configuration mask onto the drawable before its
                  // constant state is cached.
                  dr.setChangingConfigurations(tv.changingConfigurations);
                  this.cacheDrawable(context, key, dr);
               }
            } catch (Exception e) {
               // Parse or inflate errors are logged and leave dr null, so the resource gets marked
               // as skipped.
               Log.e("ResourceManagerInternal", "Exception while inflating drawable", e);
            }
         }

         // remember resources that could not be inflated so they are skipped next time
         if (dr == null) {
            this.skipCache.put(resId, "appcompat_skip_skip");
         }

         return dr;
      }

      return null;
   }

   /**
    * Creates the shared instance lazily under the class lock and runs onInstanceCreated on it
    * right after creation.
    */
   public static synchronized ResourceManager getInstance() {
      if (instance == null) {
         instance = new ResourceManager();
         onInstanceCreated(instance);
      }

      return instance;
   }

   /**
    * Called by getInstance right after creation; the body is empty.
    */
   public static void onInstanceCreated(ResourceManager instance) {
   }

   public static long toCacheKey(TypedValue value) {
      // Puts the asset cookie in the high 32 bits and the resource data in the low 32. For
      // example, cookie 1 with data 5 gives 4294967296 + 5 = 4294967301.
      return (long)value.assetCookie << 32 | (long)value.data;
   }

   public synchronized void setHooks(ResourceManager.Hooks hooks) {
      this.hooks = hooks;
   }

   /**
    * Reads the per-Context tint map without creating it; returns null when nothing is stored.
    */
   public final ColorStateList getCachedTintList(Context context, int resId) {
      ColorStateList tint = null;
      if (this.tintLists != null) {
         IntKeyMap<ColorStateList> tints = this.tintLists.get(context);
         if (tints != null) {
            tint = tints.get(resId);
         }
      }

      return tint;
   }

   /**
    * Creates the outer and per-Context maps on first use; storing the same id again replaces the
    * earlier list.
    */
   public final void addTintList(Context context, int resId, ColorStateList tintList) {
      if (this.tintLists == null) {
         this.tintLists = new WeakHashMap<>();
      }

      IntKeyMap<ColorStateList> themeTints = this.tintLists.get(context);
      if (themeTints == null) {
         themeTints = new IntKeyMap<>();
         this.tintLists.put(context, themeTints);
      }

      themeTints.put(resId, tintList);
   }

   /**
    * Asks the hooks to tint the drawable; returns false when no hooks are set.
    */
   public boolean tintWithHooks(Context context, int resId, Drawable drawable) {
      boolean flag;
      if (this.hooks != null) {
         flag = this.hooks.tintDrawable(context, resId, drawable);
      } else {
         flag = false;
      }

      return flag;
   }

   /**
    * With a tint list, the drawable is mutated, wrapped, and given the list plus the hook's mode
    * if there is one. The wrapped drawable is returned, not the input.
    */
   public final Drawable tintDrawableIfNeeded(Context context, int resId, boolean failIfNotKnown, Drawable drawable) {
      ColorStateList tintList = this.getTintList(context, resId);
      if (tintList != null) {
         Drawable wrapped = DrawableTint.wrap(drawable.mutate());
         DrawableTint.setTintList(wrapped, tintList);
         PorterDuff.Mode tintMode = this.getTintMode(resId);
         if (tintMode != null) {
            DrawableTint.setTintMode(wrapped, tintMode);
         }

         return wrapped;
      }

      // Without a list, the drawable is kept if the hooks say it should be tinted or if they tint
      // it themselves. tintDrawable runs only when shouldTintDrawable returned false, and null
      // comes back only when failIfNotKnown is true.
      if (this.hooks != null && this.hooks.shouldTintDrawable(context, resId, drawable) || this.tintWithHooks(context, resId, drawable) || !failIfNotKnown) {
         return drawable;
      }

      return null;
   }

   public PorterDuff.Mode getTintMode(int resId) {
      PorterDuff.Mode mode;
      if (this.hooks == null) {
         mode = null;
      } else {
         mode = this.hooks.getTintMode(resId);
      }

      return mode;
   }

   /**
    * Drops every cached drawable state for this Context; other Contexts keep theirs.
    */
   public synchronized void clearDrawableCache(Context context) {
      LongKeyMap<WeakReference<Drawable.ConstantState>> cache = this.drawableCaches.get(context);
      if (cache != null) {
         cache.clear();
      }
   }

   /**
    * Same as loadDrawable with failIfNotKnown false, so a drawable with no known tint is still
    * returned.
    */
   public synchronized Drawable getDrawable(Context context, int resId) {
      return this.loadDrawable(context, resId, false);
   }

   public synchronized Drawable loadDrawable(Context context, int resId, boolean failIfNotKnown) {
      // Runs first, so a build without vector support fails before any real lookup.
      this.ensureVectorSupport(context);
      Drawable drawable = this.loadXmlDrawable(context, resId);
      if (drawable == null) {
         drawable = this.loadDrawableFromHooks(context, resId);
      }

      if (drawable == null) {
         // Last resort when neither the delegates nor the hooks produced a drawable.
         drawable = ActivityCompatBase.loadDrawableCompat(context, resId);
      }

      if (drawable != null) {
         drawable = this.tintDrawableIfNeeded(context, resId, failIfNotKnown, drawable);
      }

      if (drawable != null) {
         // Only non-null results that survived tinting are tracked.
         DrawableTracker.track(drawable);
      }

      return drawable;
   }

   /**
    * Like loadDrawable, but skips the vector check, hook loading and tracking, and asks fallback
    * when no XML delegate produces the drawable. Tinting here never turns a found drawable into
    * null.
    */
   public synchronized Drawable getDrawableWithFallback(Context context, ContextAwareResources fallback, int resId) {
      Drawable drawable = this.loadXmlDrawable(context, resId);
      if (drawable == null) {
         drawable = fallback.loadDrawable(resId);
      }

      if (drawable != null) {
         return this.tintDrawableIfNeeded(context, resId, false, drawable);
      }

      return null;
   }

   /**
    * Uses the same cache key as loadXmlDrawable, so a drawable cached by either path is found by
    * both. On a miss it asks hooks.loadDrawable and caches any non-null result.
    */
   public final Drawable loadDrawableFromHooks(Context context, int resId) {
      if (this.tempTypedValue == null) {
         this.tempTypedValue = new TypedValue();
      }

      TypedValue tv = this.tempTypedValue;
      context.getResources().getValue(resId, tv, true);
      long key = toCacheKey(tv);
      Drawable cachedDrawable = this.getCachedDrawable(context, key);
      if (cachedDrawable != null) {
         return cachedDrawable;
      }

      Drawable drawable;
      if (this.hooks == null) {
         drawable = null;
      } else {
         drawable = this.hooks.loadDrawable(this, context, resId);
      }

      if (drawable != null) {
         drawable.setChangingConfigurations(tv.changingConfigurations);
         this.cacheDrawable(context, key, drawable);
      }

      return drawable;
   }

   /**
    * Checks once per instance that LayoutIds.mainLayout loads as a vector drawable, and throws
    * IllegalStateException if it does not.
    */
   public final void ensureVectorSupport(Context context) {
      if (!this.vectorInitialized) {
         this.vectorInitialized = true;
         // This load goes through getDrawable back into ensureVectorSupport; the flag set just
         // above stops that from recursing.
         Drawable drawable = this.getDrawable(context, LayoutIds.mainLayout);
         if (drawable == null || !isVectorDrawable(drawable)) {
            // Cleared so a later call repeats the check instead of treating it as passed.
            this.vectorInitialized = false;
            throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
         }
      }

   }

   /**
    * Each hit builds a new Drawable from the cached constant state with this Context's Resources.
    */
   public final synchronized Drawable getCachedDrawable(Context context, long key) {
      LongKeyMap<WeakReference<Drawable.ConstantState>> cacheDrawables = this.drawableCaches.get(context);
      if (cacheDrawables == null) {
         return null;
      }

      WeakReference<Drawable.ConstantState> weakReference = cacheDrawables.get(key);
      if (weakReference != null) {
         Drawable.ConstantState cs = weakReference.get();
         if (cs != null) {
            return cs.newDrawable(context.getResources());
         }

         // the entry was garbage collected, drop it
         cacheDrawables.remove(key);
      }

      return null;
   }

   /**
    * Stores only the constant state, held weakly. A drawable without one is not cached, and false
    * is returned.
    */
   public final synchronized boolean cacheDrawable(Context context, long key, Drawable drawable) {
      Drawable.ConstantState constantState = drawable.getConstantState();
      if (constantState != null) {
         LongKeyMap<WeakReference<Drawable.ConstantState>> cacheDrawables = this.drawableCaches.get(context);
         if (cacheDrawables == null) {
            cacheDrawables = new LongKeyMap<>();
            this.drawableCaches.put(context, cacheDrawables);
         }

         cacheDrawables.put(key, new WeakReference<>(constantState));
         return true;
      }

      return false;
   }

   /**
    * Checks the per-Context cache first, then the hooks. Only non-null answers are cached, so a
    * missing tint is looked up again on each call.
    */
   public synchronized ColorStateList getTintList(Context context, int resId) {
      ColorStateList tint = this.getCachedTintList(context, resId);
      if (tint == null) {
         if (this.hooks == null) {
            tint = null;
         } else {
            tint = this.hooks.getTintList(context, resId);
         }

         if (tint != null) {
            this.addTintList(context, resId, tint);
         }
      }

      return tint;
   }

   /**
    * Bounded cache of colour filters keyed by one int that combines colour and mode.
    */
   public static class ColorFilterCache extends BoundedCache<Integer, PorterDuffColorFilter> {
      public ColorFilterCache(int maxSize) {
         super(maxSize);
      }

      public PorterDuffColorFilter getFilter(int color, PorterDuff.Mode mode) {
         return this.get(generateCacheKey(color, mode));
      }

      public PorterDuffColorFilter putFilter(int color, PorterDuff.Mode mode, PorterDuffColorFilter filter) {
         return this.put(generateCacheKey(color, mode), filter);
      }

      public static int generateCacheKey(int color, PorterDuff.Mode mode) {
         // Example: colour 0 with mode m gives (0 + 31) * 31 + m.hashCode() = 961 + m.hashCode().
         return (color + 31) * 31 + mode.hashCode();
      }
   }

   /**
    * Callbacks that supply tint lists, tint modes and drawables; each use in the manager first
    * checks that hooks is set.
    */
   public interface Hooks {
      ColorStateList getTintList(Context context, int resId);

      PorterDuff.Mode getTintMode(int resId);

      Drawable loadDrawable(ResourceManager manager, Context context, int resId);

      boolean shouldTintDrawable(Context context, int resId, Drawable drawable);

      boolean tintDrawable(Context context, int resId, Drawable drawable);
   }

   /**
    * loadXmlDrawable calls this with the parser already on the root start tag, after skipping the
    * tokens before it.
    */
   public interface InflateDelegate {
      Drawable inflate(Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme);
   }
}

/*
 * Renders short text into ARGB bitmaps in three styles and memoizes them in one map keyed by every
 * drawing input: a rounded box around text taken from parentheses, plain text with an optional
 * outline, and a padded label box. Each getter builds a key and takes the shared lock. It runs an
 * eviction pass when more than 10 seconds have passed since the last one, then returns a hit after
 * refreshing its access time. On a miss it releases the lock, draws, and stores the result under a
 * second hold of the lock. Eviction drops entries idle over 300 seconds, then the least recently
 * used surplus beyond 1000.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public final class TextBitmapCache {
    /**
     * Static accessor holder whose getInstance returns the same object as the static getInstance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shared instance returned by both getInstance methods; its map holds every cached bitmap
     * kind.
     */
    public static final TextBitmapCache INSTANCE = new TextBitmapCache();
    /**
     * Keys come from buildKey or from the PLAIN| format. LinkedHashMap insertion order plays no
     * part in eviction, which sorts by lastAccess instead. Every access in this class happens
     * while holding lock.
     */
    public final Map<String, BitmapCacheEntry> cache = new LinkedHashMap<>();
    /**
     * Guards cache and lastCleanupTime. Drawing happens outside it, so other threads can look up
     * or store entries while a bitmap is being rendered.
     */
    public final Object lock = new Object();
    /**
     * Wall-clock millis of the last eviction pass. It starts at 0, so the first lookup on a fresh
     * instance always runs a pass.
     */
    public long lastCleanupTime;

    /**
     * Pairs a bitmap with its mutable last-access time, which every hit updates and eviction
     * reads. Because lastAccess takes part in equals and hashCode, an entry's hash changes after
     * each hit; entries are only ever stored as map values, never as keys.
     */
    public static final class BitmapCacheEntry {
        public final Bitmap bitmap;
        public long lastAccess;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BitmapCacheEntry)) {
                return false;
            }
            BitmapCacheEntry otherEntry = (BitmapCacheEntry) other;
            if (!Intrinsics.areEqual((Object) this.bitmap, (Object) otherEntry.bitmap)) {
                return false;
            }
            return this.lastAccess == otherEntry.lastAccess;
        }

        @Override
        public String toString() {
            return "BitmapCacheEntry(bitmap=" + this.bitmap + ", lastAccess=" + this.lastAccess + ")";
        }

        @Override
        public int hashCode() {
            return (this.bitmap.hashCode() * 31) + Long.hashCode(this.lastAccess);
        }

        /**
         * A null bitmap throws. The getters only construct entries for non-null render results.
         */
        public BitmapCacheEntry(Bitmap bitmap, long lastAccess) {
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            this.bitmap = bitmap;
            this.lastAccess = lastAccess;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        public final long getLastAccess() {
            return this.lastAccess;
        }

        public final void setLastAccess(long lastAccess) {
            this.lastAccess = lastAccess;
        }
    }

    /**
     * Applies the default for scale: when bit 512 of mask is set (the tenth parameter), 1.0
     * replaces the passed scale. Other mask bits and marker are ignored.
     */
    public static Bitmap getTextBitmap$default(TextBitmapCache textBitmapCache, String text, float textSize, Function0 dpiGetter, float horizontalPadding, float verticalPadding, float topInset, int fillColor, int textColor, int strokeColor, double scale, int mask, Object marker) {
        return textBitmapCache.getTextBitmap(text, textSize, dpiGetter, horizontalPadding, verticalPadding, topInset, fillColor, textColor, strokeColor, (mask & 512) != 0 ? 1.0d : scale);
    }

    public static final TextBitmapCache getInstance() {
        return INSTANCE;
    }

    /**
     * Boxed-text getter. The key holds the scaled size, so textSize 12 at scale 2.0 and textSize
     * 24 at scale 1.0 share one entry (both 24.0). dpiGetter is invoked here for the key and again
     * inside the renderer. Null text is not rejected here; it yields a null bitmap that is never
     * cached, so such calls re-run each time.
     */
    public final Bitmap getTextBitmap(String text, float textSize, Function0<Float> dpiGetter, float horizontalPadding, float verticalPadding, float topInset, int fillColor, int textColor, int strokeColor, double scale) {
        Intrinsics.checkNotNullParameter(dpiGetter, "dpiGetter");
        float dpi = dpiGetter.invoke().floatValue();
        float scaledTextSize = ((float) scale) * textSize;
        // Mask 512 makes buildKey$default use 0 for extraPadding, so boxed keys never vary on it.
        String key = buildKey$default(this, text, scaledTextSize, dpi, horizontalPadding, verticalPadding, topInset, fillColor, textColor, strokeColor, 0.0f, 512, null);
        // Captured once, before locking, and reused as the eviction clock and as the new entry's
        // access time.
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.lock) {
            if (currentTimeMillis - this.lastCleanupTime > 10000) {
                // Drop entries idle for five minutes, then keep at most the 1000 most recently used
                Collection<Map.Entry<String, BitmapCacheEntry>> entries = this.cache.entrySet();
                Function1<Map.Entry<String, BitmapCacheEntry>, Boolean> isExpired = expiredEntry -> {
                    Intrinsics.checkNotNullParameter(expiredEntry, "it");
                    return currentTimeMillis - expiredEntry.getValue().getLastAccess() > 300000;
                };
                // removeIf on the entry-set view deletes from the map itself.
                entries.removeIf(candidate -> isExpired.invoke(candidate));
                if (this.cache.size() > 1000) {
                    // Sorting ascending by lastAccess and taking size minus 1000 picks the oldest
                    // surplus: with 1003 entries left after expiry, the three least recently used
                    // go. The sorted list is a separate list, so removing from the map while
                    // iterating it is allowed.
                    Iterable oldestEntries = (Iterable) CollectionsKt.take((Iterable) CollectionsKt.sortedWith(this.cache.entrySet(), new LastAccessComparator()), this.cache.size() - 1000);
                    Iterator it = oldestEntries.iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        this.cache.remove(entry.getKey());
                    }
                }
                // Stamped even when nothing was removed, so the next pass waits another 10
                // seconds.
                this.lastCleanupTime = currentTimeMillis;
            }
            BitmapCacheEntry existingEntry = this.cache.get(key);
            if (existingEntry != null) {
                // Refreshing the time on a hit keeps a frequently used entry out of both expiry
                // and the size trim.
                existingEntry.setLastAccess(currentTimeMillis);
                return existingEntry.getBitmap();
            }
        }
        // Rendered with the lock released. Two callers missing the same key may both render, and
        // the later put replaces the earlier entry.
        Bitmap bitmap = createBoxedTextBitmap(text, scaledTextSize, dpiGetter, horizontalPadding, verticalPadding, topInset, fillColor, textColor, strokeColor);
        synchronized (this.lock) {
            if (bitmap != null) {
                this.cache.put(key, new BitmapCacheEntry(bitmap, currentTimeMillis));
            }
            Unit unit = Unit.INSTANCE;
        }
        return bitmap;
    }

    /**
     * Returns null for null text before dpiGetter is ever called. For text "Main", scaled size
     * 36.0, dpi 2.0, text colour -1 and outline 0, the key is PLAIN|Main|36.0|2.0|-1|0, a format
     * distinct from buildKey's dash-joined keys.
     */
    public final Bitmap getPlainTextBitmap(String text, float textSize, Function0<Float> dpiGetter, int textColor, int outlineColor, double scale) {
        Intrinsics.checkNotNullParameter(dpiGetter, "dpiGetter");
        if (text == null) {
            return null;
        }
        float dpi = dpiGetter.invoke().floatValue();
        float scaledTextSize = ((float) scale) * textSize;
        String key = "PLAIN|" + text + "|" + scaledTextSize + "|" + dpi + "|" + textColor + "|" + outlineColor;
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.lock) {
            if (currentTimeMillis - this.lastCleanupTime > 10000) {
                // Drop entries idle for five minutes, then keep at most the 1000 most recently used
                Collection<Map.Entry<String, BitmapCacheEntry>> entries = this.cache.entrySet();
                Function1<Map.Entry<String, BitmapCacheEntry>, Boolean> isExpired = expiredEntry -> {
                    Intrinsics.checkNotNullParameter(expiredEntry, "it");
                    return currentTimeMillis - expiredEntry.getValue().getLastAccess() > 300000;
                };
                entries.removeIf(candidate -> isExpired.invoke(candidate));
                if (this.cache.size() > 1000) {
                    // Same trim as in getTextBitmap; AccessTimeComparator gives the identical
                    // ordering.
                    Iterable oldestEntries = (Iterable) CollectionsKt.take((Iterable) CollectionsKt.sortedWith(this.cache.entrySet(), new AccessTimeComparator()), this.cache.size() - 1000);
                    Iterator it = oldestEntries.iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        this.cache.remove(entry.getKey());
                    }
                }
                this.lastCleanupTime = currentTimeMillis;
            }
            BitmapCacheEntry existingEntry = this.cache.get(key);
            if (existingEntry != null) {
                existingEntry.setLastAccess(currentTimeMillis);
                return existingEntry.getBitmap();
            }
        }
        // Whitespace-only text renders to null, which is not stored, so it is re-checked on every
        // call.
        Bitmap bitmap = createPlainTextBitmap(text, scaledTextSize, dpiGetter, textColor, outlineColor);
        synchronized (this.lock) {
            if (bitmap != null) {
                this.cache.put(key, new BitmapCacheEntry(bitmap, currentTimeMillis));
            }
            Unit unit = Unit.INSTANCE;
        }
        return bitmap;
    }

    /**
     * Like getTextBitmap, but extraPadding, which widens the box on both sides, is part of the key
     * and is passed to the renderer.
     */
    public final Bitmap getLabelBitmap(String text, float textSize, Function0<Float> dpiGetter, float horizontalPadding, float verticalPadding, float topInset, int fillColor, int textColor, int strokeColor, double scale, float extraPadding) {
        Intrinsics.checkNotNullParameter(dpiGetter, "dpiGetter");
        if (text == null) {
            return null;
        }
        float dpi = dpiGetter.invoke().floatValue();
        // The prefix keeps label keys apart from the other bitmap kinds in the shared cache
        String labelKey = "LBL:" + text;
        float scaledTextSize = ((float) scale) * textSize;
        String key = buildKey(labelKey, scaledTextSize, dpi, horizontalPadding, verticalPadding, topInset, fillColor, textColor, strokeColor, extraPadding);
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.lock) {
            if (currentTimeMillis - this.lastCleanupTime > 10000) {
                // Drop entries idle for five minutes, then keep at most the 1000 most recently used
                Collection<Map.Entry<String, BitmapCacheEntry>> entries = this.cache.entrySet();
                Function1<Map.Entry<String, BitmapCacheEntry>, Boolean> isExpired = expiredEntry -> {
                    Intrinsics.checkNotNullParameter(expiredEntry, "it");
                    return currentTimeMillis - expiredEntry.getValue().getLastAccess() > 300000;
                };
                entries.removeIf(candidate -> isExpired.invoke(candidate));
                if (this.cache.size() > 1000) {
                    // TimestampComparator sorts the same way as the other two comparators.
                    Iterable oldestEntries = (Iterable) CollectionsKt.take((Iterable) CollectionsKt.sortedWith(this.cache.entrySet(), new TimestampComparator()), this.cache.size() - 1000);
                    Iterator it = oldestEntries.iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        this.cache.remove(entry.getKey());
                    }
                }
                this.lastCleanupTime = currentTimeMillis;
            }
            BitmapCacheEntry existingEntry = this.cache.get(key);
            if (existingEntry != null) {
                existingEntry.setLastAccess(currentTimeMillis);
                return existingEntry.getBitmap();
            }
        }
        Bitmap bitmap = createPaddedTextBitmap(text, scaledTextSize, dpiGetter, horizontalPadding, verticalPadding, topInset, fillColor, textColor, strokeColor, extraPadding);
        synchronized (this.lock) {
            if (bitmap != null) {
                this.cache.put(key, new BitmapCacheEntry(bitmap, currentTimeMillis));
            }
            Unit unit = Unit.INSTANCE;
        }
        return bitmap;
    }

    /**
     * Draws text centred in a filled, stroked rounded rectangle. Null or blank text gives null.
     * Non-positive measurements or sizes give a blank 10x10 bitmap, which the getter then caches
     * like any other result. Trace with dpi 2, paddings 4/2/1, extraPadding 5, text 100x40: width
     * 130 and height 55. The rect runs 10,9 to 120,49, and the text starts at x 15.
     */
    public final Bitmap createPaddedTextBitmap(String text, float textSize, Function0<Float> dpiGetter, float horizontalPadding, float verticalPadding, float topInset, int fillColor, int textColor, int strokeColor, float extraPadding) {
        Intrinsics.checkNotNullParameter(dpiGetter, "dpiGetter");
        if (text == null) {
            return null;
        }
        String trimmed = StringsKt.trim((CharSequence) text).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        // The trimmed text goes through RoadNameSpanFactory.truncate with 26 before measuring.
        String truncateRoadName = RoadNameSpanFactory.truncate(trimmed, 26);
        // Sizes below 36 px render at 36, yet the key keeps the requested size, so such sizes get
        // separate entries with identical images.
        float effectiveTextSize = Math.max(textSize, 36.0f);
        Typeface typeface = Typeface.create("sans-serif", 0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setTypeface(typeface);
        paint.setTextSize(effectiveTextSize);
        float textWidth = paint.measureText(truncateRoadName);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        if (textWidth <= 0.0f || textHeight <= 0.0f) {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
        float dpi = dpiGetter.invoke().floatValue();
        // Each padding is scaled by dpi and floored at 3 px; the border is floored at 2 px.
        float horizontalPad = Math.max(horizontalPadding * dpi, 3.0f);
        float verticalPad = Math.max(verticalPadding * dpi, 3.0f);
        float topPad = Math.max(topInset * dpi, 3.0f);
        float borderWidth = Math.max(dpi * 2.0f, 2.0f);
        float halfBorder = borderWidth / 2.0f;
        float two = 2;
        float left = horizontalPad + halfBorder;
        float horizontalInset = two * left;
        float extraInset = two * extraPadding;
        // The text width plus both sides' padding and half-border, plus extraPadding on each side,
        // truncated to int: 100 + 20 + 10 = 130.
        int width = (int) (textWidth + horizontalInset + extraInset);
        float top = verticalPad + halfBorder;
        float verticalInset = two * top;
        int height = (int) (textHeight + verticalInset + topPad);
        if (width <= 0 || height <= 0) {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        // 0 is Bitmap.DENSITY_NONE, so the bitmap is not rescaled for screen density when drawn.
        bitmap.setDensity(0);
        Canvas canvas = new Canvas(bitmap);
        float rectTop = top + topPad;
        float widthF = width;
        float heightF = height;
        // Each edge is inset by half the border width, because a stroke straddles its path; this
        // keeps the whole border inside the bitmap. The top is also pushed down by topPad.
        RectF rectF = new RectF(left, rectTop, widthF - horizontalPad - halfBorder, heightF - verticalPad - halfBorder);
        float radius = Math.max(6.0f * dpi, 5.0f);
        Paint fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        canvas.drawRoundRect(rectF, radius, radius, fillPaint);
        Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(borderWidth);
        strokePaint.setColor(strokeColor);
        // Stroked after filling so the border lies over the fill's edge.
        canvas.drawRoundRect(rectF, radius, radius, strokePaint);
        // Centres the text band below topPad. The middle term is the truncation leftover, between
        // -1 and 0. Subtracting the negative ascent moves from the band's top down to the
        // baseline: rectTop 9 and ascent -32 give 41.
        float baseline = rectTop + (heightF - verticalInset - topPad - textHeight) / two - fontMetrics.ascent;
        paint.setColor(textColor);
        // Centres the text in the width left after both insets: 10 + 5 + (130 - 20 - 10 - 100) / 2
        // = 15.
        canvas.drawText(truncateRoadName, left + extraPadding + (widthF - horizontalInset - extraInset - textWidth) / two, baseline, paint);
        return bitmap;
    }

    /**
     * Draws text with an optional outline and no box. The padding on every side is twice the dpi
     * value, floored at 3: dpi 2 gives 4, so a 100x40 text yields a 108x48 bitmap. Null or blank
     * text returns null, and non-positive sizes return a blank 10x10 bitmap.
     */
    public final Bitmap createPlainTextBitmap(String text, float textSize, Function0<Float> dpiGetter, int textColor, int outlineColor) {
        Intrinsics.checkNotNullParameter(dpiGetter, "dpiGetter");
        if (text == null) {
            return null;
        }
        String trimmed = StringsKt.trim((CharSequence) text).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        String truncateRoadName = RoadNameSpanFactory.truncate(trimmed, 26);
        float effectiveTextSize = Math.max(textSize, 36.0f);
        Typeface typeface = Typeface.create("sans-serif", 0);
        Paint paint = new Paint(1);
        paint.setTypeface(typeface);
        paint.setTextSize(effectiveTextSize);
        float textWidth = paint.measureText(truncateRoadName);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        if (textWidth <= 0.0f || textHeight <= 0.0f) {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
        float outlineWidth = dpiGetter.invoke().floatValue() * 2.0f;
        float padding = Math.max(outlineWidth, 3.0f);
        float two = 2;
        float totalPadding = two * padding;
        int width = (int) (textWidth + totalPadding);
        int height = (int) (textHeight + totalPadding);
        if (width <= 0 || height <= 0) {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        bitmap.setDensity(0);
        Canvas canvas = new Canvas(bitmap);
        // Centred horizontally; vertically the baseline sits one padding plus the ascent below the
        // top.
        float x = (width - textWidth) / two;
        float baseline = padding - fontMetrics.ascent;
        // The outline is drawn only when it is not transparent and differs from the text colour
        if (outlineColor != 0 && outlineColor != textColor) {
            Paint outlinePaint = new Paint(1);
            outlinePaint.setTypeface(paint.getTypeface());
            outlinePaint.setTextSize(paint.getTextSize());
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(Math.max(outlineWidth, 2.0f));
            outlinePaint.setColor(outlineColor);
            canvas.drawText(truncateRoadName, x, baseline, outlinePaint);
        }
        // Drawn after the outline, so the filled glyphs cover the inner half of the stroke.
        paint.setColor(textColor);
        canvas.drawText(truncateRoadName, x, baseline, paint);
        return bitmap;
    }

    /**
     * Draws the extracted label in a rounded box with the condensed typeface. Unlike the other two
     * renderers, it applies no length truncation. Examples: "A1 (E 40; x)" gives "E 40" and
     * "[B12]" gives "B12". "X ()" matches an empty string and so returns null.
     */
    public final Bitmap createBoxedTextBitmap(String text, float textSize, Function0<Float> dpiGetter, float horizontalPadding, float verticalPadding, float topInset, int fillColor, int textColor, int strokeColor) {
        Intrinsics.checkNotNullParameter(dpiGetter, "dpiGetter");
        if (text == null) {
            return null;
        }
        // Prefer the text inside parentheses, cut it at ';' and ']' and drop any '['
        MatchResult match = new Regex("(?<=\\().*?(?=\\))", RegexOption.IGNORE_CASE).find(text, 0);
        String inner = match != null ? match.getValue() : text;
        // substringBefore returns the fallback, here the whole string, when the delimiter is
        // absent.
        String beforeSemicolon = StringsKt.substringBefore(inner, ";", inner);
        String beforeBracket = StringsKt.substringBefore(beforeSemicolon, "]", beforeSemicolon);
        String label = StringsKt.replace(beforeBracket, "[", "", false);
        if (label.length() == 0) {
            return null;
        }
        Typeface typeface = Typeface.create("sans-serif-condensed", 0);
        float effectiveTextSize = Math.max(textSize, 36.0f);
        Paint paint = new Paint(1);
        paint.setTypeface(typeface);
        paint.setTextSize(effectiveTextSize);
        float spaceWidth = paint.measureText(" ");
        // Half a space of slack is added to the measured width; the quarter-space shift when
        // drawing places the glyphs back in the exact centre.
        float textWidth = paint.measureText(label) + 0.5f * spaceWidth;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        if (textWidth <= 0.0f || textHeight <= 0.0f) {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
        float dpi = dpiGetter.invoke().floatValue();
        float horizontalPad = Math.max(horizontalPadding * dpi, 3.0f);
        float verticalPad = Math.max(verticalPadding * dpi, 3.0f);
        float topPad = Math.max(topInset * dpi, 3.0f);
        float borderWidth = Math.max(dpi * 2.0f, 2.0f);
        float halfBorder = borderWidth / 2.0f;
        float two = 2;
        float left = horizontalPad + halfBorder;
        float horizontalInset = two * left;
        // Widened by 22 percent: text 100 plus inset 20 gives 146.4, truncated to 146. The rect
        // fills this wider box while the text stays centred in it.
        int width = (int) ((textWidth + horizontalInset) * 1.22f);
        float top = verticalPad + halfBorder;
        float verticalInset = two * top;
        int height = (int) (textHeight + verticalInset + topPad);
        if (width <= 0 || height <= 0) {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        bitmap.setDensity(0);
        Canvas canvas = new Canvas(bitmap);
        float rectTop = top + topPad;
        float widthF = width;
        float heightF = height;
        RectF rectF = new RectF(left, rectTop, widthF - horizontalPad - halfBorder, heightF - verticalPad - halfBorder);
        float radius = Math.max(6.0f * dpi, 5.0f);
        Paint fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        canvas.drawRoundRect(rectF, radius, radius, fillPaint);
        Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(borderWidth);
        strokePaint.setColor(strokeColor);
        canvas.drawRoundRect(rectF, radius, radius, strokePaint);
        float baseline = rectTop + (heightF - verticalInset - topPad - textHeight) / two - fontMetrics.ascent;
        paint.setColor(textColor);
        // The glyphs span textWidth minus half a space, so adding a quarter space centres them on
        // the box's inner midpoint.
        canvas.drawText(label, left + (widthF - horizontalInset - textWidth) / two + 0.25f * spaceWidth, baseline, paint);
        return bitmap;
    }

    public static String buildKey$default(TextBitmapCache textBitmapCache, String text, float textSize, float dpi, float horizontalPadding, float verticalPadding, float topInset, int fillColor, int textColor, int strokeColor, float extraPadding, int mask, Object marker) {
        // Applies the default for extraPadding: when bit 512 of mask is set (the tenth parameter),
        // 0 replaces the passed value.
        return textBitmapCache.buildKey(text, textSize, dpi, horizontalPadding, verticalPadding, topInset, fillColor, textColor, strokeColor, (mask & 512) != 0 ? 0.0f : extraPadding);
    }

    /**
     * Joins the ten values with "-", using no prefix or suffix and limit -1, so nothing is cut.
     * Every drawing input therefore separates keys, including the dpi and the scaled size.
     */
    public final String buildKey(String text, float textSize, float dpi, float horizontalPadding, float verticalPadding, float topInset, int fillColor, int textColor, int strokeColor, float extraPadding) {
        return CollectionsKt.joinToString((Iterable) ListUtilsKt.listOfOrEmpty(new Object[]{text, textSize, dpi, horizontalPadding, verticalPadding, topInset, fillColor, textColor, strokeColor, extraPadding}), "-", "", "", -1, "...", null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TextBitmapCache getInstance() {
            return TextBitmapCache.getInstance();
        }

        public Companion() {
        }
    }
}

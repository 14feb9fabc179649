/*
 * Provides base font helpers: it picks the font closest to a requested style and loads typefaces
 * by copying resource or stream bytes into a temporary file. findBestFontInfo adapts FontInfo to
 * the generic findBestMatch and pickBest, which turn the style bits into a target weight and
 * italic flag and score each candidate. The loading paths share one pattern: get a temp file, copy
 * the bytes, create the Typeface from its path, and delete the file, returning null on any
 * failure.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FontCompatBase {

    @SuppressLint("BanConcurrentHashMap")
    public ConcurrentHashMap<Long, FontResourceParser.FamilyFilesEntry> cache = new ConcurrentHashMap<>();

    public FontRequestLoader.FontInfo findBestFontInfo(FontRequestLoader.FontInfo[] families, int style) {
        return findBestMatch(families, style, new FontScorer<FontRequestLoader.FontInfo>() {
            @Override public boolean isItalic(FontRequestLoader.FontInfo f) {
                return f.isItalic();
            }
            @Override public int getWeight(FontRequestLoader.FontInfo f) {
                return f.getWeight();
            }
        });
    }

    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                       FontRequestLoader.FontInfo[] fonts, int style) {
        throw null;
    }

    public Typeface createFromFontInfoWithFallback(Context context, CancellationSignal cancellationSignal,
                                                   List<FontRequestLoader.FontInfo[]> familyFonts,
                                                   int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public Typeface createFromFamilyResources(Context context, FontResourceParser.FamilyFilesEntry family, Resources resources, int index) {
        throw null;
    }

    public Typeface createFromResources(Context context,
                                        Resources resources, int id, String path, int style) {
        // Resource bytes are copied to a temp file because the Typeface is created from a file
        // path; null is returned if no temp file can be made or the copy fails.
        final File tmpFile = FontFileUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!FontFileUtil.copyResourceToFile(tmpFile, resources, id)) {
                return null;
            }

            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            // The copied file could not be loaded as a typeface.
            return null;
        } finally {
            // Runs on every path, including success, after createFromFile has already loaded the
            // font.
            tmpFile.delete();
        }
    }

    /**
     * Same temp-file route as createFromResources, with the bytes taken from the given stream.
     */
    public Typeface createFromStream(Context context, InputStream is) {
        final File tmpFile = FontFileUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {
            if (!FontFileUtil.copyStreamToFile(tmpFile, is)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            // The copied data could not be loaded as a typeface.
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Adapts any font description type to pickBest by exposing its italic flag and weight.
     */
    public interface FontScorer<T> {
        boolean isItalic(T font);
        int getWeight(T font);
    }

    public static <T> T findBestMatch(T[] fonts, int style, FontScorer<T> scorer) {
        // A plain style targets weight 400 and bold targets 700; the italic bit selects the italic
        // flag.
        return pickBest(fonts, (style & Typeface.BOLD) == 0 ? 400 : 700,
                (style & Typeface.ITALIC) != 0, scorer);
    }

    public static <T> T pickBest(T[] fonts, int weight, boolean italic,
                                 FontScorer<T> scorer) {
        int bestScore = Integer.MAX_VALUE;
        T bestMatch = null;

        for (int i = 0; i < fonts.length; i++) {
            final T font = fonts[i];
            // Weight distance counts twice and an italic mismatch adds 1, so for bold italic (700,
            // true) a 700 upright font scores 1 and a 600 italic font scores 200, and the first
            // wins.
            final int score = (Math.abs(scorer.getWeight(font) - weight) * 2)
                    + (scorer.isItalic(font) == italic ? 0 : 1);

            // Strict > keeps the earliest font on ties, and an empty array returns null.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font;
                bestScore = score;
            }
        }

        return bestMatch;
    }
}

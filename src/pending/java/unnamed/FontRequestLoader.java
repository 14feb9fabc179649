package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FontRequestLoader {

    /**
     * Helper for fetching a typeface from the given font infos.
     *
     * @param context A {@link Context} instance
     * @param cancellationSignal A cancellation signal that can be used to cancel the operation.
     * @param requests The fonts to build the typeface from.
     * @return A Typeface object.
     */
    public static Typeface fetchTypefaceSync(Context context,
                                             CancellationSignal cancellationSignal, FontInfo[] requests) {
        return FontCompat.buildTypeface(context, cancellationSignal, requests,
                0 /* style */);
    }

    /**
     * Fetch the fonts for a single request.
     */
    public static FontsResult fetchFontResult(Context context,
                                              CancellationSignal cancellationSignal, FontRequest request)
            throws PackageManager.NameNotFoundException {
        return FontProviderHelper.getFontFamilyResult(context, FontRequestLists.of(request),
                cancellationSignal);
    }

    /**
     * Helper for fetching a typeface, either blocking or asynchronously.
     *
     * @param context A {@link Context} instance
     * @param requests A list of requests (fallbacks)
     * @param style The typeface style.
     * @param isBlockingFetch Whether this fetch is blocking.
     * @param timeout Timeout for the fetch in milliseconds.
     * @param resultHandler The resulting handler.
     * @param callback A callback to get the resulting Typefaces
     * @return A Typeface object, null if not found.
     */
    public static Typeface fetchTypeface(Context context,
                                         List<FontRequest> requests,
                                         int style,
                                         boolean isBlockingFetch,
                                         int timeout,
                                         Handler resultHandler,
                                         FontRequestCallback callback) {

        CallbackWithHandler callbackWrapper =
                new CallbackWithHandler(callback, HandlerExecutors.fromHandler(resultHandler));

        if (isBlockingFetch) {
            if (requests.size() > 1) {
                throw new IllegalArgumentException("Fallbacks with blocking fetches are not supported"
                        + " for performance reasons");
            }

            return FontRequestWorker.requestFontSync(context, requests.get(0),
                    callbackWrapper, style, timeout);
        }

        return FontRequestWorker.requestFontAsync(context, requests, style, null, callbackWrapper);
    }

    /**
     * Results object for the async fetch.
     */
    public static class FontsResult {
        public final int statusCode;
        public final List<FontInfo[]> fontSets;

        @Deprecated
        public FontsResult(int statusCode, FontInfo[] fonts) {
            this.statusCode = statusCode;
            fontSets = Collections.singletonList(fonts);
        }

        /** Creates a FontsResult holding several font sets. */
        public static FontsResult create(
                int statusCode, List<FontInfo[]> fonts) {
            return new FontsResult(statusCode, fonts);
        }

        /** Creates a FontsResult holding a single font set. */
        public static FontsResult createSingle(int statusCode, FontInfo[] fonts) {
            return new FontsResult(statusCode, fonts);
        }

        public boolean hasMultipleFontSets() {
            return fontSets.size() > 1;
        }

        /**
         * The result of the font fetch.
         */
        public List<FontInfo[]> getFontSets() {
            return fontSets;
        }

        /**
         * The status code for the font fetch.
         */
        public int getStatusCode() {
            return statusCode;
        }

        /**
         * The first font set of the result.
         */
        public FontInfo[] getFonts() {
            return fontSets.get(0);
        }

        public FontsResult(int statusCode, List<FontInfo[]> fontSets) {
            this.statusCode = statusCode;
            this.fontSets = fontSets;
        }
    }

    /**
     * A base structure for passing individual font information.
     */
    public static class FontInfo {
        public final Uri uri;
        public final int ttcIndex;
        public final int weight;
        public final boolean italic;
        public final String variationSettings;
        public final int resultCode;

        /**
         * The variation settings requested in addition to the weight and italic property.
         */
        public String getVariationSettings() {
            return variationSettings;
        }

        /**
         * The ttc index of the requested font.
         */
        public int getTtcIndex() {
            return ttcIndex;
        }

        /**
         * The result code for this font item.
         */
        public int getResultCode() {
            return resultCode;
        }

        /** Get the URI associated with this font file. */
        public Uri getUri() {
            return uri;
        }

        /**
         * The authority of a system font URI, or null for any other font.
         */
        public String getSystemFontAuthority() {
            return isSystemFont() ? uri.getAuthority() : null;
        }

        /** Get the weight value for this font. */
        public int getWeight() {
            return weight;
        }

        /** Get whether this font is italic. */
        public boolean isItalic() {
            return italic;
        }

        /** Whether the URI uses the "systemfont" scheme. */
        public boolean isSystemFont() {
            return Objects.equals(uri.getScheme() , "systemfont");
        }

        public FontInfo(String systemFontFamily, String variationSettings) {
            this.uri = new Uri.Builder()
                    .scheme("systemfont")
                    .authority(systemFontFamily)
                    .build();
            this.ttcIndex = 0;
            this.weight = 400;
            this.italic = false;
            this.variationSettings = variationSettings;
            this.resultCode = 0;
        }

        @Deprecated
        public FontInfo(Uri uri, int ttcIndex,
                        int weight, boolean italic, int resultCode) {
            this(uri, ttcIndex, weight, italic, null, resultCode);
        }

        /** Creates a FontInfo object. */
        public static FontInfo create(
                Uri uri,
                int ttcIndex,
                int weight,
                boolean italic,
                int resultCode) {
            return new FontInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        public FontInfo(Uri uri, int ttcIndex,
                        int weight,
                        boolean italic,
                        String variationSettings,
                        int resultCode) {
            this.uri = Checks.checkNotNull(uri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.resultCode = resultCode;
        }
    }

    /**
     * Callback notified with the result of a typeface request.
     */
    public static class FontRequestCallback {

        /**
         * Called when typeface was retrieved.
         *
         * @param typeface The loaded typeface
         */
        public void onTypefaceRetrieved(Typeface typeface){
            throw null;
        }

        /**
         * Called when it was impossible to get the typeface.
         *
         * @param reason The failure reason.
         */
        public void onTypefaceRequestFailed(int reason){
            throw null;
        }
    }
}

package unnamed;

import android.net.Uri;

/**
 * The promotion deep link the app was opened with, kept until the welcome flow has used its code.
 */
public class DefaultDeepLinkChecker implements FileSource {

    private Uri promoLink;

    public void handlePromoLink(Uri deepLink) {
        promoLink = deepLink;
    }

    @Override
    public Uri getUri() {
        return promoLink;
    }

    @Override
    public void reset() {
        promoLink = null;
    }
}

/*
 * Holds a URL and its source, both checked for null at construction, and packs them into a Bundle
 * under the keys "url" and "url_source".
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public class PageUrl {
    public final String url;
    public final String urlSource;

    public PageUrl(String url, String urlSource) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(urlSource, "urlSource");
        this.url = url;
        this.urlSource = urlSource;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putString("url_source", this.urlSource);
        return bundle;
    }
}

/*
 * Wraps a URL as a PageUrl tagged "application_start" with value semantics: two instances are
 * equal exactly when their stored URLs are equal, and the hash and string forms use only that URL.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppStartedAnalyticsModel extends PageUrl {
    public final String url2;

    public AppStartedAnalyticsModel(String url) {
        super(url, "application_start");
        // The check runs only after super, so PageUrl receives the URL before a null is rejected.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url2 = url;
    }

    @Override
    public int hashCode() {
        return this.url2.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof AppStartedAnalyticsModel)) {
                return false;
            }
            AppStartedAnalyticsModel appStartedAnalyticsModel = (AppStartedAnalyticsModel)object;
            if (!Intrinsics.areEqual((Object)this.url2, (Object)appStartedAnalyticsModel.url2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "AnalyticsUrlPassingModelForAppStarted(url=" + this.url2 + ")";
    }
}

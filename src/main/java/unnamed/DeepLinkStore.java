/*
 * Keeps the last deep link in shared preferences under LAST_DEEP_LINK and mirrors it in a
 * BehaviorSubject. Subscribers therefore get the current link at once, followed by every later
 * change. The constructor seeds the subject from the stored value. setDeepLink writes the
 * preference before emitting, and clearing removes the key and emits an empty string.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;

public final class DeepLinkStore {
    public final PreferenceStore4 prefs;
    public final BehaviorSubject<String> deepLinkSubject;
    public static final DeepLinkStore.Companion Companion = new DeepLinkStore.Companion(null);

    public DeepLinkStore(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.prefs = sharedPrefSynchronizedWrapper;
        String lastDeepLink = this.prefs.getPreferences().getString("LAST_DEEP_LINK", "");
        // Falls back to an empty string if getString returns null, so the subject's initial value
        // is never null.
        BehaviorSubject subject = BehaviorSubject.createDefault(lastDeepLink != null ? lastDeepLink : "");
        Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
        this.deepLinkSubject = subject;
    }

    public final Observable<String> getDeepLinkStream() {
        // hide() exposes only the Observable side, so callers cannot push values into the subject.
        Observable<String> observable = this.deepLinkSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    /**
     * Clears only when the argument equals the stored link, so a different link set in the
     * meantime stays in place; on a mismatch nothing is removed or emitted.
     */
    public final void clearDeepLinkIfMatches(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        if (Intrinsics.areEqual(deepLink, this.prefs.getPreferences().getString("LAST_DEEP_LINK", ""))) {
            this.prefs.remove("LAST_DEEP_LINK");
            this.deepLinkSubject.onNext("");
        }

    }

    public final void setDeepLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        this.prefs.putValue("LAST_DEEP_LINK", deepLink);
        this.deepLinkSubject.onNext(deepLink);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

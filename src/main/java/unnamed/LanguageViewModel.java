/*
 * Holds a page URL and a two-letter language label as LiveData, and every change to the URL
 * recomputes the label through updateLanguage. toggleLanguage swaps the path segment "simple/en"
 * for "simple/pl", or the reverse. The label then names the other language: a URL containing
 * "simple/pl" gives "EN", and any other URL, including none, gives "PL". Both setters call
 * LiveData.setValue, so they must run on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class LanguageViewModel extends LiveDataUpdater {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final MutableLiveData<String> languageData = new MutableLiveData<>();
    public final MutableLiveData<String> urlData = new MutableLiveData<>();

    public LanguageViewModel(ProviderRegistry appSchedulers) {
        super(appSchedulers);
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
    }

    public final LiveData<String> getLanguage() {
        return this.languageData;
    }

    public final LiveData<String> getUrl() {
        return this.urlData;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.urlData.setValue(url);
        this.updateLanguage();
    }

    public final void toggleLanguage() {
        String url = this.urlData.getValue();
        // A URL containing "simple/en" has every occurrence replaced with "simple/pl", so
        // ".../simple/en/page" becomes ".../simple/pl/page" and the label becomes "EN". Any other
        // URL takes the else branch, which leaves a URL with neither segment unchanged but still
        // sets it again.
        if (url != null && StringsKt.contains(url, "simple/en", false)) {
            MutableLiveData<String> o = this.urlData;
            String v = o.getValue();
            o.setValue(v != null ? StringsKt.replace(v, "simple/en", "simple/pl", false) : null);
        } else {
            MutableLiveData<String> o = this.urlData;
            String v = o.getValue();
            o.setValue(v != null ? StringsKt.replace(v, "simple/pl", "simple/en", false) : null);
        }

        this.updateLanguage();
    }

    public final void updateLanguage() {
        String url = this.urlData.getValue();
        if (url != null && StringsKt.contains(url, "simple/pl", false)) {
            // A Polish URL gives "EN", so the label is always the opposite of the language
            // currently in the URL.
            this.languageData.setValue("EN");
        } else {
            this.languageData.setValue("PL");
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

/*
 * Gathers lowercase strings from around a view and tests them against rule lists. For the view
 * itself these are its hint, tag, content description and resource entry name; otherwise they are
 * its siblings' texts. Every method first asks CrashGuard whether its key has already failed and,
 * if so, returns false or null at once. Otherwise any Throwable is reported to CrashGuard and the
 * same fallback is returned. Static methods share the class object as key, so once CrashGuard is
 * initialised, one failure in any of them disables all of them. Instance methods are keyed on
 * INSTANCE and fail together in the same way.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTextScanner {
    public static final ViewTextScanner INSTANCE = new ViewTextScanner();

    /**
     * Any exception from building or applying the RegexMatcher is reported and gives false, and
     * after that every static method here returns its fallback.
     */
    public static final boolean matchesRule(String text, String rule) {
        if (CrashGuard.isGuarded(ViewTextScanner.class)) {
            return false;
        }
        try {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(rule, "rule");
            return new RegexMatcher(rule).matches(text);
        } catch (Throwable th) {
            CrashGuard.report(th, ViewTextScanner.class);
            return false;
        }
    }

    public static final List<String> collectChildTexts(View view) {
        if (CrashGuard.isGuarded(ViewTextScanner.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            List<String> texts = new ArrayList<>();
            // A view without a parent gives an empty list rather than null.
            ViewGroup parent = ViewHierarchy.getParentOfView(view);
            if (parent != null) {
                for (View child : ViewHierarchy.getChildrenOfView(parent)) {
                    // The reference comparison skips the view itself, so only its siblings are
                    // read.
                    if (view != child) {
                        // If collectTexts returns null for a child, addAll throws, and this method
                        // reports the error and returns null.
                        texts.addAll(INSTANCE.collectTexts(child));
                    }
                }
            }
            return texts;
        } catch (Throwable th) {
            CrashGuard.report(th, ViewTextScanner.class);
            return null;
        }
    }

    public static final List<String> collectIndicators(View view) {
        if (CrashGuard.isGuarded(ViewTextScanner.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            List<String> arrayList = new ArrayList<>();
            arrayList.add(ViewHierarchy.getHint(view));
            Object tag = view.getTag();
            if (tag != null) {
                arrayList.add(tag.toString());
            }
            CharSequence contentDescription = view.getContentDescription();
            if (contentDescription != null) {
                arrayList.add(contentDescription.toString());
            }
            try {
                // -1 is View.NO_ID, so views without an ID skip the resource-name lookup.
                if (!(view.getId() == -1)) {
                    String name = view.getResources().getResourceName(view.getId());
                    Intrinsics.checkNotNullExpressionValue(name, "resourceName");
                    // A full resource name has the form package:type/entry, so splitting on "/"
                    // gives two parts and the entry name is kept. For example,
                    // "app:id/login_button" yields "login_button", and any other part count adds
                    // nothing.
                    String[] strArr = new RegexMatcher("/").split(name, 0).toArray(new String[0]);
                    if (strArr.length == 2) {
                        arrayList.add(strArr[1]);
                    }
                }
            } catch (Resources.NotFoundException unused) {
                // the view has no resource name; skip it
            }
            List<String> indicators = new ArrayList<>();
            for (String it : arrayList) {
                // Keeps strings of 1 to 100 characters, lowercased in the default locale. This
                // bound includes 100, while collectTexts accepts at most 99.
                if (it.length() > 0 && it.length() <= 100) {
                    String lowerCase = it.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                    indicators.add(lowerCase);
                }
            }
            return indicators;
        } catch (Throwable th) {
            CrashGuard.report(th, ViewTextScanner.class);
            return null;
        }
    }

    public static final boolean anyIndicatorMatches(List<String> indicators, List<String> rules) {
        if (CrashGuard.isGuarded(ViewTextScanner.class)) {
            return false;
        }
        try {
            Intrinsics.checkNotNullParameter(indicators, "indicators");
            Intrinsics.checkNotNullParameter(rules, "keys");
            // Returns true at the first indicator that matches any rule through matchesAny. Empty
            // indicator or rule lists give false.
            for (String indicator : indicators) {
                if (INSTANCE.matchesAny(indicator, rules)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            CrashGuard.report(th, ViewTextScanner.class);
            return false;
        }
    }

    public final boolean matchesAny(String indicator, List<String> rules) {
        if (CrashGuard.isGuarded(this)) {
            return false;
        }
        try {
            // Passes the indicator and each rule in turn to StringUtils2.contains, stopping at the
            // first hit.
            for (String it : rules) {
                if (StringUtils2.contains(indicator, it, false, 2, (Object) null)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            CrashGuard.report(th, this);
            return false;
        }
    }

    /**
     * Walks the view tree depth first. An EditText yields nothing, any other TextView yields its
     * lowercased text when it is 1 to 99 characters long, and any other view is searched through
     * its children.
     */
    public final List<String> collectTexts(View view) {
        if (CrashGuard.isGuarded(this)) {
            return null;
        }
        try {
            List<String> texts = new ArrayList<>();
            // This check must come before the TextView test, because EditText extends TextView and
            // its input would otherwise be collected.
            if (view instanceof EditText) {
                return texts;
            }
            if (view instanceof TextView) {
                String messageText = ((TextView) view).getText().toString();
                if (messageText.length() > 0 && messageText.length() < 100) {
                    String lowerCase = messageText.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                    texts.add(lowerCase);
                }
            } else {
                for (View child : ViewHierarchy.getChildrenOfView(view)) {
                    // A child result of null makes addAll throw. The error is caught below and
                    // reported, and this call returns null too.
                    texts.addAll((Collection) collectTexts(child));
                }
            }
            return texts;
        } catch (Throwable th) {
            CrashGuard.report(th, this);
            return null;
        }
    }
}

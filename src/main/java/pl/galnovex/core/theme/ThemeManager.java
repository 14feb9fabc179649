/*
 * Holds the current theme and controls switches between themes with two flags, locked and
 * applying, each kept in a BehaviorSubject. A request made while either flag is set is parked in
 * pedingTheme, and only the latest parked request is kept; unlock and finishApplying apply it once
 * both flags are clear. Applying a theme sets applying, emits the theme, then passes the ThemeId's
 * name to the external changer and to each listener. Applying stays true until finishApplying is
 * called, so every application that is started must be finished. The constructor picks the night
 * or day theme from the LocationChecker and applies it at once.
 */
package pl.galnovex.core.theme;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.LocationChecker;
import io.reactivex.Observable;
import unnamed.ObjectEquality;
import unnamed.OnStringResult;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;
import unnamed.ThemeResolver;

public final class ThemeManager {

    public final BehaviorSubject<Theme> themeSubject;

    public final BehaviorSubject<Boolean> lockedSubject;

    public final BehaviorSubject<Boolean> applyingSubject;

    public final OnStringResult externalThemeChanger;

    public final ArrayList<OnStringResult> listeners;

    public final ThemeProvider themeProvider;
    // Theme requested while locked or while another theme was being applied.
    public Theme pedingTheme;

    /**
     * Because the initial theme is applied here, applying is already true when construction ends,
     * so any setTheme before the first finishApplying only sets pedingTheme.
     */
    public ThemeManager(OnStringResult externalThemeChanger, ThemeProvider themeProvider, LocationChecker twilight) {
        Intrinsics.checkNotNullParameter(externalThemeChanger, "externalThemeChanger");
        Intrinsics.checkNotNullParameter(themeProvider, "themeProvider");
        Intrinsics.checkNotNullParameter(twilight, "twilight");
        this.externalThemeChanger = externalThemeChanger;
        this.themeProvider = themeProvider;
        BehaviorSubject<Theme> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.themeSubject = create;
        BehaviorSubject<Boolean> createDefault = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.lockedSubject = createDefault;
        BehaviorSubject<Boolean> createDefault2 = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(createDefault2, "createDefault(...)");
        this.applyingSubject = createDefault2;
        this.listeners = new ArrayList<>();
        if (twilight.checkLocation()) {
            Theme theme = themeProvider.getNightTheme();
            Intrinsics.checkNotNullExpressionValue(theme, "getNightTheme(...)");
            setTheme(theme);
            return;
        }
        Theme theme2 = themeProvider.getDayTheme();
        Intrinsics.checkNotNullExpressionValue(theme2, "getDayTheme(...)");
        setTheme(theme2);
    }

    public final synchronized void setTheme(Theme theme) {
        Object value = this.themeSubject.getValue();
        // Compared against the displayed theme, not pedingTheme, so a request equal to the current
        // theme leaves an earlier pending request in place.
        if (!ObjectEquality.equalsNullSafe(value, theme)) {
            Boolean bool = Boolean.TRUE;
            if (Intrinsics.areEqual(this.lockedSubject.getValue(), bool) || Intrinsics.areEqual(this.applyingSubject.getValue(), bool)) {
                this.pedingTheme = theme;
            } else {
                applyTheme(theme);
            }
        }
    }

    public final synchronized void applyTheme(Theme theme) {
        Boolean bool = Boolean.TRUE;
        // Checked again because unlock and finishApplying call this method directly and it is
        // public; while a flag is set, the theme is parked instead of applied.
        if (Intrinsics.areEqual(this.lockedSubject.getValue(), bool) || Intrinsics.areEqual(this.applyingSubject.getValue(), bool)) {
            this.pedingTheme = theme;
            return;
        }
        // Set before emitting, so a subscriber that reacts to the new theme by calling setTheme
        // gets its request parked instead of starting a second application.
        this.applyingSubject.onNext(bool);
        this.themeSubject.onNext(theme);
        // The enum constant's name, for example "DAY_DARK", is what external code and listeners
        // receive.
        String obj = theme.id().toString();
        this.externalThemeChanger.onResult(obj);
        Iterator<OnStringResult> it = this.listeners.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ((OnStringResult) next).onResult(obj);
        }
    }

    public final Observable<Theme> observeTheme() {
        Observable<Theme> hide = this.themeSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        return hide;
    }

    /**
     * Not synchronized and applies nothing; it only blocks later requests. Example: lock(), then
     * applyNightTheme() parks the night theme, and unlock() applies it if no application is in
     * progress.
     */
    public final void lock() {
        this.lockedSubject.onNext(Boolean.TRUE);
    }

    public final synchronized void unlock() {
        this.lockedSubject.onNext(Boolean.FALSE);
        // If an application is still running, the parked theme waits for finishApplying instead.
        if (!Intrinsics.areEqual(this.applyingSubject.getValue(), Boolean.TRUE)) {
            Theme theme = this.pedingTheme;
            if (theme != null) {
                this.pedingTheme = null;
                applyTheme(theme);
            }
        }
    }

    public final synchronized void finishApplying() {
        this.applyingSubject.onNext(Boolean.FALSE);
        // While locked, the parked theme waits for unlock, so a parked theme is applied only once
        // both flags are false.
        if (!Intrinsics.areEqual(this.lockedSubject.getValue(), Boolean.TRUE)) {
            Theme theme = this.pedingTheme;
            if (theme != null) {
                this.pedingTheme = null;
                applyTheme(theme);
            }
        }
    }

    public final Theme.ThemeId getThemeId() {
        Theme theme = this.themeSubject.getValue();
        if (theme == null) {
            // DAY_LIGHT is the fallback when no theme has been emitted or the theme's id is null.
            return Theme.ThemeId.DAY_LIGHT;
        }
        Theme.ThemeId id = theme.id();
        if (id == null) {
            return Theme.ThemeId.DAY_LIGHT;
        }
        return id;
    }

    public final Theme getTheme() {
        return this.themeSubject.getValue();
    }

    public final int getThemeResId() {
        // Uses resolveValue, while ThemeApplier calls resolveResId on the same ThemeResolver.
        return ThemeResolver.INSTANCE.resolveValue(getThemeId());
    }

    public final boolean isApplying() {
        return Intrinsics.areEqual(this.applyingSubject.getValue(), Boolean.TRUE);
    }

    public final void applyDayTheme() {
        Theme dayTheme = this.themeProvider.getDayTheme();
        Intrinsics.checkNotNullExpressionValue(dayTheme, "getDayTheme(...)");
        // Goes through setTheme, so a theme equal to the current one is ignored and a busy or
        // locked manager parks the request.
        setTheme(dayTheme);
    }

    public final void applyNightTheme() {
        Theme nightTheme = this.themeProvider.getNightTheme();
        Intrinsics.checkNotNullExpressionValue(nightTheme, "getNightTheme(...)");
        setTheme(nightTheme);
    }
}

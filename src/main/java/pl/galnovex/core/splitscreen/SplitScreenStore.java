/*
 * Keeps split-screen settings in the "split_screen" SharedPreferences file and mirrors each one in
 * an RxJava BehaviorSubject, so callers can read the latest value or observe changes. Each subject
 * is built lazily on first access and seeded from preferences at that moment; after that, getters
 * return the subject's value, not the file's. The setters for last package, enabled flag, button
 * position and mode write the preference and then emit. Current package, color and service-running
 * state are only emitted and never written. Every preference read and write is synchronized on the
 * instance.
 */
package pl.galnovex.core.splitscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.List;

import unnamed.DebugLog3;
import kotlin.LazyKt;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.text.StringsKt;
import kotlin.Lazy;

public final class SplitScreenStore implements SplitScreenRepository {
    public final Context context;
    public final String prefsName = "split_screen";

    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls still
     * build one subject each, and no preference is read for a subject until it is first needed.
     */
    public final Lazy modeSubject$delegate = LazyKt.lazy(() -> newModeSubject(this));
    public final Lazy lastPackageSubject$delegate = LazyKt.lazy(() -> newLastPackageSubject(this));
    public final Lazy emptyTextSubject$delegate = LazyKt.lazy(SplitScreenStore::newEmptyTextSubject);
    public final Lazy colorSubject$delegate = LazyKt.lazy(SplitScreenStore::newColorSubject);
    public final Lazy currentPackageSubject$delegate = LazyKt.lazy(() -> newCurrentPackageSubject(this));
    public final Lazy buttonPositionSubject$delegate = LazyKt.lazy(() -> newButtonPositionSubject(this));
    public final Lazy enabledSubject$delegate = LazyKt.lazy(() -> newEnabledSubject(this));
    /**
     * Not lazy and not persisted: it starts false on every construction and changes only through
     * setServiceRunning.
     */
    public final BehaviorSubject<Boolean> serviceRunningSubject = BehaviorSubject.createDefault(false);

    public final String packageKey = "splitScreenPackageKey";
    public final String lastPackageKey = "lastNoSplitScreenAppPackageKey";
    public final String buttonPositionKey = "buttonPositionKey";
    public final String enabledKey = "splitScreenEnabledKey";
    public final String modeKey = "splitScreenStateKey";

    public SplitScreenStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static final BehaviorSubject<String> newEmptyTextSubject() {
        return BehaviorSubject.createDefault("");
    }

    public static final BehaviorSubject<String> newCurrentPackageSubject(SplitScreenStore this$0) {
        return BehaviorSubject.createDefault(this$0.readCurrentPackage());
    }

    public static final BehaviorSubject<String> newLastPackageSubject(SplitScreenStore this$0) {
        return BehaviorSubject.createDefault(this$0.readLastPackage());
    }

    public static final BehaviorSubject<Boolean> newEnabledSubject(SplitScreenStore this$0) {
        return BehaviorSubject.createDefault(this$0.readEnabled());
    }

    public static final BehaviorSubject<PointF> newButtonPositionSubject(SplitScreenStore this$0) {
        return BehaviorSubject.createDefault(this$0.readButtonPosition());
    }

    public static final BehaviorSubject<Integer> newColorSubject() {
        // Starts at 0, which is fully transparent, and is never stored, so each new instance
        // begins transparent until setColor emits.
        return BehaviorSubject.createDefault(Color.argb(0, 0, 0, 0));
    }

    // Only the "no split screen app" modes survive a restart; any other stored mode starts as None.
    public static final BehaviorSubject<SplitScreenRepository.SplitScreenMode> newModeSubject(SplitScreenStore this$0) {
        SplitScreenRepository.SplitScreenMode readMode = this$0.readMode();
        if (readMode != SplitScreenRepository.SplitScreenMode.NoSplitScreenApp1) {
            if (readMode == SplitScreenRepository.SplitScreenMode.NoSplitScreenApp2) {
                readMode = SplitScreenRepository.SplitScreenMode.NoSplitScreenApp2;
            } else {
                readMode = SplitScreenRepository.SplitScreenMode.None;
            }
        }
        return BehaviorSubject.createDefault(readMode);
    }

    public final BehaviorSubject<Integer> getColorSubject() {
        return (BehaviorSubject) this.colorSubject$delegate.getValue();
    }

    @Override
    public Observable<Integer> observeColor() {
        return getColorSubject();
    }

    public final BehaviorSubject<String> getLastPackageSubject() {
        return (BehaviorSubject) this.lastPackageSubject$delegate.getValue();
    }

    @Override
    public String getLastPackage() {
        // Never null here, because every subject is created with a default value and
        // readLastPackage maps null to an empty string.
        String value = getLastPackageSubject().getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    @Override
    public void setLastPackage(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Writing before emitting means a subscriber that re-reads preferences in response already
        // sees the new value, because apply() updates the in-memory copy at once and writes to
        // disk in the background.
        saveLastPackage(value);
        getLastPackageSubject().onNext(value);
    }

    public final BehaviorSubject<String> getCurrentPackageSubject() {
        return (BehaviorSubject) this.currentPackageSubject$delegate.getValue();
    }

    @Override
    public String getCurrentPackage() {
        String value = getCurrentPackageSubject().getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    public final BehaviorSubject<Boolean> getEnabledSubject() {
        return (BehaviorSubject) this.enabledSubject$delegate.getValue();
    }

    @Override
    public void setCurrentPackage(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the in-memory value changes; a new SplitScreenStore seeds this subject from
        // preferences again.
        getCurrentPackageSubject().onNext(value);
    }

    @Override
    public Observable<Boolean> observeEnabled() {
        return getEnabledSubject();
    }

    @Override
    public void setEnabled(boolean enabled) {
        saveEnabled(enabled);
        getEnabledSubject().onNext(Boolean.valueOf(enabled));
    }

    @Override
    public boolean isEnabled() {
        Boolean value = getEnabledSubject().getValue();
        Intrinsics.checkNotNull(value);
        return value.booleanValue();
    }

    public final BehaviorSubject<PointF> getButtonPositionSubject() {
        return (BehaviorSubject) this.buttonPositionSubject$delegate.getValue();
    }

    @Override
    public PointF getButtonPosition() {
        PointF value = getButtonPositionSubject().getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    @Override
    public void setButtonPosition(PointF value) {
        Intrinsics.checkNotNullParameter(value, "value");
        saveButtonPosition(value);
        getButtonPositionSubject().onNext(value);
    }

    public final BehaviorSubject<SplitScreenRepository.SplitScreenMode> getModeSubject() {
        return (BehaviorSubject) this.modeSubject$delegate.getValue();
    }

    @Override
    public Observable<SplitScreenRepository.SplitScreenMode> observeMode() {
        return getModeSubject();
    }

    @Override
    public SplitScreenRepository.SplitScreenMode getMode() {
        // Never null: the subject starts from the filtered stored mode, and setMode rejects null.
        SplitScreenRepository.SplitScreenMode value = getModeSubject().getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    @Override
    public void setMode(SplitScreenRepository.SplitScreenMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        saveMode(value);
        // The mode is saved unfiltered, but after a restart newModeSubject keeps it only if it is
        // one of the two "no split screen app" modes.
        getModeSubject().onNext(value);
    }

    @Override
    public void setServiceRunning(boolean running) {
        serviceRunningSubject.onNext(running);
    }

    @Override
    public boolean isServiceAvailable() {
        // Unboxing is safe here because the subject starts with false and only receives booleans
        // from setServiceRunning.
        return serviceRunningSubject.getValue();
    }

    @Override
    public Observable<Boolean> observeServiceAvailable() {
        return serviceRunningSubject;
    }

    @Override
    public void setColor(int value) {
        getColorSubject().onNext(Integer.valueOf(value));
    }

    /**
     * Called only while the current package subject is first built; later reads come from the
     * subject.
     */
    public final synchronized String readCurrentPackage() {
        String value;
        // Nothing in this class writes packageKey; setCurrentPackage only emits. The value read on
        // first access is "Kurier.Kurier" when the key is absent.
        value = this.context.getSharedPreferences(this.prefsName, 0).getString(this.packageKey, "Kurier.Kurier");
        if (value == null) {
            value = "";
        }
        String str = value;
        DebugLog3.logDebug(this, "splitscreen: get package " + str);
        return str;
    }

    public final synchronized void saveEnabled(boolean value) {
        DebugLog3.logDebug(this, "splitScreenState: set enabled: " + value);
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        editor.putBoolean(this.enabledKey, value);
        editor.apply();
    }

    public final synchronized boolean readEnabled() {
        boolean z;
        // Defaults to false, so split screen starts disabled until setEnabled(true) has been
        // saved.
        z = this.context.getSharedPreferences(this.prefsName, 0).getBoolean(this.enabledKey, false);
        DebugLog3.logDebug(this, "splitScreenState: get enabled: " + z);
        return z;
    }

    // Stored as "x;y"; an empty value means the origin.
    public final synchronized PointF readButtonPosition() {
        String nonNullString = this.context.getSharedPreferences(this.prefsName, 0).getString(this.buttonPositionKey, "");
        if (nonNullString == null) {
            nonNullString = "";
        }
        if (nonNullString.length() == 0) {
            return new PointF(0.0f, 0.0f);
        }
        // Splits on ';' with no limit, so "12.5;40.0" becomes PointF(12.5, 40.0); a value without
        // ';' throws IndexOutOfBoundsException at get(1), and a non-numeric part throws
        // NumberFormatException.
        List split$default = StringsKt.split(nonNullString, new String[]{";"}, false, 0);
        return new PointF(Float.parseFloat((String) split$default.get(0)), Float.parseFloat((String) split$default.get(1)));
    }

    public final synchronized SplitScreenRepository.SplitScreenMode readMode() {
        // A missing key is read as 0 and handed to fromValue; newModeSubject then filters the
        // result.
        return SplitScreenRepository.SplitScreenMode.Companion.fromValue(this.context.getSharedPreferences(this.prefsName, 0).getInt(this.modeKey, 0));
    }

    public final synchronized void saveButtonPosition(PointF position) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        String key = this.buttonPositionKey;
        String str = "";
        // A null position is stored as an empty string, which readButtonPosition turns back into
        // (0, 0); Float.toString keeps the decimal point, so 3 is written as "3.0".
        if (position != null) {
            String valueOf = String.valueOf(position.x);
            String valueOf2 = String.valueOf(position.y);
            str = valueOf + ";" + valueOf2;
        }
        editor.putString(key, str);
        editor.apply();
    }

    public final synchronized String readLastPackage() {
        String nonNullString = this.context.getSharedPreferences(this.prefsName, 0).getString(this.lastPackageKey, "");
        return nonNullString == null ? "" : nonNullString;
    }

    public final synchronized void saveLastPackage(String packageName) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        // Null is stored as "", matching the default that readLastPackage returns when the key is
        // missing.
        editor.putString(this.lastPackageKey, packageName == null ? "" : packageName);
        editor.apply();
    }

    public final synchronized void saveMode(SplitScreenRepository.SplitScreenMode mode) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        // Stores the enum's numeric value rather than its name, so reading it back depends on
        // fromValue.
        editor.putInt(this.modeKey, mode.getValue());
        editor.apply();
    }
}

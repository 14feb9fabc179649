/*
 * Keeps the Android Auto connection state and a user-attention flag in two BehaviorSubjects, so
 * each new subscriber first gets the current value and then every later change. enable and disable
 * push state transitions and mirror the connected flag into a Crashlytics custom key. enable also
 * tells the app's car mode handler that car mode is on and, when isReady() holds, that it is
 * ready.
 */
package pl.galnovex.common.androidauto.services;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;

import unnamed.AndroidAutoStateBase;
import unnamed.Logger4;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;

public abstract class AndroidAutoSessionBase extends AndroidAutoStateBase implements AndroidAutoService {
    public final String attentionPermissionScreen;
    public final String attentionScreen;
    public final BehaviorSubject<Boolean> attentionEnabled;
    /**
     * Starts at DISABLED. The value is never empty because createDefault seeds it, and
     * getConnectionState relies on that.
     */
    public final BehaviorSubject<ConnectionState> connectionState;
    public final Logger4 logger = null;

    public AndroidAutoSessionBase() {
        BehaviorSubject<ConnectionState> publishSubjectCreateDefault = BehaviorSubject.createDefault(ConnectionState.DISABLED);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault, "createDefault(...)");
        this.connectionState = publishSubjectCreateDefault;
        BehaviorSubject<Boolean> publishSubjectCreateDefault2 = BehaviorSubject.createDefault(false);
        Intrinsics.checkNotNullExpressionValue(publishSubjectCreateDefault2, "createDefault(...)");
        this.attentionEnabled = publishSubjectCreateDefault2;
        this.attentionScreen = "UserAttentionScreen";
        this.attentionPermissionScreen = "UserAttentionPermissionScreen";
    }

    /**
     * Returns the same subject as getAttentionEnabledSubject, typed as Observable so that holders
     * of this reference can only subscribe. setAttentionEnabled is the method that pushes new
     * values.
     */
    public Observable<Boolean> getAttentionEnabled() {
        return this.attentionEnabled;
    }

    public final BehaviorSubject<Boolean> getAttentionEnabledSubject() {
        return this.attentionEnabled;
    }

    @Override // pl.galnovex.common.androidauto.services.AndroidAutoService
    public ConnectionState getConnectionState() {
        // Reads the latest emitted state without subscribing. checkNotNull throws
        // NullPointerException if the value is null, which the seeded default prevents.
        ConnectionState value = this.connectionState.getValue();
        Intrinsics.checkNotNull(value);
        return value;
    }

    public final String getAttentionScreen() {
        return this.attentionScreen;
    }

    public void markEntering() {
        this.connectionState.onNext(ConnectionState.ENTERING);
    }

    @Override // pl.galnovex.common.androidauto.services.AndroidAutoService
    public Observable<ConnectionState> observeConnectionState() {
        return this.connectionState;
    }

    public void setAttentionEnabled(boolean z) {
        this.attentionEnabled.onNext(Boolean.valueOf(z));
    }

    public final String getAttentionPermissionScreen() {
        return this.attentionPermissionScreen;
    }

    /**
     * Clears the session's demo and silent flags before the caller turns tracking on, as
     * showNavigationScreenImmediately does. Does nothing without a session.
     */
    public void startTracking() {
        AutoMapaCarAppSession session = getSession();
        if (session != null) {
            session.setDemoActive(false);
            session.setSilentMode(false);
        }
    }

    public void disable() {
        // DISABLING and DISABLED are emitted back to back, so subscribers see both in that order
        // and the retained value ends at DISABLED.
        this.connectionState.onNext(ConnectionState.DISABLING);
        this.connectionState.onNext(ConnectionState.DISABLED);
        FirebaseCrashlytics.getInstance().setCustomKey("isAndroidAuto", false);
    }

    public void enable() {
        this.connectionState.onNext(ConnectionState.ENABLED);
        FirebaseCrashlytics.getInstance().setCustomKey("isAndroidAuto", true);
        // Runs after ENABLED is emitted, so handler code that reads getConnectionState sees
        // ENABLED. onCarModeReady fires here only if isReady() is already true at this moment.
        AppBase.getAppComponent().getCarModeHandler().onCarModeEnabled();
        if (isReady()) {
            AppBase.getAppComponent().getCarModeHandler().onCarModeReady();
        }
    }
}

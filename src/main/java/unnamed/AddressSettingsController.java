/*
 * Keeps the native address display in step with the license. Each non-null license update is
 * pushed to subscribers as a NavigationLimitModel and then turned into an enable or disable of
 * addresses on the native thread. The first time a change is applied, the current native setting
 * is saved under LAST_ADDRESSES_ON so that a later valid license can restore it. That saved value
 * is removed once addresses are turned back on. Subscribers read state through getStateObservable,
 * which holds a model with both flags false until the first license arrives.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function1;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import unnamed.LicenseManager.LicenseInfo;
import io.reactivex.Observable;

import pl.galnovex.common.jni.AmSettings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddressSettingsController {

    public static final Companion Companion = new Companion(null);

    public final LicenseState2 licenseRepository;

    public final PreferenceStore4 sharedPrefWrapper;

    /**
     * Holds the latest model, so a new subscriber gets the current value at once.
     */
    public final BehaviorSubject<NavigationLimitModel> stateSubject;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public AddressSettingsController(LicenseState2 licenseRepository, PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNullParameter(licenseRepository, "licenseRepository");
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.licenseRepository = licenseRepository;
        this.sharedPrefWrapper = sharedPrefSynchronizedWrapper;
        // This is set before observeLicense below because a license value delivered during
        // subscribe would call onNext on this subject.
        BehaviorSubject<NavigationLimitModel> createDefault = BehaviorSubject.createDefault(new NavigationLimitModel(false, false));
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.stateSubject = createDefault;
        observeLicense();
    }

    public final void observeLicense() {
        Observable licenseObservable = this.licenseRepository.observeLicenseInfo();
        AddressSettingsController controller = this;
        // The lambda captures the controller and routes each emitted LicenseInfo through the
        // static onLicenseInfo, which drops null values.
        Function1 callback = (Function1<LicenseInfo, Unit>) info -> onLicenseInfo(controller, info);
        licenseObservable.subscribe(value -> invokeCallback(callback, value));
    }

    public final void onLicenseChanged(LicenseInfo licenseInfo) {
        // Both flags take the same validity, so a valid license gives (true, true) and an invalid
        // one gives (false, false).
        this.stateSubject.onNext(new NavigationLimitModel(licenseInfo.isValid(), licenseInfo.isValid()));
        handleLicenseValidity(licenseInfo.isValid());
    }

    public final void handleLicenseValidity(boolean enabled) {
        // The saved key decides the path. Without it, the native setting is recorded first; with
        // it, the saved value is left as it is and only applied.
        if (!this.sharedPrefWrapper.getPreferences().contains("LAST_ADDRESSES_ON")) {
            rememberAndApplyAddresses(enabled);
        } else {
            applyAddressesInNativeThread(enabled);
        }
    }

    public final void rememberAndApplyAddresses(boolean enabled) {
        EventBus2.getInstance().execute(new ActionTask() {
            @Override
            public void _applyStrategy(MapRenderingStrategy context, RenderingListener request, DelayProvider strategyCallback) {
                // Passes the three arguments unchanged to applyStrategy.
                applyStrategy(context, request, strategyCallback);
            }

            @Override
            public void runInNativeThread() {
                // Remember the current native setting before applying the new one
                boolean enableAddresses = AmSettings.isEnableAddresses();
                AddressSettingsController.getSharedPrefWrapper(AddressSettingsController.this)
                        .putValue("LAST_ADDRESSES_ON", enableAddresses);
                // This runs after the put so that applyAddresses sees the value just saved. For
                // example, if addresses are on and the license is invalid, true is saved and
                // addresses are then disabled.
                AddressSettingsController.accessApplyAddresses(AddressSettingsController.this, enabled);
            }
        });
    }

    public final void applyAddressesInNativeThread(boolean enabled) {
        EventBus2.getInstance().execute(new ActionTask() {
            @Override
            public void _applyStrategy(MapRenderingStrategy context, RenderingListener request, DelayProvider strategyCallback) {
                applyStrategy(context, request, strategyCallback);
            }

            @Override
            public void runInNativeThread() {
                AddressSettingsController.accessApplyAddresses(AddressSettingsController.this, enabled);
            }
        });
    }

    public final void applyAddresses(boolean enabled) {
        boolean lastAddressesOn = this.sharedPrefWrapper.getPreferences().getBoolean("LAST_ADDRESSES_ON", false);
        // If true is stored and the license is valid, addresses are enabled and the key is
        // dropped, so the next change records afresh. If false is stored and the license is valid,
        // nothing changes and the key stays.
        if (enabled && lastAddressesOn) {
            AmSettings.enableAddresses();
            this.sharedPrefWrapper.remove("LAST_ADDRESSES_ON");
        } else if (!enabled) {
            // An invalid license always disables addresses, whatever value was saved.
            AmSettings.disableAddresses();
        }
    }

    public final Observable<NavigationLimitModel> getStateObservable() {
        // hide() returns a plain Observable, so callers cannot cast it back to the subject and
        // push values.
        Observable<NavigationLimitModel> observable = this.stateSubject.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    /**
     * These static accessors let the anonymous tasks reach the controller's applyAddresses and its
     * preference store.
     */
    public static final void accessApplyAddresses(AddressSettingsController controller, boolean enabled) {
        controller.applyAddresses(enabled);
    }

    public static final PreferenceStore4 getSharedPrefWrapper(AddressSettingsController controller) {
        return controller.sharedPrefWrapper;
    }

    /**
     * Null license values are skipped; Unit.INSTANCE is returned to meet the Function1 return
     * type.
     */
    public static final Unit onLicenseInfo(AddressSettingsController controller, LicenseInfo licenseInfo) {
        if (licenseInfo != null) {
            controller.onLicenseChanged(licenseInfo);
        }
        return Unit.INSTANCE;
    }

    public static final void invokeCallback(Function1 callback, Object value) {
        callback.invoke(value);
    }
}

/*
 * Shows an agreement screen, fetches an hwid from HWIDHiddenActivity and reports the outcome to
 * the caller as a result code. onCreate injects dependencies, binds the theme and hwid view models
 * to the layout and subscribes to two view-model events. One event starts HWIDHiddenActivity for a
 * result; the other rejects the agreement. The returned hwid and email go to the preference
 * wrapper, and handleAgreement turns the hwid into a stored agreement flag and a result code. It
 * can also upload the hwid on a background pool.
 */
package pl.galnovex.common.configuration.hwidRequest.ui;

import pl.galnovex.common.settings.SettingsValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import pl.galnovex.core.activity.HWIDHiddenActivity;

import unnamed.ActivityLauncher;
import unnamed.AsyncTasks;
import unnamed.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FlagsViewModel;
import unnamed.HtmlUtils;
import unnamed.Language;
import unnamed.LicenseSession;
import unnamed.Logger4;
import unnamed.PreferenceStore4;
import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import unnamed.SignInBinding;
import unnamed.SubscriptionFacade;
import unnamed.ThemeResourceWrapper;
import unnamed.ThemeViewModel;
import unnamed.UrlClickMovementMethod;

public final class HWIDRequestActivity extends BaseAppCompatActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Logger4 LOG = null;
    /**
     * These fields are filled by AndroidInjection.inject in onCreate, and their getters throw if
     * they are read before that.
     */
    public ThemeResourceWrapper themeResourceWrapper;
    public ThemeViewModel themeViewModel;
    public FlagsViewModel hwidRequestViewModel;
    public PreferenceStore4 sharedPrefSynchronizedWrapper;
    /**
     * Links the launch in launchHwidHiddenActivity to onActivityResult, which ignores results
     * carrying any other request code.
     */
    public final int requestCode = 1002;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    private final void observeViewModels() {
        observeLaunchEvents();
        observeCancelEvents();
    }

    public final void observeLaunchEvents() {
        HWIDRequestActivity activity = this;
        // The Boolean carried by the event is ignored, so any emission, true or false, starts the
        // hwid lookup.
        getHwidRequestViewModel().getSecondaryEvent().observe(this, b -> onLaunchEvent(activity, b));
    }

    public final void observeCancelEvents() {
        HWIDRequestActivity activity = this;
        // Any emission of the primary event rejects the agreement, whatever its value.
        getHwidRequestViewModel().getPrimaryEvent().observe(this, b -> onCancelEvent(activity, b));
    }

    public static final void onLaunchEvent(HWIDRequestActivity activity, Boolean b) {
        activity.launchHwidHiddenActivity();
    }

    public static final void onCancelEvent(HWIDRequestActivity activity, Boolean b) {
        activity.rejectAgreement();
    }

    public final PreferenceStore4 getSharedPrefSynchronizedWrapper() {
        PreferenceStore4 wrapper = this.sharedPrefSynchronizedWrapper;
        if (wrapper != null) {
            return wrapper;
        }
        // Kotlin's lateinit check always throws here, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefSynchronizedWrapper");
        return null;
    }

    public final void launchHwidHiddenActivity() {
        Intent intent = new Intent(this, HWIDHiddenActivity.class).addFlags(65536);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        // The result comes back through onActivityResult under request code 1002.
        startActivityForResult(intent, this.requestCode);
    }

    /**
     * Gives the same outcome as handleAgreement does for an empty hwid: the agreement flag is
     * stored as false and 102 is returned. It then finishes without asking for an hwid.
     */
    private final void rejectAgreement() {
        getSharedPrefSynchronizedWrapper().putValue("huaweiAgreementForLifetimePromotion", Boolean.FALSE);
        setResult(102);
        finish();
    }

    /**
     * Decides only from the hwid: null or empty (TextUtils.isEmpty covers both) means refusal with
     * 102, and anything else stores the flag as true and returns 101. It does not finish the
     * activity; onActivityResult does that right after calling it.
     */
    public final void handleAgreement(String hwid) {
        if (!TextUtils.isEmpty(hwid)) {
            // The upload happens only when the starting intent asked for license registration, but
            // the flag is stored either way.
            if (getIntent().getBooleanExtra("EXTRA_REGISTER_LICENSE_FOR_PROMOTION_LICENSE", false)) {
                uploadHwid(hwid);
            }
            getSharedPrefSynchronizedWrapper().putValue("huaweiAgreementForLifetimePromotion", Boolean.TRUE);
            setResult(101);
            return;
        }
        getSharedPrefSynchronizedWrapper().putValue("huaweiAgreementForLifetimePromotion", Boolean.FALSE);
        setResult(102);
    }

    public final void uploadHwid(String hwid) {
        if (!TextUtils.isEmpty(hwid)) {
            String md5OfImei = AppBase.getAutomapaDeviceId();
            Intrinsics.checkNotNullExpressionValue(md5OfImei, "getAutomapaDeviceId(...)");
            // The session combines the device id, the hwid and the build type string. Because
            // performRequest runs later on the pool, its outcome cannot change the result code
            // already set.
            LicenseSession activationPosSession = new LicenseSession(md5OfImei, hwid, new SubscriptionFacade(), AppBase.getBuildWithType().toString());
            // Runs off the main thread, so the activity may finish before the request completes.
            AsyncTasks.runOnPool(() -> executeSession(activationPosSession));
        }
    }

    public static final void executeSession(LicenseSession session) {
        try {
            session.performRequest();
        } catch (Throwable thrown) {
            // Lets a checked exception from performRequest escape the Runnable unchanged, on the
            // pool thread rather than the UI thread.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean shouldCheckMap() {
        return false;
    }

    @Override
    public String getPrimaryText() {
        return "";
    }

    @Override
    public String getSecondaryText() {
        return "HWIDRequestActivity";
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    public final ThemeViewModel getThemeViewModel() {
        ThemeViewModel viewModel = this.themeViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        return null;
    }

    public final FlagsViewModel getHwidRequestViewModel() {
        FlagsViewModel viewModel = this.hwidRequestViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("hwidRequestViewModel");
        return null;
    }

    @Override
    public void onActivityResult(int requestCode2, int resultCode, Intent data) {
        super.onActivityResult(requestCode2, resultCode, data);
        // Only a result of -1 for request 1002 is handled; any other result leaves the activity
        // open without setting a result here.
        if (requestCode2 == this.requestCode && resultCode == -1) {
            String avatar = null;
            // Every extra is read null-safely because data may be null; avatar only feeds the log
            // message.
            String hwid = data != null ? data.getStringExtra("hwid") : null;
            String email = data != null ? data.getStringExtra("email") : null;
            if (data != null) {
                avatar = data.getStringExtra("avatar");
            }
            Logger4 logger = LOG;
            if (logger != null) {
                logger.info("hwid: " + hwid + ", email: " + email + ", avatar: " + avatar);
            }
            // Email and hwid are passed to the store as received, even when null or empty, before
            // handleAgreement judges the hwid.
            getSharedPrefSynchronizedWrapper().putValue(SettingsValues.GeneralSettings.generalLicenseEmailKey, email);
            getSharedPrefSynchronizedWrapper().putValue(SettingsValues.GeneralSettings.generalHwidKey, hwid);
            handleAgreement(hwid);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that the getters used below find their fields set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        SignInBinding binding = (SignInBinding) DataBindingUtil.setContentView(this, R.layout.activity_hwid_request);
        binding.setLifecycleOwner(this);
        binding.bindListener(getThemeViewModel());
        binding.bindViewModel(getHwidRequestViewModel());
        observeViewModels();
        // Tagged links in the subtitle open RegulationActivity. Tag promo picks the promotion
        // terms page and lic picks the license terms, each ending in the system locale's ISO code.
        // Any other tag sends an empty address under the URL_ADDRESS key.
        binding.subtitleText.setMovementMethod(new UrlClickMovementMethod() {
            @Override
            public void onUrlClicked(String tag) {
                Language language = Language.fromSystemLocale();
                String url = Intrinsics.areEqual(tag, "promo")
                        ? "https://terms.example/promo_2020_05/simple/" + language.getLocaleIsoCode()
                        : Intrinsics.areEqual(tag, "lic") ? "https://terms.example/eula/simple/" + language.getLocaleIsoCode() : "";
                Bundle bundle = new Bundle();
                bundle.putString("URL_ADDRESS", url);
                ActivityLauncher.start(HWIDRequestActivity.this, RegulationActivity.class, false, bundle);
            }
        });
        binding.subtitleText.setText(HtmlUtils.fromHtml(getResources().getString(R.string.am_config_huawei_welcome_promotion)));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

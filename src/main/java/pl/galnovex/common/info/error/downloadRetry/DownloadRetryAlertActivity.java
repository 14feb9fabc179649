/*
 * Alert activity bound to activity_download_retry_alert with an injected ThemeViewModel. Its
 * cancel and retry buttons are wired to static helpers that forward to onCancel and onRetry. Retry
 * resumes downloads through the app component and opens the map, while cancel only finishes the
 * activity. The content root gets an insets listener on create, and its drawables are released on
 * destroy.
 */
package pl.galnovex.common.info.error.downloadRetry;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import unnamed.ThemeViewModel;
import unnamed.DataBindingUtil;
import unnamed.ActivityDownloadRetryBinding;
import unnamed.Analytics;

/**
 * Alert that lets the user retry or cancel downloads. shouldSkipFinish returns true, so one of the
 * two buttons is the way out.
 */
public final class DownloadRetryAlertActivity extends BaseAppCompatActivity {
    /**
     * Static forwarders that receive the activity explicitly. checkNotNullParameter throws if it
     * is null.
     */
    public static final void onRetryClick(
            DownloadRetryAlertActivity activity
            , View view
    ) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onRetry();
    }

    public static final void onCancelClick(
            DownloadRetryAlertActivity activity
            , View view
    ) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onCancel();
    }

    // region injects
    public ThemeViewModel themeViewModel;
    // endregion injects

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Download Retry Alert";
    }

    @Override
    public boolean shouldSkipFinish() {
        return true;
    }

    public boolean isTransparent() {
        return false;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come first, because getThemeViewModel throws while themeViewModel is
        // unset.
        AndroidInjection.inject(this);
        // setupActivityWithFlag is used in place of super.onCreate, which is why the
        // MissingSuperCall lint check is suppressed.
        super.setupActivityWithFlag(savedInstanceState, false);

        ActivityDownloadRetryBinding binding = (ActivityDownloadRetryBinding)
                DataBindingUtil.setContentView(this, R.layout.activity_download_retry_alert);
        binding.setThemeViewModel(getThemeViewModel());
        bindListeners(binding);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseViews();
    }

    public final void bindListeners(ActivityDownloadRetryBinding binding) {
        final DownloadRetryAlertActivity activity = this;
        // A button missing from the binding is simply left unwired rather than causing a failure.
        if (binding != null && binding.cancelButton != null) {
            binding.cancelButton.setOnClickListener(view -> onCancelClick(activity, view));
        }
        if (binding != null && binding.retryButton != null) {
            binding.retryButton.setOnClickListener(view -> onRetryClick(activity, view));
        }
    }

    public final void onRetry() {
        Analytics.Companion.trackRetry();
        // Downloads are resumed before the map is launched. This method does not call finish
        // itself.
        AppBase.getAppComponent().downloadServiceRepository().resumeDownload();
        MapActivity.launchMap(this);
    }

    public final void onCancel() {
        Analytics.Companion.trackCancel();
        // Cancelling only closes the alert; the downloads are left untouched.
        finish();
    }

    /**
     * Lets the alert's root take the system bars' insets as padding.
     */
    public final void setupViews() {
        applyInsetsListener(findViewById(android.R.id.content));
    }

    /**
     * Frees the drawables of the alert's views.
     */
    public final void releaseViews() {
        unbindDrawables(findViewById(android.R.id.content));
    }

    public final ThemeViewModel getThemeViewModel() {
        // Returns the injected instance, or throws UninitializedPropertyAccessException if
        // injection never set the field.
        ThemeViewModel themeViewModel = this.themeViewModel;
        if (themeViewModel != null) {
            return themeViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
            return null;
        }
    }
}

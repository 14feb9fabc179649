/*
 * Full-screen question shown when a download was interrupted, asking whether to resume it.
 * onCreate sets the layout, binds views and listeners, then replaces the texts with resume and
 * abort labels. Confirming records Analytics and launches DownloadActivity with extras asking it
 * to auto-start, resume and skip its confirmation, without keeping it in history. Cancelling
 * records Analytics, cancels the download through AppLifecycle and returns to the map. In themed
 * builds, background and text colours are set according to dark mode.
 */
package pl.galnovex.common.info.error;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.FitTextButton;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import pl.galnovex.common.util.PrefKeys;
import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.AppFeatures;
import unnamed.AppLifecycle;

/**
 * Activity asks whether an interrupted download should be resumed
 */
public class DownloadRetryAlertActivity extends BaseActivity {
    public View buttonPanel;
    public TextView messageView;
    public TextView titleView;
    public View mainLayout;
    public View confirmButton;
    public View cancelButton;

    /**
     * Confirm button handler
     */
    private void onConfirmPressed(View view) {
        startDownload();
    }

    /**
     * Cancel button handler
     */
    private void onCancelPressed(View view) {
        returnToMap();
    }

    /**
     * Initializes views
     * Sets listener for clicking on a button
     */
    public final void initViews() {
        mainLayout = findViewById(R.id.main);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);

        buttonPanel = findViewById(R.id.button_panel);
        confirmButton = findViewById(R.id.confirmButton);
        cancelButton = findViewById(R.id.cancelButton);

        // The click listeners forward to the private handlers, so the buttons need no onClick
        // attributes in the layout.
        confirmButton.setOnClickListener(view -> onConfirmPressed(view));
        cancelButton.setOnClickListener(view -> onCancelPressed(view));
        // Theme colours are applied only after all fields are bound, because applyBackground and
        // applyTextColor read mainLayout, messageView, buttonPanel and titleView.
        if (AppFeatures.isThemed()) {
            applyBackground();
            applyTextColor();
        }
    }

    /**
     * Starts download Activity
     */
    public final void startDownload() {
        Analytics.instance.trackDownloadRetryConfirmed();
        // FLAG_ACTIVITY_NO_HISTORY keeps the download screen out of the history once the user
        // leaves it.
        ActivityLauncher.launch(this, DownloadActivity.class, true,
                createArguments(), Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    /**
     * Must run after setContentView, because it looks the message and both buttons up in the
     * current layout.
     */
    public final void applyTexts() {
        TextView messageView;
        messageView = (TextView) findViewById(R.id.message);
        messageView.setText(R.string.am_download_in_progress_but_sleep);

        FitTextButton buttonYes;
        buttonYes = (FitTextButton) findViewById(R.id.confirmButton);
        buttonYes.setText(R.string.s_resume);

        FitTextButton buttonNo;
        buttonNo = (FitTextButton) findViewById(R.id.cancelButton);
        buttonNo.setText(R.string.am_download_abort);
    }

    /**
     * Aborts the download and returns to the map
     */
    public final void returnToMap() {
        //Track analytics
        Analytics.instance.trackDownloadRetryCancelled();

        // The download is cancelled before the map is launched, so the map screen opens with no
        // download still running.
        AppLifecycle.cancelDownload();

        //Returns to map
        MapActivity.launchMap(this);
    }

    @Override
    public String getSecondaryText() {
        return "Download Retry Alert";
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(final Bundle savedInstanceState) {
        // Base initialisation goes through dyx instead of super.onCreate, hence the suppressed
        // MissingSuperCall lint.
        super.dyx(savedInstanceState, false);

        //Sets content view from the layout
        setContentView(R.layout.question_dialog_full_screen_for_operators);
        // initViews runs before applyTexts; both need the layout set just above.
        initViews();
        applyTexts();
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public boolean isTitleVisible() {
        return false;
    }

    public final int getBackgroundColor() {
        // In dark mode, PrefKeys.ColorRes.backgroundColor is passed straight to
        // setBackgroundColor, so it is used as a colour value, not as a resource id.
        return (AppFeatures.isDarkMode()) ? PrefKeys.ColorRes.backgroundColor : Color.TRANSPARENT;
    }

    public final int getTextColor() {
        return AppFeatures.isDarkMode() ? Color.WHITE : Color.TRANSPARENT;
    }

    public final Bundle createArguments() {
        Bundle extras = new Bundle();
        // Keys come from DownloadActivity.extraKeys instead of string literals, so this screen and
        // DownloadActivity use the same names.
        DownloadActivity.ExtraKeys extrasKeys = DownloadActivity.extraKeys;
        extras.putBoolean(extrasKeys.getAutoStartKey(), true);
        extras.putBoolean(extrasKeys.getResumeKey(), true);
        extras.putBoolean(extrasKeys.getSkipConfirmationKey(), true);
        return extras;
    }

    /**
    * Applies theme background
    */
    public final void applyBackground() {
        int bg = getBackgroundColor();
        // The same colour is applied to the whole screen, the message and the button panel, so no
        // area keeps a different layout background.
        mainLayout.setBackgroundColor(bg);
        messageView.setBackgroundColor(bg);
        buttonPanel.setBackgroundColor(bg);
    }

    /**
    * Applies theme text color
    */
    public final void applyTextColor() {
        int tc = getTextColor();
        titleView.setTextColor(tc);
        messageView.setTextColor(tc);
    }
}

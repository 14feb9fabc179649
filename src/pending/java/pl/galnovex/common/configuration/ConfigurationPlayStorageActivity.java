/*
 * Variant of the operator storage screen that recolors the background, hides the update-location
 * view and routes to the simple Play download statistics activity. When launched with the welcome
 * extra, back opens the welcome screen with the same extras instead of the default handling.
 */
package pl.galnovex.common.configuration;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.galnovex.common.R;
import pl.galnovex.common.download.activity.DownloadStatsSimplePlayActivity;

import unnamed.LogTags;

public class ConfigurationPlayStorageActivity extends ConfigurationOperatorStorageActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View backgroundView = findViewById(R.id.backgroundLayout);
        backgroundView.setBackgroundColor(LogTags.Colors.BACKGROUND);
    }

    @Override
    protected void updateStorageInfo() {
        // The parent fills the storage rows first. The update view is hidden afterwards and the
        // message view is bound.
        super.updateStorageInfo();

        final View updateBtn = findViewById(R.id.update_location);
        updateBtn.setVisibility(View.GONE);

        setMessageView((TextView) findViewById(R.id.message));
    }

    @Override
    public void onBackPressed() {
        if (shouldShowWelcome()) {
            WelcomeActivity.startWithBundle(this, getIntent().getExtras());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Class<?> getNextActivityClass() {
        return DownloadStatsSimplePlayActivity.class;
    }

    private boolean shouldShowWelcome() {
        return getIntent().hasExtra(LogTags.Extras.WELCOME_EXTRA);
    }
}

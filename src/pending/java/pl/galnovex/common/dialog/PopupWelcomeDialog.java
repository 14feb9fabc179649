/*
 * Shows a welcome popup that touching outside does not close, with a partner subscription text.
 * The static shown flag tracks whether the popup is on screen: onCreate raises it, and the confirm
 * and back paths clear it. Confirming takes one of two routes. When the launching intent carries
 * the restart extra, the app restarts through the splash screen. Otherwise the intent's extras go
 * to WelcomeActivity.
 */
package pl.galnovex.common.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.ClassResolver;
import unnamed.ExitHandler;
import unnamed.LaunchPolicy;
import unnamed.LogTags;
import unnamed.AppResources;

public class PopupWelcomeDialog extends BaseActivity {
    /**
     * Static and volatile, so isShown reflects the popup across instances and threads.
     */
    private static volatile boolean shown = false;

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        setShown(true);
        // super.initialize is called instead of super.onCreate, which is why the missing-super
        // lint check is suppressed.
        super.initialize(savedInstanceState, false, true);
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.popup_welcome);
        setupPartnerInfo();
    }

    public void onConfirmClick(View view) {
        Analytics.tracker.trackWelcomeConfirm();
        Intent intent = getIntent();
        boolean isSplashShowed = intent.getBooleanExtra(LogTags.Extras.restartExtra, false);
        if (isSplashShowed) {
            // Restart branch: the exit handler runs and the flag is cleared before the splash
            // activity is launched with FLAG_ACTIVITY_CLEAR_TOP.
            ExitHandler.handleExit();
            setShown(false);
            ActivityLauncher.launch(this, ClassResolver.resolveClass(ClassResolver.Screens.AppSplashScreenActivity), true,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            WelcomeActivity.startWelcome(this, intent.getExtras());
            setShown(false);
        }
    }

    private void setupPartnerInfo() {
        TextView detailsView = findViewById(pl.galnovex.common.R.id.opeartor_background);
        // The partner name stays empty unless isPlayPartner is true, in which case the Play
        // background and name are set; the name fills both format arguments of the subscription
        // text.
        String partnerName = "";
        if (LaunchPolicy.isPlayPartner()) {
            detailsView.setBackgroundResource(pl.galnovex.common.R.drawable.play_background);
            partnerName = AppBase.getStringByResId(pl.galnovex.common.R.string.partner_play);
        }
        String details = String.format(AppResources.getString(pl.galnovex.common.R.string.partner_abonament_info), partnerName, partnerName);
        detailsView.setText(details);
    }

    @Override
    public void onBackPressed() {
        setShown(false);
        super.onBackPressed();
    }

    public static boolean isShown() {
        return shown;
    }

    private void setShown(boolean shown) {
        PopupWelcomeDialog.shown = shown;
    }

    @Override
    public String getDialogName() {
        return "Popup Welcome Dialog";
    }

    @Override
    public String getDescription() {
        return null;
    }
}

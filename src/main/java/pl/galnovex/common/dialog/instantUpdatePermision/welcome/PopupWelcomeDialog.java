/*
 * Shows a welcome popup about the partner carrier and, on confirm, either restarts the app from
 * the splash screen or opens the welcome flow. A static volatile flag records whether the popup is
 * up so other threads can read it through isDialogShowing. onCreate raises the flag before
 * building the view; the back key and both confirm branches lower it again.
 */
package pl.galnovex.common.dialog.instantUpdatePermision.welcome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActivityLauncher;
import unnamed.ActivityRouter;
import unnamed.AppResources;
import unnamed.DialogLauncher;
import unnamed.OperatorUtils;
import unnamed.PlayLicenseManager;
import dagger.android.AndroidInjection;

public class PopupWelcomeDialog extends BaseActivity {

    /**
     * Static so it outlives any one instance; volatile so a write from the UI thread is seen by
     * reads on other threads.
     */
    public static volatile boolean dialogShowing;

    public static boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * An instance method writing the shared static field, so any instance changes the state seen
     * by all.
     */
    public final void setDialogShowing(boolean dialogShowing) {
        PopupWelcomeDialog.dialogShowing = dialogShowing;
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Popup Welcome Dialog";
    }

    @Override
    public void onBackPressed() {
        setDialogShowing(false);
        super.onBackPressed();
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // Set before the layout is built, so the flag is already true while onCreate is still
        // running.
        setDialogShowing(true);
        super.initActivity(savedInstanceState, false);
        // A touch outside cannot dismiss the popup, leaving confirm and back as the only exits
        // that lower the flag.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.popup_welcome);

        showPartnerInfo();
    }

    private void showPartnerInfo() {
        TextView operatorBackground = findViewById(R.id.opeartor_background);
        String operatorName = "";
        // Only a supported carrier gets the carrier background and name; otherwise the layout's
        // own background stays and the name remains the empty string set above.
        if (PlayLicenseManager.isSupportedCarrier()) {
            operatorBackground.setBackgroundResource(R.drawable.play_background);
            operatorName = AppBase.getStringByResId(R.string.partner_play);
        }

        String infoText = AppResources.getString(R.string.partner_abonament_info);
        // Both format arguments receive the same operator name.
        infoText = String.format(infoText, operatorName, operatorName);
        operatorBackground.setText(infoText);
    }

    public void onConfirmClick(View view) {
        DialogLauncher.INSTANCE.showPopupWelcomeDialog();
        // A true newImsi extra clears the stored operator and relaunches the splash screen with
        // CLEAR_TOP; without the extra the welcome flow starts with this intent's extras.
        if (getIntent().getBooleanExtra(PrefKeys.IntentExtras.newImsi, false)) {
            OperatorUtils.clearOperator();
            setDialogShowing(false);
            ActivityLauncher.launch(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true,
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            );
        } else {
            WelcomeActivity.startWelcome(this, getIntent().getExtras());
            setDialogShowing(false);
        }
    }
}

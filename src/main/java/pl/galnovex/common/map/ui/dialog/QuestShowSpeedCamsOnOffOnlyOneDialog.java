/*
 * Yes/no question whose text comes from the launching intent. The buttons are relabeled yes and
 * no, and the answer is sent to the native side as the result of the speed-camera on/off question.
 * Each answer is logged to Analytics and then posted on EventBus2 as a SpeedCamToggleTask.
 */
package pl.galnovex.common.map.ui.dialog;

import android.os.Bundle;
import android.widget.Button;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import unnamed.Analytics;
import unnamed.EventBus2;
import unnamed.AbstractNativeTask;

public class QuestShowSpeedCamsOnOffOnlyOneDialog extends QuestOnlyOneDialog {
    String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The message is read before super.onCreate, so getMessage already returns it if the
        // superclass asks for it while it is being created. A missing "PARAM_MSG" extra leaves it
        // null.
        message = getIntent().getStringExtra("PARAM_MSG");
        super.onCreate(savedInstanceState);

        Button confirmButton = (Button) findViewById(R.id.confirmButton);
        Button cancelButton = (Button) findViewById(R.id.cancelButton);
        // Confirm becomes "yes" and cancel becomes "no". Yes passes false (disable, as tracked)
        // and no passes true.
        confirmButton.setText(R.string.s_yes);
        cancelButton.setText(R.string.s_no);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void onConfirmAction() {
        Analytics.instance.trackSpeedCamsDisable();
        noMoreCheckBox.isChecked();
        EventBus2.getInstance().post(new SpeedCamToggleTask(false));
    }

    @Override
    public void onCancelAction() {
        Analytics.instance.trackSpeedCamsEnable();
        noMoreCheckBox.isChecked();
        EventBus2.getInstance().post(new SpeedCamToggleTask(true));
    }

    @Override
    public boolean showNoMoreOption() {
        return false;
    }

    /**
     * As a static nested class, the task holds no reference to the dialog, only the boolean that
     * is handed to setShowSpeedCamsOnOffDialogResult on the native thread.
     */
    static class SpeedCamToggleTask extends AbstractNativeTask {
        private final boolean enable;

        public SpeedCamToggleTask(boolean enable) {
            this.enable = enable;
        }

        @Override
        public void runInNativeThread() {
            AppBase.getAutoMapa().setShowSpeedCamsOnOffDialogResult(enable);
        }
    }

    @Override
    public String getSecondaryText() {
        return "Quest Show Speed Cams On Off Dialog";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

}

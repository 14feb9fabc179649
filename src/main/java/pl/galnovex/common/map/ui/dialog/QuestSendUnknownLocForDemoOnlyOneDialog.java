/*
 * Yes/no question about connecting from an unknown location in demo mode, with a "don't ask again"
 * checkbox. Either button logs the choice to Analytics and posts a task on EventBus2 that passes
 * the answer and the checkbox state to setAcceptConnectionFromUnknownCountry on the native side.
 */
package pl.galnovex.common.map.ui.dialog;

import android.os.Bundle;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import unnamed.Analytics;
import unnamed.EventBus2;
import unnamed.AbstractNativeTask;
import unnamed.AppResources;

public class QuestSendUnknownLocForDemoOnlyOneDialog extends QuestOnlyOneDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getMessage() {
        return AppResources.getString(R.string.a_traffic_quest_connect_from_unknown_location_for_demo);
    }

    @Override
    public void onConfirmAction() {
        Analytics.instance.trackDemoSend();
        // The checkbox is read on the UI thread while the click is handled, and the task captures
        // it as a final local. The task body never touches the view.
        final boolean checkCheckBox = noMoreCheckBox.isChecked();
        EventBus2.getInstance().post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                // This runs later, in the task's runInNativeThread, not in the click handler. true
                // means accept and the second argument carries the "no more" choice.
                AppBase.getAutoMapa().setAcceptConnectionFromUnknownCountry(true, checkCheckBox);
            }
        });
    }

    @Override
    public void onCancelAction() {
        Analytics.instance.trackDemoSkip();
        final boolean checkCheckBox = noMoreCheckBox.isChecked();
        EventBus2.getInstance().post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                AppBase.getAutoMapa().setAcceptConnectionFromUnknownCountry(false, checkCheckBox);
            }
        });
    }

    @Override
    public boolean showNoMoreOption() {
        return true;
    }

    @Override
    public String getSecondaryText() {
        return "Quest Send Unknown Location For Demo Dialog";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

}

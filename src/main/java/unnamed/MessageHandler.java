package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import pl.galnovex.common.configuration.ConfigurationOrangeSubscriptionProposalActivity;
import pl.galnovex.common.configuration.ConfigurationOrangeWrongTimeDialog;
import pl.galnovex.common.info.SplashScreenActivity;

/**
 * Takes the wrong-time dialog's reply on the offer screen: when the user will not set the clock,
 * nothing can be bought, so the offer screen gives way to the app's start.
 */
public class MessageHandler extends Handler {

    private final ConfigurationOrangeSubscriptionProposalActivity activity;

    public MessageHandler(ConfigurationOrangeSubscriptionProposalActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ConfigurationOrangeWrongTimeDialog.cancelMessageWhat && !activity.isFinishing()) {
            SplashScreenActivity.start(activity);
            activity.finish();
        }
    }
}

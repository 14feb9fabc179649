/*
 * Adds a back-to-exit confirmation. handleBackKey consumes the back key and shows a toast on the
 * first press; a second press within three seconds finishes the activity and shuts the application
 * down. The pending state is one static flag, shared by all instances and cleared by a handler on
 * the main looper.
 */
package pl.galnovex.common.util.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.LogUtils2;
import unnamed.ToastMessage2;

public abstract class DoubleBackToFinishActivity extends BaseAppCompatViewModelActivity {

    public static final String logTag = LogUtils2.tagFor(DoubleBackToFinishActivity.class);
    public static volatile boolean backPressedOnce = false;


    /**
     * Any message clears the flag; handleBackKey only sends message 0 with a 3000 ms delay.
     */
    public static Handler exitHandler  = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            setBackPressedOnce(false);
        }
    };

    public static void setBackPressedOnce(final boolean once)
    {
        backPressedOnce = once;
    }

    public boolean handleBackKey(final int keyCode)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                if (shouldConfirmExit()) {
                    if (isFinishAllowed()) {
                        return true;
                    }

                    // check the flag
                    if (!backPressedOnce) {
                        // reset it after 3s
                        backPressedOnce = true;

                        // Dropping the earlier reset keeps only one pending reset. Example:
                        // presses at 0 ms and 1500 ms finish the activity, while a second press at
                        // 3500 ms finds the flag cleared and shows the toast again.
                        exitHandler.removeMessages(0);
                        exitHandler.sendEmptyMessageDelayed(0, 3000);

                        ToastMessage2.ofResource(AppBase.getAppCtx(), R.string.toast_press_back_one_more_time_to_finish).positionAtBottom().showShort();
                    } else {
                        onBeforeFinish();

                        finish();
                        closeApplication();
                    }

                    return true;
                }
                else
                {
                    // With confirmation turned off the key is still consumed, and nothing
                    // finishes.
                    backPressedOnce = false;
                    return true;
                }
        }

        return false;
    }

    public boolean shouldConfirmExit() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }


    public void closeApplication() {
        // Resources are released before AppBase starts closing the application.
        releaseResources();
        AppBase.startClosingApplicationProcess();
    }

    /** Called before the activity finishes on the second back press. */
    public abstract void onBeforeFinish();

    /**
     * Called on every back press while exit confirmation is active.
     *
     * @return true to consume the back key without starting the exit sequence
     */
    public abstract boolean isFinishAllowed();
    public abstract void releaseResources();
}

/*
 * Shows the current time as text and keeps it current while the view is attached. On attach it
 * draws the time at once, then registers a receiver for minute ticks, clock changes and time zone
 * changes; each broadcast calls updateTime, which formats the current time and sets it as the
 * text. On detach the receiver is removed, and the receiverRegistered flag keeps registering and
 * unregistering paired.
 */
package pl.galnovex.common.map.ui.mvvm.clock.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ReceiverRegistrar;
import unnamed.TimeFormatter2;

public class TextClock extends AppCompatTextView {

    /**
     * Tracks whether timeReceiver is registered, so a second register call does nothing and
     * unregister is skipped when nothing is registered, since Context.unregisterReceiver throws
     * for a receiver it does not hold.
     */
    public boolean receiverRegistered = false;
    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onTimeChanged(TextClock.this);
        }
    };

    public TextClock(Context context) {
        super(context);
    }

    public TextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public static void onTimeChanged(TextClock clock) {
        clock.updateTime();
    }

    public final void registerTimeReceiver() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            ReceiverRegistrar.register(getContext(), timeReceiver, filter);
            receiverRegistered = true;
        }
    }

    public final void unregisterTimeReceiver() {
        if (receiverRegistered) {
            getContext().unregisterReceiver(timeReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Draws the time right away, because ACTION_TIME_TICK arrives only at minute boundaries
        // and the text would otherwise stay stale until the next tick.
        updateTime();
        registerTimeReceiver();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering on detach stops broadcasts from updating a view that is no longer on
        // screen.
        unregisterTimeReceiver();
        super.onDetachedFromWindow();
    }

    public final void updateTime() {
        long timestamp = System.currentTimeMillis();
        TimeFormatter2 TimeFormatter2 = new TimeFormatter2(true, timestamp);
        String textTime = TimeFormatter2.format3();

        setText(textTime);

        invalidate();
    }
}

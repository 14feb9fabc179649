/*
 * Panel of five detour buttons plus a confirm button that requests or removes a detour. Tapping a
 * duration button selects it and starts a three-second countdown shown on the confirm button; when
 * the countdown runs out, the confirm button is clicked automatically. Confirming posts a
 * SetDetourTask or RemoveDetourTask to TaskDispatcher and notifies the DetourListener, which must
 * be set beforehand. The mode set by configure decides whether the confirm button can remove an
 * existing detour when nothing is selected.
 */
package pl.galnovex.common.component.detour;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.FitTextButton;

import unnamed.DetourEnabledEvent;
import unnamed.DetourListener;
import unnamed.DetourRequest;
import unnamed.AbstractNativeTask;
import unnamed.RemoveDetourTask;
import unnamed.SetDetourTask;
import unnamed.TaskDispatcher;

public class DetourView extends RelativeLayout {

    public Button confirmButton;
    public View selectedView;
    public int selectedDuration;
    public ButtonMode mode = ButtonMode.Confirm;
    public DetourView.ViewState state = DetourView.ViewState.HIDDEN;
    public DetourListener listener;
    /**
     * Set once a SetDetourTask is posted; further confirm clicks are ignored until resetState
     * clears it.
     */
    public boolean actionPending = false;
    public Button[] detourButtons = new Button[5];
    public CountDownTimer countDownTimer = new CountDownTimer(3000, 500) {
        @Override
        public void onFinish() {
            // Auto-confirms the selected duration once the three seconds elapse; clearing the
            // selection cancels the timer before this can fire.
            confirmButton.performClick();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds the remaining time up to whole seconds for the label: 2500 ms gives 3, 1200
            // ms gives 2, and 400 ms gives 1.
            final long seconds = millisUntilFinished / 1000 + 1;
            refreshConfirmButton(seconds);
        }
    };

    public DetourView(Context context, AttributeSet attrs) {
        super(context, attrs);

        postStateEvent();
        inflateLayout();
        initViews();
    }

    private void setState(final DetourView.ViewState newState) {
        // Setting the same state again is a no-op.
        if (state == newState){
            return;
        }

        state = newState;

        if (newState == DetourView.ViewState.SHOWN){
            setShown(false);
        } else if (newState == DetourView.ViewState.HIDDEN){
            setShown(true);
        }
    }

    public final void resetState(boolean ignoreSelection) {
        actionPending = false;
        refreshLabel();
        clearSelectionIfNeeded(ignoreSelection);
    }

    public final void refreshLabel() {
        refreshConfirmButton(0);
    }

    public final void initViews() {
        initConfirmButton();
        initDetourButtons();
    }

    public final void refreshConfirmButton(final long countDownSeconds) {
        // In Remove mode the button stays visible even with no selection, so an existing detour
        // can be removed; in Confirm mode it appears only while a duration is selected.
        if (mode == ButtonMode.Remove) {
            if (confirmButton.getVisibility() != VISIBLE){
                confirmButton.setVisibility(VISIBLE);
            }
        } else {
            final int detourButtonsVisibility = selectedView != null ? VISIBLE : INVISIBLE;

            confirmButton.setVisibility(detourButtonsVisibility);
        }

        // The remove label is used only when nothing is selected in Remove mode; every other case
        // shows the ready label.
        final int buttonTextId = selectedView == null && mode != ButtonMode.Confirm ? R.string.remove : R.string.ready;

        String buttonText = AppBase.getStringByResId(buttonTextId);

        // Zero, as passed by refreshLabel, leaves the text without a seconds suffix.
        if (0 < countDownSeconds) {
            buttonText += ", " + countDownSeconds + "s";
        }

        if (confirmButton instanceof FitTextButton) {
            ((FitTextButton) confirmButton).setTextAndFit(buttonText);
        } else {
            confirmButton.setText(buttonText);
        }
    }

    public final void clearSelection(boolean complete) {
        // The timer runs only while something is selected, so this is the only place it is
        // cancelled. Passing complete=false skips the label refresh when a new selection follows
        // at once.
        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView = null;
            selectedDuration = 0;
            countDownTimer.cancel();
        }

        if (complete) {
            refreshLabel();
        }
    }

    public enum ViewState {
        HIDDEN, SHOWN
    }

    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.detour_view, this, true);
    }

    public final void clearSelectionIfNeeded(boolean ignoreSelection) {
        if (!ignoreSelection) {
            clearSelection(true);
        }
    }

    public final void postStateEvent() {
        final DetourEnabledEvent event = new DetourEnabledEvent();
        TaskDispatcher.getInstance().post(event);
    }

    public void configure(final boolean detourPoint, final boolean visible) {
        mode = detourPoint ? ButtonMode.Remove : ButtonMode.Confirm;
        setShown(visible);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Touches are always reported as consumed, so they do not pass through the panel to the
        // views beneath it.
        super.onTouchEvent(event);

        return true;
    }

    public void setShown(final boolean shown) {
        if (shown) {
            setVisibility(VISIBLE);

            // Showing keeps any current selection; hiding clears it and cancels its countdown.
            resetState(true);
        } else {
            setVisibility(GONE);

            resetState(false);
        }
    }

    public enum ButtonMode {
        Confirm, Remove
    }

    public final void initConfirmButton() {
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionPending) {
                    return;
                }

                AbstractNativeTask action = null;

                if (selectedView != null) {
                    // A selection posts a timed detour request bound to this view's handler; with
                    // no selection, only Remove mode posts a removal.
                    if (selectedDuration != 0 && !actionPending) {
                        action = new SetDetourTask(new DetourRequest(getHandler(), selectedDuration));
                        actionPending = true;
                    }
                } else {
                    if (mode == ButtonMode.Remove) {
                        action = new RemoveDetourTask();
                    }
                }

                if (action != null) {
                    TaskDispatcher.getInstance().post(action);
                }

                // Called whether or not a task was posted.
                listener.onDetourConfirmed();
            }
        });
    }

    public final void selectView(View view, int duration) {
        view.setSelected(true);
        selectedView = view;
        selectedDuration = duration;
        countDownTimer.start();
    }

    public void setListener(final DetourListener listener) {
        this.listener = listener;
    }

    public final Button createDetourButton(int viewId, final int duration) {
        final Button button = (Button) findViewById(viewId);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Tapping the selected button deselects it; tapping another button moves the
                // selection there and restarts the countdown.
                if (view.isSelected()) {
                    clearSelection(true);
                } else {
                    clearSelection(false);
                    selectView(view, duration);
                }
            }
        });
        return button;
    }

    public final void initDetourButtons() {
        // Each button is bound to a fixed duration value, which is passed on in the DetourRequest.
        detourButtons[0] = createDetourButton(R.id.detour0_5, 500);
        detourButtons[1] = createDetourButton(R.id.detour1_0, 1000);
        detourButtons[2] = createDetourButton(R.id.detour2_0, 2000);
        detourButtons[3] = createDetourButton(R.id.detour5_0, 5000);
        detourButtons[4] = createDetourButton(R.id.detour10_0, 10000);
    }
}

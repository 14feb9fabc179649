/*
 * End-icon behavior for an exposed dropdown field whose EditText must be an AutoCompleteTextView.
 * Touches on the field, clicks on the icon and accessibility events all go through toggleDropdown,
 * which opens or dismisses the popup. dropdownClicked and lastTouchTime together swallow one
 * toggle that arrives within 300 ms of a marked touch. setDropdownOpen fades the icon's alpha
 * whenever the open state flips. onAttach must run before setEditText or any state change, because
 * it creates the animators and the accessibility manager those steps use.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class DropdownMenuEndIconDelegate extends EndIconDelegate {

    private static final int ANIMATION_FADE_OUT_DURATION = 50;
    private static final int ANIMATION_FADE_IN_DURATION = 67;

    /**
     * On fade-out the icon alpha runs from 1 to 0, and on fade-in from 0 to 1; these constants are
     * those end points.
     */
    private static final float FLOAT_ANIMATION_AFTER_TEXT_CHANGED = 0.0F;
    private static final float FLOAT_ANIMATION_FADE_OUT = 1.0F;
    private static final float FLOAT_ANIMATION_FADE_IN = 1.0F;

    /**
     * uptimeMillis minus Long.MAX_VALUE is negative, so a delegate that was never touched reads as
     * expired.
     */
    private static final long LAST_TOUCH_UNDEFINED = Long.MAX_VALUE;
    /**
     * Milliseconds within which a marked touch swallows the next toggle.
     */
    private static final int LAST_TOUCH_TIMEOUT = 300;

    /**
     * Set by markDropdownTouched and consumed by the next toggleDropdown that arrives before the
     * timeout.
     */
    public boolean dropdownClicked;
    /**
     * Kept in step with the popup by setDropdownOpen, the dismiss listener and afterTextChanged.
     */
    public boolean dropdownOpen;
    public boolean hasFocus;
    public AutoCompleteTextView dropdownView;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public long lastTouchTime;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator interpolator;

    public final View.OnClickListener iconClickListener =
            view -> toggleDropdown();

    public final View.OnFocusChangeListener focusChangeListener =
            (view, hasFocus) -> {
                this.hasFocus = hasFocus;
                refreshIconState();
                // Losing focus closes the open state and drops any pending touch mark, so the
                // first toggle after refocusing is not swallowed.
                if (!hasFocus) {
                    setDropdownOpen(false);
                    dropdownClicked = false;
                }
            };

    public final AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener =
            enabled -> {
                // Does nothing before an EditText is set or for an editable field; for a
                // non-editable field, the icon is hidden from accessibility while touch
                // exploration is on.
                if (dropdownView == null || InputTypes.hasInputType(dropdownView)) {
                    return;
                }

                endIconView.setImportantForAccessibility(
                        enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            };

    public DropdownMenuEndIconDelegate(com.google.android.material.textfield.EndCompoundLayout textInputLayout) {
        super(textInputLayout);

        lastTouchTime = LAST_TOUCH_UNDEFINED;
        // The constants are only the default values passed to resolveDuration and
        // resolveInterpolator.
        fadeInDuration =
                MotionAttributes.resolveDuration(textInputLayout.getContext(), StateAttrIds.motionDuration, ANIMATION_FADE_IN_DURATION);
        fadeOutDuration =
                MotionAttributes.resolveDuration(textInputLayout.getContext(), StateAttrIds.motionDuration, ANIMATION_FADE_OUT_DURATION);
        interpolator =
                MotionAttributes.resolveInterpolator(textInputLayout.getContext(), StateAttrIds.motionEasing, AnimationInterpolators.DEFAULT_INTERPOLATOR);
    }

    @Override
    public void onAttach() {
        setupAnimators();
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public boolean shouldShowClearIcon() {
        return true;
    }

    @Override
    public boolean isEndIconActivated() {
        return true;
    }

    @Override
    public int getEndIconMode() {
        return ResourceIds15.END_ICON_MODE;
    }

    @Override
    public int getIconResId() {
        return IconResIds.DROPDOWN_ICON;
    }

    @Override
    public boolean isPasswordToggle() {
        return this.hasFocus;
    }

    @Override
    public View.OnClickListener getOnIconClickListener() {
        return iconClickListener;
    }

    @Override
    public boolean isEditTextFocusRequired() {
        return dropdownOpen;
    }

    @Override
    public boolean isValidMode(int mode) {
        return mode != 0;
    }

    @Override
    public boolean isEndIconVisible() {
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onSendAccessibilityEvent(View host, AccessibilityEvent event) {
        // Only non-editable fields react, and only with accessibility enabled;
        // accessibilityManager must already be set by onAttach.
        if (!accessibilityManager.isEnabled() || InputTypes.hasInputType(dropdownView)) {
            return;
        }

        // A focus event also toggles when the state says open but the popup is not showing; the
        // toggle then flips the state to closed to match the hidden popup.
        final boolean shouldToggle =
                (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                        || event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        && dropdownOpen && !dropdownView.isPopupShowing();

        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || shouldToggle) {
            toggleDropdown();
            // Marking after the toggle makes a second toggle for the same gesture, arriving within
            // the timeout, a no-op.
            markDropdownTouched();
        }
    }

    @Override
    public void setEditText(EditText editText) {
        // Throws RuntimeException unless the EditText is an AutoCompleteTextView, and installs the
        // listeners before the icon is made visible.
        dropdownView = asAutoCompleteTextView(editText);
        setupDropdownListeners();

        textInputLayout.setErrorIconDrawable(null);
        // Editable fields keep the icon accessible.
        if (!InputTypes.hasInputType(editText) && accessibilityManager.isTouchExplorationEnabled()) {
            endIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public void onInitializeInfo(View host, AccessibilityNodeInfoCompat info) {
        if (!InputTypes.hasInputType(dropdownView)) {
            // Non-editable fields are announced as a Spinner.
            info.setClassName(Spinner.class.getName());
        }

        if (info.isShowingHintText()) {
            info.setHintText(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With touch exploration on, an editable field's popup is closed on a text change unless
        // the icon has focus.
        if (accessibilityManager.isTouchExplorationEnabled()
                && InputTypes.hasInputType(dropdownView)
                && !endIconView.hasFocus()) {
            dropdownView.dismissDropDown();
        }

        // Posted to run later on the view's thread, so it reads the popup state after the current
        // work ends and then syncs the open state and the touch flag to it.
        dropdownView.post(
                () -> {
                    final boolean isPopupShowing = dropdownView.isPopupShowing();
                    setDropdownOpen(isPopupShowing);
                    // lastTouchTime is not updated here, so this flag swallows a toggle only if
                    // the last mark is still within the timeout.
                    dropdownClicked = isPopupShowing;
                });
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
        return touchExplorationListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onEditTextDetached() {
        // Covers a detach before any EditText was set.
        if (dropdownView != null) {
            dropdownView.setOnTouchListener(null);
            dropdownView.setOnDismissListener(null);
        }
    }

    public static AutoCompleteTextView asAutoCompleteTextView(EditText editText) {
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException(
                    "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown"
                            + " Menu is being used.");
        }

        return (AutoCompleteTextView) editText;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupDropdownListeners() {
        dropdownView.setOnTouchListener(
                (view, event) -> {
                    // Only ACTION_UP toggles; returning false leaves the event to the view's own
                    // handling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (isTouchExpired()) {
                            dropdownClicked = false;
                        }
                        toggleDropdown();
                        markDropdownTouched();
                    }
                    return false;
                });
        dropdownView.setOnDismissListener(
                () -> {
                    // When a tap on the field dismisses the showing popup, this mark makes the
                    // ACTION_UP toggle that follows a no-op instead of reopening the popup.
                    markDropdownTouched();
                    setDropdownOpen(false);
                });

        // A threshold of 0 lets the popup show with no typed text.
        dropdownView.setThreshold(0);
    }

    public final void markDropdownTouched() {
        dropdownClicked = true;
        lastTouchTime = SystemClock.uptimeMillis();
    }

    // A touch counts as expired once the timeout has passed or the clock went backwards.
    public final boolean isTouchExpired() {
        // With lastTouchTime at 1000, a reading of 1250 gives 250, so the touch is still fresh; a
        // reading of 1301 gives 301, so it has expired.
        final long touchDiff = SystemClock.uptimeMillis() - lastTouchTime;

        return touchDiff < 0 || touchDiff > LAST_TOUCH_TIMEOUT;
    }

    public final void toggleDropdown() {
        if (dropdownView == null) {
            return;
        }

        // Example: after a mark at 1000, a toggle at 1200 clears the flag and returns with no
        // change; a toggle at 1400 first clears the stale flag and then flips the state.
        if (isTouchExpired()) {
            dropdownClicked = false;
        }

        if (dropdownClicked) {
            dropdownClicked = false;
            return;
        }

        setDropdownOpen(!dropdownOpen);

        if (dropdownOpen) {
            dropdownView.requestFocus();
            dropdownView.showDropDown();
        } else {
            dropdownView.dismissDropDown();
        }
    }

    public final void setDropdownOpen(boolean open) {
        // Only a real change animates. The fade-out's end listener refreshes the icon and starts
        // the fade-in, so the icon changes while its alpha is 0.
        if (dropdownOpen != open) {
            dropdownOpen = open;
            // Cancelling a running fade-in lets quick repeated flips restart from the fade-out.
            fadeInAnimator.cancel();
            fadeOutAnimator.start();
        }
    }

    private void setupAnimators() {
        fadeInAnimator = createAnimator(fadeInDuration, FLOAT_ANIMATION_AFTER_TEXT_CHANGED, FLOAT_ANIMATION_FADE_IN);
        fadeOutAnimator =
                createAnimator(fadeOutDuration, FLOAT_ANIMATION_FADE_OUT, FLOAT_ANIMATION_AFTER_TEXT_CHANGED);
        fadeOutAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        refreshIconState();
                        fadeInAnimator.start();
                    }
                });
    }

    public final ValueAnimator createAnimator(int duration, float... values) {
        // Each frame writes the animated value straight to the end icon's alpha.
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            final float alphaValue = (float) animation.getAnimatedValue();
            endIconView.setAlpha(alphaValue);
        });

        return animator;
    }
}

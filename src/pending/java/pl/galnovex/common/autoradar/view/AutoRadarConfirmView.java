/*
 * Shows a sliding card for a warning point on the route and asks the user to confirm or reject it,
 * reporting the answer to a PoiWarningList. Warning data arrives through setNewWarningData,
 * setMaxDistance and updateWarning. show, slideOut, dismiss and the shared autoHideHandler move
 * the integer state field between hidden, appearing, waiting, dismissed and sliding out, and the
 * animation end callbacks advance it further. A warning that arrives while a card is in use is
 * kept in pendingWarning and shown after the next slide-out through showView. The inner
 * SwipeTouchListener turns taps and horizontal or downward swipes into dismiss or
 * confirmCurrentWarning calls, but only while the state is 2 (waiting for an answer).
 */
package pl.galnovex.common.autoradar.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.component.map.PoiDrawableFactory;
import pl.galnovex.common.component.map.PoiWarningList;
import pl.galnovex.common.jni.NavigationInfo;

import unnamed.ActivityUtils;
import unnamed.AnimationListeners;
import unnamed.AppContext;
import unnamed.ArBindingBase;
import unnamed.BuildFeatures;
import unnamed.LogUtils2;
import unnamed.PresentOnScreenUseCase;
import unnamed.ScaleAnimator;
import unnamed.BundleStateHolder;
import unnamed.Scalable;
import unnamed.ThemeViewModel;
import unnamed.EventBus2;
import unnamed.ViewScaler;

/**
 * Implements BundleStateHolder so that the before-point or after-point icon layout survives
 * saveState and restoreState, and Scalable so that a host can resize the whole card through
 * setScale.
 */
public class AutoRadarConfirmView extends LinearLayout implements BundleStateHolder, Scalable {

    public static final String TAG = LogUtils2.tagFor(AutoRadarConfirmView.class);

    /**
     * A single static handler on the main looper serves every instance. A message with what 1
     * carries the target view in obj and calls its slideOut. scheduleAutoHide removes the earlier
     * message for the same view first, so each view has at most one pending auto-hide. A queued
     * message keeps its view referenced until it fires.
     */
    public static final Handler autoHideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AutoRadarConfirmView view = (AutoRadarConfirmView) msg.obj;
            switch (msg.what) {
                case 1:
                    view.slideOut();
                    break;
            }
        }
    };

    public TextView confirmButton;
    public TextView rejectButton;
    public TextView distanceText;
    public View backgroundView;
    public ImageView iconView;
    public TextView iconLabel;
    public PoiWarningList poiWarningList;
    public SwipeTouchListener touchListener;
    /**
     * External id recorded by setMaxDistance, which shouldSkipUpdate compares against. It stays -1
     * until the first call.
     */
    public int warningExternalId = -1;
    /**
     * External id of the warning accepted by setNewWarningData. It is reported through notifyMap
     * and selectPoi, and a repeated id is ignored.
     */
    public int currentExternalId = -1;
    /**
     * Type of the accepted warning. Only a change of type reloads the icon and starts the name
     * lookup.
     */
    public int currentType = -1;
    public boolean currentActive = true;
    /**
     * Life-cycle state of the view: 0 hidden, 1 appearing, 2 waiting for an answer, 4 and 5 dismissed
     * by confirming or rejecting, 3 sliding out, 7 sliding out and showing again afterwards.
     */
    public int state = 0;
    public PresentOnScreenUseCase presentOnScreenUseCase;
    /**
     * When true, updateVisibility keeps the view GONE even if shown is set. shown is kept, so
     * clearing this flag brings the card back.
     */
    public boolean forceHidden;
    /**
     * Holds a warning received while the card was busy. show consumes it in state 0, and in state
     * 2 its presence triggers a slide-out followed by a re-show.
     */
    public volatile NavigationInfo.MapWarnPOIListItem pendingWarning;
    public ArBindingBase binding;
    public float scale = 1.0f;
    /**
     * Tracks which icon layout is in place, so that updateWarning animates only when the distance
     * crosses zero and not on every refresh.
     */
    public AnimationState animationState = AnimationState.BEFORE_POI;
    /**
     * Both animator sets are built lazily in animateIcon and reused. updateWarning checks
     * isRunning so that applying the static layout does not cut a running animation short.
     */
    public AnimatorSet hideAnimatorSet;
    public AnimatorSet showAnimatorSet;
    /**
     * Set by show and cleared by reset. Together with forceHidden it decides visibility in
     * updateVisibility.
     */
    public boolean shown;
    /**
     * Set by restoreState so that the next setMaxDistance keeps the restored icon layout instead
     * of resetting it. That call clears it again, so the flag works once.
     */
    public boolean restoringState;
    /**
     * The color currently applied to the background view.
     */
    public int currentBackgroundColor = Color.TRANSPARENT;

    public AutoRadarConfirmView(final Context context) {
        this(context, null);
    }

    public AutoRadarConfirmView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. When the auto radar feature is off, inflation is skipped and
     * all view fields stay null.
     */
    public AutoRadarConfirmView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflateLayout();
    }

    /**
     * A null label is shown as empty text. This is also the callback that receives the category
     * name looked up in setNewWarningData.
     */
    public final void setIconLabel(final String label) {
        iconLabel.setText(label == null ? "" : label);
    }

    /**
     * Wired in bindViews. dismiss ignores the click unless the card is waiting for an answer.
     */
    public final void onConfirmClicked(View view) {
        dismiss(true);
    }

    public final void onRejectClicked(View view) {
        dismiss(false);
    }

    /**
     * Confirm the current warning. This method does nothing, when the view is not waiting for an answer.
     */
    public void confirm() {
        confirmCurrentWarning();
    }

    /**
     * Runs when a slide-out animation ends. State 7 must be read before reset sets state 0, or the
     * request to show again would be lost. show in state 0 then takes pendingWarning, and if the
     * card appears, it is slid out again after 5000 ms.
     */
    public final void showView() {
        boolean isPending = isInState(7);
        reset();
        backgroundView.setVisibility(View.VISIBLE);
        if (isPending) {
            if (show()) {
                scheduleAutoHide(5000);
            }
        }
    }

    /**
     * Refreshes the distance text, progress and buttons, and switches the icon layout when the
     * distance changes sign.
     */
    @SuppressLint("SetTextI18n")
    public void updateWarning(final NavigationInfo.MapWarnPOIListItem warning, final int refreshCount) {
        // Updates that shouldSkipUpdate rejects leave the whole card untouched.
        if (shouldSkipUpdate(warning, refreshCount)) {
            return;
        }

        // The number and the trimmed units are joined without a space, so "300" and " m" give
        // "300m".
        distanceText.setText(warning.getDistanceStr() + warning.getDistanceUnits().trim());
        // Progress counts the distance already covered since setMaxDistance. For example, max 800
        // and distance 300 give progress 500.
        binding.progressBar.setProgress((binding.progressBar.getMax() - warning.getDistance()));
        updateButtonsVisibility(warning);

        // A negative distance means the point has been passed. The after-point animation starts
        // only on the first such update while the layout is still BEFORE_POI.
        if (warning.getDistance() < 0) {
            if (animationState == AnimationState.BEFORE_POI) {
                animateIcon(false);
                animationState = AnimationState.AFTER_POI;
            }
            // While the hide animation is not running, the final reversed layout is applied
            // directly, so later updates keep it in place. A running animation is left to finish.
            if ((hideAnimatorSet == null || !hideAnimatorSet.isRunning())) {
                showReversedIcon();
            }
        } else if (warning.getDistance() >= 0) {
            // Mirrors the branch above for a non-negative distance: animate back once, then apply
            // the before-point layout directly while no show animation runs.
            if (animationState == AnimationState.AFTER_POI) {
                animateIcon(true);
                animationState = AnimationState.BEFORE_POI;
            }
            if (showAnimatorSet == null || !showAnimatorSet.isRunning()) {
                resetIconState();
            }
        }
    }

    /**
     * Buttons are visible only when the distance is at most 500 and the icon is not one of the ids
     * in isSpecialIcon. For example, 600 hides them and 400 shows them.
     */
    public final void updateButtonsVisibility(final NavigationInfo.MapWarnPOIListItem warning) {
        boolean showButtons = isSpecialIcon(warning) || warning.getDistance() > 500 ? false : true;

        // Acts only on a change, so the label slide-in runs once per transition. The reject button
        // always follows the confirm button's visibility.
        if (confirmButton.getVisibility() != View.VISIBLE && showButtons) {
            confirmButton.setVisibility(View.VISIBLE);
            rejectButton.setVisibility(View.VISIBLE);
            animateLabels(true);
        } else if (confirmButton.getVisibility() == View.VISIBLE && !showButtons){
            confirmButton.setVisibility(View.INVISIBLE);
            rejectButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Restores the before-point layout: full-size icon, no shifts, full-width progress bar and
     * highlight, and the normal icon background.
     */
    public final void resetIconState() {
        iconView.setScaleX(1.0f);
        iconView.setScaleY(1.0f);
        iconView.setTranslationX(0.0f);
        distanceText.setTranslationX(0.0f);
        binding.progressBar.setScaleX(1.0f);
        binding.highlightView.setScaleX(1.0f);

        // A fresh drawable is set on each call. resetTransition then shows its first layer, so a
        // later animateIcon can start the cross-fade from there.
        ViewCompat.setBackground(iconView, ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.autoradar_icon, null));
        Drawable drawable = iconView.getBackground();
        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
            transitionDrawable.resetTransition();
        }
    }

    /**
     * Compares the real icon id with four fixed values. For a match, updateButtonsVisibility never
     * shows the buttons.
     */
    public final boolean isSpecialIcon(final NavigationInfo.MapWarnPOIListItem warning) {
        final int warningIcon = warning.getRealIconID();
        return warningIcon == 1131
                || warningIcon == 1132
                || warningIcon == 1482
                || warningIcon == 1769;
    }

    /**
     * Ignored when the feature is off or the external id equals the current one. Outside state 0,
     * the warning becomes pending only in states 2, 7, 3, 4 and 5, and in any other state it is
     * dropped. In state 0 it becomes the current warning.
     */
    public void setNewWarningData(final NavigationInfo.MapWarnPOIListItem warning) {
        if (!BuildFeatures.AUTO_RADAR_ENABLED) {
            return;
        }

        int externalId = warning.getExternalId();

        if (currentExternalId == externalId) {
            return;
        }

        if (!isInState(0)) {
            if (isInState(2, 7, 3, 4, 5)) {
                pendingWarning = warning;
            }
            return;
        }

        currentExternalId = externalId;

        int type = warning.getType();
        boolean active = warning.isActiveAutoRadarObject();
        final boolean iconPictogramInvert = warning.isIconPictogramInvert();

        // active and iconPictogramInvert are read before the type check, but only the type decides
        // whether the icon is rebuilt.
        if (currentActive != active) {
            currentActive = active;
        }

        if (currentType != type) {
            currentType = type;
            // The label is cleared first so that the name of the previous type is not shown while
            // the lookup is outstanding.
            iconLabel.setText("");
            int newPOIID = warning.getRealIconID();

            // A real icon id of -1 sets the drawable with resource 0 and no inversion, and starts
            // no name lookup, so the label stays empty.
            if ( newPOIID!= -1 ) {
                setIconDrawable( AppBase.getPOIDrawableResourceIdValue( newPOIID), iconPictogramInvert );
                // lookupWarningName is handed to EventBus2 with the type wrapped in an array. Its
                // result goes to setIconLabel on the GUI executor type.
                EventBus2.getInstance().execute(AutoRadarConfirmView::lookupWarningName, EventBus2.ExecutorType.GUI, this::setIconLabel, new Integer[]{type});
            } else {
                setIconDrawable( 0, false);
            }
        }
    }

    /**
     * Uses only the first array element, so the array must hold at least one value.
     */
    public static String lookupWarningName( Integer[] Type )
    {
        return GpsStateAwareApplication.getAutoMapa().getPoiCategoryName(Type[0]);
    }

    /**
     * These static accessors let SwipeTouchListener reach the buttons, the background and
     * applyBackground.
     */
    public static TextView getConfirmButton(AutoRadarConfirmView view) {
        return view.confirmButton;
    }

    public static TextView getRejectButton(AutoRadarConfirmView view) {
        return view.rejectButton;
    }

    public static View getBackgroundView(AutoRadarConfirmView view) {
        return view.backgroundView;
    }

    public static void setSwipeBackground(AutoRadarConfirmView view, boolean setConfirmBackground) {
        view.applyBackground(setConfirmBackground);
    }

    /**
     * An update is skipped only when all three hold: the id differs from the one given to
     * setMaxDistance, refreshCount is above 1, and the distance is negative. For example, ids 5
     * and 7, refreshCount 2 and distance -10 skip the update, while refreshCount 1 lets it
     * through.
     */
    public final boolean shouldSkipUpdate(final NavigationInfo.MapWarnPOIListItem warning, int refreshCount) {
        boolean itemHasAnotherId = warningExternalId != warning.getExternalId();
        boolean itemMayBeConfirmed = refreshCount > 1;
        return itemHasAnotherId && itemMayBeConfirmed && warning.getDistance() < 0;
    }

    /**
     * Set a {@link PresentOnScreenUseCase} instance, which is notified about the presentation state
     * of this view.
     */
    public void setAutoRadarConfirmViewPresentOnScreenUseCase(PresentOnScreenUseCase autoRadarConfirmViewPresentOnScreen) {
        this.presentOnScreenUseCase = autoRadarConfirmViewPresentOnScreen;
    }

    /**
     * The flag is stored and visibility is reapplied at once.
     */
    public void setForceHide(final boolean forceHide) {
        forceHidden = forceHide;
        updateVisibility();
    }

    /**
     * Sets the progress maximum to the current distance, so progress starts at 0 and grows as the
     * point nears. The id recorded here is the one shouldSkipUpdate tests.
     */
    public void setMaxDistance(final NavigationInfo.MapWarnPOIListItem warningItem) {
        warningExternalId = warningItem.getExternalId();
        // After restoreState the restored layout is kept once. Every other call returns to the
        // before-point layout.
        if (!restoringState) {
            animationState = AnimationState.BEFORE_POI;
            resetIconState();
        } else {
            restoringState = false;
        }
        binding.progressBar.setMax(warningItem.getDistance());
        updateButtonsVisibility(warningItem);
    }

    /**
     * Returns true if this view awaits user confirmation or rejection.
     */
    public boolean isWaitingForConfirm() {
        return isInState(2);
    }

    /**
     * Called when the appearance animation ends. Switches to waiting for an answer and slides the
     * view out again, if that was requested in the meantime.
     */
    public final void onShowAnimationEnd(Animation animation) {
        // State 6 is read before setState(2) overwrites it.
        boolean pending = isInState(6);
        setState(2);
        if (pending) {
            slideOut();
        }
    }

    /**
     * Runs after the downward slide started by dismiss. The background is hidden because a
     * TranslateAnimation does not move the view itself, so without this it would reappear in
     * place. slideOut then moves the whole card from state 4 or 5 to state 3.
     */
    public final void onRejectAnimationEnd(Animation animation) {
        backgroundView.setVisibility(View.INVISIBLE);
        slideOut();
    }

    /**
     * The slide-out has finished, so showView returns the card to hidden and shows it again if
     * state 7 asked for it.
     */
    public final void onHideAnimationEnd(Animation animation) {
        showView();
    }

    /**
     * Dismiss the view, report the answer for the current warning to the {@link PoiWarningList} and
     * slide the background out.
     */
    public void dismiss(boolean confirmed) {
        // Only state 2 is accepted. setState(4 or 5) follows, so a second tap or swipe during the
        // animation is ignored.
        if (!isInState(2)) {
            return;
        }

        poiWarningList.notifyMap(currentExternalId, currentType, confirmed);
        setState(confirmed ? 4 : 5);
        // The 500 ms duration is scaled by the horizontal distance still left. For example, width
        // 1000 and background x 400 give 500 * 600 / 1000 = 300 ms. A width of 0 keeps 500 ms.
        long animationDuration = 500;
        int viewWidth = getWidth();
        float translationX = backgroundView.getX();
        if (viewWidth > 0) {
            animationDuration = (long) (animationDuration * (viewWidth - Math.abs(translationX)) / viewWidth);
        }
        // Moves the background down by its own height. Any horizontal offset from a swipe stays as
        // it is.
        final Animation animation = new TranslateAnimation(0, 0, 0, backgroundView.getHeight());
        animation.setDuration(animationDuration);
        animation.setAnimationListener(AnimationListeners.create(this::onRejectAnimationEnd));
        backgroundView.startAnimation(animation);
    }

    /**
     * Clears shown, which makes the view GONE and reports hide, then sets state 0. Touch state is
     * not cleared here, because show resets it.
     */
    public final void reset() {
        shown = false;
        updateVisibility();
        setState(0);
    }

    /**
     * The value is stored without checks. Other methods compare it through isInState.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Show this view, when it is hidden and the screen is interactive, using the pending warning, if any.
     * A view waiting for an answer slides out first, when a pending warning is present.
     *
     * @return {@code true}, when the screen is interactive and this view is shown or appearing.
     */
    public boolean show() {
        // If the card is waiting or appearing, it only reports whether the screen is interactive.
        // When it is waiting and a warning is pending, state 7 and slideOut make the slide-out end
        // in showView, which shows the pending warning.
        if (isInState(2, 1)) {
            boolean screenInteractive = isScreenInteractive();
            if (screenInteractive && isInState(2) && pendingWarning != null) {
                setState(7);
                slideOut();
            }
            return screenInteractive;
        } else if (isInState(0)) {
            if (!isScreenInteractive()) {
                return false;
            }
            // setNewWarningData must run while the state is still 0, because it accepts new data
            // only in that state. That is why setState(1) comes after it.
            if (pendingWarning != null) {
                setNewWarningData(pendingWarning);
                pendingWarning = null;
            }
            setState(1);
            SwipeTouchListener.resetTouch(touchListener);
            shown = true;
            updateVisibility();
            backgroundView.setVisibility(View.VISIBLE);
            // Slides the whole card up from its own height below. onShowAnimationEnd then moves it
            // to state 2.
            Animation animation = new TranslateAnimation(0, 0, getHeight(), 0);
            animation.setDuration(500);
            animation.setAnimationListener(AnimationListeners.create(this::onShowAnimationEnd));
            startAnimation(animation);
            return true;
        } else if (isInState(3)) {
            // During a slide-out, the card is marked to show again once that animation ends, but
            // false is returned because nothing is shown yet.
            setState(7);
        }
        return false;
    }

    /**
     * A missing PowerManager is treated as an interactive screen.
     */
    public static boolean isScreenInteractive() {
        Context ctx = AppBase.getAppCtx();
        PowerManager pwm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        if (pwm == null) {
            return true;
        }
        return pwm.isInteractive();
    }

    /**
     * With the screen off, the card is reset at once without animation.
     */
    public void slideOut() {
        PowerManager systemService = (PowerManager) AppContext.get().getSystemService(Context.POWER_SERVICE);
        if (!systemService.isInteractive()) {
            reset();
            return;
        }

        // States 2, 4 and 5 become 3, while 7 is kept so that showView shows the card again. In
        // states 0, 1 and 3 nothing happens, so an auto-hide that fires during the appearance or a
        // slide-out is ignored.
        if (isInState(2, 4, 5, 7)) {
            if (!isInState(7)) {
                setState(3);
            }

            Animation animation = new TranslateAnimation(0, 0, 0, getHeight());
            animation.setDuration(500);
            animation.setAnimationListener(AnimationListeners.create(this::onHideAnimationEnd));
            startAnimation(animation);
        }
    }

    /**
     * Schedule hiding when this view is visible, otherwise show it.
     *
     * @param delayMillis delay in milliseconds between now and a call to {@link #slideOut()}
     */
    public void showOrScheduleHide(long delayMillis) {
        if (getVisibility() == View.VISIBLE) {
            scheduleAutoHide(delayMillis);
        } else {
            show();
        }
    }

    /**
     * Slide this view out after the given delay.
     */
    public final void scheduleAutoHide(long delayMillis) {
        // removeMessages matches obj by identity, so only this view's earlier auto-hide is
        // cancelled.
        autoHideHandler.removeMessages(1, this);
        autoHideHandler.sendMessageDelayed(autoHideHandler.obtainMessage(1, this), delayMillis);
    }

    /**
     * Select the current warning in the {@link PoiWarningList} and slide this view out. This method
     * does nothing, when the view is not waiting for an answer.
     */
    public void confirmCurrentWarning() {
        if (!isInState(2)) {
            return;
        }
        // Unlike dismiss, no notifyMap is sent here. The state goes straight from 2 to 3 inside
        // slideOut.
        poiWarningList.selectPoi(currentExternalId, currentType);
        slideOut();
    }

    @Override
    public void restoreState( Bundle savedInstanceState) {
        // The flag makes the next setMaxDistance keep the layout applied here. A missing key
        // leaves animationState null, and then neither layout is applied.
        restoringState = true;
        animationState = (AnimationState) savedInstanceState.getSerializable("VIEW_STATE_ANIMATION_STATE");
        if (animationState != null) {
            switch (animationState) {
                case AFTER_POI:
                    // Posted because showReversedIcon needs the icon's measured width, which is
                    // known only after layout.
                    post(this::showReversedIcon);
                    break;
                case BEFORE_POI:
                    resetIconState();
                    break;
            }
        }
    }

    /**
     * Applies the after-point layout: icon scaled to 0.7 and shifted left by its width plus left
     * margin, distance text shifted right, progress bar and highlight collapsed to zero width, and
     * the reversed background with its transition reset.
     */
    public final void showReversedIcon()
    {
        float marginLeft = 0;

        if (iconView.getLayoutParams() instanceof MarginLayoutParams) {
            marginLeft = ((MarginLayoutParams) iconView.getLayoutParams()).leftMargin;
        }

        iconView.setScaleX(0.7f);
        iconView.setScaleY(0.7f);
        iconView.setTranslationX(- (iconView.getWidth() + marginLeft));

        // The sample text is measured with the current paint instead of the shown value, so the
        // shift does not depend on the digits displayed.
        String maxText = "-888m";
        Paint textPaint = distanceText.getPaint();
        Rect maxTextBound = new Rect();
        textPaint.getTextBounds(maxText, 0, maxText.length(), maxTextBound);
        int width = maxTextBound.width(); //get width of text as if the text value is maximum text length possible
        distanceText.setTranslationX(width);

        binding.progressBar.setScaleX(0);
        binding.highlightView.setScaleX(0);
        ViewCompat.setBackground(iconView, ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.autoradar_icon_reversed, null));
        Drawable drawable = iconView.getBackground();
        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
            transitionDrawable.resetTransition();
        }
    }

    @Override
    public void saveState( Bundle outState) {
        // Running sets are cancelled before saving. The saved animationState is the target layout,
        // and restoreState applies it directly.
        if (hideAnimatorSet != null) {
            hideAnimatorSet.cancel();
        }
        if (showAnimatorSet != null) {
            showAnimatorSet.cancel();
        }
        outState.putSerializable("VIEW_STATE_ANIMATION_STATE", animationState);
    }

    /**
     * Use to provide the view with a {@link PoiWarningList}, which receives the answers given in this view.
     */
    public void setPoiWarningList(PoiWarningList poiWarningList) {
        this.poiWarningList = poiWarningList;
    }

    /**
     * The drawable is built by PoiDrawableFactory using the scale held at the time of the call.
     */
    public final void setIconDrawable(final int warningImageResourceId, final boolean invertIcon) {
        Drawable warningImage = PoiDrawableFactory.instance.create(getResources(), warningImageResourceId, invertIcon, scale);
        iconView.setImageDrawable(warningImage);
    }

    /**
     * Resize this view.
     */
    @Override
    public void setScale(final float scale) {
        // An unchanged scale returns early and avoids a relayout.
        if (this.scale == scale) {
            return;
        }
        this.scale = scale;
        ViewScaler.applyScale(this, scale);
        requestLayout();
    }

    /**
     * Returns true when the state equals any argument. With no arguments it returns false.
     */
    public boolean isInState(int... states) {
        for (int state1 : states) {
            if (this.state == state1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            presentOnScreenUseCase.show();
        } else {
            presentOnScreenUseCase.hide();
        }
    }

    /**
     * The card is VISIBLE only when shown is set and forceHidden is clear, and GONE otherwise.
     */
    public final void updateVisibility() {
        setVisibility(shown && !forceHidden ? VISIBLE : GONE);
    }

    public void bindViewModel(ThemeViewModel viewModel) {
        binding.setViewModel(viewModel);
    }


    /**
     * Does nothing when the feature is off. The binding is attached to this view, and the activity
     * found for it is cast to AppCompatActivity as the lifecycle owner.
     */
    public final void inflateLayout() {
        if (!BuildFeatures.AUTO_RADAR_ENABLED) {
            return;
        }

        binding = ArBindingBase.inflate(LayoutInflater.from(getContext()), this, true );

        binding.setLifecycleOwner((AppCompatActivity) ActivityUtils.getActivity(this));

        bindViews(binding.getRoot());
    }

    /**
     * Each required view is looked up, and a NullPointerException naming it is thrown if it is
     * missing. The swipe listener created here is the one show resets.
     */
    public final void bindViews(View root) {
        if (!BuildFeatures.AUTO_RADAR_ENABLED) {
            return;
        }

        confirmButton = root.findViewById(R.id.ar_confirm_button);
        if (confirmButton == null) throw new NullPointerException("confirm button is null");

        rejectButton = root.findViewById(R.id.ar_reject_button);
        if (rejectButton == null) throw new NullPointerException("reject button is null");

        iconView = root.findViewById(R.id.ar_icon);
        if (iconView == null) throw new NullPointerException("iconView is null");

        iconLabel = root.findViewById(R.id.ar_icon_label);
        if (iconLabel == null) throw new NullPointerException("iconLabel is null");

        backgroundView = root.findViewById(R.id.root);
        if (backgroundView == null) throw new NullPointerException("backgroundView is null");

        distanceText = root.findViewById(R.id.ar_distance);
        if (distanceText == null) throw new NullPointerException("distanceText is null");

        touchListener = new SwipeTouchListener();
        confirmButton.setOnClickListener(this::onConfirmClicked);
        rejectButton.setOnClickListener(this::onRejectClicked);
    }


    /**
     * Sets the confirm colour for true and the reject colour for false. The background is changed
     * only when the colour differs from the cached one, so repeated move events do not set it
     * again.
     */
    public final void applyBackground(final boolean setConfirmBackground) {
        final Resources r = getContext().getResources();
        final int confirm = r.getColor(R.color.autoradar_confirm_back_color);
        final int reject = r.getColor(R.color.autoradar_reject_back_color);
        int currentBackgroundColor = this.currentBackgroundColor;

        if (setConfirmBackground && currentBackgroundColor != confirm) {
            this.currentBackgroundColor = confirm;
            backgroundView.setBackgroundColor(confirm);
        } else if (!setConfirmBackground && currentBackgroundColor != reject) {
            this.currentBackgroundColor = reject;
            backgroundView.setBackgroundColor(reject);
        }
    }

    /**
     * For true, both buttons jump to twice their height below and slide back to 0 over 500 ms. For
     * false, they slide down to that offset. A height of 0 before layout gives no visible
     * movement.
     */
    public final void animateLabels(final boolean showLabel) {
        if(showLabel) {
            confirmButton.setTranslationY(confirmButton.getHeight() * 2);
            rejectButton.setTranslationY(rejectButton.getHeight() * 2);

            ObjectAnimator labelConfirmAnim = ObjectAnimator.ofFloat(confirmButton, "translationY", 0);
            ObjectAnimator labelRejectAnim = ObjectAnimator.ofFloat(rejectButton, "translationY", 0);

            AnimatorSet labelsAnimSet = new AnimatorSet();
            labelsAnimSet.playTogether(labelConfirmAnim, labelRejectAnim);
            labelsAnimSet.setDuration(500);
            labelsAnimSet.start();
        } else {
            ObjectAnimator labelConfirmAnim = ObjectAnimator.ofFloat(confirmButton, "translationY", confirmButton.getHeight() * 2.0f);
            ObjectAnimator labelRejectAnim = ObjectAnimator.ofFloat(rejectButton, "translationY", rejectButton.getHeight() * 2.0f);

            AnimatorSet labelsAnimSet = new AnimatorSet();
            labelsAnimSet.playTogether(labelConfirmAnim, labelRejectAnim);
            labelsAnimSet.setDuration(500);
            labelsAnimSet.start();
        }

    }

    /**
     * true animates from the after-point to the before-point layout, and false does the reverse.
     * In each case the start layout is applied at once, so the animation always begins from a
     * known position.
     */
    public final void animateIcon(final boolean showIcon) {
        float marginLeft = 0;

        if (iconView.getLayoutParams() instanceof MarginLayoutParams) {
            marginLeft = ((MarginLayoutParams) iconView.getLayoutParams()).leftMargin;
        }

        if (showIcon) {
            showReversedIcon();
            // The set is built once and reused, so its targets keep the values captured at first
            // use.
            if (showAnimatorSet == null)
            {
                showAnimatorSet = new AnimatorSet();

                final ObjectAnimator iconScaleXAnimator = ObjectAnimator.ofFloat(iconView, "scaleX", 1);
                final ObjectAnimator iconScaleYAnimator = ObjectAnimator.ofFloat(iconView, "scaleY", 1);
                final ObjectAnimator iconTranslationXAnimator = ObjectAnimator.ofFloat(iconView, "translationX", 0.0f);

                final ObjectAnimator distanceTextAnimator = ObjectAnimator.ofFloat(distanceText, "translationX", 0.0f);

                final ObjectAnimator progressBarAnimator = ObjectAnimator.ofFloat(binding.progressBar, "scaleX", 1);
                final ObjectAnimator progressBarMirrorAnimator = ObjectAnimator.ofFloat(binding.highlightView, "scaleX", 1);

                showAnimatorSet.setDuration(500);
                showAnimatorSet.playTogether(iconScaleXAnimator, iconScaleYAnimator, iconTranslationXAnimator, distanceTextAnimator, progressBarAnimator, progressBarMirrorAnimator);
            }

            // The opposite set and this set are cancelled before starting, so only one runs at a
            // time and it restarts from the layout just applied.
            if (hideAnimatorSet != null) {
                hideAnimatorSet.cancel();
            }
            showAnimatorSet.cancel();
            showAnimatorSet.start();

        } else {
            resetIconState();
            if (hideAnimatorSet == null)
            {
                hideAnimatorSet = new AnimatorSet();

                final ObjectAnimator iconScaleXAnimator = ObjectAnimator.ofFloat(iconView, "scaleX", 0.7f);
                final ObjectAnimator iconScaleYAnimator = ObjectAnimator.ofFloat(iconView, "scaleY", 0.7f);
                // The hide targets use the icon width, margin and text paint as they are when the
                // set is first built, and later calls reuse them.
                final ObjectAnimator iconTranslationXAnimator = ObjectAnimator.ofFloat(iconView, "translationX", -(iconView.getWidth() + marginLeft));

                String maxText = "-888m";
                Paint textPaint = distanceText.getPaint();
                Rect maxTextBound = new Rect();
                textPaint.getTextBounds(maxText, 0, maxText.length(), maxTextBound);
                int width = maxTextBound.width(); //get width of text as if the text value is maximum text length possible
                final ObjectAnimator distanceTextAnimator = ObjectAnimator.ofFloat(distanceText, "translationX", width);

                final ObjectAnimator progressBarAnimator = ObjectAnimator.ofFloat(binding.progressBar, "scaleX", 0);
                final ObjectAnimator progressBarMirrorAnimator = ObjectAnimator.ofFloat(binding.highlightView, "scaleX", 0);

                hideAnimatorSet.setDuration(500);
                hideAnimatorSet.playTogether(iconScaleXAnimator, iconScaleYAnimator, iconTranslationXAnimator, distanceTextAnimator, progressBarAnimator, progressBarMirrorAnimator);
            }

            hideAnimatorSet.cancel();
            if (showAnimatorSet != null) {
                showAnimatorSet.cancel();
            }
            hideAnimatorSet.start();
        }

        // Starts the background cross-fade over the same 500 ms as the animator sets. The snap
        // step above has just set a fresh drawable with its transition reset.
        Drawable drawable = iconView.getBackground();
        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
            transitionDrawable.startTransition(500);
        }
    }

    public enum AnimationState {
        BEFORE_POI,
        AFTER_POI;

        /**
         * Returns both values in declaration order, as a new array on each call.
         */
        public static AnimationState[] all() {
            return new AnimationState[]{BEFORE_POI, AFTER_POI};
        }
    }

    /**
     * Dragging the background left confirms and dragging it right rejects, decided by the sign of
     * the summed translation. A short tap in the left or right quarter acts the same way, and a
     * mostly downward drag confirms through confirmCurrentWarning.
     */
    public class SwipeTouchListener implements OnTouchListener {
        private static final int SWIPE_LEFT = -1;
        private static final int SWIPE_NORMAL = 0;
        private static final int SWIPE_RIGHT = 1;
        private static final int SWIPE_CONFIRMED = 100;
        /**
         * Thresholds are compared with pixel distances divided by the display density.
         */
        private static final float SWIPE_MIN_THRESHOLD = 30.0f;
        public float density;
        public float downX;
        public float downY;
        /**
         * translation fields sum the signed move offsets, and the total fields sum their absolute
         * values to tell a tap from a drag.
         */
        public float translationX;
        public float translationY;
        public float totalDx;
        public float totalDy;
        public int activePointerId = -1;
        public int swipeDirection = SWIPE_NORMAL;
        public boolean swiping = false;

        /**
         * A density of zero or less is replaced by 1, so the divisions below stay finite.
         */
        public SwipeTouchListener() {
            Context context = getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            density = displayMetrics.density;
            if (density <= 0) {
                density = 1;
            }
        }

        public static void resetTouch(final SwipeTouchListener touchListener) {
            touchListener.reset();
        }

        /**
         * Clears the gesture, restores both buttons to full scale, and puts the background back in
         * place and visible. It is called from show before each appearance and on a release
         * without a decision.
         */
        public final void reset() {
            downX = 0;
            downY = 0;
            translationX = 0;
            translationY = 0;
            totalDx = 0;
            totalDy = 0;
            swiping = false;
            activePointerId = -1;
            swipeDirection = SWIPE_NORMAL;
            ScaleAnimator.setScale(getConfirmButton(AutoRadarConfirmView.this), 1.0f);
            ScaleAnimator.setScale(getRejectButton(AutoRadarConfirmView.this), 1.0f);
            getBackgroundView(AutoRadarConfirmView.this).setTranslationX(0);
            getBackgroundView(AutoRadarConfirmView.this).setVisibility(View.VISIBLE);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // Outside state 2 every event is consumed and ignored, so touches during animations do
            // nothing.
            if (!isInState(2)) {
                return true;
            }
            switch (ev.getActionMasked()) {
                // Totals and swipeDirection are not cleared here. reset clears them.
                case MotionEvent.ACTION_DOWN: {
                    activePointerId = ev.getPointerId(0);
                    downX = ev.getX(0);
                    downY = ev.getY(0);
                    translationX = 0;
                    translationY = 0;
                    swiping = false;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // The offset is measured from the down point, not from the previous event.
                    int pointerIndex = ev.findPointerIndex(activePointerId);
                    float x = ev.getX(pointerIndex);
                    float y = ev.getY(pointerIndex);
                    float dx = x - downX;
                    float dy = y - downY;

                    float threshold = 10.0f;
                    // Calculate next position
                    totalDx += Math.abs(dx);
                    totalDy += Math.abs(dy);
                    // Each move adds the whole offset from the down point, so moves at 5 px and
                    // then 8 px from it give a translation of 13 px.
                    translationX += dx;
                    translationY += dy;

                    float swipeDistanceH = Math.abs(translationX) / density; // Normalize swipe distance
                    float swipeDistanceV = Math.abs(translationY) / density; // Normalize swipe distance

                    float swipeDx = totalDx / density; // Normalize swipe distance
                    float swipeDy = totalDy / density; // Normalize swipe distance

                    // Distance uses the absolute totals. For example, density 2 and totals of 12
                    // px and 8 px give 6 and 4, about 7.2, which is below 10 and still counts as a
                    // tap.
                    float swipeDistance = (float) Math.sqrt(swipeDx * swipeDx + swipeDy * swipeDy);

                    // A move is treated as downward when the vertical translation is more than
                    // twice the horizontal one and the vertical total is more than twice the
                    // horizontal total.
                    boolean possiblySwipingDown = false;
                    if (swipeDistance < threshold) {
                        // Too little movement --> still a possible click
                        break;
                    } else if (swipeDistanceV > swipeDistanceH * 2 && swipeDy > swipeDx * 2) {
                        possiblySwipingDown = true;
                    }
                    // A downward move never starts a horizontal drag, but once dragging has begun,
                    // vertical moves keep dragging the background.
                    if (possiblySwipingDown && !swiping) {
                        break;
                    }
                    swiping = true;
                    getBackgroundView(AutoRadarConfirmView.this).setTranslationX(translationX);

                    // Background color follows the swipe side
                    if (translationX < 0) {
                        applyBackground(true);
                    } else if (translationX > 0) {
                        applyBackground(false);
                    }

                    // The old direction is kept, so the button scale animations start only when
                    // the direction changes. Left shrinks reject to 0.1, right shrinks confirm to
                    // 0.1, and normal restores both to 1.0.
                    final int swipeDirection = this.swipeDirection;
                    this.swipeDirection = computeSwipeDirection();
                    if (swipeDirection != this.swipeDirection) {
                        switch (this.swipeDirection) {
                            case SWIPE_LEFT: {
                                ScaleAnimator.animateScale(getConfirmButton(AutoRadarConfirmView.this), 1.0f, 0.5f);
                                ScaleAnimator.animateScale(getRejectButton(AutoRadarConfirmView.this), 0.1f, 0.5f);
                                break;
                            }
                            case SWIPE_NORMAL: {
                                ScaleAnimator.animateScale(getConfirmButton(AutoRadarConfirmView.this), 1.0f, 0.5f);
                                ScaleAnimator.animateScale(getRejectButton(AutoRadarConfirmView.this), 1.0f, 0.5f);
                                break;
                            }
                            case SWIPE_RIGHT: {
                                ScaleAnimator.animateScale(getConfirmButton(AutoRadarConfirmView.this), 0.1f, 0.5f);
                                ScaleAnimator.animateScale(getRejectButton(AutoRadarConfirmView.this), 1.0f, 0.5f);
                                break;
                            }
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_POINTER_UP: {
                    // The lifted pointer's index is taken from the action bits. If it was the
                    // tracked pointer, tracking moves to index 1 or 0, whichever is not the lifted
                    // one.
                    int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = ev.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        activePointerId = ev.getPointerId(pointerIndex == 0 ? 1 : 0);
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    // Only the pointer is forgotten. The background keeps its offset until the
                    // next reset.
                    activePointerId = -1;
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    // A tap is a total distance below 10 and a press under 1500 ms. Its down x
                    // picks the direction: for width 400, x 80 (below 100) means left, or confirm,
                    // x 320 (above 300) means right, or reject, and anything between stays normal.
                    long pressDuration = ev.getEventTime() - ev.getDownTime();
                    float dx = totalDx / density; // Normalize swipe distance
                    float dy = totalDy / density; // Normalize swipe distance
                    float swipeDistance = (float) Math.sqrt(dx * dx + dy * dy);
                    float threshold = 10.0f;
                    if (swipeDistance < threshold && pressDuration < 1500) {
                        int width = getWidth();
                        if (downX < width * 0.25f) {
                            swipeDirection = SWIPE_LEFT;
                        } else if (downX > width * 0.75f) {
                            swipeDirection = SWIPE_RIGHT;
                        }
                    }

                    // Check for swipe down
                    if (!swiping && swipeDirection == SWIPE_NORMAL) {
                        if (translationY / density >= SWIPE_MIN_THRESHOLD) {
                            swipeDirection = SWIPE_CONFIRMED;
                        }
                    }

                    // Left and right go to dismiss, the downward case to confirmCurrentWarning,
                    // and normal to reset, which springs the background back.
                    switch (swipeDirection) {
                        case SWIPE_LEFT: {
                            dismiss(true);
                            break;
                        }
                        case SWIPE_NORMAL: {
                            reset();
                            break;
                        }
                        case SWIPE_RIGHT: {
                            dismiss(false);
                            break;
                        }
                        case SWIPE_CONFIRMED: {
                            confirmCurrentWarning();
                            break;
                        }
                    }
                    break;
                }
            }
            // Every event is consumed, including those ignored outside state 2.
            return true;
        }

        /**
         * The translation is normalized by density, and beyond 30 units its sign picks the
         * direction. For example, density 2 and translationX -70 give -35, which is left.
         */
        public final int computeSwipeDirection() {
            float val = translationX / density;
            if (Math.abs(val) > SWIPE_MIN_THRESHOLD) {
                if (val < 0)
                    return SWIPE_LEFT;
                else if (val > 0)
                    return SWIPE_RIGHT;
            }
            return SWIPE_NORMAL;
        }
    }
}

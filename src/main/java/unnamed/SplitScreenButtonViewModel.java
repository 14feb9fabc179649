/*
 * View model for a floating split-screen button. It holds observable values for visibility,
 * enabled state, title, loading, expansion, chainage value and background colour, and each setter
 * posts to the matching value. Touch handling drives expansion: onTouchDown expands the button,
 * and snapToEdge collapses it and asks the ButtonController to move it. updateMode turns the
 * split-screen mode into the loading flag.
 */
package unnamed;

import android.graphics.Color;

import androidx.lifecycle.LiveData;

import pl.galnovex.core.splitscreen.ButtonController;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SplitScreenButtonViewModel extends LiveDataUpdater {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public MutableValue<Integer> chainageValue = new MutableValue();
    public MutableValue<Boolean> visible = new MutableValue();
    public MutableValue<Boolean> enabled = new MutableValue();
    public MutableValue<String> titleText = new MutableValue();
    public MutableValue<Boolean> loading = new MutableValue();
    /**
     * Starts expanded, so the button is full size until the first snapToEdge.
     */
    public MutableValue<Boolean> expanded = new MutableValue(true);
    /**
     * Starts fully transparent, with alpha 0 and every colour channel 0.
     */
    public MutableValue<Integer> backgroundColor = new MutableValue(Color.argb(0, 0, 0, 0));
    public final ButtonController buttonController;

    public final LiveData<Boolean> getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean value) {
        this.visible.postValue(value);
    }

    public final LiveData<Boolean> getExpanded() {
        return this.expanded;
    }

    public final void expand() {
        this.expanded.postValue(true);
    }

    public final void collapse() {
        this.expanded.postValue(false);
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final void setLoading(boolean value) {
        this.loading.postValue(value);
    }

    public final LiveData<String> getTitleText() {
        return this.titleText;
    }

    public final void setTitleText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A null title is rejected before anything is posted.
        this.titleText.postValue(value);
    }

    public final LiveData<Integer> getChainageValue() {
        return this.chainageValue;
    }

    public final void setChainageValue(int value) {
        this.chainageValue.postValue(value);
    }

    /**
     * Unlike the other getters, this exposes the mutable value, so callers can post to it without
     * going through setBackgroundColor.
     */
    public final MutableValue<Integer> getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(int value) {
        this.backgroundColor.postValue(value);
    }

    public final void clearState() {
    }

    /**
     * Enabled while the app is in the foreground: only then may a click pass from the first app to
     * the second.
     */
    public final void setActive(boolean active) {
        this.enabled.postValue(active);
    }

    /**
     * Busy while the split screen is being set up.
     */
    public final void updateMode(SplitScreenRepository.SplitScreenMode mode) {
        // Any other mode, including null, clears the flag. For example, StartingSecondActivity
        // gives true and any mode outside the three listed gives false.
        setLoading(mode == SplitScreenRepository.SplitScreenMode.EnablingSplitScreen
                || mode == SplitScreenRepository.SplitScreenMode.StartingFirstActivity
                || mode == SplitScreenRepository.SplitScreenMode.StartingSecondActivity);
    }

    public final void onTouchDown() {
        expand();
    }

    /**
     * After a release the button folds and moves to the nearer side edge.
     */
    public final void snapToEdge() {
        collapse();
        this.buttonController.moveToEdge();
    }

    public SplitScreenButtonViewModel(ProviderRegistry appSchedulers, ButtonController buttonController) {
        super(appSchedulers);
        this.buttonController = buttonController;
    }


    /**
     * Holds no members; the marker constructor only forwards to the empty one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

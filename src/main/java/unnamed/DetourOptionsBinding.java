/*
 * Binds a sheet of three buttons, three icons and three plain views to a theme view model and a
 * click presenter. Setters and LiveData callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then reads only the LiveData values whose bits are set and applies each value to
 * the views that use it. Every value read is re-registered under a local field id, so a later
 * change returns through onFieldChange as a fresh bit. Clicks on the three buttons go through
 * numbered listeners into onItemClick, which calls the presenter.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

/**
 * Bit map of dirtyFlags: 1 is visibility, 2 accent, 4 status bar color, 8 text, 16 primary text
 * color, 32 button color, 64 viewModel, 128 presenter and 256 a full rebind.
 */
public class DetourOptionsBinding extends SheetBinding implements ItemClickListener.ItemClickCallback {
    public final ConstraintLayout rootLayout;
    /**
     * Each listener carries a source id: 2, 3 and 1 for clickListener2, clickListener3 and
     * clickListener1. onItemClick switches on that id.
     */
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;

    // Pending-change bits; 256 requests a full rebind.
    public long dirtyFlags = -1L;
    /**
     * Null because the layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;

    @Override
    public void setPresenter(ClickAction Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 128 is in masks 385, 392 and 393, so the visibility and the text are re-read
            // from the new presenter.
            this.dirtyFlags |= 128L;
        }
        // Uses the same id, 54, that setVariable maps to this setter.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ThemeViewModel State) {
        this.viewModel = State;
        synchronized(this) {
            // Bit 64 is in masks 322, 324, 336, 352 and 374, so every theme color is re-read.
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps changes that arrive during the
            // pass as pending bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ThemeViewModel localState = this.viewModel;
        ClickAction presenter = this.presenter;
        boolean presenterIsVisible = false;
        int accentColor;
        Integer statusBarColor;
        Integer primaryTextColor;
        int buttonColor;
        // 374 = 256 + 64 + 32 + 16 + 4 + 2, the union of the four color masks; if none of them is
        // set, all four colors keep their defaults.
        if ((374L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 322L) != 0L) {
                LiveData<Integer> accentColorData;
                if (localState != null) {
                    accentColorData = localState.getAccentColor();
                } else {
                    accentColorData = null;
                }

                // Observes the accent color as field 1; passing null when there is no view model
                // stops the old observation.
                this.updateLiveDataRegistration(1, accentColorData);
                // A missing view model, LiveData or value unboxes to 0.
                accentColor = ViewDataBinding.safeUnbox(accentColorData != null ? accentColorData.getValue() : null);
            } else {
                accentColor = 0;
            }

            if ((dirtyFlags & 324L) != 0L) {
                LiveData<Integer> statusBarColorData;
                if (localState != null) {
                    statusBarColorData = localState.getStatusBarColor();
                } else {
                    statusBarColorData = null;
                }

                // Field 2, so a later change to this color sets bit 4 and mask 324 picks it up.
                this.updateLiveDataRegistration(2, statusBarColorData);
                if (statusBarColorData != null) {
                    statusBarColor = statusBarColorData.getValue();
                } else {
                    statusBarColor = null;
                }
            } else {
                statusBarColor = null;
            }

            if ((dirtyFlags & 336L) != 0L) {
                LiveData<Integer> primaryTextColorData;
                if (localState != null) {
                    primaryTextColorData = localState.getPrimaryTextColor();
                } else {
                    primaryTextColorData = null;
                }

                // Field 4, so later changes set bit 16 and mask 336 picks them up.
                this.updateLiveDataRegistration(4, primaryTextColorData);
                if (primaryTextColorData != null) {
                    primaryTextColor = primaryTextColorData.getValue();
                } else {
                    primaryTextColor = null;
                }
            } else {
                primaryTextColor = null;
            }

            if ((dirtyFlags & 352L) != 0L) {
                LiveData<Integer> buttonColorData;
                if (localState != null) {
                    buttonColorData = localState.getButtonColor();
                } else {
                    buttonColorData = null;
                }

                // Field 5, so later changes set bit 32 and mask 352 picks them up.
                this.updateLiveDataRegistration(5, buttonColorData);
                buttonColor = ViewDataBinding.safeUnbox(buttonColorData != null ? buttonColorData.getValue() : null);
            } else {
                buttonColor = 0;
            }
        } else {
            // These defaults are never applied to views, because each apply block below needs a
            // mask that would have entered the block above.
            buttonColor = 0;
            accentColor = 0;
            statusBarColor = null;
            primaryTextColor = null;
        }

        String presenterGetTextValue;
        // 393 = 256 + 128 + 8 + 1, so this block covers both values that come from the presenter.
        if ((dirtyFlags & 393L) != 0L) {
            if ((dirtyFlags & 385L) != 0L) {
                LiveData<Boolean> isVisibleData;
                if (presenter != null) {
                    isVisibleData = presenter.isVisible();
                } else {
                    isVisibleData = null;
                }

                // Observes visibility as field 0; a change sets bit 1, which mask 385 picks up.
                this.updateLiveDataRegistration(0, isVisibleData);
                // With no presenter or no value, this unboxes to false.
                presenterIsVisible = ViewDataBinding.safeUnbox(isVisibleData != null ? isVisibleData.getValue() : null);
            }

            if ((dirtyFlags & 392L) != 0L) {
                LiveData<String> textData;
                if (presenter != null) {
                    textData = presenter.getText();
                } else {
                    textData = null;
                }

                // Observes the text as field 3; a change sets bit 8, which mask 392 picks up.
                this.updateLiveDataRegistration(3, textData);
                if (textData != null) {
                    presenterGetTextValue = textData.getValue();
                } else {
                    presenterGetTextValue = null;
                }
            } else {
                presenterGetTextValue = null;
            }
        } else {
            presenterGetTextValue = null;
        }

        if ((dirtyFlags & 256L) != 0L) {
            // Traced through onItemClick: firstButton calls onSecondClick, secondButton calls
            // onThirdClick and thirdButton calls onFirstClick. The listeners are set only on a
            // full rebind.
            this.firstButton.setOnClickListener(this.clickListener2);
            this.secondButton.setOnClickListener(this.clickListener3);
            this.thirdButton.setOnClickListener(this.clickListener1);
        }

        if ((dirtyFlags & 352L) != 0L) {
            // 352 = 256 + 64 + 32, so a button color change updates all three buttons together.
            this.firstButton.setTextColor(buttonColor);
            this.secondButton.setTextColor(buttonColor);
            this.thirdButton.setTextColor(buttonColor);
        }

        if ((dirtyFlags & 324L) != 0L) {
            // The ripple uses the status bar color; a null Integer is passed straight to
            // toColorStateList.
            this.firstButton.setRippleColor(ColorUtils2.toColorStateList(statusBarColor));
            this.secondButton.setRippleColor(ColorUtils2.toColorStateList(statusBarColor));
            this.thirdButton.setRippleColor(ColorUtils2.toColorStateList(statusBarColor));
        }

        if ((dirtyFlags & 392L) != 0L) {
            // Only the second button's text follows the presenter. The first and third keep the
            // text from the layout.
            TextViewHelper.setTextIfChanged(this.secondButton, presenterGetTextValue);
        }

        if ((dirtyFlags & 336L) != 0L) {
            // All three plain views get a background built from the primary text color.
            ViewAdapter.setBackground(this.headerView, ColorUtils2.toColorDrawable(primaryTextColor));
            ViewAdapter.setBackground(this.footerView, ColorUtils2.toColorDrawable(primaryTextColor));
            ViewAdapter.setBackground(this.contentView, ColorUtils2.toColorDrawable(primaryTextColor));
        }

        if ((dirtyFlags & 385L) != 0L) {
            // Visibility follows the presenter's flag, which is false whenever the presenter or
            // its value is missing.
            ViewExtensionsKt.setVisibleOrGone(this.footerView, presenterIsVisible);
        }

        if ((dirtyFlags & 322L) != 0L) {
            // 322 = 256 + 64 + 2; all three icons share the accent tint.
            ImageViewExtKt.setTint(this.firstIcon, accentColor);
            ImageViewExtKt.setTint(this.secondIcon, accentColor);
            ImageViewExtKt.setTint(this.thirdIcon, accentColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist here, so the binding's own bits decide the answer alone.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, so the pass after this one takes every branch.
            this.dirtyFlags = 256L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change in an observed field to its bit handler; an unknown id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return this.onChangeObservable0((LiveData) object, fieldId);
            case 1:
                return this.onChangeObservable1((LiveData) object, fieldId);
            case 2:
                return this.onChangeObservable2((LiveData) object, fieldId);
            case 3:
                return this.onChangeObservable3((LiveData) object, fieldId);
            case 4:
                return this.onChangeObservable4((LiveData) object, fieldId);
            case 5:
                return this.onChangeObservable5((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeObservable0(LiveData<Boolean> observableValue, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the field dirty; any other id returns
        // false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeObservable1(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeObservable2(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    public final boolean onChangeObservable3(LiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeObservable4(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    private boolean onChangeObservable5(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ClickAction presenter;
        // Ids 1, 2 and 3 call onFirstClick, onSecondClick and onThirdClick. A null presenter or
        // any other id does nothing.
        switch (sourceId) {
            case 1:
                presenter = this.presenter;
                if (presenter != null) {
                    presenter.onFirstClick();
                }
                break;
            case 2:
                presenter = this.presenter;
                if (presenter != null) {
                    presenter.onSecondClick();
                }
                break;
            case 3:
                presenter = this.presenter;
                if (presenter != null) {
                    presenter.onThirdClick();
                }
        }

    }

    public DetourOptionsBinding(DataBindingComponent component, View root) {
        // Maps the 10 tagged views, indices 0 to 9, into the array that the other constructor
        // unpacks.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    public DetourOptionsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 6 passed up is the number of observed local fields, matching ids 0 to 5 in
        // onFieldChange.
        super(component, root, 6, (MaterialButton) bindings[4], (MaterialButton) bindings[7], (MaterialButton) bindings[1],
                (View) bindings[6], (View) bindings[9], (View) bindings[3], (ImageView) bindings[5],
                (ImageView) bindings[8], (ImageView) bindings[2]);
        // Clears the tags that mapBindings used to find each view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        this.contentView.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        // The root ConstraintLayout, index 0, is kept only in this class and is not passed to the
        // superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass attaches them.
        this.clickListener2 = new ItemClickListener(this, 2);
        this.clickListener3 = new ItemClickListener(this, 3);
        this.clickListener1 = new ItemClickListener(this, 1);
        // Sets the full-rebind bit so that the first pass binds every view and listener.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 54 selects the presenter and id 59 selects the theme view model; other ids return
        // false.
        if (54 == variableId) {
            setPresenter((ClickAction) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Data binding for a card that holds two text views, a scroll view and a MaterialButton. It colors
 * these views from a ThemeViewModel and fills their text from a DialogViewModel. Each observed
 * LiveData has a local id from 0 to 6 and its own dirty bit. The setters, invalidateAll and
 * onFieldChange set bits under a lock and request a rebind. executeBindings later reads and clears
 * the bits and updates only the views whose inputs changed. Bit 128 marks a new theme, 256 a new
 * view model and 512 a full refresh. A button click reaches the view model's onConfirm through
 * mCallback.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

public class ScrollCardBinding extends ViewBindingBase2 implements ItemClickListener.ItemClickCallback {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * here that is only the scroll view, at index 4.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mRootLayout;

    /**
     * An ItemClickListener with source id 1 that calls back into onItemClick; executeBindings
     * attaches it to the button only on a pass where bit 512 is set.
     */
    public final View.OnClickListener mCallback;
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 1, 8 and 16 track the view model's
     * message, title and button-text LiveData. Bits 2, 4, 32 and 64 track the theme's highlight,
     * status-bar, button and accent-text colors. Bit 128 means a new theme, 256 a new view model,
     * and 512 a call to invalidateAll.
     */
    public long mDirtyFlags;

    /**
     * Local id 5, the theme's button color: sets bit 32 only when fieldId is 0; any other fieldId
     * leaves the flags alone and returns false.
     */
    private boolean onCountChanged(LiveData<Integer> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Local id 6, the accent-text color: sets bit 64 under the same fieldId 0 rule.
     */
    private boolean onColorChanged(LiveData<Integer> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 64L;
                return true;
            }
        }
    }

    /**
     * Local id 2, the status-bar color: sets bit 4 under the same rule.
     */
    private boolean onStatusChanged(LiveData<Integer> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Local id 1, the highlight color: sets bit 2 under the same rule.
     */
    private boolean onLabelChanged(LiveData<Integer> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives while the
        // views update sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Both models are read once into locals; either may be null, and then every value derived
        // from it falls back to 0 or null.
        ThemeViewModel theme = themeViewModel;
        DialogViewModel model = viewModel;
        int labelTextColor;
        Integer rippleColor;
        int buttonTextColor;
        Integer backgroundColor;
        // 742 is the union of every theme-related bit (2, 4, 32, 64, 128, 512). Each inner mask
        // adds one LiveData's bit to 128 and 512; for example, 642 = 512 + 128 + 2 for the
        // highlight color.
        if ((dirtyFlags & 742L) != 0L) {
            if ((dirtyFlags & 642L) != 0L) {
                LiveData<Integer> highlightColor;
                if (theme != null) {
                    highlightColor = theme.getHighlightColor();
                } else {
                    highlightColor = null;
                }

                // Registering under local id 1 routes later changes of this LiveData to case 1 of
                // onFieldChange.
                updateLiveDataRegistration(1, highlightColor);
                // safeUnbox turns a missing LiveData, or a null value, into 0.
                labelTextColor = ViewDataBinding.safeUnbox(highlightColor != null ? highlightColor.getValue() : null);
            } else {
                labelTextColor = 0;
            }

            if ((dirtyFlags & 644L) != 0L) {
                LiveData<Integer> statusBarColor;
                if (theme != null) {
                    statusBarColor = theme.getStatusBarColor();
                } else {
                    statusBarColor = null;
                }

                // The status-bar color is kept boxed as rippleColor and later becomes the button's
                // ripple ColorStateList.
                updateLiveDataRegistration(2, statusBarColor);
                if (statusBarColor != null) {
                    rippleColor = statusBarColor.getValue();
                } else {
                    rippleColor = null;
                }
            } else {
                rippleColor = null;
            }

            if ((dirtyFlags & 672L) != 0L) {
                LiveData<Integer> buttonColor;
                if (theme != null) {
                    buttonColor = theme.getButtonColor();
                } else {
                    buttonColor = null;
                }

                updateLiveDataRegistration(5, buttonColor);
                buttonTextColor = ViewDataBinding.safeUnbox(buttonColor != null ? buttonColor.getValue() : null);
            } else {
                buttonTextColor = 0;
            }

            if ((dirtyFlags & 704L) != 0L) {
                LiveData<Integer> accentTextColor;
                if (theme != null) {
                    accentTextColor = theme.getAccentTextColor();
                } else {
                    accentTextColor = null;
                }

                // The accent-text color becomes the root layout's background drawable, not a text
                // color.
                updateLiveDataRegistration(6, accentTextColor);
                if (accentTextColor != null) {
                    backgroundColor = accentTextColor.getValue();
                } else {
                    backgroundColor = null;
                }
            } else {
                backgroundColor = null;
            }
        } else {
            labelTextColor = 0;
            buttonTextColor = 0;
            backgroundColor = null;
            rippleColor = null;
        }

        String titleText;
        String descriptionText;
        String buttonText;
        // 793 = 512 + 256 + 16 + 8 + 1, which covers the view-model bits; the inner masks 769, 776
        // and 784 each pick one of bits 1, 8 or 16.
        if ((dirtyFlags & 793L) != 0L) {
            if ((dirtyFlags & 769L) != 0L) {
                LiveData<String> messageData;
                if (model != null) {
                    messageData = model.getMessageData();
                } else {
                    messageData = null;
                }

                // messageData, registered as local id 0, supplies the text of titleView.
                updateLiveDataRegistration(0, messageData);
                if (messageData != null) {
                    titleText = messageData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }

            if ((dirtyFlags & 776L) != 0L) {
                LiveData<String> titleData;
                if (model != null) {
                    titleData = model.getTitleData();
                } else {
                    titleData = null;
                }

                // titleData, registered as local id 3, supplies the text of descriptionView.
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    descriptionText = titleData.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }

            if ((dirtyFlags & 784L) != 0L) {
                LiveData<String> buttonTextData;
                if (model != null) {
                    buttonTextData = model.getButtonTextData();
                } else {
                    buttonTextData = null;
                }

                updateLiveDataRegistration(4, buttonTextData);
                if (buttonTextData != null) {
                    buttonText = buttonTextData.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
        } else {
            titleText = null;
            buttonText = null;
            descriptionText = null;
        }

        // Only invalidateAll sets bit 512, and the constructor calls it, so the listener is
        // attached on the first bind.
        if ((dirtyFlags & 512L) != 0L) {
            primaryButton.setOnClickListener(mCallback);
        }

        if ((dirtyFlags & 784L) != 0L) {
            // Texts go through setTextIfChanged, while colors are assigned on every pass whose
            // mask matches.
            TextViewHelper.setTextIfChanged(primaryButton, buttonText);
        }

        if ((dirtyFlags & 672L) != 0L) {
            primaryButton.setTextColor(buttonTextColor);
        }

        if ((dirtyFlags & 644L) != 0L) {
            primaryButton.setRippleColor(ColorUtils2.toColorStateList(rippleColor));
        }

        if ((dirtyFlags & 704L) != 0L) {
            ViewAdapter.setBackground(mRootLayout, ColorUtils2.toColorDrawable(backgroundColor));
        }

        if ((dirtyFlags & 769L) != 0L) {
            TextViewHelper.setTextIfChanged(titleView, titleText);
        }

        // The highlight color is applied to both text views together.
        if ((dirtyFlags & 642L) != 0L) {
            titleView.setTextColor(labelTextColor);
            descriptionView.setTextColor(labelTextColor);
        }

        if ((dirtyFlags & 776L) != 0L) {
            TextViewHelper.setTextIfChanged(descriptionView, descriptionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public final boolean onHintChanged(LiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    public final boolean onTextChanged(LiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void setThemeViewModel(ThemeViewModel theme) {
        // Sets bit 128 so that every theme mask matches on the next pass, then notifies with id
        // 59, the same id that setVariable accepts, and schedules a rebind.
        themeViewModel = theme;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }

        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // The source id and view are ignored; with no view model bound, the click does nothing.
        DialogViewModel model = viewModel;
        if (model != null) {
            model.onConfirm();
        }

    }

    public final boolean onSubtitleChanged(LiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTextChanged((LiveData) observable, fieldId);
            case 1:
                return this.onLabelChanged((LiveData) observable, fieldId);
            case 2:
                return this.onStatusChanged((LiveData) observable, fieldId);
            case 3:
                return this.onSubtitleChanged((LiveData) observable, fieldId);
            case 4:
                return this.onHintChanged((LiveData) observable, fieldId);
            case 5:
                return this.onCountChanged((LiveData) observable, fieldId);
            case 6:
                return this.onColorChanged((LiveData) observable, fieldId);
            default:

        }
        return false;
    }

    @Override
    public void setViewModel(DialogViewModel model) {
        // Works like setThemeViewModel but uses bit 256 and id 62, which refreshes all three
        // texts.
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }

        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending bits are replaced with 512, which every mask in
            // executeBindings contains, so all views and the click listener are refreshed.
            mDirtyFlags = 512L;
        }

        requestRebind();
    }

    static {
        // Filled once when the class loads, before any constructor runs.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.scrollView, 4);
    }

    public ScrollCardBinding(DataBindingComponent component, View root) {
        // mapBindings collects 5 views: the ConstraintLayout root at 0, an AppCompatTextView at 1,
        // a TextView at 2, the MaterialButton at 3 and the ScrollView at 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public ScrollCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 7 matches the seven local ids, 0 to 6, that executeBindings registers.
        super(component, root, 7, (MaterialButton) bindings[3], (TextView) bindings[2], (ScrollView) bindings[4], (AppCompatTextView) bindings[1]);
        // -1 sets every bit briefly; invalidateAll below replaces it with 512.
        this.mDirtyFlags = -1L;
        // Clears the view tags that mapBindings used to locate these views.
        this.primaryButton.setTag((Object) null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.descriptionView.setTag((Object) null);
        this.setRootTag(root);
        // Created here so the listener exists before any bind pass reads it.
        this.mCallback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 59 and 62 are accepted; any other variable id returns false.
        if (59 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        } else if (62 == variableId) {
            setViewModel((DialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

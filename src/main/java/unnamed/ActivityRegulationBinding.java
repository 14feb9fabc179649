/*
 * Binds a layout of a root ConstraintLayout, an image, a title, an action label and a WebView to
 * three variables: a language view model, a click action and a theme view model. Setters and
 * LiveData change callbacks only set bits in dirtyFlags and request a rebind. executeBindings then
 * reads and clears those bits in one locked step and refreshes only the views whose bits were set.
 * LiveData sources are registered under local ids 0 to 4, and the same ids come back through
 * onFieldChange, while clicks on the image and the action label arrive through onItemClick.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

public class ActivityRegulationBinding extends ImageBinding implements ItemClickListener.ItemClickCallback {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout constraintLayout;
    public final TextView titleView;
    public final TextView actionView;

    public final WebView webView;

    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener imageClickListener;

    /**
     * Each bit marks one input as stale: 0x001 ripple color, 0x002 url, 0x004 language, 0x008
     * button color, 0x010 accent text color, 0x020 the language view model, 0x040 the click
     * action, 0x080 the theme view model, and 0x100 a full refresh; all access synchronizes on
     * this binding.
     */
    public long dirtyFlags = -1L;


    public ActivityRegulationBinding(DataBindingComponent bindingComponent, View rootView) {
        // The mapped array holds the views in the order the casts below expect: root layout,
        // image, title, action label, web view.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
    }

    public ActivityRegulationBinding(DataBindingComponent bindingComponent, View root, Object[] boundingBoxes) {
        super(bindingComponent, root, 5, (ImageView) boundingBoxes[1]);
        this.image.setTag(null);
        this.constraintLayout = (ConstraintLayout) boundingBoxes[0];
        this.constraintLayout.setTag(null);
        this.titleView = (TextView) boundingBoxes[2];
        this.titleView.setTag(null);
        this.actionView = (TextView) boundingBoxes[3];
        this.actionView.setTag(null);
        this.webView = (WebView) boundingBoxes[4];
        this.webView.setTag(null);
        setRootTag(root);

        // Ids 2 and 1 tell onItemClick whether the action label or the image was clicked.
        this.actionClickListener = new ItemClickListener(this, 2);
        this.imageClickListener = new ItemClickListener(this, 1);

        // Starts with the full-refresh bit, so the first executeBindings sets the click listeners
        // and reads every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x100 is part of every mask in
            // executeBindings and so alone refreshes every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeRippleColor((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelUrl((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelLanguage((LiveData<String>) object, fieldId);
            case 3:
                return onChangeThemeButtonColor((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeThemeAccentTextColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeRippleColor(LiveData<Integer> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x001L;
        }
        return true;
    }

    public final boolean onChangeViewModelUrl(LiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x002L;
        }
        return true;
    }

    public final boolean onChangeViewModelLanguage(LiveData<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x004L;
        }
        return true;
    }

    private boolean onChangeThemeButtonColor(LiveData<Integer> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x008L;
        }
        return true;
    }

    private boolean onChangeThemeAccentTextColor(LiveData<Integer> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x010L;
        }
        return true;
    }


    @Override
    public void setActions(LanguageViewModel Actions) {
        this.languageViewModel = Actions;
        synchronized (this) {
            dirtyFlags |= 0x020L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }


    @Override
    public void setUiState(VoidAction UiState) {
        this.action = UiState;
        synchronized (this) {
            dirtyFlags |= 0x040L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }


    @Override
    public void setViewModel(ThemeViewModel ThemeViewModel) {
        this.themeViewModel = ThemeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x080L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized (ActivityRegulationBinding.this) {
            dirtyFlags = ActivityRegulationBinding.this.dirtyFlags;
            ActivityRegulationBinding.this.dirtyFlags = 0;
        }
        Integer themeRippleColor = null;
        LanguageViewModel actions = this.languageViewModel;
        String viewmodelUrl = null;
        String viewModelLanguage = null;
        ThemeViewModel themeViewModel = this.themeViewModel;
        Integer themeButtonColor = null;
        Integer themeAccentTextColor = null;

        int themeRippleColorI = 0;
        int themeButtonColorI = 0;
        int themeAccentTextColorI = 0;
        // 0x126 joins the full-refresh, view-model, language and url bits. Example: after only
        // setViewModel the flags are 0x080, so this block is skipped, the 0x199 block runs, and
        // the web view is not reloaded.
        if ((dirtyFlags & 0x126L) != 0) {


            if ((dirtyFlags & 0x122L) != 0) {

                LiveData<String> viewmodelUrl1 = actions != null ? actions.getUrl() : null;
                // Registering under id 1, even with null, moves observation to the current source,
                // so onChangeViewModelUrl reports changes from the LiveData now held by the view
                // model.
                updateLiveDataRegistration(1, viewmodelUrl1);

                if (viewmodelUrl1 != null) {
                    viewmodelUrl = viewmodelUrl1.getValue();
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {
                LiveData<String> viewModelLanguage1 = actions != null ? actions.getLanguage() : null;
                updateLiveDataRegistration(2, viewModelLanguage1);

                if (viewModelLanguage1 != null) {
                    viewModelLanguage = viewModelLanguage1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x199L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Integer> themeRippleColor1 = themeViewModel != null ? themeViewModel.getRippleColor() : null;
                updateLiveDataRegistration(0, themeRippleColor1);
                if (themeRippleColor1 != null) {
                    themeRippleColor = themeRippleColor1.getValue();
                }
                // safeUnbox turns a null color into 0, so a missing theme view model or an empty
                // LiveData yields color 0.
                themeRippleColorI = safeUnbox(themeRippleColor);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Integer> themeButtonColor1 = themeViewModel != null ? themeViewModel.getButtonColor() : null;
                updateLiveDataRegistration(3, themeButtonColor1);
                if (themeButtonColor1 != null) {
                    themeButtonColor = themeButtonColor1.getValue();
                }
                themeButtonColorI = safeUnbox(themeButtonColor);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Integer> themeAccentTextColor1 = themeViewModel != null ? themeViewModel.getAccentTextColor() : null;
                updateLiveDataRegistration(4, themeAccentTextColor1);
                if (themeAccentTextColor1 != null) {
                    themeAccentTextColor = themeAccentTextColor1.getValue();
                }
                themeAccentTextColorI = safeUnbox(themeAccentTextColor);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are set only on a full refresh; they never need replacing because
            // onItemClick reads the current variables.
            this.image.setOnClickListener(this.imageClickListener);
            this.actionView.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The ripple color both tints the image and colors the title text.
            ImageViewExtKt.setTint(image, themeRippleColorI);
            titleView.setTextColor(themeRippleColorI);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewAdapter.setBackground(constraintLayout, ColorUtils2.toColorDrawable(themeAccentTextColor));
            ViewExtensionsKt.setActivityOrientation(constraintLayout, themeAccentTextColorI);
            ViewExtensionsKt.applyOrientationForView(constraintLayout, themeAccentTextColorI);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            TextViewHelper.setTextIfChanged(this.actionView, viewModelLanguage);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.actionView.setTextColor(themeButtonColorI);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // The web view reloads whenever the url or the view model changes; the url is null
            // when either the view model or its value is missing.
            WebViewLoaderKt.loadUrl(this.webView, viewmodelUrl);
        }
    }

    @Override
    public final void onItemClick(int itemId, View view) {
        LanguageViewModel actions;
        switch (itemId) {
            case 1:

                VoidAction uiState = this.action;
                if (uiState != null) {
                    uiState.invoke();
                    return;
                }
                return;
            case 2:

                actions = this.languageViewModel;
                if (actions != null) {
                    actions.toggleLanguage();
                    return;
                }
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (52 == variableId) {
            setActions((LanguageViewModel) variable);
        } else if (20 == variableId) {
            setUiState((VoidAction) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Data binding for a layout with a back button, a title and a root layout. Setting the theme item
 * or the click model sets bits in a dirty mask and requests a rebind; executeBindings reads and
 * clears the mask and pushes only the affected values to the views. Two LiveData colors from the
 * theme view model are observed under ids 0 and 1, and onFieldChange sets their bits when they
 * change. Back-button clicks go through the listener to onItemClick, which calls the current
 * model.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class ViewBindingImpl2 extends BaseBindingView implements ItemClickListener.ItemClickCallback {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    public final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with id 1; it forwards clicks to onItemClick.
     */
    public final View.OnClickListener mcallback7;
    /**
     * Pending-change bits: 1 ripple LiveData, 2 accent LiveData, 4 model, 8 item, 16 full rebind.
     * The constructor's invalidateAll replaces the initial all-ones value with 16.
     */
    public long dirtyFlags = -1;
    /**
     * Maps the web view's id to index 4 of the array that mapBindings fills.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    @Override // unnamed.BaseBindingView
    public void executeBindings() {
        long dirty;
        // The mask is copied and cleared under the lock, so a change that arrives during the
        // rebind sets fresh bits for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeViewModel themeViewModel = this.mItem;
        int accentColor = 0;
        Integer accentColorValue = null;
        Integer rippleColorValue;
        int rippleColor;
        // 27 is 16 | 8 | 2 | 1, meaning any change that touches either color.
        if ((27 & dirty) != 0) {
            // 25 is 16 | 8 | 1. Example: after bindItem the mask is 8, so both color branches run.
            if ((dirty & 25) != 0) {
                LiveData<Integer> rippleColorData;
                if (themeViewModel != null) {
                    rippleColorData = themeViewModel.getRippleColor();
                } else {
                    rippleColorData = null;
                }
                // Registering under id 0 swaps the observed LiveData, so a new item stops updates
                // from the old one; null clears the registration.
                updateLiveDataRegistration(0, rippleColorData);
                if (rippleColorData != null) {
                    rippleColorValue = rippleColorData.getValue();
                } else {
                    rippleColorValue = null;
                }
                // safeUnbox turns a null color into 0, while rippleColorValue keeps the null for
                // the tint list.
                rippleColor = ViewDataBinding.safeUnbox(rippleColorValue);
            } else {
                rippleColor = 0;
                rippleColorValue = null;
            }
            // 26 is 16 | 8 | 2, for the accent color.
            if ((dirty & 26) != 0) {
                LiveData<Integer> accentColorData;
                if (themeViewModel != null) {
                    accentColorData = themeViewModel.getAccentTextColor();
                } else {
                    accentColorData = null;
                }
                updateLiveDataRegistration(1, accentColorData);
                if (accentColorData != null) {
                    accentColorValue = accentColorData.getValue();
                }
                accentColor = ViewDataBinding.safeUnbox(accentColorValue);
            }
        } else {
            rippleColor = 0;
            rippleColorValue = null;
        }
        // The listener is set only on a full rebind. Setting the model (bit 4) needs no rebind
        // because the click reads this.mModel when it happens.
        if ((16 & dirty) != 0) {
            this.backButton.setOnClickListener(this.mcallback7);
        }
        if ((dirty & 25) != 0) {
            // Image tint lists need API 21; older builds skip the tint but still get the title
            // color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(ColorUtils2.toColorStateList(rippleColorValue));
            }
            this.titleView.setTextColor(rippleColor);
        }
        if ((dirty & 26) != 0) {
            // The same accent int feeds both orientation helpers, and its boxed value, which may
            // be null, becomes the background drawable.
            ViewExtensionsKt.setActivityOrientation(this.rootLayout, accentColor);
            ViewExtensionsKt.applyOrientationForView(this.rootLayout, accentColor);
            ViewAdapter.setBackground(this.rootLayout, ColorUtils2.toColorDrawable(accentColorValue));
        }
    }

    @Override // unnamed.BaseBindingView
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // unnamed.BaseBindingView
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced with 16 rather than OR-ed; 16 is in every mask executeBindings
            // tests, so every view is refreshed.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // unnamed.BaseBindingView
    public boolean onFieldChange(int i, Object obj, int i2) {
        // These ids match the registrations in executeBindings: 0 is the ripple LiveData and 1 is
        // the accent LiveData; any other id reports no change.
        switch (i) {
            case 0:
                return onChangeStateLiveData((LiveData) obj, i2);
            case 1:
                return onChangeSelectedLiveData((LiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override // unnamed.BaseBindingView
    public void bindItem(ThemeViewModel themeViewModel) {
        this.mItem = themeViewModel;
        synchronized (this) {
            // Bit 8 makes the next rebind re-read both LiveData from the new item.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override // unnamed.BaseBindingView
    public void bindModel(Callback4 callback4) {
        this.mModel = callback4;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the same ids that bindItem and bindModel announce; an unknown id returns
        // false so the caller knows the variable is not handled here.
        if (59 == variableId) {
            bindItem((ThemeViewModel) variable);
        } else if (20 == variableId) {
            bindModel((Callback4) variable);
        } else {
            return false;
        }
        return true;
    }

    public ViewBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects 5 views: 0 root, 1 root layout, 2 back button, 3 title, 4 web view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, bindingComponent, viewIds));
    }

    public ViewBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 gives the base class two LiveData slots, ids 0 and 1.
        super(dataBindingComponent, view, 2, (ImageButton) objArr[2], (TextView) objArr[3], (WebView) objArr[4], (ConstraintLayout) objArr[1]);
        // Clearing the tags removes the binding tags left on the bound views after they were
        // mapped.
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.mcallback7 = new ItemClickListener(this, 1);
        // Marks everything dirty and requests the first full bind.
        invalidateAll();
    }

    private boolean onChangeStateLiveData(LiveData<Integer> liveData, int i) {
        // Only property id 0, a change of the whole value, sets the bit; any other id returns
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSelectedLiveData(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    static {
        // Only the web view needs an id entry; the other views are found through their binding
        // tags.
        viewIds.put(R.id.web, 4);
    }

    @Override // unnamed.ItemClickListener.ItemClickCallback
    public final void onItemClick(int i, View view) {
        Callback4 callback4 = this.mModel;
        if (callback4 != null) {
            callback4.invoke();
        }
    }
}

/*
 * Binds a panel's button and label colors to a ThemeViewModel. Two LiveData colors are observed,
 * and changes to them arrive through onFieldChange. Each change sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and repaints only the views
 * tied to them. Bit 1 marks the ripple color, bit 2 the button color, bit 4 a new view model and
 * bit 8 a full invalidation.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.automapa.R;

public class SearchPanelBinding extends DialogBindingBase
{
	// Properties -------------------------------------------------------------

	public final ConstraintLayout rootLayout2;

	// Members ----------------------------------------------------------------

	public long mDirtyFlags = (-1L);

	// Static -----------------------------------------------------------------

	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Slots 12 to 14 of the 15-element bindings array go to views found by id: scroll, selector
	 * container and the street number group.
	 */
	public static final SparseIntArray idToIndex = new SparseIntArray();
	static
	{
		idToIndex.put(R.id.scroll, 12);
		idToIndex.put(R.id.selectorContainer, 13);
		idToIndex.put(R.id.groupStreetNumberSearch, 14);
	}

	// Constructor ------------------------------------------------------------

	public SearchPanelBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
			root, 15, includes, idToIndex));
	}

	public SearchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Each bindings index is cast to the type the base constructor expects at that position,
		// so a slot mismatch fails with ClassCastException at inflation; the 2 is the count of
		// observed fields, local ids 0 and 1.
		super(bindingComponent, root, 2, (android.widget.Button)bindings[4], (android.widget.Button)bindings[2],
			(android.widget.Button)bindings[10], (android.widget.Button)bindings[7], (androidx.constraintlayout.widget.Group)bindings[14],
			(android.widget.ScrollView)bindings[12], (androidx.constraintlayout.widget.ConstraintLayout)bindings[13],
			(android.view.View)bindings[5], (android.view.View)bindings[8], (android.view.View)bindings[11],
			(android.widget.TextView)bindings[3], (android.widget.TextView)bindings[1], (android.widget.TextView)bindings[9],
			(android.widget.TextView)bindings[6]);
		// These tags were used to find the views during mapBindings, so they are cleared once the
		// fields hold the views.
		buttonBroadCast.setTag(null);
		buttonCopy.setTag(null);
		buttonMap.setTag(null);
		buttonShare.setTag(null);
		rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
		rootLayout2.setTag(null);
		firstView.setTag(null);
		secondView.setTag(null);
		thirdView.setTag(null);
		firstTitle.setTag(null);
		firstViewLabel.setTag(null);
		secondTitle.setTag(null);
		secondViewLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	// Methods ----------------------------------------------------------------

	private boolean onNativeChanged(LiveData<Integer> ObservableValue, int fieldId)
	{
		// Local field 0 is the ripple color LiveData. A change to its value (fieldId 0) marks bit
		// 1 and returns true so the base class schedules a rebind.
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= (1L);
				return true;
			}
		}
		return false;
	}

	private boolean onTryChanged(LiveData<Integer> ObservableValue, int fieldId)
	{
		// Same as onNativeChanged, but for local field 1, the button color, marking bit 2.
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= (2L);
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags;
		// Copying and clearing under the lock means a change that arrives during this pass sets
		// fresh bits for the next pass instead of being wiped.
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = (0L);
		}
		ThemeViewModel viewModel = mViewModel;
		LiveData<Integer> rippleColorObservable = null;
		LiveData<Integer> buttonColorObservable = null;
		Integer rippleColor = null;
		Integer buttonColor_ripple = null;
		int rippleColor_JavaLangIntegerRippleColortextViewviewModelGetRippleColor = 0;
		int cast2 = 0;

		// 13 is 1|4|8 and 14 is 2|4|8. Example: only the ripple LiveData fires, so the flags are
		// 1; then 1&13 is nonzero and 1&14 is zero, and only the ripple views are repainted.
		if ((dirtyFlags & 15) != 0)
		{
			if ((dirtyFlags & 13) != 0)
			{
				if (viewModel != null)
				{
					rippleColorObservable = viewModel.getRippleColor();
				}
				updateLiveDataRegistration(0, rippleColorObservable);

				if (rippleColorObservable != null)
				{
					rippleColor = rippleColorObservable.getValue();
				}
				// safeUnbox turns a null color into 0, so with no view model or no value the text
				// color becomes 0.
				rippleColor_JavaLangIntegerRippleColortextViewviewModelGetRippleColor = ViewDataBinding.safeUnbox(rippleColor);
			}
			if ((dirtyFlags & 14) != 0)
			{
				if (viewModel != null)
				{
					buttonColorObservable = viewModel.getButtonColor();
				}
				updateLiveDataRegistration(1, buttonColorObservable);

				if (buttonColorObservable != null)
				{
					buttonColor_ripple = buttonColorObservable.getValue();
				}
				cast2 = ViewDataBinding.safeUnbox(buttonColor_ripple);
			}
		}

		if ((dirtyFlags & 13) != 0)
		{
			this.buttonBroadCast.setTextColor(rippleColor_JavaLangIntegerRippleColortextViewviewModelGetRippleColor);
			this.buttonCopy.setTextColor(rippleColor_JavaLangIntegerRippleColortextViewviewModelGetRippleColor);
			this.buttonMap.setTextColor(rippleColor_JavaLangIntegerRippleColortextViewviewModelGetRippleColor);
			this.buttonShare.setTextColor(rippleColor_JavaLangIntegerRippleColortextViewviewModelGetRippleColor);
			ViewAdapter.setBackground(this.firstView, ColorUtils2.toColorDrawable(rippleColor));
			ViewAdapter.setBackground(this.secondView, ColorUtils2.toColorDrawable(rippleColor));
			ViewAdapter.setBackground(this.thirdView, ColorUtils2.toColorDrawable(rippleColor));
		}

		if ((dirtyFlags & 14) != 0)
		{
			this.firstTitle.setTextColor(cast2);
			this.firstViewLabel.setTextColor(cast2);
			this.secondTitle.setTextColor(cast2);
			this.secondViewLabel.setTextColor(cast2);
		}
	}

	@Override
	public void setViewModel(ThemeViewModel viewModel)
	{
		// The field is stored before bit 4 is set, so the pass it triggers reads the new model.
		this.mViewModel = viewModel;
		synchronized (this)
		{
			mDirtyFlags |= (4L);
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Local ids match the updateLiveDataRegistration calls; any other id reports no change.
		switch (localFieldId)
		{
			case 0:
			{
				return onNativeChanged((LiveData<Integer>)object, fieldId);
			}
			case 1:
			{
				return onTryChanged((LiveData<Integer>)object, fieldId);
			}
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Assigns rather than ORs, since bit 8 alone is in both 13 and 14 and selects every
			// branch.
			mDirtyFlags = (8L);
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 59, the view model, is handled; other ids return false.
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

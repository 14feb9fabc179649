/*
 * Binds the colors of a ThemeViewModel onto a BottomNavigationView. Four LiveData colors are
 * observed in slots 0 to 3; a change in any of them, or a new view model, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, re-reads
 * only the colors the set bits need, and applies background, icon tint and text color. The
 * constructor calls invalidateAll, so the first pass binds everything.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationBinding extends BottomNavigationBindingBase  {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = null;

	// bits 0-3: observed colors, bit 4: view model, bit 5: full rebind
	public long mDirtyFlags = -1;


	public BottomNavigationBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public BottomNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The count 4 matches the four LiveData slots, 0 to 3, used by onFieldChange and
		// updateLiveDataRegistration.
		super(bindingComponent, root, 4, (BottomNavigationView) bindings[0]);
		this.navigationView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the full-rebind bit 0x20 left by the constructor, counts as
			// pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 is part of every mask tested in executeBindings, so the next pass re-reads all
			// four colors and runs all three setters.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	private boolean onChangeViewModelRippleColor(LiveData<Integer> ViewModelRippleColor, int fieldId) {
		// Only fieldId 0 marks the color dirty; any other id returns false and leaves the flags
		// alone. The other three handlers follow the same rule.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTintColor(LiveData<Integer> ViewModelTintColor, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAccentColor(LiveData<Integer> ViewModelAccentColor, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelButtonColor(LiveData<Integer> ViewModelButtonColor, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the registration slot from executeBindings: 0 ripple, 1 tint, 2 accent,
		// 3 button. An unknown slot returns false.
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelRippleColor((LiveData<Integer>) object, fieldId);
			}
			case 1: {
				return onChangeViewModelTintColor((LiveData<Integer>) object, fieldId);
			}
			case 2: {
				return onChangeViewModelAccentColor((LiveData<Integer>) object, fieldId);
			}
			case 3: {
				return onChangeViewModelButtonColor((LiveData<Integer>) object, fieldId);
			}
		}
		return false;
	}

	@Override
	public void setViewModel(ThemeViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x10 is in every mask, so a new view model re-reads all four colors and moves
			// all four registrations to its LiveData.
			mDirtyFlags |= 0x10L;
		}
		// 59 is the variable id that setVariable also accepts for the view model.
		notifyPropertyChanged(59);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock, so a change that arrives during binding
		// sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ThemeViewModel viewModel = mViewModel;
		int viewModelRippleColorUnbox = 0;
		Integer viewModelTintColorValue = null;
		int viewModelAccentColorUnbox = 0;
		int viewModelButtonColorUnbox = 0;

		if ((dirtyFlags & 0x3fL) != 0) {



			// 0x3d is 0x35 | 0x39: the ripple color is read whenever icon tint or text color will
			// be set, since both setters take it.
			if ((dirtyFlags & 0x3dL) != 0) {

					LiveData<Integer> viewModelRippleColor = null;
					if (viewModel != null) {
						// read viewModel.rippleColor
						viewModelRippleColor = viewModel.getRippleColor();
					}
					// Passing null when there is no view model drops the observer for that slot.
					updateLiveDataRegistration(0, viewModelRippleColor);

					// safeUnbox turns a missing value into 0.
					viewModelRippleColorUnbox = ViewDataBinding.safeUnbox(viewModelRippleColor != null ? viewModelRippleColor.getValue() : null);
			}
			if ((dirtyFlags & 0x32L) != 0) {

					LiveData<Integer> viewModelTintColor = null;
					if (viewModel != null) {
						// read viewModel.tintColor
						viewModelTintColor = viewModel.getTintColor();
					}
					updateLiveDataRegistration(1, viewModelTintColor);

					if (viewModelTintColor != null) {
						// read viewModel.tintColor.getValue()
						viewModelTintColorValue = viewModelTintColor.getValue();
					}
			}
			if ((dirtyFlags & 0x35L) != 0) {

					LiveData<Integer> viewModelAccentColor = null;
					if (viewModel != null) {
						// read viewModel.accentColor
						viewModelAccentColor = viewModel.getAccentColor();
					}
					updateLiveDataRegistration(2, viewModelAccentColor);

					viewModelAccentColorUnbox = ViewDataBinding.safeUnbox(viewModelAccentColor != null ? viewModelAccentColor.getValue() : null);
			}
			if ((dirtyFlags & 0x39L) != 0) {

					LiveData<Integer> viewModelButtonColor = null;
					Integer viewModelButtonColorValue = null;
					if (viewModel != null) {
						// read viewModel.buttonColor
						viewModelButtonColor = viewModel.getButtonColor();
					}
					updateLiveDataRegistration(3, viewModelButtonColor);

					if (viewModelButtonColor != null) {
						// read viewModel.buttonColor.getValue()
						viewModelButtonColorValue = viewModelButtonColor.getValue();
					}
					viewModelButtonColorUnbox = ViewDataBinding.safeUnbox(viewModelButtonColorValue);
			}
		}
		if ((dirtyFlags & 0x32L) != 0) {

			// The tint value stays boxed here and may be null.
			ViewAdapter.setBackground(this.navigationView, ColorUtils2.toColorDrawable(viewModelTintColorValue));
		}
		// Example: only the accent color changed, so dirtyFlags is 0x4. That matches 0x3d and 0x35
		// but not 0x32 or 0x39, so ripple and accent are read and only the icon tint is reapplied.
		if ((dirtyFlags & 0x35L) != 0) {

			BottomNavigationViewExtKt.setIconTint(this.navigationView, viewModelRippleColorUnbox, viewModelAccentColorUnbox);
		}
		if ((dirtyFlags & 0x39L) != 0) {

			BottomNavigationViewExtKt.setTextColor(this.navigationView, viewModelRippleColorUnbox, viewModelButtonColorUnbox);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            // Any id other than 59 is refused, and the view model is left unchanged.
            return false;
        }
        return true;
    }
}

/*
 * Binds three LiveData colors of a ThemeViewModel to a dialog layout: the accent color to the
 * button text, the highlight color to both text views, and the getAccentTextColor value to the
 * ScrollView background. Dirty bits track what changed: 1, 2 and 4 for LiveData slots 0–2, 8 for a
 * new view model and 16 for invalidateAll. Change callbacks and setViewModel set bits and request
 * a rebind, and executeBindings later reads and clears them, updating only the views whose bits
 * are set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

public class ScrollLayoutBinding2 extends DialogPermissionsBinding
{	
	public long mDirtyFlags = -1L;
	public static final ViewDataBinding.IncludedLayouts mLayouts;
	public static final SparseIntArray mSparseInts;
	public final ScrollView mboundView3;

	public ScrollLayoutBinding2(DataBindingComponent dataBindingComponent, View view)
	{
		// Four views are mapped: index 0 is the root ScrollView, 1 the button, and 2 and 3 the
		// text views.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, mLayouts, mSparseInts));
	}

	public ScrollLayoutBinding2(DataBindingComponent dataBindingComponent, 
			View view, Object[] aobjViews)
	{
		// The 3 matches the three LiveData slots that executeBindings registers.
		super(dataBindingComponent, view, 3, (Button) aobjViews[1], (TextView) aobjViews[2], (TextView) aobjViews[3]);
		buttonAuthor.setTag(null);
		mboundView1.setTag(null);
		mboundView3 = (ScrollView) aobjViews[0];
		mboundView3.setTag(null);
		mboundView2.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		long mDirtyFlags;
		synchronized(this)
		{
			// Copying and clearing the flags under the lock lets changes that arrive during
			// binding set fresh bits for the next pass.
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		int i1 = 0;
		int j1 = 0;
		Integer integer1 = null;
		ThemeViewModel themeViewModel = (ThemeViewModel)mViewModel;
		// Each mask includes 8 and 16, so a new view model or invalidateAll refreshes all three
		// colors. A single LiveData change, such as bit 4, matches only mask 28 and updates just
		// the two text views.
		if ((mDirtyFlags & 31) != 0)
		{
			Object obj = null, obj1 = null, obj2 = null;
			if ((mDirtyFlags & 25) != 0)
			{
				if (themeViewModel != null){
					obj = themeViewModel.getAccentColor();
				}
				// A null view model passes null here, which drops the earlier observer for slot 0.
				updateLiveDataRegistration(0, (LiveData) obj);
				if (obj != null){
					obj = ((LiveData) obj).getValue();					
				}
				// safeUnbox turns a missing value into 0.
				i1 = ViewDataBinding.safeUnbox((Integer) obj);
			}
			if ((mDirtyFlags & 26) != 0)
			{
				if (themeViewModel != null){
					obj1 = themeViewModel.getAccentTextColor();
				}
				updateLiveDataRegistration(1, (LiveData) obj1);
				if (obj1 != null){
					obj1 = (Integer) ((LiveData) obj1).getValue();
				}				
			}
			if ((mDirtyFlags & 28) != 0)
			{
				if (themeViewModel != null){
					obj2 = themeViewModel.getHighlightColor();
				}
				updateLiveDataRegistration(2, (LiveData) obj2);
				if (obj2 != null) {
					obj2 = (Integer) ((LiveData) obj2).getValue();
				}
				j1 = ViewDataBinding.safeUnbox((Integer) obj2);
			}
			integer1 = (Integer) obj1;
		}
		else
		{
			j1 = 0;
		}
		if ((mDirtyFlags & 25) != 0){
			buttonAuthor.setTextColor(i1);
		}
		if ((mDirtyFlags & 28) != 0)
		{
			mboundView1.setTextColor(j1);
			mboundView2.setTextColor(j1);
		}
		if ((mDirtyFlags & 26) != 0){
			ViewAdapter.setBackground(mboundView3, ColorUtils2.toColorDrawable(integer1));
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if (mDirtyFlags == 0L) {
				return false;
			}
			return true;
		}
	}

	@Override
	public void setViewModel(ThemeViewModel themeViewModel)
	{
		mViewModel = themeViewModel;
		synchronized(this)
		{
			mDirtyFlags = mDirtyFlags | 8L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(
			int i1, 
			Object obj, 
			int i2)
	{
		switch (i1)
		{
			case 0:
				// Returning true tells the base binding to rebind.
				return onBindingChange0((LiveData)obj, i2);
			case 1:
				return onBindingChange1((LiveData)obj, i2);
			case 2:
				return onBindingChange2((LiveData)obj, i2);
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			mDirtyFlags = 16L;
		}
		requestRebind();
	}

	private boolean onBindingChange0(LiveData<Integer> observableValue, int i1)
	{
		// Only field id 0, meaning the whole value changed, marks the slot dirty.
		if (i1 == 0){
			synchronized(this)
			{
				mDirtyFlags = mDirtyFlags | 1L;
			}
			return true;
		}
		else
		{
			return false;
		}
	}

	private boolean onBindingChange1(LiveData<Integer> observableValue, int i1)
	{
		if (i1 == 0)
		{
			synchronized(this)
			{
				mDirtyFlags = mDirtyFlags | 2L;
			}
			return true;
		}
		else
		{
			return false;
		}
	}

	private boolean onBindingChange2(LiveData<Integer> observableValue, int i1)
	{
		if (i1 == 0)
		{
			synchronized(this)
			{
				mDirtyFlags = mDirtyFlags | 4L;
			}
			return true;
		}
		else
		{
			return false;
		}
	}

	static 
	{
		mLayouts = (ViewDataBinding.IncludedLayouts) null;
		mSparseInts = (SparseIntArray) null;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 59 is the same id that setViewModel notifies; any other id is rejected by returning
        // false.
        if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

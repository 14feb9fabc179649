/*
 * Data binding for a settings header with a toolbar, a back button, three text views and a list.
 * Its colors come from a theme view model's LiveData, and its texts, adapter and layout manager
 * come from plain setters. Each setter stores its value, sets one bit in dirtyFlags and requests a
 * rebind; LiveData changes arrive through onFieldChange and also set bits. executeBindings takes
 * and clears the bits under the lock and updates only the views whose masks match. The 0x400 bit
 * from invalidateAll is in every mask, so a full pass touches every view.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsHeaderBinding extends ListItemBinding3 implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout headerLayout;
    public final Toolbar toolbar;
    public final AppCompatImageView backButton;
    public final TextView titleText2;
    public final TextView subtitleText2;
    public final TextView detailText;
    public final RecyclerView recyclerView;
    // listeners
    public final View.OnClickListener backClickListener;
    /**
     * Bits: 0x1 to 0x8 are the tint, header, primary text and background LiveData (slots 0 to 3);
     * 0x10 subtitle, 0x20 adapter, 0x40 layout manager, 0x80 title, 0x100 presenter, 0x200 view
     * model, 0x400 full rebind. It starts at -1, but the constructor's invalidateAll replaces that
     * with 0x400.
     */
    public long dirtyFlags = -1L;

    public SettingsHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects the 7 views of the layout, which the other constructor casts by
        // index 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SettingsHeaderBinding(final DataBindingComponent bindingComponent, final View root,
                                 final Object[] bindings) {
        // 4 is the number of LiveData slots, matching registrations 0 to 3 in executeBindings.
        super(bindingComponent, root, 4);
        headerLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        headerLayout.setTag(null);
        toolbar = (Toolbar) bindings[1];
        toolbar.setTag(null);
        backButton = (AppCompatImageView) bindings[2];
        backButton.setTag(null);
        titleText2 = (TextView) bindings[3];
        titleText2.setTag(null);
        subtitleText2 = (TextView) bindings[4];
        subtitleText2.setTag(null);
        detailText = (TextView) bindings[5];
        detailText.setTag(null);
        recyclerView = (RecyclerView) bindings[6];
        recyclerView.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Click listener for the back button, built with this binding as its callback.
        backClickListener = new ItemClickListener(this, 1);
        // Runs last so every view field is assigned before the first full pass is scheduled.
        invalidateAll();
    }

    /**
     * Reached for slot 2, the primary text color LiveData registered in executeBindings; bit 0x4
     * makes the next pass recolor titleText2. A field id other than 0 is reported as not handled.
     */
    private boolean onChangeTitleLiveData(final LiveData<Integer> titleLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, the header color LiveData; bit 0x2 makes the next pass reset the toolbar
     * background.
     */
    private boolean onChangeSubtitleLiveData(final LiveData<Integer> subtitleLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 0, the tint LiveData; bit 0x1 makes the next pass retint the back button
     * and recolor the subtitle and detail text.
     */
    private boolean onChangeBackgroundLiveData(final LiveData<Integer> backgroundLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 3, the background color LiveData; bit 0x8 makes the next pass redo the
     * header layout background and orientation calls.
     */
    private boolean onChangeDetailLiveData(final LiveData<Integer> detailLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means setters or LiveData changes that land
        // during this pass set fresh bits and cause another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values.
        final String subtitleText = this.subtitleText;
        final RecyclerView.Adapter adapter = this.adapter;
        final RecyclerView.LayoutManager layoutManager = this.listener;
        final String titleText = this.titleText;
        final ThemeViewModel viewModel = this.viewModel;
        // Each text or list mask joins its own bit with 0x400. For example, after only
        // setSubtitleText the flags are 0x10, so 0x410 matches while 0x60f does not, and no
        // LiveData is re-read.
        final long subtitleDirty = 0x410L & dirtyFlags;
        final long adapterDirty = 0x420L & dirtyFlags;
        final long layoutManagerDirty = 0x440L & dirtyFlags;
        final long titleDirty = 0x480L & dirtyFlags;
        int tintColor;
        Integer toolbarColor;
        int backgroundColorValue;
        Integer backgroundColor;
        int titleColor;
        // values taken from the view model's live data
        if ((dirtyFlags & 0x60fL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData<Integer> tintColorLiveData;
                if (viewModel != null) {
                    tintColorLiveData = viewModel.getTintColor();
                } else {
                    tintColorLiveData = null;
                }
                // Registering slot 0 makes later tint changes call onFieldChange with local id 0;
                // passing null drops the earlier observer.
                updateLiveDataRegistration(0, tintColorLiveData);
                // safeUnbox turns a missing or null value into 0.
                tintColor = ViewDataBinding.safeUnbox(tintColorLiveData != null ? tintColorLiveData.getValue() : null);
            } else {
                tintColor = 0;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData<Integer> toolbarColorLiveData;
                if (viewModel != null) {
                    toolbarColorLiveData = viewModel.getHeaderColor();
                } else {
                    toolbarColorLiveData = null;
                }
                updateLiveDataRegistration(1, toolbarColorLiveData);
                // Kept boxed because toColorDrawable takes the Integer as it is, null included.
                if (toolbarColorLiveData != null) {
                    toolbarColor = toolbarColorLiveData.getValue();
                } else {
                    toolbarColor = null;
                }
            } else {
                toolbarColor = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData<Integer> titleColorLiveData;
                if (viewModel != null) {
                    titleColorLiveData = viewModel.getPrimaryTextColor();
                } else {
                    titleColorLiveData = null;
                }
                updateLiveDataRegistration(2, titleColorLiveData);
                titleColor = ViewDataBinding.safeUnbox(titleColorLiveData != null ? titleColorLiveData.getValue() : null);
            } else {
                titleColor = 0;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<Integer> backgroundColorLiveData;
                if (viewModel != null) {
                    backgroundColorLiveData = viewModel.getBackgroundColor();
                } else {
                    backgroundColorLiveData = null;
                }
                updateLiveDataRegistration(3, backgroundColorLiveData);
                if (backgroundColorLiveData != null) {
                    backgroundColor = backgroundColorLiveData.getValue();
                } else {
                    backgroundColor = null;
                }
                // Background is kept both boxed for the drawable and unboxed, with null as 0, for
                // the two orientation calls.
                backgroundColorValue = ViewDataBinding.safeUnbox(backgroundColor);
            } else {
                backgroundColor = null;
                backgroundColorValue = 0;
            }
        } else {
            backgroundColorValue = 0;
            toolbarColor = null;
            titleColor = 0;
            tintColor = 0;
            backgroundColor = null;
        }
        // These use the same masks as the reads above, so a view is written only when its value
        // was re-read in this pass.
        if ((dirtyFlags & 0x608L) != 0L) {
            ViewAdapter.setBackground(headerLayout, ColorUtils2.toColorDrawable(backgroundColor));
            ViewExtensionsKt.setActivityOrientation(headerLayout, backgroundColorValue);
            ViewExtensionsKt.applyOrientationForView(headerLayout, backgroundColorValue);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            ViewAdapter.setBackground(toolbar, ColorUtils2.toColorDrawable(toolbarColor));
        }
        // Only on a full rebind: the icon and listener are constants, so they are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x400L) != 0L) {
            ImageViews2.loadImage(backButton, "@drawable/ic_back_settings");
            backButton.setOnClickListener(backClickListener);
        }
        // One tint value colors the back icon and both the subtitle and detail text.
        if ((dirtyFlags & 0x601L) != 0L) {
            ImageViewExtKt.setTint(backButton, tintColor);
            subtitleText2.setTextColor(tintColor);
            detailText.setTextColor(tintColor);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            titleText2.setTextColor(titleColor);
        }
        if (subtitleDirty != 0L) {
            TextViewHelper.setTextIfChanged(subtitleText2, subtitleText);
        }
        // titleText is shown in detailText with bold spans; titleText2 gets only its color from
        // this binding.
        if (titleDirty != 0L) {
            TextViewExtensionsKt.setTextWithBoldSpans(detailText, titleText, null);
        }
        if (adapterDirty != 0L) {
            recyclerView.setAdapter(adapter);
        }
        // The layout manager comes from the listener field that setListener fills.
        if (layoutManagerDirty != 0L) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public void setAdapter(final RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0b00000000000000000000000000100000L;
        }
        // Id 2 is the same id setVariable maps to the adapter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x400 set by the constructor before the
            // first pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        // The presenter is read at click time, so no block in executeBindings tests its 0x100 bit.
        // A null presenter makes the click do nothing, and position and view are ignored.
        final VoidAction presenter = this.presenter;
        if (presenter != null) {
            presenter.invoke();
        }
    }

    @Override
    public void setViewModel(final ThemeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x200 is in every color mask, so a new view model re-reads all four LiveData
            // values.
            dirtyFlags |= 0b00000000000000000000001000000000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(final String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            dirtyFlags |= 0b00000000000000000000000000010000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setPresenter(final VoidAction presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0b00000000000000000000000100000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Maps the LiveData slot to its bit: 0 tint (0x1), 1 header (0x2), 2 primary text (0x4), 3
        // background (0x8). Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundLiveData((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeSubtitleLiveData((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeTitleLiveData((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeDetailLiveData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setTitleText(final String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0b00000000000000000000000010000000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setListener(final RecyclerView.LayoutManager layoutManager) {
        this.listener = layoutManager;
        synchronized (this) {
            dirtyFlags |= 0b00000000000000000000000001000000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x400 alone is part of every mask in
            // executeBindings and other bits would add nothing.
            dirtyFlags = 0b00000000000000000000010000000000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match the setters' notifyPropertyChanged calls. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false with nothing stored.
        if (2 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else if (60 == variableId) {
            setSubtitleText((String) variable);
        } else if (20 == variableId) {
            setPresenter((VoidAction) variable);
        } else if (9 == variableId) {
            setTitleText((String) variable);
        } else if (29 == variableId) {
            setListener((RecyclerView.LayoutManager) variable);
        } else {
            return false;
        }
        return true;
    }
}

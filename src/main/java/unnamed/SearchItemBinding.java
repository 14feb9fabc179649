/*
 * Binds a list item's seven views to a title and a subtitle string, four color LiveData from a
 * ThemeViewModel, a RecyclerView adapter and layout manager, and a presenter run on icon clicks.
 * Each setter or LiveData change ORs one bit into dirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose inputs
 * changed. The 0x400 bit set by invalidateAll is in every mask, so the first pass after
 * construction applies every value.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public class SearchItemBinding extends ListItemBinding3 implements ItemClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray idsMap = null;
    /**
     * Pending-input bits: 0x1 to 0x8 are LiveData slots 0 to 3, 0x10 the layout manager, 0x20 the
     * title, 0x40 the view model, 0x80 the subtitle, 0x100 the adapter, 0x200 the presenter and
     * 0x400 a full refresh. The constructor replaces the initial -1 through invalidateAll.
     */
    public long dirtyFlags = -1;
    public final LinearLayout headerLayout;
    public final LinearLayout badgeLayout;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView distanceView;
    public final RecyclerView recyclerView;
    public final View.OnClickListener clickListener;

    public SearchItemBinding(final DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the seven views in the order the other constructor reads them,
        // bindings[0] to bindings[6].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, idsMap));
    }
    public SearchItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 matches the four LiveData slots, 0 to 3, that executeBindings registers.
        super(bindingComponent, root, 4
        );
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.badgeLayout = (LinearLayout) bindings[1];
        this.badgeLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.distanceView = (TextView) bindings[5];
        this.distanceView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x400 alone already selects every update
                // in executeBindings.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 ripple color, 1 tint
        // color, 2 button color, 3 accent text color. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LiveData) object, fieldId);
            case 1 :
                return onChangeSubtitle((LiveData) object, fieldId);
            case 2 :
                return onChangeDistanceLabel((LiveData) object, fieldId);
            case 3 :
                return onChangeIcon((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<Integer> TitleColor, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true asks the base class to
        // rebind, and bit 0x1 makes the next pass re-read the ripple color.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(LiveData<Integer> SubtitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistanceLabel(LiveData<Integer> DistanceLabelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(LiveData<Integer> HeaderTintColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitleText(String TitleText) {
        // Every setter stores its value, ORs its own bit under the lock, notifies the same id that
        // setVariable maps to it, and requests a rebind. For the title these are 0x20 and id 9.
        this.titleText = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ThemeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setPresenter(VoidAction Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // No update in executeBindings tests 0x200. The presenter is read from the field at
            // click time.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setListener(RecyclerView.LayoutManager Listener) {
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setAdapter(RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RecyclerView.LayoutManager listener = this.listener;
        final java.lang.String titleText = this.titleText;
        final ThemeViewModel viewModel = this.viewModel;
        final java.lang.String subtitleText = this.subtitleText;
        final RecyclerView.Adapter adapter = this.adapter;


        java.lang.Integer viewModelTitleColor = null;
        int distanceViewVisibility = 0;
        int viewModelIconIntValue = 0;
        java.lang.Integer viewModelDistanceLabelColor = null;
        int viewModelDistanceLabelColorIntValue = 0;
        int viewModelHeaderTintColorIntValue = 0;

        // Example: setTitleText("") alone leaves dirtyFlags at 0x20, and 0x20 & 0x420 is nonzero,
        // so only distanceView's text and visibility are recomputed.
        if ((dirtyFlags & 0x420L) != 0) {

                    // A null title counts as not empty, so null keeps distanceView VISIBLE while
                    // "" hides it.
                    boolean titleTextIsEmpty = (titleText) != null ? titleText.isEmpty() : false;
                if((dirtyFlags  & 0x420L) != 0) {
                    if(titleTextIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            // the distance label is hidden when the title text is empty
            distanceViewVisibility = titleTextIsEmpty ? View.GONE : View.VISIBLE;
        }

        // This block is entered when the view model, any of its four LiveData, or a full refresh
        // is flagged. Each inner block handles one slot.
        if ((dirtyFlags & 0x44fL) != 0) {


            if ((dirtyFlags & 0x441L) != 0) {

                    LiveData<Integer> viewModelRippleColor = null;
                    if (viewModel != null) {
                        viewModelRippleColor = viewModel.getRippleColor();
                    }
                    // Re-registering on each view model change makes slot 0 observe the new
                    // LiveData. A null view model registers null in that slot.
                    updateLiveDataRegistration(0, viewModelRippleColor);


                    // safeUnbox turns a missing LiveData or a null value into 0, which then
                    // becomes the icon tint and two text colors.
                    viewModelHeaderTintColorIntValue = ViewDataBinding.safeUnbox(viewModelRippleColor != null ? viewModelRippleColor.getValue() : null);
            }
            if ((dirtyFlags & 0x442L) != 0) {

                    LiveData<Integer> viewModelTintColor = null;
                    if (viewModel != null) {
                        viewModelTintColor = viewModel.getTintColor();
                    }
                    updateLiveDataRegistration(1, viewModelTintColor);
                    if (viewModelTintColor != null) {
                        // The value stays boxed because toColorDrawable receives it as is,
                        // including null.
                        viewModelTitleColor = viewModelTintColor.getValue();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {


                    LiveData<Integer> viewModelButtonColor = null;
                    if (viewModel != null) {
                        viewModelButtonColor = viewModel.getButtonColor();
                    }
                    updateLiveDataRegistration(2, viewModelButtonColor);


                    viewModelIconIntValue = ViewDataBinding.safeUnbox(viewModelButtonColor != null ? viewModelButtonColor.getValue() : null);
            }
            if ((dirtyFlags & 0x448L) != 0) {


                    LiveData<Integer> viewModelAccentTextColor = null;
                    if (viewModel != null) {
                        viewModelAccentTextColor = viewModel.getAccentTextColor();
                    }
                    updateLiveDataRegistration(3, viewModelAccentTextColor);
                    if (viewModelAccentTextColor != null) {
                        viewModelDistanceLabelColor = viewModelAccentTextColor.getValue();
                    }


                    // The accent color is used boxed for the header background and as an int, with
                    // null becoming 0, for both orientation calls.
                    viewModelDistanceLabelColorIntValue = ViewDataBinding.safeUnbox(viewModelDistanceLabelColor);
            }
        }

        if ((dirtyFlags & 0x448L) != 0) {

            ViewAdapter.setBackground(this.headerLayout, ColorUtils2.toColorDrawable(viewModelDistanceLabelColor));
            ViewExtensionsKt.setActivityOrientation(this.headerLayout, viewModelDistanceLabelColorIntValue);
            ViewExtensionsKt.applyOrientationForView(this.headerLayout, viewModelDistanceLabelColorIntValue);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            ViewAdapter.setBackground(this.badgeLayout, ColorUtils2.toColorDrawable(viewModelTitleColor));
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // The ripple color from slot 0 drives the icon tint and the text colors of
            // subtitleView and distanceView.
            ImageViewExtKt.setTint(this.iconView, viewModelHeaderTintColorIntValue);
            this.subtitleView.setTextColor(viewModelHeaderTintColorIntValue);
            this.distanceView.setTextColor(viewModelHeaderTintColorIntValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            this.iconView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            // titleView's text color comes from the button color in slot 2.
            this.titleView.setTextColor(viewModelIconIntValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // subtitleView shows subtitleText, while distanceView below shows titleText with bold
            // spans.
            TextViewHelper.setTextIfChanged(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.distanceView.setVisibility(distanceViewVisibility);
            TextViewExtensionsKt.setTextWithBoldSpans(this.distanceView, titleText, null);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // The adapter and the layout manager are applied separately, each gated by its own bit
            // plus 0x400.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.recyclerView.setLayoutManager(listener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        VoidAction presenter = this.presenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.invoke();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false and changes nothing. A value of the wrong type fails at the
        // cast.
        if (9 == variableId) {
            setTitleText((String) variable);
        } else if (60 == variableId) {
            setSubtitleText((String) variable);
        } else if (59 == variableId) {
            setViewModel((ThemeViewModel) variable);
        } else if (20 == variableId) {
            setPresenter((VoidAction) variable);
        } else if (29 == variableId) {
            setListener((RecyclerView.LayoutManager) variable);
        } else if (2 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else {
            return false;
        }
        return true;
    }
}

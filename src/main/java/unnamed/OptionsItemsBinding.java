/*
 * Binds a PickerViewModel to a settings row with two text views, a text switcher, an item
 * selector, a divider and a click area. Thirteen observed values on the item each own one bit of
 * dirtyFlags, setItem and invalidateAll own two more, and onFieldChange maps each observed slot to
 * its bit. executeBindings takes the bits, re-reads and re-registers only the values whose masks
 * match, and derives an extra bit from the highlighted state to pick the subtitle colour source.
 * It then pushes the values to the views. Clicks on the click area go through ItemClickListener to
 * onItemClick, which calls the item's onClick.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import java.util.List;

import pl.galnovex.core.settings.view.ItemsSelectorView;

public class OptionsItemsBinding extends OptionsItemClickableBinding3 implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIncludes;
    public final ConstraintLayout rootLayout;
    /**
     * Bits by local slot: 1 visibleFlag, 2 title, 4 primary text colour, 8 secondary text colour
     * for the subtitle, 16 header text, 32 secondary text colour for unselected items, 64 options,
     * 128 enabledFlag, 256 pickerState, 512 selected colour, 1024 label, 2048 valueState, 4096
     * visible. 8192 marks a replaced item and 16384 a full invalidation.
     */
    public long dirtyFlags;
    /**
     * Created in the constructor with id 1 and this as callback; it is attached to clickArea only
     * in a pass that sees bit 16384.
     */
    public final android.view.View.OnClickListener onClickListener;

    public OptionsItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sparseIncludes));
    }

    /**
     * Expects seven mapped views: index 0 is the root layout and indexes 1 to 6 go to the
     * superclass's views; 13 is the number of observed local slots.
     */
    public OptionsItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13, (ItemsSelectorView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[1], (TextSwitcher) bindings[3], (View) bindings[5], (View) bindings[6]);
        this.dirtyFlags = -1;
        this.selectorView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.switcherView.setTag(null);
        this.divider.setTag(null);
        this.clickArea.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the first pass, which carries bit 16384, has a
        // listener to attach.
        this.onClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Marks bit 1024 for the label, which becomes the titleView text; any fieldId other than 0 is
     * ignored.
     */
    private boolean onChangeLabel(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Marks bit 16 for the delegate's text LiveData, which is shown in subtitleView.
     */
    private boolean onChangeHeader(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Only this binding's own bits are checked; there are no included layouts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks bit 64 for the options list fed to the selector.
     */
    public final boolean onChangeItems(LiveData<List<NamedItem2>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Marks bit 4096 for the visible LiveData that picks the subtitle colour source.
     */
    public final boolean onChangeSelected(LiveData<Boolean> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Marks bit 512 for the theme's selected colour.
     */
    public final boolean onChangeColor(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Marks bit 2 for the title LiveData passed to SwitcherBindings.
     */
    public final boolean onChangeTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Position and view are not used; a click with no item set does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        PickerViewModel itemAction = this.item;
        if (itemAction != null) {
            itemAction.onClick();
        }
    }

    /**
     * Marks bit 4 for slot 2, the primary text colour used for the title and for the highlighted
     * subtitle.
     */
    public final boolean onChangeIcon(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks bit 256 for pickerState, which is passed to SwitcherBindings as the selection.
     */
    public final boolean onChangeSelectedItem(LiveData<SelectDirection> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Marks bit 2048 for valueState, the selector's current item.
     */
    public final boolean onChangeRenderer(LiveData<NamedItem2> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Marks bit 8 for slot 3, the secondary text colour read when the row is not highlighted.
     */
    public final boolean onChangeIndex(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 8192 is in every mask except 0x4000, so a new item refreshes everything but the click
     * listener; 62 is the id setVariable routes here.
     */
    @Override
    public void setItem(PickerViewModel pickerViewModel) {
        this.item = pickerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Slots match the indexes given to updateRegistration and updateLiveDataRegistration in
     * executeBindings; slots 0 and 7 are ObservableBoolean fields and the rest are LiveData.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((LiveData) object, fieldId);
            case 2:
                return onChangeIcon((LiveData) object, fieldId);
            case 3:
                return onChangeIndex((LiveData) object, fieldId);
            case 4:
                return onChangeHeader((LiveData) object, fieldId);
            case 5:
                return onChangeTextColor((LiveData) object, fieldId);
            case 6:
                return onChangeItems((LiveData) object, fieldId);
            case 7:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeSelectedItem((LiveData) object, fieldId);
            case 9:
                return onChangeColor((LiveData) object, fieldId);
            case 10:
                return onChangeLabel((LiveData) object, fieldId);
            case 11:
                return onChangeRenderer((LiveData) object, fieldId);
            case 12:
                return onChangeSelected((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 128 for enabledFlag, passed to SwitcherBindings.
     */
    public final boolean onChangeEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Marks bit 32 for slot 5, the secondary text colour used for unselected selector items.
     */
    public final boolean onChangeTextColor(LiveData<Integer> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Marks bit 1 for visibleFlag, passed to SwitcherBindings.
     */
    public final boolean onChangeVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets only bit 16384, which is in every mask including 0x4000 for the click listener, so the
     * next pass redoes all work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; changes that arrive during the pass set new bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PickerViewModel item = this.item;
        Integer headerColor = null;
        String header;
        List<NamedItem2> items;
        int itemColor;
        ThemeViewModel titleColorScheme;
        boolean visible;
        NamedItem2 currentItem;
        int selectorVisibility;
        Integer titleColorValue;
        String label;
        int selectedItemColor;
        LiveData<Integer> titleColorData;
        boolean enabled;
        int titleColor;
        ThemeViewModel colorScheme;
        boolean highlighted;
        SelectDirection selection;
        String title;
        // Each value is read only when its mask matches and is otherwise left at null, false or 0.
        // The view updates below test the same masks.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // 0x6183 covers visibleFlag, title, enabledFlag, pickerState, a new item and full
            // invalidation: the switcher's inputs apart from the colour scheme, re-registered
            // together.
            if ((dirtyFlags & 0x6183L) != 0L) {
                ObservableBoolean visibleField;
                LiveData<String> titleHolder;
                ObservableBoolean enabledField;
                LiveData<SelectDirection> selectionHolder;
                if (item != null) {
                    visibleField = item.visibleFlag;
                    titleHolder = item.title;
                    enabledField = item.enabledFlag;
                    selectionHolder = item.pickerState;
                } else {
                    visibleField = null;
                    titleHolder = null;
                    enabledField = null;
                    selectionHolder = null;
                }
                // Registering a null holder drops the observer held in that slot, so replacing the
                // item with null stops updates from the old one.
                updateRegistration(0, visibleField);
                updateLiveDataRegistration(1, titleHolder);
                updateRegistration(7, enabledField);
                updateLiveDataRegistration(8, selectionHolder);
                if (visibleField != null) {
                    visible = visibleField.get();
                } else {
                    visible = false;
                }
                title = titleHolder != null ? titleHolder.getValue() : null;
                enabled = enabledField != null ? enabledField.get() : false;
                selection = selectionHolder != null ? selectionHolder.getValue() : null;
            } else {
                title = null;
                selection = null;
                visible = false;
                enabled = false;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                LiveData<String> headerHolder;
                if (item != null) {
                    headerHolder = item.delegate.getTextLiveData();
                } else {
                    headerHolder = null;
                }
                updateLiveDataRegistration(4, headerHolder);
                if (headerHolder != null) {
                    header = headerHolder.getValue();
                } else {
                    header = null;
                }
            } else {
                header = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                LiveData<List<NamedItem2>> itemsHolder;
                if (item != null) {
                    itemsHolder = item.options;
                } else {
                    itemsHolder = null;
                }
                updateLiveDataRegistration(6, itemsHolder);
                if (itemsHolder != null) {
                    items = itemsHolder.getValue();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }
            // 0x6004 reads the title colour from the theme's primary text colour; a null item,
            // theme or value gives 0.
            if ((dirtyFlags & 0x6004L) != 0L) {
                if (item != null) {
                    titleColorScheme = item.theme;
                } else {
                    titleColorScheme = null;
                }
                if (titleColorScheme != null) {
                    titleColorData = titleColorScheme.getPrimaryTextColor();
                } else {
                    titleColorData = null;
                }
                updateLiveDataRegistration(2, titleColorData);
                if (titleColorData != null) {
                    titleColorValue = titleColorData.getValue();
                } else {
                    titleColorValue = null;
                }
                titleColor = ViewDataBinding.safeUnbox(titleColorValue);
            } else {
                titleColorScheme = null;
                titleColorData = null;
                titleColorValue = null;
                titleColor = 0;
            }
            // 0x63a3 is the union of 0x6020, 0x6200 and 0x6183, so the scheme is fetched whenever
            // the item colours or the switcher binding need it.
            if ((dirtyFlags & 0x63a3L) != 0L) {
                if (item != null) {
                    colorScheme = item.theme;
                } else {
                    colorScheme = null;
                }
                if ((dirtyFlags & 0x6020L) != 0L) {
                    LiveData<Integer> itemColorData;
                    if (colorScheme != null) {
                        itemColorData = colorScheme.getSecondaryTextColor();
                    } else {
                        itemColorData = null;
                    }
                    updateLiveDataRegistration(5, itemColorData);
                    // A missing scheme or value gives colour 0.
                    itemColor = ViewDataBinding.safeUnbox(itemColorData != null ? itemColorData.getValue() : null);
                } else {
                    itemColor = 0;
                }
                if ((dirtyFlags & 0x6200L) != 0L) {
                    LiveData<Integer> selectedItemColorData;
                    if (colorScheme != null) {
                        selectedItemColorData = colorScheme.getSelectedColor();
                    } else {
                        selectedItemColorData = null;
                    }
                    updateLiveDataRegistration(9, selectedItemColorData);
                    selectedItemColor = ViewDataBinding.safeUnbox(
                            selectedItemColorData != null ? selectedItemColorData.getValue() : null);
                } else {
                    selectedItemColor = 0;
                }
            } else {
                colorScheme = null;
                itemColor = 0;
                selectedItemColor = 0;
            }
            // the subtitle takes the title colour while the row is enabled, the header colour otherwise
            long highlightFlags = dirtyFlags & 0x700cL;
            // Example: only the visible LiveData changed, so flags is 0x1000. If it holds false,
            // bit 0x8000 is added and the subtitle colour comes from slot 3. If it holds true, bit
            // 0x10000 is added and the primary text colour is read again.
            if (highlightFlags != 0L) {
                LiveData<Boolean> highlightedData;
                if (item != null) {
                    highlightedData = item.visible;
                } else {
                    highlightedData = null;
                }
                updateLiveDataRegistration(12, highlightedData);
                // A null item or value gives false, so the non-highlighted source is used.
                highlighted = ViewDataBinding.safeUnbox(highlightedData != null ? highlightedData.getValue() : null);
                if (highlightFlags != 0L) {
                    dirtyFlags = highlighted ? dirtyFlags | 0x10000L : dirtyFlags | 0x8000L;
                }
            } else {
                highlighted = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                LiveData<String> labelHolder;
                if (item != null) {
                    labelHolder = item.label;
                } else {
                    labelHolder = null;
                }
                updateLiveDataRegistration(10, labelHolder);
                if (labelHolder != null) {
                    label = labelHolder.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                LiveData<NamedItem2> currentItemHolder;
                if (item != null) {
                    currentItemHolder = item.valueState;
                } else {
                    currentItemHolder = null;
                }
                updateLiveDataRegistration(11, currentItemHolder);
                if (currentItemHolder != null) {
                    currentItem = currentItemHolder.getValue();
                } else {
                    currentItem = null;
                }
            } else {
                currentItem = null;
            }
            // isSupported is a plain call, not an observed value, so selector visibility is
            // recomputed only on a new item or a full invalidation.
            long visibilityFlags = dirtyFlags & 0x6000L;
            if (visibilityFlags != 0L) {
                boolean selectorShown;
                if (item != null) {
                    selectorShown = item.isSupported();
                } else {
                    selectorShown = false;
                }
                if (visibilityFlags != 0L) {
                    dirtyFlags |= selectorShown ? 262144L : 131072L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                selectorVisibility = selectorShown ? 0 : 8;
            } else {
                selectorVisibility = 0;
            }
        } else {
            // None of bits 1 to 16384 is set here, so the derived bits stay clear and no view
            // update below runs; these values only satisfy definite assignment.
            label = null;
            currentItem = null;
            header = null;
            selection = null;
            title = null;
            items = null;
            titleColorScheme = null;
            titleColorData = null;
            titleColorValue = null;
            selectedItemColor = 0;
            selectorVisibility = 0;
            titleColor = 0;
            visible = false;
            enabled = false;
            itemColor = 0;
            highlighted = false;
            colorScheme = null;
        }
        // Runs only for a row that is not highlighted; registers slot 3 and keeps the value boxed,
        // so a null colour later unboxes to 0.
        if ((dirtyFlags & 0x8000L) != 0L) {
            LiveData<Integer> headerColorData;
            if (item != null) {
                headerColorData = item.theme.getSecondaryTextColor();
            } else {
                headerColorData = null;
            }
            updateLiveDataRegistration(3, headerColorData);
            if (headerColorData != null) {
                headerColor = headerColorData.getValue();
            }
        }
        // Runs only for a highlighted row; reads the primary text colour again and re-registers
        // slot 2, so the value is current even when 0x6004 did not match.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (item != null) {
                titleColorScheme = item.theme;
            }
            if (titleColorScheme != null) {
                titleColorData = titleColorScheme.getPrimaryTextColor();
            }
            updateLiveDataRegistration(2, titleColorData);
            if (titleColorData != null) {
                titleColorValue = titleColorData.getValue();
            }
        }
        long subtitleColorFlags = dirtyFlags & 0x700cL;
        // Example: a highlighted row with a primary colour gives the subtitle that colour; a row
        // that is not highlighted and has no colour value gets safeUnbox(null), which is 0.
        int subtitleColor = subtitleColorFlags != 0L
                ? ViewDataBinding.safeUnbox(highlighted ? titleColorValue : headerColor) : 0;
        if ((dirtyFlags & 0x6200L) != 0L) {
            selectorView.setSelectedItemColor(selectedItemColor);
        }
        // The selector receives null when there is no item or no list.
        if ((dirtyFlags & 0x6040L) != 0L) {
            ItemsSelectorViewBindings.setItems(selectorView, items);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            ItemsSelectorViewBindings.setSelectedItem(selectorView, currentItem);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            ItemsSelectorViewBindings.setUnselectedItemColor(selectorView, itemColor);
        }
        // Selector and switcher share one visibility, and the divider is bound from the item
        // itself; all three change only on a new item or a full invalidation.
        if ((dirtyFlags & 0x6000L) != 0L) {
            selectorView.setVisibility(selectorVisibility);
            switcherView.setVisibility(selectorVisibility);
            PickerViewBindings.bindDivider(divider, item);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            TextViewHelper.setTextIfChanged(titleView, label);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            TextViewHelper.setTextIfChanged(subtitleView, header);
        }
        if (subtitleColorFlags != 0L) {
            subtitleView.setTextColor(subtitleColor);
        }
        // colorScheme comes from the 0x63a3 block, which runs whenever 0x6183 matches.
        if ((dirtyFlags & 0x6183L) != 0L) {
            SwitcherBindings.bind(switcherView, selection, title, colorScheme, visible, enabled);
        }
        // Only a full invalidation reattaches the listener; a new item does not need it, because
        // onItemClick reads the current item when the click happens.
        if ((dirtyFlags & 0x4000L) != 0L) {
            clickArea.setOnClickListener(onClickListener);
        }
    }

    static {
        // No included layouts and no views mapped by id alone.
        includes = null;
        sparseIncludes = null;
    }

    /**
     * Only id 62 is accepted and routed to setItem; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setItem((PickerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

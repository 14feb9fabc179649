/*
 * Binds thirteen settable variables and seven colour LiveData values from a ThemeViewModel onto
 * the panel's views. Each setter stores its value, sets one bit in dirtyFlags under the object
 * lock, announces the change by id and asks for a rebind. LiveData changes arrive through
 * onFieldChange and set the low seven bits. executeBindings later takes and clears the flags in
 * one locked step, then touches only the views whose input bits are set. Bit 0x100000, set by
 * invalidateAll, is part of every mask, so it forces a full pass.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import pl.galnovex.automapa.R;

public class LeftPanelBinding extends CardItemBinding {

  /**
   * Passed to mapBindings as null, so no included-layout bindings are set up.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps view ids to slots in the bindings array; its only entry puts R.id.left_panel into slot
   * 10, which the constructor passes as the first view.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // each bit marks a property or LiveData that changed since the last binding
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.left_panel, 10);
  }

  /**
   * Collects 11 view slots, indices 0 to 10, from the inflated root and hands them to the main
   * constructor.
   */
  public LeftPanelBinding(DataBindingComponent dataBindingComponent, View root) {
    this(dataBindingComponent, root,
        ViewDataBinding.mapBindings(dataBindingComponent, root, 11, includedLayouts, sViewsWithIds));
  }

  public LeftPanelBinding(DataBindingComponent dataBindingComponent, View root,
      Object[] bindings) {
    // Casts each slot to the view type the parent expects. The 7 is the number of observable
    // slots, matching local field ids 0 to 6 in onFieldChange.
    super(dataBindingComponent, root, 7,
        (ConstraintLayout) bindings[10],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[4],
        (View) bindings[9],
        (TextView) bindings[5],
        (ConstraintLayout) bindings[0],
        (MaterialButton) bindings[2],
        (MaterialButton) bindings[3],
        (ImageView) bindings[1],
        (TextView) bindings[6]
        );
    // Clears the tag on each bound view once the slots are mapped; the root instead gets its own
    // tag from setRootTag.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.detailView.setTag(null);
    this.divider.setTag(null);
    this.statusView.setTag(null);
    this.actionLayout.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.iconView.setTag(null);
    this.captionView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns the single bit rather than OR-ing it in, which also replaces the -1 start value. One
    // bit is enough for a full refresh because every mask in executeBindings includes 0x100000.
    synchronized(this) {
        dirtyFlags = 0x100000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, that is, between a setter or LiveData change and the next
    // executeBindings, which zeroes the flags.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setTitle(String title) {
    // Pattern shared by every setter: store the value, set this variable's bit under the lock,
    // notify with its id (48 here, the same id setVariable checks), then request a rebind. Views
    // change only when executeBindings runs. Title's bit 0x80 drives the captionView text.
    this.title = title;
    synchronized(this) {
        dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener onClickListener) {
    // Bit 0x8000 shares the button mask 0x108400 with selected, so a new listener is applied to
    // both buttons on the next pass.
    this.onClickListener = onClickListener;
    synchronized(this) {
        dirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setSelected(Boolean selected) {
    // Bit 0x400; together with the listener it decides whether the buttons take clicks.
    this.selected = selected;
    synchronized(this) {
        dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setChecked(Boolean checked) {
    // Bit 0x800 decides whether actionLayout is shown or gone.
    this.checked = checked;
    synchronized(this) {
        dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setModel(ThemeViewModel model) {
    // Bit 0x10000 is in every colour mask 0x11000N, so a new model makes the next pass re-read and
    // re-register all seven LiveData colours.
    this.model = model;
    synchronized(this) {
        dirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setLoading(Boolean loading) {
    // Bit 0x2000 is in two masks: button and icon visibility, and the divider mask 0x102100,
    // because the divider depends on visible and loading together.
    this.loading = loading;
    synchronized(this) {
        dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setStatus(String status) {
    // Bit 0x200; the status string is written to titleView.
    this.status = status;
    synchronized(this) {
        dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setEnabled(Boolean enabled) {
    // Bit 0x20000 decides whether subtitleView is visible or gone.
    this.enabled = enabled;
    synchronized(this) {
        dirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    // Bit 0x80000; the subtitle string is written to detailView.
    this.subtitle = subtitle;
    synchronized(this) {
        dirtyFlags |= 0x80000L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setDetail(String detail) {
    // Bit 0x40000; the detail string is written to statusView.
    this.detail = detail;
    synchronized(this) {
        dirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setExpanded(Boolean expanded) {
    // Bit 0x1000 shows or hides titleView and captionView together.
    this.expanded = expanded;
    synchronized(this) {
        dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setVisible(Boolean visible) {
    // Bit 0x100 feeds only the divider's visibility, combined with loading.
    this.visible = visible;
    synchronized(this) {
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setHighlighted(Boolean highlighted) {
    // Bit 0x4000 shows or hides statusView.
    this.highlighted = highlighted;
    synchronized(this) {
        dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  /**
   * The seven colour handlers share one rule: only fieldId 0, a change of the whole LiveData
   * value, sets the slot's bit (0x1 to 0x40 for slots 0 to 6) and returns true to request a
   * rebind. Any other id returns false and leaves the flags alone.
   */
  private boolean onChangeModelRippleColor(LiveData<Integer> ModelRippleColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeModelTintColor(LiveData<Integer> ModelTintColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeModelScrollbarColor(LiveData<Integer> ModelScrollbarColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeModelPrimaryTextColor(LiveData<Integer> ModelPrimaryTextColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeModelHintColor(LiveData<Integer> ModelHintColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeModelStatusBarColor(LiveData<Integer> ModelStatusBarColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeModelButtonColor(LiveData<Integer> ModelButtonColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes by local slot number, the same number executeBindings passes to
    // updateLiveDataRegistration, so slot 3 here is the primary text colour LiveData. An unknown
    // slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelRippleColor((LiveData) object, fieldId);
      case 1 :
        return onChangeModelTintColor((LiveData) object, fieldId);
      case 2 :
        return onChangeModelScrollbarColor((LiveData) object, fieldId);
      case 3 :
        return onChangeModelPrimaryTextColor((LiveData) object, fieldId);
      case 4 :
        return onChangeModelHintColor((LiveData) object, fieldId);
      case 5 :
        return onChangeModelStatusBarColor((LiveData) object, fieldId);
      case 6 :
        return onChangeModelButtonColor((LiveData) object, fieldId);
      default :
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copies and zeroes the flags in one locked step, so a setter running during the pass sets
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each variable is copied to a local so the whole pass works from one set of values even if a
    // setter runs meanwhile.
    java.lang.String titleLocal = title;
    java.lang.Boolean visibleLocal = visible;
    java.lang.String statusLocal = status;
    java.lang.Boolean selectedLocal = selected;
    java.lang.Boolean checkedLocal = checked;
    java.lang.Boolean expandedLocal = expanded;
    java.lang.Boolean loadingLocal = loading;
    java.lang.Boolean highlightedLocal = highlighted;
    android.view.View.OnClickListener clickListenerLocal = onClickListener;
    ThemeViewModel modelLocal = model;
    java.lang.Boolean enabledLocal = enabled;
    java.lang.String detailLocal = detail;
    java.lang.String subtitleLocal = subtitle;

    // The divider depends on visible and loading. When visible is true, bit 0x400000 is added to
    // the local copy (0x200000 when false); these extra bits live only inside this pass.
    long visibleDirty = dirtyFlags & 0x102100L;
    boolean visibleSafeUnbox;
    if (visibleDirty != 0) {
        visibleSafeUnbox = ViewDataBinding.safeUnbox(visibleLocal);
        if (visibleDirty != 0) {
            if (visibleSafeUnbox) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
    }
    else {
        visibleSafeUnbox = false;
    }
    long statusDirty = dirtyFlags & 0x100200L;
    long selectedDirty = dirtyFlags & 0x108400L;
    boolean selectedSafeUnbox;
    // safeUnbox turns a null Boolean into false, so an unset or null variable behaves as false.
    if (selectedDirty != 0) {
        selectedSafeUnbox = ViewDataBinding.safeUnbox(selectedLocal);
    }
    else {
        selectedSafeUnbox = false;
    }
    long checkedDirty = dirtyFlags & 0x100800L;
    boolean checkedSafeUnbox = checkedDirty != 0 ? ViewDataBinding.safeUnbox(checkedLocal) : false;
    long expandedDirty = dirtyFlags & 0x101000L;
    boolean expandedSafeUnbox;
    if (expandedDirty != 0) {
        expandedSafeUnbox = ViewDataBinding.safeUnbox(expandedLocal);
    }
    else {
        expandedSafeUnbox = false;
    }
    long loadingDirty = dirtyFlags & 0x102000L;
    boolean notLoading;
    boolean notLoadingSafeUnbox;
    boolean loadingSafeUnbox;
    // Loading and its negation are computed only when loading or a full refresh is dirty;
    // otherwise all three stay false until the visible check below.
    if (loadingDirty != 0) {
        loadingSafeUnbox = ViewDataBinding.safeUnbox(loadingLocal);
        notLoading = !loadingSafeUnbox;
        notLoadingSafeUnbox = ViewDataBinding.safeUnbox(notLoading);
    }
    else {
        loadingSafeUnbox = false;
        notLoading = false;
        notLoadingSafeUnbox = false;
    }
    long highlightedDirty = dirtyFlags & 0x104000L;
    boolean highlightedSafeUnbox = highlightedDirty != 0 ? ViewDataBinding.safeUnbox(highlightedLocal) : false;
    java.lang.Integer modelPrimaryTextColorValue;
    int modelRippleColorSafeUnbox;
    int modelButtonColorSafeUnbox;
    java.lang.Integer modelStatusBarColorValue;
    int modelHintColorSafeUnbox;
    int modelScrollbarColorSafeUnbox;
    int modelTintColorSafeUnbox;
    // Entered when the model, a full refresh or any of the seven LiveData bits is dirty. Each
    // colour then repeats the same steps under its own mask 0x11000N: fetch the LiveData from the
    // model, or null without a model, re-register it in its slot, and read the current value.
    if ((dirtyFlags & 0x11007fL) != 0) {
        if ((dirtyFlags & 0x110001L) != 0) {
                LiveData<Integer> modelRippleColor;
                if (modelLocal != null) {
                    modelRippleColor = modelLocal.getRippleColor();
                }
                else {
                    modelRippleColor = null;
                }
                // Registering in slot 0 sends later changes of this LiveData to onFieldChange case
                // 0; passing null when there is no model drops the previous observation.
                updateLiveDataRegistration(0, modelRippleColor);
                // A null LiveData or a null value unboxes to 0, and that 0 is applied as the
                // colour.
                modelRippleColorSafeUnbox = ViewDataBinding.safeUnbox(modelRippleColor != null ? modelRippleColor.getValue() : null);
        }
        else {
                modelRippleColorSafeUnbox = 0;
        }
        if ((dirtyFlags & 0x110002L) != 0) {
                LiveData<Integer> modelTintColor;
                if (modelLocal != null) {
                    modelTintColor = modelLocal.getTintColor();
                }
                else {
                    modelTintColor = null;
                }
                updateLiveDataRegistration(1, modelTintColor);
                modelTintColorSafeUnbox = ViewDataBinding.safeUnbox(modelTintColor != null ? modelTintColor.getValue() : null);
        }
        else {
                modelTintColorSafeUnbox = 0;
        }
        if ((dirtyFlags & 0x110004L) != 0) {
                LiveData<Integer> modelScrollbarColor;
                if (modelLocal != null) {
                    modelScrollbarColor = modelLocal.getScrollbarColor();
                }
                else {
                    modelScrollbarColor = null;
                }
                updateLiveDataRegistration(2, modelScrollbarColor);
                modelScrollbarColorSafeUnbox = ViewDataBinding.safeUnbox(modelScrollbarColor != null ? modelScrollbarColor.getValue() : null);
        }
        else {
                modelScrollbarColorSafeUnbox = 0;
        }
        if ((dirtyFlags & 0x110008L) != 0) {
                LiveData<Integer> modelPrimaryTextColor;
                if (modelLocal != null) {
                    modelPrimaryTextColor = modelLocal.getPrimaryTextColor();
                }
                else {
                    modelPrimaryTextColor = null;
                }
                updateLiveDataRegistration(3, modelPrimaryTextColor);
                // Unlike most colours this one stays a nullable Integer, because it is handed to
                // ColorUtils2 to build a drawable rather than set as an int.
                if (modelPrimaryTextColor != null) {
                    modelPrimaryTextColorValue = modelPrimaryTextColor.getValue();
                }
                else {
                    modelPrimaryTextColorValue = null;
                }
        }
        else {
                modelPrimaryTextColorValue = null;
        }
        if ((dirtyFlags & 0x110010L) != 0) {
                LiveData<Integer> modelHintColor;
                if (modelLocal != null) {
                    modelHintColor = modelLocal.getHintColor();
                }
                else {
                    modelHintColor = null;
                }
                updateLiveDataRegistration(4, modelHintColor);
                modelHintColorSafeUnbox = ViewDataBinding.safeUnbox(modelHintColor != null ? modelHintColor.getValue() : null);
        }
        else {
                modelHintColorSafeUnbox = 0;
        }
        if ((dirtyFlags & 0x110020L) != 0) {
                LiveData<Integer> modelStatusBarColor;
                if (modelLocal != null) {
                    modelStatusBarColor = modelLocal.getStatusBarColor();
                }
                else {
                    modelStatusBarColor = null;
                }
                updateLiveDataRegistration(5, modelStatusBarColor);
                // Also kept nullable; it is turned into a ColorStateList for the button ripples.
                if (modelStatusBarColor != null) {
                    modelStatusBarColorValue = modelStatusBarColor.getValue();
                }
                else {
                    modelStatusBarColorValue = null;
                }
        }
        else {
                modelStatusBarColorValue = null;
        }
        if ((dirtyFlags & 0x110040L) != 0) {
                LiveData<Integer> modelButtonColor;
                if (modelLocal != null) {
                    modelButtonColor = modelLocal.getButtonColor();
                }
                else {
                    modelButtonColor = null;
                }
                updateLiveDataRegistration(6, modelButtonColor);
                modelButtonColorSafeUnbox = ViewDataBinding.safeUnbox(modelButtonColor != null ? modelButtonColor.getValue() : null);
        }
        else {
                modelButtonColorSafeUnbox = 0;
        }
    }
    else {
        modelStatusBarColorValue = null;
        modelPrimaryTextColorValue = null;
        modelHintColorSafeUnbox = 0;
        modelTintColorSafeUnbox = 0;
        modelRippleColorSafeUnbox = 0;
        modelScrollbarColorSafeUnbox = 0;
        modelButtonColorSafeUnbox = 0;
    }
    long enabledDirty = dirtyFlags & 0x120000L;
    boolean enabledSafeUnbox = enabledDirty != 0 ? ViewDataBinding.safeUnbox(enabledLocal) : false;
    long detailDirty = dirtyFlags & 0x140000L;
    long subtitleDirty = dirtyFlags & 0x180000L;
    // Re-reads loading when visible is true, because a pass where only visible changed skips the
    // loading block and would leave notLoading false. Example: setVisible(true) alone gives flags
    // 0x100; visibleDirty is nonzero, 0x400000 is added, and here notLoading becomes the negation
    // of loading.
    if ((dirtyFlags & 0x400000L) != 0) {
        loadingSafeUnbox = ViewDataBinding.safeUnbox(loadingLocal);
        notLoading = !loadingSafeUnbox;
    }
    long visibleLoadingDirty = dirtyFlags & 0x102100L;
    boolean visibleAndNotLoading;
    if (visibleLoadingDirty != 0) {
        // Short-circuits to false when not visible, so loading matters only for a visible divider.
        visibleAndNotLoading = visibleSafeUnbox ? notLoading : false;
    }
    else {
        visibleAndNotLoading = false;
    }
    // From here each view is touched only when one of its input bits is set; changing only detail
    // (0x40000), for example, updates only the statusView text.
    if (statusDirty != 0) {
            TextViewHelper.setTextIfChanged(this.titleView, statusLocal);
    }
    if ((dirtyFlags & 0x110010L) != 0) {
            this.titleView.setTextColor(modelHintColorSafeUnbox);
    }
    if (expandedDirty != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.titleView, expandedSafeUnbox);
            ViewExtensionsKt.setVisibleOrGone(this.captionView, expandedSafeUnbox);
    }
    if ((dirtyFlags & 0x110040L) != 0) {
            this.subtitleView.setTextColor(modelButtonColorSafeUnbox);
            this.statusView.setTextColor(modelButtonColorSafeUnbox);
            this.captionView.setTextColor(modelButtonColorSafeUnbox);
    }
    if (enabledDirty != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.subtitleView, enabledSafeUnbox);
    }
    if (subtitleDirty != 0) {
            TextViewHelper.setTextIfChanged(this.detailView, subtitleLocal);
    }
    if ((dirtyFlags & 0x110001L) != 0) {
            this.detailView.setTextColor(modelRippleColorSafeUnbox);
    }
    if ((dirtyFlags & 0x110008L) != 0) {
            // The divider background comes from the primary text colour, converted to a drawable
            // by ColorUtils2.
            ViewAdapter.setBackground(this.divider, ColorUtils2.toColorDrawable(modelPrimaryTextColorValue));
    }
    if (visibleLoadingDirty != 0) {
            // Uses the combined visible-and-not-loading value worked out above.
            ViewExtensionsKt.setVisibleOrInvisible(this.divider, visibleAndNotLoading);
    }
    if (detailDirty != 0) {
            TextViewHelper.setTextIfChanged(this.statusView, detailLocal);
    }
    if (highlightedDirty != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.statusView, highlightedSafeUnbox);
    }
    if (checkedDirty != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.actionLayout, checkedSafeUnbox);
    }
    if ((dirtyFlags & 0x110020L) != 0) {
            this.primaryButton.setRippleColor(ColorUtils2.toColorStateList(modelStatusBarColorValue));
            this.secondaryButton.setRippleColor(ColorUtils2.toColorStateList(modelStatusBarColorValue));
    }
    if (loadingDirty != 0) {
            // primaryButton shows when not loading, while secondaryButton and iconView show during
            // loading, so the two groups swap on each loading change.
            ViewExtensionsKt.setVisibleOrGone(this.primaryButton, notLoadingSafeUnbox);
            ViewExtensionsKt.setVisibleOrGone(this.secondaryButton, loadingSafeUnbox);
            ViewExtensionsKt.setVisibleOrGone(this.iconView, loadingSafeUnbox);
    }
    if (selectedDirty != 0) {
            // The same listener and selected flag go to both buttons whenever either changes or a
            // full refresh runs.
            ViewAdapter.setClickListenerEnabled(this.primaryButton, clickListenerLocal, selectedSafeUnbox);
            ViewAdapter.setClickListenerEnabled(this.secondaryButton, clickListenerLocal, selectedSafeUnbox);
    }
    if ((dirtyFlags & 0x110002L) != 0) {
            ImageViewExtKt.setTint(this.iconView, modelTintColorSafeUnbox);
    }
    if ((dirtyFlags & 0x110004L) != 0) {
            ColorAdapter.setStrokeColor(this.iconView, modelScrollbarColorSafeUnbox);
    }
    if ((dirtyFlags & 0x100080L) != 0) {
            // The title goes into captionView; its mask 0x100080 is checked inline.
            TextViewHelper.setTextIfChanged(this.captionView, titleLocal);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each variable id to its setter, using the same ids the setters pass to
        // notifyPropertyChanged. An id this layout does not declare returns false so the caller
        // can tell it was ignored; a value of the wrong type throws ClassCastException at the
        // cast.
        if (48 == variableId) {
            setTitle((String) variable);
        } else if (40 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (6 == variableId) {
            setSelected((Boolean) variable);
        } else if (63 == variableId) {
            setChecked((Boolean) variable);
        } else if (59 == variableId) {
            setModel((ThemeViewModel) variable);
        } else if (21 == variableId) {
            setLoading((Boolean) variable);
        } else if (49 == variableId) {
            setStatus((String) variable);
        } else if (51 == variableId) {
            setEnabled((Boolean) variable);
        } else if (26 == variableId) {
            setSubtitle((String) variable);
        } else if (18 == variableId) {
            setDetail((String) variable);
        } else if (50 == variableId) {
            setExpanded((Boolean) variable);
        } else if (14 == variableId) {
            setVisible((Boolean) variable);
        } else if (19 == variableId) {
            setHighlighted((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}

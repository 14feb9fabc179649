/*
 * Binds a five-view maneuver panel to LiveData values from a theme view model and a maneuver view
 * model, using a long of dirty bits. Each observed LiveData has one bit, from 0x1 to 0x80, which
 * onFieldChange sets when that LiveData changes. invalidateAll sets 0x400, and hasPendingBindings
 * reports any set bit. executeBindings takes the bits and clears them under the lock. It then
 * re-reads and re-registers only the LiveData whose masks match, and pushes colours, text, the
 * maneuver image and visibility to the views. Bit 0x100 is part of every theme mask and bit 0x200
 * is part of every maneuver-model mask.
 */
package unnamed;

import androidx.core.widget.TextViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import pl.galnovex.common.jni.Maneuver;

public class ManeuverPanelBinding extends ManeuverPanelBindingBase  {

    /**
     * Both null: the layout has no included layouts and no views that are mapped by id alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x400 before
     * the first bind.
     */
    public long mDirtyFlags = -1L;

    public ManeuverPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 5 views into an array whose slots the other constructor casts: 0
        // background, 1 image, 2 frame, 3 title, 4 subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ManeuverPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local LiveData ids, 0 to 7, that onFieldChange dispatches.
        super(bindingComponent, root, 8
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (View) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Tags are cleared once the views have been mapped. setRootTag ties the root to this
        // binding, and invalidateAll then schedules the first full bind.
        this.maneuverImage.setTag(null);
        this.maneuverFrame.setTag(null);
        this.titleView.setTag(null);
        this.backgroundView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by 0x400. Nothing is skipped,
            // because every mask in executeBindings includes 0x400.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit not yet consumed by executeBindings counts as pending, including 0x400.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls in executeBindings: 0 title, 1
        // isTitleVisible, 2 subtitle, 3 next maneuver, 4 highlight colour, 5 background colour, 6
        // getNextVisible (frame), 7 getNextVisible (subtitle). Keep both sides in step.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelActive((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelSubtitle((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeModelManeuver((LiveData<Maneuver>) object, fieldId);
            case 4 :
                return onChangeModelTime((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeModelDistance((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeModelEnabled((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeModelHidden((LiveData<Boolean>) object, fieldId);
        }
        // An unknown local id sets no bit and returns false, so no rebind is requested.
        return false;
    }
    /**
     * Only fieldId 0 sets this LiveData's bit (here 0x1) and returns true; any other fieldId
     * leaves the flags alone. Each onChange method below follows this pattern with its own bit.
     * Example: a title change sets 0x1. In executeBindings, 0x1 & 0x530 is 0, so the theme is
     * skipped. 0x1 passes 0x6cf and 0x601 only, so just the title text is re-read and set.
     */
    public final boolean onChangeModelTitle(LiveData<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelActive(LiveData<Boolean> ModelActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelSubtitle(LiveData<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelManeuver(LiveData<Maneuver> ModelManeuver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 4, the highlight colour. Bit 0x10 passes masks 0x530 and 0x510, so the tint
     * and the text colours are reapplied.
     */
    private boolean onChangeModelTime(LiveData<Integer> ModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 5, the background colour. Bit 0x20 passes masks 0x530 and 0x520, so only
     * the background view is redrawn.
     */
    private boolean onChangeModelDistance(LiveData<Integer> ModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelEnabled(LiveData<Boolean> ModelEnabled, int fieldId) {
        // Local id 6 is registered for getNextVisible (frame), so bit 0x40 reapplies frame and image
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelHidden(LiveData<Boolean> ModelHidden, int fieldId) {
        // Local id 7 is registered for getNextVisible (subtitle), so bit 0x80 reapplies subtitle
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a change flagged while the rest of
        // this method runs stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel themeViewModel = this.themeViewModel;
        ManeuverViewModel viewModel = this.viewModel;
        // 0 equals View.VISIBLE, but it is only applied under mask 0x640, where it is always
        // recomputed first.
        int frameVisibility = 0;
        Maneuver modelManeuverGetValue = null;
        int themeViewModelHighlightColorGetValue;
        Integer themeViewModelBackgroundColorGetValue;

        // 0x530 is 0x400, 0x100, 0x20 and 0x10 combined: any reason to re-read a theme colour.
        if ((dirtyFlags & 0x530L) != 0) {
            if ((dirtyFlags & 0x510L) != 0) {
                LiveData<Integer> themeViewModelHighlightColor = themeViewModel != null ? themeViewModel.getHighlightColor() : null;
                updateLiveDataRegistration(4, themeViewModelHighlightColor);
                // safeUnbox turns a missing LiveData or a null value into colour 0.
                themeViewModelHighlightColorGetValue = ViewDataBinding.safeUnbox(themeViewModelHighlightColor != null ? themeViewModelHighlightColor.getValue() : null);
            } else {
                themeViewModelHighlightColorGetValue = 0;
            }
            if ((dirtyFlags & 0x520L) != 0) {
                LiveData<Integer> themeViewModelBackgroundColor = themeViewModel != null ? themeViewModel.getBackgroundColor() : null;
                updateLiveDataRegistration(5, themeViewModelBackgroundColor);
                // Kept boxed, so a null background colour is passed on to toColorDrawable as null.
                themeViewModelBackgroundColorGetValue = themeViewModelBackgroundColor != null ? themeViewModelBackgroundColor.getValue() : null;
            } else {
                themeViewModelBackgroundColorGetValue = null;
            }
        } else {
            themeViewModelHighlightColorGetValue = 0;
            themeViewModelBackgroundColorGetValue = null;
        }

        String modelTitleGetValue;
        int titleVisibility;
        String modelSubtitleGetValue;
        int subtitleVisibility;
        // 0x6cf combines 0x400, 0x200 and bits 0x1, 0x2, 0x4, 0x8, 0x40 and 0x80. Example:
        // dirtyFlags 0x40 passes only this mask and 0x640, so only getNextVisible is re-read and
        // only the image and frame visibility change.
        if ((dirtyFlags & 0x6cfL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<String> modelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(0, modelTitle);
                modelTitleGetValue = modelTitle != null ? modelTitle.getValue() : null;
            } else {
                modelTitleGetValue = null;
            }
            long titleVisibleFlags = dirtyFlags & 0x602L;
            if (titleVisibleFlags != 0) {
                LiveData<Boolean> viewModelIsTitleVisible = viewModel != null ? viewModel.isTitleVisible() : null;
                updateLiveDataRegistration(1, viewModelIsTitleVisible);
                // A null view model or null value unboxes to false, which hides the title with
                // GONE instead of leaving it visible.
                boolean titleVisible = ViewDataBinding.safeUnbox(viewModelIsTitleVisible != null ? viewModelIsTitleVisible.getValue() : null);
                if (titleVisibleFlags != 0) {
                    dirtyFlags |= titleVisible ? 16384L : 8192L;
                }
                titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<String> modelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(2, modelSubtitle);
                modelSubtitleGetValue = modelSubtitle != null ? modelSubtitle.getValue() : null;
            } else {
                modelSubtitleGetValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Maneuver> modelManeuver = viewModel != null ? viewModel.getNextManeuver() : null;
                updateLiveDataRegistration(3, modelManeuver);
                modelManeuverGetValue = modelManeuver != null ? modelManeuver.getValue() : null;
            } else {
                modelManeuverGetValue = null;
            }
            long frameVisibleFlags = dirtyFlags & 0x640L;
            if (frameVisibleFlags != 0) {
                // getNextVisible drives both the frame, under id 6 and bit 0x40, and the subtitle,
                // under id 7 and bit 0x80. Each registration is refreshed only when its own bit or
                // a wider bit is set.
                LiveData<Boolean> viewModelIsFrameVisible = viewModel != null ? viewModel.getNextVisible() : null;
                updateLiveDataRegistration(6, viewModelIsFrameVisible);
                boolean frameVisible = ViewDataBinding.safeUnbox(viewModelIsFrameVisible != null ? viewModelIsFrameVisible.getValue() : null);
                if (frameVisibleFlags != 0) {
                    dirtyFlags |= frameVisible ? 65536L : 32768L;
                }
                frameVisibility = frameVisible ? View.VISIBLE : View.GONE;
            }
            long subtitleVisibleFlags = dirtyFlags & 0x680L;
            if (subtitleVisibleFlags != 0) {
                LiveData<Boolean> viewModelIsSubtitleVisible = viewModel != null ? viewModel.getNextVisible() : null;
                updateLiveDataRegistration(7, viewModelIsSubtitleVisible);
                boolean subtitleVisible = ViewDataBinding.safeUnbox(viewModelIsSubtitleVisible != null ? viewModelIsSubtitleVisible.getValue() : null);
                if (subtitleVisibleFlags != 0) {
                    dirtyFlags |= subtitleVisible ? 4096L : 2048L;
                }
                subtitleVisibility = subtitleVisible ? View.VISIBLE : View.GONE;
            } else {
                subtitleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
            subtitleVisibility = 0;
            modelSubtitleGetValue = null;
            modelTitleGetValue = null;
        }

        // One highlight colour tints the maneuver image, colours the title and subtitle text, and
        // tints the subtitle's compound drawables.
        if ((dirtyFlags & 0x510L) != 0) {
                ImageViewExtKt.setTint(maneuverImage, themeViewModelHighlightColorGetValue);
                titleView.setTextColor(themeViewModelHighlightColorGetValue);
                TextViewCompat.setCompoundDrawableTintList(subtitleView, ColorUtils2.toColorStateList(themeViewModelHighlightColorGetValue));
                subtitleView.setTextColor(themeViewModelHighlightColorGetValue);
        }
        // The image and its frame always share one visibility value.
        if ((dirtyFlags & 0x640L) != 0) {
                maneuverImage.setVisibility(frameVisibility);
                maneuverFrame.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
                // A null maneuver is passed on when the view model or its LiveData is missing.
                ManeuverViews.setManeuverImage(maneuverImage, modelManeuverGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
                TextViewHelper.setTextIfChanged(titleView, modelTitleGetValue);
        }
        // The same mask gates both computing and applying the visibility, so the default 0 set in
        // the else branches never reaches the view.
        if ((dirtyFlags & 0x602L) != 0) {
                this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x520L) != 0) {
                ViewAdapter.setBackground(this.backgroundView,
                        ColorUtils2.toColorDrawable(themeViewModelBackgroundColorGetValue));
        }
        if ((dirtyFlags & 0x604L) != 0) {
                TextViewHelper.setTextIfChanged(subtitleView, modelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                this.subtitleView.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids and always returns false.
        return false;
    }
}

/*
 * Binds 26 LiveData values from a MapAboutViewModel to the views of an about screen, and sends
 * clicks from six views back to view model actions. The superclass holds the view references, and
 * the views are located once in the constructor. A change on an observed LiveData comes in through
 * onFieldChange and sets one dirty bit. Setting a view model sets a shared bit, and invalidateAll
 * sets a full-rebind bit; each then requests a rebind. executeBindings takes and clears the bits
 * under the binding's own lock, re-reads and re-registers only the LiveData whose bits are set,
 * and writes only the matching view attributes.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.animation.AnimatorInflater;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.galnovex.automapa.R;

/**
 * Implements ItemClickCallback so the six ItemClickListener instances created in the constructor
 * report their clicks here. The viewModel field that this class reads and assigns is declared in
 * the superclass.
 */
public class AboutScreenBinding extends LicenseDialogBinding implements ItemClickListener.ItemClickCallback {
   /**
    * No included layouts, so mapBindings receives null for them.
    */
   public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
   /**
    * Maps view ids that carry no binding expression to their slots (22 to 33) in the views array,
    * so mapBindings can place those views by id. It is filled once in the static block.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Layout root taken from slot 0. It receives the two orientation helpers, called with the
    * colorLogoBack color, only on a full rebind.
    */
   public final ConstraintLayout rootLayout;
   /**
    * Each listener wraps this binding with a source id that onItemClick switches on: 1
    * closeIcon→onVersionClicked, 2 nameText→sendDebugReport, 3 acceptButton→emitLicenseDialog, 4
    * retryButton→emitHomeEvent, 5 buyButton→emitBackEvent, 6 statusIcon→emitRetryEvent.
    */
   public final View.OnClickListener listener6;
   public final View.OnClickListener listener5;
   public final View.OnClickListener listener3;
   public final View.OnClickListener listener4;
   public final View.OnClickListener listener1;
   public final View.OnClickListener listener2;
   // bits 0-25 mark a changed LiveData, bit 26 a new view model, bit 27 a full rebind
   public long dirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.guideline12, 22);
      sViewsWithIds.put(R.id.guideline13, 23);
      sViewsWithIds.put(R.id.guideline61, 24);
      sViewsWithIds.put(R.id.guideline25, 25);
      sViewsWithIds.put(R.id.guideline75, 26);
      sViewsWithIds.put(R.id.copyrightSeparator, 27);
      sViewsWithIds.put(R.id.guideline14, 28);
      sViewsWithIds.put(R.id.guideline16, 29);
      sViewsWithIds.put(R.id.viewDetailsButtonPositioner, 30);
      sViewsWithIds.put(R.id.viewLicenseButtonPositioner, 31);
      sViewsWithIds.put(R.id.guidelineBeta, 32);
      sViewsWithIds.put(R.id.guidelineCopyrightSeparator, 33);
   }

   /**
    * Collects the layout's views into a 34-slot array, using their tags and the id table above,
    * then hands off to the array constructor.
    */
   public AboutScreenBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 34, bindingComponent, sViewsWithIds));
   }

   /**
    * Passes views to the superclass by slot index, along with 26 as the count of observed local
    * fields (one per LiveData slot 0 to 25). Several superclass parameters receive null here.
    */
   public AboutScreenBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 26, null, (View)views[27], (Guideline)views[22], (Guideline)views[23], (Guideline)views[28], (Guideline)views[1], (Guideline)views[29], null, (Guideline)views[25], null, null, (Guideline)views[24], (Guideline)views[26], (Guideline)views[32], (Guideline)views[33], null, null, null, (ImageView)views[20], (ImageView)views[4], (ImageView)views[2], (ImageView)views[3], (MaterialProgressBar)views[16], (TextView)views[21], (TextView)views[9], (TextView)views[10], (TextView)views[13], (MaterialButton)views[17], (TextView)views[5], (MaterialButton)views[18], (AppCompatTextView)views[6], (TextView)views[14], (TextView)views[11], (TextView)views[15], (TextView)views[12], (MaterialButton)views[19], (TextView)views[8], (TextView)views[7], (View)views[30], (View)views[31]);
      // Tags are rewritten after mapBindings has used them to find the views. Most views get the
      // fixed string "quickStartHidden", and endGuideline, closeIcon and rootLayout get null.
      this.endGuideline.setTag(null);
      this.statusIcon.setTag("quickStartHidden");
      this.actionIcon.setTag("quickStartHidden");
      this.closeIcon.setTag(null);
      this.arrowIcon.setTag("quickStartHidden");
      this.rootLayout = (ConstraintLayout)views[0];
      this.rootLayout.setTag(null);
      this.loadingProgress.setTag("quickStartHidden");
      this.titleText.setTag("quickStartHidden");
      this.subtitleText.setTag("quickStartHidden");
      this.messageText.setTag("quickStartHidden");
      this.timeText.setTag("quickStartHidden");
      this.acceptButton.setTag("quickStartHidden");
      this.footerText.setTag("quickStartHidden");
      this.retryButton.setTag("quickStartHidden");
      this.nameText.setTag("quickStartHidden");
      this.licenseNumberText.setTag("quickStartHidden");
      this.expiryText.setTag("quickStartHidden");
      this.priceText.setTag("quickStartHidden");
      this.statusText.setTag("quickStartHidden");
      this.buyButton.setTag("quickStartHidden");
      this.hintText.setTag("quickStartHidden");
      this.errorText.setTag("quickStartHidden");
      // Stores this binding on the root view so it can later be looked up from that view.
      this.setRootTag(root);
      // The listeners must exist before invalidateAll, because the full-rebind pass attaches these
      // fields to views. The numbers are the sourceId values that onItemClick handles.
      this.listener6 = new ItemClickListener(this, 6);
      this.listener5 = new ItemClickListener(this, 5);
      this.listener3 = new ItemClickListener(this, 3);
      this.listener4 = new ItemClickListener(this, 4);
      this.listener1 = new ItemClickListener(this, 1);
      this.listener2 = new ItemClickListener(this, 2);
      // Marks only bit 27 and requests a rebind, so the first pass runs every block, including the
      // listener block.
      this.invalidateAll();
   }

   /**
    * Copies and clears dirtyFlags under the lock first. A LiveData change that arrives mid-pass
    * then sets a fresh bit and causes another pass instead of being lost. Next, for each slot
    * whose bit (or bit 26 or 27) is set, it re-registers that LiveData and reads its value. Last,
    * it writes only the attributes whose mask matches. Example: a change on getShowRateButton sets
    * 0x800. Then 0x800 & 0xc000800 is nonzero, so buyButton's visibility is refreshed, while 0x800
    * & 0xc000001 is zero, so statusIcon is left alone.
    */
   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Read once into a local so the whole pass works from one view model, even if setViewModel
      // runs meanwhile.
      MapAboutViewModel viewModel = this.viewModel;
      int statusIconVisibility;
      boolean showPaidBadge;
      int acceptButtonVisibility;
      int statusTextColor;
      String updateStatusText;
      String licenseInfo;
      String regionName;
      String mapTextInfo;
      int buyButtonVisibility;
      int actionIconVisibility;
      String appVersionMajorText;
      int statusIconColor;
      String appVersionMinor;
      int titleTextVisibility;
      boolean localMapVisible;
      boolean updateAvailable;
      int arrowIconVisibility;
      boolean hasVersionTag;
      boolean welcomeVisible;
      int retryButtonVisibility;
      Drawable editionIcon;
      String buildText;
      String versionTag;
      String copyrightText;
      int footerTextVisibility;
      int editionTextColor;
      String editionName;
      // 0xfffffff covers bits 0 to 27. When none of them is set, every mask used later also
      // misses. In that case the else branch's defaults only satisfy definite assignment, and no
      // view is written.
      if ((0xfffffffL & flags) != 0L) {
         // Each mask here joins one slot bit with 0xc000000 (bits 26 and 27). For slot 0,
         // statusIcon visibility is recomputed on its own change, on a new view model, or on a
         // full rebind.
         long showAdsDirty = flags & 0xc000001L;
         if (showAdsDirty != 0L) {
            LiveData<Boolean> liveData;
            // A null view model yields a null LiveData. Passing null to updateLiveDataRegistration
            // drops slot 0's earlier observer, and safeUnbox turns the missing value into false,
            // so statusIcon ends up GONE (8).
            if (viewModel != null) {
               liveData = viewModel.getShowAdsEnabled();
            } else {
               liveData = null;
            }
            // Registering at slot 0 routes later changes of this LiveData to onFieldChange case 0,
            // which sets bit 0 again for the next pass.
            this.updateLiveDataRegistration(0, liveData);
            boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (showAdsDirty != 0L) {
               flags |= visible ? 536870912L : 268435456L;
            }
            if (!visible) {
               // 8 is View.GONE and 0 is View.VISIBLE; every visibility branch below uses the same
               // pair.
               statusIconVisibility = 8;
            } else {
               statusIconVisibility = 0;
            }
         } else {
            statusIconVisibility = 0;
         }
         if ((flags & 0xc000002L) != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getShowPaidBadge();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(1, liveData);
            // This flag later drives loadingProgress through setVisibleOrGone. A null LiveData or
            // a null value gives false.
            showPaidBadge = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
         } else {
            showPaidBadge = false;
         }
         if ((flags & 0xc000004L) != 0L) {
            LiveData<Integer> liveData;
            if (viewModel != null) {
               liveData = viewModel.getStatusTextColor();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(2, liveData);
            // The Integer is unboxed, with 0 for null, and later passed unchanged to
            // expiryText.setTextColor.
            statusTextColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
         } else {
            statusTextColor = 0;
         }
         if ((flags & 0xc000008L) != 0L) {
            LiveData<String> liveData;
            if (viewModel != null) {
               liveData = viewModel.getLicenseInfo();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(3, liveData);
            if (liveData != null) {
               licenseInfo = liveData.getValue();
            } else {
               licenseInfo = null;
            }
         } else {
            licenseInfo = null;
         }
         if ((flags & 0xc000010L) != 0L) {
            LiveData<Integer> liveData;
            if (viewModel != null) {
               liveData = viewModel.getEditionTextColorRes();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(4, liveData);
            // Unboxed to 0 when absent and passed unchanged to footerText.setTextColor.
            editionTextColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
         } else {
            editionTextColor = 0;
         }
         if ((flags & 0xc000020L) != 0L) {
            LiveData<String> liveData;
            if (viewModel != null) {
               liveData = viewModel.getRegionName();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(5, liveData);
            if (liveData != null) {
               regionName = liveData.getValue();
            } else {
               regionName = null;
            }
         } else {
            regionName = null;
         }
         if ((flags & 0xc000040L) != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getUpdateAvailable();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(6, liveData);
            updateAvailable = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
         } else {
            updateAvailable = false;
         }
         // This flag picks footerText's target visibility for the animated show/hide below: false
         // gives GONE (8).
         long editionErrorDirty = flags & 0xc000080L;
         if (editionErrorDirty != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getHasEditionError();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(7, liveData);
            boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (editionErrorDirty != 0L) {
               flags |= visible ? 2199023255552L : 1099511627776L;
            }
            if (!visible) {
               footerTextVisibility = 8;
            } else {
               footerTextVisibility = 0;
            }
         } else {
            footerTextVisibility = 0;
         }
         if ((flags & 0xc000100L) != 0L) {
            LiveData<String> liveData;
            if (viewModel != null) {
               liveData = viewModel.getVersionTag();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(8, liveData);
            if (liveData != null) {
               versionTag = liveData.getValue();
            } else {
               versionTag = null;
            }
         } else {
            versionTag = null;
         }
         if ((flags & 0xc000200L) != 0L) {
            LiveData<String> liveData;
            if (viewModel != null) {
               liveData = viewModel.getUpdateStatusText();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(9, liveData);
            if (liveData != null) {
               updateStatusText = liveData.getValue();
            } else {
               updateStatusText = null;
            }
         } else {
            updateStatusText = null;
         }
         if ((flags & 0xc000400L) != 0L) {
            LiveData<Integer> liveData;
            if (viewModel != null) {
               liveData = viewModel.getEditionIconResId();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(10, liveData);
            // The resource id is unboxed to 0 when absent, then resolved by DrawableUtils against
            // the root view's context. The result is set on actionIcon later.
            int iconResId = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            editionIcon = DrawableUtils.getDrawable(this.getRoot().getContext(), iconResId);
         } else {
            editionIcon = null;
         }
         long rateButtonDirty = flags & 0xc000800L;
         if (rateButtonDirty != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getShowRateButton();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(11, liveData);
            boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (rateButtonDirty != 0L) {
               flags |= visible ? 8589934592L : 4294967296L;
            }
            if (!visible) {
               buyButtonVisibility = 8;
            } else {
               buyButtonVisibility = 0;
            }
         } else {
            buyButtonVisibility = 0;
         }
         long settingsLinkDirty = flags & 0xc001000L;
         if (settingsLinkDirty != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getShowSettingsLink();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(12, liveData);
            boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (settingsLinkDirty != 0L) {
               flags |= visible ? 8796093022208L : 4398046511104L;
            }
            if (!visible) {
               retryButtonVisibility = 8;
            } else {
               retryButtonVisibility = 0;
            }
         } else {
            retryButtonVisibility = 0;
         }
         if ((flags & 0xc002000L) != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getHasVersionTag();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(13, liveData);
            hasVersionTag = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
         } else {
            hasVersionTag = false;
         }
         if ((flags & 0xc004000L) != 0L) {
            LiveData<String> liveData;
            if (viewModel != null) {
               liveData = viewModel.getBuildNumber();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(14, liveData);
            String buildNumber = liveData != null ? liveData.getValue() : null;
            // Builds the resource label, a space, then the build number. For the value "1234" the
            // result is the label followed by " 1234". Java string concatenation writes a null
            // number as the text "null".
            buildText = this.subtitleText.getResources().getString(R.string.about_build) + " " + buildNumber;
         } else {
            buildText = null;
         }
         long moreInfoDirty = flags & 0xc008000L;
         if (moreInfoDirty != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getShowMoreInfo();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(15, liveData);
            boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (moreInfoDirty != 0L) {
               flags |= visible ? 2147483648L : 1073741824L;
            }
            // Same outcome as the if/else form used elsewhere: true gives 0 (VISIBLE), false gives
            // 8 (GONE).
            acceptButtonVisibility = visible ? 0 : 8;
         } else {
            acceptButtonVisibility = 0;
         }
         if ((flags & 0xc010000L) != 0L) {
            LiveData<Integer> liveData;
            if (viewModel != null) {
               liveData = viewModel.getStatusIconColor();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(16, liveData);
            statusIconColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
         } else {
            statusIconColor = 0;
         }
         if ((flags & 0xc020000L) != 0L) {
            LiveData<String> liveData;
            if (viewModel != null) {
               liveData = viewModel.getAppVersionMinor();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(17, liveData);
            if (liveData != null) {
               appVersionMinor = liveData.getValue();
            } else {
               appVersionMinor = null;
            }
         } else {
            appVersionMinor = null;
         }
         if ((flags & 0xc040000L) != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getWelcomeVisible();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(18, liveData);
            // Drives expiryText through setVisibleOrInvisible, the only slot here that uses that
            // helper instead of setVisibleOrGone.
            welcomeVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
         } else {
            welcomeVisible = false;
         }
         if ((flags & 0xc080000L) != 0L) {
            LiveData<String> liveData;
            if (viewModel != null) {
               liveData = viewModel.getEditionName();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(19, liveData);
            if (liveData != null) {
               editionName = liveData.getValue();
            } else {
               editionName = null;
            }
         } else {
            editionName = null;
         }
         long loadingDirty = flags & 0xc100000L;
         if (loadingDirty != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getLoading();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(20, liveData);
            // Sets actionIcon's target visibility for its animated show/hide. The same view takes
            // its image from slot 10.
            boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (loadingDirty != 0L) {
               flags |= visible ? 549755813888L : 274877906944L;
            }
            if (!visible) {
               actionIconVisibility = 8;
            } else {
               actionIconVisibility = 0;
            }
         } else {
            actionIconVisibility = 0;
         }
         if ((flags & 0xc200000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.getAppVersionMajor();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(21, liveData);
            // Appends a dot, so "4" becomes "4.". A null LiveData or value concatenates as
            // "null.". The LiveData here is untyped, so its value is cast to String.
            appVersionMajorText = (liveData != null ? (String) liveData.getValue() : null) + ".";
         } else {
            appVersionMajorText = null;
         }
         if ((flags & 0xc400000L) != 0L) {
            LiveData<Integer> liveData;
            if (viewModel != null) {
               liveData = viewModel.getCopyrightYear();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(22, liveData);
            Integer copyrightYear = liveData != null ? liveData.getValue() : null;
            // The resource string is the format and the year is its single argument. Java's
            // Formatter renders a null argument as "null" for most conversions.
            copyrightText = String.format(this.timeText.getResources().getString(R.string.about_all_rights_reserved), copyrightYear);
         } else {
            copyrightText = null;
         }
         long localModeDirty = flags & 0xc800000L;
         if (localModeDirty != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getLocalModeActive();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(23, liveData);
            boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (localModeDirty != 0L) {
               flags |= visible ? 137438953472L : 68719476736L;
            }
            if (!visible) {
               titleTextVisibility = 8;
            } else {
               titleTextVisibility = 0;
            }
         } else {
            titleTextVisibility = 0;
         }
         // 0xd000000 is bit 24 together with bits 26 and 27.
         if ((flags & 0xd000000L) != 0L) {
            LiveData<String> liveData;
            if (viewModel != null) {
               liveData = viewModel.getMapTextInfo();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(24, liveData);
            if (liveData != null) {
               mapTextInfo = liveData.getValue();
            } else {
               mapTextInfo = null;
            }
         } else {
            mapTextInfo = null;
         }
         // 0xe000000 is bit 25 together with bits 26 and 27. The same mask guards both
         // endGuideline and arrowIcon below.
         long localMapDirty = flags & 0xe000000L;
         if (localMapDirty != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
               liveData = viewModel.getLocalMapVisible();
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(25, liveData);
            localMapVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            flags = localMapDirty != 0L ? flags | (localMapVisible ? 34359738368L : 17179869184L) : flags;
            arrowIconVisibility = localMapVisible ? 0 : 8;
         } else {
            arrowIconVisibility = 0;
            localMapVisible = false;
         }
      } else {
         // Only reached when bits 0 to 27 are all clear. None of the write blocks below can then
         // fire, so these values never reach a view.
         arrowIconVisibility = 0;
         buildText = null;
         editionIcon = null;
         localMapVisible = false;
         actionIconVisibility = 0;
         statusIconVisibility = 0;
         showPaidBadge = false;
         titleTextVisibility = 0;
         hasVersionTag = false;
         editionTextColor = 0;
         editionName = null;
         footerTextVisibility = 0;
         copyrightText = null;
         versionTag = null;
         acceptButtonVisibility = 0;
         updateAvailable = false;
         statusIconColor = 0;
         welcomeVisible = false;
         statusTextColor = 0;
         retryButtonVisibility = 0;
         buyButtonVisibility = 0;
         mapTextInfo = null;
         regionName = null;
         licenseInfo = null;
         updateStatusText = null;
         appVersionMinor = null;
         appVersionMajorText = null;
      }

      // endGuideline and arrowIcon both derive from localMapVisible, so they update together. The
      // two floats are passed through to ViewAlphaTransition along with the state flag.
      if ((flags & 0xe000000L) != 0L) {
         ViewAlphaTransition.setValueForState(this.endGuideline, 0.76F, 0.88F, localMapVisible);
         this.arrowIcon.setVisibility(arrowIconVisibility);
      }

      // Only bit 27 (invalidateAll) enters here, not bit 26 (a new view model). So listeners, the
      // orientation helpers and the fixed label are applied once per full rebind. The listeners
      // read viewModel at click time, so they stay valid when it changes.
      if ((flags & 0x8000000L) != 0L) {
         this.statusIcon.setOnClickListener(this.listener6);
         this.closeIcon.setOnClickListener(this.listener1);
         ViewExtensionsKt.applyOrientationForView(this.rootLayout, ContextCompat.getColor(this.getRoot().getContext(), R.color.colorLogoBack));
         ViewExtensionsKt.setActivityOrientation(this.rootLayout, ContextCompat.getColor(this.getRoot().getContext(), R.color.colorLogoBack));
         this.acceptButton.setOnClickListener(this.listener3);
         this.retryButton.setOnClickListener(this.listener4);
         this.nameText.setOnClickListener(this.listener2);
         // The fixed label is the resource string followed by ":".
         TextViewHelper.setTextIfChanged(this.licenseNumberText, this.licenseNumberText.getResources().getString(R.string.s_about_m2) + ":");
         this.buyButton.setOnClickListener(this.listener5);
      }

      // Each write block reuses the mask of the read block above it, so a value reaches a view
      // only in a pass where it was recomputed. Otherwise the local holds a default.
      if ((flags & 0xc000001L) != 0L) {
         this.statusIcon.setVisibility(statusIconVisibility);
      }

      // actionIcon's image comes from slot 10 and its visibility from slot 20, each under its own
      // mask.
      if ((flags & 0xc000400L) != 0L) {
         ImageViews.setImage(this.actionIcon, editionIcon);
      }

      if ((flags & 0xc100000L) != 0L) {
         // Two animators, one for showing and one for hiding, are inflated anew each time this
         // block runs. They are passed with the target visibility to VisibilityAnimations.
         VisibilityAnimations.setAnimatedVisibility(this.actionIcon, actionIconVisibility, AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.about_edition_animated_visibility_on), AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.about_edition_animated_visibility_off));
      }

      if ((flags & 0xc000002L) != 0L) {
         // loadingProgress is shown or removed based on the slot-1 flag.
         ViewExtensionsKt.setVisibleOrGone(this.loadingProgress, showPaidBadge);
      }

      if ((flags & 0xc800000L) != 0L) {
         this.titleText.setVisibility(titleTextVisibility);
      }

      if ((flags & 0xc004000L) != 0L) {
         TextViewHelper.setTextIfChanged(this.subtitleText, buildText);
      }

      // messageText's text (slot 8) and visibility (slot 13) are separate blocks, so a tag change
      // does not re-run the visibility update.
      if ((flags & 0xc000100L) != 0L) {
         TextViewHelper.setTextIfChanged(this.messageText, versionTag);
      }

      if ((flags & 0xc002000L) != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.messageText, hasVersionTag);
      }

      if ((flags & 0xc400000L) != 0L) {
         TextViewHelper.setTextIfChanged(this.timeText, copyrightText);
      }

      if ((flags & 0xc008000L) != 0L) {
         this.acceptButton.setVisibility(acceptButtonVisibility);
      }

      if ((flags & 0xc080000L) != 0L) {
         TextViewHelper.setTextIfChanged(this.footerText, editionName);
      }

      // footerText takes its text from slot 19, its color from slot 4 and its animated visibility
      // from slot 7, each independently.
      if ((flags & 0xc000010L) != 0L) {
         this.footerText.setTextColor(editionTextColor);
      }

      if ((flags & 0xc000080L) != 0L) {
         VisibilityAnimations.setAnimatedVisibility(this.footerText, footerTextVisibility, AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.about_edition_animated_visibility_on), AnimatorInflater.loadAnimator(this.getRoot().getContext(), R.animator.about_edition_animated_visibility_off));
      }

      if ((flags & 0xc001000L) != 0L) {
         this.retryButton.setVisibility(retryButtonVisibility);
      }

      // nameText also holds listener2, which is attached in the full-rebind block.
      if ((flags & 0xd000000L) != 0L) {
         TextViewHelper.setTextIfChanged(this.nameText, mapTextInfo);
      }

      if ((flags & 0xc000020L) != 0L) {
         TextViewHelper.setTextIfChanged(this.expiryText, regionName);
      }

      // expiryText takes its text from slot 5, its color from slot 2 and its visibility from slot
      // 18.
      if ((flags & 0xc000004L) != 0L) {
         this.expiryText.setTextColor(statusTextColor);
      }

      if ((flags & 0xc040000L) != 0L) {
         ViewExtensionsKt.setVisibleOrInvisible(this.expiryText, welcomeVisible);
      }

      if ((flags & 0xc000008L) != 0L) {
         TextViewHelper.setTextIfChanged(this.priceText, licenseInfo);
      }

      if ((flags & 0xc000200L) != 0L) {
         TextViewHelper.setTextIfChanged(this.statusText, updateStatusText);
      }

      // statusText takes its text from slot 9, its color from slot 16 and its visibility from slot
      // 6.
      if ((flags & 0xc010000L) != 0L) {
         this.statusText.setTextColor(statusIconColor);
      }

      if ((flags & 0xc000040L) != 0L) {
         ViewExtensionsKt.setVisibleOrGone(this.statusText, updateAvailable);
      }

      if ((flags & 0xc000800L) != 0L) {
         this.buyButton.setVisibility(buyButtonVisibility);
      }

      if ((flags & 0xc020000L) != 0L) {
         TextViewHelper.setTextIfChanged(this.hintText, appVersionMinor);
      }

      if ((flags & 0xc200000L) != 0L) {
         TextViewHelper.setTextIfChanged(this.errorText, appVersionMajorText);
      }
   }

   /**
    * Each onChangeObservableN sets bit N when fieldId is 0 and returns true, so the base class
    * schedules a rebind. Any other field id is ignored and returns false. N matches the slot
    * passed to updateLiveDataRegistration. Here bit 2 (value 4) refreshes expiryText's color.
    */
   public final boolean onChangeObservable2(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeObservable22(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x400000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 14 (0x4000) makes the next pass rebuild subtitleText's build label.
    */
   public final boolean onChangeObservable14(LiveData<String> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x4000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 6 (0x40) refreshes statusText's visibility.
    */
   public final boolean onChangeObservable6(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x40L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 5 (0x20) refreshes expiryText's text.
    */
   public final boolean onChangeObservable5(LiveData<String> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x20L;
            return true;
         }
      }
      return false;
   }

   /**
    * True from the moment any bit is set until the next executeBindings clears them all. It is
    * read under the same lock as the writers.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * Bit 19 (0x80000) refreshes footerText's text.
    */
   public final boolean onChangeObservable19(LiveData<String> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x80000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 4 (0x10) refreshes footerText's color.
    */
   public final boolean onChangeObservable4(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x10L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 12 (0x1000) refreshes retryButton's visibility.
    */
   public final boolean onChangeObservable12(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x1000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 9 (0x200) refreshes statusText's text.
    */
   public final boolean onChangeObservable9(LiveData<String> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x200L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 1 (value 2) refreshes loadingProgress's visibility.
    */
   public final boolean onChangeObservable1(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 24 (0x1000000) refreshes nameText's text.
    */
   public final boolean onChangeObservable24(LiveData<String> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x1000000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 10 (0x400) resolves a new drawable for actionIcon.
    */
   public final boolean onChangeObservable10(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x400L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 20 (0x100000) re-runs actionIcon's animated show/hide.
    */
   public final boolean onChangeObservable20(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x100000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 15 (0x8000) refreshes acceptButton's visibility.
    */
   public final boolean onChangeObservable15(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x8000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 11 (0x800) refreshes buyButton's visibility.
    */
   public final boolean onChangeObservable11(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x800L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 21 (0x200000) rebuilds errorText's dotted major version.
    */
   public final boolean onChangeObservable21(LiveData<String> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x200000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 18 (0x40000) refreshes expiryText's visible/invisible state.
    */
   public final boolean onChangeObservable18(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x40000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 8 (0x100) refreshes messageText's text.
    */
   public final boolean onChangeObservable8(LiveData<String> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x100L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 3 (value 8) refreshes priceText's text.
    */
   public final boolean onChangeObservable3(LiveData<String> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 17 (0x20000) refreshes hintText's text.
    */
   public final boolean onChangeObservable17(LiveData<String> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x20000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 0 (value 1) refreshes statusIcon's visibility.
    */
   public final boolean onChangeObservable0(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 7 (0x80) re-runs footerText's animated show/hide.
    */
   public final boolean onChangeObservable7(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x80L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 25 (0x2000000) updates both endGuideline and arrowIcon.
    */
   public final boolean onChangeObservable25(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x2000000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 23 (0x800000) refreshes titleText's visibility.
    */
   public final boolean onChangeObservable23(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x800000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 16 (0x10000) refreshes statusText's color.
    */
   public final boolean onChangeObservable16(LiveData<Integer> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x10000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Bit 13 (0x2000) refreshes messageText's visibility.
    */
   public final boolean onChangeObservable13(LiveData<Boolean> liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 0x2000L;
            return true;
         }
      }
      return false;
   }

   /**
    * Assigns rather than ORs, so any pending bits are replaced by bit 27. Nothing is lost, because
    * every mask in executeBindings includes bit 27.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 134217728L;
      }
      this.requestRebind();
   }

   /**
    * localFieldId is the slot given to updateLiveDataRegistration, and each case casts to LiveData
    * for its handler. Ids outside 0 to 25 return false, so no rebind follows.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeObservable0((LiveData)object, fieldId);
      case 1:
         return this.onChangeObservable1((LiveData)object, fieldId);
      case 2:
         return this.onChangeObservable2((LiveData)object, fieldId);
      case 3:
         return this.onChangeObservable3((LiveData)object, fieldId);
      case 4:
         return this.onChangeObservable4((LiveData)object, fieldId);
      case 5:
         return this.onChangeObservable5((LiveData)object, fieldId);
      case 6:
         return this.onChangeObservable6((LiveData)object, fieldId);
      case 7:
         return this.onChangeObservable7((LiveData)object, fieldId);
      case 8:
         return this.onChangeObservable8((LiveData)object, fieldId);
      case 9:
         return this.onChangeObservable9((LiveData)object, fieldId);
      case 10:
         return this.onChangeObservable10((LiveData)object, fieldId);
      case 11:
         return this.onChangeObservable11((LiveData)object, fieldId);
      case 12:
         return this.onChangeObservable12((LiveData)object, fieldId);
      case 13:
         return this.onChangeObservable13((LiveData)object, fieldId);
      case 14:
         return this.onChangeObservable14((LiveData)object, fieldId);
      case 15:
         return this.onChangeObservable15((LiveData)object, fieldId);
      case 16:
         return this.onChangeObservable16((LiveData)object, fieldId);
      case 17:
         return this.onChangeObservable17((LiveData)object, fieldId);
      case 18:
         return this.onChangeObservable18((LiveData)object, fieldId);
      case 19:
         return this.onChangeObservable19((LiveData)object, fieldId);
      case 20:
         return this.onChangeObservable20((LiveData)object, fieldId);
      case 21:
         return this.onChangeObservable21((LiveData)object, fieldId);
      case 22:
         return this.onChangeObservable22((LiveData)object, fieldId);
      case 23:
         return this.onChangeObservable23((LiveData)object, fieldId);
      case 24:
         return this.onChangeObservable24((LiveData)object, fieldId);
      case 25:
         return this.onChangeObservable25((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Reads viewModel at click time, so a click does nothing while no view model is set or after it
    * is set to null. The sourceId values match those given to the listeners in the constructor.
    */
   @Override
   public final void onItemClick(int sourceId, View view) {
      MapAboutViewModel viewModel;
      switch(sourceId) {
      case 1:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.onVersionClicked();
         }
         break;
      case 2:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.sendDebugReport();
         }
         break;
      case 3:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.emitLicenseDialog();
         }
         break;
      case 4:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.emitHomeEvent();
         }
         break;
      case 5:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.emitBackEvent();
         }
         break;
      case 6:
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.emitRetryEvent();
         }
      }

   }

   /**
    * Accepts only variable id 1 and casts it to MapAboutViewModel. Any other id returns false,
    * telling the caller the variable was not handled here.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (1 == variableId) {
         this.setViewModel((MapAboutViewModel)variable);
         return true;
      }
      return false;
   }

   /**
    * Stores the model first, then sets bit 26, so the next pass re-registers all 26 slots against
    * it. A null model clears them all. Bit 26 does not reach the full-rebind block, so listeners
    * stay attached. notifyPropertyChanged(1) then tells this binding's observers that variable 1
    * changed.
    */
   @Override
   public void setViewModel(MapAboutViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 67108864L;
      }
      this.notifyPropertyChanged(1);
      super.requestRebind();
   }
}

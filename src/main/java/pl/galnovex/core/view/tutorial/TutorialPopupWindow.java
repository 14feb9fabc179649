/*
 * A popup window that wraps its content in a TutorialCloudlet, a speech-bubble container, and
 * keeps the bubble's tip pointing at the horizontal center of an anchor view. showAsDropDown
 * records the anchor center in window coordinates, shows the popup and places the tip. A layout
 * listener on the cloudlet then resizes and repositions the popup after each layout pass and
 * places the tip again. The padding and the tip side both follow isAboveAnchor, so they are
 * recomputed on each of these passes.
 */
package pl.galnovex.core.view.tutorial;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.DefaultConstructorMarker;
import pl.galnovex.automapa.R;

public final class TutorialPopupWindow extends PopupWindow {

    public View anchor;

    public PointF anchorPoint = new PointF(0,0);

    public TutorialCloudlet cloudlet;

    public TutorialPopupWindow() {
        // Creates a popup with no content, zero size and no focus.
        this(null, 0, 0, false);
    }

    public TutorialPopupWindow(View contentView) {
        this(contentView, 0, 0, false);
    }

    public TutorialPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public TutorialPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createCloudlet(context, attrs, defStyleAttr, 0);
    }

    // Bits of mask select default values: 2 - attrs is null, 4 - defStyleAttr is 0
    public TutorialPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TutorialPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    // Bits of mask select default values: 1 - no content view, 2 - width 0, 4 - height 0, 8 - not focusable
    public TutorialPopupWindow(View contentView, int width, int height, boolean focusable, int mask,
            DefaultConstructorMarker marker) {
        // Each set mask bit replaces one argument with its default before delegating to the plain
        // constructor.
        this((mask & 1) != 0 ? null : contentView, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height,
                (mask & 8) != 0 ? false : focusable);
    }

    @Override
    public void setContentView(View layoutResource) {
        if (layoutResource == null) {
            // Null content is passed straight through with no cloudlet wrapping.
            super.setContentView(null);
        } else {
            // A cloudlet that already exists, such as one made by the context constructors, is
            // reused as it is; the given view is added, and the listener attached, only when the
            // cloudlet is built here.
            if (cloudlet == null) {
                cloudlet = new TutorialCloudlet(layoutResource.getContext());
                applyCloudletPadding();
                cloudlet.removeAllViews();
                cloudlet.addView(layoutResource);
                attachLayoutListener();
            }
            super.setContentView(cloudlet);
        }
    }

    public final void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public final void updateAnchorPoint(View anchor) {
        this.anchor = anchor;
        if (anchor != null) {
            final int[] originLocation = new int[2];
            anchor.getLocationInWindow(originLocation);

            // Center of the anchor in window coordinates; updateTipPosition compares it with the
            // cloudlet's own window position.
            anchorPoint.x = originLocation[0] + anchor.getWidth() / 2f;
            anchorPoint.y = originLocation[1] + anchor.getHeight() / 2f;
        }
    }

    public final void createCloudlet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        cloudlet = new TutorialCloudlet(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void attachLayoutListener() {
        final TutorialPopupWindow that = this;
        cloudlet.addOnLayoutChangeListener((v, m, t, r, b, ml, mt, mr, mb) -> {
            // Clipping is switched off while showing and switched back on once the content has
            // laid out.
            that.setClippingEnabled(true);
            // The popup height follows the cloudlet's measured height, and update repositions the
            // popup against the anchor with that size.
            setHeight(cloudlet.getHeight());
            update(anchor, getWidth(), getHeight());
            updateTipPosition();
        });
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setClippingEnabled(false);
        // The anchor point has to be known before the tip is placed after the popup appears.
        updateAnchorPoint(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        updateTipPosition();
    }

    public final void applyCloudletPadding() {
        final int paddingLeftRight = (int) cloudlet.getContext().getResources().getDimension(R.dimen.pl_galnovex_core_dimen_appearance_corner_radius);
        final int extraTopPadding = (int) cloudlet.getContext().getResources().getDimension(R.dimen.pl_galnovex_core_dimen_elements_tutorial_cloudlet_tip);
        // The tip dimension becomes extra padding on the top edge when the popup is above the
        // anchor and on the bottom edge otherwise; the left and right padding use the corner
        // radius dimension.
        final int paddingTop = isAboveAnchor() ? extraTopPadding : 0;
        final int paddingBottom = isAboveAnchor() ? 0 : extraTopPadding;
        cloudlet.setPadding(paddingLeftRight, paddingTop, paddingLeftRight, paddingBottom);
    }

    public final void updateTipPosition() {
        applyCloudletPadding();
        final int[] location = new int[2];
        cloudlet.getLocationInWindow(location);
        // Example: an anchor center at window x 250 and a cloudlet starting at window x 180 give a
        // tip offset of 70.
        final float tipOffset = anchorPoint.x - location[0];
        cloudlet.setTipHorizontalOffset(tipOffset);
        if (isAboveAnchor()) {
            cloudlet.setTipVerticalAlignment(TutorialCloudlet.TipAlignment.BOTTOM);
        } else {
            cloudlet.setTipVerticalAlignment(TutorialCloudlet.TipAlignment.TOP);
        }
    }
}

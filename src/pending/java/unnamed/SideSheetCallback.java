/*
 * Supplies margin and offset arithmetic for a side sheet placed against the right edge of a
 * CoordinatorLayout, reading its dimensions from the SideSheetBehavior. Every margin start and end
 * accessor reads or writes rightMargin. getAnchorId and getAnchorGravity both return
 * sideSheet.throw__2(), the reference value for most calculations here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallback extends CoordinatorMarginHelper {
    @NonNull
    public final SideSheetBehavior<? extends View> sideSheet;

    public SideSheetCallback(@NonNull SideSheetBehavior<? extends View> sheet) {
        this.sideSheet = sheet;
    }

    @Override
    public int getMarginStartValue() {
        // Clamped at 0: anchor 1080, lTj 300 and QEm 20 give 760, and a negative result becomes 0.
        return Math.max(0, getAnchorId() - sideSheet.lTj() - sideSheet.QEm());
    }

    @Override
    public int getMarginEndValue() {
        return 0;
    }

    @Override
    public boolean isAnchorView(@NonNull View view) {
        // Compares the left edge with the integer midpoint of anchor and start value; 1080 and 760
        // give a midpoint of 920.
        return view.getLeft() > (getAnchorId() + getMarginStartValue()) / 2;
    }

    @Override
    public <V extends View> int getViewOffset(@NonNull V view) {
        return view.getLeft() - sideSheet.QEm();
    }

    @Override
    public float getOffsetFraction(int parentWidth) {
        // The numerator is a float, so anchor 1080, start 760 and parentWidth 920 give 160 / 320 =
        // 0.5. When anchor equals start, the division gives infinity or NaN rather than throwing.
        return ((float) getAnchorId() - parentWidth) / (getAnchorId() - getMarginStartValue());
    }

    @Override
    public boolean isOffsetInRange(float velocityX, float velocityY) {
        return SwipeUtils.isAbsGreater(velocityX, velocityY) && Math.abs(velocityX) > sideSheet.mDc();
    }

    @Override
    public boolean isBelowAnchor(@NonNull View view, float velocityX) {
        // Projects the right edge by velocity scaled by goto__2(), then compares its absolute
        // value with nNb().
        float releasedChildRight = view.getRight() + sideSheet.goto__2() * velocityX;
        return Math.abs(releasedChildRight) > sideSheet.nNb();
    }

    @Override
    public boolean isAnchorOffset(float velocityX) {
        // Only a negative, leftward x velocity counts.
        return velocityX < 0;
    }

    @Override
    public int getAnchorId() {
        return sideSheet.throw__2();
    }

    @Override
    public void setMargins(
            @NonNull ViewGroup.MarginLayoutParams marginLayoutParams,
            int newMargin,
            int newLevelMargin) {
        int offsetFromAnchor = sideSheet.throw__2();
        // rightMargin is changed only when newMargin is at most the anchor value, so it never goes
        // negative; otherwise it is left as it was.
        if (newMargin <= offsetFromAnchor) {
            marginLayoutParams.rightMargin = offsetFromAnchor - newMargin;
        }
    }

    @Override
    public int getMaxOffset() {
        return getMarginStartValue();
    }

    @Override
    public int getParentGravity(@NonNull CoordinatorLayout coordinatorLayout) {
        // Returns the layout's right edge coordinate, not a Gravity constant.
        return coordinatorLayout.getRight();
    }

    @Override
    public int getMarginStart(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public int getMarginEnd(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public void setMarginStart(
            @NonNull ViewGroup.MarginLayoutParams marginLayoutParams, int newRightMargin) {
        marginLayoutParams.rightMargin = newRightMargin;
    }

    @Override
    public int getAnchorGravity() {
        return sideSheet.throw__2();
    }
}

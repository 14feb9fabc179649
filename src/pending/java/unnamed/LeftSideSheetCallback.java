/*
 * Supplies left-edge geometry for a SideSheetBehavior to CoordinatorMarginHelper. It reads sizes
 * and thresholds from the behavior and maps them onto the left and right edges of views and onto
 * the leftMargin of layout params.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class LeftSideSheetCallback extends CoordinatorMarginHelper {
   public final SideSheetBehavior<? extends View> behavior;

   @Override
   public boolean isAnchorOffset(float offset) {
      return offset > 0.0F;
   }

   @Override
   public int getAnchorGravity() {
      return this.behavior.QEm();
   }

   @Override
   public boolean isBelowAnchor(View view, float velocity) {
      return Math.abs(view.getLeft() + velocity * this.behavior.goto__2()) > this.behavior.nNb();
   }

   @Override
   public void setMarginStart(ViewGroup.MarginLayoutParams params, int margin) {
      params.leftMargin = margin;
   }

   @Override
   public int getMarginStartValue() {
      // Clamped at zero, so implements__2() = 10 with QEm() = -30 yields 0, not -20.
      return Math.max(0, this.behavior.implements__2() + this.behavior.QEm());
   }

   @Override
   public int getMarginStart(ViewGroup.MarginLayoutParams params) {
      return params.leftMargin;
   }

   @Override
   public float getOffsetFraction(int offset) {
      // Maps an offset linearly from getAnchorId to getMarginStartValue. With an anchor of -100
      // and a start value of 200, offset 50 gives (50 + 100) / 300 = 0.5, the anchor itself gives
      // 0, and the start value gives 1.
      float anchorGravity = this.getAnchorId();
      float absAnchorGravity = this.getMarginStartValue() - anchorGravity;
      return (offset - anchorGravity) / absAnchorGravity;
   }

   @Override
   public int getMarginEndValue() {
      return 1;
   }

   @Override
   public int getAnchorId() {
      return -this.behavior.lTj() - this.behavior.QEm();
   }

   @Override
   public int getMarginEnd(ViewGroup.MarginLayoutParams params) {
      return params.leftMargin;
   }

   public LeftSideSheetCallback(SideSheetBehavior<? extends View> behavior) {
      this.behavior = behavior;
   }

   @Override
   public int getMaxOffset() {
      return -this.behavior.lTj();
   }

   @Override
   public boolean isOffsetInRange(float velocity, float range) {
      return AbsFloatComparison.isAbsGreater(velocity, range) && Math.abs(velocity) > this.behavior.mDc();
   }

   @Override
   public <V extends View> int getViewOffset(V view) {
      return view.getRight() + this.behavior.QEm();
   }

   @Override
   public boolean isAnchorView(View view) {
      int anchorGravity = view.getRight();
      // The threshold is the integer midpoint of the two bounds: with a start value of 200 and an
      // anchor of -100 it is 300 / 2 = 150, so a right edge at 149 passes and one at 150 does not.
      int globalRect = (this.getMarginStartValue() - this.getAnchorId()) / 2;
      return anchorGravity < globalRect;
   }

   @Override
   public int getParentGravity(CoordinatorLayout parent) {
      return parent.getLeft();
   }

   @Override
   public void setMargins(ViewGroup.MarginLayoutParams params, int margin, int value) {
      // leftMargin changes only when margin is at most behavior.throw__2(); otherwise the params
      // keep their old value.
      if (margin <= this.behavior.throw__2()) {
         params.leftMargin = value;
      }

   }
}

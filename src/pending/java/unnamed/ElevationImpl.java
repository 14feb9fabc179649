/*
 * Implements CardDelegate by keeping card state in a RoundedRectDrawable stored in the holder and
 * the elevation on the holder's view. initialize must run first, because every other method casts
 * holder.getDrawable() back to RoundedRectDrawable. The drawable's shadow size drives the padding:
 * setElevation2 stores it with the holder's isEnabled() and isVisible() flags and then recomputes
 * padding in onPreventCornerOverlap. getMaxElevation returns the drawable's corner radius,
 * getElevation2 its shadow size, and setRadius sets the view elevation.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class ElevationImpl implements CardDelegate {

   @Override
   public void initialize(ViewDrawableHolder holder, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
      // The radius argument becomes the initial corner radius; maxElevation is applied afterwards
      // as the shadow size, which also sets the padding.
      RoundedRectDrawable backgroundDrawable = new RoundedRectDrawable(backgroundColor, radius);
      holder.setDrawable(backgroundDrawable);
      View edgeView = holder.getView();
      edgeView.setClipToOutline(true);
      edgeView.setElevation(elevation);
      setElevation2(holder, maxElevation);
   }

   /**
    * The cast throws ClassCastException if the holder's drawable was not set by initialize.
    */
   public final RoundedRectDrawable getCardState(ViewDrawableHolder holder) {
      return (RoundedRectDrawable)holder.getDrawable();
   }

   @Override
   public void setBackgroundColor(ViewDrawableHolder cardView, ColorStateList color) {
      getCardState(cardView).setColorList(color);
   }

   @Override
   public ColorStateList getBackgroundColor(ViewDrawableHolder cardView) {
      return getCardState(cardView).getFillColor();
   }

   @Override
   public void updatePadding(ViewDrawableHolder cardView) {
      // Re-applying the current shadow size recomputes padding from the current isEnabled() and
      // isVisible() values; updateShadow does the same.
      float cornerRadius = getElevation2(cardView);
      setElevation2(cardView, cornerRadius);
   }

   @Override
   public void updateShadow(ViewDrawableHolder cardView) {
      float cornerRadius = getElevation2(cardView);
      setElevation2(cardView, cornerRadius);
   }

   @Override
   public float getRadius(ViewDrawableHolder cardView) {
      // Twice the corner radius, e.g. radius 8 gives 16; getMinWidth returns the same value.
      return 2.0F * getMaxElevation(cardView);
   }

   @Override
   public float getMinWidth(ViewDrawableHolder cardView) {
      return 2.0F * getMaxElevation(cardView);
   }

   @Override
   public float getMinHeight(ViewDrawableHolder cardView) {
      // Returns the view's elevation, as set by initialize or setRadius.
      return cardView.getView().getElevation();
   }

   @Override
   public void setMaxElevation(ViewDrawableHolder cardView, float radius) {
      getCardState(cardView).setCornerRadius(radius);
   }

   @Override
   public float getElevation2(ViewDrawableHolder cardView) {
      return getCardState(cardView).getShadowSize();
   }

   @Override
   public float getMaxElevation(ViewDrawableHolder cardView) {
      return getCardState(cardView).getCornerRadius();
   }

   @Override
   public void setRadius(ViewDrawableHolder cardView, float radius) {
      cardView.getView().setElevation(radius);
   }

   @Override
   public void setElevation2(ViewDrawableHolder cardView, float radius) {
      getCardState(cardView).setShadowAndPadding(radius, cardView.isEnabled(), cardView.isVisible());
      onPreventCornerOverlap(cardView);
   }

   @Override
   public void reset() {}

   @Override
   public void onPreventCornerOverlap(ViewDrawableHolder delegate) {
      // When isEnabled() is false all padding is zeroed; otherwise the horizontal and vertical
      // insets come from CornerShadowDrawable using the shadow size, corner radius and
      // isVisible().
      if (!delegate.isEnabled()) {
         delegate.setPadding(0, 0, 0, 0);
      } else {
         float radius = getElevation2(delegate);
         float maxCornerRadius = getMaxElevation(delegate);
         double v1 = CornerShadowDrawable.adjustForCorner(radius, maxCornerRadius, delegate.isVisible());
         // Math.ceil rounds up before the int cast, so 4.2 becomes 5 and the inset is never
         // smaller than computed.
         int hPadding = (int)Math.ceil(v1);
         double v2 = CornerShadowDrawable.scaleForCorner(radius, maxCornerRadius, delegate.isVisible());
         int vPadding = (int)Math.ceil(v2);
         delegate.setPadding(hPadding, vPadding, hPadding, vPadding);
      }
   }
}

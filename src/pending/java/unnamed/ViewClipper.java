/*
 * Keeps an outline shape and bounds, builds a clip path from them, and clips a draw callback to
 * that path when the subclass allows it. Setters store their value and call invalidateClip on the
 * host, and outline and bounds changes also rebuild the path. create picks one of two subclasses
 * depending on whether the API level is at least 33.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

public abstract class ViewClipper {

    public final Path clipPath = new Path();
    public ShapeAppearance outline;
    public boolean clipEnabled = false;
    public RectF bounds = new RectF();
    public boolean selected = false;

    public static ViewClipper create(View view) {
        if (Build.VERSION.SDK_INT >= 33)
            return new ClipOutlineHelper(view);
        else
            return new LegacyClipHelper(view);
    }

    public abstract boolean canClip();

    public void clipDraw(Canvas canvas, CanvasLayer.DrawCallback callback) {
        // An empty path, as before any valid outline and bounds are set, draws without clipping.
        if (canClip() && !clipPath.isEmpty()) {
            // save and restore bracket the clip so it does not carry over into later drawing on
            // the same canvas.
            canvas.save();
            canvas.clipPath(clipPath);
            callback.draw(canvas);
            canvas.restore();
        } else {
            callback.draw(canvas);
        }
    }

    public boolean isClipEnabled() {
        return clipEnabled;
    }

    public void setOutline(View host, ShapeAppearance outline) {
        this.outline = outline;
        updateClip();
        invalidateClip(host);
    }

    public void setBounds(View host, RectF bounds) {
        this.bounds = bounds;
        updateClip();
        invalidateClip(host);
    }

    public void setClipEnabled(View host, boolean clipEnabled) {
        // An unchanged value returns without invalidating the host.
        if (clipEnabled != this.clipEnabled) {
            this.clipEnabled = clipEnabled;
            invalidateClip(host);
        }
    }

    public void setSelectedState(View host, boolean selected) {
        this.selected = selected;
        invalidateClip(host);
    }

    public final boolean hasValidBounds() {
        // Zero-width or zero-height rectangles count as valid; only inverted ones fail, such as
        // left 10 with right 5.
        return this.bounds.left <= this.bounds.right && this.bounds.top <= this.bounds.bottom;
    }

    public final void updateClip() {
        // When the bounds are inverted or the outline is null, the previous path is kept rather
        // than cleared.
        if (hasValidBounds() && this.outline != null) {
            CornerPathBuilder.getInstance().buildPathSimple(this.outline, 1f, this.bounds, clipPath);
        }
    }

    public abstract void invalidateClip(View host);
}

/*
 * Keeps a rect in a RectClipState and, through InverseClipDrawable, draws the inherited shape with
 * that rect clipped out whenever the rect is not empty. Every factory path ends in an
 * InverseClipDrawable, and the state's newDrawable builds another drawable over the same state
 * object. mutate gives this drawable its own state copy, though the copy still refers to the same
 * RectF.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Drawable that leaves out its rect, when one is set, while drawing its shape.
 */
public class RectClipDrawable extends BaseDrawable2 {
    public static final class RectClipState extends BaseDrawable2.State {
        public final RectF rect;

        public RectClipState(ShapeAppearance shapeAppearance, RectF rect) {
            super(shapeAppearance, null);
            this.rect = rect;
        }

        public RectClipState(RectClipState orig) {
            super(orig);
            this.rect = orig.rect;
        }

        @Override
        public Drawable newDrawable() {
            BaseDrawable2 drawable = RectClipDrawable.createInverse(this);
            drawable.invalidateSelf();
            return drawable;
        }
    }

    public void setRect(float left, float top, float right, float bottom) {
        // Returns early when all four edges are unchanged, so invalidateSelf runs only on a real
        // change.
        if (left
                        == state.rect.left
                && top == state.rect.top
                && right == state.rect.right
                && bottom == state.rect.bottom) {
            return;
        }
        state.rect.set(left, top, right, bottom);
        invalidateSelf();
    }

    public boolean hasRect() {
        // RectF.isEmpty is true when left >= right or top >= bottom, so the all-zero rect set by
        // clearRect counts as no rect.
        return !state.rect.isEmpty();
    }

    public void setRectF(RectF rect) {
        setRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    public void clearRect() {
        setRect(0, 0, 0, 0);
    }

    public static RectClipDrawable create(ShapeAppearance shapeAppearance) {
        // A null appearance is replaced by a default ShapeAppearance, and the rect starts empty,
        // so nothing is clipped until setRect is called.
        if (shapeAppearance == null) {
            shapeAppearance = new ShapeAppearance();
        }
        return newDrawable(new RectClipState(shapeAppearance, new RectF()));
    }

    public static RectClipDrawable createInverse(RectClipState state) {
        return newDrawable(state);
    }

    public static RectClipDrawable newDrawable(RectClipState state) {
        return new InverseClipDrawable(state);
    }

    public static class InverseClipDrawable extends RectClipDrawable {
        public InverseClipDrawable(RectClipState rectClipState) {
            super(rectClipState);
        }

        @Override
        public void drawShape(Canvas canvas) {
            // With an empty rect the shape is drawn without any clipping.
            if (state.rect.isEmpty()) {
                super.drawShape(canvas);
                return;
            }
            // Saving and restoring keep the clip from affecting whatever the canvas draws after
            // this shape.
            canvas.save();
            // clipOutRect is available from API 26; earlier versions get the same effect from
            // clipRect with Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(state.rect);
            } else {
                canvas.clipRect(state.rect, Region.Op.DIFFERENCE);
            }
            super.drawShape(canvas);
            canvas.restore();
        }
    }

    public RectClipState state;

    @Override
    public Drawable mutate() {
        // Replaces only this drawable's state reference, so other drawables built from the old
        // state keep using it.
        state = new RectClipState(state);
        return this;
    }

    public RectClipDrawable(RectClipState state) {
        super(state);
        this.state = state;
    }
}

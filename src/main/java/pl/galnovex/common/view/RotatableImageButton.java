package pl.galnovex.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button whose image is drawn turned by an angle (degrees, around the button's centre),
 * as the map rotation button shows the map's heading.
 */
public class RotatableImageButton extends AppCompatImageButton {
    public float srcRotation;

    public RotatableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSrcRotation(float rotation) {
        if (this.srcRotation != rotation) {
            this.srcRotation = rotation;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(this.srcRotation, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}

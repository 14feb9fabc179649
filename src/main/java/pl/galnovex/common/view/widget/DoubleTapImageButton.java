package pl.galnovex.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The overlay's image button that answers a double tap; the listener is bound through
 * ViewAdapter.setDoubleTapListener.
 */
public class DoubleTapImageButton extends AppCompatImageButton {
    public DoubleTapImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

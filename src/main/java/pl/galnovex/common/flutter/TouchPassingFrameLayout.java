/*
 * A FrameLayout that refuses every touch event, so its area never takes input. Because
 * dispatchTouchEvent skips the superclass, its child views are not offered touches either. The
 * shorter constructors go through the mask constructor into the three-argument one.
 */
package pl.galnovex.common.flutter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TouchPassingFrameLayout extends FrameLayout {

    public TouchPassingFrameLayout(Context context) {
        // Mask 6 sets both bits, so attributeSet becomes null and the style attribute becomes 0.
        this(context, null, 0, 6, null);
    }

    public TouchPassingFrameLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only the style attribute to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public TouchPassingFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-argument bridge: mask bits 2 and 4 select the defaults for attributeSet and i
    public TouchPassingFrameLayout(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    // Never consumes touches, so they reach the views below
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return false;
    }
}

/*
 * Turns a tap on a text span into an accessibility action. On click it puts the span id in a
 * Bundle and asks the held node info to perform the stored requestCode action with that bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A ClickableSpan that forwards clicks as an accessibility action carrying the span id.
 */
public final class AccessibleClickableSpan extends ClickableSpan {
    public final int spanId;
    public final int requestCode;
    public final AccessibilityNodeInfoCompat listener;

    public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat listener, int requestCode) {
        this.spanId = spanId;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        // The receiver of the action reads the span id from this bundle key, so the key string
        // must match wherever the bundle is read.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        listener.performAction(requestCode, bundle);
    }
}

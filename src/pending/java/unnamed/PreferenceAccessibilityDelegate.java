/*
 * A RecyclerView accessibility delegate for preference lists. The default item delegate first
 * fills each item view's node info, and then, when the adapter is a PreferenceGroupAdapter, the
 * Preference at that view's adapter position adds its own details. getItemDelegate hands out this
 * wrapper instead of the default one, so item views get the combined behaviour.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

@Deprecated
public class PreferenceAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    /**
     * The super call skips the override below, so this holds the parent's own item delegate that
     * the wrapper forwards to.
     */
    public final AccessibilityDelegate delegate = super.getItemDelegate();
    public final AccessibilityDelegate delegateWrapper = new AccessibilityDelegate() {
        @Override
        public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
            // Actions go unchanged to the default delegate; only node info is extended.
            return PreferenceAccessibilityDelegate.this.delegate.performAccessibilityAction(view, i, bundle);
        }

        @Override
        public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
            PreferenceAccessibilityDelegate.this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
            // The view's adapter position picks the Preference whose node info is added.
            int childPosition = PreferenceAccessibilityDelegate.this.recyclerView.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = PreferenceAccessibilityDelegate.this.recyclerView.getAdapter();
            Preference item;
            // Any other adapter type, or a null item at that position, leaves only the default
            // node info.
            if ((adapter instanceof PreferenceGroupAdapter) && (item = ((PreferenceGroupAdapter) adapter).getItem(childPosition)) != null) {
                item.onInitializeAccessibilityNodeInfo(accessibilityNodeInfoCompat);
            }
        }
    };
    /**
     * Kept so the wrapper can read the adapter and child positions when node info is requested.
     */
    public final RecyclerView recyclerView;

    public PreferenceAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public AccessibilityDelegate getItemDelegate() {
        return this.delegateWrapper;
    }
}

/*
 * Holds a list row's child views in a SparseArray keyed by id, prefilled at construction with
 * title, summary, icon and two icon-frame ids. It records the row's original background and title
 * text colors once, so applyStyle can put them back after other code changed them. findView serves
 * cached views first and looks up and caches others on demand. The checked and enabled flags are
 * plain stored values that nothing here applies to the views.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public final Drawable defaultBackground;
    public boolean enabled;

    public ColorStateList titleColors;
    public final SparseArray<View> views = new SparseArray<>(4);

    public boolean checked;

    public PreferenceViewHolder(View itemView) {
        super(itemView);
        // findViewById may return null, and that null is stored too. findView then treats it as a
        // miss and searches the item view again on each call.
        this.views.put(android.R.id.title, itemView.findViewById(android.R.id.title));
        this.views.put(android.R.id.summary, itemView.findViewById(android.R.id.summary));
        this.views.put(android.R.id.icon, itemView.findViewById(android.R.id.icon));
        int iconFrameId = PreferenceIds.iconFrame;
        this.views.put(iconFrameId, itemView.findViewById(iconFrameId));
        this.views.put(android.R.id.icon_frame, itemView.findViewById(android.R.id.icon_frame));
        this.defaultBackground = itemView.getBackground();
        TextView titleView = (TextView) this.views.get(android.R.id.title);
        // Without a title view, titleColors stays null and applyStyle skips the color step.
        if (titleView != null) {
            this.titleColors = titleView.getTextColors();
        }

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void applyStyle() {
        Drawable background = this.itemView.getBackground();
        // The comparison is by reference, so the default is reapplied only when a different
        // drawable object has been set.
        if (background != this.defaultBackground) {
            ViewCompatHelper.setBackground(this.itemView, this.defaultBackground);
        }

        TextView titleView = (TextView) this.findView(android.R.id.title);
        // The equality check skips setTextColor when the colors already match.
        if (titleView != null && this.titleColors != null && !titleView.getTextColors().equals(this.titleColors)) {
            titleView.setTextColor(this.titleColors);
        }

    }

    public View findView(int id) {
        // Only non-null lookups are cached, so an id absent from the row is searched again on
        // every call.
        View v = this.views.get(id);
        if (v != null) {
            return v;
        } else {
            View v2 = this.itemView.findViewById(id);
            if (v2 != null) {
                this.views.put(id, v2);
            }

            return v2;
        }
    }

    public boolean getChecked() {
        return this.checked;
    }

    public void setChecked(boolean value) {
        this.checked = value;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}

package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pl.galnovex.automapa.R;

/**
 * Draws a one-pixel divider under every row of a settings list but the last. The colour starts
 * from the resources and follows the theme through setDividerColor.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public RecyclerView parent;

    public ItemDecoration(ResourceAccessor resources) {
        paint.setColor(resources.getColor(R.color.settings_divider_color));
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
        if (parent != null) {
            parent.invalidateItemDecorations();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        this.parent = parent;
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float y = child.getBottom() + child.getTranslationY();
            canvas.drawRect(parent.getPaddingLeft(), y - 1, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }
}

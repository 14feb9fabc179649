/*
 * Shows a row of dot images, one per option item, and marks the chosen one. setItems copies the
 * items and rebuilds the dots. setSelectedItem then gives each dot the selected or unselected
 * drawable read from XML attributes and records the selected dot's child index. Both color setters
 * use that index to recolor dots whose drawables are GradientDrawable instances. Dots carry no
 * image until setSelectedItem runs.
 */
package pl.galnovex.common.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;

import unnamed.OptionItem;
import unnamed.ThemeColorUtils;

public class ItemsSelectorView extends LinearLayout {

    private List<OptionItem> items = new ArrayList<>();
    private LinearLayout dotContainer;
    /**
     * Child index of the selected dot within dotContainer, not the item index; it is -1 until a
     * matching item is selected, and while it is -1 both color setters do nothing.
     */
    private int selectedIndex = -1;

    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private int dotMargin;

    public ItemsSelectorView(Context context) {
        this(context, null);
    }

    public ItemsSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemsSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.options_selector, this);
        dotContainer = (LinearLayout) findViewById(pl.galnovex.common.R.id.container);
        // Without attributes the drawables stay null and dotMargin stays 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, pl.galnovex.common.R.styleable.ItemsSelectorView, defStyleAttr, 0);
            try {
                selectedDrawable = a.getDrawable(3);
                unselectedDrawable = a.getDrawable(4);
                // Tints the unselected drawable with the theme's colorPrimaryDark; this one
                // drawable object is later set on every unselected dot, so they all share its
                // color.
                if (unselectedDrawable instanceof GradientDrawable) {
                    ((GradientDrawable) unselectedDrawable).setColor(ThemeColorUtils.getThemeColor(getContext(), R.attr.colorPrimaryDark));
                }
                dotMargin = a.getDimensionPixelSize(1, 0);
            } finally {
                a.recycle();
            }
        }
    }

    public void setUnselectedItemColor(int color) {
        if (this.dotContainer == null) {
            return;
        }
        if (selectedIndex == -1) {
            return;
        }

        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            ImageView item = (ImageView) dotContainer.getChildAt(i);
            Drawable d = item.getDrawable();
            if (d instanceof GradientDrawable) {
                // Skips the selected dot; since the unselected dots share one drawable, setting
                // its color recolors them together.
                if (i != selectedIndex) {
                    ((GradientDrawable) d).setColor(color);
                }
            }
        }
    }

    public void setSelectedItemColor(int color) {
        if (this.dotContainer == null) {
            return;
        }

        if (selectedIndex == -1) {
            return;
        }

        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            ImageView item = (ImageView) dotContainer.getChildAt(i);
            Drawable d = item.getDrawable();
            if (d instanceof GradientDrawable) {
                if (i == selectedIndex) {
                    ((GradientDrawable) d).setColor(color);
                }
            }
        }
    }

    public void setItems(List<OptionItem> items) {
        this.items.clear();
        // The caller's list is copied, so later changes to it do not affect the dots; a null list
        // throws at addAll.
        this.items.addAll(items);

        if (this.dotContainer != null) {
            dotContainer.removeAllViews();

            for (int i = 0; i < items.size(); i++) {
                AppCompatImageView img = new AppCompatImageView(getContext());
                // Each dot is a square of settings_dot_size with dotMargin on its left, so the
                // first dot is indented as well.
                LinearLayout.LayoutParams params = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.settings_dot_size), getResources().getDimensionPixelSize(R.dimen.settings_dot_size));
                params.leftMargin = dotMargin;
                dotContainer.addView(img, params);
            }
        }
    }

    public void setSelectedItem(OptionItem item) {
        // Matching uses OptionItem's equals, so with duplicates the first match wins, and an
        // unknown item leaves the selection unchanged.
        int index = items.indexOf(item);
        if (index != -1) {
            if (dotContainer != null) {
                // dots are laid out in reverse order
                selectedIndex = (dotContainer.getChildCount() - 1) - index;
                for (int i = 0; i < dotContainer.getChildCount(); i++) {
                    // Children are walked from last to first, so with 4 dots and index 1 the child
                    // at position 2 gets selectedDrawable, which matches selectedIndex = 3 - 1 =
                    // 2.
                    AppCompatImageView iv = (AppCompatImageView) dotContainer.getChildAt(dotContainer.getChildCount() - 1 - i);
                    iv.setImageDrawable(i == index
                            ? selectedDrawable
                            : unselectedDrawable);
                }
            }
        }
    }
}

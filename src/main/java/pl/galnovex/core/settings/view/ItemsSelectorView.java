/*
 * Shows a list of items as equally sized image views inside an inflated container and marks one of
 * them as selected. The constructor inflates the layout, finds the container and reads the two
 * drawables and the spacing from XML attributes. setItems rebuilds one child per item, and
 * setSelectedItem gives each child the selected or unselected drawable and records which child is
 * selected. The two color setters recolor children relative to that recorded child, so they act
 * only after setSelectedItem has matched an item.
 */
package pl.galnovex.core.settings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;

import unnamed.NamedItem2;
import unnamed.ThemeAttributeResolver;

public class ItemsSelectorView extends LinearLayout {
    public LinearLayout container;
    /**
     * Copy of the list last passed to setItems; positions in this list map to children in reverse
     * order.
     */
    public List<NamedItem2> items = new ArrayList<>();
    public Drawable selectedDrawable;
    public Drawable unselectedDrawable;
    /**
     * Index of the selected child in container order, not item order. It stays -1 until
     * setSelectedItem matches an item, and while it is -1 both color setters do nothing.
     */
    public int selectedIndex = -1;
    /**
     * Left margin for every child, read from itemsSelectorItemSpacing; it is 0 when the attribute
     * is absent or no attributes were given.
     */
    public int itemSpacing;

    /**
     * The list is copied, so later changes to the caller's list are not seen. Children are only
     * created and sized here, with no drawable; setSelectedItem assigns the drawables.
     */
    public void setItems(List<NamedItem2> list) {
        items.clear();
        items.addAll(list);
        // Items are stored even when there is no container, but then no children exist and
        // setSelectedItem does nothing.
        if (container != null) {
            container.removeAllViews();
            for (int index = 0; index < list.size(); index++) {
                AppCompatImageView item = new AppCompatImageView(getContext());
                // Every child is a square whose side is the items_selector_item_size dimension.
                int dimension = getResources().getDimensionPixelSize(R.dimen.items_selector_item_size);

                LayoutParams layoutParams = new LayoutParams(dimension, dimension);
                layoutParams.leftMargin = itemSpacing;

                container.addView(item, layoutParams);
            }
        }
    }

    public void setSelectedItem(NamedItem2 item) {
        int index = items.indexOf(item);
        // An item that is not in the list (indexOf compares with equals) or a missing container
        // leaves the selection and the drawables unchanged.
        if (index != -1 && container != null) {
            // Children are laid out in reverse order of the items
            selectedIndex = container.getChildCount() - 1 - index;
            for (int i = 0; i < container.getChildCount(); i++) {
                // Reading children from the end pairs child count - 1 - i with item i. With 3
                // children, item 0 is child 2, so selecting item 0 sets selectedIndex to 2 and
                // gives child 2 the selected drawable.
                AppCompatImageView imageView = (AppCompatImageView) container.getChildAt(container.getChildCount() - 1 - i);
                // All unselected children receive the same unselectedDrawable instance.
                imageView.setImageDrawable(i == index ? selectedDrawable : unselectedDrawable);
            }
        }
    }

    public ItemsSelectorView(Context context) {
        this(context, null);
    }

    public ItemsSelectorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * defaultValue is passed on as the default style attribute, both to the superclass and to
     * obtainStyledAttributes.
     */
    public ItemsSelectorView(Context context, AttributeSet attributeSet, int defaultValue) {
        super(context, attributeSet, defaultValue);
        inflate(context, R.layout.items_selector_view, this);
        container = (LinearLayout) findViewById(R.id.items_selector_container);

        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ItemsSelectorView, defaultValue, 0);
            try {
                selectedDrawable = typedArray.getDrawable(R.styleable.ItemsSelectorView_itemsSelectorSelectedDrawable);
                unselectedDrawable = typedArray.getDrawable(R.styleable.ItemsSelectorView_itemsSelectorUnselectedDrawable);
                // A GradientDrawable used for unselected items is filled with the theme's
                // colorBackground, which replaces any fill color set in XML.
                if (unselectedDrawable instanceof GradientDrawable) {
                    ((GradientDrawable) unselectedDrawable).setColor(ThemeAttributeResolver.INSTANCE.getThemeAttr(getContext(), android.R.attr.colorBackground));
                }
                itemSpacing = typedArray.getDimensionPixelSize(R.styleable.ItemsSelectorView_itemsSelectorItemSpacing, 0);
            } finally {
                // The recycle call sits in finally so the TypedArray is returned even when reading
                // an attribute throws.
                typedArray.recycle();
            }
        }
    }

    public void setSelectedItemColor(int color) {
        if (container != null && selectedIndex != -1) {
            for (int index = 0; index < container.getChildCount(); index++) {
                Drawable drawable = ((ImageView) container.getChildAt(index)).getDrawable();
                // Only the recorded child is recolored, and only if its drawable is a
                // GradientDrawable; other drawable types are left as they are.
                if (drawable instanceof GradientDrawable && index == selectedIndex) {
                    ((GradientDrawable) drawable).setColor(color);
                }
            }
        }
    }

    public void setUnselectedItemColor(int color) {
        if (container != null && selectedIndex != -1) {
            for (int index = 0; index < container.getChildCount(); index++) {
                Drawable drawable = ((ImageView) container.getChildAt(index)).getDrawable();
                // After setSelectedItem, every child except the recorded one shares one
                // unselectedDrawable instance, so each setColor call here changes that single
                // object.
                if (drawable instanceof GradientDrawable && index != selectedIndex) {
                    ((GradientDrawable) drawable).setColor(color);
                }
            }
        }
    }
}

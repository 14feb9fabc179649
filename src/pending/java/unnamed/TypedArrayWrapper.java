/*
 * Wraps a styled-attribute TypedArray together with the Context needed to resolve resources from
 * it. The three factories get the array from a style resource, from XML attributes, or from
 * attributes with default style fallbacks. Most getters simply forward by index. Color state lists
 * and drawables first resolve a resource id through ResourceHelper, and typefaces go through
 * ResourcesCompat.getFont. recycle releases the array and belongs after the last read.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import androidx.core.content.res.ResourcesCompat;

public class TypedArrayWrapper
{
	public final Context context;

	public final TypedArray typedArray;

	/**
	 * Created on the first getTypeface call that finds a font id, then reused as scratch space by
	 * later calls.
	 */
	public TypedValue typedValue;

	public TypedArrayWrapper(Context context,
		TypedArray typedArray)
	{
		this.context = context;
		this.typedArray = typedArray;
	}

	public static TypedArrayWrapper fromResource(Context context, int resId, int[] attrs)
	{
		TypedArray typedArray = context.obtainStyledAttributes(resId, attrs);
		return new TypedArrayWrapper(context, typedArray);
	}

	public static TypedArrayWrapper fromAttributes(Context context, AttributeSet attrs, int[] attributeSet)
	{
		TypedArray typedArray = context.obtainStyledAttributes(attrs, attributeSet);
		return new TypedArrayWrapper(context, typedArray);
	}

	/**
	 * defStyleAttr and defStyleRes supply values that the AttributeSet leaves unset.
	 */
	public static TypedArrayWrapper fromAttributesStyled(Context context, AttributeSet attrs,
		int[] attributeSet, int defStyleAttr, int defStyleRes)
	{
		TypedArray typedArray = context.obtainStyledAttributes(attrs, attributeSet,
			defStyleAttr, defStyleRes);
		return new TypedArrayWrapper(context, typedArray);
	}

	public CharSequence[] getTextArray(int index)
	{
		return typedArray.getTextArray(index);
	}

	public int getInt(int index, int defValue)
	{
		return typedArray.getInt(index, defValue);
	}

	public int getDimensionPixelSize(int index, int defVal)
	{
		return typedArray.getDimensionPixelSize(index, defVal);
	}

	public boolean hasValue(int index)
	{
		return typedArray.hasValue(index);
	}

	public int getResourceId(int index, int defValue)
	{
		return typedArray.getResourceId(index, defValue);
	}

	public String getString(int index)
	{
		return typedArray.getString(index);
	}

	public float getDimension(int index, float defValue)
	{
		return typedArray.getDimension(index, defValue);
	}

	public TypedArray getTypedArray()
	{
		return typedArray;
	}

	public boolean getBoolean(int index, boolean defValue)
	{
		return typedArray.getBoolean(index, defValue);
	}

	public int getColor(int index, int defValue)
	{
		return typedArray.getColor(index, defValue);
	}

	/**
	 * An index with no resource id, such as an unset attribute, returns null without creating
	 * typedValue. defValue is passed to getFont as its style argument.
	 */
	public Typeface getTypeface(int index, int defValue,
		ResourcesCompat.FontCallback callback)
	{
		int resourceId = typedArray.getResourceId(index, 0);
		if (resourceId == 0)
		{
			return null;
		}
		if (typedValue == null)
		{
			typedValue = new TypedValue();
		}
		return ResourcesCompat.getFont(context, resourceId, typedValue,
			defValue, callback);
	}

	public int getDimensionPixelOffset(int index, int defValue)
	{
		return typedArray.getDimensionPixelOffset(index, defValue);
	}

	/**
	 * Prefers the resource id path and falls back to the TypedArray when the index is unset, holds
	 * no resource id, or ResourceHelper returns null. Example: a literal color value gives
	 * resource id 0 and falls through to typedArray.getColorStateList.
	 */
	public ColorStateList getColorStateList(int index)
	{
		if (typedArray.hasValue(index))
		{
			int resourceId = typedArray.getResourceId(index, 0);
			if (resourceId != 0)
			{
				ColorStateList value = ResourceHelper.getColorStateList(context, resourceId);
				if (value != null)
				{
					return value;
				}
			}
		}
		return typedArray.getColorStateList(index);
	}

	public TypedValue peekValue(int index)
	{
		return typedArray.peekValue(index);
	}

	public void recycle()
	{
		typedArray.recycle();
	}

	/**
	 * Once a nonzero resource id is found, ResourceHelper's result is returned as it is. The
	 * TypedArray is read only when the index is unset or holds no resource id.
	 */
	public Drawable getDrawable(int index)
	{
		if (typedArray.hasValue(index))
		{
			int resourceId = typedArray.getResourceId(index, 0);
			if (resourceId != 0)
			{
				return ResourceHelper.getDrawable(context, resourceId);
			}
		}
		return typedArray.getDrawable(index);
	}

	public int getLayoutDimension(int index, int defValue)
	{
		return typedArray.getLayoutDimension(index, defValue);
	}

	/**
	 * Unlike getDrawable, there is no TypedArray fallback: without a resource id the result is
	 * null.
	 */
	public Drawable getDrawableFromResource(int index)
	{
		if (typedArray.hasValue(index))
		{
			int resourceId = typedArray.getResourceId(index, 0);
			if (resourceId != 0)
			{
				return DrawableLoader.getInstance().load(context, resourceId, true);
			}
		}
		return null;
	}

	public int getInteger(int index, int defValue)
	{
		return typedArray.getInteger(index, defValue);
	}

	public float getFloat(int index, float defValue)
	{
		return typedArray.getFloat(index, defValue);
	}

	public CharSequence getText(int index)
	{
		return typedArray.getText(index);
	}

}

/*
 * Thin adapter that forwards each ResourceAccessor call to the wrapped Context or its Resources.
 * Colours and drawables are therefore resolved against that context's theme and configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * ResourceAccessor over the resources of the given context (themed colours and drawables).
 * resolveString looks a string up by its resource name.
 */
public class ResourceResolver implements ResourceAccessor {
    public final Context context;

    public ResourceResolver(Context context) {
        this.context = context;
    }

    @Override
    public int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    @Override
    public String getFormattedString(int id, Object... args) {
        return context.getString(id, args);
    }

    @Override
    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    @Override
    public int getInt(int id) {
        return context.getResources().getInteger(id);
    }

    @Override
    public float getDimension(int id) {
        return context.getResources().getDimension(id);
    }

    @Override
    public String getString(int id) {
        return context.getString(id);
    }

    @Override
    public String getText(int id) {
        // getText may return styled text; toString drops the spans, so callers get plain
        // characters only.
        return context.getText(id).toString();
    }

    @Override
    public String[] getStringArray(int id) {
        return context.getResources().getStringArray(id);
    }

    @Override
    public Integer getOptionalInt(int id) {
        // Boxes the same value getInt returns for this id.
        return context.getResources().getInteger(id);
    }

    @Override
    public TypedArray obtainTypedArray(int id) {
        // The caller owns the returned TypedArray and must recycle it after reading.
        return context.getResources().obtainTypedArray(id);
    }

    @Override
    public String resolveString(String key) {
        // getIdentifier searches this package's string resources by name, so key "app_name" finds
        // R.string.app_name. An unknown name yields 0, and getString(0) then throws.
        return context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
    }
}

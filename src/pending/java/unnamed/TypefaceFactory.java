/*
 * Builds a Typeface from one font family by reflection. findCreateFromFamilies looks up Typeface's
 * declared createFromFamiliesWithDefault, whose first parameter is an array of the given class.
 * createTypeface wraps the family in a one-element array of the inherited familyClass and invokes
 * the inherited method object statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceFactory extends TypefaceCompatBase {

    @Override
    public Typeface createTypeface(Object family) {
        try {
            // Wraps the family in a one-element array for the hidden factory method.
            final Object families = Array.newInstance(familyClass, 1);
            Array.set(families, 0, family);
            // Invoked with a null receiver as a static method, with sans-serif and -1 for both int
            // arguments. Reflection failures are rethrown as RuntimeException.
            return (Typeface)createFromFamiliesWithDefault.invoke((Object)null, new Object[]{families, "sans-serif", -1, -1});
        } catch (IllegalAccessException | InvocationTargetException var5) {
            throw new RuntimeException(var5);
        }
    }

    @Override
    public Method findCreateFromFamilies(Class<?> clazz) throws NoSuchMethodException {
        // Array.newInstance(clazz, 1).getClass() yields the array class of clazz, which is needed
        // to match the method's parameter types.
        final Method createMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(clazz, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // Without setAccessible, a later invoke of a non-public method would throw
        // IllegalAccessException.
        createMethod.setAccessible(true);
        return createMethod;
    }
}

/*
 * Builds Typeface objects by reflection on the platform's FontFamily class. The static initializer
 * looks up that class, its no-arg constructor, addFontWeightStyle and
 * Typeface.createFromFamiliesWithDefault once; any failed lookup leaves all four fields null. Both
 * create methods make an empty family, add each font buffer with its weight and italic flag, then
 * turn the family into a Typeface. A failure at any step yields null instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

public class TypefaceCompatApi24Impl extends FontCompatBase {
    private static final String TAG = "TypefaceCompatApi24Impl";
    public static final Method addFontWeightStyleMethod;
    public static final Method createFromFamiliesMethod;
    public static final Class<?> fontFamilyClass;
    public static final Constructor<?> fontFamilyCtor;

    static {
        Method addFontMethod;
        Class<?> familyClass;
        Method createFromFamiliesMethod2;
        // Only the success path assigns this, so after a failed lookup it stays null like the
        // other three.
        Constructor<?> fontFamilyCtor2 = null;
        try {
            Class<?> familyClass3 = Class.forName("android.graphics.FontFamily");
            Constructor<?> fontFamilyCtor22 = familyClass3.getConstructor(new Class[0]);
            Method addFontMethod2 = familyClass3.getMethod("addFontWeightStyle", new Class[]{ByteBuffer.class, Integer.TYPE, List.class, Integer.TYPE, Boolean.TYPE});
            // The parameter type is FontFamily[]; it comes from a one-element array of the
            // reflected class because that type can't be named at compile time.
            Method createFromFamiliesMethod4 = Typeface.class.getMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(familyClass3, 1).getClass()});
            familyClass = familyClass3;
            createFromFamiliesMethod2 = createFromFamiliesMethod4;
            addFontMethod = addFontMethod2;
            fontFamilyCtor2 = fontFamilyCtor22;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            ReflectiveOperationException e2 = e;
            Log.e(TAG, e2.getClass().getName(), e2);
            familyClass = null;
            addFontMethod = null;
            createFromFamiliesMethod2 = null;
        }
        fontFamilyCtor = fontFamilyCtor2;
        fontFamilyClass = familyClass;
        addFontWeightStyleMethod = addFontMethod;
        createFromFamiliesMethod = createFromFamiliesMethod2;
    }

    public static boolean isSupported() {
        // Only this field is tested, but the initializer sets all four together, so it stands for
        // the whole set.
        if (addFontWeightStyleMethod == null) {
            Log.w(TAG, "Unable to collect necessary private methods.Fallback to legacy implementation.");
        }
        if (addFontWeightStyleMethod != null) {
            return true;
        }
        return false;
    }

    private static Typeface createTypeface(Object family) {
        try {
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            // The target is a static method, so the receiver is null; the family must sit inside a
            // real FontFamily[] for the call to match.
            return (Typeface) createFromFamiliesMethod.invoke(null, new Object[]{familyArray});
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    private static Object newFontFamily() {
        Object fontFamily;
        try {
            fontFamily = fontFamilyCtor.newInstance(new Object[0]);
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            fontFamily = null;
        }
        return fontFamily;
    }

    public static boolean addFontWeight(Object fontFamily, ByteBuffer buffer, int ttcIndex, int weight, boolean style) {
        try {
            // The List argument is passed as null, and a reflection failure reads the same as a
            // rejected font.
            return ((Boolean) addFontWeightStyleMethod.invoke(fontFamily, new Object[]{buffer, Integer.valueOf(ttcIndex), null, Integer.valueOf(weight), Boolean.valueOf(style)})).booleanValue();
        } catch (IllegalAccessException | InvocationTargetException e) {
            return false;
        }
    }

    public TypefaceCompatApi24Impl() {
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontProviderContract.FontEntry[] fonts, int style) {
        FontProviderContract.FontEntry[] fontInfoArr = fonts;
        int i = style;
        Object fontFamily = newFontFamily();
        if (fontFamily == null) {
            return null;
        }
        // Buffers are cached by Uri, so several entries that point at one file load it only once.
        MapSource map = new MapSource<>();
        int length = fontInfoArr.length;
        int i2 = 0;
        while (i2 < length) {
            FontProviderContract.FontEntry font = fontInfoArr[i2];
            Uri uri = font.getUri();
            ByteBuffer buffer = (ByteBuffer) map.get(uri);
            if (buffer == null) {
                buffer = FontFileUtils.loadFromUri(context, cancellationSignal, uri);
                map.put(uri, buffer);
            }
            ByteBuffer buffer2 = buffer;
            // One missing buffer or one rejected font aborts the whole family with null; no
            // partial typeface is returned.
            if (buffer2 == null || !addFontWeight(fontFamily, buffer2, font.getTtcIndex(), font.getWeight(), font.isItalic())) {
                return null;
            }
            i2++;
        }
        Typeface typeface = createTypeface(fontFamily);
        if (typeface == null) {
            return null;
        }
        // The requested style is applied only here, after the family-based typeface exists.
        return Typeface.create(typeface, i);
    }

    @Override
    public Typeface createFromFamilyResources(Context context, FontResourceParser.FamilyFilesEntry resourceBase, Resources resources, int style) {
        Context context2 = context;
        Resources resources2 = resources;
        Object fontFamily = newFontFamily();
        if (fontFamily == null) {
            return null;
        }
        for (FontResourceParser.FileEntry entry : resourceBase.getEntries()) {
            // No cache here; each entry's resource is loaded separately, and any failure returns
            // null.
            ByteBuffer buffer = FontFileUtils.loadFromResource(context2, resources2, entry.getResourceId());
            if (buffer == null || !addFontWeight(fontFamily, buffer, entry.getTtcIndex(), entry.getWeight(), entry.isItalic())) {
                return null;
            }
        }
        return createTypeface(fontFamily);
    }
}

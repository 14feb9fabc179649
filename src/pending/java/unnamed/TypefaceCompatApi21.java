/*
 * Builds Typefaces from font resources or provider font files, using FontFamily APIs reached by
 * reflection. ensureReflection resolves those handles once into static fields, and each reflective
 * helper calls it first. Resources are copied to temporary files and added by path to one new
 * FontFamily, which is then wrapped in a Typeface. A provider font is loaded from its real file
 * path when one resolves, and otherwise from a stream.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Compat Fonts Api21+ implementation.
 */
public class TypefaceCompatApi21 extends FontCompatBase {
    /** 配置对应类的反射 */
    public static boolean reflectionReady = false;

    /** android.graphics.FontFamily类的构造函数 */
    public static Constructor<?> fontFamilyConstructor;
    /** android.graphics.FontFamily类 */
    public static Class<?> fontFamilyClass;
    /** android.graphics.FontFamily类中的方法addFontWeightStyle */
    public static Method addFontWeightStyleMethod;
    /** android.graphics.Typeface类中的静态方法createFromFamiliesWithDefault */
    public static Method createFromFamiliesMethod;

    /**
     * 创建Typeface
     */
    private static Typeface createTypeface(Object ffamily) {
        ensureReflection();

        try {
            // createFromFamiliesWithDefault takes a FontFamily array, and the class is not visible
            // at compile time, so the typed array is built reflectively.
            final Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, ffamily); // As our family array will only contain 1 entry, set it here

            // The method is static, so invoke gets a null receiver; reflection failures are
            // rethrown unchecked.
            return (Typeface) createFromFamiliesMethod.invoke(null, familyArray);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 创建FontFamily实例
     */
    private static Object newFontFamily() {
        ensureReflection();

        try {
            return fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 初始化FontFamily类和Typeface的相关反射参数
     */
    public static void ensureReflection() {
        if (reflectionReady) {
            return;
        }

        // The flag is set before the lookup, so a failed lookup is never retried and the fields
        // stay null afterwards.
        reflectionReady = true;

        Constructor<?> _fontFamilyConstructor = null;
        Class<?> _fontFamilyClass = null;
        Method _addFontWeightStyleMethod = null;
        Method _createFromFamiliesMethod = null;
        try {
            _fontFamilyClass = Class.forName("android.graphics.FontFamily");
            _fontFamilyConstructor = _fontFamilyClass.getConstructor();
            _addFontWeightStyleMethod = _fontFamilyClass.getMethod("addFontWeightStyle", String.class, int.class, boolean.class);

            // getMethod needs the exact FontFamily[] parameter type, which is taken from the class
            // of a throwaway one-element array.
            final Class<?> fontFamilyArray = Array.newInstance(_fontFamilyClass, 1).getClass();
            _createFromFamiliesMethod = Typeface.class.getMethod("createFromFamiliesWithDefault", fontFamilyArray);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // Locals are published together below. After any failed lookup all four are null:
            // three are reset here, and the creation method is still null because it is assigned
            // last.
            Log.e("TypefaceCompatApi21Impl", e.getClass().getName(), e);
            _fontFamilyConstructor = null;
            _fontFamilyClass = null;
            _addFontWeightStyleMethod = null;
        }

        fontFamilyConstructor = _fontFamilyConstructor;
        fontFamilyClass = _fontFamilyClass;
        addFontWeightStyleMethod = _addFontWeightStyleMethod;
        createFromFamiliesMethod = _createFromFamiliesMethod;
    }

    /**
     * 反射addFontWeightStyleMethod，在目标fontFamily中添加字体权重
     *
     * @param file        字体文件地址
     * @param weight      字体权重
     * @param isItalic    是否是斜体
     */
    public static boolean addFontFile(Object fontFamily, String file, int weight, boolean isItalic) {
        ensureReflection();

        try {
            // The Boolean result is unboxed and returned, and createFromFamilyResources treats
            // false as failure.
            return (Boolean) addFontWeightStyleMethod.invoke(fontFamily, file, weight, isItalic);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 解析文件描述符对应的常规文件，失败时返回null
     */
    public final File getFileFromDescriptor(ParcelFileDescriptor pfd) {
        try {
            // The /proc/self/fd entry links to the opened path; for descriptor 7 the link read is
            // /proc/self/fd/7.
            String path = Os.readlink("/proc/self/fd/" + pfd.getFd());
            // Only regular files qualify. Pipes, sockets and other targets, like any errno
            // failure, yield null.
            if (OsConstants.S_ISREG(Os.stat(path).st_mode)) {
                return new File(path);
            }
        } catch (ErrnoException e) {
            // ignore
        }
        return null;
    }

    /**
     * 根据字体文件列表来构造Typeface
     *
     * @param familyResources 字体文件列表
     */
    @Override
    public Typeface createFromFamilyResources(Context context, FontResources.FamilyFilesEntry familyResources,
                                              Resources resources, int style) {
        // Every resource is added to this one family, so each file must be added before the
        // Typeface is built.
        Object fontFamily = newFontFamily();

        for (final FontResources.FileEntry fontFileResult : familyResources.getEntries()) {
            File tmpFile = TempFileCreator.createTempFile(context);
            if (tmpFile == null) {
                // A missing temp file, a failed copy, a rejected add or any RuntimeException
                // aborts the whole family with null.
                return null;
            }

            try {
                //拷贝字体
                if (!TempFileCreator.copyResource(tmpFile, resources, fontFileResult.getResourceId())) {
                    return null;
                }

                //添加字体
                if (!addFontFile(fontFamily, tmpFile.getPath(), fontFileResult.getWeight(),
                        fontFileResult.isItalic())) {
                    return null;
                }

            } catch (RuntimeException e) {
                // Return null to indicate failure.
                return null;
            } finally {
                // Runs on every path, early returns included, so each temporary copy is deleted
                // before the next one is made.
                tmpFile.delete();
            }

        }
        return createTypeface(fontFamily);
    }

    /**
     * 从字体提供方返回的字体信息中加载Typeface
     */
    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                       FontFetcher.FontInfo[] fonts, int style) {
        // An empty list yields null before any lookup or file access.
        if (fonts.length < 1) {
            return null;
        }
        // findBestFontInfo, defined outside this class, picks one entry for the requested style.
        final FontFetcher.FontInfo font = findBestFontInfo(fonts, style);
        final ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the descriptor on every exit; a null descriptor is allowed and
        // is simply not closed.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.getUri(), "r",
                cancellationSignal)) {
            if (pfd == null) {
                return null;
            }

            File file = getFileFromDescriptor(pfd);
            // A resolvable, readable path lets the platform load straight from the file; otherwise
            // the font is read through the descriptor stream.
            if (file != null && file.canRead()) {
                return Typeface.createFromFile(file);
            }

            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                return super.createFromStream(context, fis);
            }
        } catch (IOException e) {
            // An IOException from opening or reading makes the method return null.
            return null;
        }
    }
}

// Stand-in for the native engine library (libautomapa), shared part of its Robolectric shadows:
// the engine builds the app's plain data objects and calls back into the app's Java code. Project
// classes are reached by name, so this source root compiles without the app's sources.
package pl.galnovex.enginestub;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

final class EngineObjects {

    private EngineObjects() {
    }

    /** A new object of the named project class, made with its public constructor that takes args. */
    static Object make(String className, Object... args) {
        try {
            for (Constructor<?> c : Class.forName(className).getConstructors()) {
                if (c.getParameterCount() == args.length) {
                    try {
                        return c.newInstance(args);
                    } catch (IllegalArgumentException otherTypes) {
                        // another constructor with as many parameters
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
        throw new IllegalStateException("no constructor of " + className + " for " + args.length + " arguments");
    }

    /** An empty array of the named project class: a list the engine holds no entries for. */
    static Object emptyArray(String className) {
        try {
            return Array.newInstance(Class.forName(className), 0);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(className, e);
        }
    }

    /** The named constant of a project enum. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object constant(String enumName, String constant) {
        try {
            return Enum.valueOf((Class) Class.forName(enumName), constant);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(enumName, e);
        }
    }

    /** Calls a public static method of a project class, as the engine calls its Java callbacks. */
    static Object callStatic(String className, String method, Class<?>[] types, Object... args) {
        try {
            return Class.forName(className).getMethod(method, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + method, e);
        }
    }

    /** A public static field of a project class (nested classes as Outer$Inner). */
    static Object staticField(String className, String field) {
        try {
            return Class.forName(className).getField(field).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + field, e);
        }
    }

    /** The engine answers asynchronously, after the call that asked has returned: posted to the main looper. */
    static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

/*
 * Picks one reflection backend when the class is first initialised and routes every static helper
 * to it. It uses the Kotlin full-reflection implementation if that can be loaded and instantiated,
 * and a plain ReflectionBackend otherwise. Each helper is a single delegation to factory, and
 * emptyHolders is one shared zero-length array.
 */
package unnamed;

public class TypeTokens {
    public static final ReflectionBackend factory;
    public static final LambdaMarker[] emptyHolders;

    static {
        // Uses the full reflection implementation when present, else the default one.
        ReflectionBackend op;
        ReflectionBackend reflectionBackend = null;
        try {
            // Any of the four caught exceptions, such as the class being absent from the classpath
            // or not being a ReflectionBackend, leaves op null so that the fallback below applies.
            op = (ReflectionBackend)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException ignored) {
            op = reflectionBackend;
        } catch (ClassNotFoundException ignored) {
            op = reflectionBackend;
        } catch (InstantiationException ignored) {
            op = reflectionBackend;
        } catch (IllegalAccessException ignored) {
            op = reflectionBackend;
        }
        // The nested ternaries reduce to op == null.
        if (((op == null ? 0 : 1) == 0 ? 0 : 1) == 0) {
            op = new ReflectionBackend();
        }
        factory = op;
        // A single zero-length array, so callers can share it instead of allocating an empty one
        // each time.
        emptyHolders = new LambdaMarker[0];
    }

    public static ValueProperty toValueProperty(ReflectedPropertyBase reflectedPropertyBase) {
        return factory.toValueProperty(reflectedPropertyBase);
    }

    public static ValueHolder2 getKClass(ReflectiveProperty reflectiveProperty) {
        return factory.toValueHolder(reflectiveProperty);
    }

    public static FunctionTraits createProperty(PMb functionReference) {
        return factory.toFunctionTraits(functionReference);
    }

    public static String renderType(Pgd functionBase) {
        return factory.renderFunction(functionBase);
    }

    public static LambdaMarker getKClassOf(Class cls) {
        return factory.createClassRef(cls);
    }

    public static PropertyAccessor getFunction(PropertyHolder reference) {
        return factory.toPropertyAccessor(reference);
    }

    public static EmptyTag getClassNamed(Class cls) {
        return factory.createEmptyTag(cls, "");
    }

    public static String renderName(ArityFunction arityFunction) {
        return factory.renderLambda(arityFunction);
    }
}

package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps java types to the processor classes registered for them.
 *
 * @param <A> supported annotation type
 */
public class AnnotationTypeResolver<A extends Annotation> implements AnnotationProcessorMapping<A> {

    /**
     * Map storing direct mapping from java types to processors.
     */
    public final Map<Type, Class<? extends AnnotationProcessor<A, ?>>> directMappings = new ConcurrentHashMap<>();

    /**
     * Map storing mapping from array component types to processors.
     */
    public final Map<Type, Class<? extends AnnotationProcessor<A, ?>>> arrayMappings = new ConcurrentHashMap<>();

    /**
     * Primitives to wrapper types mapping
     * Used to allow matching with both java primitives and boxed types
     */
    public final Map<Class<?>, Class<?>> boxedTypes = new ConcurrentHashMap<Class<?>, Class<?>>() {{
        put(byte.class, Byte.class);
        put(short.class, Short.class);
        put(int.class, Integer.class);
        put(long.class, Long.class);
        put(float.class, Float.class);
        put(double.class, Double.class);
        put(char.class, Character.class);
        put(boolean.class, Boolean.class);
    }};

    /**
     * Primitives to their array types.
     * Used to allow matching with arrays of java primitives
     */
    public final Map<Class<?>, Class<?>> arrayTypes = new ConcurrentHashMap<Class<?>, Class<?>>() {{
        put(byte.class, byte[].class);
        put(short.class, short[].class);
        put(int.class, int[].class);
        put(long.class, long[].class);
        put(float.class, float[].class);
        put(double.class, double[].class);
        put(char.class, char[].class);
        put(boolean.class, boolean[].class);
    }};

    /**
     * Constructs new {@link AnnotationProcessorMapping} using provided processor classes
     *
     * @param processors {@link AnnotationProcessor} classes to register
     */
    @SafeVarargs
    public AnnotationTypeResolver(Class<? extends AnnotationProcessor<A, ?>>... processors) {
        // Registration runs in argument order. A later processor for the same type replaces the
        // earlier one.
        for (Class<? extends AnnotationProcessor<A, ?>> processor : processors) {
            register(processor);
        }
    }

    /**
     * Only the eight primitives are mapped to wrappers. Every other class, including void, comes
     * back unchanged.
     */
    public final Class<?> toBoxedType(Class<?> clazz) {
        if (boxedTypes.containsKey(clazz)) {
            return boxedTypes.get(clazz);
        } else {
            return clazz;
        }
    }

    @Override
    public Class<? extends AnnotationProcessor<A, ?>> resolveProcessor(Class<?> type) {
        // A null type resolves to no processor.
        if (type == null) return null;
        // Boxing first makes int and Integer resolve to the same entry.
        type = toBoxedType(type);
        // A processor registered for Object wins over everything, even an exact match.
        if (directMappings.containsKey(Object.class)) return directMappings.get(Object.class);
        if (directMappings.containsKey(type)) return directMappings.get(type);

        // For arrays the component type is searched in arrayMappings, so String[] uses the entry
        // recorded for String.
        Class<? extends AnnotationProcessor<A, ?>> processor = type.isArray() ?
                findForType(arrayMappings, type.getComponentType()) :
                findForType(directMappings, type);

        // Only hits are cached, under the boxed type, and misses are searched again on every call.
        // ConcurrentHashMap rejects null values, so the guard is required.
        if (processor != null) directMappings.put(type, processor);

        return processor;
    }

    /**
     * Finds processor for a type, its superclass and its implemented interfaces (including generics)
     *
     * @param type java type
     * @return {@link AnnotationProcessor} class
     */
    public final Class<? extends AnnotationProcessor<A, ?>> findInHierarchy(Map<Type, Class<? extends AnnotationProcessor<A, ?>>> source, Class<?> type) {
        // Lookup order: exact key first, then the generic superclass, then interfaces in
        // declaration order. The first match wins. The recursion stops at a null superclass.
        if (source.containsKey(type)) return source.get(type);

        // searching type arguments by class hierarchy
        Class<? extends AnnotationProcessor<A, ?>> processor = findForType(source, type.getGenericSuperclass());
        if (processor != null) return processor;

        // searching type arguments by interfaces
        for (Type iface : type.getGenericInterfaces()) {
            processor = findForType(source, iface);
            if (processor != null) return processor;
        }

        return null;
    }

    /**
     * Registers processor class in java type map.
     * <p>
     * Extracts java type from generic value type argument and fills {@link #directMappings}
     */
    public final void register(Class<? extends AnnotationProcessor<A, ?>> processor) {
        // extracting generic value type
        Type type = GenericTypeResolver.resolveValueType(processor);

        // An array class goes into both maps: under its component for hierarchy search and under
        // itself for exact lookup.
        if (type instanceof Class) {
            Class<?> clazz = (Class<?>) type;
            if (clazz.isArray()) arrayMappings.put(clazz.getComponentType(), processor);
            directMappings.put(type, processor);
            return;
        }

        // gaining support for primitive types
        if (type instanceof GenericArrayType) {
            // The component must be a Class, otherwise this cast throws. Only primitive components
            // are recorded, mapped to their array class, for example int to int[].
            Class<?> componentType = (Class<?>) ((GenericArrayType) type).getGenericComponentType();
            if (arrayTypes.containsKey(componentType)) directMappings.put(arrayTypes.get(componentType), processor);
        }
    }

    /**
     * Finds processor for specified java type inside given context
     * <p>
     * For a parameterized type the raw class is searched
     *
     * @param context java type map
     * @param type    java type
     * @return {@link AnnotationProcessor} class
     */
    public final Class<? extends AnnotationProcessor<A, ?>> findForType(Map<Type, Class<? extends AnnotationProcessor<A, ?>>> context, Type type) {
        if (type == null) return null;

        // A Class that misses falls through and returns null on the next check.
        if (type instanceof Class) {
            // direct search
            Class<? extends AnnotationProcessor<A, ?>> processor = findInHierarchy(context, (Class<?>) type);
            if (processor != null) return processor;
        }

        // Wildcards, type variables and generic arrays resolve to nothing.
        if (!(type instanceof ParameterizedType)) return null;

        ParameterizedType iface = (ParameterizedType) type;
        if (!(iface.getRawType() instanceof Class)) return null;

        // Type arguments are ignored, so List<String> is found through List.
        return findInHierarchy(context, (Class<?>) iface.getRawType());
    }
}

/*
 * Adapter helpers that build class references and return reflection objects as their supertypes.
 * lambdaName names a function from its first generic interface.
 */
package unnamed;

public class TypeAdapters2 {
    public EmptyTag createNamedClassRef(Class jClass, String name) {
        return new ReflectionClassRef(jClass, name);
    }

    public LambdaMarker createClassRef(Class jClass) {
        return new ClassLambdaMarker(jClass);
    }

    public String lambdaName(ArityFunction reference) {
        String name = reference.getClass().getGenericInterfaces()[0].toString();
        // Drops the 21-character prefix "kotlin.jvm.functions.", so
        // "kotlin.jvm.functions.Function1<...>" becomes "Function1<...>"; other names are kept as
        // they are.
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }

    public String lambdaName(FunctionBase reference) {
        return this.lambdaName((ArityFunction) reference);
    }

    public ValueProperty asValueProperty(ReflectedPropertyBase property) {
        return property;
    }

    public PropertyAccessor asPropertyAccessor(AccessorSource accessor) {
        return accessor;
    }

    public ValueHolder2 asValueHolder(ReflectiveProperty accessor) {
        return accessor;
    }

    public FunctionTraits asFunctionTraits(FunctionReference reference) {
        return reference;
    }
}

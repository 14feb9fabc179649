package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTypeResolver {

    // Second type argument of the class's first implemented generic interface.
    public static Type resolveValueType(Class<? extends KfsValidator<?, ?>> paramClass) {
        // Throws if the first interface is raw or if there are no interfaces.
        return ((ParameterizedType) paramClass.getGenericInterfaces()[0]).getActualTypeArguments()[1];
    }
}

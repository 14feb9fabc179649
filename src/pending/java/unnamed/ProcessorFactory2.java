/*
 * Factory contract with a priority and a combine step that turns a list of factories into a
 * MainCoroutineDispatcher and declares reflective exceptions. Its description defaults to null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ProcessorFactory2 {

    int getPriority();

    MainCoroutineDispatcher combine(List<? extends ProcessorFactory2> list) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    default String getDescription() {
        return null;
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves an input merger class name to an instance of that class.
 */
public abstract class ClassResolver {

    public abstract InputMergerBase findClass(String className);

    public final InputMergerBase resolve(String className) {
        Intrinsics.checkNotNullParameter(className, "className");
        // The subclass lookup comes first. A null result falls back to the factory, using the same
        // name.
        InputMergerBase inputMerger = findClass(className);
        if (inputMerger == null) {
            inputMerger = InputMergerFactory.INSTANCE.createInputMerger(className);
        }
        return inputMerger;
    }
}

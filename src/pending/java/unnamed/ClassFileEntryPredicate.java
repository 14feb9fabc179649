/*
 * Shared predicate over archive entries. It is true unless the entry path ends in .class in any
 * letter case, because it delegates to ClassLoaderFileSystem's filter, and rootFromJarUrl applies
 * it to jar roots.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassFileEntryPredicate extends FunctionBase<Boolean> implements Transformer4<FileEntry, Boolean> {
    public static final ClassFileEntryPredicate INSTANCE = new ClassFileEntryPredicate();

    public ClassFileEntryPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(FileEntry entry) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        return ClassLoaderFileSystem.ClassFileFilter.isAllowed(ClassLoaderFileSystem.getClassFileFilter(), entry.path());
    }

}

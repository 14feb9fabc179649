/*
 * A single shared function maps any non-null Context to an empty migration list;
 * DataStoreDelegates uses it as the default migrations factory.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyMigrations extends FunctionBase<List<? extends SuspendStore<KeyValueStore>>> implements Transformer4<Context, List<? extends SuspendStore<KeyValueStore>>> {
    public static final EmptyMigrations INSTANCE = new EmptyMigrations();

    public EmptyMigrations() {
        super(1);
    }

    @Override
    public final List<SuspendStore<KeyValueStore>> invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        return ListUtilsKt.emptyList();
    }
}

/*
 * Builds DataStore instances from either a serializer with a file producer or a ready-made
 * storage. create wraps the serializer and file producer in a FileStorage and passes it to
 * createWithStorage. createWithStorage picks the corruption handler, turns the migration list into
 * one initializer and constructs a DefaultDataStore on the given scope.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class DataStoreFactory2 {

    public static final DataStoreFactory2 INSTANCE = new DataStoreFactory2();

    public final <T> DataStore<T> create(
            Serializer<T> serializer,
            ReplaceCorruptionHandler<T> corruptionHandler,
            List<? extends SuspendStore<T>> migrations,
            CoroutineScope scope,
            Function0<? extends File> produceFile) {
        // corruptionHandler is the only argument that may be null; each of the other arguments
        // throws here if it is null.
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(produceFile, "produceFile");
        return createWithStorage(new FileStorage<>(serializer, null, produceFile, 2, null), corruptionHandler, migrations, scope);
    }

    public final <T> DataStore<T> createWithStorage(
            DataStorage<T> storage,
            ReplaceCorruptionHandler<T> corruptionHandler,
            List<? extends SuspendStore<T>> migrations,
            CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // When no corruption handler is passed, a ThrowingCorruptionHandler is used, so
        // DefaultDataStore always receives a non-null handler.
        CorruptionHandler<T> handler =
                corruptionHandler == null
                        ? new ThrowingCorruptionHandler<>()
                        : corruptionHandler;

        // All migrations are wrapped in one initializer, so the list passed on holds a single
        // element even when migrations is empty.
        return new DefaultDataStore<>(storage, ListSettings.listOf(MigrationInitializer.Companion.createInitializer(migrations)), handler, scope);
    }
}

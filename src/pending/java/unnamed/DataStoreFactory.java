/*
 * Builds a file-backed DataStore. It pairs the serializer and the file producer with a counter
 * repository bound to the coroutine scope, maps the migrations into a list, and hands the same
 * scope to the store.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class DataStoreFactory {
  public static final DataStoreFactory instance = new DataStoreFactory();

  public final <T> DataStore<T> create(Serializer<T> serializer,
      CorruptionHandler<T> corruptionHandler,
      List<? extends SuspendStore<T>> migrations, CoroutineScope scope,
      Function0<? extends File> produceFile) {
    Intrinsics.checkNotNullParameter(serializer, "serializer");
    Intrinsics.checkNotNullParameter(migrations, "migrations");
    Intrinsics.checkNotNullParameter(scope, "scope");
    Intrinsics.checkNotNullParameter(produceFile, "produceFile");
    FileStorage<T> storageConnection = new FileStorage<>(serializer,
        new ScopedFileFunction(scope), produceFile);
    // corruptionHandler is the only argument allowed to be null; in that case it defaults to
    // ThrowingCorruptionHandler.
    if (corruptionHandler == null) {
      corruptionHandler = new ThrowingCorruptionHandler<>();
    }

    return new DataStoreImpl<>(storageConnection,
        ListSettings.of(MigrationMapper.instance.map(migrations)), corruptionHandler, scope);
  }

}

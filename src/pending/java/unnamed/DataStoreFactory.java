package unnamed;

import java.io.File;
import java.util.List;

public final class DataStoreFactory {
  public static final DataStoreFactory instance = new DataStoreFactory();

  /**
   * corruptionHandler may be null. Every other argument is checked for null and throws if it is
   * missing.
   */
  public final <T> DataStore<T> create(Serializer<T> serializer,
      CorruptionHandler<T> corruptionHandler,
      List<? extends SuspendStore<T>> migrations, CoroutineScope scope,
      Function0<? extends File> produceFile) {
    Preconditions6.checkNotNullParameter(serializer, "serializer");
    Preconditions6.checkNotNullParameter(migrations, "migrations");
    Preconditions6.checkNotNullParameter(scope, "scope");
    Preconditions6.checkNotNullParameter(produceFile, "produceFile");
    // The file storage and the returned store share the same scope.
    FileStorage<T> storageConnection = new FileStorage<>(serializer,
        new ScopedFileFunction(scope), produceFile);
    // A null handler is replaced by a ThrowingCorruptionHandler.
    if (corruptionHandler == null) {
      corruptionHandler = new ThrowingCorruptionHandler<>();
    }

    return new DataStoreImpl<>(storageConnection,
        ListSettings.of(MigrationMapper.instance.map(migrations)), corruptionHandler, scope);
  }

}

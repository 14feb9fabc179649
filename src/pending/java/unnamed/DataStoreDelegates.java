/*
 * Builds a DataStoreDelegate from a name, an optional corruption handler, a migrations factory and
 * a coroutine scope. The $default variant fills the arguments the caller left out, as chosen by a
 * bitmask, and then calls the full factory.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class DataStoreDelegates {

    public static Transformer5 createDataStore$default(String name, CorruptionHandler corruptionHandler, Transformer4 produceMigrations, CoroutineScope scope, int i, Object obj) {
        // Bit 2 covers the handler, 4 the migrations and 8 the scope; the name has no default. For
        // example, i = 12 keeps the given handler, uses EmptyMigrations and creates a new
        // main-dispatcher scope with a supervisor job.
        if ((i & 2) != 0) {
            corruptionHandler = null;
        }
        if ((i & 4) != 0) {
            produceMigrations = EmptyMigrations.INSTANCE;
        }
        if ((i & 8) != 0) {
            scope = CoroutineScopesKt.createScope(MainDispatchers.getMain().plus(CoroutineUtils.supervisorJob$default(null, 1, null)));
        }
        return createDataStore(name, corruptionHandler, produceMigrations, scope);
    }

    public static final Transformer5<Context, DataStore<KeyValueStore>> createDataStore(String name, CorruptionHandler<KeyValueStore> corruptionHandler, Transformer4<? super Context, ? extends List<? extends SuspendStore<KeyValueStore>>> produceMigrations, CoroutineScope scope) {
        // The name, the migrations factory and the scope must be non-null, while the corruption
        // handler may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new DataStoreDelegate(name, corruptionHandler, produceMigrations, scope);
    }
}

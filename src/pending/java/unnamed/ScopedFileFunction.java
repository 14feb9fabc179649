package unnamed;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a file-backed counter repository running in the context of the given scope.
 */
public final class ScopedFileFunction extends FunctionBase<CounterRepository> implements
    Transformer4<File, CounterRepository> {
  public final CoroutineScope scope;

  public ScopedFileFunction(CoroutineScope scope) {
    // Declares an arity of one, matching invoke(File).
    super(1);
    this.scope = scope;
  }

  @Override
  public final CounterRepository invoke(File it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return new FileCounterRepository(scope.getCoroutineContext(), it);
  }

}

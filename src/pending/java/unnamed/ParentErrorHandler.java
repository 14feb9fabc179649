/*
 * Disposable handle that exposes a parent Job and a handleError hook for a failure cause.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ParentErrorHandler extends DisposableHandle {
   @Nullable
   Job getParent();

   boolean handleError(@NotNull Throwable cause);
}

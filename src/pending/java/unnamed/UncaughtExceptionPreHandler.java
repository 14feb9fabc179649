/*
 * Coroutine context element, registered under UncaughtPreHandler.KEY, that on Android API 26 and
 * 27 passes an uncaught coroutine exception to the platform's uncaught-exception pre-handler on
 * the current thread. The handler comes from the static Thread.getUncaughtExceptionPreHandler,
 * which is found by reflection once and cached in _preHandler.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.coroutines.CoroutineContext;

public final class UncaughtExceptionPreHandler extends CoroutineElement implements UncaughtPreHandler {
  /**
   * Holds this while the lookup has not run, then the found Method or null; volatile so every
   * thread sees the cached result.
   */
  private volatile Object _preHandler;

  public UncaughtExceptionPreHandler() {
    super(UncaughtPreHandler.KEY);
    this._preHandler = this;
  }

  @Override
  public void handleUncaughtException(CoroutineContext context, Throwable exception)
      throws IllegalAccessException, InvocationTargetException {
    if (Build.VERSION.SDK_INT >= 26) {
      if (Build.VERSION.SDK_INT < 28) {
        Method h = getPreHandler();
        // Invoking with a null target works because the lookup accepts only static methods;
        // exceptions thrown by the getter propagate to the caller.
        Object o = h != null ? h.invoke(null) : null;
        // A result that is not a handler, including null, is ignored.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (o instanceof Thread.UncaughtExceptionHandler) ? (Thread.UncaughtExceptionHandler)o : null;
        if (uncaughtExceptionHandler != null) uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
      }
    }
  }

  public final Method getPreHandler() {
    Object obj;
    obj = this._preHandler;
    // Any value other than the this sentinel means the lookup has already finished, including a
    // null result.
    if (obj != this) return (Method)obj;

    Method method = null;
    try {
      Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
      // Non-public or non-static variants are rejected and leave null.
      if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
        method = declaredMethod;
      }
    } catch (Throwable throwable) {
      // the pre-handler getter is not available on this platform
    }

    // Caching null as well means a failed lookup is not repeated; two threads that race here
    // compute and store an equal result.
    this._preHandler = method;
    return method;
  }
}

/*
 * Creates Handlers whose messages skip synchronization barriers and posts delayed runnables tagged
 * with a token, across Android versions. From API 28 the calls go to the public Handler methods.
 * Older versions reach the hidden Handler(Looper, Callback, boolean) constructor by reflection,
 * with async set to true. If reflection cannot find or call that constructor, a warning is logged
 * and a plain synchronous Handler is returned.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class HandlerCompat {
   public static Handler createHandler(Looper looper) {
      if(Build.VERSION.SDK_INT >= 28) {
         return Api28Impl.createAsync(looper);
      } else {
         try {
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
            return (Handler)constructor.newInstance(new Object[]{looper, null, Boolean.TRUE});
         } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
         } catch (InvocationTargetException e) {
            // Exceptions thrown inside the constructor are unwrapped and rethrown, so they are not
            // mistaken for a reflection failure and do not fall through to the plain Handler.
            Throwable cause = e.getCause();
            if(cause instanceof RuntimeException) {
               throw (RuntimeException)cause;
            } else if(cause instanceof Error) {
               throw (Error)cause;
            } else {
               throw new RuntimeException(cause);
            }
         }

         return new Handler(looper);
      }
   }

   public static boolean postDelayed(Handler handler, Runnable runnable, Object token, long delayMillis) {
      if(Build.VERSION.SDK_INT >= 28) {
         return Api28Impl.postDelayed(handler, runnable, token, delayMillis);
      } else {
         Message message = Message.obtain(handler, runnable);
         // Storing the token in obj lets Handler.removeCallbacksAndMessages(token) cancel this
         // runnable later, the same as the API 28 overload.
         message.obj = token;
         return handler.sendMessageDelayed(message, delayMillis);
      }
   }

   public static class Api28Impl {
      public static Handler createAsync(Looper looper) {
         return Handler.createAsync(looper);
      }

      public static boolean postDelayed(Handler handler, Runnable runnable, Object token, long delayMillis) {
         return handler.postDelayed(runnable, token, delayMillis);
      }
   }
}

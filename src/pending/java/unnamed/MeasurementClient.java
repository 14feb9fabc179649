/*
 * Declares measurement operations that each take a Continuation, plus a factory that picks an
 * implementation from the AdServices version. The Companion's create logs the version, then
 * chooses a direct wrapper or a loaded module, or returns null when neither version threshold is
 * met.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.InputEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

public abstract class MeasurementClient {
   @NotNull
   public static final MeasurementClient.Companion Companion = new MeasurementClient.Companion();

   @Nullable
   public abstract Object deleteRegistrations(@NotNull DeletionRequest request, @NotNull Continuation<? super Unit> $completion);

   @Nullable
   public abstract Object getMeasurementApiStatus(@NotNull Continuation<? super Integer> $completion);

   @NotNull
   public abstract Object registerInputEvent(@NotNull Uri attributionSource, @NotNull InputEvent inputEvent, @NotNull Continuation<? super Unit> $completion);

   @NotNull
   public abstract Object registerSource(@NotNull RegistrationRequest request, @NotNull Continuation<? super Unit> $completion);

   @Nullable
   public abstract Object registerSourceUri(@NotNull Uri attributionSource, @NotNull Continuation<? super Unit> $completion);

   @NotNull
   public abstract Object registerWebSource(@NotNull WebSourceRequest request, @NotNull Continuation<? super Unit> $completion);

   @Nullable
   public abstract Object registerWebTrigger(@NotNull WebTriggerRequest request, @NotNull Continuation<? super Unit> $completion);

   public static final class Companion {
      @SuppressLint({"NewApi", "ClassVerificationFailure"})
      @Nullable
      public final MeasurementClient create(@NotNull Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         AdServicesInfo adServicesInfo = AdServicesInfo.INSTANCE;
         String TAG = "MeasurementManager";
         StringBuilder sb = new StringBuilder();
         sb.append("AdServicesInfo.version=");
         sb.append(adServicesInfo.getVersion());
         Log.d(TAG, sb.toString());

         Object builderObj;
         // Version 5 or higher uses the direct wrapper. For example, version 4 with extension
         // version 9 goes to the module loader, and version 4 with extension version 8 yields
         // null.
         if (adServicesInfo.getVersion() >= 5) {
            builderObj = new MeasurementManagerWrapper2(context);
         } else {
            if (adServicesInfo.getExtensionVersion() >= 9) {
               ModuleLoader moduleLoader = ModuleLoader.instance;
               // The loader gets the tag name and a factory that builds the wrapper from the
               // context, and its result is cast to MeasurementClient below.
               builderObj = moduleLoader.load(context, "MeasurementManager", new MeasurementImplFactory(context));
            }
            else {
               builderObj = null;
            }
         }

         // Callers must handle null, which means no supported measurement implementation was
         // found.
         return (MeasurementClient)builderObj;
      }
   }
}

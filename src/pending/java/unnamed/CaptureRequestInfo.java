/*
 * Describes one camera capture request: its target streams, camera2 parameters, extra metadata,
 * listeners and an optional template and output target. The masked constructor fills omitted
 * arguments with empty collections or null before delegating, so callers can give only what they
 * need. describe turns the request into a log string, short by default and with parameters and
 * extras when extended. Every CaptureRequestListener method is a default that only checks its
 * arguments, so implementers override just the events they handle.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CaptureRequestInfo {
   public final List<CaptureStream> streams;
   /**
    * Values may be of any type per key; the map passed in is stored as given, not copied.
    */
   public final Map<CaptureRequest.Key<?>, Object> parameters;
   public final Map<ExtraMetadata.Key<?>, Object> extras;
   public final List<CaptureRequestInfo.CaptureRequestListener> listeners;
   public final CaptureTemplate template;
   public final InputRequest outputTarget;

   public CaptureRequestInfo(List<CaptureStream> streams, Map<CaptureRequest.Key<?>, ? extends Object> parameters,
         Map<ExtraMetadata.Key<?>, ? extends Object> extras, List<? extends CaptureRequestListener> listeners,
         CaptureTemplate template, InputRequest outputTarget) {
      Intrinsics.checkNotNullParameter(streams, "streams");
      Intrinsics.checkNotNullParameter(parameters, "parameters");
      Intrinsics.checkNotNullParameter(extras, "extras");
      Intrinsics.checkNotNullParameter(listeners, "listeners");
      this.streams = streams;
      // The unchecked casts only widen the wildcard types, so the caller's map and list objects
      // are kept and later changes by the caller show here.
      this.parameters = (Map<CaptureRequest.Key<?>, Object>) parameters;
      this.extras = (Map<ExtraMetadata.Key<?>, Object>) extras;
      this.listeners = (List<CaptureRequestListener>) listeners;
      this.template = template;
      this.outputTarget = outputTarget;
   }

   /**
    * The marker is ignored; this simply delegates to the main constructor.
    */
   public CaptureRequestInfo(List streams, Map parameters, Map extras, List listeners, CaptureTemplate template,
         InputRequest outputTarget, DefaultConstructorMarker marker) {
      this(streams, parameters, extras, listeners, template, outputTarget);
   }

   // Bits of mask select which arguments fall back to their defaults.
   public CaptureRequestInfo(List streams, Map parameters, Map extras, List listeners, CaptureTemplate template,
         InputRequest outputTarget, int mask, DefaultConstructorMarker marker) {
      // For example, mask 0x0A (2 plus 8) swaps in an empty parameters map and an empty listener
      // list while keeping extras, template and outputTarget; bit 1 is not tested, so streams
      // always come from the caller, and the trailing null selects the marker constructor.
      this(streams, (mask & 2) != 0 ? MapUtils.emptyMap() : parameters, (mask & 4) != 0 ? MapUtils.emptyMap() : extras,
            (mask & 8) != 0 ? ListUtils.emptyList() : listeners, (mask & 0x10) != 0 ? null : template,
            (mask & 0x20) != 0 ? null : outputTarget, null);
   }

   public final List<CaptureStream> getStreams() {
      return this.streams;
   }

   public final Map<CaptureRequest.Key<?>, Object> getParameters() {
      return this.parameters;
   }

   public final Map<ExtraMetadata.Key<?>, Object> getExtras() {
      return this.extras;
   }

   public final List<CaptureRequestInfo.CaptureRequestListener> getListeners() {
      return this.listeners;
   }

   public final CaptureTemplate getTemplate() {
      return this.template;
   }

   public final InputRequest getOutputTarget() {
      return this.outputTarget;
   }

   @Override
   public String toString() {
      // The short form omits parameters and extras.
      return this.describe(false);
   }

   /**
    * Rejects a null key, then looks it up; an absent key gives null.
    */
   public final <T> T getParameter( CaptureRequest.Key<T> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this.getParameterUnchecked(key);
   }

   public final <T> T getParameterUnchecked( CaptureRequest.Key<T> key) {
      // The cast is unchecked, so a value stored under the wrong type only fails where the caller
      // uses it.
      return (T)this.parameters.get(key);
   }

   public final String describe(boolean extended) {
     // The template part appears only when a template is set, described by its template type.
     final String templateText = this.template == null ? "" : ", template=" + CaptureTemplate.describe(this.template.getTemplateType());
      final String parametersText;
      // Parameters and extras are shown only when extended is true and the map is non-empty, each
      // formatted with the argument 5.
      if (extended && !this.parameters.isEmpty()) {
         parametersText = ", parameters=" + TraceHolder.Formatter.format(this.parameters, 5);
      } else {
         parametersText = "";
      }

      final String extrasText;
      if (extended && !this.extras.isEmpty()) {
         extrasText = ", extras=" + TraceHolder.Formatter.format(this.extras, 5);
      } else {
         extrasText = "";
      }

      // The class does not override hashCode, so the hex suffix is the identity hash that tells
      // instances apart, as in "Request(streams=[...])@1b6d3586".
      return "Request(streams=" + this.streams + templateText + parametersText + extrasText + ")@" + Integer.toHexString(this.hashCode());
   }

   /**
    * Each callback defaults to a no-op apart from null checks on its object arguments.
    */
   public interface CaptureRequestListener {
      default void onCaptureStarted( RenderState requestMetadata,  long timestamp,  int frameNumber) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      }

      default void onCaptureSequenceAborted( RenderState requestMetadata) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      }

      default void onCaptureProgressed( RenderState requestMetadata,  long frameNumber, int partialFrameCount, int captureFrameCount) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      }

      default void onCaptureSequenceStarted( RenderState requestMetadata) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      }

      default void onCaptureCompleted( RenderState requestMetadata,  long timestamp,  long frameNumber) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      }

      default void onCaptureFailed( RenderState requestMetadata,  long frameNumber,  Zoomable requestFailure) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
         Intrinsics.checkNotNullParameter(requestFailure, "requestFailure");
      }

      default void onCaptureShutter( RenderState requestMetadata,  long frameNumber,  long timestamp) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      }

      default void onCaptureSequenceCompleted( RenderState requestMetadata) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      }

      default void onCapturePartialResult( RenderState requestMetadata,  long frameNumber,  CaptureResultReader captureResult) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
         Intrinsics.checkNotNullParameter(captureResult, "captureResult");
      }

      default void onRequestQueued( CaptureRequestInfo request) {
         Intrinsics.checkNotNullParameter(request, "request");
      }

      default void onCaptureSequenceStopped( RenderState requestMetadata, int sequenceId) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      }

      default void onCaptureTotalResult( RenderState requestMetadata,  long sensorTimestamp,  MetadataHolder2 totalCaptureResult) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
         Intrinsics.checkNotNullParameter(totalCaptureResult, "totalCaptureResult");
      }

      default void onCaptureResultAvailable( RenderState requestMetadata,  long frameNumber,  MetadataHolder2 result) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
         Intrinsics.checkNotNullParameter(result, "result");
      }

      default void onCaptureBufferLost( RenderState requestMetadata,  long frameNumber) {
         Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
      }
   }
}

package unnamed;

import android.os.ProfilingTrigger;

public final class ProfilingTriggerBuilders {
  /* Creates a builder for a profiling trigger of the given type. */
  public static ProfilingTrigger.Builder builder(int triggerType) {
    // Each call returns a new builder; nothing is cached or shared.
    return new ProfilingTrigger.Builder(triggerType);
  }
}

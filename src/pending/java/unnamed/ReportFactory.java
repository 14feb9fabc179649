package unnamed;

import dagger.internal.Preconditions;

public final class ReportFactory implements ObjectProvider<ControllerLifecycle> {
   public static ControllerLifecycle create(ReportSource reportSource) {
      // The report comes from the given source, checked by Preconditions.checkNotNullFromProvides.
      return Preconditions.checkNotNullFromProvides(reportSource.getReport());
   }
}

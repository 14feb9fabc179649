package unnamed;

public final class ReportFactory implements ObjectProvider<ControllerLifecycle> {
   public static ControllerLifecycle create(ReportSource reportSource) {
      // The report comes from the given source, checked by Providers.requireNonNull.
      return Providers.requireNonNull(reportSource.getReport());
   }
}

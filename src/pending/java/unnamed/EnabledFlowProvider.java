package unnamed;

public interface EnabledFlowProvider {
   /**
    * Callers observe the enabled state as a stream of Boolean values.
    */
   Observable<Boolean> getEnabledFlow();
}

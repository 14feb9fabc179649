/*
 * Static provider returning NavigationPlansModule's plans for the given source, passed through
 * ProvisionChecks.checkNotNull.
 */
package unnamed;

public final class ParamConverter implements ObjectProvider<NavigationPlans> {
   public static NavigationPlans convert(ProviderSource parameter) {
      return ProvisionChecks.checkNotNull(NavigationPlansModule.provideNavigationPlans(parameter));
   }
}

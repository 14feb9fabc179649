/*
 * Provider whose create resolves the request and checks the result with
 * ProvidedValues.requireNonNull.
 */
package unnamed;

public final class ComponentScopeBindingProvider implements ObjectProvider<ComponentScope.Binding> {

   public static ComponentScope.Binding create(Request request) {
      return ProvidedValues.requireNonNull(request.resolve());
   }
}

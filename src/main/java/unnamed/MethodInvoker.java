/*
 * Calls a method with invokespecial semantics, so the implementation declared for clazz runs
 * instead of virtual dispatch. It builds a MethodHandles.Lookup through that class's private
 * constructor and caches the constructor in a static field.
 */
package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class MethodInvoker  {
  public static Constructor<MethodHandles.Lookup> lookupConstructor;

  // Calls the method on the receiver as a special (non-virtual) call through a fully trusted Lookup.
  @IgnoreJRERequirement
  public static Object invokeSpecialMethod(Method method, Class<?> clazz, Object thiz, Object[] args) throws Throwable {
    Constructor<MethodHandles.Lookup> constructor = lookupConstructor;
    // The cache is filled without locking, so concurrent first calls may each look up the
    // constructor, which only repeats the same work.
    if(constructor == null) {
      constructor = MethodHandles.Lookup.class.getDeclaredConstructor(new Class[] {Class.class, Integer.TYPE});
      constructor.setAccessible(true);
      MethodInvoker.lookupConstructor = constructor;
    }
    // Passing -1 sets every access-mode bit, which gives the full access the method comment calls
    // trusted and lets unreflectSpecial succeed for clazz.
    MethodHandles.Lookup lookup = constructor.newInstance(new Object[] { clazz, -1 });
    // bindTo fixes thiz as the receiver, so args holds only the method's own parameters.
    MethodHandle handle = lookup.unreflectSpecial(method, clazz).bindTo(thiz);
    return handle.invokeWithArguments(args);
  }
}

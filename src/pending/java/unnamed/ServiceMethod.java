/*
 * Checks a reflected service method's generic return type, then hands parsing to
 * ServiceMethodParser. Subclasses perform the call in invoke.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod<T> {
  public static <T> ServiceMethod<T> create(Retrofit retrofit, Class<?> service, Method method) {
    ServiceRequest serviceRequest = ServiceRequest.build(retrofit, service, method);

    // Request metadata is built before these checks, so its errors surface first. Type variables,
    // wildcards and void returns are rejected as method errors.
    Type returnType = method.getGenericReturnType();
    if (ServiceUtils.hasTypeVariableOrWildcard(returnType)) {
      throw ServiceUtils.methodError(
          method,
          "Method return type must not include a type variable or wildcard: %s",
          returnType);
    }
    if (returnType == void.class) {
      throw ServiceUtils.methodError(method, "Service methods cannot return void.");
    }

    return ServiceMethodParser.parse(retrofit, method, serviceRequest);
  }

  public abstract T invoke(Object instance, Object[] args);
}

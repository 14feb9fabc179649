package unnamed;

import retrofit2.Call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Adapts a {@link Call} with response type {@code R} into the type of {@code T}.
 */
public interface CallAdapter<R, T> {
  /**
   * Returns the response type this adapter works with.
   */
  Type responseType();

  /**
   * Returns an instance of {@code T} for {@code call}.
   */
  T adapt(Call<R> call);
  /**
   * Creates {@link CallAdapter} instances.
   */
  abstract class Factory {
    /**
     * Returns a call adapter for {@code returnType}.
     */
    public abstract CallAdapter<?, ?> createCallAdapter(Type returnType,
        Annotation[] annotations, Retrofit retrofit);

    /**
     * Returns the upper bound of the type argument at index, such as the bound of index 0 in a
     * one-argument parameterized type. The work is done in TypeUtils2.
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
      return TypeUtils2.getParameterUpperBound(index, type);
    }

    /**
     * Delegates to TypeUtils2, so factory subclasses need no direct dependency on it.
     */
    public static Class<?> getRawType(Type type) {
      return TypeUtils2.getRawType(type);
    }
  }
}

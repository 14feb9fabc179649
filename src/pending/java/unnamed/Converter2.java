/*
 * Defines a one-way conversion from F to T that may throw IOException, plus a Factory base whose
 * three hooks hand out converters from okhttp3 response bodies, to request bodies and to strings.
 * Its static helpers forward type inspection to TypeUtils2.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;

public interface Converter2<F, T> {
   T convert(F value) throws IOException;

   public abstract static class Factory {
      public static Type getParameterUpperBound(int index, ParameterizedType type) {
         return TypeUtils2.getParameterUpperBound(index, type);
      }

      public static Class<?> getRawType(Type type) {
         return TypeUtils2.getRawType(type);
      }

      /**
       * Each base hook returns null for every type, so a subclass offers a converter only by
       * overriding it.
       */
      public Converter2<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
         return null;
      }

      public Converter2<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
         return null;
      }

      public Converter2<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
         return null;
      }
   }
}

/*
 * Lets response bodies be declared as Optional of some type. The factory recognizes Optional,
 * looks up the converter for the inner type, and wraps it so that a null result becomes an empty
 * Optional.
 */
package unnamed;

import static android.os.Build.VERSION_CODES.N;

import android.annotation.TargetApi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import okhttp3.ResponseBody;

/**
 * A {@linkplain Converter2.Factory converter factory} for {@link Optional} supporting response body
 * types.
 */
@TargetApi(N) @IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter2.Factory {
  @Override public Converter2<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    // Any other raw type is declined by returning null.
    if (getRawType(type) != Optional.class) return null;

    // Bound 0 is the upper bound of Optional's single type argument, e.g. Optional<? extends User>
    // gives User; a raw Optional with no type argument fails this cast.
    Type enclosedType = getParameterUpperBound(0, (ParameterizedType) type);
    final Converter2<ResponseBody, ?> delegate =
        retrofit.responseBodyConverter(enclosedType, annotations);
    return new OptionalResponseConverter<>(delegate);
  }

  @IgnoreJRERequirement public static final class OptionalResponseConverter<T>
      implements Converter2<ResponseBody, Optional<T>> {
    public final Converter2<ResponseBody, T> delegate;

    public OptionalResponseConverter(Converter2<ResponseBody, T> delegate) {
      this.delegate = delegate;
    }

    @Override public Optional<T> convert(ResponseBody body) throws IOException {
      // A null from the inner converter becomes Optional.empty(), and a non-null value is wrapped.
      return Optional.ofNullable(delegate.convert(body));
    }
  }
}

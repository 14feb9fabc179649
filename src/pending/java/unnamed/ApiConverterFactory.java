/*
 * A converter factory that picks a converter from the declared body type. A raw ResponseBody
 * passes through unchanged when the annotations include MethodMarker3; otherwise it is handed to
 * TypeUtils2.buffer and then closed. Void and Unit results close the body and yield null or
 * Unit.INSTANCE, and any other response type gets null, meaning this factory offers no converter.
 * On the request side, only RequestBody types get the identity converter. Each converter is a
 * stateless singleton exposed through INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import kotlin.Unit;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;

public final class ApiConverterFactory extends Converter2.Factory {
    @Override public Converter2<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is an identity comparison, so only the exact ResponseBody class matches, not a
        // subclass.
        if (type == ResponseBody.class) {
            return TypeUtils2.containsAnnotation(annotations, MethodMarker3.class)
                    ? IdentityBodyConverter.INSTANCE
                    : ClosingBodyConverter.INSTANCE;
        } else if (type == Void.class) {
            return VoidBodyConverter.INSTANCE;
        } else if (TypeUtils2.isUnit(type)) {
            return UnitBodyConverter.INSTANCE;
        } else {
            return null;
        }
    }

    @Override public Converter2<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // Compares the raw type with isAssignableFrom, so a RequestBody subclass also matches,
        // unlike the exact check used for responses.
        if (RequestBody.class.isAssignableFrom(TypeUtils2.getRawType(type))) {
            return IdentityMessageConverter.INSTANCE;
        }
        return null;
    }

    public static final class IdentityMessageConverter implements Converter2<RequestBody, RequestBody> {

        public static final IdentityMessageConverter INSTANCE =
                new IdentityMessageConverter();

        @Override
        public RequestBody convert(final RequestBody value) {
            return value;
        }
    }

    public static final class  IdentityBodyConverter implements Converter2<ResponseBody, ResponseBody> {

        public static final IdentityBodyConverter INSTANCE =
                new IdentityBodyConverter();

        @Override
        public ResponseBody convert(final ResponseBody value) {
            return value;
        }
    }

    public static final class  ClosingBodyConverter implements Converter2<ResponseBody, ResponseBody> {

        public static final ClosingBodyConverter INSTANCE =
                new ClosingBodyConverter();

        @Override
        public ResponseBody convert(final ResponseBody value) throws IOException {
            // The finally block closes the source body whether buffering succeeds or throws; the
            // caller only receives what TypeUtils2.buffer returned.
            try {
                return TypeUtils2.buffer(value);
            } finally {
                value.close();
            }
        }
    }

    public static final class  VoidBodyConverter implements Converter2<ResponseBody, Void> {

        public static final VoidBodyConverter INSTANCE =
                new VoidBodyConverter();

        @Override
        public Void convert(final ResponseBody value) {
            // The body is closed without being read, and the call yields null.
            value.close();
            return null;
        }
    }

    public static final class  UnitBodyConverter implements Converter2<ResponseBody, Unit> {

        public static final UnitBodyConverter INSTANCE =
                new UnitBodyConverter();

        @Override
        public Unit convert(final ResponseBody value) {
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class ToStringConverter implements Converter2<Object, String> {

        public static final ToStringConverter INSTANCE =
                new ToStringConverter();

        @Override
        public String convert(final Object value) {
            // A null value throws NullPointerException here.
            return value.toString();
        }
    }
}

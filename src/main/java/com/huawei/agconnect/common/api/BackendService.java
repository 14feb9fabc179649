/*
 * Turns annotated request objects into HTTP POST calls by reflection and turns the JSON answers
 * back into response objects. sendRequest wraps a retry loop in a Callable given to Tasks.submit;
 * each attempt runs send, which finds the address, sets headers, writes the body that toJson
 * builds and hands the reply to fromJson. toJson and fromJson both recurse into nested objects, so
 * a tree of data classes maps onto nested JSON objects. No state is kept between calls; each
 * attempt opens and closes its own connection.
 */
package com.huawei.agconnect.common.api;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Result;
import com.huawei.agconnect.https.annotation.Url;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import unnamed.ProductTask;
import unnamed.Tasks;

/**
 * Sends a backend request: its @Field fields go as a JSON body to the address in its @Url field,
 * its @Header fields as headers; the JSON answer fills the @Result and @Field fields of the
 * response class. A request that cannot be sent is tried again up to retryTimes times.
 * This build has no AGConnect credential service, so no client token can be attached.
 */
public class BackendService {

    /**
     * The task's result is the response object that fromJson builds; a failure is the exception
     * that leaves call.
     */
    public static <T> ProductTask<T> sendRequest(final BaseRequest request, final int retryTimes, final Class<T> responseClass, final Options options) {
        return Tasks.submit(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // The loop has no bound of its own and ends only by returning or rethrowing; with
                // retryTimes 2, attempts 0, 1 and 2 run, so up to three sends are made and the
                // third IOException is thrown.
                for (int attempt = 0; ; attempt++) {
                    try {
                        return send(request, responseClass);
                    } catch (IOException e) {
                        // Only IOException is retried; a JSON parse error or a reflection error
                        // leaves the loop at once, on the first attempt.
                        if (attempt >= retryTimes) {
                            throw e;
                        }
                    }
                }
            }
        });
    }

    private static <T> T send(Object request, Class<T> responseClass) throws Exception {
        String url = null;
        HttpURLConnection connection = null;
        // The @Url field is searched through the whole class chain, so a base class can hold it;
        // the search runs upward and each match overwrites url, so a superclass's value replaces a
        // subclass's.
        for (Class<?> type = request.getClass(); type != null; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Url.class)) {
                    field.setAccessible(true);
                    url = (String) field.get(request);
                }
            }
        }
        try {
            // Each attempt opens a new connection, and the finally block disconnects it whether
            // the exchange succeeded or threw.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Headers come only from fields declared on the request's own class, not its
            // superclasses; a null field sends no header, any other value is sent through
            // String.valueOf.
            for (java.lang.reflect.Field field : request.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(Header.class) && field.get(request) != null) {
                    connection.setRequestProperty(field.getAnnotation(Header.class).value(), String.valueOf(field.get(request)));
                }
            }
            OutputStream out = connection.getOutputStream();
            // The body is written before getResponseCode because HttpURLConnection accepts no more
            // output once the response is read; it goes as UTF-8 bytes.
            out.write(toJson(request).toString().getBytes("UTF-8"));
            out.close();
            // Codes of 400 and up are read from the error stream, since getInputStream throws for
            // them; an error answer is therefore still parsed into the response class instead of
            // failing here.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // getErrorStream can return null when the server sent no body; the in != null test
            // then leaves body empty.
            for (int read; in != null && (read = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, read);
            }
            return fromJson(new JSONObject(body.toString("UTF-8")), responseClass);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static JSONObject toJson(Object data) throws Exception {
        JSONObject json = new JSONObject();
        for (java.lang.reflect.Field field : data.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(data);
            if (field.isAnnotationPresent(Field.class) && value != null) {
                // Strings, numbers and booleans are put as they are; any other value is taken as
                // another annotated data object and recursed into, so a LinkInfoData whose
                // androidInfoData has only deepLink "x" gives
                // {"androidInfo":{"androidDeepLink":"x"}}.
                boolean plain = value instanceof String || value instanceof Number || value instanceof Boolean;
                json.put(field.getAnnotation(Field.class).value(), plain ? value : toJson(value));
            }
        }
        return json;
    }

    private static <T> T fromJson(JSONObject json, Class<T> type) throws Exception {
        // The response type needs a no-argument constructor, which may be private since
        // setAccessible is called; fields with no matching key keep the values the constructor
        // left.
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        T data = constructor.newInstance();
        // Unlike toJson, this walks the superclasses too, so fields declared in a base class such
        // as BaseResponse are filled as well.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                // @Result is checked before @Field, so a field carrying both is read under its
                // @Result name; fields with neither are ignored.
                String name = field.isAnnotationPresent(Result.class) ? field.getAnnotation(Result.class).value()
                    : field.isAnnotationPresent(Field.class) ? field.getAnnotation(Field.class).value() : null;
                // A missing key and an explicit JSON null are both skipped, so a primitive such as
                // clickTime in OpenResponse stays 0.
                if (name == null || json.isNull(name)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> fieldType = field.getType();
                if (fieldType == String.class) {
                    field.set(data, json.getString(name));
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    field.set(data, json.getInt(name));
                } else if (fieldType == long.class || fieldType == Long.class) {
                    field.set(data, json.getLong(name));
                } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                    field.set(data, json.getBoolean(name));
                } else {
                    // Every other type is read as a nested JSON object and built by recursion, so
                    // it too needs a no-argument constructor; linkInfo in OpenResponse is read
                    // this way.
                    field.set(data, fromJson(json.getJSONObject(name), fieldType));
                }
            }
        }
        return data;
    }

    /**
     * What a request is sent with: whether it carries a client token, and for which app instance.
     */
    public static class Options {
        private final boolean clientToken;

        private final AGConnectInstance app;

        /**
         * Private, so an Options is made only through Builder.
         */
        private Options(boolean clientToken, AGConnectInstance app) {
            this.clientToken = clientToken;
            this.app = app;
        }

        /**
         * A fresh Builder yields clientToken false and a null app until its setters are called;
         * each setter returns the builder for chaining.
         */
        public static class Builder {
            private boolean clientToken;

            private AGConnectInstance app;

            public Builder clientToken(boolean clientToken) {
                this.clientToken = clientToken;
                return this;
            }

            public Builder app(AGConnectInstance app) {
                this.app = app;
                return this;
            }

            public Options build() {
                return new Options(clientToken, app);
            }
        }
    }
}

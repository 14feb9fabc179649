/*
 * Holds one avatar endpoint set: get, set and edit URL templates, a sid, a token and optional
 * basic-auth credentials, normally built by fromAvatar. Requests go through the OkHttpClient of a
 * static AvatarEtagCache that all instances share. Edit, rotate, remove and upload URLs come from
 * expanding the set template with formatTemplate. Asynchronous calls report through
 * AvatarCallback, which checks the HTTP status and then branches on content type: JSON bodies are
 * checked for a status field, and image bodies are loaded into Glide. A static counter is bumped
 * on each successful change and each image shown, and successful changes invalidate the cached
 * entry for that avatar id.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.primitives.Ints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.cb.api.model.Avatar;
import pl.galnovex.common.util.lambda.DConsumer;

import unnamed.AppContextProvider;
import unnamed.AvatarEtagCache;
import unnamed.ClassTag;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import okhttp3.OkHttpClient;
import com.bumptech.glide.request.target.CustomTarget;
import okhttp3.Callback;
import com.bumptech.glide.signature.ObjectKey;
import okhttp3.Call;
import okhttp3.MediaType;
import com.bumptech.glide.RequestBuilder;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Request;

public class AvatarService {
    static {
        ClassTag.of(AvatarService.class);
    }

    /**
     * This is the fallback that fromAvatar returns when sid or avatar is missing. It has zero sid
     * and token, empty templates and null credentials.
     */
    public static final AvatarService EMPTY = new AvatarService(0, 0, "", "", "");
    /**
     * The counter starts at a random int and only ever increments. AtomicInteger wraps from
     * Integer.MAX_VALUE to Integer.MIN_VALUE rather than failing.
     */
    public static final AtomicInteger counter = new AtomicInteger(new Random().nextInt());
    /**
     * One instance is shared by every AvatarService. getHttpClient and getEtagCache both return
     * it.
     */
    public static final AvatarEtagCache httpClient = new AvatarEtagCache();
    public final String editUrl;
    public final String getUrl;
    public final String setUrl;
    public final int sid;
    public final int token;

    public enum Error {
        IO_ERROR,
        NULL_BODY,
        INVALID_JSON,
        UNSUCCESSFUL_HTTP_REQUEST,
        OTHER
    }

    public static class Credentials {
        public final String password;
        public final String username;

        public Credentials(String username, String password) {
            this.username = username;
            this.password = password;
        }

        /**
         * Produces the value for an HTTP Authorization header in the Basic scheme, built by OkHttp
         * from the username and password.
         */
        public String buildAuthHeader() {
            return okhttp3.Credentials.basic(this.username, this.password);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || Credentials.class != o.getClass()) {
                return false;
            }
            Credentials that = (Credentials) o;
            if (!Objects.equal(this.username, that.username) || !Objects.equal(this.password, that.password)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.username, this.password);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this).add("username", this.username).add("password", this.password).toString();
        }
    }

    /**
     * Equality uses the three URLs and the credentials but not sid or token, so two services that
     * differ only in those are equal. hashCode uses the same four fields to stay consistent with
     * this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AvatarService.class != o.getClass()) {
            return false;
        }
        AvatarService that = (AvatarService) o;
        if (!Objects.equal(this.getUrl, that.getUrl) || !Objects.equal(this.setUrl, that.setUrl) || !Objects.equal(this.editUrl, that.editUrl) || !Objects.equal(this.credentials, that.credentials)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.getUrl, this.setUrl, this.editUrl, this.credentials);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("sid", this.sid).add("getUrl", this.getUrl).add("setUrl", this.setUrl).add("editUrl", this.editUrl).add("token", this.token).add("credentials", this.credentials).toString();
    }

    /**
     * The credentials are null when the five-argument constructor is used. equals and hashCode
     * accept that through Guava's null-tolerant Objects helpers.
     */
    public final Credentials credentials;

    public static AtomicInteger getCounter() {
        return counter;
    }

    public static AvatarEtagCache getHttpClient() {
        return httpClient;
    }

    public static AvatarEtagCache getEtagCache() {
        return httpClient;
    }

    public static int getCounterValue() {
        return counter.get();
    }

    /**
     * A null sid or null avatar yields the shared EMPTY instance rather than a new object.
     */
    public static AvatarService fromAvatar(Integer sid, Avatar nullableGeneratedAvatar) {
        if (sid == null || nullableGeneratedAvatar == null) {
            return EMPTY;
        }
        // Turns "&amp;" into "&" so query separators are plain; a null URL becomes "".
        String getUrl = Strings.nullToEmpty(nullableGeneratedAvatar.getUrlGet()).replace("&amp;", "&");
        // The set and edit URLs get the same null-to-empty and "&amp;" handling as the get URL
        // above.
        String setUrl = Strings.nullToEmpty(nullableGeneratedAvatar.getUrlSet()).replace("&amp;", "&");
        String editUrl = Strings.nullToEmpty(nullableGeneratedAvatar.getUrlEdit()).replace("&amp;", "&");
        // A missing token becomes 0, which is then substituted for {t} in the set template.
        int token = nullableGeneratedAvatar.getToken() == null ? 0 : nullableGeneratedAvatar.getToken().intValue();
        // Without a credentials object, credentials stay null. With one, a missing username or
        // password becomes "" instead of null.
        if (nullableGeneratedAvatar.getCredentials() == null) {
            return new AvatarService(sid.intValue(), token, getUrl, setUrl, editUrl);
        }
        String credentialsUser = Strings.nullToEmpty(nullableGeneratedAvatar.getCredentials().getUsername());
        String credentialsPassword = Strings.nullToEmpty(nullableGeneratedAvatar.getCredentials().getPassword());
        return new AvatarService(sid.intValue(), token, getUrl, setUrl, editUrl, credentialsUser, credentialsPassword);
    }

    public int getSid() {
        return this.sid;
    }

    /**
     * Expands the set template (setUrl), filling in this service's sid and token. For example,
     * pattern "a?op={*}&s={s}" with argument "remove:7" and sid 5 gives "a?op=remove:7&s=5".
     */
    public String formatEditUrl(String setUrlArgs) {
        return formatTemplate(this.setUrl, setUrlArgs, this.sid, this.token);
    }

    /**
     * Expands the get template with sid and token passed as 0, so {s} and {t} become "0" here.
     */
    public String formatUrl(String setUrlArgs) {
        return formatTemplate(this.getUrl, setUrlArgs, 0, 0);
    }

    public Credentials getCredentials() {
        return this.credentials;
    }

    public AvatarService(int sid, int token, String getUrl, String setUrl, String editUrl) {
        this.sid = sid;
        this.token = token;
        this.getUrl = getUrl;
        this.setUrl = setUrl;
        this.editUrl = editUrl;
        this.credentials = null;
    }

    public AvatarService(int sid, int token, String getUrl, String setUrl, String editUrl, String credentialsUser, String credentialsPassword) {
        this.sid = sid;
        this.token = token;
        this.getUrl = getUrl;
        this.setUrl = setUrl;
        this.editUrl = editUrl;
        this.credentials = new Credentials(credentialsUser, credentialsPassword);
    }

    public void submitRemoveAvatar_async(String id, Runnable onSuccess, DConsumer<Error, Throwable> onError) {
        // Sends an asynchronous GET whose template argument is "remove:" followed by the id. The
        // result is reported on OkHttp's callback thread through AvatarCallback.
        httpClient.getClient().newCall(new Request.Builder().get().url(formatEditUrl("remove:" + id)).build()).enqueue(new AvatarCallback(id, onSuccess, onError, "submitRemoveAvatar_async"));
    }

    public void submitRotateAvatar_async(String id, boolean clockwise, Runnable onSuccess, DConsumer<Error, Throwable> onError) {
        OkHttpClient httpApi = httpClient.getClient();
        // Locale.US keeps the prefix stable. For example, clockwise with id "abc" gives the
        // argument "rot90cw:abc", and counter-clockwise gives "rot90ccw:abc".
        String rotation = String.format(Locale.US, "rot90%s:", clockwise ? "cw" : "ccw");
        httpApi.newCall(new Request.Builder().get().url(formatEditUrl(rotation + id)).build()).enqueue(new AvatarCallback(id, onSuccess, onError, "submitRotateAvatar_async"));
    }

    /**
     * Runs synchronously and blocks the calling thread until the response arrives, so it must not
     * be called on a thread that cannot block. The bitmap is encoded as PNG and posted as form
     * field "avatar" with file name "blob". The result depends only on the JSON status field, not
     * on the HTTP status code.
     */
    public boolean uploadAvatar(Bitmap bitmap, String id) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        AvatarEtagCache client = httpClient;
        OkHttpClient httpApi = client.getClient();
        MediaType mediaType = MediaType.parse("image/png");
        // MediaType.parse returns null for a string it cannot parse. That case is reported as a
        // RuntimeException rather than an IOException.
        if (mediaType != null) {
            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("avatar", "blob", RequestBody.create(mediaType, baos.toByteArray())).build();
            Response uploadResponse = httpApi.newCall(new Request.Builder().post(requestBody).url(formatEditUrl(id)).build()).execute();
            // A missing body makes the method return false before any JSON parsing takes place.
            String responseJson = uploadResponse.body() == null ? null : uploadResponse.body().string();
            if (responseJson == null) {
                return false;
            }
            try {
                // The status is compared case-insensitively. A missing "status" key or malformed
                // JSON raises JSONException, which is rethrown as IOException.
                if (!"ok".equalsIgnoreCase(new JSONObject(responseJson).getString("status"))) {
                    return false;
                }
                // The counter is bumped and the cache entry dropped only after an "ok" status, so
                // a failed upload leaves cached data untouched.
                counter.incrementAndGet();
                client.invalidate(id);
                return true;
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else {
            throw new RuntimeException("invalid media type");
        }
    }

    /**
     * Expands the pattern's placeholders: {*} is the argument, {s} the sid, {t} the token
     * and {n} the argument's n-th character.
     */
    public static String formatTemplate(String pattern, String argument, int sid, int token) {
        // The builder starts at twice the pattern's length and grows if substitutions are longer.
        // A null pattern fails here with NullPointerException.
        StringBuilder sb = new StringBuilder(pattern.length() * 2);
        // Braces are returned as tokens of their own, which lets the loop tell tag text from
        // literal text.
        StringTokenizer tokenizer = new StringTokenizer(pattern, "{}", true);
        // inTag turns on at "{" and off at "}". An unclosed "{" swallows the rest of the pattern,
        // so "a{b" yields just "a". A stray "}" outside a tag is copied literally.
        boolean inTag = false;
        while (true) {
            if (tokenizer.hasMoreTokens()) {
                String part = tokenizer.nextToken();
                if (inTag) {
                    if ("}".equals(part)) {
                        inTag = false;
                    } else {
                        switch (part) {
                            case "s":
                                sb.append(sid);
                                break;
                            case "t":
                                sb.append(token);
                                break;
                            case "*":
                                // A null argument appends the text "null" here, as StringBuilder
                                // does for a null string.
                                sb.append(argument);
                                break;
                            default:
                                // Non-numeric tag text, "{}" and out-of-range indexes append
                                // nothing. For example, "{2}" with argument "abcd" appends 'c',
                                // and "{9}" appends nothing. Only numeric tags read the argument's
                                // length, so a null argument throws only in this branch.
                                Integer intToken = Ints.tryParse(part);
                                if (intToken != null && intToken.intValue() >= 0 && intToken.intValue() < argument.length()) {
                                    sb.append(argument.charAt(intToken.intValue()));
                                }
                                break;
                        }
                    }
                } else if ("{".equals(part)) {
                    inTag = true;
                } else {
                    sb.append(part);
                }
            } else {
                return sb.toString();
            }
        }
    }

    /**
     * Declared as an inner class so that showImage can read the owning service's sid when it
     * builds a Glide signature.
     */
    public class AvatarCallback implements Callback {
        public final String avatarSerial;
        public final DConsumer<Error, Throwable> onError;
        public final Runnable onSuccess;

        /**
         * avatarSerial is the id whose etag is read and whose cache entry is invalidated. Both
         * callbacks may be null, and each use checks for that.
         */
        public AvatarCallback(String avatarSerial, Runnable onSuccess, DConsumer<Error, Throwable> onError, String methodName) {
            this.avatarSerial = avatarSerial;
            this.onSuccess = onSuccess;
            this.onError = onError;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // An IOException from reading the body propagates out to OkHttp instead of reaching
            // onError.
            handleResponse(response);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A transport failure reaches onError as IO_ERROR together with the exception. It is
            // ignored when onError is null.
            DConsumer<Error, Throwable> dConsumer = this.onError;
            if (dConsumer != null) {
                dConsumer.accept(Error.IO_ERROR, e);
            }
        }

        public final void handleResponse(Response response) throws IOException {
            // If response.isSuccessful() is false, the error goes out with a null throwable and the
            // body is not read.
            if (!response.isSuccessful()) {
                DConsumer<Error, Throwable> dConsumer = this.onError;
                if (dConsumer != null) {
                    dConsumer.accept(Error.UNSUCCESSFUL_HTTP_REQUEST, null);
                }
                return;
            }
            // A missing body is reported as NULL_BODY with a null throwable.
            if (response.body() == null) {
                DConsumer<Error, Throwable> dConsumer = this.onError;
                if (dConsumer != null) {
                    dConsumer.accept(Error.NULL_BODY, null);
                    return;
                }
                return;
            }
            MediaType contentType = response.body().contentType();
            // A response labelled "image/png" goes to handleImage. One labelled
            // "application/json", or one with no content type, goes to handleJson.
            if (contentType == null || !"image".equals(contentType.type())) {
                handleJson(response);
            } else {
                handleImage(response);
            }
        }

        public final void handleImage(Response response) throws IOException {
            // The etag read here is the cached one for this serial, taken before anything is
            // shown. The etag header from the response is used separately as the first Glide
            // signature.
            String etag = AvatarService.getHttpClient().getEtag(this.avatarSerial);
            String newEtag = response.header("etag");
            byte[] imageBytes = response.body().bytes();
            // Once Glide has handled the first display, onDownloaded receives the previously
            // cached etag, not the header value.
            showImage(imageBytes, newEtag, () -> onDownloaded(etag, imageBytes));
        }

        public final void handleJson(Response response) throws IOException {
            String jsonData = response.body().string();
            try {
                // On an "ok" status, the counter is bumped, the cache entry is invalidated and
                // onSuccess runs, in that order.
                if ("ok".equalsIgnoreCase(new JSONObject(jsonData).getString("status"))) {
                    AvatarService.getCounter().incrementAndGet();
                    AvatarService.getHttpClient().invalidate(this.avatarSerial);
                    Runnable runnable = this.onSuccess;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                // Valid JSON whose status is not "ok" is reported as OTHER with a null throwable.
                DConsumer<Error, Throwable> dConsumer = this.onError;
                if (dConsumer != null) {
                    dConsumer.accept(Error.OTHER, null);
                }
            } catch (JSONException jsonException) {
                // Malformed JSON or a missing "status" key is reported as INVALID_JSON with the
                // parse exception.
                DConsumer<Error, Throwable> dConsumer2 = this.onError;
                if (dConsumer2 != null) {
                    dConsumer2.accept(Error.INVALID_JSON, jsonException);
                }
            }
        }

        public void onDownloaded(String newEtag, byte[] imageBytes) {
            showDownloadedAvatar(newEtag, imageBytes);
        }

        private void showDownloadedAvatar(String newEtag, byte[] avatar) {
            // The cache entry is dropped before anything else, whichever branch follows.
            AvatarService.getHttpClient().invalidate(this.avatarSerial);
            // A non-null etag shows the same bytes again with that etag as the signature, and
            // onSuccess runs after Glide responds. A null etag runs onSuccess immediately.
            if (newEtag != null) {
                showImage(avatar, newEtag, this.onSuccess);
                return;
            }
            Runnable runnable = this.onSuccess;
            if (runnable != null) {
                runnable.run();
            }
        }

        public final void showImage(byte[] imageBytes, String newEtag, Runnable callback) {
            // The counter is incremented on every call, even when an etag supplies the signature.
            int counterValue = AvatarService.getCounter().incrementAndGet();
            // Without an etag, the signature is sid and counter, for example sid 42 and counter
            // 1001 give "42_1001". Glide includes the signature in its cache key, so a new value
            // stops it reusing an earlier cached entry.
            String signature = newEtag != null ? newEtag : String.format(Locale.US, "%d_%d", Integer.valueOf(AvatarService.this.getSid()), Integer.valueOf(counterValue));

            ((RequestBuilder) Glide.with(AppContextProvider.getContext()).load(imageBytes).signature(new ObjectKey(signature))).into(new CustomTarget<Drawable>() {
                // The callback runs when the drawable is ready and again if the load is later
                // cleared. A failed load does not run it, because onLoadFailed keeps
                // CustomTarget's default behaviour.
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> oun) {
                    Runnable runnable = callback;
                    if (runnable != null) {
                        runnable.run();
                    }
                }

                @Override
                public void onLoadCleared(Drawable drawable) {
                    Runnable runnable = callback;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            });
        }
    }
}

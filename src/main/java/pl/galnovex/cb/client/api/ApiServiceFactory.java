/*
 * Process-wide factory that builds a Retrofit ApiService per base URL, each with a Jackson
 * ObjectMapper set up for the API, and caches the services through weak references. getInstance
 * returns the lazily created singleton. get returns the cached service while something still holds
 * it, and otherwise builds and caches a new one.
 */
package pl.galnovex.cb.client.api;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiServiceFactory {

    /**
     * Internal format for output timestamps.
     */
    private static final String TIME_POINT_OUTPUT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * The field is volatile so that, under double-checked locking, a thread reading a non-null
     * instance outside the lock sees a fully constructed factory.
     */
    private static volatile ApiServiceFactory instance;

    private final ConcurrentHashMap<String, WeakReference<ApiService>> cache = new ConcurrentHashMap<>();

    public static ApiServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ApiServiceFactory.class) {
                if (instance == null) {
                    instance = new ApiServiceFactory();
                }
            }
        }
        return instance;
    }

    /**
     * This method uses weak-references cache in order to prevent ineffective service recreate.
     * 
     * @see #cache
     */
    public ApiService get(String baseUrl) {
        // Lock-free fast path: a missing entry and a cleared reference both yield null and fall
        // through to building.
        final WeakReference<ApiService> existing = cache.get(baseUrl);
        ApiService apiService = existing == null ? null : existing.get();
        if (apiService == null) {
            synchronized (this) {
                // Reads again under the lock so that two threads missing at once build only one
                // service per URL.
                final WeakReference<ApiService> existing2 = cache.get(baseUrl);
                apiService = existing2 == null ? null : existing2.get();
                if (apiService == null) {
                    final ObjectMapper objectMapper = new ObjectMapper();
                    // NON_NULL drops null fields from request bodies; unknown response properties
                    // are not an error, and enums match regardless of case.
                    objectMapper.registerModule(new SimpleModule())
                            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
                            .enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS)
                            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
                            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                            .setDateFormat(new SimpleDateFormat(TIME_POINT_OUTPUT_FORMAT, Locale.US));
                    apiService = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                            .build()
                            .create(ApiService.class);
                    // Only a weak reference is stored, so once no caller holds the service it may
                    // be collected, and the next get rebuilds it and overwrites the stale entry.
                    cache.put(baseUrl, new WeakReference<>(apiService));
                }
            }
        }
        return apiService;
    }
}

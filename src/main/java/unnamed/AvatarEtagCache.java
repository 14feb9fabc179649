package unnamed;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;

/**
 * The HTTP client of the avatar service, with the ETag of each avatar it has seen: load asks the
 * server for an avatar's ETag (a HEAD request) unless it is known, so images are cached by it.
 */
public class AvatarEtagCache {
    private final ConcurrentHashMap<String, String> etags = new ConcurrentHashMap<>();
    private OkHttpClient client;

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public String getEtag(String avatarId) {
        return avatarId == null ? null : etags.get(avatarId);
    }

    public void invalidate(String avatarId) {
        if (avatarId != null) {
            etags.remove(avatarId);
        }
    }

    /**
     * Hands the avatar's ETag to onEtag (at once when known). Without one, onError hears of a
     * failed request and onLoad is asked to load the avatar without an ETag.
     */
    public void load(final String avatarId, AvatarService service, final DConsumer<String, String> onEtag, final Consumer<String> onError,
                     final Consumer<String> onLoad) {
        final String known = getEtag(avatarId);
        if (known != null) {
            if (onEtag != null) {
                onEtag.accept(avatarId, known);
            }
            return;
        }
        final Request.Builder request = new Request.Builder().head().url(service.formatUrl(avatarId));
        if (service.getCredentials() != null) {
            request.header("Authorization", service.getCredentials().buildAuthHeader());
        }
        getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onError != null) {
                    onError.accept(avatarId);
                }
                if (onLoad != null) {
                    onLoad.accept(avatarId);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String etag = response.header("etag");
                response.close();
                if (etag != null) {
                    etags.put(avatarId, etag);
                    if (onEtag != null) {
                        onEtag.accept(avatarId, etag);
                    }
                } else if (onLoad != null) {
                    onLoad.accept(avatarId);
                }
            }
        });
    }
}

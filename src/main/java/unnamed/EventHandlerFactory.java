package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import pl.galnovex.cbui.map.ui.mvvm.cb.RecordAudioPermissionListener;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;

/**
 * Makes the handlers through which a CB screen asks for the permissions its view models request
 * (as events naming them) and gets the answers.
 */
public final class EventHandlerFactory {
    private static final EventHandlerFactory INSTANCE = new EventHandlerFactory();

    public static EventHandlerFactory getInstance() {
        return INSTANCE;
    }

    public static EventHandlerFactory instance() {
        return INSTANCE;
    }

    /** Takes the answer to a request: the permissions granted and those denied. */
    public interface Listener extends Consumer<Result> {
    }

    public static final class Result {
        public final PermissionList grantedPermissions;
        public final PermissionList deniedPermissions;

        public Result(PermissionList grantedPermissions, PermissionList deniedPermissions) {
            this.grantedPermissions = grantedPermissions;
            this.deniedPermissions = deniedPermissions;
        }
    }

    /** A handler whose granted record permission starts recording, with the reason shown first. */
    public Handler create(AppCompatActivity activity) {
        return createEventHandler(activity);
    }

    public Handler createEventHandler(AppCompatActivity activity) {
        return createEventHandler(activity, new RecordAudioPermissionListener(), (permissions, retry) -> requestPermissions(activity, retry));
    }

    public Handler createEventHandler(AppCompatActivity activity, Listener listener,
                                      DConsumer<ImmutableSet<String>, Runnable> rationale) {
        return new Handler(activity, listener, rationale);
    }

    /** Tells why the microphone is needed; asking again runs once the user goes on. */
    public void requestPermissions(Activity activity, Runnable retry) {
        PermissionManager.getInstance().showMicrophoneReasonDialog(activity, retry);
    }

    public static final class Handler {
        private final AppCompatActivity activity;
        private final PermissionManager.ActivityPermissionRequester requester;
        private ImmutableSet<String> requested = ImmutableSet.of();

        Handler(AppCompatActivity activity, Listener listener, DConsumer<ImmutableSet<String>, Runnable> rationale) {
            this.activity = activity;
            // The manager's result names the permissions still missing; the rest of the request was granted.
            this.requester = new PermissionManager.ActivityPermissionRequester(PermissionManager.getInstance(), rationale, activity, activity,
                    result -> listener.accept(new Result(PermissionList.copyOf(Sets.difference(requested, result.grantedResult)),
                            PermissionList.copyOf(result.grantedResult))));
        }

        /** Asks for the permissions each new event names, while the screen lives. */
        public void bind(LiveData<Event<ImmutableSet<String>>> requests) {
            requests.observe(activity, event -> {
                final ImmutableSet<String> permissions = event == null ? null : event.consume();
                if (permissions != null) {
                    requested = permissions;
                    requester.requestPermissions(permissions);
                }
            });
        }

        /** True when the result answered this handler's request. */
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            return requester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;

/** Test helper: a call from the Dart side of a channel, waiting (up to 2 s) for the reply the app posts back. */
final class DartCall {
    private DartCall() {
    }

    static void call(MethodChannel dart, String method, Object arguments, List<Object> replies) throws InterruptedException {
        int before = replies.size();
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { replies.add(result); }
            @Override public void error(String code, String message, Object details) { replies.add(code); }
            @Override public void notImplemented() { replies.add("notImplemented"); }
        });
        for (int i = 0; i < 200 && replies.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the message bubble on screen, kept across configuration changes: where the bubble
 * stands, the picture panel under it, and who to tell when it is tapped.
 */
public final class ConfigChangeDispatcher {
    private static ConfigChangeDispatcher instance;

    private final Context context;
    private final WindowManager windowManager;
    private final List<Listener> listeners = new ArrayList<>();
    private WindowManager.LayoutParams bubbleParams;
    private ImageView panel;

    /**
     * Hears a tap on the bubble or its panel.
     */
    public interface Listener {
        void sendPendingAction();
    }

    private ConfigChangeDispatcher(Context context) {
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized ConfigChangeDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigChangeDispatcher(context);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void detach(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Showing over other apps needs the overlay permission from Android 6.
     */
    public boolean canShow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public void updatePosition(WindowManager.LayoutParams params) {
        bubbleParams = params;
        placePanel();
    }

    /**
     * Saves where the bubble stands.
     */
    public void persistPosition(Context context) {
        if (bubbleParams != null) {
            context.getSharedPreferences("cmg_bubble", Context.MODE_PRIVATE).edit()
                .putInt("x", bubbleParams.x).putInt("y", bubbleParams.y).apply();
        }
    }

    public void showText(Context context, String messageId, String messageType) {
        CmgReporter.report(CmgStatus.Stage.NOTIFICATION, CmgStatus.Code.INFO_DISPLAYED, "Bubble " + messageId + " (" + messageType + ") shown.");
    }

    /**
     * Shows the picture in a panel under the bubble; a tap on it counts as a tap on the bubble.
     */
    public void showBigImage(byte[] imageBytes, Context context, final String messageId, final String messageType) {
        showText(context, messageId, messageType);
        Bitmap bitmap = imageBytes == null ? null : BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (bitmap == null) {
            return;
        }
        clear();
        panel = new ImageView(this.context);
        panel.setImageBitmap(bitmap);
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleTapped(v.getContext(), messageId, messageType);
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, OverlayWindowType.getOverlayType(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        windowManager.addView(panel, params);
        placePanel();
    }

    public void onBubbleTapped(Context context, String messageId, String messageType) {
        CmgReporter.report(CmgStatus.Stage.NOTIFICATION, CmgStatus.Code.INFO_CLICKED, "Bubble " + messageId + " (" + messageType + ") tapped.");
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.sendPendingAction();
        }
    }

    /**
     * After a configuration change the panel is put under the bubble again.
     */
    public void dispatch(Configuration newConfig) {
        placePanel();
    }

    /**
     * Removes the panel.
     */
    public void clear() {
        if (panel != null) {
            windowManager.removeView(panel);
            panel = null;
        }
    }

    /**
     * Forgets the bubble's position.
     */
    public void reset() {
        bubbleParams = null;
    }

    private void placePanel() {
        if (panel == null || bubbleParams == null) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) panel.getLayoutParams();
        params.x = bubbleParams.x;
        params.y = bubbleParams.y + bubbleParams.height;
        windowManager.updateViewLayout(panel, params);
    }
}

/*
 * Single callback that receives view events as typed objects. Listeners tell the event kinds apart
 * by the concrete BaseEvent subclass they get, and each subclass can carry extra data in a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface ViewEventListener {
    /**
     * The boolean result is the listener's own report; nothing here interprets it.
     */
    boolean onViewEvent(View view, ViewEventListener.BaseEvent event);

    public static final class ClickEvent extends ViewEventListener.BaseEvent {
    }

    public static final class LongClickEvent extends ViewEventListener.BaseEvent {
    }

    public static final class FocusEvent extends ViewEventListener.BaseEvent {
    }

    public static final class TouchEvent extends ViewEventListener.BaseEvent {
    }

    public static final class ScrollEvent extends ViewEventListener.BaseEvent {
    }

    public static final class SelectEvent extends ViewEventListener.BaseEvent {
    }

    public static final class DismissEvent extends ViewEventListener.BaseEvent {
    }

    /**
     * Events carry no data of their own; any details travel in bundle, which stays null until
     * setBundle is called.
     */
    public abstract static class BaseEvent {
        public Bundle bundle;

        public BaseEvent() {
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}

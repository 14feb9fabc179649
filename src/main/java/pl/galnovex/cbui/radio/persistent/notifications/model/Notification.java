/*
 * Base contract for a serializable notification with a title, a message and a test against
 * arbitrary parameters. NULL is a shared placeholder with empty texts that matches every parameter
 * list, including an empty or null one.
 */
package pl.galnovex.cbui.radio.persistent.notifications.model;

import java.io.Serializable;

import pl.galnovex.Components.annotation.ProguardKeep;

@ProguardKeep
public interface Notification extends Serializable
{
    Notification NULL = new Notification.NullNotification();

    String getMessage();

    String getTitle();

    boolean matches(Object... params);

    @ProguardKeep
    class NullNotification implements Notification
    {
        @Override
        public String getMessage()
        {
            return "";
        }

        @Override
        public String getTitle()
        {
            return "";
        }

        @Override
        public boolean matches(Object... params)
        {
            return true;
        }

        private NullNotification()
        {
        }
    }
}

/*
 * Serializable capability for rejectable notifications: a reject label plus a callback that
 * receives NotificationActions.
 */
package pl.galnovex.cbui.radio.persistent.notifications.model;

import java.io.Serializable;

import pl.galnovex.Components.annotation.ProguardKeep;

import unnamed.NotificationActions;

@ProguardKeep
public interface Rejectable extends Serializable
{
    void onRejected(NotificationActions actions);
    String rejectOptionText();
}

/*
 * Serializable capability for notifications that can be accepted: supplies extra inputs and an
 * accept label, then receives the gathered values keyed by input.
 */
package pl.galnovex.cbui.radio.persistent.notifications.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import pl.galnovex.Components.annotation.ProguardKeep;

import unnamed.AcceptData;
import unnamed.NotificationActions;

@ProguardKeep
public interface Acceptable extends Serializable
{
    List<AcceptData> acceptDataList();

    String acceptOptionText();


    void onAccepted(NotificationActions actions, Map<AcceptData, Object> result);
}

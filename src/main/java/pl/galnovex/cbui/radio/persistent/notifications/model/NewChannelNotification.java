/*
 * Wraps a foreign channel, copied from a ChannelItem.Foreign at construction, as a notification
 * the user can accept or reject. Title, message and both option labels are read from string
 * resources through the application context each time they are asked for. Accepting offers one
 * boolean input whose answer, with the channel id, goes to NotificationActions.acceptNotification;
 * rejecting passes only the id to reject, and matches finds this notification by that id.
 */
package pl.galnovex.cbui.radio.persistent.notifications.model;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

import pl.galnovex.Components.annotation.ProguardKeep;

import pl.galnovex.automapa.R;

import unnamed.AcceptData;
import unnamed.AppContextProvider;
import unnamed.BooleanDataDefinition;
import unnamed.ChannelItem;
import unnamed.NotificationActions;

@ProguardKeep
public class NewChannelNotification
        implements Notification, Rejectable, Acceptable
{
    private final String id;
    private final String fullName;
    private final String shortName;
    private final String owner;

    /**
     * One shared instance serves both as the sole entry of acceptDataList and as the key
     * onAccepted looks up in the result map; its default value is true.
     */
    private static final BooleanDataDefinition alwaysListenAcceptData =
            new BooleanDataDefinition(
                    R.string.cb_new_channel_always_listen
            )
            {
                @Override
                public Boolean defaultValue()
                {
                    return true;
                }
            };

    public NewChannelNotification(ChannelItem.Foreign details)
    {
        id = details.getId();
        fullName = details.getFullName();
        shortName = details.getName();
        owner = details.getOwner();
    }

    @Override
    public List<AcceptData> acceptDataList()
    {
        // Builds a new one-element immutable list on every call.
        return ImmutableList.<AcceptData>of(
                alwaysListenAcceptData
        );
    }

    @Override
    public String acceptOptionText()
    {
        return AppContextProvider.getContext()
                .getResources()
                .getString(R.string.cb_new_channel_accept);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        if (!super.equals(o))
        {
            return false;
        }

        final NewChannelNotification that = (NewChannelNotification) o;

        return Objects.equal(id, that.id) && Objects.equal(fullName, that.fullName) && Objects.equal(shortName, that.shortName);

    }

    @Override
    public String getMessage()
    {
        // Fills cb_new_channel_message with, in order, the short name upper-cased in the default
        // locale, the full name and the owner.
        return AppContextProvider.getContext()
                .getResources()
                .getString(
                        R.string.cb_new_channel_message,
                        shortName.toUpperCase(),
                        fullName,
                        owner
                );
    }

    @Override
    public String getTitle()
    {
        return AppContextProvider.getContext()
                .getResources()
                .getString(R.string.cb_new_channel_title);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(super.hashCode(), id, fullName, shortName);
    }

    @Override
    public boolean matches(Object... params)
    {
        if (params == null)
        {
            return false;
        }

        // Only a single String argument equal to id matches; null, no arguments, several arguments
        // or a non-String all give false, so matches("42") is true only for a channel whose id is
        // "42".
        if (1 == params.length)
        {
            final Object param = params[0];

            if (param instanceof String)
            {
                return id.equals(param);
            }
        }

        return false;
    }

    @Override
    public void onAccepted(NotificationActions actions, Map<AcceptData, Object> result)
    {
        // A missing entry, a null or a non-Boolean value all yield false, so the input's default
        // of true is not applied here.
        boolean alwaysListen =
                Optional.fromNullable(result.get(alwaysListenAcceptData))
                        .transform(o -> o instanceof Boolean && (boolean) o)
                        .or(false);
        actions.acceptNotification(id, alwaysListen);
    }

    @Override
    public void onRejected(NotificationActions actions)
    {
        actions.reject(id);
    }

    @Override
    public String rejectOptionText()
    {
        return AppContextProvider.getContext()
                .getResources()
                .getString(R.string.cb_new_channel_reject);
    }
}

/*
 * A settings list entry for the sound played when the speed limit is exceeded. Its title and
 * subtitle come from string resources, and a click is forwarded to
 * NavigationActions.onInfoRequested. Its list position is the SPEED_EXCEED key's ordinal plus the
 * given offset, so an offset of 0 keeps the enum order and an ordinal n with offset 2 places it at
 * n+2.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class SpeedExceedItem extends TextLiveDataItem {
    public final NavigationActions speedExceedAction;
    public final int offset;

    public SpeedExceedItem(final ResourceAccessor resourceAccessor,
                           final ProviderRegistry providerRegistry,
                           final NavigationActions speedExceedAction,
                           final int offset) {
        super(
                resourceAccessor.getString(R.string.settings_sound_when_speed_limit_exceeded),
                resourceAccessor.getString(R.string.settings_speed_exceed_subtitle),
                providerRegistry
        );
        this.speedExceedAction = speedExceedAction;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        speedExceedAction.onInfoRequested();
    }

    @Override
    public int getPosition() {
        return SettingKey.SPEED_EXCEED.ordinal() + offset;
    }
}

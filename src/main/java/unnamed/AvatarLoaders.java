package unnamed;

import pl.galnovex.cbui.radio.databinding.AvatarBindingAdaptersKt;

public final class AvatarLoaders {

    /** Loads through the avatar service of the current CB login. */
    public static AvatarLoader getDefault() {
        return (view, avatarId) -> AvatarBindingAdaptersKt.loadAvatar(view, avatarId, CbRadioUi.getInstance().avatarService.getValue());
    }

    private AvatarLoaders() {
    }
}

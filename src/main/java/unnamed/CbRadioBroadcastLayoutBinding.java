/*
 * Fills the talking panel from six watched values of the radio view model, which CbRadioBinding
 * passes in. These are the speaker's name and avatar, the subtitle shown as the channel, the
 * progress shown as the input level, and the title shown as the time left.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.radio.databinding.AvatarBindingAdaptersKt;

/**
 * Binding of cb_radio_broadcast_layout: who talks now (avatar and name), the active channel, the
 * input level and the seconds left while recording.
 */
public abstract class CbRadioBroadcastLayoutBinding extends LiveBinding {
    public final AppCompatImageView talkingUserAvatar;
    public final TextView talkingUserName;
    public final TextView channel;
    public final ProgressBar level;
    public final TextView timeLeft;
    protected CbRadioViewModel mainViewModel;

    protected CbRadioBroadcastLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 6);
        talkingUserAvatar = root.findViewById(R.id.talkingUserAvatar);
        talkingUserName = root.findViewById(R.id.talkingUserName);
        channel = root.findViewById(R.id.talkingChannel);
        level = root.findViewById(R.id.recordLevel);
        timeLeft = root.findViewById(R.id.recordTimeLeft);
    }

    public void setMainViewModel(CbRadioViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        changed();
    }

    @Override
    protected void apply() {
        final CbRadioViewModel vm = mainViewModel;
        final RadioUser talking = watch(0, vm == null ? null : vm.getServiceInfo());
        final AvatarService service = watch(1, vm == null ? null : vm.getAvatar());
        talkingUserName.setText(talking == null ? "" : talking.getName());
        // The avatar is loaded only when both the speaker and the avatar service are known;
        // otherwise the image keeps what it showed before.
        if (talking != null && service != null) {
            AvatarBindingAdaptersKt.loadAvatar(talkingUserAvatar, talking.getAvatarId(), service);
        }
        channel.setText(watch(2, vm == null ? null : vm.getSubtitle()));
        final Float progress = watch(3, vm == null ? null : vm.getProgress());
        // The progress is multiplied by 100 and rounded, so 0.456 gives 46, and null gives 0.
        level.setProgress(progress == null ? 0 : Math.round(progress * 100));
        final boolean recording = isTrue(watch(4, vm == null ? null : vm.getRecording()));
        // The level and the time left are shown only while the recording value reads true, and the
        // time-left text is still updated while hidden.
        show(level, recording);
        show(timeLeft, recording);
        timeLeft.setText(watch(5, vm == null ? null : vm.getTitle()));
    }
}

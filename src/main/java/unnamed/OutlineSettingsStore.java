package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.jni.RoadsOutlineThicknessType;

/**
 * The engine settings object that the car screens and the settings items hand to their native
 * tasks: each setter passes its value on to AmSettings (through MapSettings where it has the
 * call). Which engine setting a member stands for is read from the task that calls it.
 */
public class OutlineSettingsStore extends MapSettings implements OutlineSettingsSink {

    /** The auto-switch-3D switch (Auto3dSwitchSetting, the car settings screen). */
    @Override
    public void setEnabled(boolean enabled) {
        setAutoSwitch3d(enabled);
    }

    /** The 3D view angle (SlopeSettingsPresenter). */
    @Override
    public void setHorizonAlpha(float alpha) {
        setAngle(alpha);
    }

    /** The day colour scheme (DayMapColorsSetting). */
    @Override
    public void setLabel(String label) {
        setColorDay(label);
    }

    /** The night colour scheme, the pair of setLabel. */
    @Override
    public void setKey(String key) {
        setColorNight(key);
    }

    /** Volume control (SoundControlPresenter), as VoiceSettingsEvent sets it. */
    @Override
    public void setOutlineVisible(boolean visible) {
        AmSettings.soundControl(visible);
    }

    /** Volume change with speed (SoundControlPresenter), as VoiceSettingsEvent sets it. */
    @Override
    public void setHorizonVisible(boolean visible) {
        AmSettings.soundChangeWithSpeed(visible);
    }

    @Override
    public void setOutlineThicknessType(RoadsOutlineThicknessType thicknessType) {
        setRoadsOutlineThickness(thicknessType);
    }

    // Nothing calls the three members below and no engine setting is named by them.

    @Override
    public void setColorValue(int colorValue) {
        throw new UnsupportedOperationException("setColorValue");
    }

    @Override
    public void setColor(int color) {
        throw new UnsupportedOperationException("setColor");
    }

    @Override
    public float getOutlineThickness() {
        throw new UnsupportedOperationException("getOutlineThickness");
    }
}

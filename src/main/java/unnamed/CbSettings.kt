package unnamed

import android.content.Context
import android.content.SharedPreferences
import pl.galnovex.cbui.radio.settings.FiniteSetting
import pl.galnovex.cbui.radio.settings.Setting

/**
 * The CB radio's settings as its settings screen lists them: the receive volume and whether the
 * radio takes the audio focus (the preferences RadioSettings reads).
 */
class CbSettings private constructor(private val context: Context) {

    private val preferences: SharedPreferences
        get() = context.getSharedPreferences("cb_radio", Context.MODE_PRIVATE)

    fun getSettings(): List<Setting<*>> = listOf(VolumeSetting(), AudioFocusSetting())

    /** The receive volume in steps of a quarter; left lowers it, right raises it. */
    inner class VolumeSetting : FiniteSetting<Float>() {
        private val steps = listOf(0.25f, 0.5f, 0.75f, 1.0f)

        init {
            // FiniteSetting's label starts at the default value; the row shows the stored one.
            activeItemLabel.value = formatValue(getCurrentValue())
        }

        override val title: String
            get() = context.getString(R.string.cb_setting_volume)

        override fun getDefaultValue(): Float = 1.0f

        override fun getCurrentValue(): Float = preferences.getFloat("cb_volume", getDefaultValue())

        override fun formatValue(value: Float): String = context.getString(R.string.cb_setting_volume_value, Math.round(value * 100))

        override fun describe(): String = formatValue(getCurrentValue())

        override fun buildOptions(): List<OptionItem> = steps.map { OptionItem(formatValue(it), it == getCurrentValue()) }

        override fun selectLeft(context: Context) {
            super.selectLeft(context)
            step(-1)
        }

        override fun selectRight(context: Context) {
            super.selectRight(context)
            step(1)
        }

        private fun step(by: Int) {
            val index = (steps.indexOf(getCurrentValue()).coerceAtLeast(0) + by).coerceIn(0, steps.size - 1)
            preferences.edit().putFloat("cb_volume", steps[index]).apply()
            default.value = getDefaultValue() == getCurrentValue()
            activeItemLabel.value = formatValue(getCurrentValue())
            descriptionLiveData.value = describe()
        }
    }

    /** Whether other apps' sound is paused while the radio plays or records. */
    inner class AudioFocusSetting : CheckboxSetting() {
        override val title: String
            get() = context.getString(R.string.cb_setting_audio_focus)

        override fun getDefaultValue(): Boolean = true

        override fun getCurrentValue(): Boolean = preferences.getBoolean("cb_audio_focus", getDefaultValue())

        override fun store(value: Boolean) {
            preferences.edit().putBoolean("cb_audio_focus", value).apply()
        }

        override fun describe(): String =
            context.getString(if (getCurrentValue()) R.string.cb_setting_audio_focus_on else R.string.cb_setting_audio_focus_off)
    }

    companion object {
        private val INSTANCE by lazy { CbSettings(AppContext.get().applicationContext) }

        @JvmStatic
        fun get(): CbSettings = INSTANCE
    }
}

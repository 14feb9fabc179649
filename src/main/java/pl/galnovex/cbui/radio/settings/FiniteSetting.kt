/*
 * Adds lazily created live data for a setting picked from a list of options: a left/right mode,
 * whether the default equals the current value, and the active item and its label. Each value is
 * computed on first access from the subclass's value methods.
 */
package pl.galnovex.cbui.radio.settings

import android.content.Context

import androidx.lifecycle.LiveData

import pl.galnovex.core.view.options.viewmodel.OptionsMode

import androidx.lifecycle.MutableLiveData
import unnamed.OptionItem

abstract class FiniteSetting<T> : Setting<T>() {
    val mode by lazy { MutableLiveData<OptionsMode>().apply { this.value = OptionsMode.RIGHT } }
    val previousWasDefault by lazy { MutableLiveData<Boolean>().apply { this.value = false } }
    /**
     * Evaluated once, on first access; nothing in this class recomputes it later.
     */
    val default by lazy {
        MutableLiveData<Boolean>().apply {
            this.value = getDefaultValue() == getCurrentValue()
        }
    }

    /**
     * The item always shows the default value's text; its flag is true only when the default
     * equals the current value.
     */
    val activeItem by lazy {
        MutableLiveData<OptionItem>().apply {
            val defaultValue = getDefaultValue()
            this.value = OptionItem(formatValue(defaultValue), defaultValue == getCurrentValue())
        }
    }

    val activeItemLabel by lazy {
        MutableLiveData<String>().apply { this.value = formatValue(getDefaultValue()) }
    }

    /**
     * The base version only sets the mode; overrides can act on the context.
     */
    open fun selectRight(context: Context) {
        mode.value = OptionsMode.RIGHT
    }

    open fun selectLeft(context: Context) {
        mode.value = OptionsMode.LEFT
    }

    abstract fun buildOptions(): List<OptionItem>

    abstract fun getCurrentValue(): T

    abstract fun formatValue(value: T): String

    /**
     * Read-only views of the fields above.
     */
    val defaultMatches: LiveData<Boolean>
        get() = default

    val activeItemData: LiveData<OptionItem>
        get() = activeItem

    val previousWasDefaultData: LiveData<Boolean>
        get() = previousWasDefault

    val modeData: LiveData<OptionsMode>
        get() = mode

    val activeItemLabelData: LiveData<String>
        get() = activeItemLabel
}

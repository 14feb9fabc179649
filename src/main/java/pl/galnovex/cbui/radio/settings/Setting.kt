/*
 * Base for a titled setting whose value and description live in lazily created live data, seeded
 * from getDefaultValue() and describe().
 */
package pl.galnovex.cbui.radio.settings

import androidx.lifecycle.LiveData

import androidx.lifecycle.MutableLiveData

abstract class Setting<T> {
    private val data by lazy { MutableLiveData<T>().apply { this.value = getDefaultValue() } }
    val descriptionLiveData by lazy { MutableLiveData<String>().apply { this.value = describe() } }

    val description: LiveData<String>
        get() = descriptionLiveData

    abstract fun getDefaultValue(): T

    abstract val title: String

    abstract fun describe(): String
}

package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.galnovex.cbui.radio.settings.Setting

/**
 * A setting that is on or off; toggle flips it and stores the new value.
 */
abstract class CheckboxSetting : Setting<Boolean>() {
    private val checkedData by lazy { MutableLiveData<Boolean>().apply { value = getCurrentValue() } }

    val checked: LiveData<Boolean>
        get() = checkedData

    abstract fun getCurrentValue(): Boolean

    protected abstract fun store(value: Boolean)

    fun toggle() {
        val value = !(checkedData.value ?: getDefaultValue())
        store(value)
        checkedData.value = value
        descriptionLiveData.value = describe()
    }
}

/** A setting that holds other settings; children tells whether they are shown. */
interface GroupItem {
    fun getChildren(): LiveData<Boolean>
}

/** A setting shown inside a group. */
interface ChildOption {
    fun getParent(): GroupItem
}

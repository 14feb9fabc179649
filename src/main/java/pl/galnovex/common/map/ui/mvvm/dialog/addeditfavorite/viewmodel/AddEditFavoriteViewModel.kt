/*
 * Backs the add-or-edit-favorite dialog. It takes dialog parameters from the model listener's
 * stream and fills the name, description and highlighted fields from them. It also exposes
 * LiveData for the button label, the enabled states, the loading indicator and the dismiss and
 * reload signals. In add mode, when the description needs a location, it fetches the current
 * navigation point on a native task and posts back through a Handler to derive a name and
 * description from the address parts. The shared `loading` flag gates save enablement and every
 * enabled or visible field, so updateSaveEnabled and updateVisibility are rerun after it changes.
 * Saving runs a native favorites call and reports SUCCESS, while dismissing without a scheduled
 * save reports CANCEL.
 */
package pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.viewmodel

import android.os.Handler
import androidx.lifecycle.LiveData
import pl.galnovex.automapa.R
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.favorites.data.AddFavouritesFrom
import pl.galnovex.common.jni.AmFavorites
import pl.galnovex.common.jni.NavigationPoint
import pl.galnovex.common.jni.StringValue
import pl.galnovex.common.map.task.NativeTaskExecutor
import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model.AddEditFavoriteDialogParams
import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model.AddEditFavoriteDialogParams.Mode
import pl.galnovex.common.map.ui.mvvm.dialog.addeditfavorite.model.AddEditFavoriteDialogResult
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor
import unnamed.EventBus2
import unnamed.AddEditFavoriteModel
import unnamed.BaseViewModel
import unnamed.FavoriteDescription
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import unnamed.appendWithSeparator

class AddEditFavoriteViewModel(private val model: AddEditFavoriteModel) : BaseViewModel(model.state) {

    /**
     * True while the current-location lookup is pending; it disables save, content, actions and
     * input, and shows the loading indicator.
     */
    private var loading = false
    /**
     * Set once a save task is scheduled and never cleared here, so a later dismissal does not also
     * report CANCEL.
     */
    private var confirmScheduled = false

    /**
     * The last accepted parameters, replaced in updateParams and again when the location lookup
     * returns.
     */
    private var params = AddEditFavoriteDialogParams.empty()

    /**
     * Does nothing; it only gives the mediator below an active observer.
     */
    private object EmptyStringConsumer : Observer<String> {
        override fun onChanged(value: String) {
        }
    }

    private val _buttonLabel = MutableLiveData<String>()
    val buttonLabel: LiveData<String> get() = _buttonLabel

    private val _saveEnabled = MutableLiveData<Boolean>()
    val saveEnabled: LiveData<Boolean> get() = _saveEnabled

    /**
     * Public and mutable so the view can write the switch state; it is read at save time, with
     * null treated as false.
     */
    val highlightedSwitchChecked = MutableLiveData<Boolean>()

    private val _inputEnabled = MutableLiveData<Boolean>()
    val inputEnabled: LiveData<Boolean> get() = _inputEnabled

    /**
     * Public and mutable; every change reaches updateSaveEnabled through the mediator below.
     */
    val name = MutableLiveData<String>()

    init {
        val mediatorLiveData: MediatorLiveData<String> = MediatorLiveData()

        // Forwards each name value and recomputes save enablement, so editing the name toggles the
        // save button.
        mediatorLiveData.addSource(name) {
            mediatorLiveData.value = it
            updateSaveEnabled()
        }

        // an active observer keeps the mediator's source subscribed
        mediatorLiveData.observeForever(EmptyStringConsumer)
    }

    val description = MutableLiveData<String>()

    private val _loadingVisible = MutableLiveData<Boolean>()
    val loadingVisible: LiveData<Boolean> get() = _loadingVisible

    private val _contentEnabled = MutableLiveData<Boolean>()
    val contentEnabled: LiveData<Boolean> get() = _contentEnabled

    private val _actionsEnabled = MutableLiveData<Boolean>()
    val actionsEnabled: LiveData<Boolean> get() = _actionsEnabled

    /**
     * Assigned directly rather than through setField, so observers hear each emission even when
     * the value is already true.
     */
    private val dismissSignal = MutableLiveData<Boolean>()

    val dismiss: LiveData<Boolean> = dismissSignal

    private val reloadSignal = MutableLiveData<Boolean>()

    val reloadTrigger: LiveData<Boolean> = reloadSignal

    /**
     * Bound to the constructing thread's looper; the location result is posted here so LiveData
     * values are set on that thread.
     */
    private val handler = Handler()

    init {
        // Parameters arrive on the primary scheduler, so updateParams can set LiveData values
        // directly; the subscription is registered through addDisposable.
        addDisposable(model.listener
                .observeParams()
                .subscribeOn(appSchedulers.secondaryProvider)
                .observeOn(appSchedulers.primaryProvider)
                .subscribe(::updateParams))
    }

    private fun updateParams(params: AddEditFavoriteDialogParams) {
        if (shouldSkipUpdate(params)) return
        this.params = params

        // Modes other than ADD and EDIT only refresh enablement and visibility below.
        when(this.params.mode){
            Mode.ADD -> initAdd()
            Mode.EDIT -> initEdit()
            else -> {
            }
        }

        updateSaveEnabled()
        updateVisibility()
    }

    private fun shouldSkipUpdate(params: AddEditFavoriteDialogParams): Boolean {
        if (params.enabled) return true
        if (!this.params.enabled) return true
        return false
    }

    private fun updateSaveEnabled() {
        // Example: a name of "Home" with no lookup pending gives true, while a null or empty name,
        // or any pending lookup, gives false.
        val enabled = name.value?.isNotEmpty() == true && loading == false
        setField(_saveEnabled, enabled)
    }

    private fun updateVisibility() {
        setField(_loadingVisible, loading)
        setField(_contentEnabled, loading == false)
        setField(_actionsEnabled, loading == false)
        setField(_inputEnabled, loading == false)
    }

    private fun initEdit() {
        loading = false

        setField(_buttonLabel, model.context.getString(R.string.add_edit_favorite_dialog_button_save))
        setField(name, params.addFavoriteDescription.name)
        setField(description, params.addFavoriteDescription.description)
        setField(highlightedSwitchChecked, params.addFavoriteDescription.highlighted)

        dismissSignal.value = true
    }

    private fun initAdd() {
        setField(_buttonLabel, model.context.getString(R.string.add_edit_favorite_dialog_button_add))

        // Clears the fields and sets loading; updateParams then calls updateVisibility, which
        // shows the indicator.
        if (params.addFavoriteDescription.needsLocation) {
            loading = true
            setField(name, "")
            setField(description, "")
            setField(highlightedSwitchChecked, params.addFavoriteDescription.highlighted)

            // The point is fetched on an exclusive native task, and the result callback hops back
            // through the handler.
            SimpleNativeTaskExecutor.scheduleAsNativeTask({ GpsStateAwareApplication.getAutoMapa().currentNavigationPointOrEmpty },
                    { result: NavigationPoint ->
                        handler.post {
                            // Keeps mode, highlighted, needsLocation, favoriteAddedFrom and
                            // editFavoriteIndex, but takes the coordinates from the fetched point,
                            // derives name and description from its address, and marks the source
                            // as ADD_FROM_ADDRESS.
                            params = AddEditFavoriteDialogParams(
                                    params.mode,
                                    FavoriteDescription(
                                            result.latitude,
                                            result.longitude,
                                            buildName(result),
                                            buildDescription(result),
                                            AddFavouritesFrom.ADD_FROM_ADDRESS,
                                            params.addFavoriteDescription.highlighted,
                                            params.addFavoriteDescription.needsLocation),
                                    params.favoriteAddedFrom, params.editFavoriteIndex)

                            setField(name, params.addFavoriteDescription.name)
                            setField(description, params.addFavoriteDescription.description)
                            // Clearing loading and rerunning updateVisibility re-enables content,
                            // actions and input and hides the indicator.
                            loading = false
                            updateVisibility()

                            dismissSignal.value = true
                        }
                    },
                    EventBus2.ExecutorType.EXCLUSIVE)
        } else {
            // No lookup is needed, so the fields come straight from the supplied description.
            loading = false
            setField(name, params.addFavoriteDescription.name)
            setField(description, params.addFavoriteDescription.description)
            setField(highlightedSwitchChecked, params.addFavoriteDescription.highlighted)

            dismissSignal.value = true
        }
    }

    // first non-blank of street, city, district and country
    private fun buildName(navigationPoint: NavigationPoint): String {
        var text = navigationPoint.street
        if (text.isNullOrBlank()) {
            text = navigationPoint.city
        }
        if (text.isNullOrBlank()) {
            text = navigationPoint.district
        }
        if (text.isNullOrBlank()) {
            text = navigationPoint.country
        }
        // Example: street " ", city null, district "" and country null are all blank, so the
        // result is an empty string rather than null or whitespace.
        return if (text.isNullOrBlank()) "" else text
    }

    // city, district and country joined; the street when that gives nothing
    private fun buildDescription(navigationPoint: NavigationPoint): String {
        val sb = StringBuilder()
        // Null parts become empty strings before joining.
        sb.append(navigationPoint.city ?: "")
        appendWithSeparator(sb, ", ", navigationPoint.district ?: "")
        appendWithSeparator(sb, ", ", navigationPoint.country ?: "")
        // The street is used only when city, district and country together produced no text.
        if (sb.isEmpty()) {
            sb.append(navigationPoint.street ?: "")
        }
        return sb.toString()
    }

    /**
     * Reports CANCEL only when no save has been scheduled.
     */
    fun dismissCancelled() {
        if (!confirmScheduled) {
            model.listener.onResult(AddEditFavoriteDialogResult.CANCEL)
        }
    }

    fun reload() {
        reloadSignal.value = true
    }

    fun performSave() {
        when (params.mode) {
            Mode.ADD -> {
                addFavorite()
            }
            Mode.EDIT -> {
                editFavorite()
            }
            else -> {
            }
        }

        // The reload signal is raised right after scheduling, not after the favorites call
        // completes.
        reloadSignal.value = true
    }

    private fun <T> scheduleConfirmTask(function: () -> T) {
        // The flag is set before scheduling, so a dismissal that arrives while the task runs sees
        // it; the completion callback reports SUCCESS without looking at the function's return
        // value.
        confirmScheduled = true
        SimpleNativeTaskExecutor.scheduleAsDirtyTask({ function() }, { model.listener.onResult(AddEditFavoriteDialogResult.SUCCESS) })
    }

    private fun editFavorite() {
        scheduleConfirmTask {
            // Updates the entry at editFavoriteIndex; a null name or description becomes "", and a
            // null switch becomes false.
            AmFavorites.updateFavorite(params.editFavoriteIndex, StringValue(name.value?:"", 7), StringValue(description.value?:"", 7), highlightedSwitchChecked.value?:false)
        }

    }

    private fun addFavorite() {
        scheduleConfirmTask {
            // Uses the coordinates held in params, which the location lookup fills, and the native
            // value of favoriteAddedFrom.
            AmFavorites.addGeoPointToFavorites(StringValue(name.value?:"", 7), StringValue(description.value?:"", 7), highlightedSwitchChecked.value?:false, params.addFavoriteDescription.latitude, params.addFavoriteDescription.longitude, params.favoriteAddedFrom.getNativeValue())
        }
    }

    /** Sets the value only when it differs, so observers are not told the same value again. */
    private fun <T> setField(field: MutableLiveData<T>, value: T) {
        // Compares with equals, so an equal but distinct value is not re-emitted.
        if (field.value != value) {
            field.value = value
        }
    }
}

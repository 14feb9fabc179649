/*
 * Drives a confirmation prompt about local favorites and history data tied to map cloud sync.
 * configure must run first, because it stores the flags that every action reads and posts the
 * message text. keepAll, removeSelected and removeSelectedNow each either log out through the map
 * cloud wrapper or change a sync setting according to those flags, then signal done.
 * ensureSyncStarted shares the started flag with these actions and refreshes only when none of
 * them has run.
 */
package pl.galnovex.common.mapcloud.activites.localdata

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import android.text.TextUtils
import java.security.InvalidParameterException
import java.util.Locale
import pl.galnovex.common.AppBase
import pl.galnovex.common.R
import pl.galnovex.core.mvvm.LiveDataViewModel
import androidx.lifecycle.distinctUntilChanged
import unnamed.AutoMapaWrapper
import unnamed.LocalDataUserAskModel

class LocalDataUserAskViewModel(private val model: LocalDataUserAskModel) : LiveDataViewModel(model.schedulers) {
    private val message = MutableLiveData<String>()
    private val doneTrigger = MutableLiveData<Boolean>()
    /**
     * Only true is ever posted, so done emits once per view model and later completions add
     * nothing.
     */
    val done: LiveData<Boolean> = doneTrigger.distinctUntilChanged()
    private var favorites = false
    private var history = false
    private var remove = false
    /**
     * Only read when remove is false; in that case a false value makes keepAll, removeSelected and
     * removeSelectedNow throw.
     */
    private var valid = false
    /**
     * Each action sets this before it can throw, so even a failed action stops ensureSyncStarted
     * from refreshing.
     */
    private var started = false

    val messageText: LiveData<String>
        get() = message

    /**
     * Throws before storing anything when neither kind is chosen, so the previous flags and
     * message stay as they were.
     */
    fun configure(favorites: Boolean, history: Boolean, remove: Boolean, valid: Boolean) {
        if (!favorites && !history)
            throw IllegalArgumentException("Should merge history or favorites.")

        this.favorites = favorites
        this.history = history
        this.remove = remove
        this.valid = valid
        postMessage(favorites, history)
    }

    /**
     * Fills the removal template with the lower-cased names of the chosen kinds; with names
     * "Favorites" and "History" and both flags set, the argument becomes "favorites, history".
     */
    fun buildMessage(favorites: Boolean, history: Boolean): String {
        val template = model.resProvider.getString(R.string.map_cloud_local_data_remove_message)
        var removeArgs = ""
        if (favorites)
            removeArgs = favoritesName

        if (history) {
            // The separator is added only after a favorites name, so history alone gets no leading
            // comma.
            if (!TextUtils.isEmpty(removeArgs))
                removeArgs += ", "

            removeArgs += historyName
        }
        // Lower-cased in the default locale.
        removeArgs = removeArgs.lowercase(Locale.getDefault())
        return String.format(template, removeArgs)
    }

    private fun postMessage(favorites: Boolean, history: Boolean) {
        setStringIfChanged(message, buildMessage(favorites, history))
    }

    private val historyName: String
        get() = model.resProvider.getString(R.string.settings_map_cloud_history)

    private val favoritesName: String
        get() = model.resProvider.getString(R.string.settings_map_cloud_favorites)

    fun keepAll() {
        started = true
        // With remove set, no sync setting changes and only done is signalled.
        if (!remove) {
            if (!valid)
                throw InvalidParameterException("Unknown operation.")

            if (history)
                AppBase.getMapCloudSyncLogic().setHistorySync(true)
            if (favorites)
                AppBase.getMapCloudSyncLogic().setFavoritesSync(true)
        }

        notifyDone()
    }

    fun removeSelected() {
        started = true
        if (remove) {
            // Differs from removeSelectedNow only in passing false here and to setOption below.
            AppBase.getMapCloudWrapper().logOut(false)
        } else {
            if (!valid)
                throw InvalidParameterException("Unknown operation.")

            // favorites takes precedence when both are set
            var method: AutoMapaWrapper.SearchScope? = null
            if (history)
                method = AutoMapaWrapper.SearchScope.history

            if (favorites)
                method = AutoMapaWrapper.SearchScope.favorites

            if (method == null)
                throw InvalidParameterException("Unknown sync operation.")

            // Only one option is switched off, even when both flags are set.
            AppBase.getMapCloudWrapper().setOption(method, false)
        }

        notifyDone()
    }

    fun removeSelectedNow() {
        started = true
        if (remove) {
            AppBase.getMapCloudWrapper().logOut(true)
        } else {
            if (!valid)
                throw InvalidParameterException("Unknown operation.")

            // favorites takes precedence when both are set
            var method: AutoMapaWrapper.SearchScope? = null
            if (history)
                method = AutoMapaWrapper.SearchScope.history

            if (favorites)
                method = AutoMapaWrapper.SearchScope.favorites

            if (method == null)
                throw InvalidParameterException("Unknown sync operation.")

            AppBase.getMapCloudWrapper().setOption(method, true)
        }

        notifyDone()
    }

    private fun notifyDone() {
        doneTrigger.value = true
    }

    /**
     * Repeated calls trigger at most one refresh, and none once an action has run.
     */
    fun ensureSyncStarted() {
        if (!started)
            startSync()
    }

    private fun startSync() {
        started = true
        AppBase.getMapCloudWrapper().refresh()
    }
}

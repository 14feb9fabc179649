/*
 * Backs a merge-conflict prompt for map cloud favorites and history. init stores which kinds
 * conflict, resets started and the three trigger LiveData, and builds the message, with a debug
 * suffix when a feature flag allows it. onConfirm checks the triggers in a fixed order, runs
 * sync-logic calls for each chosen kind and signals done, while syncAndFinish requests a full sync
 * instead. ensureSyncStarted shares the started flag with these paths and requests a full sync
 * only when none of them has run.
 */
package pl.galnovex.common.mapcloud.activites.mergeconflict

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import java.util.EnumSet
import pl.galnovex.common.AppBase
import pl.galnovex.common.R
import pl.galnovex.core.mvvm.LiveDataViewModel
import unnamed.FeatureFlags
import androidx.lifecycle.distinctUntilChanged
import unnamed.MergeConflictModel
import unnamed.SettableLiveData
import unnamed.SyncScope

class MergeConflictUserAskViewModel(private val model: MergeConflictModel) : LiveDataViewModel(model.context) {
    private val message = MutableLiveData<String>()
    /**
     * Public and mutable so the view can change the choice; onConfirm reads these three in a fixed
     * order.
     */
    val uploadTrigger = MutableLiveData<Boolean>()
    val downloadTrigger = MutableLiveData<Boolean>()
    val deleteTrigger = MutableLiveData<Boolean>()
    private val doneTrigger = MutableLiveData<Boolean>()
    /**
     * Only true is ever set, so done fires once per view model.
     */
    val done: LiveData<Boolean> = doneTrigger.distinctUntilChanged()
    private var favorites = false
    private var history = false
    private var started = false

    val messageText: LiveData<String>
        get() = message

    /**
     * Throws before any state changes when neither kind is chosen.
     */
    fun init(debugInfo: String, favorites: Boolean, history: Boolean) {
        if (!favorites && !history)
            throw IllegalArgumentException("Should merge history or favorites.")

        setFlags(favorites, history)
        updateMessage(debugInfo)
    }

    private fun updateMessage(debugInfo: String) {
        var debug = ""
        if (FeatureFlags.showOperations) {
            // With both flags the names are joined by " + "; with one flag only that name is used.
            val operations = if (favorites && history)
                favoritesName + " + " + historyName
            else if (favorites)
                favoritesName
            else
                historyName

            // Lower-cased in the default locale; with debugInfo "x" and both flags this gives "
            // (favorites + history x)" for names "Favorites" and "History".
            var debugOperations = operations.toLowerCase()
            debugOperations = " ($debugOperations $debugInfo)"
            debug = debugOperations
        }

        val template = model.resources.getString(R.string.map_cloud_merge_conflict_message)
        // Without the flag the template gets an empty string, so the message carries no debug
        // suffix.
        val format = String.format(template, debug)
        setStringIfChanged(message, format)
    }

    private val historyName: String
        get() = model.resources.getString(R.string.settings_map_cloud_history)

    private val favoritesName: String
        get() = model.resources.getString(R.string.settings_map_cloud_favorites)

    private fun setFlags(favorites: Boolean, history: Boolean) {
        this.favorites = favorites
        this.history = history
        // Reset so that after a new init ensureSyncStarted can request a full sync again.
        started = false
        setBooleanIfChanged(uploadTrigger, true)
        setBooleanIfChanged(downloadTrigger, false)
        setBooleanIfChanged(deleteTrigger, false)
    }

    fun onConfirm() {
        // The first true trigger decides the branch; if none is true no sync call runs, but done
        // is still signalled.
        if (uploadTrigger.get() == true) {
            downloadSelected()
        } else if (downloadTrigger.get() == true) {
            applyDefault()
        } else if (deleteTrigger.get() == true) {
            uploadSelected()
        }
        notifyDone()
    }

    private fun applyDefault() {
        started = true
        if (favorites)
            AppBase.getMapCloudSyncLogic().applyFavoritesDefault()
        if (history)
            AppBase.getMapCloudSyncLogic().applyHistoryDefault()
    }

    private fun uploadSelected() {
        started = true
        if (favorites)
            // Each kind is sent as its own call with a one-target set, favorites first.
            AppBase.getMapCloudSyncLogic().upload(EnumSet.of(SyncScope.SyncTarget.favorites))
        if (history)
            AppBase.getMapCloudSyncLogic().upload(EnumSet.of(SyncScope.SyncTarget.history))
    }

    private fun downloadSelected() {
        started = true
        if (favorites)
            AppBase.getMapCloudSyncLogic().download(EnumSet.of(SyncScope.SyncTarget.favorites))
        if (history)
            AppBase.getMapCloudSyncLogic().download(EnumSet.of(SyncScope.SyncTarget.history))
    }

    private fun startSyncNow() {
        started = true
        AppBase.getMapCloudWrapper().syncAll(true)
    }

    fun syncAndFinish() {
        startSyncNow()
        notifyDone()
    }

    private fun notifyDone() {
        doneTrigger.set(true)
    }

    /**
     * Requests a full sync only when no action has run since init.
     */
    fun ensureSyncStarted() {
        if (!started)
            startSyncNow()
    }
}

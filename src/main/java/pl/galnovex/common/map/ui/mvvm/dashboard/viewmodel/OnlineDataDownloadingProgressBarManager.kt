/*
 * Turns the repository's downloading flag into a smoothed progress-bar visibility stream: the bar
 * appears only after downloading has lasted 1500 ms, and once shown it stays up for at least 2000
 * ms. The init block subscribes to the repository at construction, and each value goes through
 * updateData to the show or hide path. Both paths use one-shot timers from scheduleAction, kept in
 * the same CompositeDisposable as the upstream subscription. Visibility lives in a
 * BehaviorSubject, published read-only and without repeated values.
 */
package pl.galnovex.common.map.ui.mvvm.dashboard.viewmodel

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.ProviderRegistry
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import unnamed.OnlineDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

class OnlineDataDownloadingProgressBarManager @Inject constructor(
    repository: OnlineDataRepository,
    private val schedulers: ProviderRegistry
) {

    private val PROGRESS_BAR_GLARED_MINIMUM_DELAY = 1500L
    private val PROGRESS_BAR_GLARED_MINIMUM_VISIBLE_TIME = 2000L

    private val disposables = CompositeDisposable()
    private val progressBarVisible = BehaviorSubject.create<Boolean>()

    private var delayedShowProgressBarDisposable: Disposable? = null
    private var hideProgressBarDisposable: Disposable? = null
    /**
     * Set when a delayed show fires; the hide path uses it to work out the remaining visible time.
     */
    private var progressShownAtMillis: Long? = null

    private fun disposeDelayedShow() {
        delayedShowProgressBarDisposable?.let {
            removeDisposable(it)
            delayedShowProgressBarDisposable = null
        }
    }

    private fun disposeHideTimer() {
        hideProgressBarDisposable?.let {
            removeDisposable(it)
            hideProgressBarDisposable = null
        }
    }

    private fun updateData(downloading: Boolean) {
        if (downloading) {
            showProgressBarWithDelay()
        } else {
            hideProgressBarWithDelay()
        }
    }

    private fun showProgressBarWithDelay() {
        if (progressBarVisible.value != true) {
            // Cancels any pending show or hide timer, so a repeated true while waiting restarts
            // the 1500 ms wait. Because the subject starts empty, the first call also emits false.
            hideProgressBar()

            delayedShowProgressBarDisposable = scheduleAction(PROGRESS_BAR_GLARED_MINIMUM_DELAY) {
                progressShownAtMillis = System.currentTimeMillis()
                setProgressBarVisible(true)
            }
        }
    }

    private fun hideProgressBarWithDelay() {
        if (progressBarVisible.value == true) {
            // Example: the bar is shown at 10000 ms and downloading stops at 10500 ms, so it has
            // been visible 500 ms and the hide is scheduled 1500 ms later. A missing timestamp
            // counts as 0 ms.
            val visibleForMillis = System.currentTimeMillis() - (progressShownAtMillis ?: System.currentTimeMillis())
            if (visibleForMillis >= PROGRESS_BAR_GLARED_MINIMUM_VISIBLE_TIME) {
                hideProgressBar()
            } else {
                hideProgressBarDisposable = scheduleAction(PROGRESS_BAR_GLARED_MINIMUM_VISIBLE_TIME - visibleForMillis) {
                    hideProgressBar()
                }
            }
        } else {
            // If the bar is not visible yet, this cancels the pending show, so downloads shorter
            // than 1500 ms never show the bar.
            hideProgressBar()
        }
    }

    private fun hideProgressBar() {
        disposeDelayedShow()
        disposeHideTimer()

        setProgressBarVisible(false)
    }

    // Runs the action on the main scheduler once the delay has passed
    private fun scheduleAction(delay: Long, action: () -> Unit): Disposable {
        // The timer emits once; the action runs on the primary provider, so all state changes
        // happen on that thread.
        val disposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.getSecondaryProvider())
            .observeOn(schedulers.getPrimaryProvider())
            .doOnNext {
                action.invoke()
            }
            .subscribe()
        addDisposable(disposable)
        return disposable
    }

    private fun setProgressBarVisible(visible: Boolean) {
        if (progressBarVisible.value != visible) {
            progressBarVisible.onNext(visible)
        }
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    private fun removeDisposable(disposable: Disposable?) {
        disposable?.let {
            // Removing from a CompositeDisposable also disposes the timer.
            disposables.remove(it)
        }
    }

    fun getProgressBarVisible(): Observable<Boolean> = progressBarVisible.hide()

    /**
     * This also disposes the repository subscription, so no further downloading values are handled
     * afterwards.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Runs after all property initializers above, so the disposables and the subject already exist
     * when the first value arrives.
     */
    init {
        addDisposable(
            repository.downloadingData()
                .subscribeOn(schedulers.getSecondaryProvider())
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(::updateData)
                .subscribe())

    }

}

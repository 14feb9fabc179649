package pl.galnovex.common.map.ui.mvvm.dashboard.viewmodel

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.ProviderRegistry
import unnamed.LMu
import unnamed.OLj
import unnamed.OnlineDataRepository
import unnamed.gNg
import unnamed.yIe

class OnlineDataDownloadingProgressBarManager @Inject constructor(
    repository: OnlineDataRepository,
    private val schedulers: ProviderRegistry
) {

    private val PROGRESS_BAR_GLARED_MINIMUM_DELAY = 1500L
    private val PROGRESS_BAR_GLARED_MINIMUM_VISIBLE_TIME = 2000L

    private val disposables = gNg()
    private val progressBarVisible = OLj.catch__2<Boolean>()

    private var delayedShowProgressBarDisposable: LMu? = null
    private var hideProgressBarDisposable: LMu? = null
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
        if (progressBarVisible.aei() != true) {
            // Clears any pending show or hide timer. A repeated true while a show is pending
            // restarts the 1500 ms delay.
            hideProgressBar()

            // The bar appears only after 1500 ms of continuous downloading. If downloading stops
            // first, hideProgressBar disposes this pending show, so short downloads never flash
            // the bar.
            delayedShowProgressBarDisposable = scheduleAction(PROGRESS_BAR_GLARED_MINIMUM_DELAY) {
                progressShownAtMillis = System.currentTimeMillis()
                setProgressBarVisible(true)
            }
        }
    }

    private fun hideProgressBarWithDelay() {
        if (progressBarVisible.aei() == true) {
            // Example: shown at 10000 ms and stopped at 10500 ms gives 500 ms visible, so hiding
            // is scheduled 1500 ms later and the bar stays up at least 2000 ms. A missing shown
            // time counts as 0 ms.
            val visibleForMillis = System.currentTimeMillis() - (progressShownAtMillis ?: System.currentTimeMillis())
            if (visibleForMillis >= PROGRESS_BAR_GLARED_MINIMUM_VISIBLE_TIME) {
                hideProgressBar()
            } else {
                hideProgressBarDisposable = scheduleAction(PROGRESS_BAR_GLARED_MINIMUM_VISIBLE_TIME - visibleForMillis) {
                    hideProgressBar()
                }
            }
        } else {
            hideProgressBar()
        }
    }

    private fun hideProgressBar() {
        disposeDelayedShow()
        disposeHideTimer()

        setProgressBarVisible(false)
    }

    // Runs the action on the main scheduler once the delay has passed
    private fun scheduleAction(delay: Long, action: () -> Unit): LMu {
        val disposable = yIe.Qam(delay, TimeUnit.MILLISECONDS)
            .IDs(schedulers.getSecondaryProvider())
            .final__2(schedulers.getPrimaryProvider())
            .implements__2 {
                action.invoke()
            }
            .hCv()
        addDisposable(disposable)
        return disposable
    }

    private fun setProgressBarVisible(visible: Boolean) {
        // Emits only on an actual change, so observers never receive the same visibility twice in
        // a row.
        if (progressBarVisible.aei() != visible) {
            progressBarVisible.Cln(visible)
        }
    }

    private fun addDisposable(disposable: LMu) {
        disposables.IUk(disposable)
    }

    private fun removeDisposable(disposable: LMu?) {
        disposable?.let {
            disposables.ekt(it)
        }
    }

    fun getProgressBarVisible(): yIe<Boolean> = progressBarVisible.qRv()

    fun clearDisposables() {
        disposables.protected__4()
    }

    init {
        // This subscription sits in the same container as the timers, so clearDisposables also
        // stops repository updates.
        addDisposable(
            repository.downloadingData()
                .IDs(schedulers.getSecondaryProvider())
                .final__2(schedulers.getPrimaryProvider())
                .vaq(::updateData)
                .hCv())

    }

}

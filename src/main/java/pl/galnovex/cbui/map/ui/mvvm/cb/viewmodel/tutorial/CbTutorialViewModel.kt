/*
 * Runs a one-time onboarding tutorial as a sequence of steps exposed through two LiveData values:
 * the current step and whether it is visible. The step list is built once from resource strings at
 * construction. The tutorial is then shown only when the repository's channel-list load status
 * first reports true and a stored preference shows it has never been displayed. Next hides the
 * step, advances the shared index and republishes after a delay. The last step, dismiss and
 * restart all return the index to zero with the tutorial hidden.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.tutorial

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import java.util.concurrent.TimeUnit
import unnamed.ProviderRegistry
import unnamed.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.Completable
import unnamed.R
import unnamed.TutorialItem
import unnamed.TutorialModel
import unnamed.TutorialStep

/**
 * Every write to the LiveData values uses .value, which LiveData accepts only on the main thread,
 * so callers and callbacks must run there.
 */
class CbTutorialViewModel(private val model: TutorialModel) : BaseViewModel(model.appScheduler) {

    private val currentStep = MutableLiveData<TutorialStep>()
    private val tutorialVisible = MutableLiveData<Boolean>()
    private var autoAdvanceTimer: Disposable? = null
    private var currentStepIndex = 0
    /**
     * Assigned by buildSteps as the first step of init, before any subscription can read it.
     */
    private lateinit var steps: List<TutorialStep>

    init {
        // This must come before the subscription, because a load-status callback ends in
        // showCurrentStep, which indexes steps.
        buildSteps(createTutorialItems())
        // channel list load status: subscribed on the io scheduler, observed on the main thread
        addDisposable(
            model.repository.getChannelListLoadStatus()
                .subscribeOn(model.appScheduler.getSecondaryProvider())
                .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
                .subscribe(::channelListLoadStatusChanged)
        )
    }

    fun getCurrentStep(): LiveData<TutorialStep> = currentStep

    fun getTutorialVisible(): LiveData<Boolean> = tutorialVisible

    fun onNextPressed() {
        // With six steps the last index is 5: pressing Next at index 4 schedules index 5, and
        // pressing at 5 resets to index 0 and hides the tutorial.
        if (currentStepIndex != steps.size - 1) {
            scheduleNextStep()
        } else {
            resetToFirstStep()
        }
    }

    fun dismiss() {
        // A null value counts as not visible, so dismissing before anything was shown does
        // nothing.
        if (isTutorialVisible) {
            resetToFirstStep()
        }
    }

    fun restart() = resetToFirstStep()

    private fun buildSteps(items: List<TutorialItem>) {
        // For six items, index 0 gets the next text formatted with (1, 6), and index 5 gets the
        // close text with (6, 6); changeBackground is false only for that last step.
        val lastItemIndex = items.size - 1
        steps = items.mapIndexed { index, item ->
            TutorialStep(
                imageRes = item.imageRes,
                title = model.resourceProvider.getString(item.title),
                description = model.resourceProvider.getString(item.description),
                nextText = when (index) {
                    lastItemIndex -> getCloseDescription(index + 1, lastItemIndex + 1)
                    else -> getNextDescription(index + 1, lastItemIndex + 1)
                },
                changeBackground = index != lastItemIndex
            )
        }
    }

    private fun channelListLoadStatusChanged(loaded: Boolean) {
        if (loaded) {
            showTutorialOnFirstLaunch()
        }
    }

    private fun showTutorialOnFirstLaunch() {
        val tutorialShownKey = "tutorialShown"
        // The flag defaults to false and is set right after the first show, so later load events
        // never redisplay the tutorial; restart is the only way back.
        if (!model.preferences.getBoolean(tutorialShownKey, false)) {
            showCurrentStep()
            model.preferences.edit().putBoolean(tutorialShownKey, true).apply()
        }
    }

    private fun scheduleNextStep() {
        // The step is hidden before the index moves, so observers never see the new step until the
        // delay ends.
        tutorialVisible.value = false
        currentStepIndex++
        autoAdvanceTimer?.dispose()
        // shows the next step after 500 ms, observed on the main thread
        autoAdvanceTimer = Completable.complete().delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
            .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
            .doOnComplete { showCurrentStep() }
            .subscribe()
        // Each timer is also handed to the base class's disposables, so a pending timer goes with
        // the ViewModel's other subscriptions.
        addDisposable(autoAdvanceTimer!!)
    }

    private fun showCurrentStep() {
        // Indexes with the shared counter; onNextPressed keeps it within 0..steps.size-1.
        currentStep.value = steps[currentStepIndex]
        tutorialVisible.value = true
    }

    private val isTutorialVisible
        get() = tutorialVisible.value == true

    private fun resetToFirstStep() {
        currentStepIndex = 0
        tutorialVisible.value = false
        // Republishing step 0 while hidden means the next show starts from the first step.
        currentStep.value = steps[currentStepIndex]
    }

    private fun createTutorialItems(): List<TutorialItem> {
        return listOf(
            TutorialItem(R.id.tutorial_first_image, R.string.tutorial_first_title, R.string.tutorial_first_description),
            TutorialItem(R.id.tutorial_second_image, R.string.tutorial_second_title, R.string.tutorial_second_description),
            TutorialItem(R.id.tutorial_third_image, R.string.tutorial_third_title, R.string.tutorial_third_description),
            TutorialItem(R.id.tutorial_fourth_image, R.string.tutorial_fourth_title, R.string.tutorial_fourth_description),
            TutorialItem(R.id.tutorial_fifth_image, R.string.tutorial_fifth_title, R.string.tutorial_fifth_description),
            TutorialItem(R.id.tutorial_third_image, R.string.tutorial_sixth_title, R.string.tutorial_sixth_description)
        )
    }

    /**
     * Fills the format string with the 1-based step number and the total step count.
     */
    private fun getNextDescription(step: Int, of: Int): String {
        return model.resourceProvider.formatString(R.string.tutorial_next_button_description, step, of)
    }

    private fun getCloseDescription(step: Int, of: Int): String {
        return model.resourceProvider.formatString(R.string.tutorial_description_close, step, of)
    }
}

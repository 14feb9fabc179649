/*
 * Shows a draggable floating button in an overlay window and turns its taps into split-screen mode
 * changes held in SplitScreenRepository. start() must run first: it binds the view model, places
 * the button at its stored or default position, adds it to the WindowManager, starts
 * SplitScreenService and mirrors every repository mode into the view model. onTouch() moves the
 * window while dragging, saves each new position and treats a short release as a click for
 * handleClick(). The app's foreground and background state reaches the view model through the
 * process lifecycle callbacks, and destroy() removes the window and ends the mode subscription.
 */
package pl.galnovex.core.splitscreen

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.PointF
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlin.math.abs
import unnamed.DisplayInsets
import unnamed.LayoutBinding
import unnamed.Logger
import unnamed.ProviderRegistry
import unnamed.ServiceUtils
import unnamed.SplitScreenButtonViewModel
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable

/**
 * Serves as both the touch listener of the button view and the observer of the process lifecycle.
 */
internal class ButtonController(
    applicationContext: Context,
    splitScreenRepository: SplitScreenRepository,
    lifeCycleOwner: LifecycleOwner,
) : View.OnTouchListener, DefaultLifecycleObserver {

    private val context = applicationContext
    private val repository = splitScreenRepository
    private val lifecycleOwner = lifeCycleOwner
    /**
     * Holds the mode subscription made in start(), which destroy() clears.
     */
    private val disposables = CompositeDisposable()
    private val binding = LayoutBinding.inflate(LayoutInflater.from(applicationContext))
    private val viewModel = SplitScreenButtonViewModel(ProviderRegistry.getInstance(), this)

    private var windowManager: WindowManager? = null

    private var layoutParams: WindowManager.LayoutParams? = null

    /**
     * Window position taken on ACTION_DOWN; each move adds the pointer offset to it.
     */
    private var startX = 0
    private var startY = 0
    /**
     * Raw screen coordinates of the pointer on ACTION_DOWN; they are the reference for the drag
     * offset.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * True only on Android M or later, and then only when SplitScreenService is enabled and the
     * app may draw overlays.
     */
    private fun hasPermissions(): Boolean {
        var status = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            status = ServiceUtils.isServiceEnabled(context, SplitScreenService::class.java)
                    && Settings.canDrawOverlays(context)
        } else {
            logger?.w("Android version is too low! Required is M")
        }

        return status
    }

    fun start() {
        // Setting the lifecycle owner lets the binding react to changes in the view model while
        // that owner is active.
        binding.lifecycleOwner = lifecycleOwner
        binding.bindModel(viewModel)

        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // TYPE_APPLICATION_OVERLAY is required from O onward, and TYPE_PHONE is used on older
        // versions.
        val layerType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            layerType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
        }
        val previousPos = DisplayInsets.screenRect

        val position = repository.buttonPosition
        // A stored (0, 0) counts as no stored position. For a 1080 by 2340 screen the default is x
        // = 980, y = 780: 100 px from the right edge and a third of the way down.
        if (position.equals(0f, 0f)) {
            layoutParams!!.x = previousPos.width() - 100
            layoutParams!!.y = previousPos.height() / 3
        } else {
            layoutParams!!.x = position.x.toInt()
            layoutParams!!.y = position.y.toInt()
        }

        binding.actionView.setOnTouchListener(this)

        try {
            // If adding the view fails, start() still goes on to register the observer, start the
            // service and subscribe.
            windowManager?.addView(binding.root, layoutParams)
        } catch (e: Exception) {
            // ignored: the button is then simply not shown
        }

        // Makes onStart() and onStop() follow the whole app moving between foreground and
        // background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        context.startService(Intent(context, SplitScreenService::class.java))

        // Each mode the repository emits is passed to the view model. The subscription lasts until
        // destroy().
        disposables.add(
            repository.observeMode()
                .doOnNext { state: SplitScreenRepository.SplitScreenMode ->
                    viewModel.updateMode(state)
                }
                .subscribe()
        )
    }

    /**
     * Must follow start(), because windowManager is set only there.
     */
    fun destroy() {
        if (binding.root != null) {
            windowManager!!.removeView(binding.root)
        }
        disposables.clear()
    }

    /**
     * Returns false without changing anything when the permissions are missing. Otherwise it moves
     * the repository to the next mode and returns true, and a None mode only starts the service.
     */
    fun handleClick(): Boolean {
        if (!hasPermissions()) {
            logger?.w("Permissions are not granted!")
            return false
        }
        if (repository.mode == SplitScreenRepository.SplitScreenMode.None) {
            context.startService(Intent(context, SplitScreenService::class.java))
        } else if (repository.mode == SplitScreenRepository.SplitScreenMode.WithSplitScreen) {
            repository.mode = SplitScreenRepository.SplitScreenMode.NoSplitScreenApp1
        } else if (repository.mode == SplitScreenRepository.SplitScreenMode.NoSplitScreenApp1) {
            // Goes on to NoSplitScreenApp2 only when the view model's enabled value is exactly
            // true.
            if (viewModel.enabled.value != true) {
                repository.mode = SplitScreenRepository.SplitScreenMode.NoSplitScreenApp1
            } else {
                repository.mode = SplitScreenRepository.SplitScreenMode.NoSplitScreenApp2
            }
        } else if (repository.mode == SplitScreenRepository.SplitScreenMode.NoSplitScreenApp2) {
            // The first click in this mode records the current package, and a later click while
            // that same package is current moves on to EnablingSplitScreen.
            if (repository.lastPackage == repository.currentPackage) {
                repository.mode = SplitScreenRepository.SplitScreenMode.EnablingSplitScreen
            } else {
                repository.lastPackage = repository.currentPackage
                repository.mode = SplitScreenRepository.SplitScreenMode.NoSplitScreenApp2
            }
        } else if (repository.mode == SplitScreenRepository.SplitScreenMode.StartingFirstActivity || repository.mode == SplitScreenRepository.SplitScreenMode.StartingSecondActivity) {
            repository.mode = SplitScreenRepository.SplitScreenMode.EnablingSplitScreen
        }
        return true
    }

    override fun onStart(owner: LifecycleOwner) {
        viewModel.setActive(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        viewModel.setActive(false)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                viewModel.onTouchDown()
                startX = layoutParams?.x ?: 0
                startY = layoutParams?.y ?: 0
                downRawX = event.rawX
                downRawY = event.rawY
                return true
            }

            MotionEvent.ACTION_UP -> {
                // The snap runs 150 ms later on the main thread, after every release, clicks
                // included.
                Handler(Looper.getMainLooper()).postDelayed({ viewModel.snapToEdge() }, 150)
                // a release close to the press position counts as a click
                if ((abs(startX - (layoutParams?.x ?: 0)) < 15) && (abs(startY - (layoutParams?.y
                        ?: 0)) < 15)
                ) {
                    handleClick()
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Adds the raw pointer offset since the press to the window's position at that
                // time, so the button follows the finger without jumping.
                layoutParams?.x = startX + (event.rawX - downRawX).toInt()
                layoutParams?.y = startY + (event.rawY - downRawY).toInt()

                layoutParams?.let {
                    // The position is stored on every move, so the next start() reopens the button
                    // where it was left.
                    repository.setButtonPosition(PointF(it.x.toFloat(), it.y.toFloat()))
                }

                // Uses !! because touches can only reach this listener after start() has set
                // windowManager.
                windowManager!!.updateViewLayout(binding.root, layoutParams)
                return true
            }
        }
        // Other actions, such as cancel, are not consumed.
        return false
    }

    /**
     * Moves the button to the nearer side edge of the screen and stores that position.
     */
    fun moveToEdge() {
        val params = layoutParams ?: return
        val screenWidth = DisplayInsets.screenRect.width()
        val buttonWidth = binding.root.width
        // Compares the button's centre with the screen's centre. With a 1080 px screen and a 100
        // px button, x = 300 snaps to 0, and x = 700 snaps to 980.
        params.x = if (params.x + buttonWidth / 2 < screenWidth / 2) 0 else screenWidth - buttonWidth
        repository.setButtonPosition(PointF(params.x.toFloat(), params.y.toFloat()))
        windowManager?.updateViewLayout(binding.root, params)
    }

    /**
     * Each of these setters only forwards its value to the view model, which drives the bound
     * layout.
     */
    fun setDrawableId(mode: Int) {
        viewModel.setChainageValue(mode)
    }

    fun setDistance(distance: String) {
        viewModel.setTitleText(distance)
    }

    fun setVisible(value: Boolean) {
        viewModel.setVisible(value)
    }

    companion object {
        private val logger: Logger? = null
    }
}

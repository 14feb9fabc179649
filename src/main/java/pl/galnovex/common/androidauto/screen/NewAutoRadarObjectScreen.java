/*
 * Offers a grid of six road-event reports on the car screen and sends the chosen one to the rest
 * of the app. When the lifecycle reaches onCreate, the inherited items list gets one option per
 * report type, and buildTemplate hands that list to the base grid builder. A tap posts an
 * AutoRadarReportTask with that type's character code to the default EventBus2, then finishScreen
 * clears pending main-handler work and posts a pop of the screen stack.
 */
package pl.galnovex.common.androidauto.screen;

import androidx.car.app.CarContext;
import androidx.lifecycle.DefaultLifecycleObserver;

import pl.galnovex.automapa.R;

import unnamed.AutoRadarReportTask;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus2;
import unnamed.GridOption;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Logger4;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScreenStackManager;
import androidx.car.app.model.Template;
import kotlin.Unit;

public final class NewAutoRadarObjectScreen extends BaseGridScreen implements DefaultLifecycleObserver {

    public static final NewAutoRadarObjectScreenCompanion Companion = new NewAutoRadarObjectScreenCompanion(null);
    public static final String SCREEN_NAME = "NewAutoRadarObjectScreen";

    /**
     * Each of these six checks returns true and is passed as the second GridOption argument; the
     * base grid builder reads only the action, icon and text, so it does not consult them.
     */
    public static final boolean isControlEnabled() {
        return true;
    }

    public static final boolean isAccidentEnabled() {
        return true;
    }

    public static final boolean isRoadBlockageEnabled() {
        return true;
    }

    public static final boolean isPatrolEnabled() {
        return true;
    }

    public static final boolean isOtherDangerEnabled() {
        return true;
    }

    public static final boolean isTrafficJamEnabled() {
        return true;
    }

    /**
     * Each logging call checks this for null first, so a null logger skips the message.
     */
    public static final Logger4 logger5 = null;

    /**
     * Registering as observer is what makes onCreate run and fill the grid; the marker is set to
     * the same name that getTag returns.
     */
    public NewAutoRadarObjectScreen(CarContext carContext) {
        super(carContext);
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        this.getLifecycle().addObserver(this);
        this.setMarker(SCREEN_NAME);
    }

    public static final String getTag() {
        return SCREEN_NAME;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * The flag is only logged. Removing every pending callback and message on the main handler
     * drops anything still queued there; posting the pop lets the current click handler return
     * before the screen leaves.
     */
    public void finishScreen(boolean b) {
        Logger4 logger = NewAutoRadarObjectScreen.logger5;
        if (logger != null) {
            logger.info("finishScreen: Closing NewAutoRadarObjectScreen immediately (withDelay param ignored: " + b + ")");
        }

        this.getMainHandler().removeCallbacksAndMessages(null);

        this.getMainHandler().post(() -> popScreen());

    }

    /**
     * Pops whatever screen is on top of the stack at the time the post runs, with no check that it
     * is this one.
     */
    public static final void popScreen() {
        Logger4 logger = NewAutoRadarObjectScreen.logger5;
        if (logger != null) {
            logger.info("finishScreen: Calling ScreenManagerWrapper.pop() for NewAutoRadarObjectScreen");
        }

        ScreenStackManager.INSTANCE.pop();

        if (logger != null) {
            logger.info("finishScreen: ScreenManagerWrapper.pop() completed for NewAutoRadarObjectScreen");
        }
    }

    /**
     * Each report method posts one task with its own character code, then closes the screen; the
     * road-blockage report uses the three-argument constructor.
     */
    public static final Unit reportControl(NewAutoRadarObjectScreen screen) {
        EventBus2.getDefault().post(new AutoRadarReportTask('R'));
        screen.finishScreen(true);
        return Unit.INSTANCE;
    }

    public static final Unit reportAccident(NewAutoRadarObjectScreen screen) {
        EventBus2.getDefault().post(new AutoRadarReportTask('W'));
        screen.finishScreen(true);
        return Unit.INSTANCE;
    }

    public static final Unit reportRoadBlockage(NewAutoRadarObjectScreen screen) {
        EventBus2.getDefault().post(new AutoRadarReportTask('Z', true, 'W'));
        screen.finishScreen(true);
        return Unit.INSTANCE;
    }

    public static final Unit reportPatrol(NewAutoRadarObjectScreen screen) {
        EventBus2.getDefault().post(new AutoRadarReportTask('V'));
        screen.finishScreen(true);
        return Unit.INSTANCE;
    }

    public static final Unit reportOtherDanger(NewAutoRadarObjectScreen screen) {
        EventBus2.getDefault().post(new AutoRadarReportTask('Z'));
        screen.finishScreen(true);
        return Unit.INSTANCE;
    }

    public static final Unit reportTrafficJam(NewAutoRadarObjectScreen screen) {
        EventBus2.getDefault().post(new AutoRadarReportTask('K'));
        screen.finishScreen(true);
        return Unit.INSTANCE;
    }

    @Override
    public Template buildTemplate() {
        // Rebuilds from the items list filled in onCreate, under the title string
        // autoradar_report_new.
        return createGridTemplate(getItems(), getCarContext(), R.string.autoradar_report_new);
    }

    /**
     * ON_CREATE is dispatched once per lifecycle, so the six options are added once, and their
     * order here is the order on the grid. The same drawable fills both icon arguments of each
     * option.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);

        getItems().add(new GridOption(() -> reportControl(NewAutoRadarObjectScreen.this), NewAutoRadarObjectScreen::isControlEnabled, R.drawable.ar3_control, R.drawable.ar3_control, R.string.autoradar_control));
        getItems().add(new GridOption(() -> reportAccident(NewAutoRadarObjectScreen.this), NewAutoRadarObjectScreen::isAccidentEnabled, R.drawable.ar3_accident, R.drawable.ar3_accident, R.string.autoradar_accident));
        getItems().add(new GridOption(() -> reportRoadBlockage(NewAutoRadarObjectScreen.this), NewAutoRadarObjectScreen::isRoadBlockageEnabled, R.drawable.ar3_road_blockage, R.drawable.ar3_road_blockage, R.string.autoradar_road_block));
        getItems().add(new GridOption(() -> reportPatrol(NewAutoRadarObjectScreen.this), NewAutoRadarObjectScreen::isPatrolEnabled, R.drawable.ar3_patrol, R.drawable.ar3_patrol, R.string.autoradar_patrol));
        getItems().add(new GridOption(() -> reportOtherDanger(NewAutoRadarObjectScreen.this), NewAutoRadarObjectScreen::isOtherDangerEnabled, R.drawable.ar3_other_danger, R.drawable.ar3_other_danger, R.string.autoradar_danger));
        getItems().add(new GridOption(() -> reportTrafficJam(NewAutoRadarObjectScreen.this), NewAutoRadarObjectScreen::isTrafficJamEnabled, R.drawable.ar3_traffic_jam, R.drawable.ar3_traffic_jam, R.string.autoradar_traffic));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    public static final class NewAutoRadarObjectScreenCompanion {
        public NewAutoRadarObjectScreenCompanion() {
        }

        public NewAutoRadarObjectScreenCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getScreenName() {
            return NewAutoRadarObjectScreen.getTag();
        }

        /**
         * Only constructs the screen; pushing it onto the stack is left to the caller.
         */
        public final NewAutoRadarObjectScreen create(CarContext carContext) {
            Intrinsics.checkNotNullParameter(carContext, "carContext");
            NewAutoRadarObjectScreen screen = new NewAutoRadarObjectScreen(carContext);
            return screen;
        }


    }
}

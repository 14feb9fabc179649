/*
 * Keeps map colors in day or night mode. If automatic switching is enabled and no user choice is
 * stored, runInNativeThread asks whether it is night and switches; otherwise it submits a
 * MapColorsModeChangedTask with the stored mode code, which defaults to DAY. A switch writes the
 * mode to PreferenceStore2, submits a MapColorsModeChangedTask, recolors every paint and the fog
 * view in the shared PaintRegistry, and calls the ThemeManager if one was given. While the task is
 * repeating and no choice is stored, onEnd submits a copy of the task delayed by
 * RETRY_DELAY_MILLIS.
 */
package pl.galnovex.common.map.task;
import pl.galnovex.common.settings.SettingsValues;

import android.content.SharedPreferences;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.component.map.FogView;
import pl.galnovex.common.map.conf.ColorsMode;
import pl.galnovex.common.map.task.settings.MapColorsModeChangedTask;

import unnamed.AbstractNativeTask;
import pl.galnovex.core.theme.ThemeManager;
import unnamed.PreferenceStore2;
import unnamed.ClassTag;

/**
 * When executed it applies the day/night {@link ColorsMode} reported by the map engine.
 * If repeating, it reschedules itself until {@link UserChoice#CHOSEN} is stored in the preferences.
 */
public class NightDaySwitchTask extends AbstractNativeTask {
    /**
     * 5 × 60 × 1000 = 300000 ms, which is five minutes. The field is not final, so it can be
     * reassigned.
     */
    public static long RETRY_DELAY_MILLIS = 5 * 60 * 1000;

    public enum UserChoice {
        /**
         * The code is compared with the string stored under "amOptionColorModeUserChoice".
         */
        CHOSEN("chosen"),
        NO_CHOICE("no_choice");

        private String code;

        UserChoice(String c) {
            code = c;
        }

        public String getCode() {
            return code;
        }

    }

    /**
     * Main application registry for {@link Paint} objects that needs to be modified when
     * changing day/night mode.
     */
    public static class PaintRegistry {

        /**
         * Created eagerly and shared by every caller of getInstance.
         */
        public static PaintRegistry instance = new PaintRegistry();
        /**
         * Keyed by class name, so a second paint registered for the same class replaces the first.
         */
        public Map<String, Paint> paints = new HashMap<String, Paint>();
        public ColorsMode colorsMode = ColorsMode.DEFAULT;
        public FogView fogView;

        public void registerPaint(Class<?> paintRegistree, Paint paint) {

            // The paint gets the current text color before it is stored.
            applyPaint(paintRegistree.getName(), paint);
        }

        public void removePaint(String paintRegisteree) {

            synchronized (PaintRegistry.this) {
                paints.remove(paintRegisteree);
            }
        }

        public void clearPaints() {

            synchronized (PaintRegistry.this) {
                paints.clear();
                fogView = null;
            }
        }

        public void unregisterPaint(Class<?> paintRegisteree) {

            removePaint(paintRegisteree.getName());
        }

        public void applyPaint(String paintRegistree, Paint paint) {

            // A null paint is neither colored nor stored.
            if (paint == null) {
                return;
            }
            paint.setColor(colorsMode.getTextColor());
            putPaint(paintRegistree, paint);
        }

        public void setColorsMode(ColorsMode mode) {

            synchronized (PaintRegistry.this) {
                this.colorsMode = mode;

                // Every registered paint gets the new mode's text color.
                for (Paint p : paints.values()) {
                    p.setColor(colorsMode.getTextColor());
                }

                if (fogView != null) {
                    // The fog color is applied on the main loop thread. The runnable checks
                    // fogView again under the lock because clearPaints may clear it first, and it
                    // reads colorsMode when it runs.
                    GpsStateAwareApplication.mainloopHandler.post(new Runnable() {

                        @Override
                        public void run() {

                            synchronized (PaintRegistry.this) {
                                if (fogView != null) {
                                    fogView.setBackgroundColor(colorsMode.getFogColor());
                                }
                            }
                        }
                    });
                }
            }
        }

        public void setFogView(FogView fogView) {

            synchronized (PaintRegistry.this) {
                this.fogView = fogView;

                if (fogView != null) {
                    // Applied at once on the calling thread, unlike the posted update in
                    // setColorsMode.
                    this.fogView.setBackgroundColor(colorsMode.getFogColor());
                }
            }
        }

        public void putPaint(String paintRegistree, Paint paint) {

            synchronized (PaintRegistry.this) {
                paints.put(paintRegistree, paint);
            }
        }

        /**
         * Gets the only instance of {@link PaintRegistry}
         *
         * @return instance of PaintRegistry
         */
        public static PaintRegistry getInstance() {

            return instance;
        }

    }

    public boolean repeating;
    public ThemeManager callback;

    static {
        ClassTag.of(NightDaySwitchTask.class);
    }

    public SharedPreferences preferences;

    public boolean forced;

    public NightDaySwitchTask(SharedPreferences preferences, boolean repeating, ThemeManager callback) {
        this(preferences, repeating, false, callback);

    }

    public NightDaySwitchTask(SharedPreferences preferences, boolean repeating, boolean forced) {
        this(preferences, repeating, forced, null);
    }

    public NightDaySwitchTask(
        SharedPreferences preferences, boolean repeating, boolean forced, ThemeManager callback) {
        this.preferences = preferences;
        this.repeating = repeating;
        this.forced = forced;
        this.callback = callback;
    }

    public static boolean isNightModeEnabled(SharedPreferences preferences) {

        return preferences.getBoolean(SettingsValues.MapSettings.mapAutoSwitchNightModeKey, SettingsValues.MapSettings.mapAutoSwitchNightModeDefault);
    }

    public final boolean isNotUserChosen() {
        // Any value other than "chosen" counts as no user choice, including the NO_CHOICE default
        // when nothing is stored.
        return !UserChoice.CHOSEN.getCode().equals(getUserChoice());
    }

    public final ColorsMode getStoredColorsMode() {
        final Object s = PreferenceStore2.getPreferences().getAll().get("amOptionColorMode");
        // A missing or non-string value yields null, which switchToNight and switchToDay treat as
        // different from the target mode.
        return s instanceof String ? ColorsMode.translateFromName((String) s) : null;
    }

    @Override
    public void onEnd() {
        // For example, with repeating true and no stored choice, an identical task is submitted
        // with a 300000 ms delay. The chain stops once "chosen" is stored or when repeating is
        // false.
        if (isNotUserChosen() && repeating) {
            NightDaySwitchTask nightDaySwitchTask = new NightDaySwitchTask(preferences, repeating, forced, callback);
            nightDaySwitchTask.setDelayBeforeExecutionInMillis(RETRY_DELAY_MILLIS);
            NativeTaskExecutor.getInstance().submit(nightDaySwitchTask);
        }
    }

    public final String getUserChoice() {
        return preferences.getString("amOptionColorModeUserChoice",
            UserChoice.NO_CHOICE.getCode());
    }

    @Override
    public void runInNativeThread() {
        if (isNightModeEnabled(preferences) && isNotUserChosen()) {
            boolean active = GpsStateAwareApplication.getAutoMapa().isNight();

            if (active) {
                switchToNight();
            } else {
                switchToDay();
            }

        } else {
            GpsStateAwareApplication.getAutoMapa().isNight();

            final String colorModeCodeName = preferences.getString("amOptionColorMode",
                ColorsMode.DAY.getCodeName());

            // The stored mode is applied through MapColorsModeChangedTask without touching
            // PaintRegistry or the callback.
            NativeTaskExecutor.getInstance().submit(new MapColorsModeChangedTask(colorModeCodeName, callback));
        }
    }


    public final void saveColorsMode(ColorsMode colorsMode) {
        PreferenceStore2.putValue("amOptionColorMode", colorsMode.getCodeName());
        // The mode is stored first, then applied to the map by a separate task.
        NativeTaskExecutor.getInstance().submit(new MapColorsModeChangedTask(colorsMode.getCodeName(), callback));
    }

    public final void switchToNight() {
        final ColorsMode storedColorsMode = getStoredColorsMode();
        // The mode is saved and the paints recolored only if the task is forced, nothing is
        // stored, or the stored mode differs. Stored DAY at night leads to a save and recolor;
        // stored NIGHT without force leads only to the callback.
        if (forced || storedColorsMode == null || !storedColorsMode.equals(ColorsMode.NIGHT)) {
            saveColorsMode(ColorsMode.NIGHT);
            PaintRegistry.getInstance().setColorsMode(ColorsMode.NIGHT);
        }
        // The callback runs on every switch, even when nothing was saved.
        if (callback != null) {
            callback.applyNightTheme();
        }
    }

    public final void switchToDay() {
        final ColorsMode storedColorsMode = getStoredColorsMode();
        // The same rule as in switchToNight, with DAY as the target.
        if (forced || storedColorsMode == null || !storedColorsMode.equals(ColorsMode.DAY)) {
            saveColorsMode(ColorsMode.DAY);
            PaintRegistry.getInstance().setColorsMode(ColorsMode.DAY);
        }
        if (callback != null) {
            callback.applyDayTheme();
        }
    }
}

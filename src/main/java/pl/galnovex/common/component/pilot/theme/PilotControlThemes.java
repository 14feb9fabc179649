/*
 * Defines the fixed set of pilot control color schemes, each constant building its own
 * PilotControlTheme whenever createTheme is called. DEFAULT uses the theme's no-argument
 * constructor. Every other constant passes three colors, the last of which is read from app
 * resources through AppBase at call time. BLACK_WHITE is the only constant that uses white and
 * reads two resource colors instead of one.
 */
package pl.galnovex.common.component.pilot.theme;

import android.graphics.Color;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.PilotControlTheme;

public enum PilotControlThemes
{
    DEFAULT
            {
                @Override
                public PilotControlTheme createTheme()
                {
                    return new PilotControlTheme();
                }
            },

    RED_BLACK
            {
                @Override
                public PilotControlTheme createTheme()
                {
                    // The resource is resolved on each call rather than cached, so the returned
                    // theme follows the current resource values.
                    int backgroundColor = AppBase.getColorFromResources(R.color.automapa_pilot_speed_exceeded);

                    // RED_BLACK, GREEN_BLACK and BLUE_BLACK share this shape and differ only in
                    // the resource used for the third argument.
                    return new PilotControlTheme(Color.BLACK, Color.BLACK, backgroundColor);
                }
            },

    GREEN_BLACK
            {
                @Override
                public PilotControlTheme createTheme()
                {
                    int backgroundColor = AppBase.getColorFromResources(R.color.automapa_pilot_speed_normal);

                    return new PilotControlTheme(Color.BLACK, Color.BLACK, backgroundColor);
                }
            },

    BLACK_WHITE
            {
                @Override
                public PilotControlTheme createTheme()
                {
                    int backgroundColor = AppBase.getColorFromResources(R.color.automapa_pilot_black_background);
                    // The second argument here comes from a resource instead of the fixed black
                    // used by the other constants.
                    int describeColor = AppBase.getColorFromResources(R.color.automapa_pilot_describe);

                    return new PilotControlTheme(Color.WHITE, describeColor, backgroundColor);
                }
            },

    BLUE_BLACK
            {
                @Override
                public PilotControlTheme createTheme()
                {
                    int backgroundColor = AppBase.getColorFromResources(R.color.automapa_pilot_blue_background);

                    return new PilotControlTheme(Color.BLACK, Color.BLACK, backgroundColor);
                }
            };

    public abstract PilotControlTheme createTheme();
}

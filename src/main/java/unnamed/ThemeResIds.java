package unnamed;

import pl.galnovex.automapa.R;

/** The colour array of each theme (IntArrayAccessor reads a theme's colours from it). */
public final class ThemeResIds {
    public static final int NIGHT = R.array.theme_colors_night;
    public static final int DAY_LIGHT = R.array.theme_colors_day_light;
    public static final int DAY_DARK = R.array.theme_colors_day_dark;
    public static final int DAY_NAVY_BLUE = R.array.theme_colors_day_navy_blue;

    private ThemeResIds() {
    }
}

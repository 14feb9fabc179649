/*
 * Maps slider kinds to integer values through a per-constant override of getValue.
 */
package pl.galnovex.common.component.preference;

public enum CommonSliderType
{
    CITY
            {
                @Override public int getValue()
                {
                    return 0;
                }
            },
    MIDDLE
            {
                @Override public int getValue()
                {
                    return 1;
                }
            },
    REVIEW
            {
                @Override public int getValue()
                {
                    return 2;
                }
            },
    MANOEUVRE
            {
                // CITY, MANOEUVRE and POI all return 0, so getValue cannot be used to tell those
                // constants apart; use the constant itself or its ordinal for that.
                @Override public int getValue()
                {
                    return 0;
                }
            },
    POI
            {
                @Override public int getValue()
                {
                    return 0;
                }
            };

    public abstract int getValue();
}

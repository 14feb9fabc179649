package unnamed;

/**
 * A country whose map was updated, handed to the screen shown after a map update
 * (SearchNavigator.showAfterUpdateMapDialog).
 */
public class CountryUpgradeEntity {
}

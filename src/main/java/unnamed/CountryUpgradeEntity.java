package unnamed;

/**
 * A country whose map was updated, handed to the screen shown after a map update
 * (MainScreenView.showPoint).
 */
public class CountryUpgradeEntity {
}

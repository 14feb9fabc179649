package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
public class CoordinateModeCycler {
	public CurrentLocationRepository modeProvider;

	public CoordinateModeCycler(CurrentLocationRepository modeProvider) {
		this.modeProvider = modeProvider;
	}

	/**
	 * Cycles city and street, district, lat/long, then street alone. Street mode, and any other
	 * mode, wraps back to city and street.
	 */
	public final void cycleMode(CurrentLocationRepository.ViewMode mode) {
		CurrentLocationRepository.ViewMode newMode;
		switch (mode) {
			case CITY_STREET:
				newMode = CurrentLocationRepository.ViewMode.CITY_DISTRICT;
				break;
			case CITY_DISTRICT:
				newMode = CurrentLocationRepository.ViewMode.LATITUDE_LONGITUDE;
				break;
			case LATITUDE_LONGITUDE:
				newMode = CurrentLocationRepository.ViewMode.STREET;
				break;
			default:
				newMode = CurrentLocationRepository.ViewMode.CITY_STREET;
				break;
		}
		modeProvider.setViewMode(newMode);
	}

	public void bindClicks() {
		modeProvider.getViewModeSingle().subscribe(mode -> cycleMode(mode)).dispose();
	}
}

package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
public class CoordinateModeCycler {
	public CurrentLocationRepository modeProvider;

	public CoordinateModeCycler(CurrentLocationRepository modeProvider) {
		this.modeProvider = modeProvider;
	}

	/**
	 * Cycles street, district, lat/long, then lat/long with altitude. Altitude mode, and any other
	 * mode, wraps back to street.
	 */
	public final void cycleMode(CurrentLocationRepository.Mode mode) {
		CurrentLocationRepository.Mode newMode;
		switch (mode) {
			case CITY_STREET:
				newMode = CurrentLocationRepository.Mode.CITY_DISTRICT;
				break;
			case CITY_DISTRICT:
				newMode = CurrentLocationRepository.Mode.LATITUDE_LONGITUDE;
				break;
			case LATITUDE_LONGITUDE:
				newMode = CurrentLocationRepository.Mode.LATITUDE_LONGITUDE_ALTITUDE;
				break;
			default:
				newMode = CurrentLocationRepository.Mode.CITY_STREET;
				break;
		}
		modeProvider.setMode(newMode);
	}

	public void bindClicks() {
		modeProvider.clicks().subscribe(mode -> cycleMode(mode)).dispose();
	}
}

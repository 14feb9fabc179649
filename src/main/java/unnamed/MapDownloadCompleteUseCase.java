/*
 * Looks up a country's name from its numeric code and shows it as a toast. LibCore.runOnMain
 * schedules the lookup and the toast together, so both run wherever that call sends them rather
 * than on the calling thread.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import kotlin.jvm.internal.Intrinsics;

public final class MapDownloadCompleteUseCase {
    public final CountryNameProvider countryNameProvider;

    public MapDownloadCompleteUseCase(CountryNameProvider countryNameProvider) {
        Intrinsics.checkNotNull(countryNameProvider, "countryNameProvider");
        this.countryNameProvider = countryNameProvider;
    }

    /**
     * Takes the use case as an argument so that the lambda in showCountryName can delegate here.
     */
    public static final void toastCountryName(MapDownloadCompleteUseCase useCase, int countryCode) {
        AppBase.showToast(useCase.countryNameProvider.getCountryName(countryCode));
    }

    public final void showCountryName(final int countryCode) {
        final MapDownloadCompleteUseCase useCase = this;
        Runnable runnable = () -> {
            toastCountryName(useCase, countryCode);
        };

        LibCore.runOnMain(runnable);
    }
}

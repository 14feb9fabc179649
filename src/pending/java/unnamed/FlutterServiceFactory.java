package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import dagger.internal.Preconditions;

public final class FlutterServiceFactory implements Provider2<CountryChannelHandler> {

    /**
     * Builds the countries channel handler through MessengerHolder from the messenger, activity,
     * wrapper, contract and repository, then returns it passed through Preconditions.checkNotNullFromProvides.
     */
    public static CountryChannelHandler countriesChannel(BinaryMessenger messenger,
                                                         AMFlutterFragmentActivity activity,
                                                         AutoMapaWrapper wrapper,
                                                         ImageSourceContract contract,
                                                         SearchRepository repository) {
        CountryChannelHandler handler = MessengerHolder.createCountriesChannel(messenger, activity, wrapper, contract, repository);
        return Preconditions.checkNotNullFromProvides(handler);
    }

}

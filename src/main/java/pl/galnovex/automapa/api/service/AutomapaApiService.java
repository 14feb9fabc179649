package pl.galnovex.automapa.api.service;

/**
 * The brand's API service, bound by this class name (SplashScreenController, ActivityClassResolver).
 */
public class AutomapaApiService extends pl.galnovex.common.api.service.AutomapaApiService {

}

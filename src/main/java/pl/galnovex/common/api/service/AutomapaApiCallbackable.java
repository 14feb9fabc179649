package pl.galnovex.common.api.service;

/**
 * Gives API tasks the client callback that is registered when they reply.
 */
public interface AutomapaApiCallbackable {
    AutomapaApiCallbackWrapper getAutomapaApiCallback();
}

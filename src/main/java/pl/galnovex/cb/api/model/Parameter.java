package pl.galnovex.cb.api.model;

/**
 * Channel parameters: keys of Channel.getParams and the param segment of a param request.
 */
public enum Parameter {
    ROUTE_POINT_RADIUS,
    ROUTE_HEAD_RANGE
}

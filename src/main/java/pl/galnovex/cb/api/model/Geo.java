package pl.galnovex.cb.api.model;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * A user's position as the server reports it; its properties are only logged.
 */
public class Geo extends AbstractJsonMapping {
}

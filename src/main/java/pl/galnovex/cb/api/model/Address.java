package pl.galnovex.cb.api.model;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * Reverse-geocoded address of a point; its properties are only logged.
 */
public class Address extends AbstractJsonMapping {
}

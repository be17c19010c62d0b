package de.zalvenex.eid.core.api.passwords;

/**
 * A secret the card checks in PACE (PIN, CAN, PUK, MRZ). Implementations come from
 * FactoryProvider.createPasswordFactory().
 */
public interface Password {
}

package de.zalvenex.eid.card.api;

/**
 * ISO 7816-3 command cases: 1 no data, 2 data expected (Le), 3 data sent (Lc), 4 both.
 */
public enum Case {
  NO_DATA, RECEIVING_DATA, SENDING_DATA, SENDING_AND_RECEIVING_DATA
}

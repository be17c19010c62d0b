/*
 * Bundles the card, MRZ secret and random source for one BAC run.
 */
package de.zalvenex.emrtd.bac

import de.zalvenex.eid.card.api.Card
import de.zalvenex.eid.card.pace.Secret

import java.security.SecureRandom

internal data class BACContext(val card: Card, val mrzInformation: Secret, val secureRandom: SecureRandom)

package de.zalvenex.eid.core.pace;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.card.asn1.pace.PACEInfo;
import de.zalvenex.eid.card.sm.SMAdapter;
import de.zalvenex.eid.core.support.Optional;

import java.util.Collections;
import java.util.List;

/**
 * An established PACE channel and what terminal and chip authentication need of it.
 */
public final class PaceExecutionResult {

  private final SMAdapter card;
  private final ByteArray idPICC;
  private final List<ByteArray> cars;
  private final ByteArray efCardAccess;
  private final Optional<ByteArray> chat;
  private final PACEInfo paceInfo;

  PaceExecutionResult(final SMAdapter card, final ByteArray idPICC, final List<ByteArray> cars, final ByteArray efCardAccess,
      final Optional<ByteArray> chat, final PACEInfo paceInfo) {
    this.card = card;
    this.idPICC = idPICC;
    this.cars = Collections.unmodifiableList(cars);
    this.efCardAccess = efCardAccess;
    this.chat = chat;
    this.paceInfo = paceInfo;
  }

  /** The card under secure messaging with the PACE session keys (SSC 0). */
  public SMAdapter getCard() {
    return card;
  }

  /** ID_PICC = Comp(ePK_PICC): the x-coordinate of the chip's ephemeral PACE key. */
  public ByteArray getIdPICC() {
    return idPICC;
  }

  /** The certification authority references of step 4 (87, then 88), as sent (ASCII). */
  public List<ByteArray> getCARs() {
    return cars;
  }

  /** EF.CardAccess as read. */
  public ByteArray getEfCardAccess() {
    return efCardAccess;
  }

  /** The CHAT sent in MSE:Set AT (7F4C ..), if any. */
  public Optional<ByteArray> getChat() {
    return chat;
  }

  public PACEInfo getPaceInfo() {
    return paceInfo;
  }
}

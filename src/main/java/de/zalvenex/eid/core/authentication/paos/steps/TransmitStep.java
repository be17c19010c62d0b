package de.zalvenex.eid.core.authentication.paos.steps;

import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.core.authentication.paos.PAOSException;
import de.zalvenex.eid.core.authentication.paos.PAOSMessages;
import de.zalvenex.eid.core.authentication.paos.PAOSUtils;
import org.bouncycastle.util.encoders.Hex;
import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Transmit (ISO 24727-3, BSI TR-03112-6): the server's APDUs, secured with the keys of chip
 * authentication, go to the card as they are, outside the PACE secure messaging. A response whose
 * status word is not among the given AcceptableStatusCodes ends the batch. Ends at the
 * StartPAOSResponse, whose result must be ok.
 */
public class TransmitStep {

  /** Returns whether any Transmit was handled. */
  public boolean process(final PAOSContext context) throws PAOSException, CardLostException, CardProcessingException {
    final Card card = context.paceResult.getCard().getCard();
    boolean transmitted = false;
    while ("Transmit".equals(PAOSUtils.localName(context.message))) {
      context.pendingResponse = "TransmitResponse";
      final List<byte[]> outputs = new ArrayList<>();
      for (final Element info : PAOSUtils.children(context.message, "InputAPDUInfo")) {
        final byte[] apdu = PAOSMessages.hex(info, "InputAPDU");
        if (apdu == null) {
          throw new PAOSException("InputAPDUInfo without InputAPDU", PAOSMessages.MINOR_INTERNAL_ERROR);
        }
        final byte[] response;
        try {
          response = card.transceive(RawCommandAPDU.of(apdu));
        } catch (final IllegalArgumentException e) {
          throw new PAOSException("Malformed InputAPDU", PAOSMessages.MINOR_INTERNAL_ERROR, e);
        }
        outputs.add(response);
        if (!acceptable(info, response)) {
          break;
        }
      }
      context.send(PAOSMessages.transmitResponse(outputs, null));
      transmitted = true;
    }
    PAOSMessages.checkResult(PAOSMessages.expect(context.message, "StartPAOSResponse"));
    return transmitted;
  }

  private static boolean acceptable(final Element info, final byte[] response) {
    final List<Element> codes = PAOSUtils.children(info, "AcceptableStatusCode");
    final String sw = Hex.toHexString(response, response.length - 2, 2);
    for (final Element code : codes) {
      if (sw.startsWith(code.getTextContent().trim().toLowerCase())) {
        return true;
      }
    }
    return codes.isEmpty();
  }
}

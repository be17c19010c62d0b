package de.zalvenex.eid.core.authentication.paos.steps;

import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.core.api.chat.CHAT;
import de.zalvenex.eid.core.authentication.AdditionalEACInfo;
import de.zalvenex.eid.core.authentication.eac.CvCertificate;
import de.zalvenex.eid.core.authentication.eac.EacCertificateDescription;
import de.zalvenex.eid.core.authentication.paos.PAOSConnection;
import de.zalvenex.eid.core.pace.PaceChatSupplier;
import de.zalvenex.eid.core.pace.PaceExecutionResult;
import de.zalvenex.eid.core.pace.PaceExecutor;
import de.zalvenex.eid.core.support.ThrowingSupplier;
import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

/** State of one PAOS session shared by its steps: what the server sent and what the card answered. */
public final class PAOSContext {

  /** Builds the PACE executor for the process's password, with the card and the CHAT chosen by the user. */
  public interface PaceExecutorSupplier {
    PaceExecutor<?> create(ThrowingSupplier<Card, CardLostException> cardSupplier, PaceChatSupplier chatSupplier);
  }

  private final PAOSConnection connection;
  /** The server's last message, not yet handled. */
  Element message;
  /** The response type the server waits for, for an error answer; null when none is due. */
  String pendingResponse;
  final List<CvCertificate> certificates = new ArrayList<>();
  EacCertificateDescription certificateDescription;
  CHAT chat;
  byte[] auxiliaryData;
  AdditionalEACInfo additionalEACInfo;
  PaceExecutionResult paceResult;
  byte[] ephemeralPublicKey;
  byte[] efCardSecurity;

  public PAOSContext(final PAOSConnection connection) {
    this.connection = connection;
  }

  public PAOSConnection getConnection() {
    return connection;
  }

  /** Sends a message, keeping the server's answer as the next one to handle. */
  void send(final String body) throws de.zalvenex.eid.core.authentication.paos.PAOSException {
    pendingResponse = null;
    message = connection.send(body);
  }

  public EacCertificateDescription getCertificateDescription() {
    return certificateDescription;
  }

  /** Required and optional rights of EAC1. */
  public CHAT getChat() {
    return chat;
  }

  public AdditionalEACInfo getAdditionalEACInfo() {
    return additionalEACInfo;
  }

  public PaceExecutionResult getPaceResult() {
    return paceResult;
  }

  public void setPaceResult(final PaceExecutionResult paceResult) {
    this.paceResult = paceResult;
  }

  public byte[] getEfCardSecurity() {
    return efCardSecurity == null ? null : efCardSecurity.clone();
  }

  /** Answers the message the server waits on with an error result, if one is due; transport failures are ignored. */
  public void sendError(final String minor) {
    if (pendingResponse == null) {
      return;
    }
    try {
      send("TransmitResponse".equals(pendingResponse)
          ? de.zalvenex.eid.core.authentication.paos.PAOSMessages.transmitResponse(new ArrayList<>(), minor)
          : de.zalvenex.eid.core.authentication.paos.PAOSMessages.didAuthenticateResponse(pendingResponse, new ArrayList<>(), minor));
    } catch (final de.zalvenex.eid.core.authentication.paos.PAOSException e) {
      // the session is over either way
    }
  }
}

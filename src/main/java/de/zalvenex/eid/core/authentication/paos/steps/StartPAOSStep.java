/*
 * Opens the PAOS session with the given identifier and answers an InitializeFramework request if
 * the server sends one first. It then leaves the server's EAC1 input in the context, with
 * EAC1OutputType pending for error answers.
 */
package de.zalvenex.eid.core.authentication.paos.steps;

import de.zalvenex.eid.core.authentication.paos.PAOSException;
import de.zalvenex.eid.core.authentication.paos.PAOSMessages;
import de.zalvenex.eid.core.authentication.paos.PAOSUtils;

/** StartPAOS, answers InitializeFramework, and stops at the server's DIDAuthenticate with EAC1InputType. */
public class StartPAOSStep {

  public void process(final PAOSContext context, final String sessionIdentifier) throws PAOSException {
    context.send(PAOSMessages.startPAOS(sessionIdentifier));
    if ("InitializeFramework".equals(PAOSUtils.localName(context.message))) {
      context.send(PAOSMessages.initializeFrameworkResponse());
    }
    PAOSMessages.protocolData(context.message, "EAC1InputType");
    context.pendingResponse = "EAC1OutputType";
  }
}

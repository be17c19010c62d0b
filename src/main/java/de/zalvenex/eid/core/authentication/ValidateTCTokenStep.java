/*
 * Turns an unvalidated TC token into a TCToken and wraps the result in an ImmutableTCTokenContext.
 * isValid chains the checks with &&, so they run in a fixed order and stop at the first failure.
 * Each passing check copies its value into the TCToken through a setter, which leaves a partly
 * filled token when a later check fails. process keeps the token only when every check passes,
 * copies the certificates in either case, and forwards the eservice connection only when protocol
 * validation marked the token attached.
 */
package de.zalvenex.eid.core.authentication;

import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.core.authentication.tctoken.TCToken;
import de.zalvenex.eid.core.authentication.tctoken.UnvalidatedTCToken;
import de.zalvenex.eid.core.http.URLUtils;
import de.zalvenex.eid.core.support.Consumer;
import de.zalvenex.eid.core.support.Function;
import de.zalvenex.eid.core.support.Optional;
import de.zalvenex.eid.core.utils.StringUtils;
import org.bouncycastle.util.encoders.Hex;

import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidateTCTokenStep {

  private static final String BINDING_VALUE = "urn:liberty:paos:2006-08";
  private static final String PROTOCOL_VALUE = "urn:ietf:rfc:4279";

  private static final Logger LOGGER = LoggerFactory.getLogger(ValidateTCTokenStep.class);

  /**
   * Logs the invalid communication error address message and returns false;
   * CommErrorAddressFallback returns this from its get method.
   */
  public static Boolean invalidCommErrorAddressResult() {
    return logInvalidCommErrorAddress();
  }

  /**
   * An empty Optional yields false without calling the setter; the setter runs only for a URL that
   * URLUtils accepts as http.
   */
  private boolean isHttpURL(Optional<URL> url, Consumer<URL> setter) {
    return url.map(val -> {
      if (URLUtils.isHttpURL(val)) {
        setter.accept(val);
        return true;
      } else {
        LOGGER.debug("Is not a http url {}", val);
        return false;
      }
    }
    ).orElse(false);
  }

  private boolean isHttpsURL(Optional<URL> address, Consumer<URL> setter) {
    return address.map(val -> {
      if (URLUtils.isHttpsURL(val)) {
        setter.accept(val);
        return true;
      } else {
        LOGGER.debug("is not a https url {}", val);
        return false;
      }
    }).orElse(false);
  }

  /**
   * The server and refresh addresses must both be https; a string that URLUtils.toURL cannot parse
   * gives an empty Optional and so fails.
   */
  private boolean isValid(UnvalidatedTCToken unvalidatedToken, TCToken token) {
    return isHttpsURL(URLUtils.toURL(unvalidatedToken.getServerAddress()), token::setServerAddress)
            && isHttpsURL(URLUtils.toURL(unvalidatedToken.getRefreshAddress()), token::setRefreshAddress)
            && isValidBinding(unvalidatedToken.getBinding())
            && validateProtocol(unvalidatedToken, token)
            && validateSessionIdentifier(unvalidatedToken.getSessionIdentifier(), token::setSessionIdentifier)
            && validateCommErrorAddress(unvalidatedToken, token);
  }

  /**
   * The comparison ignores case, and a null binding compares unequal instead of throwing.
   */
  private boolean isValidBinding(String bindingParam) {
    return BINDING_VALUE.equalsIgnoreCase(bindingParam);
  }

  private static Boolean logInvalidCommErrorAddress() {
    LOGGER.debug("Invalid ComErrorAddress");
    return false;
  }

  private boolean validateCommErrorAddress(UnvalidatedTCToken unvalidatedToken, TCToken token) {
    // commErrorAddress is an optional value
    if (unvalidatedToken.getCommunicationErrorAddress() == null) {
      return true;
    }

    // A present address must parse and then be http or https; an unparseable one logs through
    // logInvalidCommErrorAddress and fails.
    final Optional<URL> url = URLUtils.toURL(unvalidatedToken.getCommunicationErrorAddress());
    return url.map((Function<URL, Boolean>) tempUrl -> isHttpURL(url, token::setCommunicationErrorAddress) || isHttpsURL(url, token::setCommunicationErrorAddress)).orElseGet(ValidateTCTokenStep::logInvalidCommErrorAddress);
  }

  /**
   * Examples: an empty protocol with an empty psk is valid and attached. An empty protocol with a
   * psk fails. The fixed protocol value with parameters and psk "0a1b" stores the decoded bytes. A
   * non-hex psk makes Hex.decode throw, and the check fails.
   */
  private boolean validateProtocol(UnvalidatedTCToken unvalidatedToken, TCToken token) {
    String protocol = unvalidatedToken.getProtocol();
    boolean parameters = unvalidatedToken.getHasParameters();
    String psk = unvalidatedToken.getPsk();

    boolean isValid = false;
    if (StringUtils.isNullOrEmpty(protocol)) {
      isValid = StringUtils.isNullOrEmpty(psk);
    } else if (PROTOCOL_VALUE.equalsIgnoreCase(protocol) && parameters) {
      isValid = true;
    }

    // A null or empty psk marks attached mode, and process forwards the eservice connection only
    // when this flag is set.
    if (isValid) {
      if (StringUtils.isNullOrEmpty(psk)) {
        token.setAttached(true);
        LOGGER.debug("TCToken represents attached mode");
      } else {
        try {
          token.setPsk(ImmutableByteArray.of(Hex.decode(psk)));
        } catch (RuntimeException e) {
          isValid = false;
          LOGGER.warn("PSK parsing failed", e);
        }
      }
    }

    return isValid;
  }

  private boolean validateSessionIdentifier(String sessionIdentifier, Consumer<String> setSessionIdentifier) {
    boolean isValid = true;
    if (StringUtils.isNullOrEmpty(sessionIdentifier)) {
      isValid = false;
      LOGGER.debug("Missing session identifier");
    } else {
      setSessionIdentifier.accept(sessionIdentifier);
    }
    return isValid;
  }


  public ImmutableTCTokenContext process(UnvalidatedTCTokenContext ctx) {
    ImmutableTCTokenContext.Builder builder = ImmutableTCTokenContext.builder();

    TCToken tcToken = new TCToken();
    // A fresh TCToken is made on each call, and it is exposed in the context only when every check
    // passes.
    if (isValid(ctx.getUnvalidatedTCToken(), tcToken)) {
      builder.tCToken(Optional.of(tcToken));
    } else {
      builder.tCToken(Optional.empty());
    }
    builder.addAllCertificates(ctx.getCertificates());

    if (tcToken.isAttached()) {
      builder.eserviceConnection(Optional.of(ctx.getEserviceConnection()));
    } else {
      builder.eserviceConnection(Optional.empty());
    }

    return builder.build();
  }
}

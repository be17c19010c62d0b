package de.zalvenex.eid.core.api.callbacks;

import de.zalvenex.eid.core.api.chat.CHAT;
import de.zalvenex.eid.core.support.Consumer;
import de.zalvenex.eid.core.support.Optional;

import java.net.URL;
import java.util.Date;

/**
 * Steps of an online authentication that the application sees or decides.
 */
public interface AuthenticationCallback {

  /** Steps in the order they are reached. */
  enum State {
    STARTED,
    PACE_COMPLETED,
    TA_COMPLETED,
    CA_COMPLETED,
    TRANSMITTED,
    PAOS_COMPLETED,
    REFRESHADDRESS_VALIDATED
  }

  /** The service provider, the rights it asks for and, with age verification, the date compared. */
  void onShowCertificateAndAccessRights(CertificateDescription certificateDescription, CHAT chat, Optional<Date> ageVerificationDateOfBirth);

  /** The rights the user grants: the required ones and any of the optional ones. */
  void onAccessRightsRequired(Consumer<CHAT> chatConsumer);

  void onCertificateSerialNumberDetermined(Optional<Integer> certificateSerialNumber);

  void onRefreshAddressDetermined(URL refreshAddress);

  void onStateChanged(State state);
}

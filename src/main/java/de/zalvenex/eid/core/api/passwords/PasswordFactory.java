package de.zalvenex.eid.core.api.passwords;

/** New, empty passwords; every digit is set by the caller. */
public interface PasswordFactory {
  CardAccessNumber can();

  PersonalIdentificationNumber pin();

  PinUnblockingKey puk();

  TransportPIN transportPIN();
}

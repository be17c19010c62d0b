/*
 * A password with six digit setters that counts as unchangeable and is used as the CAN.
 */
package de.zalvenex.eid.core.api.passwords;

public interface CardAccessNumber extends SixDigitPassword, UnchangeablePassword {
}

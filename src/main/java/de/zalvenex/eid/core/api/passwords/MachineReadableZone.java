/*
 * An unchangeable password with no digit setters; PasswordFactory has no method that creates one.
 */
package de.zalvenex.eid.core.api.passwords;

public interface MachineReadableZone extends UnchangeablePassword {
}

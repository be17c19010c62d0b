package de.valvidex.sdk.models;

/**
 * The signature given for a contract.
 */
public class SignatureData {
}

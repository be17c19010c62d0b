package de.valvidex.android.eid.AusweisApp2SDK.core;

/**
 * Drives the ID card's online authentication for the eID screen. IdentificationManagerProvider
 * hands it out; its members come with the ID-card library, which it wraps.
 */
public class IdentificationManager {
}

package de.zalvenex.eid.card;

import android.app.Activity;
import android.nfc.NfcAdapter;

import java.io.IOException;
import java.util.Objects;

/**
 * Builds an AndroidNFCCardProvider; build() fails with IOException when the device has no NFC or
 * NFC is off.
 */
public final class CustomAndroidNFCCardProviderBuilder {

  private Activity activity;
  private long searchTimeoutMs = 5 * 60 * 1000L;
  private int presenceCheckDelayMs = 1000;
  private int isoDepTimeoutMs = 5000;
  private int removalCheckIntervalMs = 100;

  public CustomAndroidNFCCardProviderBuilder activity(final Activity activity) {
    this.activity = activity;
    return this;
  }

  /** How long waiting for a card may take; 0 or less waits without limit. */
  public CustomAndroidNFCCardProviderBuilder searchTimeoutMs(final long searchTimeoutMs) {
    this.searchTimeoutMs = searchTimeoutMs;
    return this;
  }

  /** How often the NFC service checks that the tag is still present. */
  public CustomAndroidNFCCardProviderBuilder presenceCheckDelayMs(final int presenceCheckDelayMs) {
    this.presenceCheckDelayMs = presenceCheckDelayMs;
    return this;
  }

  /** Timeout of each transceive. */
  public CustomAndroidNFCCardProviderBuilder isoDepTimeoutMs(final int isoDepTimeoutMs) {
    this.isoDepTimeoutMs = isoDepTimeoutMs;
    return this;
  }

  /** How often a waiting waitForCard() re-checks. */
  public CustomAndroidNFCCardProviderBuilder removalCheckIntervalMs(final int removalCheckIntervalMs) {
    this.removalCheckIntervalMs = removalCheckIntervalMs;
    return this;
  }

  public AndroidNFCCardProvider build() throws IOException {
    Objects.requireNonNull(activity, "activity");
    final NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
    if (nfcAdapter == null) {
      throw new IOException("This device has no NFC");
    }
    if (!nfcAdapter.isEnabled()) {
      throw new IOException("NFC is switched off");
    }
    return new AndroidNFCCardProvider(activity, nfcAdapter, searchTimeoutMs, presenceCheckDelayMs, isoDepTimeoutMs,
      removalCheckIntervalMs);
  }
}

/*
 * Links the NFC reader's callback thread with a caller blocked in waitForCard through one lock.
 * onTagDiscovered connects each ISO-DEP tag and holds it in discovered. waitForCard moves that tag
 * to current and wraps it as a Card. Only the newest unclaimed tag is kept, and an older one is
 * closed. close() marks the provider closed, wakes waiters, turns reader mode off and closes both
 * tags.
 */
package de.zalvenex.eid.card;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.CardProcessingException;
import de.zalvenex.eid.card.api.CardProvider;
import de.zalvenex.eid.card.api.CardProviderException;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ELNotSupportedException;
import de.zalvenex.eid.card.api.ImmutableResponseAPDU;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cards from the device's NFC reader: reader mode is on from creation until close(); every
 * ISO-DEP tag discovered is connected and handed out once by waitForCard(). A transceive that
 * fails at transport level (tag removed) is a lost card.
 */
public final class AndroidNFCCardProvider implements CardProvider, NfcAdapter.ReaderCallback {

  private static final Logger LOGGER = LoggerFactory.getLogger(AndroidNFCCardProvider.class);

  /**
   * Polls NFC-A and NFC-B and skips the platform's NDEF check, so tags are delivered without it.
   */
  private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
    | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

  private final Activity activity;
  private final NfcAdapter nfcAdapter;
  private final long searchTimeoutMs;
  private final long removalCheckIntervalMs;
  /**
   * volatile because onTagDiscovered reads it on the reader thread, while setTimeout may write it
   * from another thread.
   */
  private volatile int isoDepTimeoutMs;

  private final Object lock = new Object();
  /**
   * discovered, current and closed are guarded by lock. discovered is a connected tag not yet
   * handed out; current is the tag of the Card returned last.
   */
  private IsoDep discovered;
  private IsoDep current;
  private boolean closed;

  AndroidNFCCardProvider(final Activity activity, final NfcAdapter nfcAdapter, final long searchTimeoutMs,
                         final int presenceCheckDelayMs, final int isoDepTimeoutMs, final int removalCheckIntervalMs) {
    this.activity = activity;
    this.nfcAdapter = nfcAdapter;
    this.searchTimeoutMs = searchTimeoutMs;
    this.isoDepTimeoutMs = isoDepTimeoutMs;
    // Clamped to at least 1 ms, because wait(0) would block until notified instead of re-checking.
    this.removalCheckIntervalMs = Math.max(removalCheckIntervalMs, 1);
    final Bundle extras = new Bundle();
    extras.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, presenceCheckDelayMs);
    // Reader mode starts here, so tags may arrive before waitForCard is called; such a tag waits
    // in discovered.
    nfcAdapter.enableReaderMode(activity, this, READER_FLAGS, extras);
  }

  /** Timeout of each transceive, for the current card and the ones to come. */
  public void setTimeout(final int timeoutMs) {
    isoDepTimeoutMs = timeoutMs;
    final IsoDep isoDep;
    synchronized (lock) {
      // Only the reference is read under the lock; the IsoDep call runs outside it.
      isoDep = current;
    }
    if (isoDep != null) {
      try {
        isoDep.setTimeout(timeoutMs);
      } catch (final RuntimeException e) {
        LOGGER.warn("Could not set the IsoDep timeout", e);
      }
    }
  }

  @Override
  public void onTagDiscovered(final Tag tag) {
    final IsoDep isoDep = IsoDep.get(tag);
    if (isoDep == null) {
      LOGGER.info("Tag without ISO-DEP ignored");
      return;
    }
    try {
      isoDep.connect();
      // The timeout is set only after connect. A tag that fails either step is closed and dropped.
      isoDep.setTimeout(isoDepTimeoutMs);
    } catch (final IOException | RuntimeException e) {
      LOGGER.warn("Could not connect to the tag", e);
      closeQuietly(isoDep);
      return;
    }
    synchronized (lock) {
      // A tag that arrives after close() is closed here, because close() has already emptied the
      // fields.
      if (closed) {
        closeQuietly(isoDep);
        return;
      }
      if (discovered != null) {
        closeQuietly(discovered);
      }
      discovered = isoDep;
      lock.notifyAll();
    }
  }

  /**
   * Waits for the next discovered card, re-checking every removalCheckIntervalMs; a
   * searchTimeoutMs of 0 or less waits without limit.
   */
  @Override
  public Card waitForCard() throws CardLostException {
    // Example: with searchTimeoutMs 5000 and an interval of 200, each wait lasts at most 200 ms
    // and then re-checks closed and the deadline. The last wait is cut to the time left. After
    // 5000 ms without a tag, CardProviderException is thrown.
    final long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(searchTimeoutMs);
    synchronized (lock) {
      while (discovered == null) {
        if (closed) {
          throw new CardLostException("Card provider closed");
        }
        final long leftMs = TimeUnit.NANOSECONDS.toMillis(deadline - System.nanoTime());
        if (searchTimeoutMs > 0 && leftMs <= 0) {
          throw new CardProviderException("No card found within " + searchTimeoutMs + " ms");
        }
        try {
          lock.wait(searchTimeoutMs > 0 ? Math.max(1, Math.min(leftMs, removalCheckIntervalMs)) : removalCheckIntervalMs);
        } catch (final InterruptedException e) {
          // The interrupt flag is restored before giving up with CardLostException.
          Thread.currentThread().interrupt();
          throw new CardLostException("Interrupted while waiting for a card", e);
        }
      }
      // Closes the tag of the previously returned Card, so that earlier Card loses its connection.
      closeQuietly(current);
      current = discovered;
      discovered = null;
      // Closing an IsoDep resets the NFC service's transceive timeouts, the new tag's as well.
      setTimeout(isoDepTimeoutMs);
      return new IsoDepCard(current);
    }
  }

  @Override
  public void close() {
    final IsoDep[] toClose;
    synchronized (lock) {
      if (closed) {
        return;
      }
      closed = true;
      // Both tags are collected under the lock, but they are closed after it, once reader mode has
      // been disabled.
      toClose = new IsoDep[] {current, discovered};
      current = null;
      discovered = null;
      lock.notifyAll();
    }
    try {
      nfcAdapter.disableReaderMode(activity);
    } catch (final RuntimeException e) {
      LOGGER.warn("Could not disable reader mode", e);
    }
    for (final IsoDep isoDep : toClose) {
      closeQuietly(isoDep);
    }
  }

  private static void closeQuietly(final IsoDep isoDep) {
    if (isoDep == null) {
      return;
    }
    try {
      isoDep.close();
    } catch (final IOException | RuntimeException e) {
      LOGGER.debug("Closing the IsoDep failed", e);
    }
  }

  private static final class IsoDepCard implements Card {

    private final IsoDep isoDep;

    private IsoDepCard(final IsoDep isoDep) {
      this.isoDep = isoDep;
    }

    @Override
    public <T> T transceive(final CommandAPDU<T> commandAPDU) throws CardLostException, CardProcessingException {
      final byte[] command = commandAPDU.getBytes().getBytes();
      if (commandAPDU.isExtendedLength() && !extendedLengthSupported()) {
        // Extended-length commands are refused before sending when the tag reports no support for
        // them.
        throw new ELNotSupportedException();
      }
      final int maxLength = maxTransceiveLength();
      // A limit of 0 means it could not be read, and then no length check is made.
      if (maxLength > 0 && command.length > maxLength) {
        throw new CardProcessingException("Command of " + command.length + " bytes exceeds the reader's limit of " + maxLength);
      }
      final byte[] response;
      try {
        response = isoDep.transceive(command);
      } catch (final TagLostException e) {
        throw new CardLostException("Tag lost", e);
      } catch (final IOException | IllegalStateException | SecurityException e) {
        throw new CardLostException("Transceive failed", e);
      }
      // A response must hold at least the two status bytes.
      if (response == null || response.length < 2) {
        throw new CardProcessingException("Response without status word");
      }
      return commandAPDU.getResponseHandler().handle(ImmutableResponseAPDU.of(response));
    }

    private boolean extendedLengthSupported() {
      try {
        return isoDep.isExtendedLengthApduSupported();
      } catch (final RuntimeException e) {
        // If support cannot be queried, the command is sent anyway and the card decides.
        return true;
      }
    }

    private int maxTransceiveLength() {
      try {
        return isoDep.getMaxTransceiveLength();
      } catch (final RuntimeException e) {
        return 0;
      }
    }
  }
}

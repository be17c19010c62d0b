// Stand-in of holding a passport to the phone (stubs/passport, README): presents a PassportChip as an ISO-DEP tag to the app's reader-mode callback through Robolectric's ShadowNfcAdapter; its IsoDep shadow hands transceive to the chip.
package de.oblelix.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

/** A passport in the field; tests list {@link ShadowPassportIsoDep} in {@code @Config(shadows = ...)}. */
public final class PassportNfc {
  private static final Map<Tag, PassportNfc> TAGS = new WeakHashMap<>();

  private final PassportChip chip;
  private volatile boolean removed;

  private PassportNfc(final PassportChip chip) {
    this.chip = chip;
  }

  /** Switches the device's NFC on. */
  public static void enable() {
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
  }

  /** Waits (10 s at most) until the app reads in reader mode, then holds the chip to the phone. */
  public static PassportNfc present(final PassportChip chip) throws InterruptedException {
    final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
    for (int i = 0; i < 1000 && !shadowOf(adapter).isInReaderMode(); i++) {
      Thread.sleep(10);
    }
    final Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
        ClassParameter.from(byte[].class, new byte[] {8, 1, 2, 3}),
        ClassParameter.from(int[].class, new int[] {TagTechnology.NFC_A, TagTechnology.ISO_DEP}),
        ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle(), new Bundle()}),
        ClassParameter.from(long.class, System.nanoTime()));
    final PassportNfc passport = new PassportNfc(chip);
    synchronized (TAGS) {
      TAGS.put(tag, passport);
    }
    shadowOf(adapter).dispatchTagDiscovered(tag);
    return passport;
  }

  /** Takes the passport away: later transceives throw TagLostException. */
  public void remove() {
    removed = true;
  }

  /** IsoDep of a presented passport. */
  @Implements(IsoDep.class)
  public static class ShadowPassportIsoDep extends ShadowBasicTagTechnology {
    @RealObject private IsoDep isoDep;
    private int timeout = 618;

    private PassportNfc passport() throws TagLostException {
      final PassportNfc passport;
      synchronized (TAGS) {
        passport = TAGS.get(isoDep.getTag());
      }
      if (passport == null || passport.removed) {
        throw new TagLostException("Tag was lost.");
      }
      return passport;
    }

    @Implementation
    @Override
    protected void connect() throws IOException {
      passport().chip.reset();
      super.connect();
    }

    @Implementation
    protected byte[] transceive(final byte[] data) throws IOException {
      return passport().chip.transceive(data);
    }

    @Implementation
    protected void setTimeout(final int timeout) {
      this.timeout = timeout;
    }

    @Implementation
    protected int getTimeout() {
      return timeout;
    }

    @Implementation
    protected int getMaxTransceiveLength() {
      return 65279;
    }

    @Implementation
    protected boolean isExtendedLengthApduSupported() {
      return true;
    }
  }
}

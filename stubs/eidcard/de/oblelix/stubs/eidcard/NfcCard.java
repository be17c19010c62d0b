// Stand-in of holding an ID card to the phone for the tests: switches NFC on, presents a chip (IdCard, or any Chip) as an ISO-DEP tag to the reader-mode callback through Robolectric's ShadowNfcAdapter, and takes it away.
package de.oblelix.stubs.eidcard;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** A card in the field: its tag, its chip, and whether it was taken away. */
public final class NfcCard {

    private static final Map<Tag, NfcCard> CARDS = new WeakHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong();

    private final Tag tag;
    private final Chip chip;
    private volatile boolean removed;

    private NfcCard(Tag tag, Chip chip) {
        this.tag = tag;
        this.chip = chip;
    }

    /** The device's NFC adapter, with NFC present (system feature) and switched on or off. */
    public static NfcAdapter nfc(boolean enabled) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(adapter).setEnabled(enabled);
        return adapter;
    }

    /**
     * Holds the chip to the phone: waits (up to 10 s) until the app has the adapter in reader mode,
     * then hands it a new ISO-DEP tag whose IsoDep (with ShadowChipIsoDep) talks to the chip. The
     * callback runs on the calling thread.
     */
    public static NfcCard present(Chip chip) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 10_000;
        while (!shadowOf(adapter).isInReaderMode()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the app did not enable NFC reader mode");
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        long serial = SERIAL.incrementAndGet();
        byte[] id = {0x08, (byte) (serial >> 16), (byte) (serial >> 8), (byte) serial};
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, id),
                ClassParameter.from(int[].class, new int[] {TagTechnology.NFC_A, TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle(), new Bundle()}),
                ClassParameter.from(long.class, serial));
        NfcCard card = new NfcCard(tag, chip);
        synchronized (CARDS) {
            CARDS.put(tag, card);
        }
        shadowOf(adapter).dispatchTagDiscovered(tag);
        return card;
    }

    static NfcCard of(Tag tag) {
        synchronized (CARDS) {
            return CARDS.get(tag);
        }
    }

    /** Takes the card away: every later connect or transceive on its tag throws TagLostException. */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public Tag tag() {
        return tag;
    }

    public Chip chip() {
        return chip;
    }
}

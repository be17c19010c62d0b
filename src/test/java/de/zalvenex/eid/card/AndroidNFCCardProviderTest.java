/*
 * Exercises the NFC card provider on Robolectric's NFC shadows. Built with NFC disabled it throws
 * IOException; built with NFC enabled it puts the adapter into reader mode, and the ISO-DEP tag
 * dispatched to the adapter comes back from waitForCard as the card. A failing exchange with that
 * tag surfaces as CardLostException, and close ends a pending waitForCard with CardLostException
 * and leaves reader mode. Every provider comes from the builder helper at the bottom with the same
 * timeouts.
 */
package de.zalvenex.eid.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import de.zalvenex.eid.card.api.CLA;
import de.zalvenex.eid.card.api.Card;
import de.zalvenex.eid.card.api.CardLostException;
import de.zalvenex.eid.card.api.Case;
import de.zalvenex.eid.card.api.CommandAPDU;
import de.zalvenex.eid.card.api.ImmutableByteArray;
import de.zalvenex.eid.card.api.ImmutableCommandAPDU;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

/** The provider hands out the ISO-DEP tag reader mode discovers, a removed tag is a lost card, and a stop ends the wait. */
@RunWith(RobolectricTestRunner.class)
public class AndroidNFCCardProviderTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Hardware and the NFC system feature are both reported present, so only the adapter's
        // enabled flag differs between tests.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    }

    @Test
    public void nfcOffFailsTheBuild() {
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(false);
        try {
            builder().build();
            fail("NFC off must fail the build");
        } catch (final IOException expected) {
            // expected
        }
    }

    @Test
    public void discoveredTagIsTheCardAndCloseEndsTheSearch() throws Exception {
        final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        final ShadowNfcAdapter shadowAdapter = shadowOf(adapter);
        shadowAdapter.setEnabled(true);
        final AndroidNFCCardProvider provider = builder().build();
        assertTrue(shadowAdapter.isInReaderMode());

        // A mock tag with a four-byte id that offers only ISO-DEP, with one empty extras bundle
        // for that technology.
        final Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, 0L);
        shadowAdapter.dispatchTagDiscovered(tag);
        final Card card = provider.waitForCard();
        // The IsoDep the provider opened is read from its private field "current" so its shadow
        // can be given responses; renaming that field breaks this test.
        final Field current = AndroidNFCCardProvider.class.getDeclaredField("current");
        current.setAccessible(true);
        final ShadowIsoDep isoDep = Shadow.extract(current.get(provider));
        // a null response makes the shadow throw IOException, as a removed tag does
        isoDep.setTransceiveResponseQueue(new LinkedList<>(Arrays.asList(Hex.decode("0102039000"), null)));
        // The handler renders the response data and status word in hex joined by "/": the queued
        // "0102039000" gives data 010203 and status 9000, hence "010203/9000".
        final CommandAPDU<String> readBinary = ImmutableCommandAPDU.<String>builder().getCase(Case.RECEIVING_DATA).cLA(CLA.PLAIN)
            .bytes(ImmutableByteArray.of(Hex.decode("00B0000003")))
            .responseHandler(response -> Hex.toHexString(response.getData().get()) + "/" + Integer.toHexString(response.getSW())).build();
        assertEquals("010203/9000", card.transceive(readBinary));
        try {
            card.transceive(readBinary);
            fail("a removed tag is a lost card");
        } catch (final CardLostException expected) {
            // expected
        }

        // waitForCard blocks, so it runs on its own thread; whatever it throws is kept for the
        // assertion below.
        final AtomicReference<Exception> waitEnd = new AtomicReference<>();
        final Thread waiter = new Thread(() -> {
            try {
                provider.waitForCard();
            } catch (final Exception e) {
                waitEnd.set(e);
            }
        });
        waiter.start();
        // 200 ms gives the waiter time to enter waitForCard before close is called.
        Thread.sleep(200);
        provider.close();
        // If close did not end the wait within 5 seconds, waitEnd is still null and the instanceof
        // check fails.
        waiter.join(5000);

        assertTrue(waitEnd.get() instanceof CardLostException);
        assertFalse(shadowAdapter.isInReaderMode());
    }

    private CustomAndroidNFCCardProviderBuilder builder() {
        // A 60-second search timeout keeps the waiter blocked well past the 5-second join, so only
        // close can end it in time.
        return new CustomAndroidNFCCardProviderBuilder().activity(activity).searchTimeoutMs(60_000).presenceCheckDelayMs(1000)
            .isoDepTimeoutMs(5000).removalCheckIntervalMs(100);
    }
}

/*
 * Reads an eMRTD chip end to end under Robolectric and checks what the process reported. Each test
 * builds a PassportChip from the shared PKI, then passes it to read with a config and the MRZs to
 * answer with, in order. read wires an EMRTDContext whose callbacks record into this instance's
 * fields: states, wrong-MRZ reports, the result or an error flag. It starts the process, presents
 * the chip, and pumps the main looper until one terminal callback counts down done. The tests then
 * assert on those fields; JUnit makes a new instance per test, so no recorded state carries
 * between tests.
 */
package de.zalvenex.eid.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.oblelix.stubs.PassportChip;
import de.oblelix.stubs.PassportPki;
import de.oblelix.stubs.eidcard.NfcCard;
import de.oblelix.stubs.eidcard.ShadowChipIsoDep;
import de.zalvenex.eid.callback.AndroidCallbackDispatcher;
import de.zalvenex.eid.card.CustomAndroidNFCCardProviderBuilder;
import de.zalvenex.eid.core.api.callbacks.CardStatusCallback;
import de.zalvenex.eid.core.api.callbacks.PasswordCallback;
import de.zalvenex.eid.core.api.passwords.MachineReadableZone;
import de.zalvenex.eid.core.api.process.ConfigBuilder;
import de.zalvenex.eid.core.passwords.MachineReadableZoneImpl;
import de.zalvenex.eid.core.support.Consumer;
import de.zalvenex.emrtd.EMRTDConfig;
import de.zalvenex.emrtd.EMRTDConfigOption;
import de.zalvenex.emrtd.EMRTDContext;
import de.zalvenex.emrtd.EMRTDResult;
import de.zalvenex.emrtd.EMRTDResultCallback;
import de.zalvenex.emrtd.EMRTDResultState;
import de.zalvenex.emrtd.EMRTDState;
import de.zalvenex.emrtd.Utils;
import de.zalvenex.emrtd.asn1.DG1;
import de.zalvenex.emrtd.asn1.DG2;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reading a passport (the stand-in in stubs/passport) from the NFC tag with EMRTDProcess. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowChipIsoDep.class)
public class EMRTDProcessTest {

    /**
     * The chip and the correct MRZ both take these three values, so access succeeds unless a test
     * passes a variant MRZ first.
     */
    private static final String NUMBER = "C01X00T47";
    private static final String BIRTH = "830812";
    private static final String EXPIRY = "311031";
    private static final EMRTDConfigOption SKIP = EMRTDConfigOption.SKIP;
    private static final EMRTDConfigOption OPTIONAL = EMRTDConfigOption.OPTIONAL;
    private static final EMRTDConfigOption MANDATORY = EMRTDConfigOption.MANDATORY;

    /**
     * One PKI feeds both the chip and the master list and CRL given to the config, so the chip's
     * signatures can be checked against matching trust anchors.
     */
    private final PassportPki pki = new PassportPki();
    /**
     * Every state the process reports, in order; read's result callback takes its last element as
     * the state just before the result.
     */
    private final List<EMRTDState> states = new ArrayList<>();
    /**
     * One entry per onWrongPassword call, holding the tries the process reported; a run with no
     * wrong MRZ leaves it empty.
     */
    private final List<PasswordCallback.TriesLeft> wrongMrz = new ArrayList<>();
    /**
     * Starts at one, so the first terminal callback of any kind ends read's wait; further
     * countDown calls on zero do nothing.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * Stays null unless onSuccess with a result runs; the copied-chip test relies on that.
     */
    private EMRTDResult result;
    private EMRTDState lastStateBeforeResult;
    private boolean resultOnMainThread;
    private boolean error;

    @Before
    public void setUp() {
        // Runs before each test, so every read starts with NFC switched on through the stubs.
        NfcCard.nfc(true);
    }

    /** The README's example: PACE with the MRZ, chip and passive authentication, DG1 and DG2. */
    @Test
    public void readsAPassport() throws Exception {
        final PassportChip chip = new PassportChip(pki, NUMBER, BIRTH, EXPIRY);
        // The master list and CRL are parsed from the PKI's own bytes, so they match the chip
        // built on the line above.
        read(chip, new EMRTDConfig(MANDATORY, MANDATORY, MANDATORY, MANDATORY, SKIP,
            Utils.retrieveMasterListFromStream(new ByteArrayInputStream(pki.masterList())),
            Utils.retrieveCRLFromStream(new ByteArrayInputStream(pki.crl())), false),
            MachineReadableZoneImpl.of(NUMBER, BIRTH, EXPIRY));

        final String mrz = ((DG1) result.getDataGroups().get("DG1")).getMrzString();
        final byte[] image = ((DG2) result.getDataGroups().get("DG2")).getImage().getBytes();
        System.out.println("MRZ " + mrz + ", image " + image.length + " bytes, passive authentication "
            + result.getStatePassiveAuthentication());
        assertEquals(chip.mrz, mrz);
        // Joins the first two bytes big-endian, e.g. FF and D8 give 0xFF00 | 0xD8 = 0xFFD8, the
        // JPEG start-of-image marker, so the image bytes start as a JPEG.
        assertEquals(0xFFD8, (image[0] & 0xFF) << 8 | image[1] & 0xFF);
        assertEquals(EMRTDResultState.SUCCESSFUL, result.getStatePassiveAuthentication());
        assertEquals(EMRTDResultState.SUCCESSFUL, result.getStateChipAuthentication());
        assertTrue(states.contains(EMRTDState.CHIP_ACCESS_PROCESS_WITH_PACE_COMPLETED));
        // Holds only if the state listener ran before onSuccess, because onSuccess copies the
        // then-last state.
        assertEquals(EMRTDState.READ_PROCESS_DONE, lastStateBeforeResult);
        // Set inside onSuccess, so it shows the dispatcher delivered the result on the main
        // looper's thread.
        assertTrue(resultOnMainThread);
    }

    /** BAC asks again after a wrong MRZ; chip authentication with 3DES then replaces BAC's session keys. */
    @Test
    public void bacAsksAgainForAWrongMrz() throws Exception {
        // The first MRZ differs only in the expiry date (301031 against 311031), so the first
        // access attempt fails and onWrongPassword supplies the second, correct MRZ.
        read(new PassportChip(pki, NUMBER, BIRTH, EXPIRY, true, false),
            new EMRTDConfig(MANDATORY, SKIP, MANDATORY, SKIP, SKIP, null, null, true),
            MachineReadableZoneImpl.of(NUMBER, BIRTH, "301031"), MachineReadableZoneImpl.of(NUMBER, BIRTH, EXPIRY));

        // Exactly one wrong-password report, with unlimited tries.
        assertEquals(List.of(PasswordCallback.TriesLeft.UNLIMITED), wrongMrz);
        assertTrue(states.contains(EMRTDState.CHIP_ACCESS_PROCESS_WITH_BAC_COMPLETED));
        assertEquals(EMRTDResultState.SUCCESSFUL, result.getStateChipAuthentication());
        // Set equality, so any data group read beyond DG1 and DG14 fails the test.
        assertEquals(Set.of("DG1", "DG14"), result.getDataGroups().keySet());
    }

    /** A copied chip lacks the private key of its DG14: after chip authentication it cannot answer, and the run ends in onError. */
    @Test
    public void copiedChipFailsChipAuthentication() throws Exception {
        read(new PassportChip(pki, NUMBER, BIRTH, EXPIRY, false, true),
            new EMRTDConfig(MANDATORY, SKIP, MANDATORY, SKIP, SKIP, null, null, false),
            MachineReadableZoneImpl.of(NUMBER, BIRTH, EXPIRY));

        // error comes from onError, and result stays null because onSuccess with a result never
        // ran.
        assertTrue(error);
        assertNull(result);
    }

    /** PACE asks again after a wrong MRZ; DG1 changed after EF.SOD was signed: passive authentication fails, the data still comes. */
    @Test
    public void paceAsksAgainForAWrongMrzAndAChangedDataGroupFailsPassiveAuthentication() throws Exception {
        final PassportChip chip = new PassportChip(pki, NUMBER, BIRTH, EXPIRY);
        // Changes DG1 after the chip is built, so the data no longer matches what the chip signed.
        chip.alterDataGroup1();
        // The first MRZ's document number ends in 48 instead of 47, so PACE fails once before the
        // correct MRZ is used.
        read(chip, new EMRTDConfig(SKIP, OPTIONAL, MANDATORY, SKIP, SKIP,
            Utils.retrieveMasterListFromStream(new ByteArrayInputStream(pki.masterList())),
            Utils.retrieveCRLFromStream(new ByteArrayInputStream(pki.crl())), false),
            MachineReadableZoneImpl.of("C01X00T48", BIRTH, EXPIRY), MachineReadableZoneImpl.of(NUMBER, BIRTH, EXPIRY));

        assertEquals(List.of(PasswordCallback.TriesLeft.UNLIMITED), wrongMrz);
        assertEquals(EMRTDResultState.FAILED, result.getStatePassiveAuthentication());
        assertTrue(states.contains(EMRTDState.PASSIVE_AUTHENTICATION_FAILED));
    }

    /** Starts the read, holds the chip to the phone and runs the main looper, where the callbacks come, until the end; the MRZs are given in turn. */
    private void read(final PassportChip chip, final EMRTDConfig config, final MachineReadableZone... mrzs) throws Exception {
        // A set-up Activity is what the NFC card provider builder is given.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A mutable copy, because List.of is immutable and the password callback removes from the
        // front; a request beyond the supplied MRZs throws IndexOutOfBoundsException inside that
        // callback.
        final List<MachineReadableZone> given = new ArrayList<>(List.of(mrzs));
        // The callback timeout is 30 seconds, within read's own 60-second limit.
        final EMRTDContext context = EMRTDContext.Companion.getInstanceWithMRZ(
            new ConfigBuilder().callbackTimeoutMs(30_000).build(),
            new CustomAndroidNFCCardProviderBuilder().activity(activity).build(),
            new AndroidCallbackDispatcher(),
            (CardStatusCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CardStatusCallback.class},
                (proxy, method, args) -> null),
            state -> {
                states.add(state);
                System.out.println(state);
            },
            new EMRTDResultCallback() {
                @Override
                public void onSuccess(final EMRTDResult r) {
                    result = r;
                    // Throws if no state was reported before the result, because it reads the
                    // element at size minus one.
                    lastStateBeforeResult = states.get(states.size() - 1);
                    resultOnMainThread = Looper.getMainLooper().isCurrentThread();
                    done.countDown();
                }

                @Override
                public void onSuccess() {
                    // The result-less success ends the wait but leaves result null, so tests that
                    // read result would then fail with a NullPointerException.
                    done.countDown();
                }

                @Override
                public void onError() {
                    error = true;
                    done.countDown();
                }

                @Override
                public void onStopped() {
                    done.countDown();
                }

                @Override
                public void onELNotSupported() {
                    done.countDown();
                }
            },
            new PasswordCallback<MachineReadableZone>() {
                @Override
                public void onPasswordRequired(final Consumer<MachineReadableZone> consumer) {
                    // Each request consumes the next MRZ, so the order of the varargs is the order
                    // of the answers.
                    consumer.accept(given.remove(0));
                }

                @Override
                public void onWrongPassword(final TriesLeft triesLeft, final Consumer<MachineReadableZone> consumer) {
                    wrongMrz.add(triesLeft);
                    consumer.accept(given.remove(0));
                }
            },
            config);
        // The process is started before the chip is presented, so it is already waiting for a card
        // when the tag appears.
        EMRTDProcess.Companion.create(context).start();
        NfcCard.present(chip);
        final long end = System.currentTimeMillis() + 60_000;
        // idle runs the tasks posted to the main looper, where the callbacks are delivered; the 10
        // ms await then lets the process thread advance. The loop stops on the countdown or the
        // wall-clock deadline.
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(10, TimeUnit.MILLISECONDS);
        }
        // Fails with this message if the 60-second deadline passed before any terminal callback.
        assertEquals("the read ended", 0, done.getCount());
    }
}

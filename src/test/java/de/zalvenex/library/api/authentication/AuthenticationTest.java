/*
 * Runs the library's online authentication end to end against local servers. setUp starts an
 * EidServer and a ZBackend that accepts TOKEN and knows the server's TC token URL, and config
 * makes the library trust both over TLS. A test may first set flags on the servers or the card.
 * authenticateWithPin then starts with the token, waits for "started", hands over the PIN and
 * presents the card. The test then waits for a Recorder line and checks what the servers recorded.
 * tearDown closes both servers and clears the JVM-wide trust store properties that config set.
 */
package de.zalvenex.library.api.authentication;

import static de.zalvenex.library.api.Recorder.digits;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import de.oblelix.stubs.eidcard.IdCard;
import de.oblelix.stubs.eidcard.NfcCard;
import de.oblelix.stubs.eidcard.ShadowChipIsoDep;
import de.oblelix.stubs.eidserver.EidServer;
import de.zalvenex.library.api.Recorder;
import de.zalvenex.library.api.RequiredData;
import de.zalvenex.library.api.ZalvenexAuthenticationLibrary;
import de.zalvenex.library.api.ZalvenexAuthenticationLibraryConfig;
import de.zalvenex.library.api.document.FieldId;
import de.zalvenex.library.document.FieldSource;
import de.zalvenex.library.document.IdDocumentFieldContent;
import de.zalvenex.library.document.IdImage;
import de.zalvenex.library.document.UploadableIdDocumentWithFields;
import de.zalvenex.library.document.UploadableIdDocumentWithImages;
import de.zalvenex.stubs.ZBackend;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.net.URL;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Online authentication through authenticate(config): the library's backend (ZBackend), the
 * eService and eID server (EidServer) and the card, each a stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowChipIsoDep.class)
public class AuthenticationTest {

    /**
     * The mobile token the backend is built to accept; aRefusedTokenEndsTheStart sends a different
     * one.
     */
    public static final String TOKEN = "mobile-token-1";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder caller = new Recorder();
    /**
     * The card's PIN matches the one the tests type. It trusts the eID server's CVCA certificate,
     * against which the card checks certificates during terminal authentication.
     */
    private final IdCard card = new IdCard().pin("123456").trust(EidServer.cvcaCertificate());
    private EidServer eidServer;
    private ZBackend backend;
    private ZalvenexAuthenticationLibraryConfig config;

    /**
     * The stand-ins, and a config whose pins and (test-only) trust store hold the backend's and the
     * eService's certificates: the library's REST client calls both on 127.0.0.1.
     */
    public static ZalvenexAuthenticationLibraryConfig config(ZBackend backend, Activity activity) throws Exception {
        Certificate eService = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(EidServer.tlsCertificate()));
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        // load(null) gives an empty PKCS12 store to fill.
        trusted.load(null);
        trusted.setCertificateEntry("backend", backend.certificate());
        trusted.setCertificateEntry("eservice", eService);
        // The trust store must be a file because javax.net.ssl.trustStore names a path; the file
        // is removed when the JVM exits.
        File file = File.createTempFile("library-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            trusted.store(out, "trust".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "trust");
        // The pin has the form "sha256/" plus the Base64 SHA-256 digest of the certificate's
        // encoded public key (its SubjectPublicKeyInfo).
        String eServicePin = "sha256/" + Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(eService.getPublicKey().getEncoded()));
        return ZalvenexAuthenticationLibraryConfig.Companion.newInstance(new URL(backend.endpoint()), List.of(backend.pin(), eServicePin), activity);
    }

    @Before
    public void setUp() throws Exception {
        eidServer = new EidServer();
        backend = new ZBackend(TOKEN, eidServer.tcTokenUrl());
        config = config(backend, activity);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
        eidServer.close();
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
    }

    /** Starts with the token and, once the service's certificate is shown, gives the PIN and holds the card to the phone. */
    private Authentication authenticateWithPin(String pin) {
        NfcCard.nfc(true);
        Authentication authentication = ZalvenexAuthenticationLibrary.INSTANCE.authenticate(config);
        authentication.start(TOKEN, caller, null);
        // Waits for the bare "started" line, which comes after the service's certificate was
        // reported, before the PIN is handed over.
        caller.await("started");
        authentication.pinAuthentication(new Pin(digits(pin)), caller);
        // The card is presented only after pinAuthentication was called.
        NfcCard.present(card);
        return authentication;
    }

    @Test
    public void authenticatesToTheResultToken() {
        authenticateWithPin("123456");
        caller.await("authenticated");
        assertTrue(caller.events.contains("result token " + backend.resultToken));
        assertTrue(caller.events.contains("return url https://example.org/return"));
        // The refresh address the backend received must lead to the eID server's /refresh with a
        // session parameter. The assertion message shows the actual address.
        assertTrue(backend.refreshAddress, backend.refreshAddress.startsWith(eidServer.serviceUrl() + "/refresh?session="));
        // The first session on the eID server must hold data group 4 as read from the card; the
        // IdCard constructor fills that group with the given name.
        assertEquals("ERIKA", eidServer.sessions.get(0).dataGroups.get(4));
    }

    @Test
    public void aRefusedTokenEndsTheStart() {
        NfcCard.nfc(true);
        ZalvenexAuthenticationLibrary.INSTANCE.authenticate(config).start("another-token", caller, null);
        caller.await("terminated " + StartTerminationReason.INVALID_MOBILE_TOKEN);
        // A refused token ends the process before any eID session is opened.
        assertTrue(eidServer.sessions.isEmpty());
    }

    @Test
    public void anEidServerFailureIsReportedToTheRefreshAddress() throws InterruptedException {
        // Set before the flow, so the eID server fails during the authentication; the test expects
        // this to be reported as EID_AUTHENTICATE_ERROR.
        eidServer.fail = true;
        authenticateWithPin("123456");
        caller.await("terminated " + PinTerminationReason.EID_AUTHENTICATE_ERROR);
        // The error report to the refresh address can reach the server after the callback, so the
        // test polls for up to 10 seconds. If nothing came, get(0) below throws.
        long end = System.currentTimeMillis() + 10_000;
        while (eidServer.calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals("/refresh", eidServer.calls.get(0).path());
        Map<String, String> query = eidServer.calls.get(0).query();
        assertEquals("error", query.get("ResultMajor"));
        assertEquals("clientError", query.get("ResultMinor"));
        // After the failed eID step, the backend holds no result token.
        assertEquals(null, backend.resultToken);
    }

    @Test
    public void defectFieldsAreAskedForAndUploaded() {
        // Replaces the default serial 4711 and drops the card's cached EF.CardSecurity, so the
        // signed data is built again with this serial.
        card.documentSigner(112);
        // With this flag set, the test expects the library to ask for the birth name.
        backend.defectFields = true;
        Authentication authentication = authenticateWithPin("123456");
        caller.await("additional data required " + RequiredData.BIRTH_NAME);
        // Answers with a birth name and leaves the second argument null.
        authentication.uploadAdditionalData("GABLER", null, caller);
        caller.await("authenticated");
        // The backend must have received the birth name with source "user".
        assertTrue(backend.defectFieldsJson, backend.defectFieldsJson.contains("\"birthName\":{\"user\":\"GABLER\"}"));
    }

    /** The document a caller builds from the photo it took and the fields it read. */
    private static final class Document implements UploadableIdDocumentWithFields, UploadableIdDocumentWithImages {
        /**
         * These bytes serve as both the front image and the selfie, and are compared with what the
         * backend stored.
         */
        final byte[] front = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

        @NotNull @Override public String getDocumentType() { return "ID"; }
        @NotNull @Override public Map<FieldId, IdDocumentFieldContent> getFields() {
            return Map.of(FieldId.LAST_NAME, new IdDocumentFieldContent("MUSTERMANN", FieldSource.OCR));
        }
        @NotNull @Override public List<IdImage> getImages() { return List.of(new IdImage("FRONT", front), new IdImage("SELFIE", front)); }
    }

    @Test
    public void documentsAreAskedForAndUploaded() {
        backend.documents = true;
        Authentication authentication = authenticateWithPin("123456");
        caller.await("images required");
        Document document = new Document();
        authentication.uploadDocuments(document, caller);
        caller.await("authenticated");
        // The last name from OCR must reach the backend keyed by its field id with source "ocr".
        assertTrue(backend.documentJson, backend.documentJson.contains("\"LAST_NAME\":{\"ocr\":\"MUSTERMANN\"}"));
        // The document offers FRONT and SELFIE, but the backend must have received only an image
        // under FRONT.
        assertEquals(List.of("FRONT"), List.copyOf(backend.images.keySet()));
        assertArrayEquals(document.front, backend.images.get("FRONT"));
    }
}

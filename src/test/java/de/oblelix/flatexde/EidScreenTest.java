/*
 * Opens the SDK's eID activity with serialized identification data and checks three things: its
 * documents fragment, how the timeout dialog finds its text, and the host rules of its hostname
 * verifier. The verifier test builds its own TLS inputs. certificate makes a self-signed EC
 * certificate valid from one day before now to one day after, with the host in both the CN and the
 * subjectAltName. session wraps that certificate in a dynamic-proxy SSLSession.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import de.valvidex.android.eid.eIDActivity;
import de.valvidex.android.eid.fragments.Fragment_Documents;
import de.valvidex.android.eid.network.IDnowHostnameVerifier;
import de.valvidex.android.eid.network.SocketTimeoutExceptionThrowable;
import de.valvidex.sdk.Activities.EidDataModel;
import de.valvidex.sdk.SdkConfig;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;

import javax.net.ssl.SSLSession;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The SDK's eID screen, opened with the identification's data, and the rules its network and dialogs rest on. */
@RunWith(RobolectricTestRunner.class)
public class EidScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The SDK hands the identification's data to the eID screen as it opens it. */
    private eIDActivity eidScreen() {
        // The activity reads its data from the intent as JSON, so an EidDataModel is serialized
        // with Gson into EXTRA_EID_DATA; setup() then runs create, start and resume.
        EidDataModel data = new EidDataModel();
        data.setCompanyID("YOUR_IDNOW_COMPANY_ID");
        data.setTransactionToken("TOKEN-1");
        // The endpoint is whatever SdkConfig.backendUrl holds at this moment.
        data.setEndPoint(SdkConfig.backendUrl);
        Intent intent = new Intent(app, eIDActivity.class).putExtra(eIDActivity.EXTRA_EID_DATA, new Gson().toJson(data));
        return Robolectric.buildActivity(eIDActivity.class, intent).setup().get();
    }

    @Test
    public void theEidScreenShowsItsDocuments() {
        eIDActivity screen = eidScreen();
        Fragment documents = screen.getSupportFragmentManager().findFragmentByTag("Fragment_Documents");
        // The tag lookup plus isVisible require the fragment to be added and shown, not just
        // created.
        assertTrue(documents instanceof Fragment_Documents && documents.isVisible());
        assertTrue(AppRun.texts(screen).contains("Documents"));
    }

    @Test
    public void theSocketTimeoutDialogShowsTheServersTextElseTheLocalOne() {
        eIDActivity screen = eidScreen();
        // Constructing the object is enough to show the dialog on the given activity; the object
        // itself is not kept.
        new SocketTimeoutExceptionThrowable("timeout", screen);
        assertEquals("The connection timed out. Please try again.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // A text stored under this key in the SDK's translations preferences takes the place of
        // the built-in English one, and the second call picks it up without the screen being
        // recreated.
        app.getSharedPreferences("idnow_sdk_translations", Context.MODE_PRIVATE).edit()
                .putString("js.mobile.eid.connection.socket.timed.out", "Zeitüberschreitung").commit();
        new SocketTimeoutExceptionThrowable("timeout", screen);
        assertEquals("Zeitüberschreitung", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    /** An e-service host is accepted only with a pinned key; any host only with a certificate naming it. */
    @Test
    public void theHostnameVerifierHoldsTheEserviceHostsToTheirPins() throws Exception {
        IDnowHostnameVerifier verifier = new IDnowHostnameVerifier();
        // Each of the two pinned e-service hosts is refused even with a certificate naming it,
        // because a name match alone does not satisfy a pinned host.
        assertFalse(verifier.verify("id.staging.zalvenex.de", session(certificate("id.staging.zalvenex.de"))));
        assertFalse(verifier.verify("banking.eid.zalvenex.de", session(certificate("banking.eid.zalvenex.de"))));
        // A certificate that names a different host is refused.
        assertFalse(verifier.verify("eid.example.com", session(certificate("other.example.com"))));
        // An ordinary host whose certificate names it is accepted here even though the certificate
        // is self-signed.
        assertTrue(verifier.verify("eid.example.com", session(certificate("eid.example.com"))));
    }

    /** The TLS session's part: the server's certificate chain. */
    private static SSLSession session(Certificate certificate) {
        // The proxy answers getPeerCertificates with the single certificate and returns null for
        // every other SSLSession method.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[] {SSLSession.class},
                (proxy, method, args) -> method.getName().equals("getPeerCertificates") ? new Certificate[] {certificate} : null);
    }

    /** A self-signed certificate for the host, with a fresh key. */
    private static Certificate certificate(String host) throws Exception {
        // Each call makes a fresh key pair, so no generated certificate can carry a pinned key.
        KeyPair keys = KeyPairGenerator.getInstance("EC").generateKeyPair();
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V3TBSCertificateGenerator generator = new V3TBSCertificateGenerator();
        generator.setSerialNumber(new ASN1Integer(BigInteger.ONE));
        generator.setIssuer(new X500Name("CN=" + host));
        generator.setSubject(new X500Name("CN=" + host));
        // Valid from 86,400,000 ms (one day) before now until one day after, so a date check at
        // test time falls inside the window.
        generator.setStartDate(new Time(new Date(System.currentTimeMillis() - 86400000L)));
        generator.setEndDate(new Time(new Date(System.currentTimeMillis() + 86400000L)));
        generator.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        generator.setSignature(algorithm);
        // The host goes in as a non-critical DNS subjectAltName entry next to the CN.
        generator.setExtensions(new Extensions(new Extension(Extension.subjectAlternativeName, false,
                new DEROctetString(new GeneralNames(new GeneralName(GeneralName.dNSName, host))))));
        // The to-be-signed part is signed with SHA256withECDSA, matching the algorithm id set
        // above and repeated in the outer sequence.
        TBSCertificate tbs = generator.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(keys.getPrivate());
        signature.update(tbs.getEncoded());
        ASN1EncodableVector parts = new ASN1EncodableVector();
        parts.add(tbs);
        parts.add(algorithm);
        parts.add(new DERBitString(signature.sign()));
        // An X.509 certificate is the DER sequence of the to-be-signed part, the algorithm and the
        // signature bits; CertificateFactory parses that into a Certificate.
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(new DERSequence(parts).getEncoded()));
    }
}

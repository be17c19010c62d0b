// Stand-in of the NFC link to a card for the tests: a Robolectric shadow of IsoDep that hands transceive to the chip presented for the tag (NfcCard); tests list it in @Config(shadows = ...).
package de.oblelix.stubs.eidcard;

import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

import java.io.IOException;

/** Robolectric's own ShadowIsoDep answers only queued bytes; this one reaches the card's chip. */
@Implements(IsoDep.class)
public class ShadowChipIsoDep extends ShadowBasicTagTechnology {

    /** What phones with extended length support report (0xFEFF). */
    static final int MAX_TRANSCEIVE_LENGTH = 65279;

    @RealObject
    private IsoDep realIsoDep;
    private boolean connected;
    private int timeout = 618;

    private NfcCard card() {
        return NfcCard.of(realIsoDep.getTag());
    }

    @Implementation
    @Override
    protected void connect() throws IOException {
        NfcCard card = card();
        if (card == null || card.isRemoved()) {
            throw new TagLostException("Tag was lost.");
        }
        card.chip().reset();
        connected = true;
    }

    @Implementation
    @Override
    protected void close() {
        connected = false;
    }

    @Implementation
    @Override
    protected boolean isConnected() {
        NfcCard card = card();
        return connected && card != null && !card.isRemoved();
    }

    @Implementation
    protected byte[] transceive(byte[] data) throws IOException {
        if (!connected) {
            throw new IllegalStateException("Call connect() first!");
        }
        NfcCard card = card();
        if (card == null || card.isRemoved()) {
            throw new TagLostException("Tag was lost.");
        }
        if (data.length > MAX_TRANSCEIVE_LENGTH) {
            throw new IOException("Transceive length exceeds supported maximum");
        }
        return card.chip().transceive(data);
    }

    @Implementation
    protected void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Implementation
    protected int getTimeout() {
        return timeout;
    }

    @Implementation
    protected int getMaxTransceiveLength() {
        return MAX_TRANSCEIVE_LENGTH;
    }

    @Implementation
    protected boolean isExtendedLengthApduSupported() {
        return true;
    }
}

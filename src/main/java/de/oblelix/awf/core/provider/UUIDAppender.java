package de.oblelix.awf.core.provider;

import android.util.Base64;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;
import java.util.UUID;

/**
 * class to add an UUID to the properties of the payload and to do some utility
 */
public class UUIDAppender {
    public static final String TAG = "de.oblelix.awf.core.provider.UUIDAppender";
    public static final String PREFIX = "PP74N";

    public static String decodePayload(String data) {
        // replaceFirst takes PREFIX as a regex and removes its first occurrence anywhere, not only
        // at the start. Input without it is decoded as is.
        String base64rep = data.replaceFirst(PREFIX, "");
        String decoded = new String(Base64.decode(base64rep, Base64.DEFAULT));
        return decoded;
    }

    /**
     * add an UUID to the data
     */
    public static String appendID(String data) {
        // Decoding runs outside the try, so null or invalid Base64 propagates out instead of
        // falling back to the unchanged data.
        String decoded = decodePayload(data);

        Properties properties = new Properties();

        try {
            properties.load(new StringReader(decoded));
            // Any existing uuid is replaced by a fresh random one on each call.
            properties.setProperty("uuid", UUID.randomUUID().toString());
            StringWriter base64Writer = new StringWriter();
            // store writes a comment line and a timestamp line first. Key order is not preserved.
            properties.store(base64Writer, "QR-Code infos");
            String base64 = encodePayload(base64Writer.toString());
            return base64;
        } catch (Exception e) {
            // fall back to the unchanged data
        }

        return data;
    }

    public static String encodePayload(String data) {
        // Base64.DEFAULT breaks lines every 76 chars and adds a trailing newline.
        String base64rep = new String(Base64.encode(data.getBytes(), Base64.DEFAULT));
        String scrambled = PREFIX + base64rep;
        return scrambled;
    }
}

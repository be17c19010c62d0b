package de.oblelix.awf.core.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PPTanUserDataHandler {
    public static final String TAG = "de.oblelix.awf.core.provider.PPTanUserDataHandler";

    /**
     * handle the PPTan user data. It should be the payload structure only
     * @param payload a json string whose "data" field contains the PPTan User data content.
     */
    public static void savePPTanUserData(Context context, String payload) {
        // A null context writes nothing.
        if (context == null) {
            return;
        }

        try {
            // create Shared directory if it does not exist
            File sharedDir = new File(context.getFilesDir(), "shared");
            try {
                // mkdir returns false when the directory exists. A still-missing directory makes
                // the write fail with IOException.
                sharedDir.mkdir();
            } catch (SecurityException se) {
                return;
            }

            // The "data" field must be PREFIX plus Base64 text, as UUIDAppender expects. A missing
            // field gives null, and appendID then throws; the outer catch swallows it and nothing
            // is written.
            String plain = parseData(payload);
            String base64 = UUIDAppender.appendID(plain);
            try {
                // ensure that we always overwrite it not fill this file
                File dest = new File(sharedDir, "ppTanUserData.txt");
                // No append flag, so each save replaces the previous content.
                try (FileOutputStream outputStream = new FileOutputStream(dest)) {
                    outputStream.write(base64.getBytes(StandardCharsets.UTF_8));
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                return;
            }
        }catch (Exception e) {
            // saving the user data is best effort only
        }
    }

    public static String parseData(String orderId) {
        Gson gson = new Gson();
        // Null or empty input makes fromJson return null, so getData throws NullPointerException.
        PPTanUserDataHandler.JSONFromWF payloadFromWF = gson.fromJson(orderId, PPTanUserDataHandler.JSONFromWF.class);
        return payloadFromWF.getData();
    }

    /**
     * wrapper class for the JSON data containing the PPTan user data
     */
    public static class JSONFromWF {
        @Expose
        @SerializedName("data")
        private String data;

        private JSONFromWF() {
        }

        public String getData() {
            return data;
        }
    }
}

package de.oblelix.awf.core.provider;

import android.app.Activity;
import android.content.ComponentName;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the latest order id in an accessible area so that it can be accessed in other apps.
 */
public class OrderIdHandler {
    public static String TAG = "de.oblelix.awf.core.provider.OrderIdHandler";

    /**
     * save the order id data in an accessible area for other apps
     * @param orderIdData the json string containing the order id
     */
    public static void saveOrderId(Activity activity, String orderIdData) {
        // A null activity writes nothing.
        if (activity == null) {
            return;
        }

        try {
            // create Shared directory if it does not exist
            File sharedDir = new File(activity.getFilesDir(), "shared");
            try {
                // mkdir returns false when the directory already exists, and that result is
                // ignored. If the directory is still missing, the write below fails with
                // IOException and nothing is saved.
                sharedDir.mkdir();
            } catch (SecurityException se) {
                return;
            }

            // wrap the order id with other data to create an object that can be json'ized and written to
            // the disk
            ComponentName componentName = activity.getComponentName();
            // The parsed id is stored as orderIdHash, together with this activity's package and
            // class name, so a reader can tell which app wrote the file.
            OrderIdHashWithOrigin data = new OrderIdHashWithOrigin(parseOrderId(orderIdData),
                    componentName.getPackageName(), componentName.getClassName());
            String jsonData = null;

            try {
                // ensure that we always overwrite it not fill this file
                File dest = new File(sharedDir, "latestOrderId.txt");

                // FileOutputStream without the append flag truncates the file, so it holds only
                // the latest order id.
                FileOutputStream outputStream = new FileOutputStream(dest);
                try {
                    jsonData = new Gson().toJson(data);
                    outputStream.write(jsonData.getBytes());
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } catch (IOException e) {
                return;
            }
        }catch (Exception e) {
            // saving the order id is best effort only
        }
    }

    /**
     * parse the order id from the json string
     */
    public static String parseOrderId(String orderId) {
        // Yields null when the JSON has no "id". Null or empty input makes fromJson return null,
        // so getId throws NullPointerException. Malformed JSON throws JsonSyntaxException.
        // saveOrderId swallows both.
        Gson gson = new Gson();
        JSONFromWF payloadFromWF = gson.fromJson(orderId, JSONFromWF.class);
        return payloadFromWF.getId();
    }

    /**
     * wrapper class for the JSON data containing the order id
     */
    public static class JSONFromWF {
        @Expose
        @SerializedName("id")
        private String id;

        /**
         * Gson can instantiate through this private constructor and set id by reflection.
         */
        private JSONFromWF() {
        }

        public String getId() {
            return id;
        }
    }
}

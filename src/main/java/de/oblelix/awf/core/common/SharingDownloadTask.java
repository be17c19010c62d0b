/*
 * Downloads one URL on a background thread into a new temporary .xlsx file under the app's private
 * files/shared directory, then reports the result on the main thread. doInBackground gets its
 * connection from openConnection, which uses an https proxy from system properties when set and
 * applies the timeouts. It then adds WebView cookies and optional Basic auth and streams the body
 * to disk. On any failure the partial file is deleted and null is passed on. onPostExecute hands
 * the callback the file together with the downloadId given at construction, as its second
 * argument.
 */
package de.oblelix.awf.core.common;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import de.oblelix.awf.core.environment.WFEnvironment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public class SharingDownloadTask extends AsyncTask<String, Void, File> {

    public static final String TAG = SharingDownloadTask.class.getSimpleName();

    /**
     * Both values are in milliseconds: 5 s to connect and 5 s of silence per read, not a limit on
     * the whole download.
     */
    public static final int CONNECT_TIMEOUT_MS = 5000;
    public static final int READ_TIMEOUT_MS = 5000;
    /**
     * Subdirectory of getFilesDir() that receives the downloaded files; this class does not remove
     * them after a successful download.
     */
    public static final String SHARED_DIR = "shared";

    public interface DownloadCallback {
        void onFileDownloaded(File file, String fileType);
    }

    public final Context context;
    public final DownloadCallback callback;
    public final WFEnvironment environment;
    public final String downloadId;

    public SharingDownloadTask(Context context, DownloadCallback callback, WFEnvironment environment, String downloadId) {
        this.context = context;
        this.callback = callback;
        this.environment = environment;
        this.downloadId = downloadId;
    }

    /**
     * The header is set only when both username and password are non-null; its value is "Basic "
     * plus Base64 of "username:password" without line breaks.
     */
    public final void addAuthHeader(HttpURLConnection urlConnection) {
        String username = environment.getHTAccessUsername(context);
        String password = environment.getHTAccessPassword(context);
        if (username != null && password != null) {
            String basicAuth = "Basic " + new String(Base64.encode((username + ":" + password).getBytes(), Base64.NO_WRAP));
            urlConnection.setRequestProperty("Authorization", basicAuth);
        }
    }

    /**
     * Copies the WebView's cookies for the URL onto the connection, so the request carries the
     * same session cookies.
     */
    public final void addCookieHeader(HttpURLConnection urlConnection, String uri) {
        String cookie = CookieManager.getInstance().getCookie(uri);
        urlConnection.setRequestProperty("Cookie", cookie);
    }

    @Override
    public void onPreExecute() {
        // override if needed
    }

    /**
     * Only params[0] is used as the URL; any further params are ignored.
     */
    @Override
    public File doInBackground(String... params) {
        HttpURLConnection urlConnection = null;
        InputStream input = null;
        FileOutputStream output = null;
        File f = null;
        try {
            URL url = new URL(params[0]);
            urlConnection = openConnection(url);
            // Method and headers have to be set before connect(), because setRequestProperty on a
            // connected HttpURLConnection throws IllegalStateException.
            urlConnection.setRequestMethod("GET");
            addCookieHeader(urlConnection, params[0]);
            addAuthHeader(urlConnection);
            urlConnection.connect();
            input = urlConnection.getInputStream();
            File dir = new File(context.getFilesDir(), SHARED_DIR);
            dir.mkdirs(); // Create /shared dir if it does not exist
            // createTempFile already creates an empty file with a unique name of the form
            // file<random>.xlsx, so the createNewFile call that follows finds it present and
            // changes nothing.
            f = File.createTempFile("file", ".xlsx", dir);
            f.createNewFile();
            output = new FileOutputStream(f);
            byte[] buf = new byte[2048];
            int l;
            // Copies in 2 KB chunks until read returns -1 at the end of the stream.
            while ((l = input.read(buf)) >= 0) {
                output.write(buf, 0, l);
            }
            output.flush();
            // Streams are closed here on success and again in finally, where closeQuietly ignores
            // errors from closing.
            output.close();
            input.close();
            return f;
        } catch (Exception e) {
            // Any exception lands here, including an HTTP error status, for which getInputStream
            // throws; the partial file is deleted and null is returned instead of it.
            Log.e(TAG, "Download failed", e);
            if (f != null) {
                f.delete();
            }
            return null;
        } finally {
            // Runs on success and on failure; the connection is disconnected only after both
            // streams are closed.
            closeQuietly(output);
            closeQuietly(input);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    /**
     * Runs on the main thread after doInBackground, so file is null when the download failed.
     */
    @Override
    public void onPostExecute(File file) {
        super.onPostExecute(file);
        callback.onFileDownloaded(file, downloadId);
    }

    @NonNull
    public final HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection urlConnection;
        String proxyHost = System.getProperty("https.proxyHost");
        String proxyPort = System.getProperty("https.proxyPort");
        if (proxyHost != null && !proxyHost.isEmpty()) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(proxyHost,
                            Integer.valueOf(proxyPort)));
            urlConnection = (HttpURLConnection) url.openConnection(proxy);
        } else {
            urlConnection = (HttpURLConnection) url.openConnection();
        }
        urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        urlConnection.setReadTimeout(READ_TIMEOUT_MS);
        return urlConnection;
    }
}

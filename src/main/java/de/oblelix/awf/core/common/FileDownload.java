/*
 * Queues a file download with the system DownloadManager, sending the WebView's cookies for that
 * URL and, when the environment supplies credentials, an HTTP Basic Authorization header. The file
 * is saved in the public Downloads folder under the URL's last path segment, and a notification
 * stays after completion. A missing DownloadManager service or any exception while building or
 * enqueuing the request ends in a short error toast. Nothing here tracks the download after it is
 * queued.
 */
package de.oblelix.awf.core.common;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.CookieManager;
import android.widget.Toast;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.environment.WFEnvironment;

import java.io.File;

public class FileDownload {

    public static final String TAG = FileDownload.class.getSimpleName();

    public final Context context;

    public FileDownload(Context context) {
        this.context = context;
    }

    public final void addCookieHeader(String uri, DownloadManager.Request request) {
        String cookie = CookieManager.getInstance().getCookie(uri);
        request.addRequestHeader("Cookie", cookie);
    }

    /**
     * The header is added only when both username and password are non-null; its value is "Basic "
     * plus Base64 of "username:password" without line breaks, e.g. user a and password b give
     * "Basic YTpi".
     */
    public final void addAuthHeader(WFEnvironment environment, DownloadManager.Request request) {
        String username = environment.getHTAccessUsername(context);
        String password = environment.getHTAccessPassword(context);
        if (username != null && password != null) {
            String basicAuth = "Basic " + new String(Base64.encode((username + ":" + password).getBytes(), Base64.NO_WRAP));
            request.addRequestHeader("Authorization", basicAuth);
        }
    }

    public final void showDownloadError() {
        Toast.makeText(context, R.string.download_not_possible, Toast.LENGTH_SHORT).show();
    }

    public void download(String url, WFEnvironment environment) {
        try {
            // File.getName keeps the text after the last slash, so a query string stays in the
            // name: a URL ending in /x/report.pdf?id=1 gives report.pdf?id=1.
            String filename = new File(url).getName();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            addCookieHeader(url, request);
            addAuthHeader(environment, request);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
            // The MIME type is taken from the ContentResolver, looked up with the download URL
            // itself.
            request.setMimeType(context.getContentResolver().getType(Uri.parse(url)));
            request.setTitle(filename);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager != null) {
                manager.enqueue(request);
            } else {
                showDownloadError();
            }
        } catch (Exception e) {
            showDownloadError();
        }
    }
}

/*
 * Downloads files through the system DownloadManager and opens each finished file in a matching
 * app. download derives the file name and MIME type from the URL, attaches cookies and optional
 * Basic auth, enqueues the request and records the returned id in pendingDownloads.
 * downloadReceiver is registered when the set goes from empty to one id and unregistered when the
 * last tracked id completes. For each tracked completion onDownloadFinished checks the status and,
 * on success, fires an ACTION_VIEW intent, with file: URIs turned into content: URIs through
 * FileProvider. The set is state shared between the enqueue side and the receiver.
 */
package de.oblelix.awf.core.common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import de.oblelix.awf.core.environment.WFEnvironment;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class FileDownloadManager {

    public static final String TAG = FileDownloadManager.class.getSimpleName();
    public Context context;
    /**
     * Ids returned by enqueue whose completion broadcast has not arrived yet; whether it is empty
     * decides when the receiver is registered or unregistered.
     */
    private final Set<Long> pendingDownloads = new HashSet<>();

    public FileDownloadManager(Context context) {
        this.context = context;
    }

    /**
     * Unlike download(String), this overload first rewrites the URL with resolveUrl and also adds
     * a Basic auth header from the environment. A null or empty urlString does nothing.
     */
    public void download(String urlString, WFEnvironment environment) {
        // Only IllegalStateException is caught and shown as a toast, the kind
        // setDestinationInExternalPublicDir throws when external storage is unavailable; other
        // exceptions reach the caller.
        try {
            if (urlString != null && !urlString.isEmpty()) {
                urlString = resolveUrl(urlString);
                Uri myUri = Uri.parse(urlString);

                String filename = getFileName(urlString);
                String mimeType = getMimeType(urlString);

                DownloadManager.Request request = new DownloadManager.Request(myUri);
                request.setMimeType(mimeType);
                request.setTitle(filename);
                request.setDescription("Downloading attachment..");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                addCookieHeader(urlString, request);
                addAuthHeader(environment, request);

                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // Registers the receiver only when nothing is pending yet, because it stays
                // registered while any id remains in the set.
                if (pendingDownloads.isEmpty()) {
                    IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                    ContextCompat.registerReceiver(context, downloadReceiver, intentFilter,
                            ContextCompat.RECEIVER_EXPORTED);
                }
                // enqueue runs before the add, so a request that throws while enqueuing is never
                // tracked.
                pendingDownloads.add(manager.enqueue(request));
            }
        } catch (IllegalStateException e) {
            Toast.makeText(context, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as the other overload, but the URL is used as given and only a Cookie header is
     * sent.
     */
    public void download(String urlString) {
        try {
            if (urlString != null && !urlString.isEmpty()) {
                Uri myUri = Uri.parse(urlString);

                String filename = getFileName(urlString);
                String mimeType = getMimeType(urlString);

                DownloadManager.Request request = new DownloadManager.Request(myUri);
                request.setMimeType(mimeType);
                request.setTitle(filename);
                request.setDescription("Downloading attachment..");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                addCookieHeader(urlString, request);

                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                if (pendingDownloads.isEmpty()) {
                    IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                    ContextCompat.registerReceiver(context, downloadReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
                }
                pendingDownloads.add(manager.enqueue(request));
            }
        } catch (IllegalStateException e) {
            Toast.makeText(context, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Cookie header is added only when CookieManager holds cookies for this URL.
     */
    public final void addCookieHeader(String url, DownloadManager.Request request) {
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            request.addRequestHeader("Cookie", cookie);
        }
    }

    public final void addAuthHeader(WFEnvironment environment, DownloadManager.Request request) {
        String username = environment.getHTAccessUsername(context);
        String password = environment.getHTAccessPassword(context);
        if (username != null && password != null) {
            String basicAuth = "Basic " + new String(Base64.encode((username + ":" + password).getBytes(), Base64.NO_WRAP));
            request.addRequestHeader("Authorization", basicAuth);
        }
    }

    /**
     * Completions whose id is not in pendingDownloads, such as downloads started elsewhere, are
     * ignored. The id is removed before the file is handled, so a repeated broadcast for it does
     * nothing. The receiver unregisters itself once no tracked download remains.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // A broadcast without the extra yields 0, which is then looked up in the set like
                // any other id.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                if (pendingDownloads.remove(downloadId)) {
                    onDownloadFinished(context, downloadId);
                    if (pendingDownloads.isEmpty()) {
                        context.unregisterReceiver(downloadReceiver);
                    }
                }
            }
        }
    };

    /**
     * file: URIs become content: URIs through FileProvider with a fixed authority, so the viewer
     * can read them under the granted URI permission; any other scheme is returned unchanged.
     */
    public final Uri toShareableUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return FileProvider.getUriForFile(context, "de.oblelix.flatexde.fileprovider", new File(uri.getPath()));
        } else {
            return uri;
        }
    }

    /**
     * Takes the text after the last slash, e.g. docs/a.pdf gives a.pdf. split drops trailing empty
     * parts, so dl/files/ gives files, and a string made only of slashes yields an empty array and
     * returns null.
     */
    public final String getFileName(String urlString) {
        String filename = null;
        String[] strings = urlString.split("/");
        if (strings.length > 0) {
            filename = strings[strings.length - 1];
        }
        return filename;
    }

    /**
     * Looks up the type for the extension MimeTypeMap finds in the URL; an extension it does not
     * know gives null.
     */
    public final String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public final String resolveUrl(String urlString) {
        String returnString = urlString.substring(urlString.indexOf("=") + 1);
        if (!returnString.startsWith("http")) {
            String urlBase = getBaseUrl(urlString);
            if (urlBase == null) {
                urlBase = "";
            }
            returnString = urlBase + returnString;
        }
        return returnString;
    }

    /**
     * Returns urlString up to where its path begins, i.e. scheme, host and any port; with an empty
     * path the whole string is returned, and a malformed URL gives null after its stack trace is
     * printed.
     */
    public final String getBaseUrl(String urlString) {
        String returnString = null;
        try {
            URL url = new URL(urlString);
            String path = url.getPath();
            int index = path.isEmpty() ? urlString.length() : urlString.indexOf(path);
            returnString = urlString.substring(0, index);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * Reads the status and media type of the finished download; only a successful download with a
     * resolvable URI is opened, anything else is dropped without a message. The cursor is closed
     * whether or not a row was found.
     */
    public final void onDownloadFinished(Context context, long downloadId) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = dm.query(query);
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = c.getInt(columnIndex);
            Uri uriForDownloadedFile = dm.getUriForDownloadedFile(downloadId);
            int columnMediaType = c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE);
            String mediaType = c.getString(columnMediaType);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                if (uriForDownloadedFile != null) {
                    openFile(context, uriForDownloadedFile, mediaType);
                }
            }
        }
        c.close();
    }

    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the content URI, and
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may be the receiver's rather than an
     * activity. With no app for the type a long toast is shown.
     */
    public final void openFile(Context context, Uri uri, String mimeType) {
        if (uri != null) {
            try {
                Intent openIntent = new Intent(Intent.ACTION_VIEW);
                openIntent.setDataAndType(toShareableUri(context, uri), mimeType);
                openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openIntent);
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(context, "You don't have an application to open this file!",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Taps links in the logged-in MainActivity's web view and checks what reaches Robolectric's shadow
 * DownloadManager. A PDF is enqueued with the session cookie and opened through an ACTION_VIEW
 * intent once its completion broadcast arrives. Spreadsheets are enqueued, and below API 33 only
 * after the storage permission is granted. A data link with no known format shows a dialog, and an
 * ordinary page is left to the web view. The requests helper reads back every enqueued request
 * sorted by id, so tests can index them in tap order.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import de.oblelix.awf.core.R;
import de.oblelix.awf.core.dialog.CoreDialog;
import de.oblelix.awf.core.ui.web_filiale.CoreActivity;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

/** Documents the web branch links to, downloaded from its main web view. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    private WebBranch webBranch;
    private MainActivity activity;
    private WebView page;
    /**
     * Server root used as a prefix: paths such as docs/statement.pdf are appended to it directly.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        webBranch = new WebBranch();
        activity = webBranch.startLoggedIn();
        page = activity.mainWebView;
        base = webBranch.server.url();
    }

    @After
    public void tearDown() {
        webBranch.close();
    }

    /** The requests enqueued, in order. */
    private List<ShadowDownloadManager.ShadowRequest> requests() {
        List<ShadowDownloadManager.ShadowRequest> requests = new ArrayList<>();
        // An empty Query matches every download; each row's id is mapped back to the shadow
        // request, which holds the headers and the destination.
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            for (boolean more = cursor.moveToFirst(); more; more = cursor.moveToNext()) {
                requests.add(shadowOf(shadowOf(downloads).getRequest(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)))));
            }
        }
        // The cursor's order is not relied on. The shadow hands out increasing ids, so sorting by
        // id gives back the order in which the taps enqueued the requests.
        requests.sort(Comparator.comparingLong(ShadowDownloadManager.ShadowRequest::getId));
        return requests;
    }

    @Test
    public void pdfIsDownloadedInTheSessionAndOpenedWhenDone() {
        // The cookie is set for the server's URL so the app's request can carry it; the header
        // check below looks for exactly this pair.
        CookieManager.getInstance().setCookie(base, "SESSION=4711");
        assertTrue(WebBranch.tap(page, base + "docs/statement.pdf"));

        assertEquals(1, requests().size());
        ShadowDownloadManager.ShadowRequest pdf = requests().get(0);
        assertEquals(base + "docs/statement.pdf", pdf.getUri().toString());
        assertTrue(pdf.getRequestHeaders().contains(Pair.create("Cookie", "SESSION=4711")));
        // The file is saved under the public Download directory, named after the URL's last path
        // segment.
        assertTrue(pdf.getDestination().getPath().endsWith("/Download/statement.pdf"));

        // Nothing is really downloaded in the test, so the request is marked successful and the
        // system's completion broadcast is sent by hand.
        pdf.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, pdf.getId()));
        AppRun.idle(Duration.ofSeconds(1));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(downloads.getUriForDownloadedFile(pdf.getId()), open.getData());
        // The viewer needs a read grant on the content URI to open the downloaded file.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void twoPdfsStartedTogetherAreEachOpenedOnce() {
        assertTrue(WebBranch.tap(page, base + "docs/statement.pdf"));
        assertTrue(WebBranch.tap(page, base + "docs/invoice.pdf"));
        // Each completion must open only its own file. A receiver that opened every finished PDF
        // on each broadcast would trip the null check on the second round.
        for (ShadowDownloadManager.ShadowRequest pdf : requests()) {
            pdf.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, pdf.getId()));
            AppRun.idle(Duration.ofSeconds(1));
            assertEquals(downloads.getUriForDownloadedFile(pdf.getId()), shadowOf(app).getNextStartedActivity().getData());
            // Once the one intent has been taken, a second intent for the same download id makes
            // this check fail.
            assertNull("opened once", shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void spreadsheetWaitsForTheStoragePermissionBelowApi33() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to S_V2, the highest level below 33, where the app asks for
        // WRITE_EXTERNAL_STORAGE. The finally block restores the real value so later tests are not
        // affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            assertTrue(WebBranch.tap(page, base + "docs/depot.xlsx"));
            assertEquals(CoreActivity.REQUEST_STORAGE_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestCode);
            // Nothing is enqueued while the permission request is still pending.
            assertEquals(0, requests().size());
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            shadowOf(app).grantPermissions(storage);
            // The shadow grant plus a hand-delivered callback play the part of the user's answer,
            // and the download is enqueued from this callback.
            activity.onRequestPermissionsResult(CoreActivity.REQUEST_STORAGE_PERMISSION, storage, new int[] {PackageManager.PERMISSION_GRANTED});
            assertEquals("depot.xlsx", requests().get(0).getDestination().getLastPathSegment());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void spreadsheetsDownloadAndOtherDataIsRefused() {
        assertTrue(WebBranch.tap(page, base + "docs/depot.xlsx"));
        // Both .xlsx and .xls are accepted, and a name containing digits and a hyphen is kept as
        // it is.
        assertTrue(WebBranch.tap(page, base + "docs/depot-2019.xls"));
        List<ShadowDownloadManager.ShadowRequest> requests = requests();
        assertEquals(2, requests.size());
        assertEquals("depot.xlsx", requests.get(0).getDestination().getLastPathSegment());
        assertEquals("depot-2019.xls", requests.get(1).getDestination().getLastPathSegment());

        // A link with no file extension is still taken over by the app, but its format is unknown,
        // so a dialog with that message appears and nothing is downloaded.
        assertTrue(WebBranch.tap(page, base + "downloadData/12345"));
        AppRun.idle(Duration.ofSeconds(1));
        CoreDialog dialog = (CoreDialog) activity.getSupportFragmentManager().findFragmentByTag("DIALOG-UNKNOWN-FORMAT");
        assertEquals(activity.getString(R.string.unknown_document_format), dialog.message);

        // For a plain page tap returns false, meaning the app leaves it to the web view; the
        // download count stays at two.
        assertFalse(WebBranch.tap(page, base + "depot/overview"));
        assertEquals("the web view loads it, once", base + "start", webBranch.lastUrl(page));
        assertEquals(2, requests().size());
    }
}

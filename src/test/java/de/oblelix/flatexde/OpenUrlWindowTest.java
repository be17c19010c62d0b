/*
 * These tests drive the pop-up window activity under Robolectric from a logged-in main activity.
 * setUp starts a WebBranch session, takes the page's event handler and builds the pop-up address
 * on the test server. Each test first fires a page event that opens a window, then calls window(),
 * which takes the activity intent the main activity started and runs it through setup; window()
 * therefore only works after such an event. closed() checks that the window finished by itself and
 * then destroys it. Assertions read what the shadows of the pop-up and main web views last loaded
 * or evaluated.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import de.oblelix.awf.core.ui.open_url.OpenURLActivity;
import de.oblelix.awf.core.ui.web_filiale.EventHandler;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The pop-up window the web branch opens, and how it talks back to the branch. */
@RunWith(RobolectricTestRunner.class)
public class OpenUrlWindowTest {

    private WebBranch webBranch;
    private MainActivity activity;
    private EventHandler page;
    private String offer;
    /**
     * Set by window() and cleared by closed(), so tearDown destroys a window only when a test
     * ended with it still alive.
     */
    private ActivityController<OpenURLActivity> open;

    @Before
    public void setUp() throws Exception {
        webBranch = new WebBranch();
        activity = webBranch.startLoggedIn();
        page = WebBranch.bridge(activity);
        // All three tests open this address, and later links are built on it, such as offer +
        // "/done".
        offer = webBranch.server.url() + "popup/offer";
    }

    @After
    public void tearDown() {
        if (open != null) {
            open.destroy();
        }
        webBranch.close();
    }

    /** The window the app started, run as the system runs it. */
    private ActivityController<OpenURLActivity> window() {
        // getNextStartedActivity consumes the intent, so each started window is fetched once, and
        // a later call returns null unless another activity was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenURLActivity.class.getName(), intent.getComponent().getClassName());
        open = Robolectric.buildActivity(OpenURLActivity.class, intent);
        open.setup();
        // Lets queued work run so the window's web view has its first load before the caller reads
        // it.
        AppRun.idle(Duration.ofSeconds(1));
        return open;
    }

    /** The window finished: the system destroys it. */
    private void closed(ActivityController<OpenURLActivity> window) {
        AppRun.idle(Duration.ofSeconds(1));
        // The window must have called finish itself; only then does the test drive the rest of the
        // lifecycle as the system would.
        assertTrue(window.get().isFinishing());
        window.pause().stop().destroy();
        // Cleared so tearDown does not destroy the same window a second time.
        open = null;
    }

    private String mainUrl() {
        return webBranch.lastUrl(activity.mainWebView);
    }

    @Test
    public void windowWithHandlersReportsToTheBranchAndClosesWithIt() {
        // The JSON pairs the path /offer/done with a script for the branch page and gives a close
        // script under the key onCLose, which the test later expects to run.
        page.openWindowWithHandler("{\"url\":\"" + offer + "\",\"urlHandler\":[{\"url\":\"/offer/done\",\"script\":\"offerDone()\"}],"
                + "\"onCLose\":\"offerClosed()\"}");
        ActivityController<OpenURLActivity> window = window();
        WebView view = window.get().webView;
        assertEquals(offer, webBranch.lastUrl(view));

        // Finishing the page load makes the window inject script that forwards the page's messages
        // through the sendMessageToWF interface.
        shadowOf(view).getWebViewClient().onPageFinished(view, offer);
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("window.sendMessageToWF.postMessage("));
        ((OpenURLActivity.OpenURLJSInterface) shadowOf(view).getJavascriptInterface("sendMessageToWF")).postMessage("{\"action\":\"buy\"}");
        // The message posted from the pop-up's page arrives in the main web view as a
        // window.postMessage call carrying the same JSON.
        AppRun.idle(Duration.ofSeconds(1));
        assertEquals("window.postMessage({\"action\":\"buy\"});", shadowOf(activity.mainWebView).getLastEvaluatedJavascript());

        // tap returns true when the window takes the link itself; this URL ends in the handler
        // path /offer/done, so the branch page runs offerDone().
        assertTrue(WebBranch.tap(view, offer + "/done"));
        AppRun.idle(Duration.ofSeconds(1));
        assertEquals("javascript:offerDone()", mainUrl());

        // With a window already open, openWindow loads into the same web view instead of starting
        // a second activity, which the null check confirms.
        page.openWindow(offer + "/terms");
        AppRun.idle(Duration.ofSeconds(1));
        assertEquals(offer + "/terms", webBranch.lastUrl(view));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Closing from the branch finishes the window and runs its onCLose script in the main web
        // view.
        page.closeWindow(null);
        closed(window);
        assertEquals("javascript:offerClosed()", mainUrl());
    }

    @Test
    public void backButtonClosesTheWindowWithItsScriptOrTellsTheBranch() {
        page.openWindow(offer);
        ActivityController<OpenURLActivity> window = window();
        // With no handlers given, back closes the window and only tells the branch through a
        // popupBackButton message; with an onCLose script, that script runs instead.
        window.get().onBackPressed();
        closed(window);
        assertEquals("window.postMessage({\"action\":\"popupBackButton\"});", shadowOf(activity.mainWebView).getLastEvaluatedJavascript());

        // A second window works in the same test because closed() consumed the first and window()
        // reads the next started intent.
        page.openWindowWithHandler("{\"url\":\"" + offer + "\",\"onCLose\":\"offerClosed()\"}");
        window = window();
        window.get().onBackPressed();
        closed(window);
        assertEquals("javascript:offerClosed()", mainUrl());
    }

    @Test
    public void linksInTheWindowLoadDownloadOrLeave() {
        page.openWindow(offer);
        ActivityController<OpenURLActivity> window = window();
        WebView view = window.get().webView;

        // A link on the server's own pop-up path is left to the web view (false), so the app loads
        // nothing itself and the last URL stays the offer.
        assertFalse(WebBranch.tap(view, webBranch.server.url() + "popup/details"));
        assertEquals("the web view loads it, once", offer, webBranch.lastUrl(view));

        // A .csv link is taken by the window and queued exactly once with the download manager.
        assertTrue(WebBranch.tap(view, webBranch.server.url() + "docs/orders.csv"));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        // A link to another host is also taken, and handed to the system as a started activity
        // whose data is that link.
        assertTrue(WebBranch.tap(view, "https://www.example.com/info"));
        assertEquals("https://www.example.com/info", shadowOf(app).getNextStartedActivity().getDataString());
        // Closed with back so the window's own close path runs before tearDown.
        window.get().onBackPressed();
        closed(window);
    }
}

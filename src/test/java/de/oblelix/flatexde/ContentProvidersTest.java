/*
 * Checks what the app's two content providers serve after the web page's bridge has handed data
 * over. The application's own content resolver reads the providers as another app would. Each test
 * starts a logged-in web branch in setUp and closes it in tearDown. It then calls EventHandler's
 * bridge methods as the page would, and reads the provider URI back as raw UTF-8 text through
 * read.
 */
package de.oblelix.flatexde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.net.Uri;

import de.oblelix.awf.core.ui.web_filiale.EventHandler;
import de.oblelix.flatexde.ui.webfiliale.MainActivity;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the web branch hands over for other apps, read by them through the two content providers. */
@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    /**
     * Both URIs are read with openInputStream, so each provider answers with a stream rather than
     * a cursor.
     */
    private static final Uri ORDER_ID = Uri.parse("content://de.oblelix.flatexde.orderid/latest");
    private static final Uri PPTAN_DATA = Uri.parse("content://de.oblelix.flatexde.pptanuserdata/data");

    private WebBranch webBranch;
    private MainActivity activity;
    private EventHandler page;
    /**
     * The app's own resolver, used the way another app would use it: only the URIs and what they
     * return matter here.
     */
    private final ContentResolver otherApp = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void setUp() throws Exception {
        webBranch = new WebBranch();
        activity = webBranch.startLoggedIn();
        page = WebBranch.bridge(activity);
    }

    @After
    public void tearDown() {
        webBranch.close();
    }

    /**
     * Reads the whole stream as UTF-8. When a provider has nothing to serve, openInputStream
     * throws FileNotFoundException, which the first test relies on.
     */
    private String read(Uri uri) throws Exception {
        try (InputStream in = otherApp.openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void latestOrderIdIsServedOnceTheBranchHandedItOver() throws Exception {
        // Before any order is handed over, opening the URI fails outright instead of returning an
        // empty text.
        assertThrows(FileNotFoundException.class, () -> read(ORDER_ID));

        page.orderInformation("{\"id\":\"4f2a9c\"}");
        // Two orders arrive in a row, and only the later id, 7b1e05, is served, so the provider
        // keeps the latest one and not the first.
        page.orderInformation("{\"id\":\"7b1e05\"}");

        JSONObject order = new JSONObject(read(ORDER_ID));
        assertEquals("7b1e05", order.getString("orderIdHash"));
        assertEquals("de.oblelix.flatexde", order.getString("srcAppId"));
        assertEquals(MainActivity.CLASS_NAME, order.getString("targetActivity"));
    }

    @Test
    public void ppTanUserDataIsServedWithAFreshUuid() throws Exception {
        // Properties text carrying an old uuid is Base64 encoded and placed after the
        // five-character prefix PP74N, in the form the page sends it.
        String properties = Base64.getEncoder().encodeToString("user=1234567\nuuid=old\n".getBytes(StandardCharsets.UTF_8));
        page.ppTanUserData("{\"data\":\"PP74N" + properties + "\"}");

        String served = read(PPTAN_DATA);
        assertTrue(served.startsWith("PP74N"));
        Properties data = new Properties();
        // Strips the five-character prefix and decodes with the MIME decoder, which skips any line
        // breaks in the served Base64 where the basic decoder would fail.
        data.load(new StringReader(new String(Base64.getMimeDecoder().decode(served.substring(5)), StandardCharsets.UTF_8)));
        assertEquals("1234567", data.getProperty("user"));
        assertNotNull(data.getProperty("uuid"));
        // The user entry comes through unchanged, while the uuid is replaced by a new value.
        assertNotEquals("old", data.getProperty("uuid"));
    }
}

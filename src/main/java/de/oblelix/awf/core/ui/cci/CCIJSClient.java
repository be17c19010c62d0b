/*
 * Pushes values from native code into the page shown in a WebView by loading
 * "javascript:njsc.<name>(...)" URLs. Each interface method builds one such call. String arguments
 * go through escapeJs and are wrapped in double quotes, while Boolean arguments are concatenated
 * bare. Every call is posted to the WebView, so loadUrl runs on the UI thread whichever thread the
 * caller is on. The only state is the WebView passed to the constructor.
 */
package de.oblelix.awf.core.ui.cci;

import android.webkit.WebView;

import de.oblelix.awf.core.ui.cci.js_api.MimevelWebAppInterface;

/**
* The javascript client is used to respond to the webView
*/
public class CCIJSClient implements MimevelWebAppInterface.ICCIJSClient {

   // Constants ------------------------------------------------------------------------------------------------------------------------------------------------------
   /**
    * Prefix for calls into the page's njsc object
    */
   public static final String JS_PREFIX = "javascript:njsc.";

   /**
    * The tag of the javascript client
    */
   public static final String TAG = "de.oblelix.awf.core.ui.cci.CCIJSClient";

   // Fields ---------------------------------------------------------------------------------------------------------------------------------------------------------
   /**
    * The web view of the cci flow
    */
   public WebView webView;

   // Constructors ---------------------------------------------------------------------------------------------------------------------------------------------------
   /**
    * Creates an instance of CCIJSClient
    *
     * @param webView
    */
   public CCIJSClient( WebView webView) {
       this.webView = webView;
   }

   /**
    * Escapes a value for use inside a double quoted javascript string literal.
    */
   private static String escapeJs(String value) {
       // A null passes straight through, and the caller's concatenation then turns it into the
       // text null, so the page receives the quoted string "null".
       if (value == null) {
           return null;
       }
       // Backslashes are doubled first so that the backslashes added for quotes and line breaks
       // are not escaped a second time; for example, a"b becomes a\"b. An unescaped quote or raw
       // line break would end the literal early and break the call.
       return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
   }

   // Interface implementation ---------------------------------------------------------------------------------------------------------------------------------------
   @Override
    public void  setSafenedDocumentNumber(String paDocumentNumber) {

        // With "123" this becomes javascript:njsc.setSafenedDocumentNumber("123").
        final String callback = JS_PREFIX + "setSafenedDocumentNumber(\"" + escapeJs(paDocumentNumber) + "\")";

        // The URL is built before posting and captured as a final local, so the Runnable sends
        // exactly this value when it runs later.
        webView.post(() -> {
             webView.loadUrl(callback);
        });
    }

   @Override
    public void  setSafenedDocumentScanned(Boolean pSet) {

        // The Boolean is concatenated unquoted, giving true, false, or null for a null argument.
        final String callback = JS_PREFIX + "setSafenedDocumentScanned(" + pSet + ")";

        webView.post(() -> {
             webView.loadUrl(callback);
        });
    }

   @Override
    public void  setSafenedDocumentRescanned(Boolean pSet) {

        final String callback = JS_PREFIX + "setSafenedDocumentRescanned(" + pSet + ")";

        webView.post(() -> {
             webView.loadUrl(callback);
        });
    }

   @Override
    public void  setSafenedSelfieScanned(Boolean pSet) {

        final String callback = JS_PREFIX + "setSafenedSelfieScanned(" + pSet + ")";

        webView.post(() -> {
             webView.loadUrl(callback);
        });
    }

   @Override
    public void setSafenedSelfieRescanned(Boolean pSet) {

        final String callback = JS_PREFIX + "setSafenedSelfieRescanned(" + pSet + ")";

        webView.post(() -> {
             webView.loadUrl(callback);
        });
    }

   @Override
    public void  setSafenedDocumentExpirationDate(String paExpirationDate) {

        final String callback = JS_PREFIX + "setSafenedDocumentExpirationDate(\"" + escapeJs(paExpirationDate) + "\")";

        webView.post(() -> {
             webView.loadUrl(callback);
        });
    }

   @Override
    public void  setSafenedLegitimationFinished(Boolean pSet) {

        final String callback = JS_PREFIX + "setSafenedLegitimationFinished(" + pSet + ")";

        webView.post(() -> {
             webView.loadUrl(callback);
        });
    }

    @Override
    public void setSafenedLocationAccessed(Boolean pSet) {
        final String callback = JS_PREFIX + "setSafenedLocationAccessed(" + pSet + ")";

        webView.post( () -> {
            webView.loadUrl(callback);
        } );
    }

    @Override
    public void navigateTo(String path) {
        // The path is the format argument, not part of the pattern, so a % inside it is inserted
        // literally; for example, /home gives javascript:njsc.navigateTo("/home").
        final String callback = String.format(JS_PREFIX + "navigateTo(\"%s\")", escapeJs(path));

        webView.post(()-> webView.loadUrl(callback));    }
}

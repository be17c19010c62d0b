// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.http;
import java.net.URL;
public final class URLUtils { public static int getPort(URL u){return 0;} public static boolean validateSameOrigin(URL a, URL b){return false;} public static de.zalvenex.eid.core.support.Optional<URL> toURL(String s){return null;} public static boolean isHttpURL(URL u){return false;} public static boolean isHttpsURL(URL u){return false;} }

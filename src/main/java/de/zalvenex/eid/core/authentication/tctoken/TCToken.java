// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.authentication.tctoken;
import java.net.URL;
public final class TCToken { public void setServerAddress(URL u){} public void setRefreshAddress(URL u){} public void setSessionIdentifier(String s){} public void setCommunicationErrorAddress(URL u){} public void setAttached(boolean b){} public boolean isAttached(){return false;} public void setPsk(de.zalvenex.eid.card.api.ByteArray b){} }

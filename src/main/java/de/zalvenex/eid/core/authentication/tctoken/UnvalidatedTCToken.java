// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.authentication.tctoken;
public final class UnvalidatedTCToken { public String getServerAddress(){return null;} public String getRefreshAddress(){return null;} public String getBinding(){return null;} public String getProtocol(){return null;} public boolean getHasParameters(){return false;} public String getPsk(){return null;} public String getSessionIdentifier(){return null;} public String getCommunicationErrorAddress(){return null;} }

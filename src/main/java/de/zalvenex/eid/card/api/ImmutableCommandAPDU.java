// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.card.api;
public final class ImmutableCommandAPDU<T> implements CommandAPDU<T> {
  public boolean isExtendedLength(){return false;} public Case getCase(){return null;} public CLA getCLA(){return null;} public ByteArray getBytes(){return null;} public ResponseHandler<T> getResponseHandler(){return null;}
  public static <T> Builder<T> builder(){return new Builder<>();}
  public static final class Builder<T> { public Builder<T> isExtendedLength(boolean b){return this;} public Builder<T> getCase(Case c){return this;} public Builder<T> cLA(CLA c){return this;} public Builder<T> bytes(ByteArray b){return this;} public Builder<T> responseHandler(ResponseHandler<T> h){return this;} public ImmutableCommandAPDU<T> build(){return new ImmutableCommandAPDU<>();} }
}

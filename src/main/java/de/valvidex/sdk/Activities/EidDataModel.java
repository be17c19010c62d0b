/*
 * Mutable holder for an endpoint, a company ID and a transaction token, reachable through public
 * fields or through getters and setters; no value is checked, so any of them may be null.
 */
package de.valvidex.sdk.Activities;

public class EidDataModel {

  public String companyID;
  public String transactionToken;
  public String endPoint;

  public String getCompanyID() {
    return companyID;
  }

  public String getEndPoint() {
    return endPoint;
  }

  public String getTransactionToken() {
    return transactionToken;
  }

  public void setCompanyID(String companyID) {
    this.companyID = companyID;
  }

  public void setEndPoint(String endPoint) {
    this.endPoint = endPoint;
  }

  public void setTransactionToken(String transactionToken) {
    this.transactionToken = transactionToken;
  }

  @Override
  public String toString() {
    // Labels the object Model_eIDData and prints an unset field as the text null.
    return "Model_eIDData{" + "endPoint='" + endPoint + '\'' + ", companyID='" + companyID + '\'' + ", transactionToken='" + transactionToken + '\'' + '}';
  }
}

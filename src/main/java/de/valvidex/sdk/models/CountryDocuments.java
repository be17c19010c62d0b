/*
 * Mutable model pairing a country with an array of documents, stored as Object[].
 */
package de.valvidex.sdk.models;

public class CountryDocuments {

    public void setCountry(String country) {
        this.country = country;
    }

    String country;

    public CountryDocuments(String country, Object[] documents) {
        this.country = country;
        this.documents = documents;
    }

    /**
     * Array covariance lets a String[] fill the Object[] field; storing a non-String into the
     * array returned by getDocuments then throws ArrayStoreException.
     */
    public void setDocuments(String[] documents) {
        this.documents = documents;
    }

    Object[] documents;

    public String getCountry() {
        return country;
    }

    public Object[] getDocuments() {
        return documents;

    }
}

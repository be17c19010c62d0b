/*
 * Mutable model for one approval phrase: a name, a translation key, a text value and a map of
 * named links. It uses no logic beyond getters, setters and a debug string.
 */
package de.valvidex.sdk.models;

import java.util.Map;

public class ApprovalPhrase {

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    String name;
    String translationKey;
    /**
     * Map from a key to its link; the constructor and setUrls store the caller's map itself, so
     * later changes to that map show here.
     */
    Map<String, ApprovalPhraseUrl> urls;
    String value;

    public String getName() {
        return name;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public Map<String, ApprovalPhraseUrl> getUrls() {
        return urls;
    }

    public void setUrls(Map<String, ApprovalPhraseUrl> urls) {
        this.urls = urls;
    }

    /**
     * Arguments come in the order name, translationKey, urls, value, which differs from the field
     * order in toString.
     */
    public ApprovalPhrase(String name, String translationKey, Map<String, ApprovalPhraseUrl> urls, String value) {
        this.name = name;
        this.translationKey = translationKey;
        this.urls = urls;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Writes translationKey, name, value and then urls; the map's own toString calls
        // ApprovalPhraseUrl.toString for each entry.
        return "Models_ApprovalPhrase{" +
                "translationKey='" + translationKey + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", urls=" + urls +
                '}';
    }
}

/*
 * Mutable model for one link inside an approval phrase: its target, label, translation key and
 * action, plus a debug string.
 */
package de.valvidex.sdk.models;

public class ApprovalPhraseUrl {

    public void setAction(String action) {
        this.action = action;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }


    String link;

    /**
     * label alone is public, so any code can set it directly without setLabel.
     */
    public String label;

    String translationKey;

    String action;

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    /**
     * Argument order is link, translationKey, label, action; label and translationKey are both
     * Strings, so swapped arguments still compile.
     */
    public ApprovalPhraseUrl(String link, String translationKey, String label, String action) {
        this.link = link;
        this.label = label;
        this.translationKey = translationKey;
        this.action = action;
    }

    @Override
    public String toString() {
        // Fields appear as action, link, label, translationKey, an order unlike the constructor's.
        return "Models_ApprovalPhraseURL{" +
                "action='" + action + '\'' +
                ", link='" + link + '\'' +
                ", label='" + label + '\'' +
                ", translationKey='" + translationKey + '\'' +
                '}';
    }
}

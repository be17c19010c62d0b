/*
 * Wraps a single text string that has no getter or setter.
 */
package de.valvidex.sdk.models;

public class TextContent2 {
    String content;

    public TextContent2(String content) {
        this.content = content;
    }
}

package de.valvidex.sdk.util;

/**
 * Enum for logging levels
 */
public enum LogLevel {
    /**
     * The INFO logging level, represented by the String "INFO"
     */
    INFO("INFO"),
    /**
     * The DEBUG logging level, represented by the String "DEBUG"
     */
    DEBUG("DEBUG"),
    /**
     * The WARN logging level, represented by the String "WARN"
     */
    WARN("WARN"),
    /**
     * The ERROR logging level, represented by the String "ERROR"
     */
    ERROR("ERROR"),
    /**
     * The logging level to represent that an exception was thrown, represented by the String "EXCEPTION"
     */
    EXCEPTION("EXCEPTION");

    /**
     * Each label equals its constant's name, so toString and name() give the same text and
     * valueOf(label) returns the same constant.
     */
    public final String label;

    /**
     * Constructs an enum of the specified logging level
     * @param text String logging level name to be used to construct an instance of the enum
     */
    LogLevel(final String text) {
        this.label = text;
    }

    /**
     * Returns the enum logging level as a string
     * @return enum logging level that is printed in the logs as a string
     */
    public String getLabel() {
        return label;
    }

    /**
     * Converts an enum logging level to a String
     * @return enum logging level converted to its string representation
     */
    @Override
    public String toString() {
        // Returns label, not name(). If a label ever differs from its name, valueOf on this output
        // stops working.
        return this.label;
    }
}

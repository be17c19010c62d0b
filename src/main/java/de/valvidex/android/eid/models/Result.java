/*
 * Groups six text fields of a result (major, minor, reason, url, description and message) as final
 * strings read through getters, so none can change after construction.
 */
package de.valvidex.android.eid.models;

import org.jetbrains.annotations.NotNull;

public final class Result {
    @NotNull
    private final String major;
    @NotNull
    private final String minor;
    @NotNull
    private final String reason;
    @NotNull
    private final String url;
    @NotNull
    private final String description;
    @NotNull
    private final String message;

    @NotNull
    @Override
    public String toString() {
        // Single quotes around each value keep empty fields visible in the output, for example
        // minor=''.
        return "Result(major='" + this.major + "',minor='" + this.minor + "',reason='" + this.reason + "' url='" + this.url + "', description='" + this.description + "', message='" + this.message + "')";
    }

    public Result() {
        // Every field starts as an empty string rather than null, so each @NotNull getter keeps
        // its promise. The order of these assignments does not matter, since none reads another.
        this.major = "";
        this.url = "";
        this.description = "";
        this.minor = "";
        this.message = "";
        this.reason = "";
    }

    @NotNull
    public final String getMajor() {
        return this.major;
    }

    @NotNull
    public final String getMinor() {
        return this.minor;
    }

    @NotNull
    public final String getReason() {
        return this.reason;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }
}

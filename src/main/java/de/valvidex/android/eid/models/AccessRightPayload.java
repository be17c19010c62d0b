/*
 * Holds three nullable lists of access-right names (effective, optional and required) behind
 * read-only getters. Nothing in the class assigns them, so after the no-argument constructor each
 * list stays null.
 */
package de.valvidex.android.eid.models;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccessRightPayload {

    @Nullable
    private List<String> effective;

    @Nullable
    private List<String> optional;

    @Nullable
    private List<String> required;

    @NotNull
    @Override
    public String toString() {
        // String concatenation prints a null list as the word null, so this never throws on an
        // unset payload.
        return "AccessRightPayload(effective=" + this.effective + ", optional=" + this.optional + ", required=" + this.required + ')';
    }


    public AccessRightPayload() {
    }

    @Nullable
    public final List<String> getEffective() {
        return this.effective;
    }

    @Nullable
    public final List<String> getOptional() {
        return this.optional;
    }

    @Nullable
    public final List<String> getRequired() {
        return this.required;
    }
}

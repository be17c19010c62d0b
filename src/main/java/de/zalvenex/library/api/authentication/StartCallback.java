package de.zalvenex.library.api.authentication;

import de.zalvenex.library.api.ConnectionTimeoutCallback;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface StartCallback extends ConnectionTimeoutCallback {

    void onProcessTerminated(@NotNull StartTerminationReason terminationReason);

    /**
     * The certificate's labelled entries and the translated data the service will read.
     */
    void onSuccess(@NotNull String businessUseCase, HashMap<String, String> certificateInfo, String[] dataToBeRead);
}

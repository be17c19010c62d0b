/*
 * Declares how the library's Kodein DI container is built: setup creates it from the library
 * configuration and the core communicator callback. Further DI.Module values can be added through
 * extendWithModules.
 */
package de.zalvenex.library.di;

import de.zalvenex.library.api.ZalvenexAuthenticationLibraryConfig;
import de.zalvenex.library.core.CoreCommunicatorCallback;

import org.jetbrains.annotations.NotNull;
import org.kodein.di.DI;

/**
 * Provider for a Kodein Dependency Injection container.
 */
public interface KodeinProvider {
    @NotNull DI setup(@NotNull ZalvenexAuthenticationLibraryConfig configuration,
                                 @NotNull CoreCommunicatorCallback coreCommunicatorCallback);

    void extendWithModules(@NotNull DI.Module... extension);
}

package de.zalvenex.library.network

/**
 * What every backend communicator offers, whatever session it runs.
 */
interface BasicBackendCommunicator

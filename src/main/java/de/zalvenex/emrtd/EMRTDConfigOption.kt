package de.zalvenex.emrtd

/**
 * How a step of the read is taken: left out, done if the chip offers it, or required.
 */
enum class EMRTDConfigOption { SKIP, OPTIONAL, MANDATORY }

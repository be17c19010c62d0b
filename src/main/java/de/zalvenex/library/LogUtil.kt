package de.zalvenex.library

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LogUtil {

    private var injectedLogger: Logger? = null

    /**
     * Use this method to inject your own logger.
     */
    fun injectLogger(logger: Logger) {
        injectedLogger = logger
    }

    fun getLogger(clazz: Class<*>): Logger {
        // Once injected, that single logger is returned for every class instead of the per-class
        // SLF4J logger.
        return injectedLogger ?: LoggerFactory.getLogger(clazz)
    }

}

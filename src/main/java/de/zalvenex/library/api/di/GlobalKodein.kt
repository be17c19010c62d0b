/*
 * Holds a replaceable app-wide Kodein container that starts with only the basic module.
 */
package de.zalvenex.library.api.di

import org.kodein.di.DI

object GlobalKodein {
    var kodein: DI = DI { import(basicModule()) }
}

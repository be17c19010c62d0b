/*
 * A field value was either read by OCR or typed in by the user.
 */
package de.zalvenex.library.document

enum class FieldSource { OCR, USER_INPUT }

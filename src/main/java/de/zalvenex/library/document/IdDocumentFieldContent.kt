package de.zalvenex.library.document

/**
 * One field's value and where it came from; get(source) gives the value only for its own source.
 */
data class IdDocumentFieldContent(val value: String, val source: FieldSource) {
    operator fun get(fieldSource: FieldSource): String? = value.takeIf { source == fieldSource }
}

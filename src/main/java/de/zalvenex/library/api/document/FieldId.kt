package de.zalvenex.library.api.document

/**
 * The document fields a session can ask for; the names are the backend's field ids and JSON keys.
 */
enum class FieldId {
    FIRST_NAME, LAST_NAME, BIRTH_NAME, DATE_OF_BIRTH, PLACE_OF_BIRTH, NATIONALITY, ADDRESS,
    DOCUMENT_NUMBER, DATE_OF_ISSUE, DATE_OF_EXPIRY, ISSUING_AUTHORITY
}

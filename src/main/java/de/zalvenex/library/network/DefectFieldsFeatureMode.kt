/*
 * The defect-fields step is either off, or on with or without user entry.
 */
package de.zalvenex.library.network

enum class DefectFieldsFeatureMode { DISABLED, WITH_USER_ENTRY, WITHOUT_USER_ENTRY }

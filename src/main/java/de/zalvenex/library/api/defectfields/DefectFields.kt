/*
 * Decides, from a document signer number and a document type, which extra fields the user must
 * supply: birth name, nationality, both or none. It also checks that exactly those fields were
 * sent, and maps the result to the public RequiredData values. All members sit in the companion
 * object and keep no state. A caller gets a RequiredFields value from getDefectFields and then
 * passes it to verifyCorrectAdditionalDataProvided or convertRequiredFieldEnum.
 */
package de.zalvenex.library.api.defectfields

import de.zalvenex.library.api.RequiredData
import de.zalvenex.library.api.WrongAdditionalDataProvidedException
import de.zalvenex.library.document.IdDocumentFieldContent

@Suppress("MagicNumber")
class DefectFields {

    companion object {
        enum class RequiredFields {
            NONE, BIRTH_NAME, NATIONALITY, BIRTH_NAME_AND_NATIONALITY
        }

        /**
         * Maps the internal enum to RequiredData one to one for the three field cases.
         */
        fun convertRequiredFieldEnum(internalEnum: RequiredFields): RequiredData {
            return when (internalEnum) {
                RequiredFields.BIRTH_NAME -> RequiredData.BIRTH_NAME
                RequiredFields.NATIONALITY -> RequiredData.NATIONALITY
                RequiredFields.BIRTH_NAME_AND_NATIONALITY -> RequiredData.BIRTH_NAME_AND_NATIONALITY
                else -> {
                    RequiredData.BIRTH_NAME_AND_NATIONALITY
                }
            }
        }

        internal val DOCUMENT_TYPES_RESIDENCE_PERMITS: List<String> = listOf("AR", "AS", "AF", "TA")
        internal val DOCUMENT_TYPES_GERMAN_EID_CARD: List<String> = listOf("ID", "TP")

        private const val BIGGEST_DOCUMENT_SIGNER_AFFECTED_BY_BIRTH_NAME_PROBLEM = 112
        private const val BIGGEST_DOCUMENT_SIGNER_AFFECTED_BY_NATIONALITY_PROBLEM = 122

        /**
         * A null signer number always yields NONE. For example, signer 115 with type "AR" yields
         * NATIONALITY, because 115 is above the birth-name limit but within the nationality limit.
         * Signer 100 with type "ID" yields BIRTH_NAME, since "ID" is not in the residence-permit
         * list.
         */
        fun getDefectFields(documentSignerNumber: Int?, documentType: String?): RequiredFields {
            if (documentSignerNumber == null) {
                return RequiredFields.NONE
            }
            // A null or blank document type counts as matching both type lists, so for signer 100
            // and no type, both flags are true and the result is BIRTH_NAME_AND_NATIONALITY.
            val eIDisAffectedByBirthNameIssue = documentSignerNumber <= BIGGEST_DOCUMENT_SIGNER_AFFECTED_BY_BIRTH_NAME_PROBLEM
                    && (DOCUMENT_TYPES_GERMAN_EID_CARD.contains(documentType) || documentType == null || documentType.isBlank())
            val eIDisAffectedByNationalityIssue = documentSignerNumber <= BIGGEST_DOCUMENT_SIGNER_AFFECTED_BY_NATIONALITY_PROBLEM
                    && (DOCUMENT_TYPES_RESIDENCE_PERMITS.contains(documentType) || documentType == null || documentType.isBlank())

            // Combines the two independent flags into one of four enum values.
            return if (eIDisAffectedByBirthNameIssue && eIDisAffectedByNationalityIssue) {
                RequiredFields.BIRTH_NAME_AND_NATIONALITY
            } else if (eIDisAffectedByBirthNameIssue && !eIDisAffectedByNationalityIssue) {
                RequiredFields.BIRTH_NAME
            } else if (!eIDisAffectedByBirthNameIssue && eIDisAffectedByNationalityIssue) {
                RequiredFields.NATIONALITY
            } else {
                RequiredFields.NONE
            }
        }

        /**
         * Verify if the correct additional data was provided by the user
         */
        @Throws(WrongAdditionalDataProvidedException::class)
        fun verifyCorrectAdditionalDataProvided(
            birthName: IdDocumentFieldContent?,
            nationality: IdDocumentFieldContent?,
            defectFieldsDetected: RequiredFields,
        ) {
            // A field that is not required must be null, not merely allowed. For BIRTH_NAME,
            // sending both values still fails, and for NONE the flag stays false, so the call
            // throws.
            var correctDataProvided = false
            when (defectFieldsDetected) {
                RequiredFields.BIRTH_NAME ->
                    if (birthName != null && nationality == null) {
                        correctDataProvided = true
                    }
                RequiredFields.NATIONALITY ->
                    if (birthName == null && nationality != null) {
                        correctDataProvided = true
                    }
                RequiredFields.BIRTH_NAME_AND_NATIONALITY ->
                    if (birthName != null && nationality != null) {
                        correctDataProvided = true
                    }
                // no additional data is expected at all, so this call is always rejected
                RequiredFields.NONE -> {}
            }
            // The message names the required enum value, or says that no data is accepted when
            // NONE was detected.
            if (!correctDataProvided) {
                throw WrongAdditionalDataProvidedException(
                    if (defectFieldsDetected != RequiredFields.NONE) {
                        "Please provide exactly the additional data values that are required. " +
                                "Required: $defectFieldsDetected. Please provide unrequired fields as null values"
                    } else {
                        "No additional data must be sent."
                    }
                )
            }
        }
    }

}

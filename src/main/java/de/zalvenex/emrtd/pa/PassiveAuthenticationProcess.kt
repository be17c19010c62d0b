/*
 * Performs passive authentication of a security object: it validates the Document Signer
 * certificate against a CSCA trust anchor and checks that certificate's extension profile. It then
 * verifies the CMS signature on the security object and compares each supplied data group's hash
 * with the value the security object records. All inputs come from the context passed to the
 * constructor: the CSCA master list, the revocation list, the parsed security object and the data
 * groups. process() runs the steps in a fixed order, so the signature is only verified against
 * certificates that match a Document Signer that has passed path validation and the extension
 * checks. Data group hashes are only compared once that signature holds. Failures surface as
 * PassiveAuthenticationProcessException or IOException, and the first failed check ends the run.
 */
package de.zalvenex.emrtd.pa

import de.zalvenex.emrtd.asn1.EFSod
import de.zalvenex.emrtd.exception.PassiveAuthenticationProcessException
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1PrintableString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.asn1.icao.ICAOObjectIdentifiers
import org.bouncycastle.asn1.misc.MiscObjectIdentifiers
import org.bouncycastle.asn1.x500.RDN
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier
import org.bouncycastle.asn1.x509.CRLDistPoint
import org.bouncycastle.asn1.x509.CertificatePolicies
import org.bouncycastle.asn1.x509.DistributionPointName
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.Extensions
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.asn1.x509.PrivateKeyUsagePeriod
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder
import org.bouncycastle.jcajce.provider.asymmetric.x509.CertificateFactory
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.pkix.jcajce.PKIXCertPathReviewer
import org.bouncycastle.util.Selector

import java.io.IOException
import java.math.BigInteger
import java.security.cert.PKIXParameters
import java.security.cert.TrustAnchor
import java.util.Arrays

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The only instance state is the context. Every call to process() rebuilds the trust anchor list,
 * the path reviewer and the signature verifier from it.
 */
class PassiveAuthenticationProcess(private val ctx: PassiveAuthenticationProcessContext) {
	/**
	 * Returns the keyIdentifier of the certificate's AuthorityKeyIdentifier extension, which is
	 * later compared with each CSCA key to pick the trust anchor. A missing extension, or one
	 * whose keyIdentifier is null or zero-length, raises IOException rather than
	 * PassiveAuthenticationProcessException. An extension that carries only an issuer name and
	 * serial number is therefore rejected here.
	 */
	private fun checkAuthorityKeyIdentifierAndRetrieveKeyIdentifier(extensions: Extensions): ByteArray {
		val akiExtension = AuthorityKeyIdentifier.fromExtensions(extensions)
		if (akiExtension == null) {
			throw IOException("Missing mandatory non-critical extension AuthorityKeyIdentifier in Document Signer Certificate")
		} else {
		    if (akiExtension.keyIdentifier == null || akiExtension.keyIdentifier.isEmpty()) {
		        throw IOException("Non-critical extension AuthorityKeyIdentifier does not contain mandatory keyIdentifier")
		    }
	    }
		return akiExtension.keyIdentifier
	}


	/**
	 * Validates the Document Signer certificate from the security object against the CSCA master
	 * list, then checks revocation and the extension profile. Each failure throws, so a normal
	 * return means all three checks passed.
	 */
	private fun performCertificationPathValidationProcedure(sod: EFSod) {
		// Wraps every raw certificate structure of the master list in a holder so its public key
		// and extensions can be read.
		val trustedCscaCrtList: MutableList<X509CertificateHolder> = ArrayList(ctx.cscaMasterList.certStructs.size)
		for (cert in ctx.cscaMasterList.certStructs) {
			trustedCscaCrtList.add(X509CertificateHolder(cert))
		}
		val extensions = sod.documentSignerCertificate.extensions

		// This is the Document Signer's authority key identifier, despite the name ski. It is the
		// value a candidate CSCA must carry as its own key identifier.
		val ski = checkAuthorityKeyIdentifierAndRetrieveKeyIdentifier(extensions)
		val matchedTACerts: MutableList<X509CertificateHolder> = ArrayList()
		for (candidateTACert in trustedCscaCrtList) {
			// The key identifier is read from each CSCA's SubjectKeyIdentifier extension when
			// present, and is also recomputed from its raw public key bytes. A CSCA matches if
			// either equals the Document Signer's authority key identifier.
			val candidateKeyId = CryptoUtils.hashPublicKey(candidateTACert.subjectPublicKeyInfo.publicKeyData.octets)
			val candidateSki = candidateTACert.extensions?.let { SubjectKeyIdentifier.fromExtensions(it) }?.keyIdentifier
			// For example, a CSCA without a SubjectKeyIdentifier extension still matches when the
			// hash of its public key bits equals the identifier. A CSCA whose extensions are null
			// gets only the hash comparison.
			if (Arrays.equals(candidateKeyId, ski) || (candidateSki != null && Arrays.equals(candidateSki, ski))) {
				matchedTACerts.add(candidateTACert)
			}
		}
		if (matchedTACerts.isEmpty()) {
			throw PassiveAuthenticationProcessException("Path Validation Procedure: No Trust Anchor found")
		}

		// When several CSCAs match, only the first in master list order becomes the trust anchor;
		// the others are not tried if validation against it fails.
		val trustAnchor = matchedTACerts.first()
		val x509Certificate = CryptoUtils.toX509Certificate(sod.documentSignerCertificate)
		val factory = CertificateFactory()
		// The path holds only the Document Signer certificate, because the matched CSCA is
		// supplied as the trust anchor rather than as an element of the path.
		val path = factory.engineGenerateCertPath(listOf(x509Certificate))
		val reviewer = PKIXCertPathReviewer()

		// The anchor is built with no name constraints (null). PKIX revocation checking is
		// switched off because the Document Signer is checked against the context's revocation
		// list just below.
		val pkixParameters = PKIXParameters(setOf(TrustAnchor(CryptoUtils.toX509Certificate(trustAnchor), null)))
		pkixParameters.setRevocationEnabled(false)

		reviewer.init(path, pkixParameters)
		// PKIXCertPathReviewer collects errors instead of throwing them, so its isValidCertPath
		// result has to be checked explicitly.
		if (!reviewer.isValidCertPath) {
			throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed")
		}
		if (ctx.certificateRevocationList.isRevoked(x509Certificate)) {
			throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: DocumentSignerCertificate is revoked!")
		}

		// Runs only after the path and revocation checks have both succeeded.
		recognizeAndProcessExtensions(sod.documentSignerCertificate)
    }

	/**
	 * Checks the Document Signer certificate against a fixed profile. There must be exactly one
	 * critical extension, keyUsage, and it must include digitalSignature. Non-critical extensions
	 * are checked against a deny-list and a required list, and the contents of the required ones
	 * are validated. Some failures throw IOException, others
	 * PassiveAuthenticationProcessException.
	 */
	private fun recognizeAndProcessExtensions(documentSignerCertificate: X509CertificateHolder) {
        val extensions = documentSignerCertificate.extensions
        // Asks the JDK certificate whether it carries any critical extension that the certificate
        // implementation does not process.
        if (CryptoUtils.toX509Certificate(documentSignerCertificate).hasUnsupportedCriticalExtension()) {
            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Unsupported critical extension detected in Document Signer Certificate")
        }
        // This is an order-sensitive array comparison, so the critical set must be exactly
        // keyUsage. A certificate with keyUsage plus any other critical extension, or with no
        // critical extension at all, fails here.
        if (!Arrays.equals(extensions.criticalExtensionOIDs, arrayOf(Extension.keyUsage))) {
            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Missing mandatory critical extension key usage while processing Document Signer Certificate")
        }
        // The check above guarantees that keyUsage is present, so this read returns a value.
        val keyUsageExtension = KeyUsage.fromExtensions(extensions)
        if (!keyUsageExtension.hasUsages(KeyUsage.digitalSignature)) {
            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Critical Extension KeyUsage not valid")
        }
        // Any listed OID that appears as a non-critical extension throws. A listed OID marked
        // critical was already rejected by the critical-set check.
        for (mustNotBePresentNonCriticalExtension in mustNotBePresentNonCriticalExtensionOIDs) {
            for (nonCriticalExtensionOID in extensions.nonCriticalExtensionOIDs) {
                if (nonCriticalExtensionOID == mustNotBePresentNonCriticalExtension) {
                    throw IOException("At least one non-critical extensions which must not be present is present in Document Signer Certificate!")
                }
            }
        }
        // After this check every required extension read below through getExtensionParsedValue or
        // fromExtensions is known to be present, so those reads need no null handling. Moving any
        // of them above this line would expose it to a missing extension.
        if (!extensions.nonCriticalExtensionOIDs.toSet().containsAll(mandatoryNonCriticalExtensionOIDs.toSet())) {
            throw IOException("Missing mandatory non-critical extensions in Document Signer Certificate")
        }
        val privateKeyUsagePeriodExtension =
            PrivateKeyUsagePeriod.getInstance(extensions.getExtensionParsedValue(Extension.privateKeyUsagePeriod))
        // The period needs at least one bound; notBefore alone or notAfter alone is accepted.
        if (privateKeyUsagePeriodExtension.notAfter == null && privateKeyUsagePeriodExtension.notBefore == null) {
            throw IOException("Invalid PrivateKeyUsagePeriod non-critical extension in Document Signer Certificate!")
        }
        val subjectAlternativeNamesExtension =
            GeneralNames.getInstance(extensions.getExtensionParsedValue(Extension.subjectAlternativeName))
        var containsCorrectName = false
        for (generalName in subjectAlternativeNamesExtension.names) {
            // Lacking an email, DNS or URI name only logs a warning; the directoryName rule below
            // is the part that is enforced.
            if (generalName.tagNo == GeneralName.rfc822Name || generalName.tagNo == GeneralName.dNSName || generalName.tagNo == GeneralName.uniformResourceIdentifier) {
                containsCorrectName = true
                break
            }
        }
        if (!containsCorrectName) {
            LOGGER.warn("Non-critical extension SubjectAlternativeName does contain neither rfc822Name, dnsName nor uniformResourceIdentifier")
        }
        var directoryNamesGeneralName: GeneralName? = null
        for (generalName in subjectAlternativeNamesExtension.names) {
            if (generalName.tagNo == GeneralName.directoryName) {
                directoryNamesGeneralName = generalName
                break
            }
        }
        if (directoryNamesGeneralName == null) {
            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Non-critical extension SubjectAlternativeName does not include mandatory directoryName")
        }
        val x500Name = directoryNamesGeneralName.name as X500Name
        // The directory name must have one or two attributes, among them locality or state/province
        if ((x500Name.getAttributeTypes().size == 1 || x500Name.getAttributeTypes().size == 2) && (x500Name.getAttributeTypes()
                    .contains(X509ObjectIdentifiers.localityName) || x500Name.attributeTypes.contains(
                    X509ObjectIdentifiers.stateOrProvinceName
                ) || Arrays.equals(
                    x500Name.getAttributeTypes(), arrayOf(
                        X509ObjectIdentifiers.localityName, X509ObjectIdentifiers.stateOrProvinceName
                    )
                ))
        ) {
            //ok
        } else {
            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Non-critical extension SubjectAlternativeNames invalid, contains prohibited attributes in directoy name")
        }
        // IssuerAlternativeName goes through the same two checks as SubjectAlternativeName above.
        // A missing email, DNS or URI name only logs a warning, while the directoryName rule is a
        // hard failure.
        val issuerAlternativeNamesExtension =
            GeneralNames.getInstance(extensions.getExtensionParsedValue(Extension.issuerAlternativeName))
        containsCorrectName = false
        for (generalName in issuerAlternativeNamesExtension.names) {
            if (generalName.tagNo == GeneralName.rfc822Name || generalName.tagNo == GeneralName.dNSName || generalName.tagNo == GeneralName.uniformResourceIdentifier) {
                containsCorrectName = true
                break
            }
        }
        if (!containsCorrectName) {
            LOGGER.warn("Non-critical extension IssuerAlternativeName does contain neither rfc822Name, dnsName nor uniformResourceIdentifier")
        }
        directoryNamesGeneralName = null
        for (generalName in issuerAlternativeNamesExtension.names) {
            if (generalName.tagNo == GeneralName.directoryName) {
                directoryNamesGeneralName = generalName
                break
            }
        }
        if (directoryNamesGeneralName == null) {
            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Non-critical extension IssuerAlternativeName does not include mandatory directoryName")
        }
        val issuerDirectoryName = directoryNamesGeneralName.name as X500Name
        if ((issuerDirectoryName.getAttributeTypes().size == 1 || issuerDirectoryName.getAttributeTypes().size == 2) && (issuerDirectoryName.getAttributeTypes()
                    .contains(X509ObjectIdentifiers.localityName) || issuerDirectoryName.attributeTypes.contains(
                    X509ObjectIdentifiers.stateOrProvinceName
                ) || Arrays.equals(
                    issuerDirectoryName.getAttributeTypes(), arrayOf(
                        X509ObjectIdentifiers.localityName, X509ObjectIdentifiers.stateOrProvinceName
                    )
                ))
        ) {
            //ok
        } else {
            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Non-critical extension IssuerAlternativeNames invalid, contains prohibited attributes in directoy name")
        }
        val cRLDistributionPoints = CRLDistPoint.fromExtensions(extensions)
        for (dp in cRLDistributionPoints.distributionPoints) {
            // Every distribution point must carry neither reasons nor a cRLIssuer; a point with
            // either field set fails.
            if (!(dp.reasons == null && dp.getCRLIssuer() == null)) {
                throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Non-critical extension CRLDistributionPoint invalid")
            }
        }
        for (dp in cRLDistributionPoints.distributionPoints) {
            // Names are checked by the string prefix of their toString form. For instance, a name
            // starting with ldap or http passes, while one starting with ftp throws.
            when (dp.distributionPoint.type) {
                DistributionPointName.FULL_NAME -> {
                    val directoryNames = GeneralNames.getInstance(dp.distributionPoint.name)
                    for (name in directoryNames.names) {
                        if (!(name.name.toString().startsWith("ldap") || name.name.toString()
                                .startsWith("http") || name.name.toString().startsWith("https"))
                        ) {
                            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Non-critical extension CRLDistributionPoint invalid, wrong scheme")
                        }
                    }
                }
                DistributionPointName.NAME_RELATIVE_TO_CRL_ISSUER -> {
                    val rdn = RDN.getInstance(dp.distributionPoint.name)
                    for (typeAndValue in rdn.typesAndValues) {
                        if (!(typeAndValue.value.toString().startsWith("ldap") || typeAndValue.value.toString()
                                .startsWith("http") || typeAndValue.value.toString().startsWith("https"))
                        ) {
                            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Non-critical extension CRLDistributionPoint invalid, wrong scheme")
                        }
                    }
                }
            }
        }
        // The extension is read as a sequence. Element 0 is an integer version that must be zero,
        // and element 1 is a set of printable strings that must contain DOC_TYPE_PASSPORT for this
        // signer to be accepted.
        val documentTypeListExtension =
            ASN1Sequence.getInstance(extensions.getExtensionParsedValue(documentTypeListExtensionOID))
        if (ASN1Integer.getInstance(documentTypeListExtension.getObjectAt(0))
                .value != BigInteger.ZERO
        ) {
            throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Non-critical extension DocumentType invalid, wrong version")
        } else {
            val documentTypeExtension =
                ASN1Set.getInstance(documentTypeListExtension.getObjectAt(1))
            var containsPassport = false
            for (element in documentTypeExtension) {
                if (ASN1PrintableString.getInstance(element).string == DOC_TYPE_PASSPORT) {
                    containsPassport = true
                    break
                }
            }
            if (!containsPassport) {
                throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Non-critical extension DocumentType does not include passport: Document Signer was not allowed to produce passports!")
            }
        }
        // This extension is optional on the Document Signer: absence is accepted, but when present
        // its key identifier must be non-empty.
        val subjectKeyIdentifier = SubjectKeyIdentifier.fromExtensions(extensions)
        if (subjectKeyIdentifier != null) {
            if (subjectKeyIdentifier.keyIdentifier.isEmpty()) {
                throw PassiveAuthenticationProcessException(
                    "Certification Path Validation Procedure failed: Optional non-critical extension SubjectKeyIdentifier invalid"
                )
            }
        }
        // This extension is optional too. When present, it needs at least one policy entry, and
        // each entry needs a policy identifier.
        val certificatePolicies = CertificatePolicies.fromExtensions(extensions)
        if (certificatePolicies != null) {
            val policyInformations =
                certificatePolicies.policyInformation
            if (policyInformations == null || policyInformations.isEmpty()) {
                throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Optional non-critical extension CertificatePolicies invalid, does not contain policyInformation")
            } else {
                for (policyInformation in certificatePolicies.policyInformation) {
                    if (policyInformation.policyIdentifier == null) {
                        throw PassiveAuthenticationProcessException("Certification Path Validation Procedure failed: Optional non-critical extension CertificatePolicies invalid, does no contain policyIdentifier")
                    }
                }
            }
        }
    }

    /**
     * Public entry point. The steps run in order: path validation and extension checks, then
     * signature verification of the security object, then the data group hash comparison. The
     * first failure throws and skips all later steps.
     */
    @Throws(PassiveAuthenticationProcessException::class, IOException::class)
    fun process() {
		val efSod = ctx.efSod

        LOGGER.info("Perform path validation")
        performCertificationPathValidationProcedure(efSod)
        LOGGER.info("Verify signature of Document Security Object with verified Document Signer Public Key")
		// One builder, with a fresh BouncyCastle provider instance, is reused to build a verifier
		// for each matching certificate.
		val verifierBuildFactory = JcaSimpleSignerInfoVerifierBuilder().setProvider(BouncyCastleProvider())
		val signers = efSod.signedData.signerInfos.signers
		// An empty signer set is rejected, so a security object cannot pass without at least one
		// verified signature.
		if (signers.isEmpty()) {
			throw PassiveAuthenticationProcessException("Could not verify signature of Document Security Object")
		}
		for (signer in signers) {
			val certs = efSod.signedData.certificates
			@Suppress("UNCHECKED_CAST")
			val matchingCerts = certs.getMatches(signer.sid as Selector<X509CertificateHolder>)
			// Each signer's identifier must select at least one certificate embedded in the signed
			// data. It must also match the Document Signer certificate that passed path
			// validation, which ties the signature to the validated key.
			if (matchingCerts.isEmpty() || !signer.sid.match(efSod.documentSignerCertificate)) {
				throw PassiveAuthenticationProcessException("Could not verify signature of Document Security Object")
			}
			for (cert in matchingCerts) {
				// Every certificate the signer identifier selects must verify the signature, not
				// just one of them.
				if (!signer.verify(verifierBuildFactory.build(CryptoUtils.toX509Certificate(cert)))) {
					throw PassiveAuthenticationProcessException("Could not verify signature of Document Security Object")
				}
			}
		}
        LOGGER.info("Check Data Group hashes")
		// The digest algorithm is taken from the security object itself, so data group hashes are
		// computed with the algorithm the security object names.
		val digest = CryptoUtils.getDigestForAlgorithmName(efSod.dGHashAlgorithmIdentifier)
		// Any exception from hashing or from verifyContainsDataGroupHash is rethrown with the
		// original as its cause, so callers see a single exception type for this step. Only data
		// groups supplied by the context are hashed; groups listed in the security object but
		// absent from the context are not visited by this loop.
		try {
			for (dgSrc in ctx.dataGroups) {
				val dgEnum = dgSrc.identifier
				val dataHash = CryptoUtils.hashData(digest, dgSrc.source)
				efSod.verifyContainsDataGroupHash(dgEnum.dgNumber, dataHash)
			}
		} catch (e: Exception) {
			throw PassiveAuthenticationProcessException("Error during verification of datagroup hashes", e)
		}
	}

	companion object {
		private val LOGGER: Logger = LoggerFactory.getLogger(PassiveAuthenticationProcess::class.java)
		private const val DOC_TYPE_PASSPORT = "P"
		/**
		 * Non-critical extensions whose presence fails the Document Signer profile check.
		 */
		private val mustNotBePresentNonCriticalExtensionOIDs = arrayOf(
			Extension.policyMappings,
			Extension.subjectDirectoryAttributes,
			Extension.basicConstraints,
			Extension.nameConstraints,
			Extension.policyConstraints,
			Extension.extendedKeyUsage,
			Extension.inhibitAnyPolicy,
			Extension.freshestCRL,
			ICAOObjectIdentifiers.id_icao_extensions_namechangekeyrollover,
			MiscObjectIdentifiers.netscapeCertType
		)
		/**
		 * Identifier of the document type list extension, which is read as a version number plus a
		 * set of document type codes.
		 */
		private val documentTypeListExtensionOID: ASN1ObjectIdentifier = ASN1ObjectIdentifier("2.23.136.1.1.6.2")
		/**
		 * Non-critical extensions the Document Signer must carry. Their guaranteed presence is
		 * what allows the unchecked reads in recognizeAndProcessExtensions.
		 */
		private val mandatoryNonCriticalExtensionOIDs = arrayOf(
			Extension.authorityKeyIdentifier,
			Extension.privateKeyUsagePeriod,
			Extension.subjectAlternativeName,
			Extension.issuerAlternativeName,
			Extension.cRLDistributionPoints,
			documentTypeListExtensionOID
		)

		/**
		 * Returns a new process bound to the given context, the same as calling the constructor
		 * directly.
		 */
		fun create(context: PassiveAuthenticationProcessContext): PassiveAuthenticationProcess {
			return PassiveAuthenticationProcess(context)
		}
	}
}

/*
 * Checks whether a refresh URL may be used by building a TLS connection to its host and then
 * applying either a certificate-hash check plus a same-origin check or, with no additional EAC
 * info, a same-origin check alone. processStep gets its connection from createEserviceConnection,
 * which takes timeouts and retries from the config. Every ConnectionBuilderException or
 * IOException becomes a false result rather than an exception.
 */
package de.zalvenex.eid.core.authentication;

import de.zalvenex.eid.card.api.ByteArray;
import de.zalvenex.eid.core.ConnectionBuilderException;
import de.zalvenex.eid.core.api.process.AuthContext;
import de.zalvenex.eid.core.api.process.Config;
import de.zalvenex.eid.core.authentication.paos.PAOSUtils;
import de.zalvenex.eid.core.http.URLUtils;
import de.zalvenex.eid.core.support.Optional;
import de.zalvenex.eid.core.tls.EserviceConnection;
import de.zalvenex.eid.core.tls.EserviceConnectionBuilder;
import de.zalvenex.eid.core.tls.TlsConnection;
import org.bouncycastle.tls.crypto.TlsCertificate;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefreshAddressValidationStep {
    private static final Logger LOGGER = LoggerFactory.getLogger(RefreshAddressValidationStep.class);

    /**
     * Only the URL's host and the port URLUtils.getPort reports are used, so the URL's path and
     * query play no part in the connection.
     */
    public EserviceConnection createEserviceConnection(URL url, Config config) throws ConnectionBuilderException {
        return new EserviceConnectionBuilder()
                .connectionTimeoutMs(config.getConnectionTimeoutMS())
                .connectionRetries(config.getConnectionRetries())
                .connectionRetryInterval(config.getConnectionRetryIntervalMs())
                .targetAddress(new InetSocketAddress(url.getHost(), URLUtils.getPort(url)))
                .build();
    }

    public boolean processStep(URL refreshUrl, AuthContext authContext, Optional<AdditionalEACInfo> additionalEACInfo) {
        LOGGER.info("Validating RefreshAddress");

        // The additional EAC info picks the branch: when present only the map lambda runs,
        // otherwise only the orElseGet lambda runs.
        return additionalEACInfo
                .map(eacInfo -> {
                    LOGGER.info("Using additional eac info");
                    try (TlsConnection tlsConnection = createEserviceConnection(refreshUrl, authContext.config())) {
                        TlsCertificate peerCertificate = tlsConnection.getPeerCertificate();
                        // The peer certificate is hashed with the digest from the EAC info and
                        // must equal one of its listed certificate hashes; a mismatch returns
                        // false before any origin check.
                        ByteArray hash = PAOSUtils.hash(eacInfo.getDigest(), peerCertificate);
                        if (!eacInfo.getCertificateHashes().contains(hash)) {
                            return false;
                        }
                        LOGGER.debug("refresh url certificate hashes are valid");
                        // Here the subject URL is passed first and the refresh URL second, whereas
                        // the branch without EAC info passes the refresh URL first.
                        final boolean sameOriginCheckResult = URLUtils.validateSameOrigin(eacInfo.getSubjectURL(), refreshUrl);
                        LOGGER.debug("same origin check result: {}", sameOriginCheckResult);
                        return sameOriginCheckResult;
                    } catch (ConnectionBuilderException | IOException e) {
                        LOGGER.debug("RefreshUrl Validation failed with exception", e);
                        return false;
                    }
                })
                .orElseGet(() -> {
                    // The connection is built and closed without being used, so a failure while
                    // building or closing it still yields false even when the origins match.
                    try (TlsConnection ignored = createEserviceConnection(refreshUrl, authContext.config())) {
                        // Without additional EAC info the refresh URL is checked against the TCToken URL
                        final boolean sameOriginCheckResult = URLUtils.validateSameOrigin(refreshUrl, authContext.getTCTokenURL());
                        LOGGER.debug("no additional eac info, only same origin check result: {}", sameOriginCheckResult);
                        return sameOriginCheckResult;
                    } catch (ConnectionBuilderException | IOException e) {
                        LOGGER.debug("RefreshUrl Validation failed with exception", e);
                        return false;
                    }
                });
    }
}

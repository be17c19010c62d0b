/*
 * Gives TLS a single client certificate and private key under one fixed alias. The constructor
 * loads both once through CertificateLoader and keeps them in final fields. During a handshake,
 * chooseClientAlias returns that alias, and the lookups then return the stored chain and key only
 * when they are asked for that same alias. The server-side and alias-listing methods throw, so
 * this manager serves only the client side of a connection.
 */
package de.valvidex.sdk.network;

import java.io.IOException;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;

import javax.net.ssl.X509KeyManager;

public class ClientKeyManager implements X509KeyManager {
    public final String alias;
    public final X509Certificate[] certificateChain;
    public final PrivateKey privateKey;

    /**
     * Either loaded value can be null when no certificate provider is set or its feature is off;
     * parse and key errors pass out of the constructor.
     */
    public ClientKeyManager(final String clientAlias) throws CertificateException, IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        alias = clientAlias;

        final CertificateLoader certificateLoader = new CertificateLoader();
        certificateChain = certificateLoader.loadCertificates();
        privateKey = certificateLoader.loadPrivateKey();

    }

    /**
     * Throws UnsupportedOperationException; a server-side handshake that calls this fails.
     */
    @Override
    public final String chooseServerAlias(final String keyType, final Principal[] issuers, final Socket socket) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String[] getClientAliases(final String keyType, final Principal[] issuers) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String[] getServerAliases(final String keyType, final Principal[] issuers) {
        throw new UnsupportedOperationException();
    }

    /**
     * Ignores the key types, issuers and socket, and always offers the one configured alias.
     */
    @Override
    public String chooseClientAlias(final String[] keyTypes, final Principal[] issuers, final Socket socket) {
        return alias;
    }

    @Override
    public X509Certificate[] getCertificateChain(final String thisAlias) {
        // For example, built with "client", getCertificateChain("client") returns the stored
        // chain, while "other" or null gets null.
        if (alias.equals(thisAlias)) {
            return certificateChain;
        }
        return null;
    }

    @Override
    public PrivateKey getPrivateKey(final String thisAlias) {
        // Same alias check as for the chain, so the key and chain are returned together or not at
        // all.
        if (alias.equals(thisAlias)) {
            return privateKey;
        }
        return null;
    }
}

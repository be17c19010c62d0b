/*
 * Bundles the card provider, callbacks, general Config and eMRTD settings into one context that
 * satisfies BaseContext and PasswordCallbackProvider, so shared process code can pull each
 * dependency through the overridden accessors. PACE OIDs and the curve map come from a security
 * config resolved once at construction. The two companion factories differ only in the password
 * type of the callback they accept, and each narrows it to the one callback type the context
 * stores.
 */
package de.zalvenex.emrtd

import de.zalvenex.eid.callback.CallbackDispatcher
import de.zalvenex.eid.card.api.CardProvider
import de.zalvenex.eid.card.api.security.PACEObjectIdentifiers
import de.zalvenex.eid.card.api.security.PACESupportedCurves
import de.zalvenex.eid.core.api.callbacks.CardStatusCallback
import de.zalvenex.eid.core.api.callbacks.PasswordCallback
import de.zalvenex.eid.core.api.callbacks.PasswordCallbackProvider
import de.zalvenex.eid.core.api.passwords.CardAccessNumber
import de.zalvenex.eid.core.api.passwords.MachineReadableZone
import de.zalvenex.eid.core.api.passwords.UnchangeablePassword
import de.zalvenex.eid.core.api.process.BaseContext
import de.zalvenex.eid.core.api.process.Config
import de.zalvenex.eid.core.api.process.SecurityConfig
import de.zalvenex.eid.core.api.process.SecurityConfigBuilder
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.x9.X9ECParameters

/**
 * emrtdStateCallback and emrtdConfig have no accessor override here, so callers read them as plain
 * properties.
 */
data class EMRTDContext(
    val config: Config,
    val cardProvider: CardProvider,
    val callbackHandler: CallbackDispatcher,
    val cardStatusCallback: CardStatusCallback,
    val emrtdStateCallback: EMRTDStateCallback,
    val resultCallback: EMRTDResultCallback,
    val passwordCallback: PasswordCallback<UnchangeablePassword>,
    val emrtdConfig: EMRTDConfig
) : BaseContext<EMRTDResultCallback>, PasswordCallbackProvider<PasswordCallback<UnchangeablePassword>> {

    /**
     * Taken from config when its Optional holds a security config, otherwise built from the eMRTD
     * default PACE OIDs and curve map; orElse builds that default even when it goes unused. As a
     * body property it is outside equals, hashCode and copy, and a copy recomputes it from the new
     * config.
     */
    private val securityConfig: SecurityConfig = config.getSecurityConfig().orElse(
        SecurityConfigBuilder().addAllValidPACEOids(PACEObjectIdentifiers.DEFAULT_VALID_OIDS_EMRTD)
            .putAllPACEIdCurveMap(PACESupportedCurves.ID_CURVE_MAP_EMRTD).build()
    )

    override fun resultCallback(): EMRTDResultCallback {
        return resultCallback
    }

    override fun callbackHandler(): CallbackDispatcher {
        return callbackHandler
    }

    override fun cardProvider(): CardProvider {
        return cardProvider
    }

    override fun cardStatusCallback(): CardStatusCallback {
        return cardStatusCallback
    }

    override fun config(): Config {
        return config
    }

    /**
     * Reads from securityConfig rather than config, so the eMRTD defaults apply whenever config
     * carries no security config.
     */
    override fun curveMapPACE(): Map<Int, X9ECParameters> {
        return securityConfig.getPACEIdCurveMap()
    }

    override fun passwordCallback(): PasswordCallback<UnchangeablePassword> {
        return passwordCallback
    }

    override fun validPACEOids(): List<ASN1ObjectIdentifier> {
        return securityConfig.getValidPACEOids()
    }

    companion object {
        /**
         * Entry point for access with a card access number: the callback is cast to the shared
         * UnchangeablePassword callback type, and every other argument passes through in the
         * constructor's order.
         */
        fun getInstanceWithCAN(
            config: Config,
            cardProvider: CardProvider,
            callbackHandler: CallbackDispatcher,
            cardStatusCallback: CardStatusCallback,
            emrtdStateCallback: EMRTDStateCallback,
            resultCallback: EMRTDResultCallback,
            passwordCallback: PasswordCallback<CardAccessNumber>,
            emrtdConfig: EMRTDConfig
        ): EMRTDContext {
            return EMRTDContext(
                config,
                cardProvider,
                callbackHandler,
                cardStatusCallback,
                emrtdStateCallback,
                resultCallback,
                passwordCallback as PasswordCallback<UnchangeablePassword>,
                emrtdConfig
            )
        }

        /**
         * Same as getInstanceWithCAN except that it takes a callback typed for a
         * MachineReadableZone.
         */
        fun getInstanceWithMRZ(
            config: Config,
            cardProvider: CardProvider,
            callbackHandler: CallbackDispatcher,
            cardStatusCallback: CardStatusCallback,
            emrtdStateCallback: EMRTDStateCallback,
            resultCallback: EMRTDResultCallback,
            passwordCallback: PasswordCallback<MachineReadableZone>,
            emrtdConfig: EMRTDConfig
        ): EMRTDContext {
            return EMRTDContext(
                config,
                cardProvider,
                callbackHandler,
                cardStatusCallback,
                emrtdStateCallback,
                resultCallback,
                passwordCallback as PasswordCallback<UnchangeablePassword>,
                emrtdConfig
            )
        }
    }
}

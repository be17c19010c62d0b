/*
 * Passes the core's authentication events on to four Kotlin functions supplied by the owner and
 * logs each event. Most events are converted and forwarded. An absent serial number becomes null,
 * and the refresh URL is wrapped in a RefreshAddress. The one piece of shared state is the CHAT:
 * onShowCertificateAndAccessRights stores it, and onAccessRightsRequired hands it back to the
 * core. That means the first call must come before the second.
 */
package de.zalvenex.library.api.core

import de.zalvenex.eid.core.api.callbacks.AuthenticationCallback
import de.zalvenex.eid.core.api.callbacks.CertificateDescription
import de.zalvenex.eid.core.api.chat.CHAT
import de.zalvenex.eid.core.support.Consumer
import de.zalvenex.eid.core.support.Optional
import de.zalvenex.library.LogUtil
import de.zalvenex.library.network.model.RefreshAddress

import java.net.URL
import java.util.Date

import org.slf4j.Logger

internal class CoreAuthenticationCallbackImpl(private val stateChangeCallback: (AuthenticationCallback.State) -> Unit,
                                              private val onCertificateAndChatObtainedCallback: (certificateDescription: CertificateDescription, coreProvidedChat: CHAT) -> Unit,
                                              private val onRefreshAddressDeterminedCallback: (refreshAddress: RefreshAddress) -> Unit,
                                              private val onCertificateSerialNumberDetermined: (certificateSerialNumber: Int?) -> Unit
) : AuthenticationCallback {

    private val logger: Logger = LogUtil.getLogger(CoreAuthenticationCallbackImpl::class.java)

    /**
     * Reading this before onShowCertificateAndAccessRights has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chat: CHAT
    override fun onAccessRightsRequired( chatConsumer: Consumer<CHAT>) {
        logger.info("onAccessRightsRequired, will proceed with CHAT from previous callback with chatConsumer $chatConsumer")
        // Returns the CHAT exactly as the core supplied it, without removing any optional rights.
        chatConsumer.accept(chat)
    }

    override fun onCertificateSerialNumberDetermined(certificateSerialNumber: Optional<Int>) {
        logger.info("onCertificateSerialNumberDetermined ${certificateSerialNumber.orElse(null)}")
        // orElse(null) turns an absent serial number into null, which matches the callback's Int?
        // parameter.
        onCertificateSerialNumberDetermined.invoke(certificateSerialNumber.orElse(null))
    }

    override fun onRefreshAddressDetermined(refreshAddress: URL) {
        logger.info("onRefreshAddressDetermined URL: $refreshAddress")
        onRefreshAddressDeterminedCallback.invoke(RefreshAddress(refreshAddress))
    }

    override fun onShowCertificateAndAccessRights(certificateDescription: CertificateDescription,
                                                  coreProvidedChat: CHAT,
                                                  ageVerificationDateOfBirth: Optional<Date>) {
        logger.info("onShowCertificateAndAccessRights: CertificateDescription $certificateDescription and Certificate Holder AuthTemplate (CHAT) $coreProvidedChat")
        // Stored before the callback is invoked, so if that callback leads synchronously to
        // onAccessRightsRequired, chat is already set.
        this.chat = coreProvidedChat
        this.onCertificateAndChatObtainedCallback.invoke(certificateDescription,chat)
    }

    override fun onStateChanged(state: AuthenticationCallback.State) {
        logger.info("onStateChanged: AuthenticationCallback.State $state")
        // Every state is forwarded unchanged, with no filtering or deduplication.
        this.stateChangeCallback.invoke(state)
    }
}

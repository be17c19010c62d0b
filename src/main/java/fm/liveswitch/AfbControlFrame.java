package fm.liveswitch;

/**
* Application Feedback Message.
 */
public class AfbControlFrame extends PayloadSpecificControlFrame {
    /**
     * Gets the registered PSFB Application-dependent payload type identifier.
     * @return The registered PSFB Application-dependent payload type identifier.
     */
    public static int getRegisteredFeedbackMessageType()
    {
        // Fixed format value that every constructor passes to the base class.
        return 15;
    }

    /**
     * Application Feedback Message.
     * @param buffer The buffer.
     */
    public AfbControlFrame(DataBuffer buffer)
    {
        super(getRegisteredFeedbackMessageType(), buffer);
    }

    /**
     * Application Feedback Message.
     * @param senderSsrcId The SSRC identifier of the sender of the information contained in this report.
     * @param mediaSourceSsrcId The SSRC identifier of the media source for which the information contained in this report is to be applied.
     */
    public AfbControlFrame(long senderSsrcId, long mediaSourceSsrcId)
    {
        super(getRegisteredFeedbackMessageType(), senderSsrcId, mediaSourceSsrcId);

        // Without application data, the payload is only the fixed feedback header.
        super.setPayloadLengthWithPadding(FeedbackControlFrame.getFixedPayloadHeaderLength());
    }

    /**
     * Application Feedback Message.
     * @param senderSsrcId The SSRC identifier of the sender of the information contained in this report.
     * @param mediaSourceSsrcId The SSRC identifier of the media source for which the information contained in this report is to be applied.
     * @param applicationDependentData The application-dependent data.
     */
    public AfbControlFrame(long senderSsrcId, long mediaSourceSsrcId, DataBuffer applicationDependentData)
    {
        super(getRegisteredFeedbackMessageType(), senderSsrcId, mediaSourceSsrcId, applicationDependentData);

        // Lengths are counted in 32-bit words, so the data must be a multiple of 4 bytes. For
        // example, 8 bytes is accepted and 6 bytes throws.
        if (applicationDependentData.getLength() % 4 != 0)
        {
            throw new RuntimeException(new Exception("Application-dependent data must have a length that is a multiple of 32 bits."));
        }

        // Payload length is the fixed header plus the data. With 8 bytes of data it is the header
        // length plus 8.
        int length = FeedbackControlFrame.getFixedPayloadHeaderLength();
        length += applicationDependentData.getLength();

        super.setPayloadLengthWithPadding(length);
    }
}

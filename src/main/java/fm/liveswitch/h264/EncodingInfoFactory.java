/*
 * Builds an EncodingInfo carrying a given bitrate and frame rate in one call, leaving its other
 * settings as its constructor sets them.
 */
package fm.liveswitch.h264;

import fm.liveswitch.EncodingInfo;

public final class EncodingInfoFactory
{
    public static EncodingInfo createEncodingInfo(int bitrate, double frameRate)
    {
        EncodingInfo encodingInfo = new EncodingInfo();
        encodingInfo.setBitrate(bitrate);
        encodingInfo.setFrameRate(frameRate);
        return encodingInfo;
    }
}

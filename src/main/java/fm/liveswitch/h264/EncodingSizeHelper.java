/*
 * Sets the frame size on an existing EncodingInfo from separate width and height values.
 */
package fm.liveswitch.h264;

import fm.liveswitch.EncodingInfo;
import fm.liveswitch.Size;

public final class EncodingSizeHelper
{
    public static void applySize(int width, int height, EncodingInfo encodingInfo)
    {
        encodingInfo.setSize(new Size(width, height));
    }
}

/*
 * Abstract base for Android audio device helpers that holds an AudioManager, an event delegate, a
 * device preference array and a saved mode for subclasses to use. Subclasses supply the four type
 * predicates. getDeviceKind tests them in a fixed order to turn a device type code into a label,
 * and serializeDevice adds the device's type, product name and id to that label.
 */
package fm.media;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public abstract class NativeAudioManagerUtilityBase {
  public static final int BUILTIN_SPEAKER = 1;
  public static final int BUILTIN_EARPIECE = 2;
  public static final int WIRED_HEADSET = 3;
  public static final int BLUETOOTH_HEADSET = 4;

  public static final int AUDIO_VIDEO_CONFERENCE = 1;
  public static final int AUDIO_ONLY_CONFERENCE = 2;

  protected AudioManager manager;
  protected NativeAudioManagerUtilityEvent delegate;
  protected int[] devicePreference;
  protected int savedAudioManagerMode;

  public abstract boolean isBluetooth(int deviceType);

  public abstract boolean isWiredHeadphones(int deviceType);

  public abstract boolean isBuiltinEarpiece(int deviceType);

  public abstract boolean isBuiltInSpeaker(int deviceType);

  /**
   * The predicates are checked as Bluetooth, wired, earpiece, then speaker, and the first match
   * wins, so a type accepted by several predicates gets the earliest label; a type matching none
   * is labelled "Other".
   */
  public String getDeviceKind(int deviceType) {
    if (isBluetooth(deviceType)) {
      return "Bluetooth Device";
    } else if (isWiredHeadphones(deviceType)) {
      return "Wired Headphones";
    } else if (isBuiltinEarpiece(deviceType)) {
      return "Builtin earpiece";
    } else if (isBuiltInSpeaker(deviceType)) {
      return "Builtin speaker";
    }

    return "Other";
  }

  /**
   * Produces one line such as "Wired Headphones, type: T, make: P, id: N", where the label comes
   * from getDeviceKind.
   */
  public String serializeDevice(AudioDeviceInfo deviceInfo) {
    return getDeviceKind(deviceInfo.getType())
        + ", type: "
        + deviceInfo.getType()
        + ", make: "
        + deviceInfo.getProductName()
        + ", id: "
        + deviceInfo.getId();
  }
}

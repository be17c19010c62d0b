/*
 * Wraps a native audio manager utility for Android and exposes device routing, device enumeration
 * and device-change notifications to the rest of the program. The constructor picks the newer
 * native implementation on SDK S and above and falls back to a legacy one with a warning below
 * that. Both receive an event object that sends native log messages to the shared Log and fans
 * device added, changed and removed callbacks out to listener lists kept here. Each routing
 * request creates a Promise, stores it in changeAudioDevicePromise and settles it when the native
 * future completes. Listener registration is refused below SDK S.
 */
package fm.liveswitch.android;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.os.Build;

import fm.liveswitch.IAction1;
import fm.liveswitch.Log;
import fm.liveswitch.Promise;
import fm.media.INativeAudioManagerUtility;
import fm.media.NativeAudioManagerUtility;
import fm.media.NativeAudioManagerUtility2;
import fm.media.NativeAudioManagerUtilityEvent;

import java.util.ArrayList;
import java.util.List;

public class  AudioManagerUtility {

    /**
     * Native back end chosen once in the constructor by SDK level; every public operation
     * delegates to it.
     */
    private final INativeAudioManagerUtility amu;

    public AudioManagerUtility(Context context, AudioDevicePreferenceProfile audioDeviceProfile) {
        // Bridge handed to the native utility: log callbacks map one-to-one onto Log levels, and
        // device callbacks invoke the registered listeners in registration order on the thread
        // that delivers the callback.
        NativeAudioManagerUtilityEvent nativeEvent = new NativeAudioManagerUtilityEvent() {

            @Override
            public void onDebugMessageLogged(String message) {
                Log.debug(message);
            }

            @Override
            public void onDebugMessageLogged(String message, Exception exception) {
                Log.debug(message, exception);
            }

            // The listener lists are declared below the constructor but are still initialized
            // before the constructor body runs, so they already exist when this object is created
            // and handed to the native side.
            @Override
            public void onDeviceAdded(AudioDeviceInfo devInfo) {
                for(IAction1<AudioDeviceInfo> action : _onDeviceAdded)
                    action.invoke(devInfo);
            }

            @Override
            public void onDeviceChanged(AudioDeviceInfo devInfo) {
                for(IAction1<AudioDeviceInfo> action : _onDeviceChanged)
                    action.invoke(devInfo);
            }

            @Override
            public void onDeviceRemoved(AudioDeviceInfo devInfo) {
                for(IAction1<AudioDeviceInfo> action : _onDeviceRemoved)
                    action.invoke(devInfo);
            }

            @Override
            public void onErrorMessageLogged(String message) {
                Log.error(message);
            }

            @Override
            public void onErrorMessageLogged(String message, Exception exception) {
                Log.error(message, exception);
            }

            @Override
            public void onInfoMessageLogged(String message) {
                Log.info(message);
            }

            // No action is taken for this callback.
            @Override
            public void onReceive() {

            }
        };

        // Maps the profile to the integer the native side expects: AUDIO_VIDEO_CONFERENCE gives 1,
        // AUDIO_ONLY_CONFERENCE gives 2, and any other value, null included, stays -1.
        int audioDeviceProfileNative = -1;
        if (audioDeviceProfile == AudioDevicePreferenceProfile.AUDIO_VIDEO_CONFERENCE) {
            audioDeviceProfileNative = 1;
        } else if(audioDeviceProfile == AudioDevicePreferenceProfile.AUDIO_ONLY_CONFERENCE) {
            audioDeviceProfileNative = 2;
        }

        int sdkInt = Build.VERSION.SDK_INT;

        // On SDK S or higher the newer native utility is used; on lower levels the legacy one is
        // built with the same arguments after a warning is logged.
        if (sdkInt >= Build.VERSION_CODES.S) {
            amu = new NativeAudioManagerUtility2(context, audioDeviceProfileNative, nativeEvent);
        } else {
            Log.warn("Using legacy Android Audio Manager API. Some functionality may be unavailable. SDK in use: " + sdkInt + ".");
            amu = new NativeAudioManagerUtility(context, audioDeviceProfileNative, nativeEvent);
        }
    }

    /**
     * Listener lists for the three device events, filled by the add and remove methods below and
     * read by the native event bridge.
     */
    private final List<IAction1<AudioDeviceInfo>> _onDeviceAdded = new ArrayList<>();
    private final List<IAction1<AudioDeviceInfo>> _onDeviceRemoved = new ArrayList<>();
    private final List<IAction1<AudioDeviceInfo>> _onDeviceChanged = new ArrayList<>();

    /**
     * Holds the promise of the latest device-change request. Completion handlers settle the
     * promise of their own request.
     */
    Promise<AudioDeviceInfo> changeAudioDevicePromise;

    public void startSession() {
        amu.startSession();
    }

    public void endSession() {
        amu.endSession();
    }

    public AudioDeviceInfo[] enumerateDevices() {
        return amu.enumerateDevices();
    }

    public Promise<AudioDeviceInfo> setBluetoothOn() {
        return setAudioCommunicationDeviceType(AudioDeviceType.BLUETOOTH_HEADSET);
    }

    public Promise<AudioDeviceInfo> setEarpieceOn() {
        return setAudioCommunicationDeviceType(AudioDeviceType.BUILTIN_EARPIECE);
    }

    public Promise<AudioDeviceInfo> setSpeakerOn() {
        return setAudioCommunicationDeviceType(AudioDeviceType.BUILTIN_SPEAKER);
    }

    public Promise<AudioDeviceInfo> setWiredHeadsetOn() {
        return setAudioCommunicationDeviceType(AudioDeviceType.WIRED_HEADSET);
    }

    private Promise<AudioDeviceInfo> setAudioCommunicationDeviceType(AudioDeviceType audioDeviceInfoType) {
        // The new promise is kept both in the field and in a local; the completion lambda captures
        // the local, so a later request overwriting the field does not redirect this result.
        Promise<AudioDeviceInfo> promise = changeAudioDevicePromise = new Promise<>();

        // Converts the device type to a native code: Bluetooth headset 4, wired headset 3,
        // earpiece 2, speaker 1; a type matching none of these is sent as 0.
        int type = 0;

        if (audioDeviceInfoType == AudioDeviceType.BLUETOOTH_HEADSET) {
            type = 4;
        } else if(audioDeviceInfoType == AudioDeviceType.WIRED_HEADSET ) {
            type = 3;
        } else if (audioDeviceInfoType == AudioDeviceType.BUILTIN_EARPIECE) {
            type = 2;
        } else if(audioDeviceInfoType == AudioDeviceType.BUILTIN_SPEAKER) {
            type = 1;
        }

        amu
            .setAudioCommunicationDeviceType(type)
            .handle((speaker, exception) -> {
               if(exception != null) {
                   return promise.reject(new Exception(exception));
               } else {
                   return promise.resolve(speaker);
               }
            });

        return promise;
    }

    /**
     * Routes to a specific device id; below SDK S it returns an already rejected promise and
     * neither touches changeAudioDevicePromise nor calls the native utility.
     */
    private Promise<AudioDeviceInfo> setAudioCommunicationDeviceId(int deviceId) {
        Promise<AudioDeviceInfo> promise = new Promise<>();

        int sdkInt = Build.VERSION.SDK_INT;

        if(sdkInt >= Build.VERSION_CODES.S) {
            changeAudioDevicePromise = promise;

            amu
                .setAudioCommunicationDevice(deviceId)
                .handle((device, exception) -> {
                    if(exception != null) {
                        return promise.reject(new Exception(exception));
                    } else {
                        return promise.resolve(device);
                    }
                });
        } else {
            promise.reject(new UnsupportedOperationException("AudioManagerUtility.setAudioCommunicationDeviceId() is not supported for SDK 30 and earlier."));
        }

        return promise;

    }

    /**
     * Throws below SDK S; a null action is ignored, and adding the same action twice makes it run
     * twice per event.
     */
    public void addOnDeviceAdded(IAction1<AudioDeviceInfo> action) throws UnsupportedOperationException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.S) {
            throw new UnsupportedOperationException("AudioManagerUtility.setAudioCommunicationDeviceId() is not supported for SDK 30 and earlier.");
        }
        if (action != null) {
            _onDeviceAdded.add(action);
        }
    }

    /**
     * Works on any SDK level; removes only the first matching entry, so an action added twice
     * needs two removals.
     */
    public void removeOnDeviceAdded(IAction1<AudioDeviceInfo> action) {
        if (action != null) {
            _onDeviceAdded.remove(action);
        }
    }

    public void addOnDeviceRemoved(IAction1<AudioDeviceInfo> action) throws UnsupportedOperationException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.S) {
            throw new UnsupportedOperationException("AudioManagerUtility.setAudioCommunicationDeviceId() is not supported for SDK 30 and earlier.");
        }
        if (action != null) {
            _onDeviceRemoved.add(action);
        }
    }

    public void removeOnDeviceRemoved(IAction1<AudioDeviceInfo> action) {
        if (action != null) {
            _onDeviceRemoved.remove(action);
        }
    }

    public void addOnDeviceChanged(IAction1<AudioDeviceInfo> action) throws UnsupportedOperationException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.S) {
            throw new UnsupportedOperationException("AudioManagerUtility.setAudioCommunicationDeviceId() is not supported for SDK 30 and earlier.");
        }
        if (action != null) {
            _onDeviceChanged.add(action);
        }
    }

    public void removeOnDeviceChanged(IAction1<AudioDeviceInfo> action) {
        if (action != null) {
            _onDeviceChanged.remove(action);
        }
    }

    /**
     * Turns a device description into a string through the native utility.
     */
    public String serializeDevice(AudioDeviceInfo audioDeviceInfo) {
        return amu.serializeDevice(audioDeviceInfo);
    }
}

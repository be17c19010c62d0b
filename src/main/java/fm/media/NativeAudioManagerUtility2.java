/*
 * Routes call audio on devices with the communication-device API by choosing among the manager's
 * available communication devices and calling setCommunicationDevice. The constructor builds a
 * preference list of raw AudioDeviceInfo type constants and registers a device callback that
 * re-runs enforceDevicePreferences whenever devices are added or removed. It also registers a
 * communication-device listener on a single-thread executor. That listener completes the future
 * held in deviceSwitchCompleted, which is how setAudioCommunicationDevice and
 * setAudioCommunicationDeviceType deliver their asynchronous results; the type variant also has a
 * 30-second timeout on a scheduled executor. startSession saves and changes the mode, and
 * endSession restores it and removes both registrations.
 */
package fm.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This class provides implementation of enforcing audio communication device preferences for Android 12 or later devices.
 */
@SuppressLint("NewApi")
public class NativeAudioManagerUtility2 extends NativeAudioManagerUtilityBase implements INativeAudioManagerUtility {


    // ************************************************************
    // Platform: Android
    // ************************************************************

    private static final int DEFAULT_TIMEOUT = 30000;

    /**
     * Both callbacks log each device and forward it to the delegate before re-evaluating the
     * preferences, so every change in the device set can switch the route.
     */
    final AudioDeviceCallback audioDeviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {

            // Enforce preferences.
            delegate.onInfoMessageLogged("Audio communication device added: " + System.getProperty("line.separator"));
            for (var device : addedDevices) {
                delegate.onInfoMessageLogged(serializeDevice(device));
                delegate.onDeviceAdded(device);
            }
            enforceDevicePreferences();
        }
        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            delegate.onInfoMessageLogged("Audio communication device removed: " + System.getProperty("line.separator"));
            for (var device : removedDevices) {
                delegate.onInfoMessageLogged(serializeDevice(device));
                delegate.onDeviceRemoved(device);
            }
            enforceDevicePreferences();
        }
    };

    /**
     * Single thread that runs the timeouts scheduled by setAudioCommunicationDeviceType.
     */
    private final ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);

    /**
     * Single thread on which the communication-device listener runs.
     */
    private final ExecutorService listenerExecutor = Executors.newFixedThreadPool(1);

    /**
     * Future of the most recent switch request, completed by the listener with the device the
     * system reports. It is null when no request is pending or the last one failed synchronously.
     */
    private CompletableFuture<AudioDeviceInfo> deviceSwitchCompleted;

    /**
     * Id of the active device at the last logged listing; printDevices uses it to skip repeated
     * logs for the same active device.
     */
    private int lastDeviceChangeId = -1;

    /**
     * Listener notified when the audio communication device changes; completes a pending
     * device switch and logs the change.
     */
    private final AudioManager.OnCommunicationDeviceChangedListener listener = new AudioManager.OnCommunicationDeviceChangedListener() {
        @Override
        public void onCommunicationDeviceChanged(AudioDeviceInfo device) {
            // Completing an already completed future has no effect, so a later device change does
            // not alter a switch result that was already delivered, such as one failed by the
            // timeout.
            if (deviceSwitchCompleted != null) {
                deviceSwitchCompleted.complete(device);
            }
            // A null device means no communication device is set; it is logged but not forwarded
            // to onDeviceChanged.
            if (device == null) {
                if (delegate != null) {
                    delegate.onInfoMessageLogged("Audio communication device removed.");
                }
            } else {
                delegate.onDeviceChanged(device);
                printDevices(true);
            }
        }
    };

    /**
     * Mode saved by startSession and restored by endSession.
     */
    private int cachedManagerMode;

    @SuppressLint("NewApi")
    public NativeAudioManagerUtility2(Context context, int defaultDevice, NativeAudioManagerUtilityEvent delegate) {

        this.delegate = delegate;

        // Preferences are built before the callbacks are registered, so devicePreference is set
        // before any callback can call enforceDevicePreferences.
        generateDevicePreferences(defaultDevice);

        manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        manager.registerAudioDeviceCallback(audioDeviceCallback, null);
        manager.addOnCommunicationDeviceChangedListener(listenerExecutor, listener);
    }

    /**
     * Enforce our device preferences.
     */
    @SuppressLint("NewApi")
    private void enforceDevicePreferences()
    {
        // Get the current active device if we have one.
        var currentDevice = manager.getCommunicationDevice();

        var dev = manager.getAvailableCommunicationDevices().toArray(new AudioDeviceInfo[0]);

        AudioDeviceInfo newDevice = null;

        // Preferences are walked in order. The first type with an available device becomes the
        // target, but reaching the current device's own type first stops the search and keeps that
        // device. For example, if the current device is a wired headset and a Bluetooth SCO device
        // appears, SCO comes earlier in the list and is picked. If only the wired headset and the
        // speaker exist, the loop stops at TYPE_WIRED_HEADSET with no change. With no available
        // devices, the loop never runs.
        for (int i = 0; i < devicePreference.length && dev.length > 0; i++) {

            // Get the next device type to perform a comparison for.
            int dPref = devicePreference[i];

            // Make sure we're not comparing to ourselves.
            if (currentDevice == null || currentDevice.getType() != dPref) {

                // Types are compared directly with the device's raw type, unlike
                // NativeAudioManagerUtility, which maps them to AudioDeviceType first.
                for (var inner : dev) {

                    // Check if the device types match.
                    if (inner.getType() == dPref) {

                        // Pick the higher priority device over the lower one.
                        newDevice = inner;
                        break;
                    }
                }

                if (newDevice != null) {
                    break;
                }
            }
            else {

                // The current device already has the most preferred available type.
                break;
            }
        }

        // Make sure we have a viable device.
        if (newDevice != null) {

            // A device was found to set now.
            boolean result = manager.setCommunicationDevice(newDevice);

            // Log.
            if (delegate != null) {
                // The result only says whether the request was accepted; the actual change arrives
                // later through the listener, which logs the new listing.
                if (result) {
                    delegate.onInfoMessageLogged("Setting new audio communication device: " + serializeDevice(newDevice) + ".");
                }
                else {
                    delegate.onErrorMessageLogged("Could not set new audio communication device " + serializeDevice(newDevice) + ".");
                }
            }
            else {

                if (delegate != null && currentDevice != null) {
                    delegate.onInfoMessageLogged("System picked audio communication device: " + serializeDevice(currentDevice) + ".");
                }
            }
        }
    }

    /**
     * Generates the list of device preferences.
     *
     * @param defaultDevice
     */
    private void generateDevicePreferences(int defaultDevice) {

        // Both lists put Bluetooth (BLE, A2DP, SCO), then wired and USB types ahead of the
        // built-ins, and differ only in whether the earpiece or the speaker comes last. Any other
        // default leaves devicePreference unchanged.
        if (defaultDevice == AudioDeviceType.BUILTIN_EARPIECE) {

            devicePreference = new int[]{
                AudioDeviceInfo.TYPE_BLE_HEADSET,
                AudioDeviceInfo.TYPE_BLE_SPEAKER,
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_USB_DEVICE,
                AudioDeviceInfo.TYPE_USB_ACCESSORY,
                AudioDeviceInfo.TYPE_BUILTIN_EARPIECE,
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
            };
        }
        else if (defaultDevice == AudioDeviceType.BUILTIN_SPEAKER) {

            devicePreference = new int[]{
                    AudioDeviceInfo.TYPE_BLE_HEADSET,
                    AudioDeviceInfo.TYPE_BLE_SPEAKER,
                    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                    AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                    AudioDeviceInfo.TYPE_WIRED_HEADSET,
                    AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                    AudioDeviceInfo.TYPE_USB_HEADSET,
                    AudioDeviceInfo.TYPE_USB_DEVICE,
                    AudioDeviceInfo.TYPE_USB_ACCESSORY,
                    AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
                    AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
            };
        }
    }

    /**
     * Maps an AudioDeviceType to a readable name for the failure message; any other value is
     * reported as "Unknown".
     */
    private static String getErrorString(int deviceType) {

        String deviceName = "Unknown";

        if (deviceType == AudioDeviceType.WIRED_HEADSET) {
            deviceName = "Wired Headset";
        }
        else if (deviceType == AudioDeviceType.BLUETOOTH_HEADSET) {
            deviceName = "Bluetooth Headset";
        }
        else if (deviceType == AudioDeviceType.BUILTIN_EARPIECE) {
            deviceName = "Built-in Earpiece";
        }
        else if (deviceType == AudioDeviceType.BUILTIN_SPEAKER) {
            deviceName = "Built-in Speaker";
        }

        return "Could not set new communication device of type " + deviceName + ".";
    }

    /**
     * Output the active audio device to logs.
     */
    private void printDevices(boolean updating) {

        var currentDevice = manager.getCommunicationDevice();

        int currentId = -1;

        if (currentDevice != null) {

            currentId = currentDevice.getId();
        }

        var devices = manager.getAvailableCommunicationDevices().toArray(new AudioDeviceInfo[0]);

        var sb = new StringBuilder();

        boolean skipLogging = false;

        // Only the active device is marked. If it is the same device already recorded in
        // lastDeviceChangeId, the whole listing is suppressed; otherwise its id is recorded. For
        // example, two listener calls reporting the same device id produce one log.
        for (var device : devices) {
            if (device.getId() == currentId) {
                sb.append("* ");
                if (lastDeviceChangeId == currentId) {
                    skipLogging = true;
                }
                else {
                    lastDeviceChangeId = currentId;
                }
            }
            sb.append(serializeDevice(device)).append(System.getProperty("line.separator"));
        }

        if (delegate != null && !skipLogging) {

            if (updating) {
                delegate.onInfoMessageLogged("Audio communication device changed: " + System.getProperty("line.separator") + sb);
            }
            else {
                delegate.onInfoMessageLogged("Currently connected devices: " + System.getProperty("line.separator") + sb);
            }
        }
    }

    @Override
    public void endSession() {

        // Both registrations are removed and the listener's executor is shut down before the
        // device is cleared, so the clearing is not reported to the listener. The mode saved in
        // startSession is restored last.
        manager.unregisterAudioDeviceCallback(audioDeviceCallback);
        manager.removeOnCommunicationDeviceChangedListener(listener);
        listenerExecutor.shutdown();

        manager.clearCommunicationDevice();

        manager.setMode(cachedManagerMode);
    }

    /**
     * Returns whether the audio device type is a Bluetooth device.
     *
     * @param  androidDeviceType
     * @return
     */
    @Override
    public boolean isBluetooth(int androidDeviceType) {
        // BLE headset, BLE speaker, SCO and A2DP all count as Bluetooth, so any of them satisfies
        // a BLUETOOTH_HEADSET request in setAudioCommunicationDeviceType.
        return androidDeviceType == AudioDeviceInfo.TYPE_BLE_HEADSET ||
                androidDeviceType == AudioDeviceInfo.TYPE_BLE_SPEAKER ||
                androidDeviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                androidDeviceType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP;
    }

    /**
     * Returns whether the audio device type is a built-in speaker.
     *
     * @param	androidDeviceType
     * @return
     */
    @Override
    public boolean isBuiltInSpeaker(int androidDeviceType) {
        return androidDeviceType == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
    }

    /**
     * Returns whether the audio device type is a built-in earpiece.
     *
     * @param  androidDeviceType
     * @return
     */
    @Override
    public boolean isBuiltinEarpiece(int androidDeviceType) {
        return androidDeviceType == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
    }

    /**
     * Returns whether the audio device type is wired headphones.
     *
     * @param  androidDeviceType
     * @return
     */
    @Override
    public boolean isWiredHeadphones(int androidDeviceType) {
        // USB types count as wired, so a USB device satisfies a WIRED_HEADSET request.
        return androidDeviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
               androidDeviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
               androidDeviceType == AudioDeviceInfo.TYPE_USB_HEADSET ||
               androidDeviceType == AudioDeviceInfo.TYPE_USB_DEVICE ||
               androidDeviceType == AudioDeviceInfo.TYPE_USB_ACCESSORY;
    }

    /**
     * Start the audio session.
     */
    @SuppressLint("NewApi")
    @Override
    public void startSession() {

        // First take note of mode.
        cachedManagerMode = manager.getMode();

        // Set mode to in communication
        manager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        // Log currently connected devices.
        this.printDevices(false);

        // Enforce device preferences.
        this.enforceDevicePreferences();
    }

    @Override
    public AudioDeviceInfo[] enumerateDevices() {

        // Only devices usable for communication are returned; no merging of inputs and outputs is
        // done here.
        return manager.getAvailableCommunicationDevices().toArray(new AudioDeviceInfo[0]);
    }

    @Override
    public CompletableFuture<AudioDeviceInfo> setAudioCommunicationDevice(int deviceId) {

        // The current device is read before the search, so selecting the already active id
        // completes immediately instead of waiting for the listener.
        var currentDevice = manager.getCommunicationDevice();

        var future = new CompletableFuture<AudioDeviceInfo>();

        boolean deviceExists = false;

        for (var dev : manager.getAvailableCommunicationDevices()) {

            if (dev.getId() == deviceId) {

                // The future is stored before setCommunicationDevice is called, so the listener,
                // running on its own thread, can find it when the change is reported. No timeout
                // is scheduled here, unlike the type variant.
                this.deviceSwitchCompleted = future;

                if (currentDevice != null && currentDevice.getId() == dev.getId()) {

                    // Nothing to do as already the current device.
                    future.complete(dev);

                    deviceExists = true;
                }
                else // New device to switch to.
                {
                    delegate.onInfoMessageLogged("Setting new communication device with id " + deviceId + ".");

                    deviceExists = manager.setCommunicationDevice(dev);
                }

                break;
            }
        }

        // Reached both when no available device has the id and when setCommunicationDevice refuses
        // it. Either way the pending future is dropped and failed with the same not-available
        // message.
        if (!deviceExists) {
            this.deviceSwitchCompleted = null;
            future.completeExceptionally(new Exception("Could not set new communication device with ID " + deviceId + " because it is not available."));
        }

        return future;
    }

    @Override
    public CompletableFuture<AudioDeviceInfo> setAudioCommunicationDeviceType(int deviceType) {

        var currentDevice = manager.getCommunicationDevice();

        var future = new CompletableFuture<AudioDeviceInfo>();

        // Fail the switch if it has not completed in time.
        executorService.schedule(() -> {
            // Scheduled before the search, so every call gets a deadline. If the future is still
            // open after DEFAULT_TIMEOUT (30000 ms), the device is cleared and the future fails
            // with TimeoutException; if it was already completed, the task does nothing.
            if (!future.isDone()) {
                this.manager.clearCommunicationDevice();
                String message = "Could not set audio communication device of type " + deviceType + ".";
                delegate.onErrorMessageLogged(message);
                future.completeExceptionally(new TimeoutException(message));
            }
        }, DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);

        boolean deviceExists = false;
        AudioDeviceInfo newDevice = null;

        for (var dev : manager.getAvailableCommunicationDevices()) {

            // A device qualifies when its raw type falls in the category named by deviceType, and
            // the first such device in the manager's order is used. For example, with a wired
            // headset and a USB headset both present for WIRED_HEADSET, whichever is listed first
            // wins.
            boolean isThisDeviceType = (isBluetooth(dev.getType()) && deviceType == AudioDeviceType.BLUETOOTH_HEADSET) ||
                                       (isBuiltinEarpiece(dev.getType()) && deviceType == AudioDeviceType.BUILTIN_EARPIECE) ||
                                       (isWiredHeadphones(dev.getType()) && deviceType == AudioDeviceType.WIRED_HEADSET) ||
                                       (isBuiltInSpeaker(dev.getType()) && deviceType == AudioDeviceType.BUILTIN_SPEAKER);

            if (!isThisDeviceType) {
                continue;
            }

            newDevice = dev;

            deviceExists = true;

            // Stored before the switch so the listener can complete this future; once a later
            // request replaces it, the earlier future can only be ended by its own timeout.
            this.deviceSwitchCompleted = future;

            if (currentDevice != null && currentDevice.getId() == dev.getId()) {

                // Already the current device.
                future.complete(dev);


            }
            else {

                delegate.onInfoMessageLogged("Setting new communication device of type " + getDeviceKind(dev.getType()) + ".");

                // deviceExists now carries whether the system accepted the request; false sends
                // the code to the failure path with newDevice set.
                deviceExists = manager.setCommunicationDevice(dev);
            }

            break;
        }

        if (!deviceExists) {
            this.deviceSwitchCompleted = null;
            // did not find any device complying with this device type
            if (newDevice == null) {
                // No available device of the requested category: the future fails with the message
                // from getErrorString, and the current route is left untouched.
                var errorString = getErrorString(deviceType);
                future.completeExceptionally(new Exception(errorString));
                this.delegate.onErrorMessageLogged(errorString);
            }
            else {
                // A matching device was refused: the communication device is cleared, returning
                // routing to the system default, and the future fails naming that device.
                manager.clearCommunicationDevice();
                String error = "Could not set new communication device " + serializeDevice(newDevice) + ".";
                future.completeExceptionally(new Exception(error));
                this.delegate.onErrorMessageLogged(error);
            }
        }

        return future;
    }
}

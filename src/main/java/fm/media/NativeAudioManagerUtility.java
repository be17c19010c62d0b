/*
 * Routes call audio on devices without the communication-device API by switching the
 * AudioManager's Bluetooth SCO, speakerphone and wired-headset flags. The constructor builds an
 * ordered preference list from the default device. It also registers a receiver whose headset,
 * Bluetooth and phone-state broadcasts re-run enforceDevicePreferences 400 ms later on the main
 * looper. enforceDevicePreferences walks that list against enumerateDevices, maps each system type
 * through getDeviceType to an AudioDeviceType, and sets the flags for the first match. endSession
 * restores the mode and flag state that startSession saved, then unregisters the receiver.
 */
package fm.media;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;

/**
 * This class provides legacy implementation of enforcing audio communication device preferences for pre-Android 12 devices
 */
public class NativeAudioManagerUtility extends NativeAudioManagerUtilityBase implements INativeAudioManagerUtility {

    // ************************************************************
    // Platform: Android
    // ************************************************************

    private final Context context;

    /**
     * Broadcast receiver for headset, Bluetooth and phone state events.
     */
    private BroadcastReceiver bluetoothReceiver;

    /**
     * Speakerphone state before the session started.
     */
    private boolean speakerphoneWasOn;

    /**
     * Wired headset state before the session started.
     */
    private boolean wiredHeadsetWasOn;

    /**
     * Last device listing built by printDevices; a new listing is logged only when its text
     * differs from this one.
     */
    private String previousDeviceStr;

    /**
     * Constructor.
     *
     * @param context
     * @param defaultDevice
     * @param delegate
     */
    public NativeAudioManagerUtility(Context context, int defaultDevice, NativeAudioManagerUtilityEvent delegate) {

        // Both checks throw before anything is registered, so a failed construction leaves no
        // receiver behind.
        if (context == null) {
            throw new RuntimeException("Context cannot be null.");
        } else {
            this.context = context;
        }

        if (delegate == null) {
            throw new RuntimeException("NativeAudioManagerUtilityEvent cannot be null.");
        }
        else {
            this.delegate = delegate;
        }

        // Any of the four registered actions triggers the same handling; the intent's contents are
        // not read.
        this.bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                delegate.onReceive();
                // Enforcement runs 400 ms after the broadcast, posted to the main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    // Enforce device preferences, unless the session has ended.
                    if (bluetoothReceiver != null) {
                        enforceDevicePreferences();
                    }
                }, 400);
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        // Registration happens at construction, so broadcasts can trigger enforcement before
        // startSession is called, and keep doing so until endSession clears the receiver.
        context.registerReceiver(this.bluetoothReceiver, filter);

        manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Generate our device preferences.
        generateDevicePreferences(defaultDevice);
    }

    /**
     * Enforce our device preferences.
     */
    private void enforceDevicePreferences() {

        AudioDeviceInfo newDevice = null;

        // Inputs and outputs are both searched; a device whose type maps to -1 never matches a
        // preference entry.
        var outs = this.enumerateDevices();

        // Preferences are tried in order, and the first enumerated device of the earliest
        // available type wins. For example, with the earpiece default and a wired headset plus
        // speaker present, BLUETOOTH_HEADSET finds nothing and WIRED_HEADSET then matches.
        for (int dPref : devicePreference) {

            for (AudioDeviceInfo dev : outs) {

                if (this.getDeviceType(dev.getType()) == dPref) {

                    newDevice = dev;
                    break;
                }
            }

            if (newDevice != null) {
                break;
            }
        }

        // Verify valid device available.
        if (newDevice != null) {

            // Each branch sets all three route flags so that only the chosen route stays on. For
            // Bluetooth, speaker and wired are switched off before SCO is enabled and started.
            if (getDeviceType(newDevice.getType()) == AudioDeviceType.BLUETOOTH_HEADSET) {

                // Using Bluetooth.
                manager.setSpeakerphoneOn(false);
                manager.setWiredHeadsetOn(false);
                manager.setBluetoothScoOn(true);
                manager.startBluetoothSco();

                this.printDevices(true);
            }
            else if (getDeviceType(newDevice.getType()) == AudioDeviceType.WIRED_HEADSET) {

                // Using Wired Headset.
                manager.stopBluetoothSco();
                manager.setBluetoothScoOn(false);
                manager.setSpeakerphoneOn(false);
                manager.setWiredHeadsetOn(true);

                this.printDevices(true);
            }
            else if (getDeviceType(newDevice.getType()) == AudioDeviceType.BUILTIN_SPEAKER) {

                // Using Speaker.
                manager.stopBluetoothSco();
                manager.setBluetoothScoOn(false);
                manager.setSpeakerphoneOn(true);
                manager.setWiredHeadsetOn(false);

                this.printDevices(true);
            }
            else if (getDeviceType(newDevice.getType()) == AudioDeviceType.BUILTIN_EARPIECE) {

                // Using Earpiece.
                manager.stopBluetoothSco();
                manager.setBluetoothScoOn(false);
                manager.setSpeakerphoneOn(false);
                manager.setWiredHeadsetOn(false);

                this.printDevices(true);
            }
        }
        else {

            // No available device was found.
            this.printDevices(true);
        }
    }

    /**
     * Generates the list of device preferences.
     *
     * @param defaultDevice
     */
    private void generateDevicePreferences(int defaultDevice) {

        // Only the earpiece and speaker defaults are handled, and the two lists differ only in the
        // order of their last two entries. Any other value leaves devicePreference unchanged.
        if (defaultDevice == AudioDeviceType.BUILTIN_EARPIECE) {

            this.devicePreference = new int[]{
                    AudioDeviceType.BLUETOOTH_HEADSET,
                    AudioDeviceType.WIRED_HEADSET,
                    AudioDeviceType.BUILTIN_EARPIECE,
                    AudioDeviceType.BUILTIN_SPEAKER
            };
        }
        else if (defaultDevice == AudioDeviceType.BUILTIN_SPEAKER) {

            this.devicePreference = new int[]{
                    AudioDeviceType.BLUETOOTH_HEADSET,
                    AudioDeviceType.WIRED_HEADSET,
                    AudioDeviceType.BUILTIN_SPEAKER,
                    AudioDeviceType.BUILTIN_EARPIECE
            };
        }
    }

    /**
     * Determines the AudioDeviceType currently used for communication.
     *
     * @return
     */
    private int getCurrentCommunicationDeviceType() {

        // The route is inferred from the flags in this priority, with the earpiece as the fallback
        // when none is set, so the result is never -1.
        if (manager.isBluetoothScoOn()) {
            return AudioDeviceType.BLUETOOTH_HEADSET;
        }
        if (isWiredHeadsetOn()) {
            return AudioDeviceType.WIRED_HEADSET;
        }
        if (manager.isSpeakerphoneOn()) {
            return AudioDeviceType.BUILTIN_SPEAKER;
        }
        return AudioDeviceType.BUILTIN_EARPIECE;
    }

    /**
     * Determines the most closet supported AudioDeviceType for given system device type.
     *
     * @param  systemDeviceType
     * @return the AudioDeviceType, or -1 if the type is not supported
     */
    private int getDeviceType(int systemDeviceType) {

        // Bluetooth is tested first; a system type not covered by any of the four predicates
        // yields -1.
        if (isBluetooth(systemDeviceType)) {
            return AudioDeviceType.BLUETOOTH_HEADSET;
        }
        else if (isBuiltinEarpiece(systemDeviceType)) {
            return AudioDeviceType.BUILTIN_EARPIECE;
        }
        else if (isWiredHeadphones(systemDeviceType)) {
            return AudioDeviceType.WIRED_HEADSET;
        }
        else if (isBuiltInSpeaker(systemDeviceType)) {
            return AudioDeviceType.BUILTIN_SPEAKER;
        }
        else {
            return -1;
        }
    }

    /**
     * Returns whether a wired or USB headset is connected, falling back to the audio manager's
     * wired headset state.
     *
     * @return
     */
    private boolean isWiredHeadsetOn() {

        // Returns true as soon as any enumerated device has a wired or USB type; only when none
        // does is the AudioManager's own wired flag consulted.
        var outs = this.enumerateDevices();

        for (var out : outs) {

            if (out.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    out.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    out.getType() == AudioDeviceInfo.TYPE_USB_HEADSET ||
                    out.getType() == AudioDeviceInfo.TYPE_USB_DEVICE ||
                    out.getType() == AudioDeviceInfo.TYPE_USB_ACCESSORY) {
                return true;
            }
        }

        return manager.isWiredHeadsetOn();
    }

    /**
     * Output the active audio device to logs.
     */
    private void printDevices(boolean updating) {

        // The active route is compared by category, so every listed device whose type maps to it
        // gets the "* " mark, not just a single device.
        var activeDevice = getCurrentCommunicationDeviceType();

        AudioDeviceInfo[] outs = this.enumerateDevices();

        var sb = new StringBuilder();

        for (var out : outs) {

            // Devices whose kind string is "Other" are left out of the listing.
            if (!this.getDeviceKind(out.getType()).equals("Other")) {

                if (getDeviceType(out.getType()) == activeDevice) {
                    sb.append("* ");
                }
                sb.append(this.serializeDevice(out)).append(System.getProperty("line.separator"));
            }
        }

        // Identical listings are not logged twice; previousDeviceStr is replaced afterwards
        // whether or not anything was logged.
        if (previousDeviceStr == null ||
                !previousDeviceStr.contentEquals(sb)) {

            if (delegate != null) {

                if (updating) {
                    delegate.onInfoMessageLogged("Updating active audio device... Currently connected devices: " + System.getProperty("line.separator") + sb);
                }
                else {
                    delegate.onInfoMessageLogged("Currently connected devices: " + System.getProperty("line.separator") + sb);
                }
            }
        }

        previousDeviceStr = sb.toString();
    }

    @Override
    public void endSession() {

        // Restores the speaker and wired flags and the mode saved by startSession; if startSession
        // never ran, both flags are restored as false.
        manager.stopBluetoothSco();
        manager.setBluetoothScoOn(false);
        manager.setSpeakerphoneOn(speakerphoneWasOn);
        manager.setWiredHeadsetOn(wiredHeadsetWasOn);
        manager.setMode(savedAudioManagerMode);

        // Nulling the receiver after unregistering keeps a second endSession from unregistering it
        // again, which the platform rejects with IllegalArgumentException. It also makes any
        // delayed enforcement already posted skip itself.
        if (bluetoothReceiver != null) {

            context.unregisterReceiver(bluetoothReceiver);

            bluetoothReceiver = null;
        }
    }

    /**
     * Returns whether the audio device type is a Bluetooth device.
     *
     * @param  androidDeviceType
     * @return
     */
    @Override
    public boolean isBluetooth(int androidDeviceType) {
        // Both SCO and A2DP count as Bluetooth here, so either one satisfies the BLUETOOTH_HEADSET
        // preference.
        return androidDeviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                androidDeviceType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP;
    }

    /**
     * Returns whether the audio device type is a built-in speaker.
     *
     * @param  androidDeviceType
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
        // USB headsets, USB devices and USB accessories are grouped with wired headphones and
        // headsets under WIRED_HEADSET.
        return androidDeviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
               androidDeviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
               androidDeviceType == AudioDeviceInfo.TYPE_USB_HEADSET ||
               androidDeviceType == AudioDeviceInfo.TYPE_USB_DEVICE ||
               androidDeviceType == AudioDeviceInfo.TYPE_USB_ACCESSORY;
    }

    /**
     * Start the audio session.
     */
    @Override
    public void startSession() {
        // Cache manager mode.
        savedAudioManagerMode = manager.getMode();

        // Set mode for managing audio devices for communication.
        manager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        // Log currently connected devices.
        this.printDevices(false);

        // The previous flags are read after the mode change but before enforcement alters them, so
        // endSession restores the state from before this session's routing.
        speakerphoneWasOn = manager.isSpeakerphoneOn();
        wiredHeadsetWasOn = manager.isWiredHeadsetOn();

        // Enforce device preferences.
        this.enforceDevicePreferences();
    }

    @Override
    public AudioDeviceInfo[] enumerateDevices() {

        // Empty arrays make a failed lookup yield an empty result rather than null. If only the
        // outputs call throws, the inputs already fetched are still used.
        AudioDeviceInfo[] ins = new AudioDeviceInfo[0];
        AudioDeviceInfo[] outs = new AudioDeviceInfo[0];

        var arrayList = new ArrayList<AudioDeviceInfo>();

        try {

            ins = manager.getDevices(AudioManager.GET_DEVICES_INPUTS);

            outs = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        }
        catch (SecurityException ex) {

            delegate.onErrorMessageLogged("Could not enumerate devices: no permission.");
        }

        // Add all the inputs.
        Collections.addAll(arrayList,ins);

        // Add outputs that are not already listed as inputs.
        for (AudioDeviceInfo out : outs) {

            // Outputs whose id matches an input are dropped, so the result holds the inputs first,
            // then the outputs not already present, each id once.
            boolean found = false;

            for (AudioDeviceInfo in : ins) {
                if (in.getId() == out.getId()) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                arrayList.add(out);
            }
        }

        return arrayList.toArray(new AudioDeviceInfo[0]);
    }

    @Override
    public CompletableFuture<AudioDeviceInfo> setAudioCommunicationDevice(int deviceId) {

        // Selecting by device id is not supported here; the future is already failed when
        // returned, and the reason is also logged.
        String reason = "AudioManagerUtility.setAudioCommunicationDevice(id) is not available in SDK 30 and earlier. On legacy SDK, please use AudioManagerUtility.setAudioCommunicationDeviceType(deviceType).";
        this.delegate.onErrorMessageLogged(reason);
        var future = new CompletableFuture<AudioDeviceInfo>();
        future.completeExceptionally(new Exception(reason));
        return future;
    }

    @Override
    public CompletableFuture<AudioDeviceInfo> setAudioCommunicationDeviceType(int deviceType) {

        final var future = new CompletableFuture<AudioDeviceInfo>();

        // Flags are applied without checking that a device of this type is present; an
        // unrecognised type changes nothing but still logs and completes.
        if (deviceType == AudioDeviceType.BLUETOOTH_HEADSET) {

            // Using Bluetooth.
            manager.setSpeakerphoneOn(false);
            manager.setWiredHeadsetOn(false);
            manager.setBluetoothScoOn(true);
            manager.startBluetoothSco();
        }
        else if (deviceType == AudioDeviceType.WIRED_HEADSET) {

            // Using Wired Headset.
            manager.stopBluetoothSco();
            manager.setBluetoothScoOn(false);
            manager.setSpeakerphoneOn(false);
            manager.setWiredHeadsetOn(true);
        }
        else if (deviceType == AudioDeviceType.BUILTIN_SPEAKER) {

            // Using Speaker.
            manager.stopBluetoothSco();
            manager.setBluetoothScoOn(false);
            manager.setSpeakerphoneOn(true);
            manager.setWiredHeadsetOn(false);
        }
        else if (deviceType == AudioDeviceType.BUILTIN_EARPIECE) {

            // Using Earpiece.
            manager.stopBluetoothSco();
            manager.setBluetoothScoOn(false);
            manager.setSpeakerphoneOn(false);
            manager.setWiredHeadsetOn(false);
        }

        this.printDevices(true);

        // The future completes at once with null, since the route flags give no AudioDeviceInfo to
        // report.
        future.complete(null); // Return null since we can't get specific AudioDeviceInfo

        return future;
    }
}

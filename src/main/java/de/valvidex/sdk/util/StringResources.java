/*
 * Holds English fallback texts and resolves the texts shown on screen. Each lookup passes a
 * translation key and a default to the SDK singleton's getStringWithDefault, which chooses between
 * them. Callers pair a key with one of these constants, for example the notification title or the
 * permission-failure message. The overload that takes a resource id turns it into a string through
 * the context first.
 */
package de.valvidex.sdk.util;

import android.content.Context;

import androidx.annotation.StringRes;

import de.valvidex.sdk.IDnowSDK;

/**
 * Texts of the SDK: the server's translation of a key (js.*), else the local default below.
 */
public class StringResources {

    /**
     * Defaults for the screens shown when an identification is blocked or not completed.
     */
    public static final String blockedTitleDefault = "Identification not possible";
    public static final String blockedMessageDefault = "This identification has no attempts left. Please contact the company that asked you to identify.";
    public static final String blockedFinishDefault = "Finish";
    public static final String unblockedTitleDefault = "Identification not completed";
    public static final String unblockedMessageDefault = "Your identification could not be completed. You can try again now or later.";
    public static final String unblockedTryAgainDefault = "Try again";
    public static final String unblockedTryLaterDefault = "Try later";

    /**
     * The one translation key kept here as a constant; it pairs with the default on the next line.
     */
    public static final String completeEsignTextKey = "js.mobile.esign.complete.text";
    public static final String completeEsignText = "Your documents have been signed.";
    public static final String esignForwardingHeadline = "Sign your documents";
    public static final String esignForwardingBody = "You will now be taken to your documents to sign them.";
    public static final String esignForwardingContinue = "Continue";
    public static final String esignCheckboxText = "I have read the contract and want to sign it.";

    // The permission rationale reads intro + one line per permission + end.
    public static final String identPerVideo = "For the video identification the app needs access to:\n";
    /**
     * The intro ends with a newline and the end text opens with a blank line, so separators are
     * needed only between the permission names.
     */
    public static final String identPerCamera = "Camera";
    public static final String identPerAudio = "Microphone";
    public static final String identPerIntroEnd = "\n\nPlease allow the access in the next step.";
    /**
     * Message and button text of the dialog after a refused permission; ViewUtils.showErrorDialog
     * shows identPerFailed.
     */
    public static final String identPerFailed = "The identification cannot continue without the requested access.";
    public static final String identPerFailedBreak = "Cancel identification";

    public static final String leaveMessage = "Do you want to cancel the identification?";
    public static final String leaveStay = "Continue identification";

    public static final String videoidentProgressTitle = "Identification complete";
    public static final String videoidentProgressDescription = "Thank you. Your data is now being checked.";
    /**
     * Also used as the foreground notification's title and as its channel name.
     */
    public static final String videoidentNotification = "Video identification in progress";

    public static final String overviewIntro = "Before the video call, please confirm:";
    public static final String overviewIdDocument = "I have my valid ID document at hand.";
    public static final String overviewRecording = "I agree that the video call is recorded.";
    public static final String overviewApproval = "I accept the terms of use and the privacy policy.";
    public static final String overviewContinue = "Continue";
    public static final String overviewCancel = "Cancel";

    public static final String resultTransactionNumber = "Transaction number";
    public static final String resultDone = "Done";

    /**
     * Goes through the SDK singleton, so that instance must exist before any text is looked up.
     */
    public static String getStringWithDefault(Context context, String key, String defaultValue) {
        return IDnowSDK.getInstance().getStringWithDefault(context, key, defaultValue);
    }

    /**
     * The resource is resolved before the key is looked up, so an invalid id throws even when a
     * translation exists.
     */
    public static String getStringWithDefault(Context context, String key, @StringRes int defaultValue) {
        return getStringWithDefault(context, key, context.getString(defaultValue));
    }
}

/*
 * Defines the callbacks a capture screen exposes: progress and message display, status codes,
 * capture reset, retry and finish, uploading recorded video bytes with a role, stopping recording,
 * page navigation and starting activities for results.
 */
package de.valvidex.sdk;

import android.content.Intent;
import android.os.Handler;

import de.valvidex.sdk.util.camera.CameraFacing;

public interface CaptureView {

    Handler getHandler();

    void showProgress();

    void hideProgress();

    void onCameraFrame(CameraFacing facing);

    void setFlagEnabled(Boolean enabled);

    void showMessage(String msg);

    void setProgress(int progress);

    void setStatusCode(int errorCode);

    void resetCapture();

    void retryCapture();

    void finishCapture();

    void dismiss();

    void uploadFile(byte[] video, String role);

    void stopRecording();

    void navigateTo(String nextPage);

    void startActivityForResult(Intent intent, int requestCode);
}

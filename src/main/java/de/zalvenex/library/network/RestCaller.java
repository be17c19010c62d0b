/*
 * Declares asynchronous HTTP calls: single posts with a String or byte body, a batch of UploadTask
 * posts, and typed GET requests by path or by URL. Every result arrives through a callback that
 * extends ErrorCallback.
 */
package de.zalvenex.library.network;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface RestCaller  {
    /**
     * The callback is typed with Unit, so a successful post hands over no answer value.
     */
    void post(@NotNull String path, @NotNull String body, @NotNull AnswerCallback<Unit> callback);

    void post(@NotNull String path, @NotNull byte[] body, @NotNull AnswerCallback<Unit> callback);

    /**
     * Reports progress on the batch as an int percentage, then onSuccess.
     */
    void postMultiple(@NotNull List<? extends UploadTask> uploadTasks, @NotNull PostMultipleCallback callback);

    <ExpectedAnswerT> void get(@NotNull Class<ExpectedAnswerT> expectedType, @NotNull String path, @NotNull AnswerCallback<ExpectedAnswerT> callback);

    <ExpectedAnswerT> void get(@NotNull Class<ExpectedAnswerT> expectedType, @NotNull URL url, @NotNull AnswerCallback<ExpectedAnswerT> callback);

    /**
     * Gives every callback type a common onError that receives an Exception.
     */
    interface ErrorCallback {
        void onError(@NotNull Exception exception);
    }

    interface AnswerCallback<ExpectedAnswerT> extends ErrorCallback {
        /**
         * Because this method declares the checked MalformedURLException, any caller of onSuccess
         * must catch it or pass it on.
         */
        void onSuccess(ExpectedAnswerT answer) throws MalformedURLException;
    }

    /**
     * Adds progress reporting and a success signal without a value for postMultiple.
     */
    interface PostMultipleCallback extends ErrorCallback {
        void onProgressChanged(int percentage);

        void onSuccess();
    }
}

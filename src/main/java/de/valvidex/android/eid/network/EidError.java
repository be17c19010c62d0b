package de.valvidex.android.eid.network;

import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * {@link Class} used to cohesively wrap {@link retrofit2.Response}
 * and {@link Throwable} into a single Object. This allows developers to
 * consistently handle different error cases
 */
public class EidError {


    private String message;

    private String localizedMessage;

    private RetrofitErrorBody body;
    private Throwable cause;
    /**
     * Created in the constructor, so getResponse() never returns null. Its status stays 0 unless
     * the error is built from a retrofit Response.
     */
    private final Response response;

    public EidError() {
        response = new Response();
    }

    /**
     * Holds the HTTP status and the error body of a failed response.
     */
    public static class Response {

        public int status;

        private RetrofitErrorBody body;

        /**
         * Stores the same wrapper that EidError.getBody() returns for that error.
         */
        public static void attachBody(Response response, RetrofitErrorBody body) {
            response.body = body;
        }

        public int getStatus() {
            return status;
        }

        public RetrofitErrorBody getBody() {
            return body;
        }
    }

    /**
     * Wraps the byte stream of an error body.
     */
    public static class RetrofitErrorBody {

        InputStream in;

        /**
         * A null body yields null, so both getBody() methods may return null. The stream is taken
         * straight from the response body, so it can be consumed only once.
         */
        public static RetrofitErrorBody from(ResponseBody body) {
            if (body == null) {
                return null;
            }

            RetrofitErrorBody result = new RetrofitErrorBody();
            result.in = body.byteStream();
            return result;
        }

        public InputStream in() {
            return in;
        }
    }

    /**
     * Static factory which produces an {@link EidError} from a {@link Throwable}
     *
     * @param error
     * @return newly created {@link EidError}
     */
    public static EidError from(Throwable error) {
        EidError result = new EidError();
        // Only this factory fills message, localizedMessage and cause. The Response factory leaves
        // all three null.
        result.message = error.getMessage();
        result.localizedMessage = error.getLocalizedMessage();
        result.cause = error;
        return result;
    }

    /**
     * Static factory which produces an {@link EidError} from a {@link retrofit2.Response}
     *
     * @param error
     * @return newly created {@link EidError}
     */
    public static <T> EidError from(retrofit2.Response<T> error) {
        EidError result = new EidError();
        // The one body wrapper is shared by this error and its Response, so reading the stream
        // through either drains it for both.
        result.response.status = error.code();
        RetrofitErrorBody body = RetrofitErrorBody.from(error.errorBody());
        Response.attachBody(result.response, body);
        result.body = body;
        return result;
    }


    /**
     * Use only with {@link #from(Throwable)}
     *
     * @return {@link Throwable}
     */
    public Throwable getCause() {
        return cause;
    }

    public RetrofitErrorBody getBody() {
        return body;
    }

    /**
     * Use only with {@link #from(Throwable)}
     *
     * @return {@link Throwable} localized message
     */
    public String getLocalizedMessage() {
        return localizedMessage;
    }

    /**
     * Use only with {@link #from(Throwable)}
     *
     * @return {@link Throwable} message
     */
    public String getMessage() {
        return message;
    }

    public Response getResponse() {
        return response;
    }

}

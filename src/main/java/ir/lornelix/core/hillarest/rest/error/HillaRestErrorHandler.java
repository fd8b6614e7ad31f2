/*
 * Maps a failure's Throwable to one of the HillaRestErrorType string constants by testing its
 * runtime class, so callers can report an error category alongside the exception.
 */
package ir.lornelix.core.hillarest.rest.error;

import com.google.gson.JsonSyntaxException;

import ir.lornelix.core.hillarest.rest.type.HillaRestErrorType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeoutException;

public class HillaRestErrorHandler {

    public static @HillaRestErrorType
    String getErrorType(Throwable error) {
        // A null error and any class not listed below both give Unknown. Because instanceof also
        // matches subclasses, a NumberFormatException, being an IllegalArgumentException, yields
        // InvalidParams.
        if (error != null)
            if (error instanceof TimeoutException || error instanceof SocketTimeoutException)
                return HillaRestErrorType.Timeout;
            else if (error instanceof ConnectException || error instanceof UnknownHostException)
                return HillaRestErrorType.Network;
            else if (error instanceof NoSuchElementException)
                return HillaRestErrorType.NotFound;
            else if (error instanceof IllegalArgumentException)
                return HillaRestErrorType.InvalidParams;
            else if (error instanceof JsonSyntaxException)
                return HillaRestErrorType.ParseJson;
            else
                return HillaRestErrorType.Unknown;

        return HillaRestErrorType.Unknown;
    }

}

/*
 * Checks how HillaRestErrorHandler.getErrorType sorts throwables into HillaRestErrorType values,
 * with one assertion per exception class.
 */
package ir.lornelix.core.hillarest.rest;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonSyntaxException;

import ir.lornelix.core.hillarest.rest.error.HillaRestErrorHandler;
import ir.lornelix.core.hillarest.rest.type.HillaRestErrorType;

import org.junit.Test;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;

public class HillaRestErrorHandlerTest {

    @Test
    public void mapsEachFailureToItsType() {
        assertEquals(HillaRestErrorType.Timeout, HillaRestErrorHandler.getErrorType(new SocketTimeoutException()));
        // ConnectException and UnknownHostException both count as network failures, while a plain
        // IOException below falls to Unknown. The mapping therefore has to test for these
        // subclasses rather than for IOException itself.
        assertEquals(HillaRestErrorType.Network, HillaRestErrorHandler.getErrorType(new ConnectException()));
        assertEquals(HillaRestErrorType.Network, HillaRestErrorHandler.getErrorType(new UnknownHostException()));
        assertEquals(HillaRestErrorType.NotFound, HillaRestErrorHandler.getErrorType(new NoSuchElementException()));
        assertEquals(HillaRestErrorType.InvalidParams, HillaRestErrorHandler.getErrorType(new NumberFormatException()));
        assertEquals(HillaRestErrorType.ParseJson, HillaRestErrorHandler.getErrorType(new JsonSyntaxException("bad")));
        assertEquals(HillaRestErrorType.Unknown, HillaRestErrorHandler.getErrorType(new IOException()));
        // A null throwable must not throw, and it also gives Unknown.
        assertEquals(HillaRestErrorType.Unknown, HillaRestErrorHandler.getErrorType(null));
    }
}

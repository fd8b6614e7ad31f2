/*
 * String constants that name error categories, used to mark String results such as
 * HillaRestErrorHandler.getErrorType; source retention keeps the annotation out of compiled
 * classes.
 */
package ir.lornelix.core.hillarest.rest.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HillaRestErrorType {
    String Unknown = "Unknown";
    String Response = "Response";
    String Network = "Network";
    String Timeout = "Timeout";
    String NotFound = "NotFound";
    String InvalidParams = "InvalidParams";
    String NoInternetConnection = "NoInternetConnection";
    String ServerDown = "ServerDown";
    String ParseJson = "ParseJson";
}

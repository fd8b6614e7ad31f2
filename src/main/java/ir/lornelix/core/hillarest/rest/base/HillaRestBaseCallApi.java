/*
 * Gives subclasses typed GET and POST helpers that each forward straight to one shared
 * HillaRestHttpConnection, adding only the method name "GET" or "POST". A subclass supplies the
 * connection through the protected constructor and then calls these final methods. The result
 * class, optional body entity, optional parameter list and callback pass through unchanged, so
 * building the request and delivering the result are left to the connection.
 */
package ir.lornelix.core.hillarest.rest.base;

import ir.lornelix.core.hillarest.rest.HillaRestCallback;
import ir.lornelix.core.hillarest.rest.HillaRestHttpConnection;

import java.util.List;

public abstract class HillaRestBaseCallApi {

    /**
     * Set once by the constructor and shared by every request method below.
     */
    private final HillaRestHttpConnection hillaRestHttpConnection;

    protected HillaRestBaseCallApi(HillaRestHttpConnection hillaRestHttpConnection) {
        this.hillaRestHttpConnection = hillaRestHttpConnection;
    }

    public final <Result> void get(String url, Class<Result> resultClass,
                                   List<HillaRestParamModel> params, HillaRestCallback<Result> callback) {
        hillaRestHttpConnection.openConnection(url, resultClass, params, "GET", callback);
    }

    public final <Result> void get(String url, Class<Result> resultClass,
                                   HillaRestCallback<Result> callback) {
        hillaRestHttpConnection.openConnection(url, resultClass, "GET", callback);
    }

    /**
     * Sends both a body entity and a parameter list; the overloads below drop one or both, each
     * picking the matching openConnection overload.
     */
    public final <Params, Result> void post(String url, Class<Result> resultClass, Params entity, List<HillaRestParamModel> params, HillaRestCallback<Result> callback) {
        hillaRestHttpConnection.openConnection(url, resultClass, entity, params, "POST", callback);
    }

    public final <Params, Result> void post(String url, Class<Result> resultClass, Params entity, HillaRestCallback<Result> callback) {
        hillaRestHttpConnection.openConnection(url, resultClass, entity, "POST", callback);
    }

    public final <Result> void post(String url, Class<Result> resultClass, HillaRestCallback<Result> callback) {
        hillaRestHttpConnection.openConnection(url, resultClass, "POST", callback);
    }

    public final <Result> void post(String url, Class<Result> resultClass,
                                    List<HillaRestParamModel> params, HillaRestCallback<Result> callback) {
        hillaRestHttpConnection.openConnection(url, resultClass, params, "POST", callback);
    }
}

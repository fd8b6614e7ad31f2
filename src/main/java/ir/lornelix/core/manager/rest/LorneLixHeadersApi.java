/*
 * Supplies the two headers that LorneLixApi's connection is built with: Content-Type set to
 * application/json, and the api-key header set to the key given at construction.
 */
package ir.lornelix.core.manager.rest;

import ir.lornelix.core.hillarest.rest.base.HillaRestBaseHeader;
import ir.lornelix.core.hillarest.rest.base.HillaRestHeaderModel;

import java.util.ArrayList;
import java.util.List;

public class LorneLixHeadersApi extends HillaRestBaseHeader {

    private final String apiKey;

    public LorneLixHeadersApi(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public List<HillaRestHeaderModel> getHeaders() {
        // A new list is built on each call, so changing a returned list does not affect later
        // calls.
        List<HillaRestHeaderModel> headers = new ArrayList<>();
        headers.add(new HillaRestHeaderModel(RestConfig.getContentTypeKeyHeader(), RestConfig.getContentTypeValueHeader()));
        headers.add(new HillaRestHeaderModel(RestConfig.getApiKeyHeader(), apiKey));
        return headers;
    }

}

// Stand-in for the billing library's SKU details: the store's product JSON, read for its price.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    final String json;
    private final JSONObject object;

    /**
     * Unlike the library's SkuDetails, this accepts JSON without a product id.
     */
    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.object = new JSONObject(json);
    }

    public String a() {
        return object.optString("price");
    }
}

// Stand-in for the billing library's purchase: the store's purchase JSON, its signature and the parsed JSON.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    public ArrayList<String> a() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }

    // Stand-in for the purchases query result: the result code and the purchases found.
    public static class a_2 {
        public List<Purchase> a;
        public p2.d_2 b;

        public a_2(p2.d_2 b, List<Purchase> a) {
            this.b = b;
            this.a = a;
        }
    }
}

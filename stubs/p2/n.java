// Stand-in for the billing library's broadcast receiver: hands the store's purchase broadcasts to the purchases listener.
package p2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class n extends BroadcastReceiver {
    public boolean b;
    public o_2 c;
    private final e_2 listener;

    public n(o_2 c, e_2 listener) {
        this.c = c;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("responseCode", k_2.a.a);
        ArrayList<String> jsons = intent.getStringArrayListExtra("purchaseJsonList");
        ArrayList<String> signatures = intent.getStringArrayListExtra("signatureList");
        List<Purchase> purchases = null;
        if (jsons != null && signatures != null) {
            purchases = new ArrayList<>();
            for (int i = 0; i < jsons.size() && i < signatures.size(); i++) {
                try {
                    purchases.add(new Purchase(jsons.get(i), signatures.get(i)));
                } catch (JSONException e) {
                    tb.i_2.f("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        listener.b(new d_2(code), purchases);
    }
}

/*
 * Holds the supplied u5.b_2 provider beside a HashMap of s4.b_2 values keyed by string, which
 * starts empty and is created fresh for each instance.
 */
package abt;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ComponentHolder {
    public final Map<String, s4.b_2> services;
    public final u5.b_2<v4.a_2> provider;

    public ComponentHolder(Context context, u5.b_2<v4.a_2> provider) {
        this.services = new HashMap<>();
        this.provider = provider;
    }
}

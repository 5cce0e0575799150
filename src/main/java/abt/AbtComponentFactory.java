/*
 * Singleton factory whose a method passes the component container to AbtRegistrar.a and returns
 * whatever that call builds.
 */
package abt;

import com.google.firebase.abt.component.AbtRegistrar;

import x4.e_2;
import x4.g_2;

public final class AbtComponentFactory implements g_2 {
    public static final AbtComponentFactory INSTANCE = new AbtComponentFactory();

    @Override
    public final Object a(e_2 componentContainer) {
        return AbtRegistrar.a(componentContainer);
    }
}

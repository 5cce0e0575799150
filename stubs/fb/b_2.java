// Stand-in for FitnessOptions: the read scopes of the added data types.
package fb;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;
import java.util.LinkedHashSet;
import java.util.Set;

public class b_2 {
    public final Set<Scope> a;

    public b_2(a_2 builder) {
        a = new LinkedHashSet<>(builder.scopes);
    }

    public static class a_2 {
        private final Set<Scope> scopes = new LinkedHashSet<>();

        public a_2 a(DataType type) {
            scopes.add(type.scope);
            return this;
        }
    }
}

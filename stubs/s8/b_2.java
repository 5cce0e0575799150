// Stand-in for the chart library's bar data set: the entries, their colours and two flags.
package s8;

import java.util.ArrayList;
import java.util.List;

public class b_2 implements e_2 {
    public final List<c_2> values;
    public boolean e = true;
    public boolean j = true;
    public List<Integer> a = new ArrayList<>();

    public b_2(List<c_2> values) {
        this.values = values;
    }
}

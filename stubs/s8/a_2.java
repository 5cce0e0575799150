// Stand-in for the chart library's bar data: the data sets and the bar width as a share of each slot.
package s8;

import java.util.List;

public class a_2 {
    public final List<e_2> dataSets;
    public float j = 0.85f;

    public a_2(List<e_2> dataSets) {
        this.dataSets = dataSets;
    }
}

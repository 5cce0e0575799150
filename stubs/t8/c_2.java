// Stand-in for the chart library's index axis formatter: the label at index (int) value, or "".
package t8;

import java.util.List;

public class c_2 extends n1.b_2 {
    private final String[] labels;

    public c_2(List<String> labels) {
        this.labels = labels.toArray(new String[0]);
    }

    @Override
    public String b(float value) {
        int index = (int) value;
        if (index < 0 || index >= labels.length) {
            return "";
        }
        return labels[index];
    }
}

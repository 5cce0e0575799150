// Stand-in for the chart library's axis value formatter: turns an axis value into its label text.
package n1;

public abstract class b_2 {
    public abstract String b(float value);
}

// Stand-in for the chart library's bar data set interface.
package s8;

public interface e_2 {
}

// Stand-in for the chart library's description and legend: holds whether they are enabled.
package r8;

public class Component {
    public boolean a = true;
}

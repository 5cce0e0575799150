// Stand-in for the fitness Field: a named value field with its format (1 int, 2 float).
package gb;

public class c_2 {
    public static final c_2 f = new c_2("steps", 1);
    public static final c_2 K = new c_2("calories", 2);
    public static final c_2 g = new c_2("duration", 1);
    public static final c_2 m = new c_2("distance", 2);

    public final String name;
    public final int format;

    public c_2(String name, int format) {
        this.name = name;
        this.format = format;
    }
}

// Stand-in for a static constant of the Fitness entry class (read, value unused).
package fb;

public class a_2 {
    public static int a = 0;
}

// Stand-in for the fitness Value: a format (1 int, 2 float) and the number.
package gb;

public class h_2 {
    public int a;
    public float c;

    public h_2(int a, float c) {
        this.a = a;
        this.c = c;
    }

    public int j() {
        va.n.k("Value is not in int format", a == 1);
        return (int) c;
    }
}

// Stand-in for the GoogleApiClient wrapper of a fitness client: its b is the history client that runs calls.
package ua;

public class d0_2 {
    public final fb.c_2 b;

    public d0_2(fb.c_2 b) {
        this.b = b;
    }
}

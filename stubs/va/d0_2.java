// Stand-in for the GMS result converter: puts the read result into the response.
package va;

public class d0_2 {
    private final ib.a_2 response;

    public d0_2(ib.a_2 response) {
        this.response = response;
    }

    public ib.a_2 convert(ib.b_2 result) {
        response.a = result;
        return response;
    }
}

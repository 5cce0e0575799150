// Stand-in for the GMS pending-result-to-task listener: completes the task source from the finished call.
package va;

public class c0_2 {
    private final rb.e0_2 call;
    private final cc.h_2<ib.a_2> source;
    private final d0_2 converter;

    public c0_2(rb.e0_2 call, cc.h_2<ib.a_2> source, d0_2 converter) {
        this.call = call;
        this.source = source;
        this.converter = converter;
    }

    public void onComplete() {
        if (call.exception != null) {
            source.setException(call.exception);
        } else {
            source.setResult(converter.convert(call.result));
        }
    }
}

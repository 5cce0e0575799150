package app.ads;

/** Maps any failure to the failure click label. */
public final class FailureClickMapper implements Function {
    public static final Function INSTANCE = new FailureClickMapper();

    @Override
    public final Object apply(final Object obj) {
        // The cast throws ClassCastException for input that is not a Throwable. Any Throwable
        // always yields the same label.
        final Throwable throwable = (Throwable) obj;
        return "failure_click_attok";
    }
}

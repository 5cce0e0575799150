// Stand-in for the ad SDK's full-screen content callback: u() runs when a full-screen ad has closed.
package androidx.activity.result;

public abstract class c_2 {
    public abstract void u();
}

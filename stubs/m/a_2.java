// Stand-in for the ad SDK's full-screen content callback base: i dismissed, j failed to show, k shown.
package m;

public abstract class a_2 {
    public a_2(Object unused) {
    }

    public void i() {
    }

    public void j(x1.a_2 error) {
    }

    public void k() {
    }
}

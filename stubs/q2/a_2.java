// Stand-in for the ad SDK's load callback base: J gets the loaded ad, I the load error.
package q2;

public abstract class a_2 {
    public void J(Object loaded) {
    }

    public void I(x1.k_2 error) {
    }
}

// Stand-in for the consent SDK's request parameters (a: the one flag the app sets).
package y3;

public final class a_2 {
    public boolean a;

    public a_2() {
    }

    public a_2(a_2 builder) {
        this.a = builder.a;
    }
}

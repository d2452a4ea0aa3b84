// Stand-in for the ad SDK's load error (here always "no fill": there is no ad server).
package x1;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}

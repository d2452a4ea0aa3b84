// Stand-in for the ad SDK's load error (here always "no fill": there is no ad server).
package ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

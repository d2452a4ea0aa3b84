// Stand-in for the ad SDK's app-event listener stub class (a release build's short name); AppEventParcel reads its static a and ignores it.
package d2;

public abstract class d0_2 {
    public static int a;
}

// Stand-in for the ad SDK's initialization listener: an interface with no members.
package ads;

public interface OnInitializationCompleteListener {
}

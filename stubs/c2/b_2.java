// Stand-in for the ad SDK's initialization listener: an interface with no members.
package c2;

public interface b_2 {
}

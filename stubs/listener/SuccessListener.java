// Stand-in for the consent SDK's success listener of a consent request.
package listener;

public interface SuccessListener {
    void onSuccess();
}

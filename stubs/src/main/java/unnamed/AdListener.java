/*
 * Stand-in for the ad SDK's listener interface (package unnamed): the MIDlet implements it and
 * AdLoader answers it.
 */
package unnamed;

public interface AdListener {

    void vservAdReceived(Object adObject);

    void vservAdFailed(Object adObject);
}

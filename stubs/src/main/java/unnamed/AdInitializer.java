/*
 * Stand-in for the ad SDK's initialiser (package unnamed). It takes the app id and, with no ad
 * network here, does nothing else.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class AdInitializer {

    public AdInitializer(MIDlet midlet, Hashtable settings) {
    }
}

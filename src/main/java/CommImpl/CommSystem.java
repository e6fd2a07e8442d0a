package CommImpl;

import javax.microedition.midlet.MIDlet;

/**
 * Start-up of the communication layer, done once by the MIDlet. Connect needs nothing from the
 * MIDlet, so there is nothing to set up.
 */
public class CommSystem {

	public static void init(MIDlet owner) {
	}
}

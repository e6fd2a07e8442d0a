package CommImpl;

import javax.microedition.midlet.MIDlet;

/**
 * Start-up of the communication layer, done once by the MIDlet.
 */
public class CommSystem {

	private static MIDlet midlet;

	public static void init(MIDlet owner) {
		midlet = owner;
	}
}

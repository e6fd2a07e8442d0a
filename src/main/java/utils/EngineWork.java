package utils;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.midlet.MIDlet;

import ui.EngineMidlet;
import ui.ResourceHandler;

/**
 * The engine's services for the front screen: its configuration, the licence messages and the
 * hand-over of links and messages to the phone.
 */
public class EngineWork {

	/**
	 * The text of the buy-by-SMS message.
	 */
	private static final String BUY_SMS_BODY = "BUY";

	private static EngineWork engineWork;

	private final EngineConfig config = new EngineConfig(ResourceHandler.CONFIG_PATH);

	public static EngineWork getEngineWork() {
		if (engineWork == null) {
			engineWork = new EngineWork();
		}
		return engineWork;
	}

	public EngineConfig getConfig() {
		return config;
	}

	/**
	 * Tells the user the licence has run out; the alert returns to the current screen.
	 */
	public void appExpired() {
		Alert alert = new Alert("", "The application has expired.", null, AlertType.INFO);
		alert.setTimeout(Alert.FOREVER);
		EngineMidlet.display.setCurrent(alert);
	}

	/**
	 * Hands the URL to the phone, which opens it in its browser (or its SMS editor for sms:).
	 */
	public void openWeb(MIDlet midlet, String url) {
		try {
			midlet.platformRequest(url);
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void sendSMS() {
		openWeb(EngineMidlet.midlet, "sms:?body=" + BUY_SMS_BODY);
	}

	/**
	 * A phone with JSR-82 (Bluetooth) sets the system property bluetooth.api.version.
	 */
	public boolean isBluetoothSupported() {
		return System.getProperty("bluetooth.api.version") != null;
	}
}

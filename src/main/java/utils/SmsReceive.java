package utils;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import ui.RegisterForm;

/**
 * Waits on the phone's SMS port for the message that carries the licence key and puts the key
 * into the register form's key field.
 */
public class SmsReceive implements Runnable {

	private static final String SMS_PORT = "sms://:5000";

	private final MessageConnection connection;

	public SmsReceive() throws IOException {
		connection = (MessageConnection) Connector.open(SMS_PORT);
		new Thread(this).start();
	}

	public void run() {
		try {
			Message message = connection.receive();
			if (message instanceof TextMessage) {
				RegisterForm.key.setString(((TextMessage) message).getPayloadText());
			}
			connection.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

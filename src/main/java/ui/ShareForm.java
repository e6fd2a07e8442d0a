/*
 * A form with one phone-number field and the commands Send and Back. Send first checks that the
 * field is non-empty. If it is empty, an error alert shows and the form stays. Otherwise Send
 * builds an sms: URL with the number and the configured body and passes it to EngineWork.openWeb.
 */
package ui;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import utils.EngineWork;

/**
 * Sends the share text to a friend's number: Send hands an sms: URL to the phone, and Send and
 * Back return to the engine canvas.
 */
public class ShareForm extends Form implements CommandListener {

	EngineMidlet midlet;

	String smsBody;

	/**
	 * Takes up to 20 characters, and the PHONENUMBER constraint limits entry to phone-number
	 * input.
	 */
	TextField number = new TextField("Friend's Number", "", 20, TextField.PHONENUMBER);

	Command send = new Command("Send", Command.OK, 1);

	Command back = new Command("Back", Command.BACK, 1);

	public ShareForm(EngineMidlet midlet, String smsBody) {
		super(ResourceHandler.SHARE_WITH_FRIENDS_LABLE);
		this.midlet = midlet;
		this.smsBody = smsBody;
		append(number);
		addCommand(send);
		addCommand(back);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == send) {
			// The alert stays until dismissed. Because setCurrent names this form as the next
			// screen, the user comes back here rather than to the canvas.
			if (number.getString().length() == 0) {
				Alert alert = new Alert("", "Please enter your friend's number.", null, AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				Display.getDisplay(midlet).setCurrent(alert, this);
				return;
			}
			// smsBody is appended as given. For example, number 5551234 and body Hi give
			// sms:5551234?body=Hi.
			EngineWork.getEngineWork().openWeb(midlet, "sms:" + number.getString() + "?body=" + smsBody);
		}
		// Reached after a successful Send and after Back.
		Display.getDisplay(midlet).setCurrent(midlet.getCanvas());
	}
}

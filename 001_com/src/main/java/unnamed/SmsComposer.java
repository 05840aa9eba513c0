package unnamed;

import com.belvelio.GameScreen;
import com.belvelio.Midlet;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * paint draws nothing; the class works through the Form it builds and acts as that form's
 * CommandListener.
 */
public final class SmsComposer extends Canvas implements CommandListener {
	private Form smsForm;
	private TextField numberField;
	private TextField messageField;
	private Command sendCommand;
	private Command backCommand;
	private Midlet midlet;
	private GameScreen returnScreen;

	public SmsComposer(Midlet midlet, GameScreen returnScreen) {
		this.midlet = midlet;
		this.returnScreen = returnScreen;
	}

	/**
	 * str prefills the message text. Each call replaces the earlier form, fields and commands, so
	 * commandAction compares against the latest ones.
	 */
	public final void showSmsForm(String str) {
		smsForm = new Form("SMS To");
		numberField = new TextField("Mobile Number:", "", 20,
				TextField.PHONENUMBER);
		smsForm.append(numberField);
		messageField = new TextField("Message Text:", str, 99999,
				TextField.ANY);
		smsForm.append(messageField);
		sendCommand = new Command("SEND", Command.OK, 1);
		smsForm.addCommand(sendCommand);
		backCommand = new Command("BACK", Command.BACK, 1);
		smsForm.addCommand(backCommand);
		smsForm.setCommandListener(this);
		Display.getDisplay(midlet).setCurrent(smsForm);
	}

	protected final void paint(Graphics g) {
	}

	public final void commandAction(Command c, Displayable d) {
		if (c == sendCommand) {
			// Only an empty number is rejected here; any other text, such as "12", is tried, and a
			// failure ends in the catch below.
			if (!numberField.getString().equals("")) {
				String message = messageField.getString();
				String mobileNumber = numberField.getString();
				String address = "sms://" + mobileNumber;
				Alert ala;
				try {
					MessageConnection connection = (MessageConnection) Connector
							.open(address);
					// The finally closes the connection whether send succeeds or throws, before
					// the outer catch builds the failure alert.
					try {
						TextMessage textMessage = (TextMessage) connection
								.newMessage("text");
						textMessage.setAddress(address);
						textMessage.setPayloadText(message);
						connection.send(textMessage);
					} finally {
						connection.close();
					}
					ala = new Alert("Delivery Confirmation",
							"Message Sent to: " + mobileNumber, null,
							AlertType.INFO);
				} catch (Exception e) {
					// Any exception, from open, the casts or send, gives this alert instead of the
					// success one.
					ala = new Alert("Delivery Confirmation",
							"Unable to Send to: " + mobileNumber, null,
							AlertType.INFO);
				}
				ala.setTimeout(5000);
				// The alert shows for five seconds, then the display moves to returnScreen rather
				// than back to the form, so the typed text is dropped. returnScreen is made current
				// first, so that MicroEmulator hides the form and its text field gives up the keys.
				Display.getDisplay(midlet).setCurrent(returnScreen);
				Display.getDisplay(midlet).setCurrent(ala);
			} else {
				Alert alert = new Alert("Alert", "Entered Mobile number not valid",
						null, AlertType.INFO);
				// The same screen order as the send path, with a two-second timeout.
				alert.setTimeout(2000);
				Display.getDisplay(midlet).setCurrent(returnScreen);
				Display.getDisplay(midlet).setCurrent(alert);
			}
		}

		if (c == backCommand) {
			midlet.startGame();
		}
	}
}

package common;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * The SMS form that the apps' own SMS classes show for a text: a number and the message, SEND and
 * BACK. After the delivery alert the display moves to the return screen; BACK is the app's own.
 */
public abstract class SmsForm implements CommandListener {

    protected final MIDlet midlet;
    protected final Displayable returnScreen;
    private TextField numberField;
    private TextField messageField;
    private Command sendCommand;

    protected SmsForm(MIDlet midlet, Displayable returnScreen) {
        this.midlet = midlet;
        this.returnScreen = returnScreen;
    }

    /** What BACK does. */
    protected abstract void back();

    /**
     * Each call builds new fields, so commandAction reads those of the form shown last.
     */
    public final void showSmsForm(String text) {
        Form form = new Form("SMS To");
        numberField = new TextField("Mobile Number:", "", 20, TextField.PHONENUMBER);
        form.append(numberField);
        messageField = new TextField("Message Text:", text, 99999, TextField.ANY);
        form.append(messageField);
        sendCommand = new Command("SEND", Command.OK, 1);
        form.addCommand(sendCommand);
        form.addCommand(new Command("BACK", Command.BACK, 1));
        form.setCommandListener(this);
        Display.getDisplay(midlet).setCurrent(form);
    }

    public final void commandAction(Command c, Displayable d) {
        // Every command but SEND, including BACK, goes to back().
        if (c != sendCommand) {
            back();
            return;
        }
        String mobileNumber = numberField.getString();
        Alert alert;
        if (mobileNumber.equals("")) {
            alert = new Alert("Alert", "Entered Mobile number not valid", null, AlertType.INFO);
            alert.setTimeout(2000);
        } else {
            String address = "sms://" + mobileNumber;
            try {
                MessageConnection connection = (MessageConnection) Connector.open(address);
                try {
                    TextMessage textMessage = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
                    textMessage.setAddress(address);
                    textMessage.setPayloadText(messageField.getString());
                    connection.send(textMessage);
                } finally {
                    // Closed whether or not send succeeds. An error from close also gives the
                    // "Unable to Send" alert.
                    connection.close();
                }
                alert = new Alert("Delivery Confirmation", "Message Sent to: " + mobileNumber, null, AlertType.INFO);
            } catch (Exception e) {
                alert = new Alert("Delivery Confirmation", "Unable to Send to: " + mobileNumber, null, AlertType.INFO);
            }
            // A refused number shows for 2 seconds and a delivery report for 5. After that the
            // alert gives way to the return screen.
            alert.setTimeout(5000);
        }
        // Not setCurrent(alert, returnScreen): MicroEmulator would then keep the form's text field
        // taking the keys. These queue a hiding of the form first, and the alert returns to the
        // return screen.
        Display.getDisplay(midlet).setCurrent(returnScreen);
        Display.getDisplay(midlet).setCurrent(alert);
    }
}

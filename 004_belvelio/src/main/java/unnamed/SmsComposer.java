package unnamed;

import com.belvelio.MainCanvas;
import com.belvelio.Midlet;

import common.SmsForm;

import javax.microedition.lcdui.Display;

/**
 * The SMS form for the current message; its alerts and BACK return to the messages page.
 */
public final class SmsComposer extends SmsForm {

    public SmsComposer(Midlet midlet, MainCanvas mainCanvas) {
        super(midlet, mainCanvas);
    }

    /**
     * The canvas state is not touched here, so it shows the same message again.
     */
    protected void back() {
        Display.getDisplay(midlet).setCurrent(returnScreen);
    }
}

package common;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.junit.Assert;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.ButtonName;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper for every app: starts a MIDlet in MicroEmulator's headless mode in this JVM and
 * drives it through MIDletBridge's DisplayAccess. Standard output is kept, so that what the SMS
 * stand-in sends and the URLs that the MIDlet asks the device to open can be read.
 */
public final class MidletDriver {

    private static final StringBuffer OUTPUT = new StringBuffer();

    static {
        // Each byte is stored as one char, so printed() matches only single-byte text. Output
        // still reaches the real console.
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                out.write(b);
                OUTPUT.append((char) b);
            }
        }, true));
    }

    public final MIDlet midlet;
    public final DisplayAccess display;
    private final int outputStart;

    private MidletDriver(MIDlet midlet, int outputStart) {
        this.midlet = midlet;
        this.display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        this.outputStart = outputStart;
    }

    /** Starts the MIDlet; its record stores are files, so a later start sees what it saved. */
    public static MidletDriver start(String midletClass) {
        // OUTPUT is shared by every start, so printed() only searches from here and misses earlier
        // tests' lines.
        int mark = OUTPUT.length();
        // With "--rms file", record stores are kept on disk, so Flags settings outlive a restart.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "file", midletClass});
        MidletDriver driver = new MidletDriver(MIDletBridge.getCurrentMIDlet(), mark);
        driver.sync();
        return driver;
    }

    public Displayable current() {
        return display.getCurrent();
    }

    public void key(int keyCode) {
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
        sync();
    }

    public void tap(int x, int y) {
        // A tap is a swipe that ends where it starts.
        swipe(x, x, y);
    }

    public void swipe(int fromX, int toX, int y) {
        display.pointerPressed(fromX, y);
        display.pointerReleased(toX, y);
        sync();
    }

    /**
     * Pauses and resumes the MIDlet, as the window does when it is minimised and restored, and
     * checks that its screen and its ad loader stay as they were.
     */
    public void pauseAndResume() throws Exception {
        Displayable screen = current();
        // getDeclaredField finds only fields the MIDlet's own class declares, not inherited ones.
        Object loader = get(midlet, "vservAdBanner");
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        sync();
        Assert.assertSame(screen, current());
        Assert.assertSame(loader, get(midlet, "vservAdBanner"));
    }

    /** Repaints the current screen and waits for it, as the apps' timers do. */
    public void paint() {
        display.repaint();
        sync();
    }

    /** The colour at x, y of the current screen, painted anew. */
    public int pixel(int x, int y) {
        // The screen is drawn into a fresh image of its size. The result drops alpha, giving
        // 0xRRGGBB.
        Image screen = Image.createImage(current().getWidth(), current().getHeight());
        display.paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /** A field of the app's own, read where the screens keep their state private. */
    public static Object get(Object owner, String name) throws Exception {
        // A Class owner means a static field, which is read with null as the instance.
        Class type = owner instanceof Class ? (Class) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    /**
     * Waits until the events queued before this call have been handled, and those that they
     * queued in turn (a new current screen is one).
     */
    public void sync() {
        // The first round drains the events queued so far, and the second drains those they
        // queued, such as a screen change.
        serially();
        serially();
    }

    private void serially() {
        if (MIDletBridge.getMIDletContext(midlet) == null) {
            return; // the MIDlet has ended
        }
        final Object done = new Object();
        // The lock is held while queuing, so the runnable cannot notify until wait has released
        // it, and no wake-up is lost.
        synchronized (done) {
            Display.getDisplay(midlet).callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notifyAll();
                    }
                }
            });
            try {
                // After five seconds it goes on without an error, so a stuck queue shows up as a
                // failed assertion rather than a hang.
                done.wait(5000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits up to ten seconds for the current screen to be of the given kind. */
    public Displayable awaitCurrent(Class kind) {
        // 200 tries of 50 ms is ten seconds. What is current is returned even if it is not of the
        // kind.
        for (int i = 0; i < 200 && !kind.isInstance(current()); i++) {
            pause(50);
        }
        return current();
    }

    /** Waits up to five seconds for the MIDlet to end, and tells whether it did. */
    public boolean ended() {
        for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(midlet) != null; i++) {
            pause(50);
        }
        return MIDletBridge.getMIDletContext(midlet) == null;
    }

    /** Waits up to five seconds for the program to print text, and tells whether it did. */
    public boolean printed(String text) {
        // 100 tries of 50 ms is five seconds, searching only output since this MIDlet's start.
        for (int i = 0; i < 100 && OUTPUT.indexOf(text, outputStart) < 0; i++) {
            pause(50);
        }
        return OUTPUT.indexOf(text, outputStart) >= 0;
    }

    /** Fills the text field at index on the current form. */
    private void type(int index, String text) {
        ((TextField) ((Form) current()).get(index)).setString(text);
    }

    /**
     * SEND on the SMS form with a number: the SMS stand-in gets the text, an alert confirms it and
     * then gives way to the viewer, whose text index is the field indexField.
     */
    public void assertSmsSent(String text, Displayable viewer, String indexField) throws Exception {
        // Field 0 is the number field, the first that SmsForm appends.
        type(0, "5550100");
        command("SEND");
        Assert.assertTrue(printed("SMS to sms://5550100: " + text));
        Assert.assertEquals("Message Sent to: 5550100", ((Alert) current()).getString());
        assertViewerBackAndSteppedByRight(viewer, indexField);
    }

    /** SEND on the SMS form with no number: an alert refuses it, then gives way to the viewer. */
    public void assertEmptyNumberRefused(Displayable viewer, String indexField) throws Exception {
        command("SEND");
        Assert.assertEquals("Entered Mobile number not valid", ((Alert) current()).getString());
        assertViewerBackAndSteppedByRight(viewer, indexField);
    }

    /**
     * The viewer stays current over a few of its paints with the same text, and Right, sent the
     * way MicroEmulator's keyboard sends it (through the device's input method, which a focused
     * text field takes over), steps the text.
     */
    private void assertViewerBackAndSteppedByRight(Displayable viewer, String indexField) throws Exception {
        Object index = get(viewer, indexField);
        Assert.assertSame(viewer, awaitCurrent(viewer.getClass()));
        paint();
        // Gives the apps' timers time to repaint before checking that the viewer is still current
        // and unchanged.
        pause(600);
        sync();
        Assert.assertSame(viewer, current());
        Assert.assertEquals(index, get(viewer, indexField));
        // Only a J2SE device's input method fits this cast.
        J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
        for (Iterator i = DeviceFactory.getDevice().getButtons().iterator(); i.hasNext();) {
            J2SEButton button = (J2SEButton) i.next();
            if (button.getFunctionalName() == ButtonName.RIGHT) {
                input.buttonPressed(button, '\0');
                input.buttonReleased(button, '\0');
            }
        }
        sync();
        Assert.assertNotEquals(index, get(viewer, indexField));
    }

    /** Runs the command with this label on the current screen, as its soft key would. */
    public void command(String label) throws Exception {
        Displayable screen = current();
        // MIDP's Displayable has no public list of its commands, so this reads the emulator's own
        // getCommands.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Vector all = (Vector) commands.invoke(screen);
        for (int i = 0; i < all.size(); i++) {
            Command command = (Command) all.elementAt(i);
            // The first command with the label runs. If none matches, the call throws.
            if (command.getLabel().equals(label)) {
                display.commandAction(command, screen);
                sync();
                return;
            }
        }
        throw new IllegalArgumentException("no command " + label);
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}

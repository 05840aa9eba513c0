/*
 * Stand-in for the ad SDK's ad loader (package unnamed), with no network. start() answers the
 * MIDlet's AdListener at once: when the system property ad.image names a PNG file it reports an
 * "image" ad holding that picture, with the click-through URL from the property ad.url, and sets
 * active; otherwise it reports a failure and active stays false.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AdLoader {

    /** True while an ad is loaded; performAction then opens its click-through URL. */
    public boolean active;
    private MIDlet midlet;
    private Image content;
    private String url;

    public AdLoader(MIDlet midlet) {
        this.midlet = midlet;
    }

    public void start() {
        String path = System.getProperty("ad.image");
        if (path != null) {
            try {
                InputStream in = new FileInputStream(path);
                try {
                    content = Image.createImage(in);
                } finally {
                    in.close();
                }
                url = System.getProperty("ad.url");
                active = true;
                ((AdListener) midlet).vservAdReceived(this);
                return;
            } catch (IOException e) {
                System.out.println("AD IMAGE ERROR " + path);
            }
        }
        ((AdListener) midlet).vservAdFailed(this);
    }

    public String getAdType() {
        return "image";
    }

    public Object getContent() {
        return content;
    }

    /** Asks the MIDlet to open the ad's click-through URL. */
    public void performAction() {
        try {
            midlet.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Drives app startup: it shows a wait form, fetches a splash configuration over the network, then
 * a splash image and a banner image, and finally hands control to the main canvas. The constructor
 * loads bundled images and stored settings, then sendData sends request 20; receive parses four
 * $value# fields into AppConstants and shows DrawSplash. DrawSplash sends request 21 for the
 * splash image and, from its own receive, request 22 for the banner. The shared threadStart flag
 * switches its paint from the animated progress bar to the splash screen once the banner arrives.
 * A network failure at any stage shows one error alert whose OK returns to the engine's canvas.
 */
package unnamed;

import CommImpl.Connect;
import CommImpl.Listener;
import CommImpl.Request;
import CommImpl.Response;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import ui.EngineMidlet;

/**
 * Acts as the wait form, as the network listener for the configuration request, and as the command
 * listener for both its own Exit command and the error alert's OK.
 */
public class RssReadMidlet extends Form implements Listener, CommandListener,
        Runnable {
    public Display n_Display;
    public static RssReadMidlet rssMidlet;
    EngineMidlet midlet;
    ProcessSplashList processSplashList = new ProcessSplashList();
    /**
     * Replaced by the parsed list on each successful configuration response.
     */
    public static Vector splashList = new Vector();
    public Image Channel, item, header, migitallogo, background, select;
    public Image RadioButton[] = new Image[2];
    public static Image icon;
    Splash splash;
    Image img, img1;
    public static boolean flagProgressBar = true;
    /**
     * Horizontal offset of the progress stripes; drawProgressBar advances it by one on each paint
     * and wraps it to zero.
     */
    int progressCounter = 0;
    /**
     * Blink counter for the splash screen: DrawSplash.run increments it once a second, and paint
     * shows the skip hint only while it is even.
     */
    int temp = 1;
    Command Ok = new Command("OK", Command.SCREEN, 7);
    Command Exit = new Command("Exit", Command.SCREEN, 7);
    Form f = new Form("");

    public RssReadMidlet(EngineMidlet midlet) {
        super("");
        this.midlet = midlet;
        // A failed load is printed, and the remaining images in this block are skipped, leaving
        // them null.
        try {
            background = Image.createImage("/background.png");
            migitallogo = Image.createImage("/migitallogo.png");
            icon = Image.createImage("/icon.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Config values are loaded first, then the stored settings are read into AppConstants.
        AppConstants.con.AppConfig();
        try {
            SettingsRMS.readRecord();
            AppConstants.con.getSettings();
        } catch (Exception e) {
            System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
            // If reading the stored settings throws, the defaults (ticker 1, font size 0, colour
            // 0, "On") are written back as the stored record.
            AppConstants.con.setSetings(1, 0, 0, "On");
        }
        this.append("PleaseWait..........");
        this.addCommand(Exit);
        this.setCommandListener(this);

        // The wait form is made current before the request goes out, so it stays visible until
        // receive or error replaces it.
        Display.getDisplay(midlet).setCurrent(this);
        sendData();
    }

    public void authentication(Request request, Response response) {
    }

    /**
     * A failed request shows a "Network Error" alert that stays until dismissed.
     */
    public void error(Request request, Exception exception) {
        Alert alert = new Alert("", "Network Error", null, AlertType.ERROR);
        alert.setTimeout(Alert.FOREVER);
        alert.addCommand(Ok);
        alert.setCommandListener(this);
        Display.getDisplay(midlet).setCurrent(alert);
    }

    /**
     * Requests the splash configuration from the server.
     */
    public void sendData() {
        // Request id 20 marks this as the configuration request; the reply arrives asynchronously
        // in receive or error, with this object as the listener.
        Request request = new Request(AppConstants.SplashLinkUrl, 20);
        request.addParam("reqid", "20");
        Connect connect = new Connect(request);
        connect.send(this, true);
        System.out.println("BlogMIDlet.sendData()" + request.getURL());
    }

    /**
     * Only response code 200 is parsed. Any other code fails the request as error does.
     */
    public void receive(Request request, Response response) {
        int respCode = response.getResponseCode();
        if (respCode == 200) {
            byte[] resp_data = response.getData();
            String resp = new String(resp_data);
            System.out.println(resp);
            // The same text feeds processSplashList, while the loop below extracts the four fixed
            // fields separately.
            splashList = processSplashList.processSplashList(resp.getBytes());

            splashList.elements();
            int dol[] = new int[4];
            int hash[] = new int[4];
            int temp = 0;
            int temp1 = 0;

            // Values in the response are delimited as $value#
            System.out.println("InfoMidlet.receive()aaaaaaaaa");
            // Records the position of each '$' and '#' in order; with "$a#$b#$c#$d#", dol becomes
            // {0,3,6,9} and hash becomes {2,5,8,11}, so field 0 is substring(1, 2) = "a".
            for (int i = 0; i < resp.length(); i++) {
                if (resp.charAt(i) == '$') {
                    System.out.println("InfoMidlet.receive()111111111" + i);
                    dol[temp] = i;
                    System.out.println("InfoMidlet.receive()33333");
                    temp++;
                } else if (resp.charAt(i) == '#') {
                    System.out.println("InfoMidlet.receive()111111111");
                    hash[temp1] = i;
                    temp1++;
                }
            }
            System.out.println("InfoMidlet.receive()" + dol[0]);
            // Fields are taken by position: the first is the banner URL, the second the ticker
            // text, the third the splash URL and the fourth the banner click URL.
            AppConstants.bannerUrl = resp.substring(dol[0] + 1, hash[0]);

            AppConstants.tickerString = resp.substring(dol[1] + 1, hash[1]);

            AppConstants.splashUrl = resp.substring(dol[2] + 1, hash[2]);

            AppConstants.bannerclickUrl = resp.substring(dol[3] + 1, hash[3]);

            System.out.println(AppConstants.bannerUrl);
            System.out.println(AppConstants.tickerString);
            System.out.println(AppConstants.splashUrl);
            System.out.println(AppConstants.bannerclickUrl);

            // DrawSplash starts the splash image request from its constructor, so showing it
            // continues the loading chain.
            Display.getDisplay(midlet).setCurrent(new DrawSplash(this));
        } else {
            // Non-200 replies reuse the network-error alert, with a null exception.
            error(request, null);
        }
    }

    /**
     * Splash canvas that loads the splash and banner images and animates a progress bar while
     * loading. It then shows the splash image and a disclaimer until a key is pressed.
     */
    public static class DrawSplash extends Canvas implements Listener, Runnable {
        Thread t;
        private final RssReadMidlet enclosing;

        public DrawSplash(RssReadMidlet enclosing) {
            this.enclosing = enclosing;
            System.out.println("################################################### ");
            setFullScreenMode(true);
            Request request = new Request(AppConstants.splashUrl, 21);

            Connect connect = new Connect(request);
            connect.send(this, true);
            // The blink thread starts together with the image request and keeps repainting once
            // per second from then on.
            t = new Thread(this);
            t.start();
            System.out.println("DrawSplash.DrawSplash()" + request.getURL());
        }

        protected void paint(Graphics g) {
            // threadStart stays true until the banner image arrives, so until then only the
            // progress bar is drawn.
            if (enclosing.threadStart) {
                drawProgressBar(g);
            } else {
                if (enclosing.img != null) {
                    g.setColor(255, 255, 255);
                    g.fillRect(0, 0, getWidth(), getHeight());
                    g.drawImage(enclosing.img, getWidth() / 2 - enclosing.img.getWidth() / 2, getHeight() / 2 - enclosing.img.getHeight() / 2, 0);
                    // On even ticks the hint is drawn over the image, and on odd ticks the image
                    // is drawn again without it, so the hint blinks in one-second steps.
                    if (enclosing.temp % 2 == 0) {
                        g.setColor(0, 0, 0);
                        g.setFont(ResourceManager.MONOSPACE_BOLD_MEDIUM);
                        g.drawString("Press Key To Skip", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
                    } else {
                        g.drawImage(enclosing.img, getWidth() / 2 - enclosing.img.getWidth() / 2, getHeight() / 2 - enclosing.img.getHeight() / 2, 0);
                    }
                    // A grey 26-pixel bar along the bottom holds the Exit label; the right soft
                    // key exits in keyPressed.
                    g.setColor(0x8a, 0x8a, 0x8a);
                    g.fillRect(0, getHeight() - 26, getWidth(), 26);
                    g.setColor(0xffffff);
                    g.setFont(ResourceManager.MONOSPACE_BOLD_SMALL);
                    g.drawString("Exit", getWidth() - 42, getHeight() - 24, 0);
                } else {
                    g.setColor(0xffffff);
                    g.setFont(ResourceManager.MONOSPACE_BOLD_SMALL);
                    g.drawString("Exit", getWidth() - 42, getHeight() - 24, 0);
                }
                g.setColor(0, 0, 0);
                g.setFont(ResourceManager.MONOSPACE_PLAIN_MEDIUM);
                // The three disclaimer lines are stacked starting 30 pixels below the middle, each
                // one font height plus 4 pixels under the last.
                g.drawString(AppConstants.Discla_str1, getWidth() / 2, getHeight() / 2 + 30, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString(AppConstants.Discla_str2, getWidth() / 2, getHeight() / 2 + g.getFont().getHeight() + 4 + 30, Graphics.HCENTER | Graphics.BASELINE);
                g.drawString(AppConstants.Discla_str3, getWidth() / 2, getHeight() / 2 + g.getFont().getHeight() * 2 + 8 + 30, Graphics.HCENTER | Graphics.BASELINE);

            }
        }

        /**
         * Scales the image to the canvas size by nearest-neighbour sampling, copying one pixel at
         * a time through a 1x1 clip.
         */
        private Image createThumbnail(Image image) {
            int sourceWidth = image.getWidth();
            int sourceHeight = image.getHeight();
            int thumbWidth = getWidth();
            int thumbHeight = getHeight();
            if (thumbHeight == -1) {
                thumbHeight = thumbWidth * sourceHeight / sourceWidth;
            }
            // create
            Image thumb = Image.createImage(thumbWidth, thumbHeight);
            Graphics g = thumb.getGraphics();

            for (int y = 0; y < thumbHeight; y++) {
                for (int x = 0; x < thumbWidth; x++) {
                    g.setClip(x, y, 1, 1);
                    // Maps the target pixel back to a source pixel: for a 200-pixel-wide source
                    // and a 100-pixel canvas, x = 10 gives dx = 20, and drawing at x - dx = -10
                    // puts source column 20 under the clip at column 10.
                    int dx = x * sourceWidth / thumbWidth;
                    int dy = y * sourceHeight / thumbHeight;
                    g.drawImage(image, x - dx, y - dy, Graphics.LEFT
                            | Graphics.TOP);
                }
            }

            // Returns an immutable copy of the mutable drawing buffer.
            Image immutableThumb = Image.createImage(thumb);

            return immutableThumb;
        }

        /**
         * Draws the loading screen: a header bar with logo and title, a grey panel with "Please
         * Wait...", and a striped bar that shifts one pixel per paint.
         */
        public void drawProgressBar(Graphics g) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(0x8a, 0x8a, 0x8a);
            g.fillRect(0, 0, getWidth(), 34);
            g.drawImage(enclosing.migitallogo, 1, 1, 0);
            g.setColor(0x60, 0x60, 0x60);
            g.fillRect(0, getHeight() - 80, getWidth(), 60);
            g.setColor(0xc0, 0xc0, 0xc0);
            g.fillRect(10, getHeight() - 70, getWidth() - 20, 50);
            g.setColor(0, 0, 0);
            Font f = g.getFont();
            int wid = ResourceManager.MONOSPACE_BOLD_MEDIUM.charWidth('S');
            g.setColor(0, 0, 0);
            g.setFont(ResourceManager.MONOSPACE_BOLD_MEDIUM);
            g.drawString("SmartRSS", getWidth() - 9 * wid, 0, 0);
            g.setFont(ResourceManager.MONOSPACE_BOLD_SMALL);
            g.drawString("Please Wait...", 10, getHeight() - 71, 0);
            g.setColor(0, 0, 0);
            g.setFont(f);
            g.drawRect(10, getHeight() - 40 - 10, getWidth() - 22, 10);
            drawCommand(g, "", "Exit");
            // Clipping to the bar's outline keeps the stripes, which span far wider than the
            // screen, inside the 10-pixel-high bar.
            g.setClip(10, getHeight() - 40 - 10, getWidth() - 22, 10);
            g.setColor(0, 0, 0);
            // Each stripe is 10 one-pixel lines slanting 9 pixels right over 9 rows, with stripes
            // 20 pixels apart starting at x = -280; with progressCounter at 0, stripe 14 covers x
            // 0 to 18.
            for (int j = 0; j < 100; j++) {
                for (int i = 0; i < 10; i++) {
                    g.drawLine(i - 280 + j * 20 + enclosing.progressCounter,
                            getHeight() - 39 - 10, i - 271 + j * 20
                            + enclosing.progressCounter, getHeight() - 39 - 10
                            + 9);
                }
            }
            enclosing.progressCounter++;
            // Wraps the offset to zero once it reaches the canvas width minus 140, so the stripe
            // motion loops.
            if (enclosing.progressCounter >= getWidth() - 140) {
                enclosing.progressCounter = 0;
            }
        }

        /**
         * Draws a 23-pixel soft-key bar, with the left text in the bottom-left corner and the
         * right text in the bottom-right corner; an empty string draws no label.
         */
        public void drawCommand(Graphics g, String left, String right) {
            g.setFont(ResourceManager.MONOSPACE_BOLD_MEDIUM);
            g.setColor(0x60, 0x60, 0x60);
            g.fillRect(0, getHeight() - 23, getWidth(), 23);
            g.setColor(AppConstants.selected_TextColor);
            g.setFont(AppConstants.selectedFont);
            if (!left.equals("")) {
                g.setColor(0xffffff);
                g
                        .drawString(left, 0, getHeight(), Graphics.LEFT
                                | Graphics.BOTTOM);
            }
            if (!right.equals("")) {
                g.setColor(0xffffff);
                g.drawString(right, getWidth(), getHeight(), Graphics.RIGHT
                        | Graphics.BOTTOM);
            }
        }

        public void keyPressed(int keyCode) {
            switch (keyCode) {
                // The right soft key ends the app, whether loading or not.
                case GenericConst.RIGHT_SOFTKEY:
                    try {
                        enclosing.midlet.destroyApp(true);
                        enclosing.midlet.notifyDestroyed();
                    } catch (Exception ce) {
                        System.out.println("State change exception");
                    }
                    break;
                default:
                    // Other keys do nothing until the banner has loaded; after that they replace
                    // the splash with a new MainCanvas.
                    if (!enclosing.threadStart) {
                        Display.getDisplay(EngineMidlet.midlet).setCurrent(new MainCanvas(EngineMidlet.midlet));
                    }
                    break;
            }
        }

        public void authentication(Request request, Response response) {
        }

        /**
         * Errors from either image request show the same alert as the configuration request.
         */
        public void error(final Request request, final Exception exception) {
            enclosing.error(request, exception);
        }

        public void receive(Request request, Response response) {
            byte[] resp_data = response.getData();

            int respId = request.getId();
            System.out.println("DrawSplash.receive()" + respId);

            // Id 21 is the splash image, and its arrival triggers the banner request (id 22), so
            // the banner is loaded second.
            if (respId == 21) {
                enclosing.img = Image.createImage(resp_data, 0, resp_data.length);
                Request banner = new Request(AppConstants.bannerUrl, 22);
                Connect connect = new Connect(banner);
                connect.send(this, true);

            } else {
                AppConstants.bannerImg = Image.createImage(resp_data, 0, resp_data.length);
                enclosing.threadStart = false;
                Display.getDisplay(EngineMidlet.midlet).setCurrent(this);
            }
        }

        /**
         * Each run bumps the blink counter, repaints, sleeps one second and then starts a fresh
         * thread on this same runnable, giving one repaint per second through a chain of
         * short-lived threads.
         */
        public void run() {
            Thread t1 = new Thread(this);
            enclosing.temp++;
            repaint();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            t1.start();
        }
    }

    /**
     * Shared loading flag: true while images are loading; DrawSplash.receive clears it when the
     * banner arrives.
     */
    boolean threadStart = true;

    /**
     * Polls every 10 ms until threadStart is cleared.
     */
    public void run() {
        while (threadStart) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Exit destroys and closes the app. A failure in destroyApp or notifyDestroyed is ignored.
     * OK on the "Network Error" alert returns to the engine menu.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == Exit) {
            try {
                midlet.destroyApp(true);
                midlet.notifyDestroyed();
            } catch (Exception ce) {
            }
        } else if (c == Ok) {
            Display.getDisplay(midlet).setCurrent(midlet.getCanvas());
        }
    }

}

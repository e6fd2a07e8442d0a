/*
 * Shows a full-screen animated "Please Wait..." bar with a Cancel label. The constructor sets
 * MainCanvas.staus, loads a logo and starts a thread that repaints roughly every 10 ms while
 * running1 is true. The right soft key ends that loop and switches back to MainCanvas.mainCanvas.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import ui.EngineMidlet;

public class ProgressBar extends Canvas implements Runnable {

  Thread t;
  boolean running1;
  public Image migitallogo;
  EngineMidlet midlet;

  public ProgressBar(EngineMidlet midlet){
    this.midlet=midlet;
    this.setFullScreenMode(true);

    MainCanvas.staus = MainCanvas.STATUS_BOOKMARSCREEN;
    // A missing or unreadable logo is ignored, and migitallogo stays null.
    try{
      migitallogo = Image.createImage("/migitallogo.png");
    }
    catch(Exception e){

    }
    running1 = true;
    t = new Thread(this);
    t.start();

  }

  public void run() {

    while(running1){
      try{
        repaint();
        Thread.sleep(10);


      }
      catch(Exception exception){
          exception.printStackTrace();

      }

    }

  }
  /**
   * Only ends the loop; run returns after its current sleep.
   */
  public void stop(){
      running1 = false;
      t = null;

  }
  int progressCounter;
  public void paint(Graphics g) {
    MainCanvas.mainCanvas.drawBackground(g);
    g.setColor(96, 96, 96);
    g.fillRect(0, this.getHeight() - 80, this.getWidth(), 60);
    g.setColor(0xc0,0xc0,0xc0);
    g.fillRect(10, this.getHeight() - 80 + 10,
               this.getWidth() - 10 * 2, 50);
    g.setColor(0, 0, 0);
    g.setFont(ResourceManager.MONOSPACE_BOLD_SMALL);
    g.drawString("Please Wait...", 10, this.getHeight() - 71, 0);
    g.setColor(0,0,0);

    g.drawRect(10, this.getHeight() - 40 -10,
               this.getWidth() - 11 * 2, 10);
    MainCanvas.mainCanvas.drawCommand(g, "", "Cancel");
    // The clip keeps the stripes, which start 280 px left of the screen, inside the 10-px-high
    // outline.
    g.setClip(10, this.getHeight() - 40 -10,
              this.getWidth() - 11 * 2, 10);
    g.setColor(0, 0, 0);
    // Diagonal stripes shifted by progressCounter to animate the bar
    for (int j = 0; j < 100; j++) {
      for (int i = 0; i < 10; i++) {

        g.drawLine( -280 + i + j * 20 + progressCounter,
                   this.getHeight() - 30 - 9 -10,
                   ( -280 + 9) + i + j * 20 + progressCounter,
                   this.getHeight() - 30 - 9 + 9 -10);

      }
    }
    progressCounter++;

    // The counter wraps at width minus 140, so on a 240-px-wide screen it runs from 0 to 99.
    if (progressCounter >= this.getWidth() - 20 * 7 ) {
      progressCounter = 0;
    }

  }
   public void keyPressed(int keyCode) {
    switch (keyCode) {
      case GenericConst.RIGHT_SOFTKEY:
        MainCanvas.mainCanvas.SELECTED_CAT_ITEM = MainCanvas.alert_cat_item;
        MainCanvas.mainCanvas.v_catRec_id = MainCanvas.v_rssParser;
        MainCanvas.mainCanvas.SELECTED_BOOKMARK_ITEM = 0;
        MainCanvas.mainCanvas.bookMarkList_ctrl = 0;
        MainCanvas.mainCanvas.GetitemVector();
        MainCanvas.mainCanvas.STATUS = MainCanvas.STATUS_BOOKMARSCREEN;
        Display.getDisplay(midlet).setCurrent(MainCanvas.mainCanvas);
        running1=false;
        break;


    }
    repaint();

  }


}

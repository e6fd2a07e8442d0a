/*
 * Turns an XML reply into a Vector of Splash records, one per <ticker> element. It walks the
 * parser events with the same peek-and-read pattern that LoginForm uses for countries.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import parser.ParseEvent;
import parser.XmlParser;

public class ProcessSplashList {

  /**
   * Inside each ticker, events are peeked until the closing </ticker>. For each child start tag
   * the next event is read, and its text goes to the ticker, splash URL or banner URL by the child
   * names title, splash and banner; other names are skipped. A record is added even when no child
   * matched. On IOException the trace is printed and the records parsed so far are returned.
   */
  public Vector processSplashList(byte b[]) {
        Vector splashList = new Vector();      
        ByteArrayInputStream bis = new ByteArrayInputStream(b);
        InputStreamReader isr = new InputStreamReader(bis);
        XmlParser parser = null;    
        try {
            parser = new XmlParser(isr);
            ParseEvent event = null;      
             while ( (event = parser.read()).getType() != XmlParser.END_DOCUMENT) {
              //Checking the StartTag for ticker                 
              if(event.getType()==XmlParser.START_TAG && event.getName().equals("ticker"))   
              {
                  Splash splash = new Splash();
                  String name=null;
                  ParseEvent nextevent=null;

                  while ( (nextevent = parser.peek()).getType() !=
                          XmlParser.END_DOCUMENT) {
                    name = nextevent.getName();
                    int type = nextevent.getType();
                    // Breaking on the peeked end tag leaves it unread, so the outer loop consumes
                    // it and moves on to the next ticker.
                    if (type == XmlParser.END_TAG && name.equals("ticker")) {
                      break;
                    }
                    nextevent = parser.read();
                    if(type==XmlParser.START_TAG){
                      ParseEvent next= parser.read();
                      if(next.getType() ==XmlParser.TEXT){
                      
                        if (name.equals("title")) {                         
                          splash.setTicker(next.getText());
                        }
                        if (name.equals("splash")) {
                          
                          splash.setSplashURL(next.getText());
                        }
                        if (name.equals("banner")) {
                         
                          splash.setBannerURL(next.getText());
                        }
                      }
                    }
                   } //end of inner while
                  splashList.addElement(splash);                      
              }

          }//end of outer while      
        }
        catch ( IOException ex) {
            ex.printStackTrace();
        }

        System.out.println("ToXmlMidlet.processChannelList()==>splashList.size()="+ splashList.size());      
        
        return splashList;
      }
}

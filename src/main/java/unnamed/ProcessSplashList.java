package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import parser.ParseEvent;
import parser.XmlParser;

public class ProcessSplashList {

  public Vector processCategoryList(byte b[]) {
        Vector catHashtable = new Vector();      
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
                  Splash categoryList = new Splash();
                  String name=null;
                  ParseEvent nextevent=null;

                  while ( (nextevent = parser.peek()).getType() !=
                          XmlParser.END_DOCUMENT) {
                    name = nextevent.getName();
                    int type = nextevent.getType();
                    if (type == XmlParser.END_TAG && name.equals("ticker")) {
                      break;
                    }
                    nextevent = parser.read();
                    if(type==XmlParser.START_TAG){
                      ParseEvent next= parser.read();
                      if(next.getType() ==XmlParser.TEXT){
                      
                        if (name.equals("title")) {                         
                          categoryList.setTicker(next.getText());
                        }
                        if (name.equals("splash")) {
                          
                          categoryList.setSplashURL(next.getText());
                        }
                        if (name.equals("banner")) {
                         
                          categoryList.setBannerURL(next.getText());
                        }
                      }
                    }
                   } //end of inner while
                  catHashtable.addElement(categoryList);                      
              }

          }//end of outer while      
        }
        catch ( IOException ex) {
            ex.printStackTrace();
        }

        System.out.println("ToXmlMidlet.processChannelList()==>catHashtable.size()="+ catHashtable.size());      
        
        return catHashtable;
      }
}

/*
 * Downloads an RSS feed over HTTP and reads it with the kXML pull parser into RssItem objects in
 * the feed's item vector, setting MainCanvas.pageTitle from the channel title along the way.
 * parseRssFeed opens the connection and passes its stream to parseRssFeedXml. On any failure it
 * shows an error alert, and commandAction handles that alert's Ok by restoring MainCanvas
 * selection state and returning to the bookmark screen.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ui.EngineMidlet;

public class RssFeedParser implements CommandListener {
	
	private RssFeed m_rssFeed;
	EngineMidlet midlet;
	MainCanvas mainCanvas;
	Command Ok;
	HttpConnection hc ;
	DataInputStream dis ;
	Alert alert;
	
	public RssFeedParser(RssFeed rssFeed,EngineMidlet midlet) {
	this.midlet=midlet;
	 m_rssFeed = rssFeed;
	Ok = new Command("Ok", Command.OK, 0);
	}
	
	public RssFeed getRssFeed() {
		return m_rssFeed;
	}

	
	/**
	 * Any failure shows an alert and is rethrown as an Exception wrapping the original text. The
	 * connection and its stream are closed in every case.
	 */
	public void parseRssFeed() throws IOException, Exception {
		// Reset so that the finally block closes only resources opened by this call.
		hc = null;
	     dis = null;
	  	try {
			   // Connect to the server
		hc =  (HttpConnection)Connector.open(m_rssFeed.getUrl());	  
			 hc.setRequestMethod(HttpConnection.GET);
			 hc.setRequestProperty("User-Agent","Profile/MIDP-1.0 Configuration/CLDC-1.0");
			 hc.setRequestProperty("Content-Length","0");	 
			 hc.setRequestProperty("Connection","close");	
		   dis = hc.openDataInputStream();
		   parseRssFeedXml(dis);
		} catch (Exception e) {
			 this.showAlert("Url or Parsing Problem");
			throw new Exception("Error1 while parsing RSS data: " + e.toString()); 
		
		} finally {
			if (hc != null) {
				hc.close();
			}
			if (dis != null) {
				dis.close();
			}
		}
	}
     
	 private void showAlert(String msg) {
	     
		 alert = new Alert("Alert", msg, null, AlertType.ERROR);
		 alert.setTimeout(Alert.FOREVER);
		 alert.addCommand(Ok);
		 alert.setCommandListener(this);
		 Display.getDisplay(midlet).setCurrent(alert);
		 
	     
	 }
	
	public void parseRssFeedXml(InputStream is) throws IOException, XmlPullParserException {
		// Cleared first, so each parse replaces the feed's items instead of appending to them.
		m_rssFeed.getItems().removeAllElements();
		KXmlParser parser = new KXmlParser();
		parser.setInput(new InputStreamReader(is));
		String title = null; String description = null;
		String link = null;
                
        // Moves to the root element's start tag; require fails if the document does not begin with
        // an element.
        parser.nextTag();
		parser.require(XmlPullParser.START_TAG, null, null);
		
		// Steps through the document one token at a time until the first <item> start tag. From
		// there the inner loop reads consecutive item siblings and then leaves the outer loop.
		while(true) {

		if ("item".equals(parser.getName())) {
				while (true) {
					parser.require(XmlPullParser.START_TAG, null, null);
					title = ""; description = "";link="";
					
					// Reads each child of the item. nextText needs text-only children; children
					// other than title, description or link are read and discarded.
					while (true) {

						if ((parser.nextTag()) == XmlPullParser.END_TAG) {
							break;
						}
						parser.require(XmlPullParser.START_TAG, null, null);
						String name = parser.getName();
						String text = parser.nextText();
						if (name.equals("title")) {
							title = text;
						} else if (name.equals("description")) {
							description = text;
						} else if (name.equals("link")) {
							link = text;
						}
						parser.require(XmlPullParser.END_TAG, null, name);
					}
					RssItem rssItem = new RssItem(title, link,description);
					m_rssFeed.getItems().addElement(rssItem);
					// Moves to the next sibling tag; the first tag that is not an item ends
					// parsing, so only the first run of adjacent items is collected.
					parser.nextTag();
					if (!"item".equals(parser.getName())) {
						//We have parsed through all item elements
						break;
					}
					
				}
				break;
			}	

        	String name = parser.getName();
			
			// Only the first child of channel is checked: if it is title, its text becomes the
			// page title, otherwise the title is cleared.
			if("channel".equals(name)){
		
				parser.nextTag();
				name = parser.getName();
				String text = parser.nextText();
				if(name.equals("title")){
					MainCanvas.pageTitle = text;
				}else{
					MainCanvas.pageTitle ="";
				}
		}
			

			// If the document ends without any item, an IOException is raised, and parseRssFeed
			// turns it into the alert.
			if (parser.next() == XmlPullParser.END_DOCUMENT) {
				throw new IOException("No items in RSS feed!");
			}
		}
	}
	 /**
	  * Only Ok is handled: it copies the saved alert category and list back into the selection
	  * fields, resets the bookmark selection, rebuilds the list and shows the canvas again.
	  */
	 public void commandAction(Command c, Displayable d) {
		 if(c==Ok){
			    MainCanvas.mainCanvas.SELECTED_CAT_ITEM=MainCanvas.alert_cat_item;
			    MainCanvas.mainCanvas.v_catRec_id=MainCanvas.v_rssParser;

			    MainCanvas.mainCanvas.SELECTED_BOOKMARK_ITEM = 0;
			    MainCanvas.mainCanvas.bookMarkList_ctrl = 0;
			    MainCanvas.mainCanvas.GetitemVector();
			    MainCanvas.mainCanvas.STATUS=MainCanvas.STATUS_BOOKMARSCREEN;
				 Display.getDisplay(midlet).setCurrent(MainCanvas.mainCanvas);
		 }
	 }

}

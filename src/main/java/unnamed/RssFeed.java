/*
 * Holds an RSS feed's name, its URL and the RssItem list that RssFeedParser fills, and converts
 * the name and URL to and from a single "name|url" string.
 */
package unnamed;

import java.util.Vector;

public class RssFeed {
	
	private String m_url = ""; /* Url of the RSS feed */
	private String m_name = ""; /* Name of RSS feed */
   protected Vector m_items = new Vector();/* RssItem objects */
	
	public RssFeed(String name, String url) {
		m_name = name;
		m_url = url; 
	}	
	
	public RssFeed(String storeString) {
		int index = storeString.indexOf("|");
		if (index > 0) {
			m_name = storeString.substring(0, index);
			m_url = storeString.substring(index+1);
		}
	}
	
	public String getName() {
		return m_name;
	}
	
	public String getUrl() {
		return m_url;
	}
	
	public String getStoreString() {
		String storeString = m_name + "|" + m_url;
		return storeString;
	}
	
	public Vector getItems() {
		return m_items;	
	}
	
}

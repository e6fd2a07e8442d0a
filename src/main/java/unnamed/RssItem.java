/*
 * Holds one feed item's title, link and description. All three are set once in the constructor and
 * are read-only afterwards.
 */
package unnamed;

/**
 * One <item> of a feed.
 */
public class RssItem {

	private final String title;

	private final String link;

	private final String description;

	public RssItem(String title, String link, String description) {
		this.title = title;
		this.link = link;
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getDescription() {
		return description;
	}
}

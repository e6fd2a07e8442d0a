package parser;

/**
 * One event of XmlParser: its type, the tag name of a start or end tag, the text of a text event.
 */
public class ParseEvent {

	private final int type;

	private final String name;

	private final String text;

	ParseEvent(int type, String name, String text) {
		this.type = type;
		this.name = name;
		this.text = text;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}
}

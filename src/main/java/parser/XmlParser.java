/*
 * Wraps a kXML pull parser and turns its start-tag, end-tag, text and end-of-document events into
 * ParseEvents that carry this class's own type codes. peek fills the single slot next, and read
 * empties it. Repeated peeks therefore return the same event, and the read after them returns it
 * too.
 */
package parser;

import java.io.IOException;
import java.io.Reader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a document as a stream of ParseEvents, with one event of look-ahead. Parse errors come as
 * IOException.
 */
public class XmlParser {

	/**
	 * These codes differ from XmlPullParser's, so callers compare ParseEvent.getType against these
	 * constants, not the pull parser's.
	 */
	public static final int END_DOCUMENT = 8;

	public static final int START_TAG = 64;

	public static final int END_TAG = 16;

	public static final int TEXT = 128;

	private final KXmlParser parser = new KXmlParser();

	private ParseEvent next;

	public XmlParser(Reader reader) throws IOException {
		try {
			parser.setInput(reader);
		} catch (XmlPullParserException e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Clearing next after taking the event makes the following peek or read pull a fresh event
	 * from the parser.
	 */
	public ParseEvent read() throws IOException {
		ParseEvent event = peek();
		next = null;
		return event;
	}

	public ParseEvent peek() throws IOException {
		if (next == null) {
			next = nextEvent();
		}
		return next;
	}

	private ParseEvent nextEvent() throws IOException {
		try {
			// The loop goes round again for any event type the switch does not map, so every
			// return is one of the four kinds.
			while (true) {
				switch (parser.next()) {
				case XmlPullParser.END_DOCUMENT:
					return new ParseEvent(END_DOCUMENT, null, null);
				case XmlPullParser.START_TAG:
					return new ParseEvent(START_TAG, parser.getName(), null);
				case XmlPullParser.END_TAG:
					return new ParseEvent(END_TAG, parser.getName(), null);
				case XmlPullParser.TEXT:
					return new ParseEvent(TEXT, null, parser.getText());
				}
			}
		} catch (XmlPullParserException e) {
			throw new IOException(e.getMessage());
		}
	}
}

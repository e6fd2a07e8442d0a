/*
 * Loads the resource once, in the constructor, into a table of name/value strings, and answers
 * typed queries from it. A flag is true only when its value is exactly "true". A string getter
 * returns null for a missing name. getRegKeyOffset parses its value as an int.
 */
package utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The engine configuration, read from a resource of "name=value" lines.
 */
public class EngineConfig {

	private final Hashtable values = new Hashtable();

	public EngineConfig(String path) {
		// The text stays empty if reading throws IOException, so every lookup then misses: flags
		// read false and strings read null.
		String text = "";
		try {
			InputStream in = getClass().getResourceAsStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int ch;
			while ((ch = in.read()) != -1) {
				out.write(ch);
			}
			in.close();
			// The bytes are decoded with the platform's default encoding.
			text = new String(out.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
		int start = 0;
		while (start < text.length()) {
			// Lines are split on '\n' only, and trim later removes a trailing '\r'. The last line,
			// if it has no newline, runs to the end of the text.
			int end = text.indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			String line = text.substring(start, end).trim();
			int equals = line.indexOf('=');
			// equals > 0 skips lines without '=' and lines starting with '='. Only the first '='
			// splits, so "a=b=c" maps a to "b=c". A repeated name keeps its last value.
			if (equals > 0) {
				values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
			}
			start = end + 1;
		}
	}

	private String get(String name) {
		return (String) values.get(name);
	}

	private boolean isOn(String name) {
		// Comparing from the literal makes a missing name (null) read false, and values such as
		// "TRUE" or "yes" also read false.
		return "true".equals(get(name));
	}

	public boolean isSplashscreenEnabled() {
		return isOn("SplashScreen");
	}

	public boolean isDefaultRegKeyEnabled() {
		return isOn("DefaultRegKeyEnabled");
	}

	public String getDefaultRegKey() {
		return get("DefaultRegKey");
	}

	public boolean isAutoRegEnabled() {
		return isOn("AutoRegistration");
	}

	public boolean isMoreDownloadEnabled() {
		return isOn("MoreDownloads");
	}

	public String getMoreDownLoadLink() {
		return get("MoreDownloadsLink");
	}

	public boolean isShareWithFriendEnabled() {
		return isOn("ShareWithFriends");
	}

	public String getSmsBody() {
		return get("SmsBody");
	}

	public boolean isAboutMigitalEnabled() {
		return isOn("About");
	}

	public boolean isBuyViaCreditCardEnabled() {
		return isOn("BuyViaCreditCard");
	}

	public String getCreditCardLink() {
		return get("CreditCardLink");
	}

	public boolean isBuyViaWapEnabled() {
		return isOn("BuyViaWap");
	}

	public String getWapLink() {
		return get("WapLink");
	}

	public boolean isBuyViaSMSEnabled() {
		return isOn("BuyViaSMS");
	}

	public String getScratchCardURL() {
		return get("ScratchCardURL");
	}

	public int getRegKeyOffset() {
		// A missing name or a non-numeric value makes parseInt throw. A value written as " 12 "
		// was already trimmed at load, so it parses as 12.
		return Integer.parseInt(get("RegKeyOffset"));
	}

	public boolean isTickerEnabled() {
		return isOn("Ticker");
	}

	public String getTickerUrl() {
		return get("TickerUrl");
	}
}

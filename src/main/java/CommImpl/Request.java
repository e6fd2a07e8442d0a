package CommImpl;

import java.io.UnsupportedEncodingException;

import javax.microedition.io.HttpConnection;

/**
 * An HTTP request: the URL with its GET parameters, the method and an optional raw body. The id
 * comes back to the listener, so one listener can tell its requests apart.
 */
public class Request {

	private static final String HEX = "0123456789ABCDEF";

	private final String url;

	private final int id;

	private final StringBuffer params = new StringBuffer();

	private String method = HttpConnection.GET;

	private byte[] body;

	public Request(String url, int id) {
		this.url = url;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * The URL with the parameters appended, after '?' or, if the URL has a query already, '&'.
	 */
	public String getURL() {
		if (params.length() == 0) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + params.toString();
	}

	public void addParam(String name, String value) {
		if (params.length() > 0) {
			params.append('&');
		}
		params.append(encode(name)).append('=').append(encode(value));
	}

	/**
	 * Sets len bytes of data from off as the request body; the name is not sent.
	 */
	public void addParam(String name, byte[] data, int off, int len) {
		body = new byte[len];
		System.arraycopy(data, off, body, 0, len);
	}

	public void setRequestMethod(String method) {
		this.method = method;
	}

	String getRequestMethod() {
		return method;
	}

	byte[] getBody() {
		return body;
	}

	/**
	 * URL-encodes the UTF-8 bytes of s: letters, digits and "-_.~" stay, the rest become %XX.
	 */
	private static String encode(String s) {
		byte[] bytes;
		try {
			bytes = s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			bytes = s.getBytes();
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			int c = bytes[i] & 0xff;
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~".indexOf(c) >= 0) {
				sb.append((char) c);
			} else {
				sb.append('%').append(HEX.charAt(c >> 4)).append(HEX.charAt(c & 15));
			}
		}
		return sb.toString();
	}
}

package CommImpl;

/**
 * The answer to a Request: the HTTP response code and the body bytes.
 */
public class Response {

	private final int responseCode;

	private final byte[] data;

	Response(int responseCode, byte[] data) {
		this.responseCode = responseCode;
		this.data = data;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public byte[] getData() {
		return data;
	}
}

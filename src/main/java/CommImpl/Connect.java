package CommImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Sends one Request over HTTP and hands the Response, or the exception, to the listener. An
 * answer the listener fails to read is handed back to it as an error too.
 */
public class Connect implements Runnable {

	private final Request request;

	private Listener listener;

	public Connect(Request request) {
		this.request = request;
	}

	/**
	 * With async true the request runs on a thread of its own, so the UI thread never blocks.
	 */
	public void send(Listener listener, boolean async) {
		this.listener = listener;
		if (async) {
			new Thread(this).start();
		} else {
			run();
		}
	}

	public void run() {
		Response response;
		HttpConnection connection = null;
		try {
			connection = (HttpConnection) Connector.open(request.getURL());
			connection.setRequestMethod(request.getRequestMethod());
			byte[] body = request.getBody();
			if (body != null) {
				connection.setRequestProperty("Content-Length", String.valueOf(body.length));
				OutputStream out = connection.openOutputStream();
				out.write(body);
				out.close();
			}
			int code = connection.getResponseCode();
			// The host gives no body stream for an error answer, so those come with no data.
			byte[] data = code < 400 ? readAll(connection.openInputStream()) : new byte[0];
			response = new Response(code, data);
		} catch (Exception e) {
			listener.error(request, e);
			return;
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (IOException e) {
				}
			}
		}
		try {
			listener.receive(request, response);
		} catch (RuntimeException e) {
			listener.error(request, e);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}

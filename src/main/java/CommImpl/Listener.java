package CommImpl;

/**
 * Told the outcome of a request sent with Connect.
 */
public interface Listener {

	void receive(Request request, Response response);

	void error(Request request, Exception exception);

	void authentication(Request request, Response response);
}

/*
 * Tests the login form, which the test builds itself, against the test backend: registration,
 * login, forgotten password, skip and a server error. The @Before step waits until the three-entry
 * country list has arrived; registering without it is refused in a test below. register, logIn and
 * forgotten fill the shared fields of the one LoginForm and run its command. Each test then reads
 * the alert that results.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import ui.EngineMidlet;

/** Job 20: the login form, which nothing in the app opens; the test opens it. */
public class LoginFormTest {

    private LoginForm login;

    @Before
    public void openTheLoginForm() throws Exception {
        startBackend();
        launch();
        // Built on the event thread; the form becomes current once built, and the country list
        // fills in afterwards.
        onEventThread(() -> login = new LoginForm(EngineMidlet.midlet));
        await(() -> current() == login.logForm && login.country.size() == 3);
        assertEquals("United Kingdom", login.country.getString(1));
        assertEquals(2, ((File) LoginForm.countryList.elementAt(1)).getCountryId());
    }

    private void register(String user, String password, String email) throws Exception {
        command("Registration");
        await(() -> current() == login.RegiTrationForm);
        login.userName.setString(user);
        login.password.setString(password);
        login.ConfirmPassword.setString(password);
        login.EmailId.setString(email);
        // Every registration sets the date field to the epoch.
        login.dateField.setDate(new Date(0));
        command("Send");
    }

    private void logIn(String user, String password) throws Exception {
        login.userName.setString(user);
        login.password.setString(password);
        command("Submit");
    }

    private void forgotten(String email) throws Exception {
        onEventThread(() -> login.DisplayForgetPassword());
        await(() -> current() == login.ForgetPassword);
        login.EmailId.setString(email);
        command("Send");
    }

    @Test
    public void registersAUserOnceAndLogsIn() throws Exception {
        // The user name holds a space and an ampersand. The duplicate check, the login and the
        // stored username below all depend on it arriving unchanged.
        register("ann lee&co", "secret1", "ann@example.org");
        assertEquals("Succesfully Registerd !", alert());
        dismiss("Ok");
        // The same name with a different password and email is refused.
        register("ann lee&co", "secret2", "other@example.org");
        assertEquals("User Already Exist !", alert());
        dismiss("Ok");

        logIn("ann lee&co", "wrong");
        // The login answer arrives later, so the alert is awaited rather than read at once.
        await(() -> alertSays("Invalid  UserName or Password"));
        dismiss("Ok");
        logIn("ann lee&co", "secret1");
        await(() -> current() instanceof MainCanvas);
        assertEquals("ann lee&co", AppConstants.username);
    }

    @Test
    public void refusesBlankFieldsAndABadEmail() throws Exception {
        command("Submit");
        assertEquals("Fields can't be left Blank", alert());
        dismiss("OK");
        register("bob", "secret", "bob.example.org");
        // An email with no '@' gets the invalid email alert.
        assertEquals("Invalid E-mail id", alert());
    }

    @Test
    public void registrationWithNoCountryToChooseIsRefused() throws Exception {
        // While this socket is open the country list request gets no answer; the form is rebuilt
        // inside the block so that its list stays empty.
        try (ServerSocket silent = silence()) { // the country list never comes
            onEventThread(() -> login = new LoginForm(EngineMidlet.midlet));
            await(() -> current() == login.logForm);
            register("dee", "secret", "dee@example.org");
            assertEquals("Fields cants be left Blank", alert());
        }
    }

    @Test
    public void okOnANetworkErrorReturnsToTheLoginFormWithItsFields() throws Exception {
        // A local server that answers 503 on every path, and proxy routes the app's requests
        // through its port.
        HttpServer unavailable = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        unavailable.createContext("/", exchange -> exchange.sendResponseHeaders(503, -1));
        unavailable.start();
        proxy(unavailable.getAddress().getPort());
        logIn("eve", "secret");
        // The alert text ends with the HTTP status code.
        await(() -> alertSays("Network Error!503"));
        dismiss("Ok");
        assertTrue(current() == login.logForm);
        // The form comes back with its two items still in place.
        assertEquals(2, login.logForm.size());
        unavailable.stop(0);
    }

    @Test
    public void forgottenPasswordIsSentForARegisteredEmailOnly() throws Exception {
        register("cy", "secret", "cy@example.org");
        assertEquals("Succesfully Registerd !", alert());
        dismiss("Ok");
        // An email with no registered user is refused; the registered one gets its password sent.
        forgotten("nobody@example.org");
        assertEquals("User Not Exist!", alert());
        dismiss("Ok");
        forgotten("cy@example.org");
        assertEquals("Password is Send to ur EmailId!", alert());
    }

    @Test
    public void skipOpensTheReader() throws Exception {
        command("Skip");
        await(() -> current() instanceof MainCanvas);
    }
}

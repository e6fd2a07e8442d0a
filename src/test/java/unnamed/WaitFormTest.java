package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import java.net.ServerSocket;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** Job 6 while the server has not answered: the wait form stays, and its Exit ends the app. */
public class WaitFormTest {

    @Test
    public void theWaitFormStaysWithoutAnAnswerAndExitEndsTheApp() throws Exception {
        try (ServerSocket silent = silence()) {
            launch();
            press(SELECT, SELECT);
            await(() -> current() instanceof RssReadMidlet);
            assertEquals("PleaseWait..........", ((StringItem) ((Form) current()).get(0)).getText());
            Thread.sleep(500);
            assertTrue(current() instanceof RssReadMidlet);

            command("Exit");
            await(() -> exited());
        }
    }
}

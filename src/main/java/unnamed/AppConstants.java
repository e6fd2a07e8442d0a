/*
 * Holds static, application-wide state that screens read and write directly rather than passing it
 * around. It covers app details, bookmark and category slots, display preferences, banner and
 * splash data, the logged-in user name and ad-library settings.
 */
package unnamed;

import com.smaato.soma.BannerItem;
import com.smaato.soma.SomaLibrary;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The <code>AppConstants</code> class holds application-wide settings and
 * shared state.
 */
public class AppConstants {

  public static String AppName = "";
  public static String AppVersion = "";
  public static String AppURL = "";
  public static String Vendor = "";

  /**
   * Each array has four slots, indexed 0 to 3.
   */
  public static String[] Category = new String[4];
  public static String[] Bookmarks = new String[4];
  public static String[] BName = new String[4];

  public static configSetting con = new configSetting();
  public static int selected_TextColor = 0;
  public static int selectedColorIndex = 0;
  public static int TickerVal = 1;
  public static int FontSize = 0;
  /**
   * Defaults to GenericConst.SMALL_BOLD, which is defined as a plain-style small proportional
   * font.
   */
  public static Font selectedFont = GenericConst.SMALL_BOLD;
  public static int lineSpace = 0;
  public static String mystring = "On";
  public static String tickerString;
  public static String bannerUrl;  
  public static String splashUrl; 
  public static String SplashLinkUrl="http://www.newsreader.example/mcdp/ticker.aspx?dest_id=1&app_id=42"; 
  public static Image bannerImg;
  /**
   * LoginForm.receive replaces this with a freshly parsed Vector of country entries when the
   * country reply arrives.
   */
  public static Vector countryVector = new Vector();  
  /**
   * Set by LoginForm.receive only after a successful login reply, so it stays null when the user
   * skips login.
   */
  public static String username;
  public static String Discla_str1="There are some Example";
  public static String Discla_str2="of RsssFeed and You";
  public static String Discla_str3="can delete those Feeds";
  public static int height;
  public static String bannerclickUrl;

  public  static   final long MY_PUBLISHER_ID=0L;
  public  static   final long MY_APPLICATION_ID=0L;
  public  static   final long MY_SPACE_ID_STANDARD=0L;
  public  static   SomaLibrary somaLibrary;    
  public  static   BannerItem banner;
  public static   boolean BannerActive;

}

package ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Shared constants and static images for the engine screens; every instance writes the same static
 * image fields.
 */
public class ResourceHandler {
	
	
	
	/**
	 * CANVAS_WIDTH: It Can be Canvas Width or next level Screen Width.
	 */
	public static int CANVAS_WIDTH = 320;
	
	/**
	 * CANVAS_HEIGHT: It Can be Canvas Height or next level Screen Height.
	 */
	public static int CANVAS_HEIGHT = 240;
	
	/**
	 * ITEM_MENU: For Menu Typed Item
	 */
	public static final byte ITEM_MENU  = 1;
	
	/**
	 * ITEM_COMMAND: For Command(Command like [Back,Exit,Register,etc.]) Typed Item
	 */
	public static final byte ITEM_COMMAND = 2;
	
	/**
	 * STATUS_ENGINESTATUS: For Canvas State [E.g. Canvas Screen,or Application]
	 */
	public static final byte STATUS_ENGINESTATUS    = 1;
	
	/**
	 * Screen-state codes 1 to 7; each must stay distinct to tell the screens apart.
	 */
	public static final byte STATUS_CANVASMENU      = 2;
	
	public static final byte STATUS_SPLASH          = 3;
	
	public static final byte STATUS_MAINMENU        = 4;	

	public static final byte STATUS_APPLICATION     = 5;
	
	public static final byte STATUS_ABOUT_MIGITAL   = 6;
	
	public static final byte STATUS_PROGRESSBAR     = 7;
	
	/**
	 * OFFSET_ID: Offset used when generating the user's registration key.
	 */
	public static int OFFSET_ID        = 321;
	
	public static final boolean DMODE  = true;
	
	
	public static final String CONTINUE_LABLE               = "Continue...";
	public static final String TRY_NOW_LABLE                = "Subscribe Now";
	public static final String BY_LABLE                     = "Buy";
	public static final String REGISTER_LABLE               = "Create License";
	public static final String SHARE_WITH_FRIENDS_LABLE     = "Share With Friends";
	public static final String MOREDOWNLOADS_LABLE          = "More Downloads";
	public static final String VIA_SMS_LABE                 = "SMS";
	
	/**
	 * Key Event for the UP Key
	 */
	public static final byte UPKEY                    = -1;
	
	/**
	 * Key Event for the DOWN Key
	 */
	public static final byte DOWNKEY                  = -2;
	
	/**
	 * Key Event for the RIGHT Key; KEY RIGHT in key arrow
	 */
	public static final byte RIGHTKEY                 = -4;
	
	/**
	 * Key Event for the LEFT Key; KEY LEFT in key arrow
	 */
	public static final byte LEFTKEY                  = -3;
	
	/**
	 * Key Event for the FIRE Key; KEY Fire in key arrow 
	 */
	public static final byte FIREKEY                  = -5;
	
	/**
	 * Key Event for the LEFT SOFT Key
	 */
	public static final byte LEFT_SOFTKEY             = -6;
	
	/**
	 * Key Event for the RIGHT SOFT Key
	 */
	public static final byte RIGHT_SOFTKEY            = -7;
	
	/**
	 * Same key codes as in ResourceManager; the two sets must match so key handling agrees.
	 */
	public static final byte DELETE_KEY               = -8;
	
	/**
	 * Item.draw adds this value and BOTTOMBAR_HEIGHT to every menu row, so the first row starts 37
	 * px down. Item.draw reads these constants, not the ResourceManager ones.
	 */
	public static final byte ITEM_STARTY             = 20;
	
	public static final byte BOTTOMBAR_HEIGHT        = 17;
	
	public static final byte COMMAND_HEIGHT          = 20;
	
	public static Image migitallogo_mainscreen;
	
	public static Image img_moredownload;
	
	public static Image about_migital;
	
	public static Image about;
	
	public static Image splash_top;
	
	public static Image splash_center;
	
	public static Image moreDownloads;
	
	public static Image img_continue;
	
	public static Image img_trynow;
	
	public static Image img_buy;
	
	public static Image img_register;
	
	public static Image img_share;
	
	/**
	 * Item ids must stay distinct; 9 is not assigned.
	 */
	public static final int CONTINUE_ID       = 1;
	public static final int TRYNOW_ID         = 2;
	public static final int BUY_ID            = 3;
	public static final int REGISTER_ID       = 4;
	public static final int SHARE_ID          = 5;
	public static final int MOREDOWNLOAD_ID   = 6;
	public static final int ABOUT_MIGITAL_ID  = 7;
	public static final int GETACTIVATION_ID  = 8;//SMS
	public static final int DESUBSCRIBE_ID    = 10;
	 public static final String CONFIG_PATH = "/config.txt";
	 public static String  Subscription_Url="http://portal.example/MCDP/SubscriptionStatus.aspx?app_id=APP_ID&dest_id=1";
	/**
	 * Package-private; Item.draw sets it before drawing every label.
	 */
	static Font MONOSPACE_BOLD_SMALL = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL);
	/**
	 * 
	 * Constructor
	 */
	public ResourceHandler(){
		load();
	}
	 
	/**
	 * The first image that fails to load stops the rest: images assigned before it stay loaded,
	 * later fields stay null.
	 */
	public void load(){
		 try {
			 img_trynow = Image.createImage("/engine/img_trynow.png");
			 img_buy = Image.createImage("/engine/img_buy.png");
			 img_register = Image.createImage("/engine/img_register.png");
			 img_share = Image.createImage("/engine/img_share.png");
			 img_moredownload = Image.createImage("/engine/img_moredownloads.png");
			 migitallogo_mainscreen = Image.createImage("/engine/migitallogo.png");
			 splash_top = Image.createImage("/engine/splash_top.png");
			 
			 // Reassigns four images already loaded above, replacing those instances.
			 img_trynow = Image.createImage("/engine/img_trynow.png");
			 img_buy = Image.createImage("/engine/img_buy.png");
			 img_register = Image.createImage("/engine/img_register.png");
			 img_share = Image.createImage("/engine/img_share.png");
			 about_migital = Image.createImage("/engine/about_migital.png");
			 about = Image.createImage("/engine/about.png");
			 moreDownloads = Image.createImage("/engine/img_moredownloads.png");
			 img_continue = Image.createImage("/engine/contine.png");
	    } catch( Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Clears only these four images; splash_center is never assigned by load.
	 */
	public void destroy(){
		about_migital        = null;
		migitallogo_mainscreen = null;
		splash_top           = null;
		splash_center        = null;
	}
	  
}

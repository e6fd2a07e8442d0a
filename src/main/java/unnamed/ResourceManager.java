package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * App-side images and layout constants; the images are static and shared by every instance.
 */
public class ResourceManager {
	
	/**
	 * CANVAS_WIDTH: It Can be Canvas Width or next level Screen Width.
	 */
	public static int CANVAS_WIDTH = 240;
	
	/**
	 * CANVAS_HEIGHT: It Can be Canvas Height or next level Screen Height.
	 */
	public static int CANVAS_HEIGHT = 320;
	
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
	 * Key Event for DELETE SOFT Key
	 */
	public static final byte DELETE_KEY               = -8;
	
	/**
	 * CHAR_ATRATE: Hold the SplChar('@')
	 */
	public static final char CHAR_ATRATE              = '@';
	
	/**
	 * CHAR_DOT: Hold the SplChar(.)
	 */
	public static final char CHAR_DOT                 = '.';
	
	/**
	 * Differs from ResourceHandler.ITEM_STARTY (20); code must read the constant from the class
	 * its layout was built for.
	 */
	public static final byte ITEM_STARTY             = 50;
	
	public static final byte FONT_HEIGHT             = 20;
	
	/**
	 * Differs from ResourceHandler.BOTTOMBAR_HEIGHT (17).
	 */
	public static final byte BOTTOMBAR_HEIGHT        = 21;
	 
	/**
	 * Style flags, 1 for bold and 0 for normal.
	 */
	public static final byte BOLD                    = 1;
	
	public static final byte NORMAL                  = 0;
	
	public static final Font MONOSPACE_BOLD_MEDIUM  = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	
	public static final Font MONOSPACE_BOLD_SMALL   = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	
	public static final Font MONOSPACE_PLAIN_MEDIUM = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	
	/**
	 * Font of the text fields on the add and edit screens.
	 */
	public static final Font CUSTOM_FONT            = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	
	/**
	 * Which of the list arrows drawArrow draws.
	 */
	public static boolean drawUpArrow, drawDownArrow;
	  
	static Image imgbackup;
	
	static Image imgrestore;
	
	static Image imgschdule;
	
	static Image imgcontacts;
	
	static Image imggallery;
	
	static Image imgfolder;
	
	static Image imgfoldersmall;
	
	static Image imgcheckBox1;
	
	static Image imgcheckBox2;
	
	public static Image arrow_up;
	
	public static Image arrow_down;
	
	static Image imgsettings;
	
	static Image right_arrow;
	
	static Image about_migital;
	
	static Image about_product;
	
	static Image progressbar;
	
	static Image alertsymbol;
	
	static Image subscription;
	
	static Image changepassword;
	
	static Image ticker;
	
	static Image upgradever;
	
	static Image mainmenubg;
	
	static Image splash_top;
	
	static Image splash_center;
	
	static Image splash_down;
	
	public static Image alert;
	
	public static Image questionmark;
	
	public static Image tick;
	
	ResourceManager resourceManager;
	
	/**
	 * Each new instance reloads every image and replaces the shared static fields.
	 */
	public ResourceManager(){
		load();
	}
	
	/**
	 * The first failed load skips all later assignments in this block. This method never assigns
	 * mainmenubg, alert, questionmark or tick.
	 */
	public void load(){
		try{
		splash_center = Image.createImage("/app/splash_center.png");
		splash_down = Image.createImage("/app/splash_down.png");
		splash_top = Image.createImage("/app/splash_top.png");
			imgbackup = Image.createImage("/app/backup.png"); // the backup icon
	
			imgrestore = Image.createImage("/app/restore.png"); // the restore icon
		
			imgschdule = Image.createImage("/app/schedule.png"); // the schedule icon
			
			imgcontacts = Image.createImage("/app/contacts.png"); // the contacts icon
			 
			imggallery = Image.createImage("/app/gallery.png"); // the gallery icon
			
			imgfolder = Image.createImage("/app/folder.png"); //the folder icon
			
			imgfoldersmall = Image.createImage("/app/foldersmall.png");//the folder icon small
			
			imgcheckBox1 = Image.createImage("/app/checkbox1.png"); // the checkbox1 icon
			
			imgcheckBox2 = Image.createImage("/app/checkbox2.png"); // the checkbox2 icon
			
			arrow_up = Image.createImage("/app/arrow_up.png"); // the arrow_up icon
			
			arrow_down = Image.createImage("/app/arrow_down.png"); // the arrow_down icon
			
			imgsettings = Image.createImage("/app/settings.png"); // the imgsettings icon
			
			right_arrow = Image.createImage("/app/right_arrow.png"); // the right arrow icon
			
			about_migital = Image.createImage("/app/about_migital.png"); // the about_migital icon
			
			about_product = Image.createImage("/app/about_product.png"); // the about_product icon
			
			progressbar  = Image.createImage("/app/progressbar.png");   // the progressbar icon
			
			alertsymbol  = Image.createImage("/app/alertsymbol.png");   // the alert symbol icon
			
			subscription  = Image.createImage("/app/subscription.png");   // the subscription icon
			
			changepassword = Image.createImage("/app/changepassword.png"); //the changepw icon
			
			ticker = Image.createImage("/app/ticker.png");  // the ticker icon
   
			upgradever = Image.createImage("/app/upgradever.png");  // the upgrade version icon
	    
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	/**
	 * Draws the up and/or down arrow at the bottom centre, as drawUpArrow and drawDownArrow say.
	 */
	public static void drawArrow(Graphics g) {
		if (drawUpArrow) {
			g.drawImage(arrow_up, (CANVAS_WIDTH - arrow_up.getWidth()) / 2, CANVAS_HEIGHT - 21 + 5, 0);
		}
		if (drawDownArrow) {
			g.drawImage(arrow_down, (CANVAS_WIDTH - arrow_down.getWidth()) / 2, CANVAS_HEIGHT - 7, 0);
		}
	}
	
	/**
	 * index is not used. Anchor 0 is treated by MIDP as TOP | LEFT, so dx and dy give the text's
	 * top-left corner.
	 */
	public static void drawString(final Graphics g, final String str, final int dx, final int dy,final int index) {
	    g.drawString(str, dx, dy, 0);
	}
	    
}

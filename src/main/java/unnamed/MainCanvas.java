/*
 * Drives the whole reader UI from one full-screen canvas: STATUS picks the screen, paint() draws
 * it, and keyPressed() changes fields and STATUS and then repaints. Categories and bookmark items
 * are read from two record stores as delimited strings, which GetCategory and GetitemVector split
 * into parallel Vectors. GetitemVector must run after GetCategory because it reads v_catRec_id.
 * Opening an item builds a parser in getHeaderData, and getdata parses on a second thread behind a
 * progress screen, fills the header titles and switches back. A run() thread advances Hx every 20
 * ms to scroll the ticker and the article header, while AppConstants.BannerActive marks whether
 * the banner or the screen content has key focus, and most handlers check it first.
 */
package unnamed;

import com.smaato.soma.SynchronizationException;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

import keyHandleInput.Component;
import keyHandleInput.TextField;
import keyHandleInput.View;

import ui.EngineMidlet;
import ui.ResourceHandler;

/**
 * Single full-screen canvas that drives every screen of the reader. STATUS selects what paint()
 * draws and how keyPressed() reacts. The handlers take the key codes of GenericConst: the fire key
 * selects, the left soft key is the left command and the right soft key the right command.
 */
public class MainCanvas extends Canvas implements Runnable{
	
	/**
	 * Owning MIDlet, used for Display lookups, for the platformRequest calls that open links, and
	 * for destroyApp and notifyDestroyed in exit().
	 */
	EngineMidlet midlet;
	/**
	 * Set to this in the constructor. The parser thread in getdata, fillHeadersList, the add-item
	 * handler, MatchItem and MatchCategory reach the canvas through it.
	 */
	public static MainCanvas mainCanvas;
	
	public int screen;
	/**
	 * Category index copied from SELECTED_CAT_ITEM on every key pressed in the bookmark screen.
	 * The item popup, the add and edit item screens and Settings copy it back into
	 * SELECTED_CAT_ITEM when they return to that screen.
	 */
	static int alert_cat_item;
	/**
	 * Record id of the category being edited. The category popup's Edit branch parses it, and it
	 * is passed to Rssc.SetToCategory when the edit is saved. Loops in this class declare their
	 * own local i.
	 */
	int i;
	boolean linkStatus = false;
	public static int staus;
	/**
	 * Canvas width saved by drawBackground on each paint. run() and drawDescriptionPage compare Hx
	 * against canvasWidth + m, and the value is 0 until the first paint.
	 */
	static int canvasWidth;
	
	/**
	 * Sets up state in an order the other methods rely on: images and stores exist before the
	 * animation thread starts, because that thread repaints from its first pass. STATUS is still 0
	 * when the thread starts, so a repaint that lands before the main menu is set draws nothing.
	 */
	public MainCanvas(EngineMidlet midlet) {		
		this. midlet=midlet;
		mainCanvas = this;
		
		setFullScreenMode(true);	
		NullloadImages();
		loadImages();
		Rssb =  new RssBookMarkDataBase();
		Rssc =  new RssCategoryMarkDatabase();
		resourceManager=new ResourceManager();
		threadStart=true;
		AppConstants.BannerActive = true;
		try {
			// Requests a banner from the banner library; handlers request a new one on many fire
			// and back keys. If synchronization fails, the trace is printed and
			// AppConstants.banner keeps its earlier value, and drawSmatoAdds skips a null banner.
			AppConstants.banner=AppConstants.somaLibrary.getBanner(21312242);
		} catch (SynchronizationException e) {
			
			e.printStackTrace();
		}
		Thread t = new Thread(this);
		t.start();
		STATUS = MainCanvas.STATUS_MAINMENU;
		// Seeds the Settings font radio and colour choice from the stored settings.
		fontIndex = AppConstants.FontSize;
		palleteIndex = AppConstants.selectedColorIndex;
		
	}
	
	/**
	 * All images load inside one try, so the first missing resource stops loading of the ones
	 * after it, and those keep the null that NullloadImages set. MenuImage slots 2 to 4 share one
	 * picture, and drawMainMenu draws only slots 0 to 2.
	 */
	public void loadImages(){

		try {
			MenuImage[0]=Image.createImage("/Category.png");
			MenuImage[1]=Image.createImage("/Settings.png");
			MenuImage[2]=Image.createImage("/Exit.png");
			MenuImage[3]=Image.createImage("/Exit.png");
			MenuImage[4]=Image.createImage("/Exit.png");
			Channel=Image.createImage("/Channel.png");
			background=Image.createImage("/background.png");
			item=Image.createImage("/item.png");
			select=Image.createImage("/select.png");
			header=Image.createImage("/header.png");
			migitallogo=Image.createImage("/migitallogo.png");
			RadioButton[0]=Image.createImage("/radioOn.PNG");
			RadioButton[1]=Image.createImage("/radioOff.PNG");
			icon=Image.createImage("/icon.png");		
			

		} catch (IOException E) {

			System.out.println("============= Exception is ===="+E);
		}
	}
	
	/**
	 * Clears the static image slots before loadImages refills them. Because the slots are static,
	 * a failed load then leaves nulls rather than images from an earlier load. The icon slot is
	 * not cleared here.
	 */
	public void NullloadImages(){

		MenuImage[0]=null;
		MenuImage[1]=null;
		MenuImage[2]=null;
		MenuImage[3]=null;
		MenuImage[4]=null;
		Channel=null;
		background=null;
		item=null;
		select=null;
		header=null;
		migitallogo=null;
		RadioButton[0]=null;
		RadioButton[1]=null;
	}
    /**
     * Dispatches on STATUS to one draw method per screen. A STATUS with no case here, including
     * the initial 0, leaves the canvas undrawn for that frame.
     */
    public void paint(Graphics g){
    	switch(STATUS){
    	case MainCanvas.STATUS_MAINMENU:
    		drawMainMenu(g);
    		break;
    	case MainCanvas.STATUS_CATEGORYMENU:
    		drawCategoryScreen(g);
    		break;
    	case MainCanvas.STATUS_BOOKMARSCREEN:
    		drawBookmarksScreen(g);
    		break;
    	case MainCanvas.STATUS_HEADERINFO:
    		drawHeaderList(g);
    		break;
    	case MainCanvas.STATUS_DESCRIPTININFO:
    		drawDescriptionPage(g,text,link,title1);
    		break;
    	case MainCanvas.STATUS_ABOUT:
    		drawAboutMigital(g);
    		break;

    	case MainCanvas.STATUS_SETTING:
    		drawSettings(g);
    		break;
    	case MainCanvas.STATUS_OPTION:
    		drawOption(g,arrLeft_Commands);
    		break;
    	case MainCanvas.STATUS_ITEM_OPTION:
    		drawitemOption(g,arrLeft_Commands);
    		break;	
    	case MainCanvas.STATUS_INITIAL_OPTION:
    		drawinitialOption(g,InitialMainOptions);
    		break;		
    	case MainCanvas.STATUS_DESCRIPTION_OPTION:
    		drawDescriptionOption(g,DescriptionOptions);
    		break;	
    	case MainCanvas.STATUS_HEADER_OPTION:
    		drawHeaderOption(g,HeaderOptions);
    		break;		
    	case MainCanvas.STATUS_ADDNEWCATEGORY:
    		// The text-entry screens reset their duplicate flag on every repaint. MatchCategory
    		// and MatchItem leave the flag unchanged when their list is empty, so this reset is
    		// what makes a submission against an empty list count as no duplicate.
    		chekcat=false;
    		drawAddNewCategory(g);
    		break;
    	case MainCanvas.STATUS_ADDNEWITEM:
    		chekitem=false;
    		drawAddItem(g);
    		break;
    		
    	case MainCanvas.STATUS_EDITCATEGORY:
    		chekcat=false;
    		drawEditCategory(g);
    		break;
    	case MainCanvas.STATUS_EDITITEM:
    		chekitem=false;
    		drawEditItem(g);
    		break;  		
    		
    	}
     
    }
    /**
     * Builds one styled text field: a grey 0x606060 box with white text, 20 pixels narrower than
     * the canvas and 35 pixels high, at x 10 and the given y. userField always holds the last
     * field built. A dvalue of null leaves the field's own initial text, and lable is both the
     * constructor argument and the label.
     */
    public Component createTextField(String lable,String dvalue,int dy,int maxchar,int entry_mode,int disp_mode)
    {
                userField = new TextField(maxchar,lable,false);
                userField.setLable(lable);
                userField.setDrawBorders(true);
                userField.setDrawShadows(false);
                userField.setDispMode(disp_mode);
                userField.setEntryMode(entry_mode);
                userField.setBackground(0x606060);
                userField.setForeground(0xFFFFFF);
                userField.setFontColor(0xffffff);
                userField.setFocusForeground(0xFFFFFF);
                userField.setDimension(this.getWidth()-20,35);
                userField.setLocation(10,dy);
                userField.setFont(ResourceManager.CUSTOM_FONT);

                if(dvalue!=null)
                userField.setText(dvalue);
            return userField;
        
    }
     /**
      * Passes key releases to the View of the active text-entry screen, the one its draw method
      * built. Other screens ignore releases.
      */
     public void keyReleased(int keyCode) {
    	 
        switch (STATUS) {
       
        case MainCanvas.STATUS_ADDNEWCATEGORY:
                addNewCat.keyReleased(keyCode);
            break;
       
        case MainCanvas.STATUS_ADDNEWITEM:
                addNewItem.keyReleased(keyCode);
            break;

        case MainCanvas.STATUS_EDITCATEGORY:
            EditCat.keyReleased(keyCode);
        break;
            
        case MainCanvas.STATUS_EDITITEM:
            EditNewItem.keyReleased(keyCode);
        break;
        }
    }
    
    /**
     * Builds its View only when objectAlive is false. Handlers clear objectAlive just before
     * entering this screen, so each visit starts with an empty field, while later repaints reuse
     * the View and keep the typed text. The field sits at y 60, below the label at y 37.
     */
    public void drawAddNewCategory(Graphics g)
	{
        drawBackground(g);
    	if(!objectAlive)
	 	{
            addNewCat  = new View(this,null);
            addNewCat.add(createTextField("",null,60,500,0,0));
            objectAlive=true;
               
        }
        addNewCat.paint(g);
        
        // Resets the clip to the full canvas before the command bar and label are drawn, so they
        // are not limited to whatever clip View.paint left.
        g.setClip(0,0,getWidth(),getHeight());
        drawCommand(g, "Ok", "Back");
        g.drawString("Enter Categoryname", 10, 37, 0);
	}
    /**
     * Same layout as the add screen, but the field starts with editcatString, the name captured by
     * the category popup's Edit choice.
     */
    public void drawEditCategory(Graphics g)
	{
        drawBackground(g);
    	if(!objectAlive)
	 	{
    		EditCat = new View(this,null);
    		EditCat.add(createTextField("",editcatString,60,500,0,0));
            objectAlive=true;
               
        }
    	EditCat.paint(g);
        
        g.setClip(0,0,getWidth(),getHeight());
        g.drawString("Enter Categoryname", 10, 37, 0);
        drawCommand(g, "Ok", "Back");
	}
    
    /**
     * Two fields: the name at y 60 and the feed link at y 115, labelled at y 37 and 95. The link
     * field starts filled with a fixed feed address prefix.
     */
    public void drawAddItem(Graphics g)
	{
        drawBackground(g);
        if(!objectAlive)
	 	{
            addNewItem = new View(this,null);
            addNewItem.add(createTextField("",null,60,500,0,0));
            addNewItem.add(createTextField("","http://timesofindia.indiatimes.com/rssfeeds/",115,500,0,0));
            objectAlive=true;
               
        }
    	addNewItem.paint(g);
		g.setClip(0,0,getWidth(),getHeight());
        g.drawString("Enter item Name", 10, 37, 0);
		g.drawString("Enter New Link(RssFeed)", 10, 95, 0);
        drawCommand(g, "Ok", "Back");
	}
    
    /**
     * Edit variant of the item form, pre-filled with selected_item_name and Selected_item_link,
     * which the item popup's Edit choice copies from the selected row.
     */
    public void drawEditItem(Graphics g)
	{
    	drawBackground(g);
        if(!objectAlive)
	 	{
        	EditNewItem = new View(this,null);
            EditNewItem.add(createTextField("",selected_item_name,60,500,0,0));
            EditNewItem.add(createTextField("",Selected_item_link,115,500,0,0));
            objectAlive=true;
               
        }
    	EditNewItem.paint(g);
		g.setClip(0,0,getWidth(),getHeight());
        g.drawString("Enter item Name", 10, 37, 0);
		g.drawString("Enter New Link(RssFeed)", 10, 95, 0);
        drawCommand(g, "Ok", "Back");	
	}
    
    /**
     * Draws the about image centred over the standard background and banner, and offers only Back.
     * The right soft key returns to the main menu, and fire goes to the banner.
     */
    public void drawAboutMigital(Graphics g) {
    	g.setColor(0x000000);
    	g.fillRect(0, 0,ResourceManager.CANVAS_WIDTH,ResourceManager.CANVAS_HEIGHT);
    	drawBackground(g);
    	drawSmatoAdds(g);
    	g.drawImage(ResourceHandler.about_migital,ResourceManager.CANVAS_WIDTH/2, ResourceManager.CANVAS_HEIGHT/2,Graphics.HCENTER|Graphics.VCENTER);
    	drawCommand(g,"","Back");
	}
    
    /**
     * Scrolls the ticker from right to left. x = width - Hx, and run() resets Hx to 0 once it
     * reaches canvasWidth + m. Example: with a 240-pixel canvas and a 300-pixel string, Hx runs
     * from 0 to 540, and at 540 the text ends exactly at x 0.
     */
    public void DrawTicker(Graphics g)
    {
		// m is shared with the article header, so each screen's paint overwrites it with the width
		// of its own scrolling text, and run() wraps on that width.
		m = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(AppConstants.tickerString);
		g.setColor(0xffdfdf);
		// A light 24-pixel band at y 34, with a darker 20-pixel band inside it, forms the ticker
		// strip under the title bar.
		g.fillRect(0, 34, getWidth(), 24);
		g.setColor(0xb66d6d);
		g.fillRect(0, 36, getWidth(), 20);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0xffffff);
		g.drawString(AppConstants.tickerString, getWidth()-Hx, 35,Graphics.TOP|Graphics.LEFT);



    }
    
    

	/**
	 * Every screen starts with this: a black canvas, a 34-pixel grey title bar, the logo at the
	 * top left and the title text. It also records canvasWidth for the scroll wrap test and leaves
	 * the colour black for the caller.
	 */
	public void drawBackground(Graphics g) {
    	canvasWidth = getWidth();
    	g.setColor(0x000000);
    	g.fillRect(0, 0,getWidth(),getHeight());
    	g.setColor(0x8a8a8a);
		g.fillRect(0, 0, getWidth(), 34);
		int wid = ResourceManager.MONOSPACE_BOLD_MEDIUM.charWidth('S');
		g.setColor(0, 0, 0);
		g.setFont(ResourceManager.MONOSPACE_BOLD_MEDIUM);
		// The title starts 9 character widths from the right edge. In a monospace font, the
		// 8-character title then ends one character width short of the edge. Example: an 'S' 10
		// pixels wide on a 240-pixel canvas puts the text at x 150, ending at x 230.
		g.drawString("SmartRSS", getWidth()-9*wid, 0, Graphics.LEFT|Graphics.TOP);
		g.drawImage(migitallogo,1, 1,Graphics.TOP|Graphics.LEFT);
        
    	g.setColor(0x000000);
    	
   }
   
   /**
    * The banner paints itself into the full canvas rectangle. While it has key focus, two nested
    * black rectangles as tall as the banner are drawn at the top to mark the focus.
    */
   public void drawSmatoAdds(Graphics g) {
    	
	   if(AppConstants.banner!=null)
		{
    		AppConstants.banner.paint(0,0,this.getWidth(),this.getHeight(),g);
	}
	   if(AppConstants.BannerActive && AppConstants.banner!=null) {
	   	g.setColor(0x000000);
		g.drawRect(2, 0, getWidth()-4, AppConstants.banner.getHeight());
		g.drawRect(3, 1, getWidth()-6, AppConstants.banner.getHeight()-2);
	   }
		
}
	
	
	/**
	 * Set by the right arrow and cleared by the left arrow, only while the list has focus. While
	 * it is set, the main, category and bookmark screens hide their highlight and frame bannerImg,
	 * the category and bookmark lists ignore up and down, and fire on those screens opens the
	 * banner click address instead of selecting.
	 */
	boolean banner_link_activate = false;
	/**
	 * Only the first three labels are drawn, and handleMainMenuList keeps mainmenu_index between 0
	 * and 2.
	 */
	String[] arr_mainmenu= {"Categories","Settings","About","Exit"};
	public int mainmenu_index = 0;
	RssFeed rssFeed;
	/**
	 * Rows start at y 61 and are 40 pixels apart. The selected row is highlighted with two select
	 * images side by side, and the highlight is hidden while the banner or the banner link has
	 * focus.
	 */
	public void drawMainMenu(Graphics g) {
		drawBackground(g);
		drawSmatoAdds(g);
		if (AppConstants.TickerVal == 1) {
			DrawTicker(g);
		}
		int drawY = 61;
		for (int i = 0; i < 3; i++) {
			
			if (mainmenu_index == i) {
				if(!banner_link_activate && !AppConstants.BannerActive) {
					g.setColor(75, 128, 205);	
					g.drawImage(select, 0, drawY, 0);
					g.drawImage(select, select.getWidth(), drawY, 0);
				}
			}
			g.setColor(0xffffff);
			g.drawImage(MenuImage[i], 10, drawY+3, 0);
			g.setFont(AppConstants.selectedFont);
			g.drawString(arr_mainmenu[i], 40, drawY+3, 0);
			drawY += 40;
		}
		// "Options" is hidden while the banner has focus, because the left soft key is ignored then.
		if(!AppConstants.BannerActive) {
			drawCommand(g, "Options", "Exit");
		} else {
			drawCommand(g, "", "Exit");
		}
		// bannerImg is drawn at the right of the first row on every paint, and drawn again with a
		// frame around it when the banner link is active.
		g.drawImage(AppConstants.bannerImg, this.getWidth()-AppConstants.bannerImg.getWidth()-6, 62, 0);
		if(banner_link_activate) {
			g.drawImage(AppConstants.bannerImg, this.getWidth()-AppConstants.bannerImg.getWidth()-6, 62, 0);
			g.drawRect(this.getWidth()-AppConstants.bannerImg.getWidth()-8, 60, AppConstants.bannerImg.getWidth()+4, AppConstants.bannerImg.getHeight()+2);
		}
	}
	public void drawBookMarkScreen(Graphics g) {
	}
	
	
	
	
		/**
		 * Index of the highlighted header title. headerList_ctrl is the index of the first title
		 * shown, and HandleHeaderList moves it to keep the selection inside the visible window.
		 */
		int SELECTED_HEADER_ITEM = 0;
		int headerList_ctrl = 0;
		/**
		 * True until a list key is pressed in the header screen, and set again when leaving it
		 * with Back. While it is true, drawHeaderList assigns the header screen to STATUS.
		 */
		boolean Flag=true;
		/**
		 * The static new_ fields, feed1 and new_rssFeed receive copies of list state:
		 * drawHeaderList refreshes the vectors and indexes on each paint, and fillHeadersList sets
		 * feed1 and new_rssFeed.
		 */
		static Vector new_itemname_vector;
		static Vector new_itemRec_id;
		static Vector new_itemlink;
		static int new_bookmark_item;
		static boolean new_flag;
		static Vector new_title;
		static RssItem rs;
		static RssFeed newFeed;
		Thread t;
		/**
		 * Parser for the feed being opened. getHeaderData replaces it, and getdata's thread calls
		 * parseRssFeed on it.
		 */
		RssFeedParser m_curRssParser;
		ProgressBar progressBar1;
		/**
		 * Titles of the parsed feed's items, rebuilt by fillHeadersList. drawHeaderList and
		 * HandleHeaderList index into this list.
		 */
		Vector v_getTitle;
		RssItem r;
		/**
		 * Parsed feed whose items the header screen lists. Fire and the header popup's Open read
		 * the selected item from it.
		 */
		RssFeed feed;
		static RssFeed feed1;
		static RssItem new_rssFeed;
		static String description;
		/**
		 * Set by drawDescriptionPage when the text extends below the visible area. The down key
		 * scrolls only while it is true, and it decides which scroll arrows are drawn.
		 */
		boolean textOutOfBound;		
		/**
		 * Opens the selected bookmark: builds a feed from the name and link at
		 * SELECTED_BOOKMARK_ITEM and a parser for it, then hands over to getdata. v_itemname and
		 * v_itemlink must already hold the current category's items; with an empty list, elementAt
		 * throws.
		 */
		public void getHeaderData() {
			rssFeed = null;
			m_curRssParser = null;
			rssFeed = new RssFeed(v_itemname.elementAt(SELECTED_BOOKMARK_ITEM).toString(), v_itemlink.elementAt(SELECTED_BOOKMARK_ITEM).toString());
			m_curRssParser = new RssFeedParser(rssFeed, midlet);
			getdata();
		}
		/**
		 * Lists the parsed titles height/70 rows at a time, starting at headerList_ctrl. Example:
		 * a 320-pixel canvas shows 4 rows; with 10 titles and headerList_ctrl 3, titles 3 to 6 are
		 * drawn at drawY 77, 122, 167 and 212.
		 */
		public void drawHeaderList(Graphics g) {
			drawBackground(g);
			drawSmatoAdds(g);
			if(Flag){
				mainCanvas.STATUS = STATUS_HEADERINFO;
			}
			int drawX = 5;
			int drawY = 77;
			g.setColor(0xff0080);
			g.setFont(AppConstants.selectedFont);
			// Titles of 20 or more characters are cut to 19 characters plus "..." inside the
			// brackets. Example: a 25-character title shows only its first 19 characters.
			if(pageTitle.length()<20) {
				g.drawString("(" + pageTitle + ")", 2, 40, 0);
			} else {
				g.drawString("(" + pageTitle.substring(0,19) + "..." + ")", 2, 40, 0);
			}
			
			if(v_getTitle.size() == 0) {
				g.setColor(255, 255, 255);
				g.setFont(AppConstants.selectedFont);
				g.drawString("No Headers", this.getWidth()/2, this.getHeight()/2, Graphics.HCENTER | Graphics.BASELINE);	
				drawCommand(g, "", "Back");
			}
			for(int i = headerList_ctrl; i < (v_getTitle.size() < ((this.getHeight()/70))?v_getTitle.size():(this.getHeight()/70)+headerList_ctrl);i++) {
				if(SELECTED_HEADER_ITEM == i) {
					if(!AppConstants.BannerActive) {
						g.setColor(75, 128, 205);	
						g.drawImage(select, 0, drawY-5, 0);
						g.drawImage(select, select.getWidth(), drawY-5, 0);
					}
				}
				g.drawImage(header, drawX, drawY + 2, 0);
				g.setColor(255, 255, 255);
				g.setFont(AppConstants.selectedFont);
				// Titles are drawn only when the selected font is one of these two Font objects,
				// compared by reference. Large titles are cut at 19 characters and small bold ones
				// at 29, each followed by "..". With any other font only the icons show.
				if(g.getFont() == GenericConst.LARGE_NORMAL) {
					if(v_getTitle.elementAt(i).toString().length() < 20 ) {
						g.setColor(255,255,255);
						g.drawString(v_getTitle.elementAt(i).toString(), drawX + 12, drawY-4, 0);
					} else {
						g.setColor(255, 255, 255);
						g.drawString((v_getTitle.elementAt(i).toString().substring(0,19)) + "..", drawX + 12, drawY-4, 0);
					}
				} else if(g.getFont() == GenericConst.SMALL_BOLD) {
					if(v_getTitle.elementAt(i).toString().length() < 30 ) {
						g.setColor(255,255,255);
						g.drawString(v_getTitle.elementAt(i).toString(), drawX + 12, drawY-4, 0);
					} else {
						g.setColor(255, 255, 255);
						g.drawString((v_getTitle.elementAt(i).toString().substring(0,29)) + "..", drawX + 12, drawY-4, 0);
					}
				}					
					drawY +=45;
			}
			if(!AppConstants.BannerActive) {
				drawCommand(g, "Options", "Back");
			} else {
				drawCommand(g, "", "Back");
			}
			// The scroll arrows follow the selection, not the window: only the down arrow at the
			// first title, only the up arrow at the last, and both in between. Lists of one title
			// or none draw no arrows.
			if(v_getTitle.size() > 1) {
				if(SELECTED_HEADER_ITEM==0) {
					ResourceManager.drawUpArrow=false;
					ResourceManager.drawDownArrow=true;
				}	else if(SELECTED_HEADER_ITEM==(v_getTitle.size()-1)) {
					ResourceManager.drawUpArrow=true;
					ResourceManager.drawDownArrow=false;
				} else {
					ResourceManager.drawUpArrow=true;
					ResourceManager.drawDownArrow=true;
				}
				ResourceManager.drawArrow(g);	
			}
			// Each paint republishes the selection and lists into the static copies. The vectors
			// created here are replaced at once by references to the live lists, not copies.
			new_cat_item = SELECTED_CAT_ITEM;
			new_bookmark_item = SELECTED_BOOKMARK_ITEM;
			new_flag = Flag;
			new_itemlink = new Vector();
			new_title = new Vector();
			new_itemname_vector = new Vector();
			new_itemRec_id = new Vector();
			new_itemname_vector = v_itemname;
			new_itemlink = v_itemlink;
			new_title = v_getTitle;
			new_itemRec_id = v_catRec_id;
		}

		/**
		 * Shows a ProgressBar and parses on a new thread. If progressBar1.running1 is true when
		 * the thread starts, the thread parses, fills the title list and returns to the header
		 * screen with banner focus. If running1 is false after that, it returns to the bookmark
		 * screen instead, so when running1 turns false during the parse, both blocks run and the
		 * bookmark screen wins.
		 */
		public void getdata() {	
			
			try {
				progressBar1 = new ProgressBar(midlet);
				Display.getDisplay(EngineMidlet.midlet).setCurrent(progressBar1);
				new Thread(new Runnable() {
	
					public void run() {
						try {
							if(progressBar1.running1) {
								m_curRssParser.parseRssFeed();
								fillHeadersList();
								mainCanvas.STATUS = STATUS_HEADERINFO;
								AppConstants.BannerActive = true;
								Display.getDisplay(midlet).setCurrent(mainCanvas);
							}			
							if(!progressBar1.running1) {
								mainCanvas.STATUS = STATUS_BOOKMARSCREEN;
								mainCanvas.STATUS = STATUS_BOOKMARSCREEN;
								Display.getDisplay(midlet).setCurrent(mainCanvas);
								
							}
						} catch (Exception e) {
						}
						
					}
					
				}).start();					
			
			} catch (Exception e) {
			}
	}
		
		
		/**
		 * Rebuilds v_getTitle from the title of each item of the parsed feed, in feed order, and
		 * points feed and feed1 at that feed. An empty feed gives an empty list, which
		 * drawHeaderList shows as "No Headers", and leaves feed unchanged.
		 */
		public void fillHeadersList() {
			v_getTitle = null;
			v_getTitle = new Vector();
			for(int i = 0; i < m_curRssParser.getRssFeed().getItems().size();i++) {
				feed1 = feed = m_curRssParser.getRssFeed();
				new_rssFeed = r = (RssItem)feed.getItems().elementAt(i);
				v_getTitle.addElement(r.getTitle().toString());
			}
				// Publishes the results onto the shared mainCanvas instance, which paint and the
				// key handlers read.
				mainCanvas.v_getTitle = v_getTitle;
				mainCanvas.v_itemlink = v_itemlink;
				mainCanvas.v_itemname = v_itemname;
				mainCanvas.v_item_Recid = v_item_Recid;
				mainCanvas.SELECTED_CAT_ITEM = SELECTED_CAT_ITEM;
				mainCanvas.SELECTED_BOOKMARK_ITEM = SELECTED_BOOKMARK_ITEM;
				mainCanvas.check = check;
				mainCanvas.v_catRec_id = v_catRec_id;
				mainCanvas.SELECTED_HEADER_ITEM  = SELECTED_HEADER_ITEM ;
				mainCanvas.feed = feed;
				
		
		}
		
	
		
		/**
		 * Scroll offset of the description in steps of -25 pixels, kept in step with textctrl. The
		 * up key scrolls only while it is below 0.
		 */
		int textHeightIncr = 0;
		/**
		 * Baseline y of the line being laid out; it starts at 70 and grows by 25 per line.
		 */
		int multiLineTextDrawY;
		boolean drawnTransparent = true;
		boolean one = true;
		int heightincr=1;
		/**
		 * Number of description lines scrolled off the top. drawDescriptionPage skips the lines
		 * numbered up to textctrl.
		 */
		int textctrl=0;
		String title1;
		/**
		 * Link of the article on screen, refreshed on every paint. Fire and the OpenLink option
		 * pass it to platformRequest.
		 */
		static String getweb = "";
		/**
		 * Draws an article: a header line scrolling right to left, the description word-wrapped in
		 * a white panel and scrolled by textctrl, the link truncated in a strip above the command
		 * bar, and arrows showing which way more text lies. The layout is recomputed from the full
		 * text on every paint.
		 */
		public void drawDescriptionPage(Graphics g, String text, String link,String title1) {
			
			drawBackground(g);
			drawSmatoAdds(g);
			getweb = link;
			g.setFont(ResourceManager.MONOSPACE_BOLD_SMALL);
			g.setColor(0, 0, 0);
			g.fillRect(0, 35, this.getWidth(), 30);
			g.setColor(0xffffff);
			// run() also advances Hx, so on this page the header moves on every repaint as well as
			// on every tick. The wrap check uses the m of the previous frame; m for this frame is
			// set just below.
			if (Hx >= canvasWidth + m) {
				Hx = 0;
			} else {
				Hx++;
			}
			m = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth("Header:"+ title1);
			g.drawString("Header:"+ title1, getWidth() - Hx, 40, 0);
			g.setColor(0xffffff);
			// The panel is 270 pixels tall on canvases taller than 380 pixels and 196 otherwise.
			// The line cut-offs below, 300 and 260, go with these two panel sizes.
			if(this.getHeight()>380)
			g.fillRoundRect(0, 64, this.getWidth(), 270, 10, 10);
			else
				g.fillRoundRect(0, 64, this.getWidth(), 196, 10, 10);	
			g.setColor(AppConstants.selected_TextColor);
			g.setFont(AppConstants.selectedFont);
			int dbx = 10;
			int dby = 70;
			// Two trailing spaces make the last word end in a space, so indexOf finds it and the
			// loop ends after it.
			text = text + "  ";
			multiLineTextDrawY = dby;
			int lastIndex = 0;
			int beginIndex = 0;
			String drawableTextString = "";
			lastIndex = text.indexOf(" ", beginIndex);
			int heightincr=1;
			// word-wrap the description, skipping the lines scrolled off the top
			while (lastIndex != -1) {
				// A token is the text up to and including the next space. Tokens longer than 20
				// characters keep only their first 19, and the rest of that word is dropped
				// because beginIndex moves past the whole token. Example: a 26-character token
				// draws 19 characters.
				String newTextString = text.substring(beginIndex, lastIndex + 1);			
			    if(newTextString.length()>20)
			    {
			    	newTextString=newTextString.substring(0, 19);
			    }
			    	
				// A token that starts with the two characters "/n" forces a line break. beginIndex
				// skips those two characters, and continue retries without a new indexOf, so
				// "/nHello " is then handled as "Hello " on the next line.
				if (newTextString.startsWith("/n")) {
					drawableTextString = "";
					multiLineTextDrawY += 25;
					heightincr+=1;
					beginIndex += 2;
					continue;
				}
				// A token that fits, or that starts a line, is appended, and the growing line is
				// redrawn in place, so the last draw of each line shows all of it. Lines whose 1-based number is at most
				// textctrl are skipped. The rest move up 25 pixels per scrolled line, so the first
				// visible line always lands at y 63. Example: line 3 with textctrl 2 is drawn at
				// 70 + 50 - 3 - 50 - 4 = 63.
				if (drawableTextString.length() == 0 || (g.getFont().stringWidth(drawableTextString + newTextString)) < this.getWidth() - dbx) {
					
					beginIndex = lastIndex + 1;
					drawableTextString = drawableTextString + newTextString;
					if (textctrl < heightincr){
						if(this.getHeight()>380){
					if (multiLineTextDrawY - 3 - (25 * textctrl)<300)
						{
					g.drawString(drawableTextString, dbx, (multiLineTextDrawY - 3 -(25 * textctrl))-4, 0);
						}
						}
						else{
							if (multiLineTextDrawY - 3 - (25 * textctrl)<260)
							{
						g.drawString(drawableTextString, dbx, (multiLineTextDrawY - 3 -(25 * textctrl))-4, 0);
							}
							
							}
					}
					
				} else {
					// When the token does not fit, the line is ended but beginIndex stays in
					// place. The same token is then tried again on the new empty line, where the
					// length check always accepts it.
					drawableTextString = "";
					multiLineTextDrawY += 25;
					heightincr+=1;
				}

				lastIndex = text.indexOf(" ", beginIndex);
			}
			// Compares the last line's y, less 25 per scrolled line, with CANVAS_HEIGHT - 61.
			// Example: CANVAS_HEIGHT 320 and 12 lines put the last line at 70 + 11*25 = 345, and
			// 345 > 259 sets the flag; after 4 scrolls, 245 clears it.
			if((multiLineTextDrawY-(25 * textctrl))>(ResourceManager.CANVAS_HEIGHT-61))
			{
				textOutOfBound=true;
			}else
			{
				textOutOfBound=false;
			}
			g.setColor(0, 0, 0);
			// A black strip 55 pixels from the bottom carries the link, cut to 25 characters;
			// "..." is added whether or not the link was cut.
			g.fillRect(0, this.getHeight()-55, this.getWidth(), 42);
			g.setColor(0xffffff);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.drawString((link.length() > 25 ? link.substring(0, 25) : link) + "...", 2, this.getHeight()-50, Graphics.TOP | Graphics.LEFT);
			if(!AppConstants.BannerActive) {
				drawCommand(g, "Options", "Back");
			} else {
				drawCommand(g, "", "Back");
			}
			// The up arrow shows when the text is scrolled, the down arrow when text lies below,
			// and both when both hold.
			if(textOutOfBound&&textctrl>0)
			{	g.drawImage(ResourceManager.arrow_up,(ResourceManager.CANVAS_WIDTH-ResourceManager.arrow_up.getWidth())/2,ResourceManager.CANVAS_HEIGHT-21+5,0);
			g.drawImage(ResourceManager.arrow_down,(ResourceManager.CANVAS_WIDTH-ResourceManager.arrow_down.getWidth())/2,ResourceManager.CANVAS_HEIGHT-7,0);
			}
			else if(textOutOfBound&&textctrl==0)
			{
			g.drawImage(ResourceManager.arrow_down,(ResourceManager.CANVAS_WIDTH-ResourceManager.arrow_down.getWidth())/2,ResourceManager.CANVAS_HEIGHT-7,0);		
			}
			else if(!textOutOfBound&&textctrl>0)
			{
				g.drawImage(ResourceManager.arrow_up,(ResourceManager.CANVAS_WIDTH-ResourceManager.arrow_up.getWidth())/2,ResourceManager.CANVAS_HEIGHT-21+5,0);
			}
		}
	
		
		/**
		 * Draws the 23-pixel grey command bar, with the left label at the bottom left and the
		 * right label at the bottom right. An empty label is skipped, which the screens use to
		 * hide "Options" while the banner has focus.
		 */
		public void drawCommand(Graphics g,String left, String right) {
			g.setColor(138, 138, 138);
			g.fillRect(0, this.getHeight()-23, this.getWidth(), 23);
			g.setColor(AppConstants.selected_TextColor);
			g.setFont(ResourceManager.MONOSPACE_BOLD_SMALL);
			if(!left.equals("")) {
				g.setColor(0xffffff);
				g.drawString(left, 0, this.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
			}
			if(!right.equals("")) {
				g.setColor(0xffffff);
				g.drawString(right, this.getWidth(), this.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
			}		
		}

		/**
		 * Highlighted row of the category popup. handleOptions moves it and wraps at both ends.
		 */
		private int i_optionSelectedIndex = 0;
		
		/**
		 * Draws a popup of 16-pixel rows anchored above the command bar. Example: 5 commands on a
		 * 320-pixel canvas put the first row's base at y 219, with its text at 213, and the white
		 * box at y 209, 90 pixels tall. The selected row is drawn in blue, and the colour stays
		 * blue for the shared draw after the branch; other rows are black.
		 */
		public void drawOption(Graphics g, String[] arrLeft_Commands) {
			int i;
			int i_drawOptionX = 0;
			int i_drawOptionY = this.getHeight()-21-arrLeft_Commands.length*16;
			g.setColor(0xffffff);
			g.fillRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			g.setColor(0x000000);
			g.drawRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			for(i=0; i<arrLeft_Commands.length; i++) {
				if(i==i_optionSelectedIndex) {
					Font f=g.getFont();
					g.setColor(0, 0, 255);
					g.setFont(GenericConst.SMALL_BOLD);
					g.drawString(arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);
					g.setFont(f);
				} else {
					g.setColor(0x000000);
				}
				g.setFont(GenericConst.SMALL_BOLD);
				g.drawString(arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);

				i_drawOptionY = i_drawOptionY+16;
			}
			drawCommand(g,"Select", "Cancel");
		}
		int initial_optionSelectedIndex = 0;
		
		/**
		 * Same popup for the main menu's options, highlighting initial_optionSelectedIndex.
		 */
		public void drawinitialOption(Graphics g, String[] arrLeft_Commands) {
			int i;
			int i_drawOptionX = 0;
			int i_drawOptionY = this.getHeight()-21-arrLeft_Commands.length*16;
			g.setColor(0xffffff);
			g.fillRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			g.setColor(0x000000);
			g.drawRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			for(i=0; i<arrLeft_Commands.length; i++) {
				if(i==initial_optionSelectedIndex) {
					Font f=g.getFont();
					g.setColor(0, 0, 255);
					g.setFont(GenericConst.SMALL_BOLD);
					g.drawString(arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);
					g.setFont(f);
				} else {
					g.setColor(0x000000);
				}
				g.setFont(GenericConst.SMALL_BOLD);
				g.drawString(arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);
				i_drawOptionY = i_drawOptionY+16;
			}
			drawCommand(g,"Select", "Cancel");
		}

		int Header_optionSelectedIndex = 0;
		
		/**
		 * Popup for the header list; each entry is indented by two spaces.
		 */
		public void drawHeaderOption(Graphics g, String[] arrLeft_Commands) {
			int i;
			int i_drawOptionX = 0;
			int i_drawOptionY = this.getHeight()-21-arrLeft_Commands.length*16;
			g.setColor(0xffffff);
			g.fillRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			g.setColor(0x000000);
			g.drawRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			for(i=0; i<arrLeft_Commands.length; i++) {
				if(i==Header_optionSelectedIndex) {
					g.setColor(0, 0, 255);
					g.setFont(GenericConst.SMALL_BOLD);
					g.drawString("  "+arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);
				} else {
					g.setColor(0x000000);
				}
				g.setFont(GenericConst.SMALL_BOLD);
				g.drawString("  "+arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);
				i_drawOptionY = i_drawOptionY+16;
			}
			drawCommand(g,"Select", "Cancel");
		}		
		int Description_optionSelectedIndex = 0;
		
		/**
		 * Popup for the article screen, highlighting Description_optionSelectedIndex.
		 */
		public void drawDescriptionOption(Graphics g, String[] arrLeft_Commands) {
			int i;
			int i_drawOptionX = 0;
			int i_drawOptionY = this.getHeight()-21-arrLeft_Commands.length*16;
			g.setColor(0xffffff);
			g.fillRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			g.setColor(0x000000);
			g.drawRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			for(i=0; i<arrLeft_Commands.length; i++) {
				if(i==Description_optionSelectedIndex) {
					g.setColor(0, 0, 255);
					Font f=g.getFont();
					g.setFont(GenericConst.SMALL_BOLD);
					g.drawString(arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);
					g.setFont(f);
				} else {
					g.setColor(0x000000);
				}
				g.setFont(GenericConst.SMALL_BOLD);
				g.drawString(arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);
				i_drawOptionY = i_drawOptionY+16;
			}
			drawCommand(g,"Select", "Cancel");
		}		
		
		int item_i_optionSelectedIndex = 0;
		
		
		/**
		 * Popup for the bookmark list, highlighting item_i_optionSelectedIndex.
		 */
		public void drawitemOption(Graphics g, String[] arrLeft_Commands) {
			int i;
			int i_drawOptionX = 0;
			int i_drawOptionY = this.getHeight()-21-arrLeft_Commands.length*16;
			g.setColor(0xffffff);
			g.fillRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			g.setColor(0x000000);
			g.drawRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), ((arrLeft_Commands.length*16)+10));
			for(i=0; i<arrLeft_Commands.length; i++) {
				if(i==item_i_optionSelectedIndex) {
					g.setColor(0, 0, 255);
					Font f=g.getFont();
					g.setFont(GenericConst.SMALL_BOLD);
					g.drawString(arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);
					g.setFont(f);
				} else {
					g.setColor(0x000000);
				}
				g.setFont(GenericConst.SMALL_BOLD);
				g.drawString(arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6, Graphics.TOP|Graphics.LEFT);
				i_drawOptionY = i_drawOptionY+16;
			}
			drawCommand(g,"Select", "Cancel");
		}		
		
		/**
		 * Moves the article popup's selection, wrapping at both ends, and ignores other keys.
		 * Example: with 3 options, up from 0 gives 2 and down from 2 gives 0.
		 */
		public void HandleDescriptinOptions(int keyCode, String[] arrLeft_Commands) {
			switch(keyCode) {
			case GenericConst.KEY_UP_ARROW:
				Description_optionSelectedIndex--;
				if(Description_optionSelectedIndex<0) {
					Description_optionSelectedIndex = (byte)(arrLeft_Commands.length-1);
				}
				break;
			case GenericConst.KEY_DOWN_ARROW:
				Description_optionSelectedIndex++;
				if(Description_optionSelectedIndex>arrLeft_Commands.length-1) {
					Description_optionSelectedIndex = (byte)0;
				}
				break;
			}
		}
		/**
		 * Same wrap-around movement for the header popup.
		 */
		public void HandleHeaderOptions(int keyCode, String[] arrLeft_Commands) {
			switch(keyCode) {
			case GenericConst.KEY_UP_ARROW:
				Header_optionSelectedIndex--;
				if(Header_optionSelectedIndex<0) {
					Header_optionSelectedIndex = (byte)(arrLeft_Commands.length-1);
				}
				break;
			case GenericConst.KEY_DOWN_ARROW:
				Header_optionSelectedIndex++;
				if(Header_optionSelectedIndex>arrLeft_Commands.length-1) {
					Header_optionSelectedIndex = (byte)0;
				}
				break;
			}			
		}
		
		/**
		 * Same wrap-around movement for the category popup.
		 */
		public void handleOptions(int keyCode, String[] arrLeft_Commands) {
			switch(keyCode) {
			case GenericConst.KEY_UP_ARROW:
				i_optionSelectedIndex--;
				if(i_optionSelectedIndex<0) {
					i_optionSelectedIndex = (byte)(arrLeft_Commands.length-1);
				}
				break;
			case GenericConst.KEY_DOWN_ARROW:
				i_optionSelectedIndex++;
				if(i_optionSelectedIndex>arrLeft_Commands.length-1) {
					i_optionSelectedIndex = (byte)0;
				}
				break;
			}
		}
		/**
		 * Same wrap-around movement for the main menu popup.
		 */
		public void HandleInitialOptions(int keyCode, String[] arrLeft_Commands) {
			switch(keyCode) {
			case GenericConst.KEY_UP_ARROW:
				initial_optionSelectedIndex--;
				if(initial_optionSelectedIndex<0) {
					initial_optionSelectedIndex = (byte)(arrLeft_Commands.length-1);
				}
				break;
			case GenericConst.KEY_DOWN_ARROW:
				initial_optionSelectedIndex++;
				if(initial_optionSelectedIndex>arrLeft_Commands.length-1) {
					initial_optionSelectedIndex = (byte)0;
				}
				break;
			}
		}
		
		
		/**
		 * Same wrap-around movement for the bookmark popup.
		 */
		public void handleitemOptions(int keyCode, String[] arrLeft_Commands) {
			switch(keyCode) {
			case GenericConst.KEY_UP_ARROW:
				item_i_optionSelectedIndex--;
				if(item_i_optionSelectedIndex<0) {
					item_i_optionSelectedIndex = (byte)(arrLeft_Commands.length-1);
				}
				break;
			case GenericConst.KEY_DOWN_ARROW:
				item_i_optionSelectedIndex++;
				if(item_i_optionSelectedIndex>arrLeft_Commands.length-1) {
					item_i_optionSelectedIndex = (byte)0;
				}
				break;
			}
		}		

			/**
			 * Cleared by drawCategoryScreen when there are no categories, which turns the left
			 * command into "Add New". Only a successful add sets it back to true.
			 */
			boolean ForCatOptions = true;
			/**
			 * Copy of SELECTED_CAT_ITEM taken on every key in the category popup.
			 */
			static int Cat_item_number = 0;
			/**
			 * Highlighted category index; catList_ctrl is the first category shown.
			 */
			int SELECTED_CAT_ITEM = 0;
			int catList_ctrl = 0;
			Vector v_category ;
			Vector v_catRec_id ;
			/**
			 * GetCategory sets x and v_rssParser to the same Vector as v_catRec_id. The add and
			 * edit item screens put v_rssParser back into v_catRec_id when they return.
			 */
			static Vector x ;
			static Vector v_rssParser;
			Vector v_tocopy;	
			/**
			 * Category index saved by GetitemVector.
			 */
			static int y;	
			/**
			 * Record id of the category whose items were last loaded.
			 */
			int check;
			/**
			 * Lists categories height/70 at a time from catList_ctrl, in rows 45 pixels apart
			 * starting at y 62. Names of 20 or more characters are cut to their first 10 plus
			 * "..". Example: "International Business" shows as "Internatio..".
			 */
			public void drawCategoryScreen(Graphics g) {
				drawBackground(g);
				drawSmatoAdds(g);
				if (AppConstants.TickerVal == 1) {
					DrawTicker(g);
				}
				int drawX = 5;
				int drawY = 47;
				if(v_category.size() == 0) {
					g.setColor(255, 255, 255);
					g.setFont(AppConstants.selectedFont);
					g.drawString("No Category", this.getWidth()/2, this.getHeight()/2, Graphics.HCENTER | Graphics.BASELINE);
					ForCatOptions = false;					
				}
				for(int i = catList_ctrl; i < (v_category.size() < ((this.getHeight()/70))?v_category.size():(this.getHeight()/70)+catList_ctrl);i++) {
					if(SELECTED_CAT_ITEM == i) {
						if(!banner_link_activate && !AppConstants.BannerActive) {
							g.setColor(75, 128, 205);	
							g.drawImage(select, 0, drawY+15 , 0);
							g.drawImage(select, select.getWidth(), drawY+15 , 0);
						}
					}
					g.drawImage(Channel,drawX,drawY+16,0);
					g.setColor(255, 255, 255);
					g.setFont(AppConstants.selectedFont);
					if(v_category.elementAt(i).toString().length() < 20) {
						g.drawString(v_category.elementAt(i).toString(), drawX + 25, drawY+15, 0);
					} else {
						g.drawString((v_category.elementAt(i).toString().substring(0,10)) + "..", drawX + 25, drawY+15, 0);
					}
					drawY +=45;
				}
				// With no categories, the left command adds one; otherwise it opens the popup,
				// except while the banner has focus.
				if(!ForCatOptions) {
					drawCommand(g,"Add New","Back");
				}
				else if(ForCatOptions) {
					if(!AppConstants.BannerActive) {
						drawCommand(g,"Options","Back");
					} else {
						drawCommand(g, "", "Back");
					}
					if(v_category.size() > 1) {
						if(SELECTED_CAT_ITEM==0) {
							ResourceManager.drawUpArrow=false;
							ResourceManager.drawDownArrow=true;
						}	else if(SELECTED_CAT_ITEM==(v_category.size()-1)) {
							ResourceManager.drawUpArrow=true;
							ResourceManager.drawDownArrow=false;
						} else {
							ResourceManager.drawUpArrow=true;
							ResourceManager.drawDownArrow=true;
						}
						ResourceManager.drawArrow(g);	
					}	
				
				}
				g.drawImage(AppConstants.bannerImg, this.getWidth()-AppConstants.bannerImg.getWidth()-6, 62, 0);
				if(banner_link_activate) {
					g.drawImage(AppConstants.bannerImg, this.getWidth()-AppConstants.bannerImg.getWidth()-6, 62, 0);
					g.drawRect(this.getWidth()-AppConstants.bannerImg.getWidth()-8, 60, AppConstants.bannerImg.getWidth()+4, AppConstants.bannerImg.getHeight()+2);
				} 

			}
			
			/**
			 * Down first moves focus from the banner to the list. After that it moves the
			 * selection, and moving past the last visible row scrolls the window by one. Example:
			 * a 320-pixel canvas shows 4 rows, so moving from 3 to 4 with catList_ctrl 0 sets
			 * catList_ctrl to 1. Up at the first category gives the banner focus, and up past the
			 * window's top scrolls back.
			 */
			public void handleCategoryList(int keyCode) {
				switch(keyCode) {
					case GenericConst.KEY_DOWN_ARROW:
						if(AppConstants.BannerActive) {
							AppConstants.BannerActive = false;
							break;
						}
						if(!banner_link_activate && SELECTED_CAT_ITEM < v_category.size()-1) {
						SELECTED_CAT_ITEM++;
						if(SELECTED_CAT_ITEM > (((this.getHeight()/70)-1 )+ catList_ctrl)) {
							catList_ctrl++;
						 }
						}
						break;
					case GenericConst.KEY_UP_ARROW:
						if(!banner_link_activate) {
							if(SELECTED_CAT_ITEM > 0) {
									SELECTED_CAT_ITEM--;
							} else {
									AppConstants.BannerActive = true;
							}
							if(SELECTED_CAT_ITEM + 1 == catList_ctrl) {
								catList_ctrl--;
							}
						}
						break;
				}
			
			}
			
			public void HandleHeaderList(int keyCode) {
				switch(keyCode) {
				case GenericConst.KEY_DOWN_ARROW:
					if(AppConstants.BannerActive) {
						AppConstants.BannerActive = false;
						break;
					}
					if(SELECTED_HEADER_ITEM < v_getTitle.size()-1) {
					SELECTED_HEADER_ITEM++;
					if(SELECTED_HEADER_ITEM > (((this.getHeight()/70)-1 )+ headerList_ctrl)) {
						headerList_ctrl++;
					 }
					}
					break;
				case GenericConst.KEY_UP_ARROW:
					if(SELECTED_HEADER_ITEM > 0) {
							SELECTED_HEADER_ITEM--;
					} else {
							AppConstants.BannerActive = true;
					}
					if(SELECTED_HEADER_ITEM + 1 == headerList_ctrl) {
						headerList_ctrl--;
					}
					break;
				}
			}
			
			public void handleBookMarkItemList(int keyCode) {
				switch(keyCode) {
					case GenericConst.KEY_DOWN_ARROW:
						if(AppConstants.BannerActive) {
							AppConstants.BannerActive = false;
							break;
						}
						if(!banner_link_activate && SELECTED_BOOKMARK_ITEM < v_itemname.size()-1) {
						SELECTED_BOOKMARK_ITEM++;
						if(SELECTED_BOOKMARK_ITEM > (((this.getHeight()/70)-1)+ bookMarkList_ctrl)) {
								bookMarkList_ctrl++;
						 }
						}
						break;
					case GenericConst.KEY_UP_ARROW:
						if(!banner_link_activate) {
							if(SELECTED_BOOKMARK_ITEM > 0) {
									SELECTED_BOOKMARK_ITEM--;
							} else {
									AppConstants.BannerActive = true;
							}
							if(SELECTED_BOOKMARK_ITEM + 1 == bookMarkList_ctrl) {
									bookMarkList_ctrl--;
							}
						}
						break;
				}
			
			}
			/**
			 * Reloads all categories and splits each record at its last '#'. Example: "News#4"
			 * gives "News" and "4". A record without '#' makes substring() throw.
			 */
			public Vector GetCategory()
			{
				v_category = new Vector();
				v_catRec_id = new Vector();
				x= new Vector();
				v_rssParser=new Vector();
				Rssc.Getitems();
				// records are stored as "name#recordId"
				int ch='#';
			for(int i=0;i<Rssc.Getitems().size();i++)
			{
				String S=Rssc.Getitems().elementAt(i).toString();
				int index=S.lastIndexOf(ch);
				v_category.addElement(S.substring(0, index));	
				v_catRec_id.addElement(S.substring(index+1,S.length()));
			}
			x=v_catRec_id;
			v_rssParser=v_catRec_id;
			return v_category;
			}
			Vector v_itemlink;
			Vector v_itemname;
			Vector v_item_Recid;
			/**
			 * Loads the items of the selected category. The category's record id comes from
			 * v_catRec_id at SELECTED_CAT_ITEM, so GetCategory must have run and the index must be
			 * valid. Each record splits at its last '#' and last '|' into name, link and record
			 * id. Example: "Sports#feed|7" gives "Sports", "feed" and "7".
			 */
			public void GetitemVector()
			{
				v_itemlink = new Vector();
				v_itemname = new Vector();
				v_item_Recid=new Vector();
				v_tocopy=new Vector();
				// check and check1 hold the category id that new and edited items are stored
				// under.
				check=Integer.parseInt(v_catRec_id.elementAt(SELECTED_CAT_ITEM).toString());
				y = SELECTED_CAT_ITEM;
				check1=check;
				v_tocopy=Rssb.Getitems(check);
			if(Rssb.Getitems(check).size()>0)	
			{
				for(int i=0;i<v_tocopy.size();i++)
				{
				int ch='#';
				int ch1='|';
				int index=v_tocopy.elementAt(i).toString().lastIndexOf(ch);
				int newindex=v_tocopy.elementAt(i).toString().lastIndexOf(ch1);
				String str  = v_tocopy.elementAt(i).toString();
				v_itemlink.addElement(str.substring(index+1, newindex));
				v_itemname.addElement(str.substring(0, index));
				v_item_Recid.addElement(str.substring(newindex+1, str.length()));
				}
			}
			}
			
			
			
			/**
			 * Recomputed by each bookmark paint: false when the category has no items, which makes
			 * the left command "Add New".
			 */
			boolean forOptions=true;
			public void drawRegistrationScreen(Graphics g) {
			}
			
			
			/**
			 * Highlighted item index; bookMarkList_ctrl is the first item shown.
			 */
			int SELECTED_BOOKMARK_ITEM = 0;
			int bookMarkList_ctrl = 0;
			/**
			 * Same list layout as the category screen, for the items of one category, with the
			 * item icon and "No Items" when the list is empty.
			 */
			public void drawBookmarksScreen(Graphics g) {
				drawBackground(g);
				drawSmatoAdds(g);
				int drawX = 5;
				int drawY = 47;
				if (AppConstants.TickerVal == 1) {
					DrawTicker(g);
				}
				forOptions=true;
				if(v_itemname.size() == 0) {
					forOptions=false;
					g.setColor(255, 255, 255);
					g.setFont(AppConstants.selectedFont);
					g.drawString("No Items", this.getWidth()/2, this.getHeight()/2, Graphics.HCENTER | Graphics.BASELINE);
									
				}
				for(int i = bookMarkList_ctrl; i < (v_itemname.size() < ((this.getHeight()/70))?v_itemname.size():(this.getHeight()/70)+bookMarkList_ctrl);i++) {
					
					if(SELECTED_BOOKMARK_ITEM == i) {
						
						if(!banner_link_activate && !AppConstants.BannerActive) {
							g.setColor(75, 128, 205);
							g.drawImage(select, 0, drawY+15, 0);	
							g.drawImage(select, select.getWidth(), drawY+15, 0);
						}
					}
					g.drawImage(item, drawX, drawY + 18,0);
					g.setColor(255, 255, 255);
					g.setFont(AppConstants.selectedFont);
					if(v_itemname.elementAt(i).toString().length() < 20) {
						g.drawString(v_itemname.elementAt(i).toString(), drawX + 26, drawY+15, 0);
					} else {
						g.drawString((v_itemname.elementAt(i).toString().substring(0,10)) + "..", drawX + 26, drawY+15, 0);
					}
					drawY +=45;
				}
				if(!forOptions) {
					drawCommand(g,"Add New","Back");
				} else {
					if(!AppConstants.BannerActive) {
						drawCommand(g,"Options","Back");
					} else {
						drawCommand(g, "", "Back");
					}			
					if(v_itemname.size()>1) {
						if(SELECTED_BOOKMARK_ITEM==0) {
							ResourceManager.drawUpArrow=false;
							ResourceManager.drawDownArrow=true;
						}	else if(SELECTED_BOOKMARK_ITEM==(v_itemname.size()-1)) {
							ResourceManager.drawUpArrow=true;
							ResourceManager.drawDownArrow=false;
						} else {
							ResourceManager.drawUpArrow=true;
							ResourceManager.drawDownArrow=true;
						}
						ResourceManager.drawArrow(g);
					}	
				}
				g.drawImage(AppConstants.bannerImg, this.getWidth()-AppConstants.bannerImg.getWidth()-6, 62, 0);
				if(banner_link_activate) {
					g.drawImage(AppConstants.bannerImg, this.getWidth()-AppConstants.bannerImg.getWidth()-6, 62, 0);
					g.drawRect(this.getWidth()-AppConstants.bannerImg.getWidth()-8, 60, AppConstants.bannerImg.getWidth()+4, AppConstants.bannerImg.getHeight()+2);
				} 
			}
		

	
	/**
	 * Draws Settings in one of three layouts: the plain three-row list, the list with the font
	 * choices opened under "Font Size", or the list with four colour swatches under it. The ticker
	 * state text is always drawn at the right of the first row.
	 */
	public void drawSettings(Graphics grap) {

		// Origin of the swatch row. Example: a 240 x 320 canvas gives x 60 and y 240. The swatches
		// then start at x 60, 81, 102 and 123, each 20 pixels wide with a 1-pixel gap, matching
		// the 21-pixel steps of selectX.
		int xp=(this.getWidth()/2)-(this.getWidth()/4);
		int yp=(this.getHeight()/2)+(this.getHeight()/4);
		
		int wd = 20;
		int ht = 20;
		
		drawBackground(grap);
		drawSmatoAdds(grap);
		grap.setColor(75, 128, 205);
		grap.setFont(AppConstants.selectedFont);
		// The plain list is drawn while Ticker is selected or no submenu is open. yPosSettings, 53
		// plus 30 per row, places the highlight.
		if(settingIndex == 0 || (dispSubMenu == false && settingIndex == 1) || (dispSubMenu == false && settingIndex == 2)) {
			if(!AppConstants.BannerActive) {
				grap.drawImage(select, 0, yPosSettings, 0);
				grap.drawImage(select, select.getWidth(), yPosSettings, 0);
			}
			grap.setColor(255, 255, 255);
			grap.drawString(SettingsOption[0], 36, 53,0);
			grap.drawString(SettingsOption[1], 36, 83, 0);
			grap.drawString(SettingsOption[2], 36, 113, 0);
		} else if(dispSubMenu==true && settingIndex == 1) {
			grap.setColor(255, 255, 255);
			grap.drawString(SettingsOption[0], 36, 53,0);
			grap.drawString(SettingsOption[1], 51, 83, 0);
			grap.drawString(fontSubMenuOption[0], 20, 113, 0);
			grap.drawString(fontSubMenuOption[1], 20+116, 113, 0);
			grap.drawString(SettingsOption[2], 51, 143, 0);
			if(fontIndex==0) {
				grap.drawImage(RadioButton[0], 5, 113+2, 0);
				grap.drawImage(RadioButton[1], 116+5, 113+2, 0);
			} else if(fontIndex==1) {
				grap.drawImage(RadioButton[0], 116+5, 113+2, 0);
				grap.drawImage(RadioButton[1], 5, 113+2, 0);
			}
		} else if(dispSubMenu==true && settingIndex == 2) {
			if(!AppConstants.BannerActive) {
				grap.drawImage(select, 0, yPosSettings, 0);
				grap.drawImage(select, select.getWidth(), yPosSettings, 0);
			}
			grap.setColor(255, 255, 255);
			grap.drawString(SettingsOption[0], 36, 53,0);
			grap.drawString(SettingsOption[1], 36, 83, 0);
			grap.drawString(SettingsOption[2], 36, 113, 0);
			
			grap.setColor(0x660000);
			grap.fillRect(xp,yp, wd, ht);
			
			xp = (xp + (wd + 1));
			grap.setColor(0x224433);
			grap.fillRect(xp,yp, wd, ht);
			xp = (xp + (wd + 1));
			grap.setColor(0x000f80);
			grap.fillRect(xp,yp, wd, ht);
			xp = (xp + (wd + 1));
			grap.setColor(0x000000);
			grap.fillRect(xp,yp, wd, ht);
			grap.setColor(0xFFFFFF);
			grap.drawRect(selectX, yp, wd, ht);
		}
		grap.setColor(0xffffff);
		grap.drawString(SettingsRMS.getStringonoff(), 110, 53,0);
		drawCommand(grap,"Select","Back");
	}
	
	
	
		public void drawInfoScreen(Graphics g) {
	}
	
	int count = 1;
	/**
	 * True while the font or colour choices are open under their row; up and down are ignored
	 * then.
	 */
	public boolean dispSubMenu = false;
	public static int totalLines = 1;
	public static String lText[];
	
	static int new_cat_item;
	/**
	 * Record id of the item being edited, parsed in the item popup's Edit branch.
	 */
	static int selected_rec_id;
	static int check1;
	static int selected_catnew_item;
	static int selected_header_item;
	/**
	 * Name and link of the item being edited. The name is also compared with the new one so that a
	 * change of case alone can be saved.
	 */
	static String selected_item_name;
	static String Selected_item_link;
	/**
	 * Description of the article on screen, set when an item is opened from the header list.
	 */
	String text = "";
	/**
	 * Result of platformRequest when opening the banner click address.
	 */
	boolean open_banner = false;
	/**
	 * Central key handler. Each STATUS handles its own commands and passes other keys to the list,
	 * popup or text view, then repaints. In the popup and settings states, the left soft key falls
	 * through to the fire key, so the left command acts as select.
	 */
	public void keyPressed(int keyCode) {
		switch(STATUS) {
    		

			// Main menu: the right soft key exits, and the left one opens the options popup only
			// when the list, not the banner, has focus.
			case STATUS_MAINMENU:
			switch (keyCode) {
					case GenericConst.RIGHT_SOFTKEY:
						try{
							exit();
						}catch(Exception e) {}
						break;
					case GenericConst.LEFT_SOFTKEY:
						if(!AppConstants.BannerActive) {
							STATUS = STATUS_INITIAL_OPTION;
						}
						break;
					case GenericConst.FIRE_SOFTKEY:	
						
						// With banner focus, fire goes to the banner library. Otherwise a fresh
						// banner is fetched before the selected row is opened.
						if(AppConstants.BannerActive) {
							AppConstants.somaLibrary.handleBannerAction(AppConstants.banner);
							break;
						} 
						try {
							AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
						} catch (SynchronizationException e) {
							e.printStackTrace();
						}
						if(!banner_link_activate) {
							// Categories are reloaded and the selection reset before the switch,
							// since drawCategoryScreen reads v_category. Resetting m and Hx
							// restarts the ticker at the right edge.
							if (mainmenu_index == 0) {
								SELECTED_CAT_ITEM = 0;
								catList_ctrl = 0;
								GetCategory();
								m=0;
								 Hx=0;
								STATUS = STATUS_CATEGORYMENU;
								AppConstants.BannerActive = true;
							} else if (mainmenu_index == 1) {
								// PREVIOUS_STATUS lets Back return here. yPosSettings 53 is the
								// first row, and palletePos puts the colour frame on the saved
								// colour.
								PREVIOUS_STATUS = STATUS_MAINMENU;
								STATUS = STATUS_SETTING;
								AppConstants.BannerActive = true;
								settingIndex = 0;
								yPosSettings = 53;
								dispSubMenu = false;
								palleteIndex = AppConstants.selectedColorIndex;
								palletePos();
							} else if (mainmenu_index == 2) {
								STATUS = STATUS_ABOUT;
								AppConstants.BannerActive = true;
							} else if(mainmenu_index==3){
								try{
									exit();
								}catch(Exception e) {}
							}
						} else {
							try {
								open_banner = midlet.platformRequest("http://" + AppConstants.bannerclickUrl + "#Home");
							} catch (Exception e) {
							}
						}
					break;
					case GenericConst.KEY_RIGHT_ARROW:
						// These two arrows move focus between the list and the banner link; with
						// banner focus they do nothing.
						if(!AppConstants.BannerActive) {
							banner_link_activate = true;
						}
						break;
					case GenericConst.KEY_LEFT_ARROW:
						if(!AppConstants.BannerActive) {
							banner_link_activate = false;
						}
						break;
					default:	
						handleMainMenuList(keyCode);
					break;
				}
				break;	
        	
			case STATUS_CATEGORYMENU:
        		switch (keyCode) {
	        		case GenericConst.RIGHT_SOFTKEY:
	        			
						 m=0;
						 Hx=0;
						STATUS = STATUS_MAINMENU;
						try {
							AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
						} catch (SynchronizationException e) {
							e.printStackTrace();
						}
						AppConstants.BannerActive = true;
	        			break;
					// With list focus, left opens the popup when there are categories and the add
					// form when there are none; with banner focus, it opens the add form only for
					// an empty list. Clearing objectAlive makes the form build a new, empty field,
					// and setting BannerActive false lets fire submit it.
					case GenericConst.LEFT_SOFTKEY:
						if(!AppConstants.BannerActive) {
							if(ForCatOptions) {
								i_optionSelectedIndex = 0;
								STATUS = STATUS_OPTION;
								AppConstants.BannerActive = true;
							} else {
								objectAlive = false;
								STATUS = STATUS_ADDNEWCATEGORY;
								AppConstants.BannerActive = false;
							}
						} else {
							if(v_category.size()==0)	
							{
								objectAlive = false;
								STATUS=STATUS_ADDNEWCATEGORY;
								AppConstants.BannerActive = false;
							}
						}
        			break;
					case GenericConst.FIRE_SOFTKEY:
						if(AppConstants.BannerActive) {
							AppConstants.somaLibrary.handleBannerAction(AppConstants.banner);
							break;
						} 
						try {
							AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
						} catch (SynchronizationException e) {
							e.printStackTrace();
						}
						if(!banner_link_activate) {
							// Loads the selected category's items before showing them; this needs
							// at least one category.
							GetitemVector();
							m=0;
							 Hx=0;
							STATUS = STATUS_BOOKMARSCREEN;
							staus=STATUS_BOOKMARSCREEN;
							AppConstants.BannerActive = true;
						} else {
							try {
								open_banner = midlet.platformRequest("http://" + AppConstants.bannerclickUrl + "#Home");
							} catch (Exception e) {
							}
						}
			        	break;
					case GenericConst.KEY_RIGHT_ARROW:
						if(!AppConstants.BannerActive) {
							banner_link_activate = true;
						}
						break;
					case GenericConst.KEY_LEFT_ARROW:
						if(!AppConstants.BannerActive) {
							banner_link_activate = false;
						}
						break;		        	
	        		default:
        				handleCategoryList(keyCode);
        				break;	
        		}
        		break;
        	case STATUS_BOOKMARSCREEN:
        		// Saved on every key, so later screens can restore the category.
        		alert_cat_item = SELECTED_CAT_ITEM;
        		switch (keyCode) {
	        		case GenericConst.RIGHT_SOFTKEY:
	        			 // Back reloads the categories and returns to the first one.
	        			 m=0;
						 Hx=0;
	        			SELECTED_CAT_ITEM = 0;
	        			catList_ctrl = 0;
	        			SELECTED_BOOKMARK_ITEM = 0;
	        			bookMarkList_ctrl = 0;
	        			GetCategory();	
	        			STATUS = STATUS_CATEGORYMENU;
	        			try {
							AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
						} catch (SynchronizationException e) {
							e.printStackTrace();
						}
						AppConstants.BannerActive = true;
	        			break;
					case GenericConst.LEFT_SOFTKEY:
						if(!AppConstants.BannerActive) {
							if (!forOptions) {
								// Same rules as the category screen: the add form when there are
								// no items, otherwise the item popup. With banner focus, only an
								// empty list opens the form.
								selected_catnew_item=SELECTED_CAT_ITEM+1;
								objectAlive = false;
								STATUS = STATUS_ADDNEWITEM;
							} else {
								item_i_optionSelectedIndex = 0;
								STATUS = STATUS_ITEM_OPTION;
							}
						} else {
							if (v_itemname.size()==0)	
							{
								selected_catnew_item=SELECTED_CAT_ITEM +1;
								objectAlive = false;
								STATUS = STATUS_ADDNEWITEM;
								
							}
							System.out.println("ZKKKKKKKKKKKKKKKKKKk");
						}
        			break;
					case GenericConst.FIRE_SOFTKEY:
						if(AppConstants.BannerActive) {
							AppConstants.somaLibrary.handleBannerAction(AppConstants.banner);
							break;
						} 
						try {
							AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
						} catch (SynchronizationException e) {
							e.printStackTrace();
						}
						if(!banner_link_activate) {
							// Starts loading the selected feed. getHeaderData switches the display
							// to the progress screen, and its thread brings this canvas back.
							getHeaderData();
							
						} else {
							try {
								open_banner = midlet.platformRequest("http://" + AppConstants.bannerclickUrl + "#Home");
							} catch (Exception e) {
							}
						}
			        	break;
					case GenericConst.KEY_RIGHT_ARROW:
						if(!AppConstants.BannerActive) {
							banner_link_activate = true;
						}
						break;
					case GenericConst.KEY_LEFT_ARROW:
						if(!AppConstants.BannerActive) {
							banner_link_activate = false;
						}
						break;		        	
	        		default:
        				handleBookMarkItemList(keyCode);
        				break;	
        		}
				break;
        	
        	case STATUS_HEADERINFO:
        		switch (keyCode)	{
	        		case GenericConst.RIGHT_SOFTKEY:
	        			 // Back resets the header and bookmark selections and shows the items
	        			 // again with banner focus.
	        			 Flag=true;
	        			 threadStart=true;
	        			 m=0;
						 Hx=0;
	        			SELECTED_HEADER_ITEM = 0;
	        			headerList_ctrl = 0;
	        			SELECTED_BOOKMARK_ITEM = 0;
	        			bookMarkList_ctrl = 0;
						STATUS = STATUS_BOOKMARSCREEN;
						staus=STATUS_BOOKMARSCREEN;
						AppConstants.BannerActive = true;
						try {
							AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
						} catch (SynchronizationException e) {
							e.printStackTrace();
						}
	        			break;	
					case GenericConst.LEFT_SOFTKEY:
						if(!AppConstants.BannerActive) {
						Header_optionSelectedIndex = 0;
        				STATUS = STATUS_HEADER_OPTION;
						}
        			break;
					 case GenericConst.FIRE_SOFTKEY:
						 
						 if(AppConstants.BannerActive) {
								AppConstants.somaLibrary.handleBannerAction(AppConstants.banner);
								break;
							} else {
								// Fire on a title moves focus to the banner and then opens that
								// title's item. Its description, link and title are copied and the
								// scroll is reset to the top before the article screen shows.
								AppConstants.BannerActive = true;
							}
							try {
								AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
							} catch (SynchronizationException e) {
								e.printStackTrace();
							}
							new_cat_item = SELECTED_CAT_ITEM;
							r = (RssItem) feed.getItems().elementAt(SELECTED_HEADER_ITEM);		
							text = r.getDescription();
							link = r.getLink();
							title1=r.getTitle();
							 m=0;
							 Hx=0;
							 textctrl=0;
							STATUS = STATUS_DESCRIPTININFO;
							AppConstants.BannerActive = true;
						 break;
        			default: 
						// Any other key clears Flag before moving in the list.
						Flag=false;
						HandleHeaderList(keyCode);
        				break;
        		}
        		break;
        				
        	case STATUS_DESCRIPTININFO:
        		switch (keyCode) {
	        		case GenericConst.RIGHT_SOFTKEY:
	        			 // Back from the article resets its scroll and returns to the top of the
	        			 // header list.
	        			 m=0;
						 Hx=0;
	        			textctrl = 0;
						textHeightIncr = 0;
        				Header_optionSelectedIndex = 0;
        				STATUS = STATUS_HEADERINFO;
        				try {
							AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
						} catch (SynchronizationException e) {
							e.printStackTrace();
						}
						AppConstants.BannerActive = true;
						SELECTED_HEADER_ITEM = 0;
						headerList_ctrl = 0;
        			break;
					case GenericConst.LEFT_SOFTKEY:
						if(!AppConstants.BannerActive) {
						Description_optionSelectedIndex = 0;
        				STATUS = STATUS_DESCRIPTION_OPTION;
						}
        			break;
					case GenericConst.FIRE_SOFTKEY:
						try{
							// With text focus, fire opens the article link through
							// platformRequest; with banner focus, the banner library handles it.
							// Exceptions are ignored.
							if(!AppConstants.BannerActive){
								linkStatus =midlet.platformRequest(getweb); 
							} else {
								AppConstants.somaLibrary.handleBannerAction(AppConstants.banner);
							}
						}catch(Exception e){}
						
			        	break;
					case GenericConst.KEY_DOWN_ARROW:
						// Down scrolls one 25-pixel line while text lies below; with banner focus
						// it only moves focus to the text. Example: three scrolls leave textctrl
						// at 3 and textHeightIncr at -75.
						if(!AppConstants.BannerActive) {
							if(textOutOfBound){
								textHeightIncr= textHeightIncr-25;
								textctrl++;
							}
							}
						else {
							AppConstants.BannerActive = false;
						}
						break;
					case GenericConst.KEY_UP_ARROW:
						// Up scrolls back while textHeightIncr is below 0, and at the top it gives
						// the banner focus.
						if(!AppConstants.BannerActive) {
							if(textHeightIncr<0){
								textctrl--;
								textHeightIncr=textHeightIncr+25;
							}
							
							else {
								AppConstants.BannerActive = true;
							}
						}
						break;
        		}
        		break;
        	case STATUS_ABOUT:
        		switch (keyCode) {
        		case GenericConst.RIGHT_SOFTKEY:
        			mainmenu_index = 0;
        			STATUS = STATUS_MAINMENU;
        			try {
						AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
					} catch (SynchronizationException e) {
						e.printStackTrace();
					}
					AppConstants.BannerActive = true;
        			break;
        		case GenericConst.FIRE_SOFTKEY:
        			AppConstants.somaLibrary.handleBannerAction(AppConstants.banner);
					break;
        		}
        		break;
        	case STATUS_SETTING:
        		switch (keyCode) {
        			case GenericConst.RIGHT_SOFTKEY:
        				// Back goes to PREVIOUS_STATUS. Returns to the category and bookmark
        				// screens reset or restore their selection, and the return to the article
        				// keeps textctrl, so the same scroll position comes back.
        				if(PREVIOUS_STATUS==STATUS_MAINMENU) {
	        				mainmenu_index = 0;
							initial_optionSelectedIndex=0;
							m=0;
							Hx=0;
							STATUS = STATUS_MAINMENU;
							try {
								AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
							} catch (SynchronizationException e) {
								e.printStackTrace();
							}
							AppConstants.BannerActive = true;
        				} else if(PREVIOUS_STATUS == STATUS_CATEGORYMENU) {
        					i_optionSelectedIndex=0;
        					SELECTED_CAT_ITEM = 0;
		        			catList_ctrl = 0;
        					m=0;
   				 			Hx=0;
        					STATUS = STATUS_CATEGORYMENU;
        					AppConstants.BannerActive = true;
        				} else if(PREVIOUS_STATUS == STATUS_BOOKMARSCREEN) {
        					item_i_optionSelectedIndex = 0;
        					SELECTED_CAT_ITEM = alert_cat_item;
		        			SELECTED_BOOKMARK_ITEM = 0;
		        			m=0;
							Hx=0;
		        			STATUS = STATUS_BOOKMARSCREEN;
		        			AppConstants.BannerActive = true;
        				} else if(PREVIOUS_STATUS == STATUS_DESCRIPTININFO) {
		        			m=0;
							Hx=0;
        					STATUS = STATUS_DESCRIPTININFO;
        					
        				} else if(PREVIOUS_STATUS == STATUS_HEADERINFO) {
        					Header_optionSelectedIndex = 0;
		        			m=0;
							Hx=0;
        					STATUS = STATUS_HEADERINFO;
        					AppConstants.BannerActive = true;
        				}
        				break;
        			case GenericConst.LEFT_SOFTKEY:
        				// The empty statement lets the left soft key fall through to fire.
        				;
	        				
        			case GenericConst.FIRE_SOFTKEY:
        				if(AppConstants.BannerActive) {
							AppConstants.somaLibrary.handleBannerAction(AppConstants.banner);
							break;
						}
        				if(settingIndex==0 && !AppConstants.BannerActive)
        				{	
        					// Ticker row: the stored "On"/"Off" text is flipped, and the settings
        					// are handed to con, written with writeRecord and read back with
        					// getSettings, in that order.
        					if(SettingsRMS.getStringonoff().equals("On")){
        						AppConstants.TickerVal=0;
        						AppConstants.con.setSetings(AppConstants.TickerVal, AppConstants.FontSize, AppConstants.selectedColorIndex, "Off");
        						SettingsRMS.writeRecord();
        						AppConstants.con.getSettings();
        					}
        					else{
        						AppConstants.TickerVal=1;
        						AppConstants.con.setSetings(AppConstants.TickerVal, AppConstants.FontSize, AppConstants.selectedColorIndex, "On");
        						SettingsRMS.writeRecord();
        						AppConstants.con.getSettings();
        						}
        				}
        				if(settingIndex == 1)
        				{
        					// Font row: the first fire opens the choices, and the second applies
        					// fontIndex, saves it and closes them. lineSpace follows the chosen
        					// font's height.
        					if(!dispSubMenu) {
        						dispSubMenu = true;
        					} else {
        						dispSubMenu = false;
	        					switch(fontIndex) {
	        						case 0:
	        							AppConstants.selectedFont = GenericConst.SMALL_BOLD;
	        							AppConstants.FontSize=0;
	        							AppConstants.lineSpace = AppConstants.selectedFont.getHeight();
	        							AppConstants.con.setSetings(AppConstants.TickerVal, AppConstants.FontSize, AppConstants.selectedColorIndex, SettingsRMS.getStringonoff());
	        							SettingsRMS.writeRecord();
	        							AppConstants.con.getSettings();
	        							break;
	        						case 1:	
	        							AppConstants.selectedFont = GenericConst.LARGE_NORMAL;
	        							AppConstants.FontSize=1;
	        							AppConstants.lineSpace = AppConstants.selectedFont.getHeight();
										AppConstants.con.setSetings(AppConstants.TickerVal, AppConstants.FontSize, AppConstants.selectedColorIndex, SettingsRMS.getStringonoff());
	        							SettingsRMS.writeRecord();
	        							AppConstants.con.getSettings();
	        							break;
	        						}
        					}
        				}
        				if(settingIndex == 2)
        				{
        					// Colour row: the colour at palleteIndex is applied and saved on every
        					// fire, both when the swatches open and when they close. Case 2's
        					// 0xf80 equals the swatch colour 0x000f80.
        					switch(palleteIndex) {
        						case 0:
        							AppConstants.selected_TextColor= 0x660000;
        							AppConstants.selectedColorIndex=0;
									AppConstants.con.setSetings(AppConstants.TickerVal, AppConstants.FontSize, AppConstants.selectedColorIndex, SettingsRMS.getStringonoff());
        							SettingsRMS.writeRecord();
        							AppConstants.con.getSettings();
        							break;
        						case 1:
        							AppConstants.selected_TextColor= 0x224433;
        							AppConstants.selectedColorIndex=1;
        							AppConstants.con.setSetings(AppConstants.TickerVal, AppConstants.FontSize, AppConstants.selectedColorIndex, SettingsRMS.getStringonoff());
        							SettingsRMS.writeRecord();
        							AppConstants.con.getSettings();
        							break;
        						case 2:
        							AppConstants.selected_TextColor= 0xf80;
        							AppConstants.selectedColorIndex=2;
        							AppConstants.con.setSetings(AppConstants.TickerVal, AppConstants.FontSize, AppConstants.selectedColorIndex, SettingsRMS.getStringonoff());
        							SettingsRMS.writeRecord();
        							AppConstants.con.getSettings();
        							break;
        						case 3:
        							AppConstants.selected_TextColor= 0x00000;
        							AppConstants.selectedColorIndex=3;
        							AppConstants.con.setSetings(AppConstants.TickerVal, AppConstants.FontSize, AppConstants.selectedColorIndex, AppConstants.mystring);
        							SettingsRMS.writeRecord();
        							AppConstants.con.getSettings();
        							break;
        					}
        					// Opening re-syncs palleteIndex and selectX from the saved colour,
        					// which was just set from palleteIndex.
        					if(!dispSubMenu) {
        						dispSubMenu = true;
        						palleteIndex = AppConstants.selectedColorIndex;
        						palletePos();
        					} else {
        						dispSubMenu = false;
        					}
        					prevpalleteX = selectX;
        				}
		    			break;
        			case GenericConst.KEY_DOWN_ARROW:
        				// Down from the banner puts focus on the first row. Otherwise the row
        				// moves only while no submenu is open and stops at row 2, where
        				// yPosSettings is not moved again.
        				if(AppConstants.BannerActive) {
							AppConstants.BannerActive = false;
							settingIndex = 0;
							break;
						}
        				if(!dispSubMenu) {
	        				settingIndex++;
		        			if(settingIndex > 2) {
		        				settingIndex = 2;
		        			} else {
		        				yPosSettings += 30;
		        			}
		        			if(dispSubMenu)
		        			{
		        				dispSubMenu = false;
		        			}
        				}
		    			break;
        			case GenericConst.KEY_UP_ARROW:
        				// Up past row 0 gives the banner focus and leaves the highlight on row 0.
        				if(!dispSubMenu) {
	        				settingIndex--;
	        				if(settingIndex < 0) {
	        					AppConstants.BannerActive = true;
	        					settingIndex = 0;
	        				} else {
	        					yPosSettings -= 30;
	        				}
	        				if(dispSubMenu)
		        			{
		        				dispSubMenu = false;
		        			}
        				}
		    			break;

        			case GenericConst.KEY_RIGHT_ARROW:
        				// Right and left change the choice even with the submenu closed, and the
        				// next fire on that row applies it. On the font row, both arrows toggle
        				// between the two fonts. On the colour row, they step selectX by 21 and
        				// wrap: right goes from 3 to swatch 0, and left goes from 0 to swatch 3 at
        				// base + 63.
        				if(settingIndex==1) {
        					if(fontIndex==0)	{
        						fontIndex=1;
        					} else{
        						fontIndex=0;
        					}
        				}
        				else if(settingIndex==2) {
		    				palleteIndex++;
		    				if(palleteIndex > 3) {  
		    					selectX=(this.getWidth()/2)-(this.getWidth()/4);
		    					palleteIndex = 0;
		    				} else {
		    					selectX+=21;
		    				}
        				}
		    			break;
        			case GenericConst.KEY_LEFT_ARROW:

        				if(settingIndex==1) {
        					if(fontIndex==0)
    						{
    							fontIndex=1;
    						}
    						else
    						{
    							fontIndex=0;
    						}
	    				} else if(settingIndex==2) {
		    				palleteIndex--;
		    				if(palleteIndex<0) {
		    					palleteIndex = 3;
		    					selectX=(this.getWidth()/2)-(this.getWidth()/4)+63;
		    				} else 
		    				{
		    					selectX-=21;
		    				}
		    			}
        				break;
        		}
        		break;	
        	case STATUS_OPTION:
        		// Category popup. Back reloads the categories and gives the list focus.
        		Cat_item_number = SELECTED_CAT_ITEM;
        		switch (keyCode) {
	        		case GenericConst.RIGHT_SOFTKEY:
	        			GetCategory();
	        			m=0;
						 Hx=0;
						STATUS = STATUS_CATEGORYMENU;
						AppConstants.BannerActive = false;
	        			break;
					case GenericConst.LEFT_SOFTKEY:;
					case GenericConst.FIRE_SOFTKEY:
						// Options follow arrLeft_Commands: 0 opens the category's items, 1 adds a
						// category, 2 edits it, 3 deletes it by record id, and 4 opens Settings.
						if(i_optionSelectedIndex==0) {
							GetitemVector();
							STATUS = STATUS_BOOKMARSCREEN;
							staus=STATUS_BOOKMARSCREEN;
						}
			        	else if(i_optionSelectedIndex==1) {
			        		objectAlive = false;
			        		STATUS = STATUS_ADDNEWCATEGORY;
							AppConstants.BannerActive = false;							
						}
			        	else if(i_optionSelectedIndex==2) {
			        		editcatString=v_category.elementAt(SELECTED_CAT_ITEM).toString();
							// Keeps the record id in i for the save in the edit screen.
							i=Integer.parseInt(v_catRec_id.elementAt(SELECTED_CAT_ITEM).toString());
							objectAlive = false;
							STATUS = STATUS_EDITCATEGORY;
			        	} else if(i_optionSelectedIndex==3) {
							// The deletion is followed by a reload, so the list and the record ids
							// stay in step.
							Rssc.DeleteCategory(Integer.parseInt(v_catRec_id.elementAt(SELECTED_CAT_ITEM).toString()));
							SELECTED_CAT_ITEM = 0;
	        				catList_ctrl = 0;
	        				GetCategory();	
	        				STATUS = STATUS_CATEGORYMENU;
					        			
			        	} else if(i_optionSelectedIndex==4) {
			        						PREVIOUS_STATUS = STATUS_CATEGORYMENU;
			        						STATUS = STATUS_SETTING;
											AppConstants.BannerActive = true;
			        						settingIndex = 0;
			        						yPosSettings = 53;
			        						dispSubMenu = false;
			        						palleteIndex = AppConstants.selectedColorIndex;
			        						palletePos();
			        					
			        	}
        			break;
        			default: 
        				handleOptions(keyCode,arrLeft_Commands);
        				break;
        		}
        		break;
        	case STATUS_ITEM_OPTION:
        		switch (keyCode) {
	        		case GenericConst.RIGHT_SOFTKEY:
	        			 m=0;
						 Hx=0;
	        			 // Item popup. Back restores the category index saved by the bookmark
	        			 // screen and reloads its items.
	        			 SELECTED_CAT_ITEM = alert_cat_item;
		        			SELECTED_BOOKMARK_ITEM = 0;
		        			bookMarkList_ctrl = 0;
		        			GetitemVector();
		        			STATUS = STATUS_BOOKMARSCREEN;
		        			staus=STATUS_BOOKMARSCREEN;
	        				break;
					case GenericConst.LEFT_SOFTKEY:;
					case GenericConst.FIRE_SOFTKEY:
							// Same order as the category popup: 0 opens the feed, 1 adds an item,
							// 2 edits it, 3 deletes it, and 4 opens Settings.
							if(item_i_optionSelectedIndex==0) {
									getHeaderData();	
			        					}
							else if(item_i_optionSelectedIndex==1) {
						        		selected_catnew_item=SELECTED_CAT_ITEM+1;
						        		objectAlive = false;
				                		STATUS=STATUS_ADDNEWITEM;
						        	}
						        	else if(item_i_optionSelectedIndex==2) {
						        		// The selected item's record id, name and link are kept
						        		// for the edit form, which pre-fills and saves with them.
						        		selected_rec_id=Integer.parseInt(v_item_Recid.elementAt( SELECTED_BOOKMARK_ITEM).toString());
					        			selected_item_name = v_itemname.elementAt(SELECTED_BOOKMARK_ITEM).toString();
					        			Selected_item_link = v_itemlink.elementAt(SELECTED_BOOKMARK_ITEM).toString();
					        			selected_header_item=SELECTED_CAT_ITEM+1;
					        			objectAlive = false;
					        			STATUS=STATUS_EDITITEM;
						        	} else if(item_i_optionSelectedIndex==3) {
	        							Rssb.deleteboomarkDatabase(Integer.parseInt(v_item_Recid.elementAt(SELECTED_BOOKMARK_ITEM).toString()));
	        							SELECTED_CAT_ITEM = alert_cat_item;
		        						SELECTED_BOOKMARK_ITEM = 0;
		        						bookMarkList_ctrl = 0;
		        						GetitemVector();
		        						STATUS = STATUS_BOOKMARSCREEN;
		        						staus = STATUS_BOOKMARSCREEN;			        							
				        			} else if(item_i_optionSelectedIndex==4) {
				        				PREVIOUS_STATUS = STATUS_BOOKMARSCREEN;
				        				STATUS = STATUS_SETTING;
										AppConstants.BannerActive = true;
				        				settingIndex = 0;
				        				yPosSettings = 53;
				        				dispSubMenu = false;
				        				palleteIndex = AppConstants.selectedColorIndex;
				        				palletePos();
				        			}
        			break;
        			default: 
        				handleitemOptions(keyCode,arrLeft_Commands);
        				break;
        		}
        		break;
        	case STATUS_INITIAL_OPTION:
        		switch (keyCode) {
	        		case GenericConst.RIGHT_SOFTKEY:
						initial_optionSelectedIndex=0;
						mainmenu_index = 0;
						m=0;
						Hx=0;
						STATUS = STATUS_MAINMENU;
	        			break;
					case GenericConst.LEFT_SOFTKEY:;
					case GenericConst.FIRE_SOFTKEY:
								// "Open" opens the highlighted main menu row: categories, Settings
								// or About for rows 0, 1 and 2. The other entries open Settings or
								// About, or exit, directly.
								if((initial_optionSelectedIndex==0&&mainmenu_index==0)){
									GetCategory();
									SELECTED_CAT_ITEM = 0;
				        			catList_ctrl = 0;
									STATUS = STATUS_CATEGORYMENU;
									AppConstants.BannerActive = true;
									try {
										AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
									} catch (SynchronizationException e) {
										e.printStackTrace();
									}
									}
								else if(initial_optionSelectedIndex==1||(initial_optionSelectedIndex==0&&mainmenu_index==1)){
									PREVIOUS_STATUS = STATUS_MAINMENU;
									STATUS = STATUS_SETTING;
									settingIndex = 0;
									yPosSettings = 53;
									dispSubMenu = false;
									palleteIndex = AppConstants.selectedColorIndex;
									palletePos();
									AppConstants.BannerActive = true;
									try {
										AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
									} catch (SynchronizationException e) {
										e.printStackTrace();
									}
								} else if(initial_optionSelectedIndex==2||(initial_optionSelectedIndex==0&&mainmenu_index==2)) {
									STATUS = STATUS_ABOUT;
									AppConstants.BannerActive = true;
									try {
										AppConstants.banner = AppConstants.somaLibrary.getBanner(21312242);
									} catch (SynchronizationException e) {
										e.printStackTrace();
									}
								} else if(initial_optionSelectedIndex==3) {
									
									try{
										exit();
									}catch(Exception e){}
									
								}
        			break;
        			default: 
        				HandleInitialOptions(keyCode,InitialMainOptions);
        				break;
        		}
        		break;
        	case STATUS_DESCRIPTION_OPTION:
        		switch (keyCode) {
	        		case GenericConst.RIGHT_SOFTKEY:
	        			 m=0;
						 Hx=0;
						STATUS = STATUS_DESCRIPTININFO;
	        			break;
					case GenericConst.LEFT_SOFTKEY:;
					case GenericConst.FIRE_SOFTKEY:
						// Options apply only with list focus: 0 opens the article link, 1 opens
						// Settings, and 2 exits.
						if(!AppConstants.BannerActive) {
							if(Description_optionSelectedIndex==0) {
								try{
									linkStatus =midlet.platformRequest(getweb); 
								}catch(Exception e){}
			        		}
							else if(Description_optionSelectedIndex==1) {
			        				PREVIOUS_STATUS = STATUS_DESCRIPTININFO;
			        				STATUS = STATUS_SETTING;
									AppConstants.BannerActive = true;
			        				settingIndex = 0;
			        				yPosSettings = 53;
			        				dispSubMenu = false;
			        				palleteIndex = AppConstants.selectedColorIndex;
			        				palletePos();
							} else if(Description_optionSelectedIndex==2) {
								
								try{
									exit();
								}catch(Exception e){}
								break;
							}
						}
        			break;
					default:
        				HandleDescriptinOptions(keyCode,DescriptionOptions);
        				
        				break;
        		}
        		break;
        	case STATUS_HEADER_OPTION:
        		switch (keyCode) {
	        		case GenericConst.RIGHT_SOFTKEY:
	        			 m=0;
						 Hx=0;
						STATUS = STATUS_HEADERINFO;
	        			break;
					case GenericConst.LEFT_SOFTKEY:;
					case GenericConst.FIRE_SOFTKEY:
						if(!AppConstants.BannerActive) {
									// "Open" repeats what fire does on the header list.
									if(Header_optionSelectedIndex==0) 
											{
											new_cat_item = SELECTED_CAT_ITEM;
											r = (RssItem) feed.getItems().elementAt(SELECTED_HEADER_ITEM);		
											text = r.getDescription();
											link = r.getLink();
											title1 = r.getTitle();
											 m=0;
											 Hx=0;
											 textctrl = 0;
											STATUS = STATUS_DESCRIPTININFO;
											AppConstants.BannerActive = true;
											}else if(Header_optionSelectedIndex==1) 
												{
		        								PREVIOUS_STATUS = STATUS_HEADERINFO;
		        								STATUS = STATUS_SETTING;
												AppConstants.BannerActive = true;
		        								settingIndex = 0;
		        								yPosSettings = 53;
		        								dispSubMenu = false;
		        								palleteIndex = AppConstants.selectedColorIndex;
		        								palletePos();
												}else if(Header_optionSelectedIndex==2) 
													{
													
													try{
														exit();
														}catch(Exception e){}
													break;
													}
						}
        			break;
        			default: 
        				HandleHeaderOptions(keyCode,HeaderOptions);
        				break;
        		}
        		break;
        	case STATUS_ADDNEWCATEGORY:
        		switch (keyCode) {
        			// Back returns to the top of the category list with banner focus.
        			case GenericConst.RIGHT_SOFTKEY:
        				 SELECTED_CAT_ITEM = 0;
     	        			catList_ctrl = 0;
     	        			STATUS = STATUS_CATEGORYMENU;
     	        			AppConstants.BannerActive = true;
     	        			break;
        			
        			case GenericConst.LEFT_SOFTKEY:;
        			case GenericConst.FIRE_SOFTKEY:	
        			{
        				if(AppConstants.BannerActive) {
							AppConstants.somaLibrary.handleBannerAction(AppConstants.banner);
							break;
						}
        				// Names may contain neither '*' nor '|'. The categories are reloaded
        				// first, so MatchCategory compares against the stored names without regard
        				// to case, and an empty name is reported before a duplicate. Example:
        				// "news" matches a stored "News".
        				TextField field = (TextField) addNewCat.getItem(0);
        				if(field.getText().indexOf('*')<0&&field.getText().indexOf('|')<0)	
        				{
        				GetCategory();
					   	MatchCategory(field.getText());						   	
						if(field.getText().length()==0)
							{
							// The alert stays until dismissed. The display then returns to this
							// canvas.
							Alert alert = new Alert("","Please Enter Category Name!", null, AlertType.CONFIRMATION);
							alert.setTimeout(Alert.FOREVER);
							Display.getDisplay(midlet).setCurrent(alert);
							}
					  	else if(chekcat) 
						{
						Alert alert = new Alert("","This category already exist .So please Enter new name of Category !", null, AlertType.CONFIRMATION);
						alert.setTimeout(Alert.FOREVER);
						Display.getDisplay(midlet).setCurrent(alert);
						}
					  	else if(!chekcat) 
						{
					  		// The new category is stored, the list is reloaded and ForCatOptions
					  		// is set again, so the left command shows "Options".
					  		Rssc.addNewCategory(field.getText());
					  		SELECTED_CAT_ITEM = 0;
		        			catList_ctrl = 0;
					   		GetCategory();	  		
					   		objectAlive = false;
					   		STATUS = STATUS_CATEGORYMENU;
					   		ForCatOptions = true;					   			
					   	}
        					
        				}
        				else
        				{
        					Alert alert = new Alert("", "Please Don,t use Special Sysmbol '*' and '|'", null, AlertType.CONFIRMATION);
							alert.setTimeout(Alert.FOREVER);
							Display.getDisplay(midlet).setCurrent(alert);
        				}
					}        			
        			break;
        			default: 
        				addNewCat.keyPressed(keyCode);
        				break;	
        		}
		        break;	
        	case STATUS_ADDNEWITEM:
        		switch (keyCode) {
        			case GenericConst.RIGHT_SOFTKEY:
        				
        				// Back restores the category index and the id list from v_rssParser, then
        				// reloads the items.
        				SELECTED_CAT_ITEM = alert_cat_item;
        				v_catRec_id = v_rssParser;
        				SELECTED_BOOKMARK_ITEM = 0;
        				bookMarkList_ctrl = 0;
        				objectAlive = false;
        				GetitemVector();
        				STATUS = STATUS_BOOKMARSCREEN;
        				break;
        				
        			case GenericConst.LEFT_SOFTKEY:;
        			case GenericConst.FIRE_SOFTKEY:
        				{
        					TextField field = (TextField) addNewItem.getItem(0);
        	        		TextField field2 = (TextField) addNewItem.getItem(1);
        	        		// Both the name and the link are checked for '*' and '|'. The items
        	        		// are reloaded so MatchItem compares the name, ignoring case, with the
        	        		// category's current items, and an empty name or link is reported
        	        		// first.
        	        		if(field.getText().indexOf('*')<0&&field.getText().indexOf('|')<0&&field2.getText().indexOf('*')<0&&field2.getText().indexOf('|')<0)	
        	        		{
        	        		GetitemVector();
        					MatchItem(field.getText());
        	        		if(field.getText().length()==0||field2.getText().length()==0) {
    							Alert alert = new Alert("", "Please Enter item Name and link Name!", null, AlertType.CONFIRMATION);
    							alert.setTimeout(Alert.FOREVER);
    							Display.getDisplay(midlet).setCurrent(alert);
    						}	        	        		
        	        		else if(chekitem){
    						Alert alert = new Alert("","This item already exist .So please Enter new name of Item !", null, AlertType.CONFIRMATION);
    						alert.setTimeout(Alert.FOREVER);
    						Display.getDisplay(midlet).setCurrent(alert);
    						}
    						else if(!chekitem) {
    							// Stores the item under the category id in check1, with
    							// Rssb.getTotalRecords() + 1 as the last argument, then reloads
    							// the list.
    							Rssb.addNewBookMark(field.getText(), field2.getText(), check1, Rssb.getTotalRecords()+1);
    							SELECTED_CAT_ITEM = alert_cat_item;
	        					v_catRec_id = v_rssParser;
	        					SELECTED_BOOKMARK_ITEM = 0;
	        					bookMarkList_ctrl = 0;
	        					mainCanvas.GetitemVector();
	        					STATUS = STATUS_BOOKMARSCREEN;						        				
	        					}
        	        		}
        					else
        	        		{
        						Alert alert = new Alert("", "Please Don,t use Special Sysmbol '*' and '|'", null, AlertType.CONFIRMATION);
        						alert.setTimeout(Alert.FOREVER);
        						Display.getDisplay(midlet).setCurrent(alert);
        	        		}
        					
        				}
        			break;
        			default: 
        				addNewItem.keyPressed(keyCode);
        				break;	
        		}
        		break;
        	case STATUS_EDITCATEGORY:
        		switch (keyCode) {
        			case GenericConst.RIGHT_SOFTKEY:
        				 SELECTED_CAT_ITEM = 0;
     	        			catList_ctrl = 0;
     	        			STATUS = STATUS_CATEGORYMENU;
     	        			break;
        			
        			case GenericConst.LEFT_SOFTKEY:;
        			case GenericConst.FIRE_SOFTKEY:
        				{
        					TextField field = (TextField) EditCat.getItem(0);
        	        		if(field.getText().indexOf('*')<0&&field.getText().indexOf('|')<0)
        	        		{
        	        			// A name that equals the original, ignoring case, is saved without
        	        			// the duplicate test, which would otherwise match the category's
        	        			// own record; this allows changes of case only.
        	        			if(editcatString.toUpperCase().equals(field.getText().toUpperCase()))
        	        			{
        	        				 Rssc.SetToCategory(field.getText(), i);		
        	    					  		SELECTED_CAT_ITEM = 0;
        	    		        			catList_ctrl = 0;
        	    					   		GetCategory();	  		
        	    					   		objectAlive = false;
        	    					   		STATUS = STATUS_CATEGORYMENU;
        	        			}
        	        			else
        	        			{
        				   	// Any other name gets the same empty and duplicate checks as a new
        				   	// category and is saved under the record id in i.
        				   	GetCategory();
        					   	MatchCategory(field.getText());
        				   	if(field.getText().length()==0)
        						{
        							Alert alert = new Alert("", "Please Enter Category Name!", null, AlertType.CONFIRMATION);
        							alert.setTimeout(Alert.FOREVER);
        							Display.getDisplay(midlet).setCurrent(alert);
        						}
        				  	else if(chekcat)
        				  	{
        				  		Alert alert = new Alert("","This category already exist .So please Enter new name of Category !", null, AlertType.CONFIRMATION);
        							alert.setTimeout(Alert.FOREVER);
        							Display.getDisplay(midlet).setCurrent(alert);
        					}
        					else if(!chekcat)
        					{	 
        				   		Rssc.SetToCategory(field.getText(), i);		
        				  		SELECTED_CAT_ITEM = 0;
        	        			catList_ctrl = 0;
        				   		GetCategory();	  		
        				   		objectAlive = false;
        				   		STATUS = STATUS_CATEGORYMENU;
        	        			}
        					}
        	        		}
        	        		else
        	        		{	
        	        			Alert alert = new Alert("", "Please Don,t use Special Sysmbol '*' and '|'", null, AlertType.CONFIRMATION);
        	        			alert.setTimeout(Alert.FOREVER);
        	        			Display.getDisplay(midlet).setCurrent(alert);
        	        		}
					}
        			break;
        			default: 
        				EditCat.keyPressed(keyCode);
        				break;	
        		}
		        break;		
        	case STATUS_EDITITEM:
        		switch (keyCode) {
        			case GenericConst.RIGHT_SOFTKEY:
        				SELECTED_CAT_ITEM = alert_cat_item;
        				v_catRec_id = v_rssParser;
        				SELECTED_BOOKMARK_ITEM = 0;
        				bookMarkList_ctrl = 0;
        				objectAlive = false;
        				GetitemVector();
        				STATUS = STATUS_BOOKMARSCREEN;
        				break;
        				
        			case GenericConst.LEFT_SOFTKEY:;
        			case GenericConst.FIRE_SOFTKEY:
        				{
        					TextField field = (TextField) EditNewItem.getItem(0);
        	        		TextField field2 = (TextField) EditNewItem.getItem(1);
        	        		if(field.getText().indexOf('*')<0&&field.getText().indexOf('|')<0&&field2.getText().indexOf('*')<0&&field2.getText().indexOf('|')<0)	
        	        		{
        	        			// Same rule for items: a name equal to the original, ignoring
        	        			// case, is saved directly under selected_rec_id, with check1 as
        	        			// its category.
        	        			if(selected_item_name.toUpperCase().equals(field.getText().toUpperCase()))
        	        			{
        	        				 Rssb.SetToBookMarkItems(field.getText(), check1, field2.getText(), selected_rec_id);
        		        				SELECTED_CAT_ITEM = alert_cat_item;
        		    					v_catRec_id = v_rssParser;
        		    					SELECTED_BOOKMARK_ITEM = 0;
        		    					bookMarkList_ctrl = 0;
        		    					GetitemVector();
        		    					STATUS = STATUS_BOOKMARSCREEN;	
        	        			}
        	        			else
        	        			{
        	        		GetitemVector();
        					MatchItem(field.getText());
        	        		if(field.getText().length()==0||field2.getText().length()==0) {
    							Alert alert = new Alert("", "Please Enter item name and link!", null, AlertType.CONFIRMATION);
    							alert.setTimeout(Alert.FOREVER);
    							Display.getDisplay(midlet).setCurrent(alert);
    						}	        	        		
        	        		else if(chekitem){
    						Alert alert = new Alert("", "This item already exist .So please Enter new name of Item !", null, AlertType.CONFIRMATION);
    						alert.setTimeout(Alert.FOREVER);
    						Display.getDisplay(midlet).setCurrent(alert);
    						}
    						else if(!chekitem) {
    							Rssb.SetToBookMarkItems(field.getText(), check1, field2.getText(), selected_rec_id);
    	        				SELECTED_CAT_ITEM = alert_cat_item;
    	    					v_catRec_id = v_rssParser;
    	    					SELECTED_BOOKMARK_ITEM = 0;
    	    					bookMarkList_ctrl = 0;
    	    					GetitemVector();
    	    					STATUS = STATUS_BOOKMARSCREEN;						        				
    	        					}
        	        			}	               		 		  
        	        		} else {
        	        			Alert alert = new Alert("", "Please Don,t use Special Sysmbol '*' and '|'", null, AlertType.CONFIRMATION);
        	        			alert.setTimeout(Alert.FOREVER);
        	        			Display.getDisplay(midlet).setCurrent(alert);
        	        		}
        				}
					
        			break;
        			default: 
        				EditNewItem.keyPressed(keyCode);
        				break;	
        		}
        		break;
		}
		// Repaints after every key, so the new state shows at once, whether or not the animation
		// thread is running.
		repaint();
	}
	
	/**
	 * Ends the application; callers catch and ignore the declared MIDletStateChangeException.
	 */
	public void exit() throws MIDletStateChangeException {
		midlet.destroyApp(true);
		midlet.notifyDestroyed();
	}
	
	/**
	 * Down from the banner gives the list focus, and the selection then moves between rows 0 and
	 * 2. Up at row 0 gives the banner focus.
	 */
	public void handleMainMenuList(int keyCode) {
		
		switch(keyCode) {
			case GenericConst.KEY_DOWN_ARROW:
				if(AppConstants.BannerActive) {
					AppConstants.BannerActive = false;
					break;
				}
				if(mainmenu_index<2) {
				mainmenu_index++;
				}
				break;
			case GenericConst.KEY_UP_ARROW:
				if(mainmenu_index>0) {
					mainmenu_index--;
				} else {
					AppConstants.BannerActive = true;
				}
				break;
		}
	}
	 boolean chekitem=false;
		/**
		 * Sets chekitem to true at the first item whose name equals Str, ignoring case, and stops
		 * there; with no match it ends false. An empty list leaves chekitem as it was, and paint
		 * resets it.
		 */
		public void MatchItem(String Str)
		{
			for(int i=0;i<v_itemname.size();i++)
			{
				if(mainCanvas.v_itemname.elementAt(i).toString().toUpperCase().equals(Str.toUpperCase()))
				{
					chekitem=true;
				}
				else
				{
					chekitem=false;
				}
				if(chekitem)
				{
					break;
				}

			}
			
		}
		
		boolean chekcat=false;
		/**
		 * Same test for category names, setting chekcat.
		 */
		public void MatchCategory(String Str)
		{
			for(int i=0;i<v_category.size();i++)
			{
				if(mainCanvas.v_category.elementAt(i).toString().toUpperCase().equals(Str.toUpperCase()))
				{
					chekcat=true;
				}
				else
				{
					chekcat=false;
				}
				if(chekcat)
				{
					break;
				}

			}
			
		}
		/**
		 * Pixel width of the text currently scrolling, written by DrawTicker or
		 * drawDescriptionPage. run() wraps Hx at canvasWidth + m.
		 */
		int m;
		/**
		 * Scroll offset in pixels. Text is drawn at getWidth() - Hx, so it enters at the right
		 * edge and moves left.
		 */
		int Hx=0;
		/**
		 * Loop condition of run(); the thread stops once it is false.
		 */
		boolean threadStart=true;
		/**
		 * Link of the article opened from the header list, passed to drawDescriptionPage.
		 */
		String link = "";
		/**
		 * Animation loop. About every 20 ms it advances Hx, wraps it to 0 from canvasWidth + m,
		 * and requests a repaint. This drives both the ticker and the article header. It runs
		 * while threadStart is true.
		 */
		public void run() {
        	
            while(threadStart) {
                try {
                	if (Hx >= canvasWidth + m) {
						Hx = 0;
					} else {
						Hx++;
					}
                	// At most about 50 steps a second; an interruption is printed and the loop
                	// goes on.
                	Thread.sleep(20);                	
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Every screen is repainted on each step, not only the ones that scroll.
                repaint();
            }

        }
		
		/**
		 * Places the colour frame on the saved colour: selectX is the swatch origin plus 21 per
		 * index. Example: on a 240-pixel canvas, index 2 gives 60 + 42 = 102. An index outside 0
		 * to 3 leaves selectX unchanged.
		 */
		public void palletePos() {
			palleteIndex = AppConstants.selectedColorIndex;
			switch(AppConstants.selectedColorIndex) {
				case 0:
					selectX=(this.getWidth()/2)-(this.getWidth()/4);
					break;
				case 1:
					selectX=(this.getWidth()/2)-(this.getWidth()/4)+21;
					break;
				case 2:
					selectX=(this.getWidth()/2)-(this.getWidth()/4)+42;
					break;
				case 3:
					selectX=(this.getWidth()/2)-(this.getWidth()/4)+63;
					break;
			}
		}
		
		/**
		 * Values of STATUS. Only states with a case in paint or keyPressed do anything, and the
		 * initial STATUS of 0 matches none.
		 */
		public static final byte STATUS_MAINMENU = 2;
		public static final byte STATUS_CATEGORYMENU = 3;
		public static final byte STATUS_REGISTRATION = 4;
		public static final byte STATUS_BOOKMARSCREEN = 5;
		public static final byte STATUS_HEADERINFO = 6;
		public static final byte STATUS_DESCRIPTININFO = 7;
		public static final byte STATUS_ABOUT = 8;
		public static final byte STATUS_SETTING = 9;
		public static final byte STATUS_OPTION = 10;
		public static final byte STATUS_ADDNEW = 11;
		public static final byte STATUS_DELETE = 12;
		public static final byte STATUS_EDIT = 13;
		public static final byte STATUS_ITEM_OPTION = 14;
		public static final byte STATUS_INITIAL_OPTION = 15;
		public static final byte STATUS_DESCRIPTION_OPTION = 16;
		public static final byte STATUS_HEADER_OPTION = 17;
		public static final byte STATUS_ADDNEWCATEGORY = 18;
		public static final byte STATUS_DELETECATEGORY = 19;
		public static final byte STATUS_ADDNEWITEM = 20;
		public static final byte STATUS_DELETEITEM = 21;
		public static final byte STATUS_EDITCATEGORY = 22;
		public static final byte STATUS_EDITITEM = 23;
		/**
		 * Shown in brackets at the top of the header list.
		 */
		public static String pageTitle = "";
		public String[] fontSubMenuOption = {"Normal", "Large"};
		/**
		 * Entries of the main menu popup, in the order its handler tests them.
		 */
		public String[] InitialMainOptions = {"Open", "Setting", "About", "Exit"};
		/**
		 * Entries of the article and header popups; index 1 is Settings in both.
		 */
		public String[] DescriptionOptions = {"OpenLink", "Setting", "Exit"};
		public String[] HeaderOptions = {"Open", "Setting", "Exit"};
		public String[] Options= {"Open", "Add", "Edit", "Delete","Setting"};
		public boolean setVal =true;
		public String[] MainOptions = {"Category", "Settings", "About"};
		/**
		 * Icons for the main menu rows, loaded by loadImages.
		 */
		public static Image[]MenuImage=new Image[5];
		public static Image icon,Channel,item,header,migitallogo,background,select;
		public static Image[] RadioButton = new Image[2];
		public int prevpalleteX = 0;
		public static String editcatString;
		RssCategoryMarkDatabase Rssc;
	 	RssBookMarkDataBase Rssb;	
	 	 ResourceManager resourceManager;
	 	   /**
	 	    * The first three entries are drawn as the Settings rows.
	 	    */
	 	   public String SettingsOption[] = {"Ticker","Font Size","Font Color","On","Off"};
	 	TextField userField;
	/**
	 * Shared by all four text-entry screens: false means the next paint of that screen builds a
	 * new View.
	 */
	boolean objectAlive;
 		View addNewCat;
 		View EditCat;
 		View addNewItem;
 		View EditNewItem;
	 	
	 	/**
	 	 * selectX is computed from getWidth() during field setup, before the constructor body
	 	 * runs; palletePos sets it again whenever Settings opens.
	 	 */
	 	public int yPosSettings = 53, menuIndex=0, settingIndex=0, selectX=(this.getWidth()/2)-(this.getWidth()/4), fontIndex=0, palleteIndex = 0;
	 	
	 	
	 	/**
	 	 * Current screen; it starts at 0 and is set to the main menu at the end of the
	 	 * constructor.
	 	 */
	 	public byte STATUS = 0;
	 	/**
	 	 * Entries of both the category popup and the item popup; the handlers test indexes 0 to 4
	 	 * in this order.
	 	 */
	 	String[] arrLeft_Commands = {"Open","AddNew","Edit","Delete","Setting"};
	 	/**
	 	 * Screen that Back returns to from Settings, set when Settings is opened.
	 	 */
	 	public byte PREVIOUS_STATUS = 1;
	 	
}

/*
 * Drives the first screens of the app on a full-screen canvas: a splash, a main menu built from
 * configuration flags and an about screen, chosen by the static STATUS that paint and keyPressed
 * both switch on. The constructor loads images and starts a thread that repaints every 100 ms
 * until destroy clears threadStart. mainMenu exists only after handleSplah runs, from a splash key
 * or from receive, so main-menu drawing and keys depend on that order. Replies to network requests
 * arrive in receive, and each alert shown there carries an OK command whose commandAction ends the
 * MIDlet.
 */
package ui;

import CommImpl.Connect;
import CommImpl.Listener;
import CommImpl.Request;
import CommImpl.Response;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AppConstants;
import unnamed.ResourceManager;
import unnamed.RssReadMidlet;

import utils.EngineDataBase;
import utils.EngineWork;

/**
* 
* This class used to handle Canvas Screen 
* 
*/

public class EngineCanvas  extends Canvas implements Runnable,Listener,CommandListener{

	/**
	 * Screen state shared by paint and keyPressed: splash, main menu or about, as ResourceHandler
	 * names them. Any other value paints only the white clear and ignores keys. It stays 0 when
	 * splash is off, until receive handles request id 1.
	 */
	public static byte STATUS				= 0;

	/**
	 * Shared engine from EngineWork.getEngineWork(); its config flags decide which menu items and
	 * buy options appear. destroy sets it to null.
	 */
	EngineWork engine;
	Thread thread;
	/**
	 * Added to every alert that receive shows; commandAction treats it as the signal to end the
	 * MIDlet.
	 */
	Command Ok=new Command("OK", Command.OK, 1);
	/**
	 * Null until handleSplah builds it, and set back to null by destroy.
	 */
	List mainMenu;
	
	public Image Channel;
	
	public Image item;
	
	public Image header;
	
	public Image migitallogo;
	
	public Image background; 
	
	public Image select;
	
	public Image RadioButton[]=new Image[2];
	
	public static Image icon;
	EngineMidlet midlet;

	/**
	 * handleBuy matches these ids by the literal values 1, 2 and 3, so changing the numbers here
	 * breaks buy dispatch.
	 */
	static byte CMD_BUY_SMS		= 1;
	static byte CMD_BUY_WAP 	= 2;
	static byte CMD_BUY_CARD 	= 3;
	static byte CMD_SHARE_SMS	= 4;
	static byte CMD_SHARE_BLUETOOTH	= 5;
	
	/**
	 * Popup command items start at y 0; handleMainMenu places them with setDy before adding them.
	 */
	Item cmd_buy_sms 			= new Item(ResourceHandler.ITEM_COMMAND, CMD_BUY_SMS, 			"SMS", 0, 0, ResourceHandler.CANVAS_WIDTH, 20,null,0);
	Item cmd_buy_wap = new Item(ResourceHandler.ITEM_COMMAND, CMD_BUY_WAP, "WAP", 0, 0, ResourceHandler.CANVAS_WIDTH, 20,null,0);
	Item cmd_buy_ccard 			= new Item(ResourceHandler.ITEM_COMMAND, CMD_BUY_CARD,			"Credit Card", 0, 0, ResourceHandler.CANVAS_WIDTH, 20,null,0);
	Item cmd_share_sms 	= new Item(ResourceHandler.ITEM_COMMAND, CMD_SHARE_SMS, 	"SMS", 0, 0, ResourceHandler.CANVAS_WIDTH, 20,null,0);
	Item cmd_share_btooth 	= new Item(ResourceHandler.ITEM_COMMAND, CMD_SHARE_BLUETOOTH, 	"BLUETOOTH", 0, 0, ResourceHandler.CANVAS_WIDTH, 20,null,0);
	
	EngineDataBase dataBase						= null;
	
    public static String ticker						= "";                    //ticker string
	/**
	 * Loop condition of run; destroy sets it false, so the repaint thread finishes after its
	 * current sleep.
	 */
	boolean threadStart						= false;    			 //to handel thread
	ResourceHandler resHandler;
	ResourceManager resourceManager;
	public static EngineCanvas engineCanvas;
	long splashStartTime;
	EngineMidlet engineMidlet;
	
	
	public EngineCanvas(EngineMidlet midlet)     {
		this.midlet=midlet;
		engineCanvas=this;
		this.setFullScreenMode(true);
		AppConstants.height=getHeight();
		System.out.println("EngineCanvas.EngineCanvas()"+AppConstants.height);
		
		
		// Image load failures are ignored, which leaves those image fields null.
		try
		{
			background=Image.createImage("/background.png");
			migitallogo=Image.createImage("/migitallogo.png");
			icon=Image.createImage("/icon.png");		
			
		}catch(Exception e){
			
		}
		
		resHandler =new ResourceHandler();
		resourceManager=new ResourceManager();
		resourceManager.load();
		
		this.engine		= EngineWork.getEngineWork();
		this.dataBase	= new EngineDataBase();
	
		//SplachScreen Logic
		if(engine.getConfig().isSplashscreenEnabled()){
			
			STATUS	= ResourceHandler.STATUS_SPLASH;
			splashStartTime	= System.currentTimeMillis();  
		}
		
		// The canvas size is copied into ResourceManager before the repaint thread starts, because
		// clearScreen and the about and menu layouts read these statics.
		ResourceManager.CANVAS_WIDTH=this.getWidth();
		ResourceManager.CANVAS_HEIGHT=this.getHeight();
		System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
		// The thread starts last, after the images, handlers and STATUS are set up.
		this.thread	= new Thread(this);
		threadStart=true;
		thread.start();
	}
		
	
	/**
	 * Repaints the screen every 100 ms while the thread is running
	 */
	public void run() {
		// Any exception from sleep or repaint is swallowed so the loop keeps going; only
		// threadStart ends it.
		while(threadStart) {
			
				try
				{
					this.sleep(100);
					repaint();
				
				}catch(Exception e){
					
				}

		}
	}
	
	
	/**
	 * @param ms Time intreval for sleep
	 * @return void
	 * this methode called for sleep in different states 
	 */
	public void sleep(long ms){
		// An interrupt is printed and the method returns early, so a wait can be shorter than ms.
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * paint method
	 * @param g graphices for repainting
	 */
	protected void paint(Graphics g) {
		
		clearScreen(g);
			
		switch(STATUS){
		case ResourceHandler.STATUS_SPLASH:
			//SPLASHSCREEN
			drawSplash(g);
			
			break;
		case ResourceHandler.STATUS_MAINMENU:
			//MAINMENU
			drawMainMenu(g);

			break;
			
		case ResourceHandler.STATUS_ABOUT_MIGITAL:
			drawAboutMigital(g);
			
			break;
			
		default:
			
		}
	}
	
	/**
	* 
	* @param g
	* Draws the about screen into the g graphices 
	*/
	public void drawAboutMigital(Graphics g)
	{
		// Paints black over the white clear, centres about_migital and labels only the right soft
		// key, which keyPressed maps back to the main menu.
		g.setColor(0x00000000);
		g.fillRect(0, 0, ResourceManager.CANVAS_WIDTH ,ResourceManager.CANVAS_HEIGHT);
		
		g.drawImage(ResourceHandler.about_migital, ResourceManager.CANVAS_WIDTH/2, ResourceManager.CANVAS_HEIGHT/2, Graphics.HCENTER | Graphics.VCENTER);
		
		drawCommand(g,"","Back");

	}
	
	
	/**
	 * Routes keys by STATUS: splash keys either exit or build the menu, main-menu keys go to
	 * handleMainMenu, and about-screen keys can only go back.
	 */
	public void keyPressed(int keyCode) {
	
		switch(STATUS){
		
		case ResourceHandler.STATUS_SPLASH:
			
				// On the splash, the right soft key or -11 exits. Any other key stores "1" in record
				// 1 and builds the main menu.
				switch(keyCode) {
					case -11:
					case ResourceHandler.RIGHT_SOFTKEY:
						this.destroy();
						midlet.exitApp();
						return;
	 default:
		 dataBase.setRecord("1",1);
		 handleSplah(-1);
	 		break;
			}
		
			// Reached only from the default branch, since the exit keys return first; handleSplah
			// has already set this value.
			STATUS=ResourceHandler.STATUS_MAINMENU;
			break;
			
		case ResourceHandler.STATUS_MAINMENU:
			handleMainMenu(keyCode);
			break;
			
		case ResourceHandler.STATUS_ABOUT_MIGITAL:
			
			// On the about screen every key except the right soft key is ignored.
			switch(keyCode) {
			
			case ResourceHandler.RIGHT_SOFTKEY:
				STATUS=ResourceHandler.STATUS_MAINMENU;
				break;
				
			default:
 		
			}
			break;
			
		default:
		
		}
	}
	public void clearScreen(Graphics g) {
		
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, ResourceManager.CANVAS_WIDTH ,ResourceManager.CANVAS_HEIGHT);
	}
	
	/**
	* 
	* @param g
	* To Enter Splash Image in the  g graphices 
	*/
	
	public void drawSplash(Graphics g){
		// Paints black, then draws splash_top centred horizontally with its top edge at half the
		// height (anchor 0); with width 240 and a 200-wide image, x is 20.
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFFFFFF);
		
		g.setFont( AppConstants.selectedFont);
		
		g.drawImage(ResourceHandler.splash_top,(ResourceManager.CANVAS_WIDTH-ResourceHandler.splash_top.getWidth())/2, ResourceManager.CANVAS_HEIGHT/2, 0);
	
	}
	
	/**
	 * Rebuilds mainMenu from scratch on each call, stacking enabled items 40 px apart from y 0 at
	 * x 40 and numbering them with d. For example, when registered, with More Downloads and About
	 * on but Share off: Continue at y 0 index 0, More Downloads at y 40 index 1, About at y 80
	 * index 2.
	 */
	public void handleSplah(int keyCode){
		mainMenu=new List();
		
		
		int d=0;
		int ITEM_Y	= 0;
		int ITEM_X			= 40;
		int ITEM_HEIGHT		= 40;
			
					
		// A configured default key is written to record 1 before the registration check below.
		if(engine.getConfig().isDefaultRegKeyEnabled()&&engine.getConfig().getDefaultRegKey()!=null) {
		
			dataBase.setRecord(engine.getConfig().getDefaultRegKey(),1);
		
		}
		//If Key Registered
			if(this.doRegistred()||engine.getConfig().isAutoRegEnabled()){
					                              
				mainMenu.addItem(new Item(ResourceHandler.ITEM_MENU, ResourceHandler.CONTINUE_ID, "Continue...", ITEM_X, ITEM_Y, ResourceManager.CANVAS_WIDTH, ITEM_HEIGHT,ResourceHandler.img_continue,d++));
				ITEM_Y	+= ITEM_HEIGHT;
			}else{
				
				// Reached when the key is not registered and auto registration is off; the menu
				// then starts with the next enabled item instead of Continue.
				this.engine.appExpired();
				
			}
				
			if(engine.getConfig().isMoreDownloadEnabled()){
				
						mainMenu.addItem(new Item(ResourceHandler.ITEM_MENU, ResourceHandler.MOREDOWNLOAD_ID, "More Downloads", ITEM_X, ITEM_Y, ResourceManager.CANVAS_WIDTH, ITEM_HEIGHT,ResourceHandler.moreDownloads,d++));	
						ITEM_Y	+= ITEM_HEIGHT; 
			}
					
			if(engine.getConfig().isShareWithFriendEnabled()){
				mainMenu.addItem(new Item(ResourceHandler.ITEM_MENU, ResourceHandler.SHARE_ID, "Share With Friends", ITEM_X, ITEM_Y, ResourceManager.CANVAS_WIDTH, ITEM_HEIGHT,ResourceHandler.img_share,d++));
				ITEM_Y	+= ITEM_HEIGHT;
				
			}
				
			if(engine.getConfig().isAboutMigitalEnabled()){
				
			mainMenu.addItem(new Item(ResourceHandler.ITEM_MENU, ResourceHandler.ABOUT_MIGITAL_ID, "About Nordvale", ITEM_X, ITEM_Y, ResourceManager.CANVAS_WIDTH, ITEM_HEIGHT,ResourceHandler.about,d++));
			ITEM_Y	+= ITEM_HEIGHT;
			
		}
			
			
			// Needs at least one item added above, since item 0 is selected unconditionally.
			mainMenu.getItem(0).setSelected(true);
		
		STATUS= ResourceHandler.STATUS_MAINMENU;
			
	}

	public void drawMainMenu(Graphics g){
		
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		
		// A gray header bar 34 px tall, with the logo drawn at (1,1).
		g.setColor(138,138,138);
						
		g.fillRect(0,0,getWidth(),34);
		Font ffont=g.getFont();
		g.drawImage(migitallogo,1,1, 0);
		
		// The title's x is the width minus nine widths of 'S', which leaves one character of
		// margin after the eight letters of SmartRSS; width 240 with char width 10 gives x 150,
		// ending at 230.
		int charWidth = ResourceManager.MONOSPACE_BOLD_MEDIUM.charWidth('S');


		g.setColor(0x000000);
		g.setFont(ResourceManager.MONOSPACE_BOLD_MEDIUM);
		g.drawString("SmartRSS",getWidth()-(9*charWidth), 0, 0);
		
		// The font saved before the title is restored, so the menu draws with the previous font.
		g.setFont(ffont);
		mainMenu.draw(g);
		
		drawCommand(g,"Select","Exit");
		
		
			
		// The first item shows only the down arrow, the last only the up arrow, and any other item
		// both. A one-item menu matches the first test, so it shows a down arrow.
		if(mainMenu.getSelectedIndex()==0){
			
			resourceManager.drawUpArrow=false;
			resourceManager.drawDownArrow=true;
			
		}
		else if(mainMenu.getSelectedIndex()==mainMenu.getNumItems()-1){
			resourceManager.drawUpArrow=true;
			resourceManager.drawDownArrow=false;
			
			}
		else{
			
			resourceManager.drawUpArrow=true;
			resourceManager.drawDownArrow=true;
			
		}
		ResourceManager.drawArrow(g);
	}
		
		
	/**
	 * Draws a 23 px gray bar along the bottom with both soft-key labels in white at its bottom
	 * corners; an empty string leaves that side blank.
	 */
	public void drawCommand(Graphics g,String leftCmd,String rightCmd) {
		
		g.setColor(138,138,138);
		g.fillRect(0,this.getHeight()-23,this.getWidth(),23);
		
		g.setColor(AppConstants.selected_TextColor);
		g.setFont(ResourceManager.MONOSPACE_BOLD_SMALL);
		if(!leftCmd.equals("")){
			g.setColor(0xffffff);
		g.drawString(leftCmd,0,getHeight(),Graphics.LEFT|Graphics.BOTTOM);
		}
		if(!rightCmd.equals("")){
			g.setColor(0xffffff);
		g.drawString(rightCmd,getWidth(),getHeight(),Graphics.RIGHT|Graphics.BOTTOM);
		}
		
	}
	
	/**
	 * The left soft key and fire act on the selected item by its id, the right soft key closes the
	 * popup or exits, and every other key goes to mainMenu.handle.
	 */
	public void handleMainMenu(final int keyCode) {
		
	
		switch(keyCode) 
		{
				
		// While the command popup is open, the right soft key only closes it; otherwise it exits.
		case ResourceHandler.RIGHT_SOFTKEY:
			if(mainMenu.isMenuSelected()){
				
				mainMenu.clearCommands();
				mainMenu.setMenuSelected(false);
				break;
			}
			
			// destroy runs before exitApp, so the repaint thread stops and references are dropped
			// before the MIDlet ends.
			destroy();
			midlet.exitApp();
			break;
		case ResourceHandler.LEFT_SOFTKEY:
		case ResourceHandler.FIREKEY:
			{
			Item item = mainMenu.getItem(mainMenu.getSelectedIndex());
			
			
			 switch(item.getId()){
				
				case ResourceHandler.SHARE_ID:
					//Share with Friends
					handleShare(CMD_SHARE_SMS);
					
					
				break;
				case ResourceHandler.MOREDOWNLOAD_ID:
					//More Downloads
					handleMoreDownloads();
					
				break;
				case ResourceHandler.ABOUT_MIGITAL_ID:
					//About screen
					STATUS=ResourceHandler.STATUS_ABOUT_MIGITAL;
					
				break;
				case ResourceHandler.GETACTIVATION_ID:
					//Scratch card
					engine.openWeb(midlet,engine.getConfig().getScratchCardURL());
					
				break;
				
				// The first press opens a popup of buy commands; a second press while it is open
				// runs the selected command and clears the list.
				case ResourceHandler.BUY_ID:  

					if(!mainMenu.isMenuSelected())
					{
						
						
						// Commands are added only when none exist, in the order credit card, WAP,
						// SMS, each 20 px higher: y = CANVAS_HEIGHT - 37 - currPos*20. With height
						// 320 and all three enabled, credit card sits at 263, WAP at 243 and SMS
						// at 223.
						if(!mainMenu.isCommandAvialble())
						{
							int currPos=1;
							
								if(engine.getConfig().isBuyViaCreditCardEnabled()){
									
									cmd_buy_ccard.setDy(ResourceManager.CANVAS_HEIGHT-17-20-currPos*20);
									mainMenu.addCommand(cmd_buy_ccard);
									currPos++;
								}
								
								if(engine.getConfig().isBuyViaWapEnabled()){
									cmd_buy_wap.setDy(ResourceManager.CANVAS_HEIGHT-17-20-currPos*20);
									
									mainMenu.addCommand(cmd_buy_wap);
									currPos++;
								}
							
								if(engine.getConfig().isBuyViaSMSEnabled()){
									
									cmd_buy_sms.setDy(ResourceManager.CANVAS_HEIGHT-17-20-currPos*20);
									
									mainMenu.addCommand(cmd_buy_sms);
									currPos++;
								}
								
					}
						
						// Selection moves to the last command added, which is the topmost on
						// screen; the popup opens only if at least one buy option is enabled.
						if(mainMenu.getNumCommands()>0){
							
							mainMenu.getCommand(mainMenu.getCmdSelectedIndex()).setSelected(false);
							mainMenu.getCommand(mainMenu.getNumCommands()-1).setSelected(true);
							mainMenu.setCmdSelectedIndex(mainMenu.getNumCommands()-1);
							
							mainMenu.setMenuSelected(true);
						}
					
				}
				else
				{
					
					mainMenu.setMenuSelected(false);
					// Any command id other than SMS or WAP is handled as credit card.
					if(mainMenu.getCmdSelectedIndex()>-1){
						
						Item selCmdItem=mainMenu.getCommand(mainMenu.getCmdSelectedIndex());
						if( selCmdItem.getId()==CMD_BUY_SMS)
								handleBuy(CMD_BUY_SMS);
						else if(selCmdItem.getId()==CMD_BUY_WAP)
								handleBuy(CMD_BUY_WAP);		
						else
								handleBuy(CMD_BUY_CARD);
					
					}
			
					
					// The commands are cleared so the next opening rebuilds them from the current
					// config.
					mainMenu.clearCommands();
					
					
				}
				break;
				case ResourceHandler.REGISTER_ID:
					RegisterForm r=new RegisterForm(midlet);
					r.init(engine.isBluetoothSupported(),engine.getConfig().getRegKeyOffset());			
					Display.getDisplay(midlet).setCurrent(r);
				break;
						
				case ResourceHandler.CONTINUE_ID:
										
					startApp();
					break;
					
				case ResourceHandler.TRYNOW_ID:	
					
					// Request id 2 selects the subscribe alert in receive.
					Request request = new Request(
                            "http://www.nordvale.example/mcdp/Subscription.aspx?app_id=APP_ID&dest_id=1&active=S",2);

	                 Connect connection = new Connect(request);
	                 connection.send(this,true);
					System.out.println("EngineCanvas.keyPressed()"+request.getURL());
					break;
						
					case ResourceHandler.DESUBSCRIBE_ID:	
						
						System.out.println("EngineCanvas.handleMainMenu()11111");	
						// Request id 3 selects the unsubscribe alert in receive.
						Request requestD = new Request(
	                            "http://www.nordvale.example/mcdp/Subscription.aspx?app_id=APP_ID&dest_id=1&active=U",3);

		                 Connect connectionD = new Connect(requestD);
		                 connectionD.send(this,true);
						System.out.println("EngineCanvas.keyPressed()"+requestD.getURL());
						break;
						
				}
			}
		break;
		default:
				mainMenu.handle(keyCode);
				break;
					
			}
	}
	
		/**
		 * @param buyType type of buying either by "SMS", "WAP" or "Credit Card"
		 * @return void
		 */
		public void handleBuy(int buyType){
		
			
			// Cases 1, 2 and 3 are CMD_BUY_SMS, CMD_BUY_WAP and CMD_BUY_CARD; any other value does
			// nothing.
			switch(buyType)
			{
				
			case 3:
				engine.openWeb(midlet,engine.getConfig().getCreditCardLink());
				break;
				
			case 2:
				
				engine.openWeb(midlet,engine.getConfig().getWapLink());
				break;
				
			case 1:
					
					engine.sendSMS();
					break;
				
			}
			
		}
		
		/**
		 * @param shareType sharetype either by "SMS" or "BLUETOOTH"
		 * @return void
		 * Only sharing by SMS is handled.
		 */
		public void handleShare(int shareType) {
		
			//Open New Screen and Link and message Options
			if( shareType == CMD_SHARE_SMS ){
				
				// The share form is prefilled with the configured SMS body and replaces this
				// canvas on the display.
				ShareForm shareForm = new ShareForm(midlet,engine.getConfig().getSmsBody());
				Display.getDisplay(midlet).setCurrent(shareForm);
		
			}
			
		}
		
		/**
		 * To Eenter MoreDownloads link in the WebPage 
		 */
		
		public void handleMoreDownloads(){

			engine.openWeb(midlet,engine.getConfig().getMoreDownLoadLink());

		}
		/**
		 * Any stored value other than the exact text "-1", including an empty one, counts as
		 * registered.
		 */
		private boolean doRegistred() {
			boolean  status=false;
			String regKey=new String(dataBase.getRegistrationNumber());
			if(!regKey.equals("-1"))
			{
				status=true;
			}
			return status;
			
		}
		
		/**
		 * Request id 101 matches none of the numbered cases in receive, so a 200 reply is shown as
		 * an alert of its body, and that alert's OK ends the app.
		 */
		public void dowloadTicker(){
			
			//If Ticker Enabled Get Ticker Data
			if(engine.getConfig().isTickerEnabled()) {
			
				//CONNECTION REQUEST
				Request request = new Request(engine.getConfig().getTickerUrl(),101);
				//CONNECTION
				Connect connection = new Connect(request);
			
				//CONNECTION
				connection.send(this,true);
			}
		
		}



	/**
	 * Decodes the body as the status text, then branches on the HTTP code and the request id.
	 * Every branch that shows an alert adds Ok with this canvas as listener, so acknowledging it
	 * exits. Non-200 replies show the body itself.
	 */
	public void receive(Request request, Response response) {
	
		String status;
		
		status=new String(response.getData());
		System.out.println("status : " + status);
		
			if (response.getResponseCode() == 200) {
				if(request.getId()==1){
				// For id 1 the status is set to "S" before testing, so a 200 reply always stores
				// "1" in record 1, rebuilds the menu and shows it.
				status="S";
				System.out.println("status : " + status);
			    if(status.equals("S"))
			    {
			    	 dataBase.setRecord("1",1);
			    	 handleSplah(-1);
			 		STATUS=ResourceHandler.STATUS_MAINMENU;

			    }
				else if(status.indexOf("U")!=-1){
					dataBase.setRecord("-1",1);
				    handleSplah(-1);
			 		STATUS=ResourceHandler.STATUS_MAINMENU;
				}
				else if(status.equalsIgnoreCase("Un")){
					dataBase.setRecord("-1",1);
				    handleSplah(-1);
			 		STATUS=ResourceHandler.STATUS_MAINMENU;
				}
				
				else{
						if(status.equalsIgnoreCase("{3:Invalid Mobile Number{"))
						{
							Alert a=new Alert("","Invalid Mobile number.",null,AlertType.INFO);
							a.addCommand(Ok);
							a.setTimeout(Alert.FOREVER);
							a.setCommandListener(this);
							Display.getDisplay(EngineMidlet.midlet).setCurrent(a);
					}
				}
			}
				else if(request.getId()==2)
				{
					Alert a=new Alert("","Thanks for Subscribing",null,AlertType.INFO);
					a.addCommand(Ok);
					a.setTimeout(Alert.FOREVER);
					a.setCommandListener(this);
					Display.getDisplay(EngineMidlet.midlet).setCurrent(a);
				}
				else if(request.getId()==3)
				{
					Alert a=new Alert("","Unsubscribe Successfully",null,AlertType.INFO);
					a.setTimeout(Alert.FOREVER);
					a.addCommand(Ok);
					a.setCommandListener(this);
					Display.getDisplay(EngineMidlet.midlet).setCurrent(a);
				}
				else
				{
					Alert a=new Alert("",status,null,AlertType.INFO);
					a.addCommand(Ok);
					a.setTimeout(Alert.FOREVER);
					a.setCommandListener(this);
					Display.getDisplay(EngineMidlet.midlet).setCurrent(a);
				}
			}
				else
				{
					Alert a=new Alert("",status,null,AlertType.INFO);
					a.addCommand(Ok);
					a.setTimeout(Alert.FOREVER);
					a.setCommandListener(this);
					Display.getDisplay(EngineMidlet.midlet).setCurrent(a);
				}
	}
	public void authentication(Request request, Response response) {
		
	}
	/**
	 * Failures are ignored, so a failed request leaves the current screen unchanged.
	 */
	public void error(Request request, Exception exception) {
		
	}
	
	
	/**
	 * Passes the MIDlet to a new RssReadMidlet; the object is not kept.
	 */
	public void startApp() {
		new RssReadMidlet(midlet);
	}
	
	/**
	 * Stops the repaint loop and drops references; the callers exit the MIDlet right after it.
	 */
	public void destroy(){
			
			threadStart =false;
			thread=null;
			engine 			= null;
			cmd_buy_sms 	= null;
			cmd_buy_wap 	= null;
			cmd_buy_ccard 	= null;
			cmd_share_sms 	= null;
			cmd_share_btooth = null;
			dataBase 		= null;
		
			mainMenu 		= null;
			resHandler.destroy();
			resHandler=null;
	}

	public void commandAction(Command arg0, Displayable arg1) {
		// Only the alert OK ends the app, and it calls notifyDestroyed directly, without
		// destroyApp or this canvas's destroy.
		if(arg0==Ok)
		{
			EngineMidlet.midlet.notifyDestroyed();
		}
		
	}}

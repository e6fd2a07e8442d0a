/*
 * Serves as the MIDlet entry point. The constructor publishes itself and its Display through
 * statics and initialises CommSystem. startApp creates the SOMA ad library once, then makes a new
 * EngineCanvas the current screen. exitApp runs destroyApp before notifyDestroyed, while the
 * pause, destroy, network and command callbacks do nothing.
 */
package ui;

import CommImpl.CommSystem;
import CommImpl.Listener;
import CommImpl.Request;
import CommImpl.Response;

import com.smaato.soma.SomaActionCallback;
import com.smaato.soma.SomaLibrary;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.AppConstants;
import unnamed.ProcessSplashList;
import unnamed.RssReadMidlet;
import unnamed.Splash;

/**
 * 
 *This class used to Control the total UI of the Aplication 
 * 
 */

public class EngineMidlet extends MIDlet implements Listener,CommandListener,SomaActionCallback{
		
		// DISPLAY
	public Display n_Display;
	public static RssReadMidlet rssMidlet;
	ProcessSplashList processSplashList=new ProcessSplashList();
	 public static Vector hashtable=new Vector();
	 // Image Objects
	 
	 public Image Channel;
	 
	 public Image item;
	 
	 public Image header;
	 
	 public Image migitallogo;
	
	 public Image background; 
	 
	 public Image select;
	
	
	 public Image RadioButton[]=new Image[2];
	
	 Splash  splash;
	
	 Image img;
		
	 Image img1;	
	
	public static boolean flagProgressBar=true;
	
		int progressCounter=0;
		
		int temp=1;
		// Commands 
		Command Ok = new Command("OK",Command.SCREEN,7);
		Command Exit = new Command("Exit",Command.SCREEN,7);
		Form f=new Form("");


		
		/**
		 * Static handle that EngineCanvas uses for alerts and for notifyDestroyed; set when the
		 * constructor runs.
		 */
		public static EngineMidlet midlet;
		public static Display display;
		
		EngineCanvas engineCanvas;
	
		public EngineMidlet()
		{
				midlet=this;
				
				
				display = Display.getDisplay(this);
		
				// CommSystem is initialised with this MIDlet before any EngineCanvas can send a
				// request.
				CommSystem.init(this);
				
				
		}
		
		/**
		 * Returns the same Display as the static display field, since Display.getDisplay gives one
		 * instance per MIDlet.
		 */
		public Display getDisplay(){
					return Display.getDisplay(this);
		}

		public void startApp()
		{
			// The library is kept in AppConstants, so later calls to startApp, such as after a
			// resume, reuse it.
			if (AppConstants.somaLibrary == null ) 
			{
				
               //Soma API
			
               Display d = Display.getDisplay(EngineMidlet.midlet);
               
               // publisher id, ad space id and ad space list are placeholders
               SomaLibrary somaLibrary = SomaLibrary.getInstance(
                     0L, 
                     0L, new long[] { 0L }, d,this);
                             
               // An ad height of 34 matches the gray header bar that drawMainMenu paints.
               somaLibrary.setAdDimensions(200,34);
               
               AppConstants.somaLibrary = somaLibrary;
               
        }
		System.out.println("**************************888");
		// Every call builds a new canvas, and each canvas starts its own repaint thread.
		engineCanvas=new EngineCanvas(this);
	
			Display.getDisplay(this).setCurrent(engineCanvas);
		
		}

		public void pauseApp() {}
		
		
		public void destroyApp(boolean arg0)
		{
		}
		
		/**
		 * Called from the exit paths in EngineCanvas after that canvas's destroy.
		 */
		public void exitApp()
		{
				destroyApp(true);
				notifyDestroyed();
		}
		
		
		//Return Current Canvas to application
		
			public EngineCanvas getCanvas()
			{
				// Null until startApp has run.
				return engineCanvas;
			
				
			}

	public void authentication(Request request, Response response) {
		
	}


	public void error(Request request, Exception error) {
		
	}


	public void receive(Request request, Response response) {
		
	}


	public void commandAction(Command arg0, Displayable arg1) {
		
	}
	
}

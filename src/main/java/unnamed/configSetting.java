/*
 * Loads name:value pairs from the bundled config1.txt into AppConstants and moves user settings
 * between SettingsRMS and AppConstants. AppConfig reads the resource into a string, splits it into
 * an alternating name and value list in confConstant, and passes that list to setConstValue.
 * setSetings stores new settings through SettingsRMS. getSettings reads them back and turns the
 * stored codes into the font, colour, ticker and on/off values in AppConstants.
 */
package unnamed;

import java.io.InputStream;
import java.util.Vector;

public class configSetting 
{
		/**
		 * Alternating list: even positions hold names, and odd positions hold the value that
		 * followed each name.
		 */
		public Vector confConstant = new Vector();
		
		public void AppConfig()
		{
			int ch;
			StringBuffer sb = new StringBuffer();
			// Each byte becomes one char, so the text is read as single-byte characters.
			InputStream is = this.getClass().getResourceAsStream("config1.txt");
			try{
				while((ch = is.read()) != -1)
				{
					sb.append((char)(ch));
				}
				is.close();

			}
			catch(Exception e)
			{
				System.out.println("Unable to create stream");
			}
			String val = sb.toString();
			String s_name = "", s_val = "";
			int searchIndex = 0;
			int searchIndex_Value = 0; 
			int searchIndex1 = 0; 
			int searchIndex1_Value = 0;
			// Each line is "name:value"; names and values are stored alternately
			while(true)
			{
				// The name runs from the line start to the next ':', and the value from after ':'
				// to one character before the newline, which drops a trailing '\r';
				// "AppName:Reader\r\nVersion:1.0" gives "AppName", "Reader", "Version", "1.0".
				searchIndex = val.indexOf(":", searchIndex_Value);
				searchIndex1 = val.indexOf("\n", searchIndex1_Value);
				s_name = val.substring(searchIndex_Value, searchIndex);
				confConstant.addElement(s_name);
				
				// The last line has no newline, so its value runs to the end of the text.
				if(searchIndex1 == -1)
				{
					s_val = val.substring(searchIndex + 1, val.length());
					confConstant.addElement(s_val);
					break;
				}

				else
				{

					s_val = val.substring(searchIndex + 1, searchIndex1 - 1);
					confConstant.addElement(s_val);
					searchIndex_Value = searchIndex1 + 1;
					searchIndex1_Value = searchIndex1 + 1;

				}
			}
			
			// setConstValue restarts its counters on every call, so each pass writes the same
			// values into the same slots.
			for(int i=0;i<confConstant.size();i++)
			{
			setConstValue(confConstant);
			}
			
		}

		/**
		 * Scans for known names and assigns the element after each one; Category, Bookmark and
		 * BName fill their arrays in file order, and unknown names are ignored.
		 */
		public  static void setConstValue(Vector v)
		{
			int catIndex = 0;
			int bookmarkIndex = 0;
			int bna = 0;
			for(int i=0;i<v.size();i++)
			{
				if(v.elementAt(i).equals("AppName"))
				{
					AppConstants.AppName  = v.elementAt(i+1).toString();
				}
				else if(v.elementAt(i).equals("Version"))
				{
					AppConstants.AppVersion = v.elementAt(i+1).toString();
				}
				else if(v.elementAt(i).equals("Category"))
				{
					AppConstants.Category[catIndex++] = v.elementAt(i+1).toString();
				}
				else if(v.elementAt(i).equals("Bookmark"))
				{
					AppConstants.Bookmarks[bookmarkIndex++] = v.elementAt(i+1).toString();
				}
				else if(v.elementAt(i).equals("ServerURL"))
				{
					AppConstants.AppURL = v.elementAt(i+1).toString();
				}
				else if(v.elementAt(i).equals("BName"))
				{
					AppConstants.BName[bna++] = v.elementAt(i+1).toString();
				}
			}
		}
		/**
		 * Each SettingsRMS setter already writes the record, so the store is rewritten five times,
		 * and the last write holds all four values.
		 */
		public void setSetings(int tick,int fSize,int fCol,String Str){
			SettingsRMS.setTickerOnOff(tick);
			SettingsRMS.setFontSize(fSize);
			SettingsRMS.setFontColor(fCol);
			SettingsRMS.setString(Str);
			SettingsRMS.writeRecord();
		}
		public void getSettings(){
			 SettingsRMS.readRecord();
		SettingsRMS.getSelectedFontSize();
		SettingsRMS.getSelectedColor();
		SettingsRMS.getStringonoff();
			// Ticker codes other than 0 and 1 leave TickerVal unchanged, as do strings other than
			// "On" and "Off".
			if(SettingsRMS.getTickerOnOff() == 0){
				  AppConstants.TickerVal = 0;
			} else if(SettingsRMS.getTickerOnOff() == 1){
				AppConstants.TickerVal = 1;
			}
			if("On".equals(SettingsRMS.getStringonoff()))
			{
				AppConstants.mystring = "On";
			} else if("Off".equals(SettingsRMS.getStringonoff())){
				AppConstants.mystring = "Off";
			}
			// Font size 0 selects small bold; any other stored value selects large normal with
			// FontSize 1.
			if(SettingsRMS.getSelectedFontSize() == 0){
				AppConstants.selectedFont = GenericConst.SMALL_BOLD;
				AppConstants.FontSize = 0;
			}else{
				AppConstants.selectedFont = GenericConst.LARGE_NORMAL;
				AppConstants.FontSize = 1;
			}
			// Colour codes 0 to 3 map to dark red, dark green, dark blue and black; other codes
			// keep the previous colour.
			switch(SettingsRMS.getSelectedColor()){
        	
			case 0: 
				AppConstants.selected_TextColor = GenericConst.COLOR_DARK_RED;
				AppConstants.selectedColorIndex=0;
				break; 

			case 1: 
				AppConstants.selected_TextColor = GenericConst.COLOR_DARK_GREEN;
				AppConstants.selectedColorIndex=1;
				break; 

			case 2: 
				AppConstants.selected_TextColor = GenericConst.COLOR_DARK_BLUE;
				AppConstants.selectedColorIndex=2;
				break; 

			case 3: 
				AppConstants.selected_TextColor = GenericConst.COLOR_BLACK;
				AppConstants.selectedColorIndex=3;
				break; 
        	
			}
		}

}

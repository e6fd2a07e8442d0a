package ui;

import java.io.IOException;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.LocalDevice;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import utils.EngineDataBase;
import utils.KeyGenerator;
import utils.SmsReceive;

/**
 * A class that renders a Register Screen and returns to the MIDlet's canvas.
 */
public class RegisterForm extends Form implements CommandListener {
	 
	private Command ok,back,exit;
	// The textField in which the Bluetooth address is placed.
	public static TextField bluetooth_Id;

	// The textfield for entering the registration key.
	public static TextField key;
	String fiftn_digitNumber;

	 // A reference to the MIDlet.
	EngineMidlet midlet;

	 // The offset used in generating the key.
	 int regKeyOffset;
	
	SmsReceive smsReceive;

	/**
	 * A constructor.
	 *
	 * @param midlet A reference to the parent MIDlet.
	 */
	public RegisterForm(final EngineMidlet midlet) {
	  super("Register");
	  this.midlet = midlet;
	}
	/**
	 * Builds the ID and key fields and the commands of the form.
	 */
	public void init(final boolean blueToothSupported, final int offset) {
	  this.regKeyOffset = offset;
	  String devId = "";
	  if (blueToothSupported) {
	    devId = getRegisterId(true);
	    fiftn_digitNumber = devId;
	  }else{
		  devId = getRegisterId(false);
		  fiftn_digitNumber = devId;
	  }
	  // TextField throws IllegalArgumentException if the initial text is longer than its
	  // 15-character maximum.
	  bluetooth_Id = new TextField("ID", fiftn_digitNumber, 15, TextField.ANY);
	  key = new TextField("Key", "", 100, TextField.ANY);
	  
	  ok = new Command("Ok", Command.OK, 0);
	  back = new Command("Back", Command.BACK, 1);
	  // exit is added only after a successful match in checkRegistrationCode.
	  exit = new Command("Exit", Command.EXIT, 0);
	  // Only the key field is appended; bluetooth_Id stays off the form, but its text still feeds
	  // key generation.
	  this.append(key);
	  addCommand(ok);
	  addCommand(back);
	  this.setCommandListener(this);
	}
	/**
	 * Pads the ID by appending the original's odd-index characters. Length 12 gives i < 6, so
	 * id[1], id[3] and id[5] are added, making 15. Lengths 10 to 14 always end at 15; length 15 or
	 * more is returned unchanged.
	 */
	public static String getRegisterId(boolean condi){
		String devId = "";
		if (condi) {
		    // A 12-digit hex Bluetooth address is at most 16^12-1 = 281474976710655, so it is at
		    // most 15 decimal digits.
		    devId = Long.toString(convertHextoNum(getBluetoothAddress()));
		    
		    int length = devId.length();
		    char[] id=devId.toCharArray();
			for(int i=0;i<((2*(15-length)));i++){
				if(i%2!=0){
					if (i <= id.length-1) {
						devId = devId + id[i];
					}
				} 
		 	}
			if(devId.length()<15){
				int i=0;
				while(i<(15-devId.length())) {
					devId=devId+"0";
					i++;
				}
				return devId;
			}
			else{
				return devId;
			}
		  } else {
		    devId = new String(EngineDataBase.instance.getTime());
		    
		    int length = devId.length();
		    char[] id=devId.toCharArray();
			for(int i=0;i<((2*(15-length)));i++){
				if(i%2!=0){
					if (i <= id.length - 1) {
						devId = devId + id[i];
					}
				} 
		 	}
			if(devId.length()<15){
				int i=0;
				while(i<(15-devId.length())) {
					devId=devId+"0";
					i++;
				}
				return devId;
			}
			else{
				return devId;
			}
		  }
	  } 
	public void commandAction(final Command command, final Displayable displayable) {
	  if (command == ok) {
	    // Replaces the form content with a wait message; with ok removed, only back remains while
	    // SmsReceive is created.
	    deleteAll();
	    removeCommand(ok);
	    append("Authentication in progress,Please wait");
	    try {
			smsReceive = new SmsReceive();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
	  } else if (command == back) {
			Display.getDisplay(midlet).setCurrent(midlet.getCanvas());
			changeDisplayable();
	  } else if (command == exit){
		  midlet.exitApp();
	  }
	  
	  	
	}
	/**
	 * Compares the entered key with the generated license key, ignoring case.
	 */
	private void checkRegistrationCode() {
	  // Empty input is rejected before any key is generated.
	  if (key.getString().length() != 0) {
	    KeyGenerator keyGen = new KeyGenerator();

	    String generatedKey = keyGen.genereateKeyL(bluetooth_Id.getString(), regKeyOffset);
	    char[] generatedKy = generatedKey.toCharArray();
	    StringBuffer sb_generatedKey = new StringBuffer();
	    StringBuffer sb_inputKey = new StringBuffer();
	    // Both keys are lower-cased one character at a time, so the comparison ignores case;
	    // characters that are not upper case are kept as they are.
	    for (int i = 0; i < generatedKy.length; i++) {
	      if (Character.isUpperCase(generatedKy[i]))
	        sb_generatedKey.append(Character.toLowerCase(generatedKy[i]));
	      else
	        sb_generatedKey.append(generatedKy[i]);
	    }
	    generatedKey = sb_generatedKey.toString();

	    char[] inputKey = key.getString().toCharArray();
	    for (int i = 0; i < inputKey.length; i++) {
	      if (Character.isUpperCase(inputKey[i]))
	        sb_inputKey.append(Character.toLowerCase(inputKey[i]));
	      else
	        sb_inputKey.append(inputKey[i]);
	    }
	    String s_inputKey = sb_inputKey.toString();

	    // On a match only exit remains, and the lower-cased key is stored with 1.
	    if (generatedKey.equals(s_inputKey)) {
	      removeCommand(ok);
	      removeCommand(back);
	      addCommand(exit);
	      EngineDataBase.instance.setRecord(generatedKey, 1);
	      showAlert("Registration Successful.Please restart the application.");
	    } else {
	      showAlert("Invalid Key! Please try again.");
	    }

	  } else {
	    showAlert("Invalid Key! Please try again.");
	  }
		  
    }
	
	private void showAlert(final String msg){
	  Alert alert = new Alert("Alert", msg, null, AlertType.ERROR);
	  alert.setTimeout(Alert.FOREVER);
	  Display.getDisplay(midlet).setCurrent(alert);
	}

	/**
	 * Changes the current displayable to the MIDlet's canvas.
	 */
	public void changeDisplayable() {
		Display.getDisplay(midlet).setCurrent(midlet.getCanvas());
	}

	public static String getBluetoothAddress() {
	    try {
	      return LocalDevice.getLocalDevice().getBluetoothAddress().trim();
	    } catch (BluetoothStateException e) {
	      e.printStackTrace();
	      // Callers get this marker instead of an exception.
	      return "ERROR";
	    }
	}
	/**
	 * Reads right to left and adds digit * 16^position: "1A" gives 10*1 + 1*16 = 26. Characters
	 * outside 0-9, A-F and a-f are taken as their code minus 48, with no check.
	 */
	public static long convertHextoNum(String s) {
		  long result=0;
		  //string have to be converted to charArray, length can then be get using length,
		  char[] digits = s.toCharArray();
		  int m_loopcounter = 0; // position of the current hex digit, counted from the right
	 
		  for(int i = digits.length-1; i >= 0; i--) {
			int temp = digits[i];
			if(temp > 64 && temp <= 70) // 'A' is decimal 65, 'F' is 70
			{
			  temp=temp-55; // 'A' becomes 10, 'B' becomes 11 and so on
			}
			else if(temp > 96 && temp <= 102) // 'a' is decimal 97, 'f' is 102
			{
			  temp=temp-87; // 'a' becomes 10, 'b' becomes 11 and so on
			}
			else 
			{
			  temp=temp-48; //native char '0' has decimal 48, '9' is decimal '48'+'9' 'decimal'-48=9
			}
			result+=(temp*pow(m_loopcounter++)); // add digit * 16^position
		  }
	 
		  return result;
	}
	/**
	 * Multiplies 16 by itself exponent times; exponent 0 gives 1, and from exponent 16 the result
	 * overflows long.
	 */
	private static long pow(int exponent) {
		  long p=1;
		  for(int k=exponent;k>0;--k) {p *= 16;}
		  return p;
	}
}

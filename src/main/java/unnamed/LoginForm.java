/*
 * Drives the login, registration and forgotten-password screens and their exchanges with the
 * server. The constructor builds the shared input fields, requests the country list and shows the
 * login form. Commands route through commandAction to validators, which either show a local alert
 * or POST an XML body through Connect with this object as listener. Replies arrive in receive,
 * which branches on the request id (5 country list, 2 login, 1 registration, 3 password reminder)
 * and then on the reply body. The fields loginFlag and statusFlag carry state from a validator or
 * reply into showAlert and into the handler for the alert's Ok.
 */
package unnamed;

import CommImpl.Connect;
import CommImpl.Listener;
import CommImpl.Request;
import CommImpl.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import parser.ParseEvent;
import parser.XmlParser;

import ui.EngineMidlet;

public class LoginForm implements CommandListener, Listener {
  public Display display;
  public Form logForm, RegiTrationForm,ChangePassword,ForgetPassword;
  EngineMidlet midlet;
  public TextField userName;
  public TextField password;
  public TextField Oldpassword;
  public TextField Newpassword;
  public TextField ConfirmPassword;
  public TextField location;
  public ChoiceGroup choiceGroup,country;
  public TextField EmailId;
  public TextField Sex;
  public Command Send,Back,BackAlert;
  /**
   * statusFlag true makes showAlert show a transient alert, used for local validation errors;
   * false gives a modal alert with Ok. loginFlag decides, when that Ok is pressed, whether to
   * return to logForm as it stands or to rebuild it.
   */
  public boolean loginFlag=false,statusFlag=false;
  public Command Exit;
  public Command Ok;
  public Command Upload;
  public Command submit;
  public Command Regitration;
  public Command Skip;
  public List list;
  /**
   * Last country entry touched, both while the Country choice is filled and when the registration
   * body is built.
   */
  File countryEntry;
  public TextField imaTextField;
  public DateField dateField;
  /**
   * File entries parsed from the country reply; their order matches the items appended to the
   * country choice, so a choice index selects the entry here.
   */
  public static Vector countryList = new Vector();

  /**
   * Items are created once and shared between forms, and each Display method moves them into one
   * form. SendData runs before the login form is shown so that the country reply can fill the
   * Country choice before registration is opened.
   */
  public LoginForm(EngineMidlet midlet) {
    this.midlet = midlet;
    display = Display.getDisplay(midlet);
    
    logForm = new Form("Login");
    RegiTrationForm = new Form("Registration");
    ChangePassword = new Form("ChangePassword");
    ForgetPassword =new Form("ForgetPassword");
    //----------------------------------------------------------------------
    // Intialize the textfield
    userName =new TextField("UserName","",200,TextField.ANY);
    password=new TextField("Password","",200,TextField.ANY|TextField.PASSWORD);
    Oldpassword=new TextField("OldPassword","",200,TextField.ANY|TextField.PASSWORD);
    Newpassword =new TextField("NewPassword","",200,TextField.ANY|TextField.PASSWORD);
    ConfirmPassword =new TextField("ConfirmPassword","",200,TextField.ANY|TextField.PASSWORD);
    location=new TextField("Location","",200,TextField.ANY);
    EmailId =new TextField("EmailId","",200,TextField.ANY|TextField.EMAILADDR);
    choiceGroup= new ChoiceGroup("Sex",ChoiceGroup.EXCLUSIVE);
    country= new ChoiceGroup("Country",ChoiceGroup.POPUP);
    Send =new Command("Send",Command.OK,0);
    Exit =new Command("Exit",Command.EXIT,1);
    Back =new Command("Back",Command.BACK,0);
    BackAlert =new Command("Ok",Command.OK,0);
    Upload =new Command("Upload",Command.OK,0);
    Ok =new Command("Ok",Command.OK,0);
    submit =new Command("Submit",Command.OK,0);
    Regitration =new Command("Registration",Command.OK,0);
    Skip =new Command("Skip",Command.OK,0);

    choiceGroup.append("Male",null);
    choiceGroup.append("Female",null);
    dateField = new DateField("Date Of Birth", DateField.DATE);
    SendData();
    
    DisplayLoginForm();
  }
  
  
  // Requests the country list from the server
  public void SendData(){
    // Id 5 tags this request so that receive treats its reply as the country list.
    Request request = new Request("http://www.newsreader.example/NewsReader/Default.aspx?reqid=25",5);
    Connect connect = new Connect(request);
    connect.send(this, true);
  }

  /**
   * Handles the menu options
   */
  public void commandAction(Command c, Displayable d) {


    // Send is shared by several forms, so the displayable d decides which validator runs; submit
    // is acted on only from logForm.
    if (c == Exit) { //Exit
      midlet.notifyDestroyed();
    }
    else if(c == Regitration){
      DisplayRegitration();
    }
    else if(c == Back){
      DisplayLoginForm();
    }
    else if(c == submit && d == logForm){
     ToCheckLogin();
    }
    else if(c == Send && d == RegiTrationForm){
      ToCheckRegistration();
    }
    else if(c == Send && d == ForgetPassword){
      ToCheckForgetPassword();
    }
    else if(c == BackAlert){
      ValueNull();
      if (loginFlag == true) {
      display.setCurrent(logForm);
    } else {
      DisplayLoginForm();
    }
    }
    else if(c == Skip){
               // Opens the main canvas without logging in, leaving AppConstants.username unset.
               Display.getDisplay(EngineMidlet.midlet).setCurrent(new MainCanvas(EngineMidlet.midlet));
    }
  }


  /**
   * In MIDP an Item may belong to only one Form at a time, so every form that might hold a shared
   * field is emptied before the fields are appended. Adding a command already on a form has no
   * effect, so repeated calls do not duplicate menu entries.
   */
  public void DisplayLoginForm() {
    ValueNull();
    logForm.deleteAll();
    RegiTrationForm.deleteAll();
    ChangePassword.deleteAll();
    ForgetPassword.deleteAll();
    logForm.append(userName);
    logForm.append(password);
    logForm.addCommand(submit);
    logForm.addCommand(Regitration);
    logForm.addCommand(Skip);
    logForm.addCommand(Exit);
    logForm.setCommandListener(this);
    display.setCurrent(logForm);
  }

  /**
   * Same pattern: the shared fields are detached from the other forms first, then appended in
   * registration order, with the Country choice as filled from the country reply.
   */
  public void DisplayRegitration() {
    ValueNull();
    RegiTrationForm.deleteAll();
    logForm.deleteAll();
    ChangePassword.deleteAll();
    ForgetPassword.deleteAll();
    RegiTrationForm.append(userName);
    RegiTrationForm.append(password);
    RegiTrationForm.append(ConfirmPassword);
    RegiTrationForm.append(EmailId);
    RegiTrationForm.append(dateField);
    RegiTrationForm.append(choiceGroup);
    RegiTrationForm.append(country);
    RegiTrationForm.addCommand(Send);
    RegiTrationForm.addCommand(Back);
    RegiTrationForm.setCommandListener(this);
    display.setCurrent(RegiTrationForm);
  }
  
  public void DisplayChangePassword(){
    ValueNull();
    logForm.deleteAll();
    ForgetPassword.deleteAll();
    RegiTrationForm.deleteAll();
    ChangePassword.append(userName);
    ChangePassword.append(Oldpassword);
    ChangePassword.append(Newpassword);
    ChangePassword.append(ConfirmPassword);
    ChangePassword.addCommand(Send);
    ChangePassword.addCommand(Back);
    ChangePassword.setCommandListener(this);
    display.setCurrent(ChangePassword);
  }
  
  public void DisplayForgetPassword(){
    ValueNull();
    logForm.deleteAll();
    ChangePassword.deleteAll();
    RegiTrationForm.deleteAll();
    ForgetPassword.append(EmailId);
    ForgetPassword.addCommand(Send);
    ForgetPassword.addCommand(Back);
    ForgetPassword.setCommandListener(this);
    display.setCurrent(ForgetPassword);
  }

  /**
   * Resets every text field to empty, the Sex choice to Male (index 0) and the date to unset, so a
   * screen opens without input left over from another.
   */
  public void ValueNull() {
    userName.setString("");
    password.setString("");
    EmailId.setString("");
    ConfirmPassword.setString("");
    Oldpassword.setString("");
    location.setString("");
    Newpassword.setString("");
    choiceGroup.setSelectedIndex(0,true);
    dateField.setDate(null);
  }

  // Escapes characters that would break the XML request body
  private static String escapeXml(String text) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      switch (ch) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&apos;"); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }
  
  public void ToCheckForgetPassword(){
    if (EmailId.getString().equals("")) {
      statusFlag=true;
      showAlert("Fields can\'t be left Blank");
    } else if (EmailId.getString().indexOf('@') == -1 ||
               EmailId.getString().indexOf('.') == -1 ||
               EmailId.getString().endsWith(".") ||  EmailId.getString().endsWith("@")||
               EmailId.getString().startsWith(".") ||      EmailId.getString().startsWith("@")) {
      statusFlag=true;
      showAlert("Invalid E-mail id");
    }
    
    else {
      // Request id 3 routes the reply to the password-reminder branch of receive; the XML is
      // attached as one nameless parameter of a POST.
      String url = "http://www.newsreader.example/NewsReader/Default.aspx?reqid=3";
      String login = "<root><emailid>"+escapeXml(EmailId.getString())+"</emailid></root>";
      Request      request = new Request(url,3);
      request.setRequestMethod("POST");
      byte byteArray[] = login.getBytes();
      request.addParam("", byteArray, 0, byteArray.length);
      Connect connect = new Connect(request);
      connect.send(this, true);
    }
  }
  


  /**
   * Both fields must be non-empty. The reqid travels as a named parameter and the XML as a
   * nameless one, and id 2 routes the reply in receive.
   */
  public void ToCheckLogin() {
    if (!userName.getString().equals("") &&
      !password.getString().equals("")) {
      String url = "http://www.newsreader.example/NewsReader/Default.aspx";
      Request request = new Request(url,2);
      request.addParam("reqid",Integer.toString(2));
      String login = "<root><userid>"+escapeXml(userName.getString())+"</userid><password>"+escapeXml(password.getString())+"</password></root>";
      request.setRequestMethod("POST");
      byte loginByteArray[] = login.getBytes();
      request.addParam("", loginByteArray, 0, loginByteArray.length);
      Connect connect = new Connect(request);
      connect.send(this, true);
      // The long-timeout wait alert stays up until receive or error puts up the next screen.
      Alert alert = new Alert("", "Please wait..", null,
                              AlertType.INFO);
      alert.setTimeout(100000);
       Display.getDisplay(EngineMidlet.midlet).setCurrent(alert);
    } else {
      statusFlag=true;
      showAlert("Fields can't be left Blank");
    }
  }

  /**
   * Checks run in order and only the first failure is shown: blank fields, a password under six
   * characters, a confirmation mismatch, then a malformed e-mail. An unset date becomes the string
   * "null" through concatenation, which is how the blank-date check works.
   */
  public void ToCheckRegistration() {
    String string = dateField.getDate() + "";
    if (userName.getString().equals("") ||  password.getString().equals("") ||
      ConfirmPassword.getString().equals("") || string.equalsIgnoreCase("null")|| EmailId.getString().equals("") || country.getSelectedIndex() == -1 ) {
      statusFlag=true;
      showAlert("Fields cants be left Blank");
    }
    else if (password.getString().length() < 6) {
      statusFlag=true;
      showAlert(
        "Password should have minimum six characters.Please try again");
    }
    else if (!password.getString().equals(ConfirmPassword.getString())) {
      statusFlag=true;
      showAlert("Password mismatch.Please try again");
    } else if (EmailId.getString().indexOf('@') == -1 ||
               EmailId.getString().indexOf('.') == -1 ||
               EmailId.getString().endsWith(".") ||  EmailId.getString().endsWith("@")||
               EmailId.getString().startsWith(".") ||      EmailId.getString().startsWith("@")) {
      statusFlag=true;
      showAlert("Invalid E-mail id");
    }

    else {
      String string1 = dateField.getDate() + "";
      String sString = null;
      // Index 0 of the Sex choice is Male, as appended in the constructor.
      if (choiceGroup.getSelectedIndex() == 0) {
        sString = "male";
      } else {
        sString = "female";
      
      }
      // The choice index maps into countryList because receive appended names in list order; the
      // blank check above already excluded index -1.
      countryEntry = (File)countryList.elementAt(country.getSelectedIndex());
      // dob holds Date.toString output, and location holds the numeric country id rather than the
      // name.
      String str= "<root><userid>"+escapeXml(userName.getString())+"</userid><password>"+escapeXml(password.getString())+"</password><dob>"+string1+"</dob><sex>"+sString+"</sex><emailid>"+escapeXml(EmailId.getString())+"</emailid><location>"+countryEntry.getCountryId()+"</location></root>";
      String url = "http://www.newsreader.example/NewsReader/Default.aspx?reqid=1";
      Request      request = new Request(url,1);
      byte registerXmlByteArray[] = str.getBytes();
      request.setRequestMethod("POST");
      request.addParam("", registerXmlByteArray, 0,
                       registerXmlByteArray.length);
      Connect connect = new Connect(request);
      connect.send(this, true);
    }
  }

  public void authentication(Request request, Response response) {
  }

  /**
   * Clears statusFlag so the alert waits for Ok; loginFlag keeps whatever the last reply set.
   */
  public void error(Request request, Exception exception) {
    System.out.println("LoginForm.error()"+exception);
    statusFlag=false;
    showAlert("Network Error!");
  }

  /**
   * With statusFlag false the alert stays until its Ok, which commandAction handles as BackAlert.
   * With it true the alert uses the default timeout and the display then returns to the screen
   * that was current.
   */
  public void showAlert(String str) {    
    Alert alert = new Alert("", str, null, AlertType.INFO);
    if(!statusFlag ){
      alert.setTimeout(Alert.FOREVER);
      alert.addCommand(BackAlert);
      alert.setCommandListener(this);
    }
    display.setCurrent(alert);
  }


  /**
   * Each <Country> start tag opens a new File entry. Inner events are peeked until the matching
   * </Country>, leaving that end tag for the outer loop to read. For each inner start tag the next
   * event is read: text under CountryId is parsed as an int, and text under Name becomes the name.
   * An entry is added even when a child is missing. On IOException the trace is printed and the
   * entries gathered so far are returned; a non-numeric CountryId throws NumberFormatException out
   * of the method.
   */
  public Vector processCountryList(byte b[]) {
    Vector countries = new Vector();
    ByteArrayInputStream bis = new ByteArrayInputStream(b);
    InputStreamReader isr = new InputStreamReader(bis);
    XmlParser parser = null;    
    try {
      parser = new XmlParser(isr);
      ParseEvent event = null;      
       while ( (event = parser.read()).getType() != XmlParser.END_DOCUMENT) {        
        if ( (event.getType() == XmlParser.START_TAG) &&
            event.getName().equals("Country")) {         
          File entry = new File();
          String name = null;
          ParseEvent nextevent = null;          
           while ( (nextevent = parser.peek()).getType() !=
                  XmlParser.END_DOCUMENT) {           
            name = nextevent.getName();
            int type = nextevent.getType();
            if (type == XmlParser.END_TAG && name.equals("Country")) {
              break;
            }
            nextevent = parser.read();
           if(type==XmlParser.START_TAG){
             ParseEvent next= parser.read();
             if(next.getType()==XmlParser.TEXT){
               if (name.equals("CountryId")) {
                 String id=(next.getText()) ;
                 entry.setCountryId(Integer.parseInt(id));
                 
               }
               if (name.equals("Name")) {
                  entry.setCountryName(next.getText());
              }
             }
           }
          } //end of inner while
         countries.addElement(entry);
        }
      }
        return countries;
      } catch (IOException ex) {
      ex.printStackTrace();
    }
    return countries;
  }
  
        /**
         * Only status 200 is examined further; any other status shows "Network Error!" plus the
         * code, using whatever statusFlag already holds. Under 200, the request id picks the
         * branch and the body is compared with fixed code strings, each mapped to an alert.
         */
        public void receive(Request request, Response response) {
          int respcode=response.getResponseCode(); 
          byte[] data=response.getData();
              new String(data);
          if(respcode==200){
              if(request.getId()==5){
                byte[] resp_data=response.getData();
              String resp = new String(resp_data);
              // On this reply the country choice stays empty, and loginFlag true makes the alert's
              // Ok return to logForm.
              if(resp.equals("111")){
                loginFlag=true;
                statusFlag=false;
                showAlert("Internel Error!");
                return;
              }
              // The body is parsed twice, so countryList and AppConstants.countryVector hold
              // separate entry objects with equal contents.
              countryList = processCountryList(resp.getBytes());
              AppConstants.countryVector = processCountryList(resp.getBytes());
              
              // Names are appended in list order, keeping choice index i aligned with countryList
              // element i.
              for (Enumeration enumeration =  countryList.elements();
                   enumeration.hasMoreElements(); ) {
                countryEntry = (File)enumeration.nextElement();
                country.append(countryEntry.getCountryName(),null);
              }
              
            }
              if(request.getId()==3)              {
                  byte[] resp_data=response.getData();
              String resp = new String(resp_data);
              if(resp.equals("501")){
                loginFlag=false;
                statusFlag=false;
                showAlert("Password is Send to ur EmailId!");
                return;
              }
              if(resp.equals("504")){
                loginFlag=false;
                statusFlag=false;
                showAlert("User Not Exist!");
              }
                if(resp.equals("111")){
                  loginFlag=false;
                  statusFlag=false;
                  showAlert("Internel Error");
                  return;
                }
                if(resp.equals("505")){
                  loginFlag=false;
                  statusFlag=false;
                  showAlert("Please Fill Correct Data");
                  return;
                  }
              }
              if(request.getId()==1){
                byte[] resp_data=response.getData();
                String resp = new String(resp_data);
                if(resp.equals("501")){
                  loginFlag=false;
                  statusFlag=false;
                  showAlert("Succesfully Registerd !");
                  return;
                }
                if(resp.equals("503")){
                loginFlag=false;  
                  statusFlag=false;
                  showAlert("User Already Exist !");
                  return;
                }
                if(resp.equals("505")){
                  loginFlag=false;
                  statusFlag=false;
                  showAlert("Please Fill Correct Data");
                  return;
                }
                if(resp.equals("111")){
                  loginFlag=false;
                  statusFlag=false;
                   showAlert("Internel Error");
                  return;
                }
              }
              if(request.getId()==2){
                byte[] resp_data=response.getData();
                String resp = new String(resp_data);
                // On "501" the entered user name is stored application-wide and the main canvas
                // replaces the login screens.
                if(resp.equals("501")){
                  AppConstants.username=userName.getString();
                 Display.getDisplay(EngineMidlet.midlet).setCurrent(new MainCanvas(EngineMidlet.midlet));
                }
                if(resp.equals("508")){
                  // loginFlag true makes the Ok on these alerts return to logForm unchanged
                  // instead of rebuilding it.
                  loginFlag=true;
                  statusFlag=false;
                  showAlert("Invalid  UserName or Password");
                  return;
                }
                if(resp.equals("111")){
                  loginFlag=true;
                  statusFlag=false;
                  showAlert("Internel Error");
                  return;
                }
                
              }
              
          }else
            showAlert("Network Error!"+respcode);
          
        }

        }

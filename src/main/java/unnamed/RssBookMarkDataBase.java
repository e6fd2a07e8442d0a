/*
 * Stores bookmarks in the RMS record store "BookMark", one record per bookmark, as text of the
 * form name*cat_id|rec_id*link. Each getter re-reads its record and slices it at the first and
 * last '*' and the last '|'. Most accessors wrap themselves in openRMS/closeRMS, which raise and
 * lower openCount so that nested calls share one open store and only the outermost close really
 * closes it. The constructor seeds the store from AppConstants when it holds fewer than two
 * records, and Getitems filters bookmarks by category id.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

// Records are stored as "name*cat_id|rec_id*link"
public class RssBookMarkDataBase {
	
	/**
	 * Handle returned by the latest openRecordStore; it is only valid while openCount is above
	 * zero.
	 */
	RecordStore record;
	/**
	 * Opens not yet closed. MicroEmulator closes a store on the first closeRecordStore, so the
	 * nesting that MIDP counts is counted here.
	 */
	int openCount;
	/**
	 * Rebuilt from scratch by every Getitems call, so an earlier returned Vector is not updated.
	 */
	Vector v_itmes;

	    public RssBookMarkDataBase() {
	     
	        
	        // The store is opened here, not inside addinitialbookmarItems, because that method
	        // writes without opening; getTotalRecords nests inside, taking openCount from 1 to 2
	        // and back to 1.
	        openRMS();
	     if(getTotalRecords()<2)
	    	 addinitialbookmarItems();
	        closeRMS();
	    }

	    private void openRMS() {
	        try {
	            // The true flag creates the store if it does not exist yet.
	            record = RecordStore.openRecordStore("BookMark", true);
	            openCount++;
	        } catch (RecordStoreException ex) {
	            ex.printStackTrace();
	        }
	    }
	    public String getitemString(int i) {
	        String s = null;
	        byte b[] = null;
	        try {

	           openRMS();
	            // RMS record IDs start at 1; on any RMS exception the method returns null.
	            b = record.getRecord(i);
	            s = new String(b);

	              closeRMS();

	        } catch (RecordStoreNotOpenException ex) {
	            ex.printStackTrace();
	        } catch (InvalidRecordIDException ex) {
	            ex.printStackTrace();
	        } catch (RecordStoreException ex) {
	            ex.printStackTrace();
	        }

	        return s;

	    }
	    public int getTotalRecords() {
	        int i = 0;
	        try {
	        	   openRMS();
	            // getNumRecords counts the records that currently exist, not the highest record ID
	            // handed out.
	            i = record.getNumRecords();
	              closeRMS();
	        } catch (RecordStoreNotOpenException ex) {
	            ex.printStackTrace();
	        }
	        return i;
	    }

	    public void DeleteItem(int i) {
	        try {
	        	  openRMS();
	            record.deleteRecord(i);
	            closeRMS();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    public int getCat_id(int i) {
	        String name;
	        name = getitemString(i);
	
	        int ch='*';
	        int ch1='|';
	        int x=name.indexOf(ch);
	        int y=name.lastIndexOf(ch1);
	        String w=name.substring(x+1,y);
	        
	       
	        return Integer.parseInt(w);
	    }
	    public int getRec_id(int i){
	      String name;
	        name = getitemString(i);
	        int ch='|';
	        int ch1='*';
	        int x=name.lastIndexOf(ch);
	        int y=name.lastIndexOf(ch1);
	     
	        return Integer.parseInt(name.substring(x+1,y));
	    }
	    public String getCat_name(int i){
	         String name;
	        name = getitemString(i);
	        int ch='*';
	        int x=name.indexOf(ch);
	      
	        return name.substring(0,x);
	    }
	    public String getLink_name(int i){
	    	    String name;
		        name = getitemString(i);
		        int ch='*';
		        int x=name.lastIndexOf(ch);
		      
		        return name.substring(x+1, name.length());

	    }
	    /**
	     * Requires the store to be open already. It writes one record per Category entry and gives
	     * it k (1, 2, …) as both its category id and its record id. BName and Bookmarks are read
	     * at the same index, so they must be at least as long as Category.
	     */
	    public void addinitialbookmarItems(){
	    	
	    int k=1;
	        try {
				for (int i = 0; i < AppConstants.Category.length; i++) {
				 
						String st = AppConstants.BName[i] + "*" + k + "|" + k + "*"
				                + AppConstants.Bookmarks[i];
				            System.out.println("@@@@@@@@@@@@@@"+AppConstants.BName[i]);
				       record.addRecord(st.getBytes(), 0, st.getBytes().length);
				         k++;
					
				}
			      

			} catch (RecordStoreNotOpenException ex) {
			    ex.printStackTrace();
			} catch (RecordStoreException ex) {
			    ex.printStackTrace();
			}
	    	
	    }
	     /**
	      * Returns the ID the next addRecord will receive, or 0 on any failure. It does not open
	      * the store itself.
	      */
	     public int get_Rec_id() {
	        int k=0;
	        try {
	            k = record.getNextRecordID();

	        } catch (Exception r) {
	        }
	        return k;
	    }

	    /**
	     * rec_id is both written into the text and used as the record ID to overwrite, which keeps
	     * the two in step.
	     */
	    public void SetToBookMarkItems(String str, int cat_id,String Link,int rec_id) {
	     openRMS();
	       String newStr = str + "*" + cat_id +"|"+rec_id+"*"+ Link;
	        byte b[] = newStr.getBytes();
	        
	        try {

	            record.setRecord(rec_id, b, 0, b.length);
	           closeRMS();
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	    }
	    public void addNewBookMark(String Itemstring,String link,int cat_id,int rec_id) {
	        try {
	        	 openRMS();
	            // The embedded record id is the current record count plus one, read while the
	            // store is open (nested open). It matches the new record's RMS ID only while no
	            // record has been deleted.
	            String itemLink=Itemstring+ "*" + cat_id +"|"+(getTotalRecords()+1)+"*"+ link;
	         

	            record.addRecord(itemLink.getBytes(), 0, itemLink.getBytes().length);
	                  closeRMS();

	        } catch (RecordStoreNotOpenException ex) {
	            ex.printStackTrace();
	        } catch (RecordStoreException ex) {
	            ex.printStackTrace();
	        }
	    }

	    /**
	     * getTotalRecords is re-evaluated on every pass, and each matching record is read four
	     * times, each read with its own open/close. Entries look like "name#link|rec_id".
	     */
	    public Vector Getitems(int id) {

	        v_itmes = new Vector();
	        int catid;
	        for (int i = 1; i <= getTotalRecords(); i++) {
	            catid = getCat_id(i);
	            if (catid == id) {
	                v_itmes.addElement(getCat_name(i) +"#"+getLink_name(i) + "|" + getRec_id(i));
	            }
	        }
	        return v_itmes;
	    }
  /**
   * Overwrites record i with a fixed entry whose category id is 0, so Getitems for any seeded or
   * added category id (1 and up) no longer lists it, while record IDs stay unchanged.
   */
  public void deleteboomarkDatabase(int i)  {
	  
	  try{
		 
		  openRMS();
		  record.setRecord(i, "Times1*0|1*http://timesofindia.indiatimes.com/rssfeeds/-2128682902.cms".getBytes(), 0, "Times1*0|1*http://timesofindia.indiatimes.com/rssfeeds/-2128682902.cms".length());
		  
		 closeRMS();
	  }
	  catch(Exception e){
		  e.printStackTrace();
	  }
  }
  
  public void closeRMS(){
	  
	  try{
		  // Pre-decrement: the store is closed only when the count returns to zero, which matches
		  // MIDP's own open/close nesting.
		  if (--openCount == 0) record.closeRecordStore();
	  }
	  catch(Exception e){
		  e.printStackTrace();
	  }
  }

}

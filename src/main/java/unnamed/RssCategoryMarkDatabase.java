/*
 * Keeps the category list in the RMS store "Categoy", one record per category, as
 * name*cat_id*rec_id. The store is opened once by the constructor and left open, so the methods
 * read and write without opening it. The constructor seeds the categories from AppConstants when
 * fewer than three exist. Deleting a category does not remove records: its bookmarks are
 * overwritten through an RssBookMarkDataBase and its own record is overwritten with the marker id
 * -1, which Getitems skips.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RssCategoryMarkDatabase {

    RecordStore record, record1;
    Vector v_channels;
    int tonesize;

    public RssCategoryMarkDatabase() {

        // Must run before any other call, because every method uses record directly.
        createRMS();
        if (getTotalRecords() < 3) {
            addinitialCategory();
        }
    }

    private void createRMS() {
        try {
            record = RecordStore.openRecordStore("Categoy", true);
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns null if the ID does not exist or the store is not open.
     */
    public String getitemString(int i) {
        String s = null;
        byte b[] = null;
        try {

            b = record.getRecord(i);
            s = new String(b);

        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        } catch (InvalidRecordIDException ex) {
            ex.printStackTrace();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }

        return s;

    }
    public String getRecordString(int i) {
        String s = null;
        byte b[] = null;
        try {

            b = record.getRecord(i);
            s = new String(b);

        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        } catch (InvalidRecordIDException ex) {
            ex.printStackTrace();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }

        return s;

    }

    public Vector Getitems() {

        v_channels = new Vector();
        int catid;

        // Example: "Sports*2*2" has its '*' at 6 and 8, so the category id is substring(7,8) =
        // "2", and getRec_id takes everything after the last '*', also "2". Entries look like
        // "name#rec_id".
        for (int i = 1; i <= getTotalRecords(); i++) {
                catid = getCat_id(i);
                // Deleted categories carry the id -1
                if (catid != -1) {
                    v_channels.addElement(getCat_name(i) +"#"+getRec_id(i));

                }


        }



        return v_channels;

    }

    public int getTotalRecords() {
        int i = 0;

        try {

            i = record.getNumRecords();
        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        }
        return i;

    }

    public void DeleteItem(int i) {
        try {
            record.deleteRecord(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCat_id(int i) {
        String name;
        name = getitemString(i);

        int ch = '*';

        int x = name.indexOf(ch);
        int y = name.lastIndexOf(ch);

        // Because the last '*' is used, the id is whatever lies between the first and last '*'.
        return Integer.parseInt(name.substring(x + 1, y));
    }

    public int getRec_id(int i) {
        String name;
        name = getitemString(i);
        int ch = '*';

        int y = name.lastIndexOf(ch);

        return Integer.parseInt(name.substring(y + 1, name.length()));
    }

    public String getCat_name(int i) {
        String name;
        name = getitemString(i);

        int ch = '*';
        int x = name.indexOf(ch);

        return name.substring(0, x);
    }

    public void addinitialCategory() {


        int k = 1;
        for (int i = 0; i < AppConstants.Category.length; i++) {

            try {

                // Each category gets k (1, 2, …) as both ids, which matches the RMS record IDs
                // only in a store that started empty.
                record.addRecord(new String(AppConstants.Category[i] + "*" + k + "*" + k).getBytes(), 0, new String(AppConstants.Category[i] + "*" + k + "*" + k).getBytes().length);
            } catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }

            k++;
        }

    }

    public void addNewCategory(String Itemstring) {
        try {

            // Both ids are the record count plus one, read before the add. They line up with the
            // new RMS ID only while no record has ever been deleted.
            String Str=Itemstring+ "*" +(getTotalRecords()+1)+"*"+(getTotalRecords()+1);
            record.addRecord(Str.getBytes(), 0, Str.getBytes().length);
        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Field initializers run before the constructor body, so the bookmark store is opened and
     * seeded before "Categoy" is opened.
     */
    RssBookMarkDataBase rssb = new RssBookMarkDataBase();

    /**
     * i is used both as the category id and as the record ID, so the two must coincide. Every
     * bookmark whose category equals i is overwritten, then the category record becomes the -1
     * marker, which keeps the record count and the later IDs unchanged.
     */
    public void DeleteCategory(int i) {
        try {
            for (int j = 1; j <= rssb.getTotalRecords(); j++) {
                if (rssb.getCat_id(j) == i) {
                    rssb.deleteboomarkDatabase(j);
                }
            }
            // Mark the selected category as deleted
            record.setRecord(i, "News1*-1*-1".getBytes(), 0, "News1*-1*-1".length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After this call record is closed and the store is gone, so this object cannot be used again
     * without a new openRecordStore.
     */
    public void deleteRMS() {
        try {
            record.closeRecordStore();
            RecordStore.deleteRecordStore("Categoy");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the text exactly as given, so the caller must supply the name*cat_id*rec_id layout.
     */
    public void setToitem(String myitem) {
        byte[] b = myitem.getBytes();
        try {
            record.addRecord(b, 0, b.length);
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }
    }

    /**
     * Overwrites record id in place and writes id into both fields.
     */
    public void SetToCategory(String s, int id) {

        try {

            byte[] b = (s + "*" + id + "*" + id).getBytes();
            record.setRecord(id, b, 0, b.length);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

/*
 * Keeps string settings in a record store named counter, one record per key in the form
 * #key#value. Get scans every record and returns the text after the marker, Set rewrites matching
 * records or falls back to Add, and Add appends a new record. Each call opens and closes the store
 * itself, so calls can come in any order; rs is used only inside one call.
 */
package telnerex;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter {
    static String rsName = "counter";
     private static RecordStore rs;

    private rms_counter() {
    }

    /**
     * Returns the empty string when no record holds the key, and null on a store error. If several
     * records match, the last one wins; a record #lvl#3 read with key lvl yields 3.
     */
    public static String Get(String param) {
        try {
            rs = RecordStore.openRecordStore(rsName, true);
             
            String tmpParam = null;
            String tmpVal = null;
            byte[] dataRecord = null;
            String valueRecord = "";
            // searching the appropriate record
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#"+param+"#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }

            }
            
            rs.closeRecordStore();         
            return valueRecord;
        } catch (RecordStoreException ex) {
            return null;
        }
    }

    public static String Set(String param, String val) {
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            String tmpParam = null;
            String tmpVal = null;
            byte[] dataRecord = null;
            String valueRecord = "";
            // searching the appropriate record
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#"+param+"#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = ("#" + param + "#" + val);
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                                       
                }
            }
            rs.closeRecordStore();
            // valueRecord is still the same empty literal unless a record matched, so this
            // reference test detects no match and adds a new record. The result is the empty
            // string on success and the exception message on failure.
            if (valueRecord == "")
            {
                return Add(param, val);
            }
            return "";
        } catch (RecordStoreException ex) {
            return ex.getMessage();
        }
    }

    public static String Add(String param, String val) {
        try {
            rs = RecordStore.openRecordStore(rsName, true);
            val = ("#" + param + "#" + val);
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();
            return "";
        } catch (RecordStoreException ex) {
            return ex.getMessage();
        }

    }
}

/*
 * Stand-in for the record store utility that Midlet imports; the original is not served by any
 * registry. Each named record store holds one record: load gives its bytes, save writes them.
 */
package com.nokia.example.utils;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RecordStoreUtils {

    /** The bytes of the store's record, or null where there is none. */
    public static byte[] load(String name) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            try {
                RecordEnumeration records = rs.enumerateRecords(null, null, false);
                return records.hasNextElement() ? records.nextRecord() : null;
            } finally {
                rs.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            return null;
        }
    }

    /** Writes data as the store's record, creating the store and the record where needed. */
    public static void save(String name, byte[] data) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            try {
                RecordEnumeration records = rs.enumerateRecords(null, null, false);
                if (records.hasNextElement()) {
                    rs.setRecord(records.nextRecordId(), data, 0, data.length);
                } else {
                    rs.addRecord(data, 0, data.length);
                }
            } finally {
                rs.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            System.out.println("Exception saving " + name + " " + e);
        }
    }
}

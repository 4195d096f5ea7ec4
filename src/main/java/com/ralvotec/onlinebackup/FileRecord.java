/*
 * Getter and setter pairs for a file entry's date, size and name; implementations hold these three
 * values and allow them to change.
 */
package com.ralvotec.onlinebackup;

import java.util.Date;

//***********************************************************************
// Describes common properties of individual files.
//***********************************************************************
public interface FileRecord {

    Date getDate ();
    void setDate (Date d);
    long getSize ();
    void setSize (long size);
    String getName ();
    void setName (String name);
}

package com.ralvotec.onlinebackup;

import java.util.Vector;

//*****************************************************************************
// A node in a backup tree: it has a name, a path, a parent folder and
// file children.
//*****************************************************************************
public interface BackupItem extends Comparable<Object> {

    Vector<FileRecord> getChildren ();
    void addChild (FileRecord child);
    void setChildren (Vector<FileRecord> children);
    void setDepth (int depth);
    String getName ();
    void setName (String name);
    String getPath ();
    void setPath (String path);
    BackupFolder getParent ();
}

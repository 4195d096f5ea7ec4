/*
 * Shared info, warning and error icons, built once when the class loads from images held by the
 * IconResources singleton.
 */
package com.ralvotec.onlinebackup;

import javax.swing.Icon;
import javax.swing.ImageIcon;

//
// Icons used in the user interface
//
public class StatusIcons {

    public static final Icon infoIcon = new ImageIcon(IconResources.getInstance().infoImage);
    public static final Icon warnIcon = new ImageIcon(IconResources.getInstance().warnImage);
    public static final Icon errorIcon = new ImageIcon(IconResources.getInstance().errorImage);
}

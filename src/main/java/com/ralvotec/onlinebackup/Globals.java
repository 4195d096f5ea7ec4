package com.ralvotec.onlinebackup;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The home tab's actions: the action button runs the backup (the backup tab's own action) and stays
 * disabled until that task ends (BackupListener hears it); the help button opens the help link.
 */
public class Globals extends JPanel {

    public static int breakFlag;

    final JButton actionButton = new JButton("");
    final JButton helpButton = new JButton("");

    Globals() {
        setOpaque(false);
        actionButton.addActionListener(new GlobalsActionRelay(this));
        helpButton.addActionListener(new GlobalsHelpRelay(this));
        add(actionButton);
        add(helpButton);
        EventDispatcher.getInstance().addTaskListener(new BackupListener(this));
    }

    /** Starts the backup, then waits on a thread while it runs and reports the end of the task. */
    static void handleAction(Globals globals, ActionEvent evt) {
        globals.actionButton.setEnabled(false);
        BackupJob job = ServiceLocator.getStateStore();
        job.backupButton.doClick();
        new Thread(() -> {
            new WindowPollingTask(ServiceLocator.getBackupManager()).run();
            EventDispatcher.getInstance().fireTaskEvent(new TaskEvent(job, TaskEvent.FINISH));
        }).start();
    }

    static void handleHelp(Globals globals, ActionEvent evt) {
        DataLoader.openUrl(ConfigStore.getInstance().getValue("link.help"));
    }

    static void handleTaskEnd(Globals globals) {
        EventQueue.invokeLater(() -> globals.actionButton.setEnabled(true));
    }
}

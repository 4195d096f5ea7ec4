package com.ralvotec.onlinebackup;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A button that runs the job its user gives on a thread; the button stays disabled while the job
 * is pending and PendingWaitTask enables it again when the job has ended.
 */
class ActionHandlerPane extends JPanel {

    final Runnable job;
    final JButton button = new JButton();
    private Thread worker;

    ActionHandlerPane(final Runnable job) {
        this.job = job;
        button.addActionListener(new HandlerActionListener(this));
        add(button);
    }

    static void handleAction(final ActionHandlerPane p, final ActionEvent e) {
        p.button.setEnabled(false);
        p.worker = new Thread(p.job);
        p.worker.start();
        new Thread(new PendingWaitTask(p)).start();
    }

    static boolean hasPending(final ActionHandlerPane p) {
        return p.worker.isAlive();
    }

    static void finish(final ActionHandlerPane p) {
        EventQueue.invokeLater(() -> p.button.setEnabled(true));
    }
}

/*
 * Runs a connection attempt while a panel's progress view shows it as busy and the panel's action
 * button is disabled. If connecting fails, it shows an error and restores both controls. Otherwise
 * it starts the connection thread, polls it until it terminates, and then restores them.
 */
package com.ralvotec.onlinebackup;

class BackupUpdateTask implements Runnable {

    final BackupPanel owner;

    BackupUpdateTask(final BackupPanel instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        /* will be enabled on completion */
        final int terminalFlag = BackupJob.guardFlag;
        BackupPanel.getProgressView(owner).setMessage(ServiceLocator.getAccountName() + strings[2]);
        BackupPanel.getProgressView(owner).setTitle(strings[0]);
        BackupPanel.getProgressView(owner).setBusy(true);

        BackupPanel.getActionButton(owner).setEnabled(false);

        final ConnectionTask socketTask = new ConnectionTask();
        if (!socketTask.tryConnect()) {
            Dialogs.showError(strings[1]);
            BackupPanel.getProgressView(owner).setBusy(false);
            BackupPanel.getActionButton(owner).setEnabled(true);
            return;
        }

        socketTask.start();
        // Instead of joining, the loop checks the thread state every 100 ms. TERMINATED can only
        // come after start, which the line above guarantees.
        while (socketTask.getState() != Thread.State.TERMINATED) {
            try {
                Thread.sleep(100);
            } catch (final Exception e) {
                e.printStackTrace();
                if (terminalFlag != 0) {
                    break;
                }
            }
        }
        BackupPanel.getActionButton(owner).setEnabled(true);
        BackupPanel.getProgressView(owner).setBusy(false);
    }

    private static final String[] strings;

    static {
        final String[] tmp = new String[3];
        tmp[0] = decode("");
        tmp[1] = decode("");
        tmp[2] = decode("");
        strings = tmp;
    }

    /* XOR-decodes an obfuscated string literal */
    private static String decode(final String encoded) {
        // Each character is XORed with a key chosen by its position modulo 5, so the five keys
        // repeat. For position 7, 7 % 5 is 2, so the key is 15.
        final char[] chars = encoded.toCharArray();
        int i = 0;
        // The length check keeps the do-while from touching index 0 of a zero-length array.
        if (chars.length > 0) do {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 118;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}

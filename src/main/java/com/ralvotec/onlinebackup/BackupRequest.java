package com.ralvotec.onlinebackup;

/**
 * What a support session sends first: the user's values, as one tab-separated line.
 */
class BackupRequest {

    private final String[] values;

    BackupRequest(String... values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return String.join("\t", values);
    }
}

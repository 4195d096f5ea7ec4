package com.ralvotec.onlinebackup;

import java.io.File;

/**
 * The default place where the program keeps its backed-up data: the data directory (AppConfig).
 */
class DefaultRepository implements Repository {

    File getLocation() {
        return new File(AppConfig.getDataDirectory());
    }
}

package com.ralvotec.onlinebackup;

import java.awt.GraphicsEnvironment;

/**
 * The environment the program runs in: available when it has a display to show its window on.
 */
final class Environment {

    private Environment() {
    }

    static boolean isAvailable() {
        return !GraphicsEnvironment.isHeadless();
    }
}

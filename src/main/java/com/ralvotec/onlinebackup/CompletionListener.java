/*
 * Event listener with one callback that carries no event data.
 */
package com.ralvotec.onlinebackup;

import java.util.EventListener;

public interface CompletionListener extends EventListener {
    void onStateChanged ();
}

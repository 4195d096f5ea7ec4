/*
 * Single-method callback that receives a TaskResult object.
 */
package com.ralvotec.onlinebackup;

public interface ResultListener {
    void onResult (TaskResult results);
}

package com.ralvotec.onlinebackup;

/** The results of a task (only named in ResultListener's signature). */
public class TaskResult {
}

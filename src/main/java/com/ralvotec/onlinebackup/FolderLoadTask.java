package com.ralvotec.onlinebackup;

/**
 * Loads a folder: its entries (through ExcludeFilter) and subfolders (through IncludeFilter), then
 * its lists and state (a first load reads the index too); then the tree hears of it and it is ready.
 */
class FolderLoadTask implements Runnable {
	final BackupFolder folder;
	final boolean force;

	FolderLoadTask(BackupFolder folder, boolean force) {
		this.folder = folder;
		this.force = force;
	}

	public void run() {
		folder.allFiles = BackupFolder.listFilesOf(folder, folder.getPath(), folder.fileFilter);
		BackupFolder.assignFiles(folder, BackupFolder.listFilesOf(folder, folder.getPath(), folder.dirFilter));
		folder.reload(force || !folder.isLoaded());
		folder.setLoaded(true);
		BackupJob job = BackupJob.getCurrent();
		if (job != null) {
			job.folderLoaded(folder);
		}
		folder.setReady(true);
	}
}

/*
 * Checks EventDispatcher by registering one listener of each kind, firing each event and comparing
 * the ordered list that got collects, then removing listeners and firing again to see that removed
 * ones are skipped. Another test points SettingsStore at a temp data folder to see that state
 * events are saved unless fired quietly. The last reads each event class's string form back
 * through its parse or fromString method, including malformed and null input.
 */
package com.ralvotec.onlinebackup;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** EventDispatcher and the event classes' string forms. */
public class EventsTest {
	/**
	 * Gives each test a new data folder, deleted afterwards.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * JUnit makes a new instance per test, so each test gets its own dispatcher and list.
	 */
	private final EventDispatcher d = new EventDispatcher();
	private final List<Object> got = new ArrayList<>();

	/**
	 * Clears the data property and the SettingsStore singleton, so the next getInstance builds a
	 * store from scratch rather than from this test's folder.
	 */
	@After public void clearData() throws Exception {
		System.clearProperty("onlinebackup.data");
		LibraryTest.setStatic(SettingsStore.class, "instance", null);
	}

	@Test public void dispatcherFiresEachListenerKind() {
		// Listeners kept in variables are the ones removed later; the rest are added once as
		// lambdas or method references.
		ProgressListener pl = got::add;
		RecordListener rl = got::add;
		TabListener tl = got::add;
		BackupRecordListener bl = got::add;
		d.addProgressListener(pl);
		d.addRecordListener(rl);
		d.addTabListener(tl);
		d.addBackupRecordListener(bl);
		d.addCompletionListener(() -> got.add("completed"));
		d.addStringListener(got::add);
		d.addLogListener(got::add);
		d.addResourceListener(got::add);
		d.addFileListener(got::add);
		d.addRefreshListener(() -> got.add("refresh"));
		d.addStartListener(() -> got.add("start"));
		d.addStopListener(() -> got.add("stop"));
		d.addFinishListener(() -> got.add("finish"));
		d.addMessageListener(got::add);
		ProgressEvent pe = new ProgressEvent(this, 1);
		RecordEvent re = new RecordEvent(new BackupRecord("/r", 1));
		TabChangeEvent te = new TabChangeEvent(this);
		BackupRecordEvent be = new BackupRecordEvent(new BackupRecord("/b", 2));
		ResourceEvent rs = new ResourceEvent(new BackupResource("/res"));
		FileEvent fe = new FileEvent(new File("f"));
		d.fireProgress(pe);
		d.fireRecord(re);
		d.fireTabEvent(te);
		d.fireBackupRecord(be);
		d.fireCompleted();
		d.fireString("s");
		d.fireStatus("k", "v");
		d.fireResource(rs);
		d.fireFileEvent(fe);
		d.fireRefresh();
		d.fireStart();
		d.fireStopped();
		d.fireFinished();
		d.fireMessageFlagged("m", true);
		// One delivery per fire call, arriving in the order the calls ran.
		assertEquals(Arrays.asList(pe, re, te, be, "completed", "s"), got.subList(0, 6));
		// fireStatus delivers an object whose string form joins key and value with a tab.
		assertEquals("k\tv", got.get(6).toString());
		assertEquals(Arrays.asList(rs, fe, "refresh", "start", "stop", "finish"), got.subList(7, 13));
		assertEquals("m", got.get(13).toString());
		// fireMessageFlagged wraps text and flag in a MessageEvent.
		assertTrue(((MessageEvent) got.get(13)).isFlagged());
		got.clear();
		d.removeProgressListener(pl);
		d.removeTabListener(tl);
		d.removeBackupRecordListener(bl);
		d.fireProgress(pe);
		d.fireTabEvent(te);
		d.fireBackupRecord(be);
		d.fireRecord(re);
		// After three removals only the record listener still hears.
		assertEquals(Arrays.asList(re), got);
	}

	@Test public void dispatcherFiresThe001StatusAndTaskListenersAndBackupListeners() {
		// The two handlers override different methods, onStatusChanged and statusChanged, and the
		// expected list shows both get the event, each with status 3, the last constructor
		// argument.
		EventHandler byOnName = new EventHandler() {
			public void onStatusChanged(BackupEvent e) { got.add("on" + e.getStatus()); }
		};
		EventHandler byName = new EventHandler() {
			public void statusChanged(BackupEvent e) { got.add("st" + e.getStatus()); }
		};
		TaskListener task = new TaskListener() {
			public void onStart(TaskEvent e) { got.add("start"); }
			public void onFinish(TaskEvent e) { got.add("finish"); }
			public void onError(TaskEvent e) { got.add("error"); }
		};
		BackupEventListener backup = new BackupEventListener() {
			public void backupOccurred(BackupEvent e) { got.add("occurred"); }
			public void backupChanged(BackupEvent e) { got.add("changed"); }
			public void backupUpdated(BackupEvent e) { got.add("updated"); }
			public void fileSizeChanged(FileSizeEvent e) { got.add(e.getSize()); }
		};
		d.addStatusListener(byOnName);
		d.addStatusListener(byName);
		d.addTaskListener(task);
		d.addBackupListener(backup);
		BackupEvent e = new BackupEvent("n", "/p", 1, 2, 3);
		d.fireStatusEvent(e);
		for (int type : new int[] {TaskEvent.START, TaskEvent.FINISH, TaskEvent.ERROR}) {
			// Each type goes through TaskListener.taskChanged, whose switch picks onStart,
			// onFinish or onError.
			d.fireTaskEvent(new TaskEvent(this, type));
		}
		d.fireBackupEvent(e);
		d.fireBackupChange(e);
		d.fireBackupUpdate(e);
		d.fireFileSize(new FileSizeEvent("/f", 42));
		// The size arrives as a long, hence 42L.
		assertEquals(Arrays.asList("on3", "st3", "start", "finish", "error", "occurred", "changed", "updated", 42L), got);
		got.clear();
		d.removeStatusListener(byOnName);
		d.removeStatusListener(byName);
		d.removeTaskListener(task);
		d.removeBackupListener(backup);
		d.fireStatusEvent(e);
		d.fireTaskEvent(new TaskEvent(this, TaskEvent.START));
		d.fireBackupEvent(e);
		assertTrue(got.isEmpty());
	}

	@Test public void stateEventsAreStoredInTheSettingsUnlessQuiet() throws Exception {
		System.setProperty("onlinebackup.data", new File(tmp.getRoot(), "data").getPath());
		// Resetting the singleton makes SettingsStore read the data property just set.
		LibraryTest.setStatic(SettingsStore.class, "instance", null);
		StateListener l = got::add;
		d.addStateListener(l);
		StateEvent ready = new StateEvent("ready");
		d.fireStateEvent(ready);
		// The quiet fire reaches the listener but leaves the stored value at ready.
		d.fireStateEventQuiet(new StateEvent("quiet"));
		// the setting's key is hidden: it is "" here
		assertEquals("ready", SettingsStore.getInstance().getValue(""));
		assertEquals(2, got.size());
		d.removeStateListener(l);
		d.fireStateEvent(ready);
		// Once removed, the listener gets no third event.
		assertEquals(2, got.size());
	}

	@Test public void eventStringFormsReadBack() {
		// Each round trip keeps every field; null comes back for a non-numeric number, too few
		// tab-separated fields or null input.
		BackupEvent b = BackupEvent.parse(new BackupEvent("n", "/p", 10, 20, 3).toString());
		assertEquals("n /p 10 20 3", b.getName() + " " + b.getPath() + " " + b.getSize() + " " + b.getModified() + " " + b.getStatus());
		assertNull(BackupEvent.parse("n\t/p\tx\t1\t2"));
		StatusEvent s = StatusEvent.parse(new StatusEvent(StatusEvent.STATE_DONE, 5, true).toString());
		assertEquals("3 5 true", s.getType() + " " + s.getValue() + " " + s.isFlagged());
		assertNull(StatusEvent.parse("1\t2"));
		FileSizeEvent f = FileSizeEvent.parse(new FileSizeEvent("/f", 42).toString());
		assertEquals("/f 42", f.getName() + " " + f.getSize());
		assertNull(FileSizeEvent.parse("/f\tbig"));
		String record = new BackupRecord("/r", 1, 2, 3, 4, BackupRecord.STATE_DONE, "note").toString();
		assertEquals(record, BackupRecord.fromString(record).toString());
		assertNull(BackupRecord.fromString("/r\t1"));
		// An empty note survives the round trip.
		assertEquals("", BackupRecord.fromString(new BackupRecord("/r", 1, 2, 3, 4, 5, "").toString()).getNote());
		assertEquals("/t", TargetEvent.fromString(new TargetEvent(new Target("/t")).toString()).getTarget().toString());
		assertNull(TargetEvent.fromString(null));
		assertEquals("/res", ResourceEvent.fromString(new ResourceEvent(new BackupResource("/res")).toString()).getResource().toString());
		assertNull(ResourceEvent.fromString(null));
		// The value holds a tab yet reads back whole, so fromString splits only at the first tab.
		BackupEntryEvent entry = BackupEntryEvent.fromString(new BackupEntryEvent(new BackupEntry("k", "v\tw")).toString());
		assertEquals("k\tv\tw", entry.getEntry().toString());
		assertNull(BackupEntryEvent.fromString("no separator"));
		// These string forms are the plain message, or key and value joined by a tab.
		assertEquals("ok", new StatusMessageEvent("ok", true).toString());
		assertEquals("k\tv", new LogEvent(new BackupEntry("k", "v")).toString());
		assertEquals("m", new MessageEvent("m", false).toString());
	}
}

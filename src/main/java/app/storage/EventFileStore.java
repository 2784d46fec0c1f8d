/*
 * Manages crash-report files on disk. It lists pending files from the open, closed and native
 * session directories, lists session names in descending order, and writes each event to its own
 * numbered file before trimming that session's event files to a limit taken from the settings.
 * Static helpers read and write whole files as UTF-8 and delete lists of files.
 */
package app.storage;

import androidx.compose.ui.platform.n1_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import report.CrashReport;

import serialization.ReportSerializer;

import status.CarrierPwdStatus;

public final class EventFileStore {

    /**
     * Used by both readFile and writeFile, so files are read back in the encoding they were
     * written with.
     */
    public static final Charset charset = Charset.forName("UTF-8");
    public static final int maxFiles = 15;
    public static final ReportSerializer serializer = new ReportSerializer();
    public static final FileComparator fileComparator = new FileComparator();
    public static final ReportFileFilter fileFilter = new ReportFileFilter();
    public final CarrierPwdStatus dataStore;
    public final SessionDirectories directories;

    public final com.google.firebase.crashlytics.internal.settings.a_2 settings;
    /**
     * Numbers the event files written through this instance. It starts at 0 for each instance and
     * is atomic, so concurrent persistEvent calls get distinct numbers.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    /**
     * The boolean result of each delete is ignored, so a file that cannot be removed is kept
     * without notice.
     */
    public static void deleteFiles(List files) {
        Iterator fileIterator = files.iterator();
        while(fileIterator.hasNext()) {
            ((File)fileIterator.next()).delete();
        }
    }

    public static String readFile(File file) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(file)) {

            int n;
            byte[] buffer = new byte[8192];  // 8 kB buffer

            // read returns -1 at end of stream, which ends the loop. The whole file is collected
            // before decoding, so a multi-byte character split across two buffers still decodes
            // correctly.
            while((n = fis.read(buffer))>0) {
                baos.write(buffer, 0, n);
            }
        }
        return new String(baos.toByteArray(), charset);
    }

    public static void writeFile(File file, String data) throws IOException {
        // FileOutputStream opens without append, so an existing file is replaced;
        // try-with-resources closes and flushes the writer.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), charset)) {
            writer.write(data);
        }
    }

    public EventFileStore(SessionDirectories directories, com.google.firebase.crashlytics.internal.settings.a_2 settings,
                   CarrierPwdStatus dataStore) {
        this.directories = directories;
        this.settings = settings;
        this.dataStore = dataStore;

    }

    /**
     * Open and closed session files are merged and sorted together, while native files are sorted
     * separately and appended, so they always come after the others.
     */
    public final ArrayList listPendingFiles() {
        ArrayList files = new ArrayList();
        files.addAll(SessionDirectories.asList(this.directories.openSessions.listFiles()));
        files.addAll(SessionDirectories.asList(this.directories.closedSessions.listFiles()));
        Collections.sort(files, this.fileComparator);
        List nativeFiles = SessionDirectories.asList(this.directories.nativeSessions.listFiles());
        Collections.sort(nativeFiles, this.fileComparator);
        files.addAll(nativeFiles);
        return files;
    }

    public final NavigableSet listSessionsDescending() {
        // Names come from the sessions root directory. The TreeSet orders them by string
        // comparison and descendingSet reverses that order, so a, c, b becomes c, b, a.
        return new TreeSet(SessionDirectories.asList(this.directories.sessionsRoot.list())).descendingSet();
    }

    public final void persistEvent(CrashReport.Session.Event event, String sessionId, boolean crashed) {
        int maxEvents = this.settings.b().a.a;
        String eventData = ReportSerializer.ENCODER.encode(event);
        Locale locale = Locale.US;
        // Example: the eighth call on an instance takes 7 and writes event0000000007, or
        // event0000000007_ when crashed is true.
        int eventNumber = this.eventCounter.getAndIncrement();
        String filename = "event" + String.format(locale, "%010d", new Object[]{eventNumber}) + (crashed ? "_" : "");

        // A failed write is swallowed, and trimming still runs afterwards.
        try {
            writeFile(this.directories.getEventFile(sessionId, filename), eventData);
        } catch (IOException e) {
            // write failures are ignored
        }

        // keep at most maxEvents event files in the session directory
        SessionFileFilter fileFilter = new SessionFileFilter();
        File sessionDir = new File(this.directories.sessionsRoot, sessionId);
        // Creates the session directory if it is missing, so listFiles reads an existing
        // directory.
        sessionDir.mkdirs();
        List files = SessionDirectories.asList(sessionDir.listFiles(fileFilter));
        // Files are removed from the start of this sorted list, so this comparator decides which
        // files are kept.
        Collections.sort(files, new n1_2(1));
        int remaining = files.size();
        Iterator fileIter = files.iterator();

        // Deletes from the front until no more than maxEvents files remain. Example: 10 files with
        // maxEvents 8 removes the first two; with 8 or fewer files nothing is deleted.
        while(fileIter.hasNext()) {
            File file = (File)fileIter.next();
            if (remaining <= maxEvents) {
                break;
            } else {
                SessionDirectories.deleteFile(file);
            }
            --remaining;
        }
    }

}

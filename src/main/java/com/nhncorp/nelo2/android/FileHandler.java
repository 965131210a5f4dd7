/*
 * Persists ThriftNeloEvent records to a tape file in app storage and moves them between that file
 * and the in-memory LogQueue that NeloLog holds. The constructor opens the tape at a path built
 * from NeloLog's storage path, log type and project name, using a converter that encodes events in
 * Thrift compact form. If opening fails, the tape stays null and the file is deleted. Every public
 * method checks the tape first, so after a failed open they do nothing, and the count returns -1.
 * saveEvent moves events from memory to disk, and resendExistingLogs moves them from disk back to
 * memory for the send thread.
 */
package com.nhncorp.nelo2.android;

import com.nhncorp.nelo2.android.exception.Nelo2Exception;
import com.nhncorp.nelo2.android.tape.Nelo2Tape;
import com.nhncorp.nelo2.android.util.StringUtils;
import com.nhncorp.nelo2.thrift.ThriftNeloEvent;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class FileHandler {

    private final boolean append;
    /**
     * Null whenever construction failed; every method tests it before use.
     */
    private Nelo2Tape<ThriftNeloEvent> tape = null;

    public FileHandler(boolean append) {
        this.append = append;
        String deviceLogDir = null;
        try {
            String logType = NeloLog.getLogTypeName();
            String projectName = NeloLog.getProjectName();
            // getStoragePath returns the app files directory only after NeloLog is initialized;
            // before that it returns the system data directory, so the file location depends on
            // init order.
            deviceLogDir = NeloLog.getStoragePath() + File.separator
                    + StringUtils.valueOrDefault(logType, "nelo2") + "_" + StringUtils.valueOrDefault(projectName, "project") + ".nelocrash";
            File file = new File(deviceLogDir);
            tape = new Nelo2Tape<ThriftNeloEvent>(
                    file,
                    new Nelo2Tape.Converter<ThriftNeloEvent>() {
                        @Override
                        public ThriftNeloEvent deserialize(byte[] data) {
                            ThriftNeloEvent event = new ThriftNeloEvent();
                            TDeserializer dt = new TDeserializer(
                                    new TCompactProtocol.Factory());
                            try {
                                dt.deserialize(event, data);
                            } catch (TException e) {
                                event = null;
                            }
                            return event;
                        }

                        @Override
                        public void serialize(ThriftNeloEvent event,
                                              OutputStream out) throws IOException {
                            // Both directions use TCompactProtocol, so stored records can only be
                            // read back with that same protocol. If serialization throws
                            // TException, it is rethrown as IOException so no entry is stored.
                            TSerializer serializer = new TSerializer(
                                    new TCompactProtocol.Factory());
                            try {
                                out.write(serializer.serialize(event));
                            } catch (TException e) {
                                throw new IOException(e);
                            }
                        }
                    }, this.append);

            new StringBuilder("[FileHandler] queue Header : ").append(tape.getQueueFile());
        } catch (IOException e) {
            new StringBuilder("[FileHandler] init failed : ").append(e.toString()).append(" / message : ")
                    .append(e.getMessage());
            this.tape = null;
            // Deleting the file means the next construction does not reopen the same file that
            // just failed to open.
            if (null != deviceLogDir) {
                try {
                    File deviceLog = new File(deviceLogDir);
                    if (deviceLog.exists()) {
                        deviceLog.delete();
                    }
                } catch (Exception ex) {
                    new StringBuilder("[FileHandler] init failed and failed to delete file : ").append(ex.getMessage());
                }
            }
        } catch (Exception e) {
            new StringBuilder("[FileHandler] init failed : ").append(e.toString()).append(" / message : ")
                    .append(e.getMessage());
            this.tape = null;
            if (null != deviceLogDir) {
                try {
                    File deviceLog = new File(deviceLogDir);
                    if (deviceLog.exists()) {
                        deviceLog.delete();
                    }
                } catch (Exception ex) {
                    new StringBuilder("[FileHandler] init failed and failed to delete file : ").append(ex.getMessage());
                }
            }
        }
    }

    public final int getQueueCount() {
        // -1 means there is no tape, which is distinct from an empty tape's 0.
        int count = -1;
        if (tape != null) {
            count = tape.size();
        }
        return count;
    }

    public final void discardEntries(int count) {
        if (tape != null) {
            tape.truncate(count);
        }
    }

    public final void saveEvent(ThriftNeloEvent event) {
        try {
            if (tape != null) {
                if (null != event) {
                    tape.add(event);
                }
                // After the given event is stored, every event still waiting in memory is moved to
                // the tape. A null event still triggers this drain, and take is called only while
                // size reports entries; the queue's lock is held from the check to the take, so the
                // send thread can't take the last event in between.
                LogQueue localQueue = NeloLog.getLogQueue();
                synchronized (localQueue) {
                    while (localQueue.size() != 0) {
                        ThriftNeloEvent log = localQueue.take();
                        tape.add(log);
                    }
                }
                new StringBuilder("[saveThriftEventToDevice] queue : ").append(tape.getQueueFile());
            }
        } catch (Nelo2Exception e) {
            new StringBuilder("[FileHandler] saveThriftEventToDevice error occur : ").append(e.toString());
        }
    }

    public final void resendExistingLogs() {
        if (this.tape != null) {
            if (this.tape.elementCount() > 0) {
                int i;
                // The count is fixed before the loop, so only records present at the start are
                // moved. Each record is peeked, offered to the in-memory queue and only then
                // removed, so it leaves the file only after it is queued; a record that cannot be
                // decoded is removed without queuing. That queue holds at most 500 events, so only
                // as many records as it has room for are moved.
                int cnt = Math.min(this.tape.elementCount(), 500 - NeloLog.getLogQueue().size());
                for (i = 0; i < cnt; i++) {
                    try {
                        ThriftNeloEvent event = this.tape.peek();
                        if (event != null) {
                            NeloLog.getLogQueue().offer(event);
                        }
                        this.tape.remove();
                    } catch (Nelo2Exception ex) {
                        new StringBuilder("[FileHandler] checkExistingLog error occur : ").append(ex.toString());
                    }
                }
            }
        }
    }
}

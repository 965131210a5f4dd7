package com.nhncorp.nelo2.android.tape;

import com.nhncorp.nelo2.android.exception.Nelo2Exception;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

/**
 * A queue of records kept in a file, so that logs that could not be sent outlive the process. Each
 * record is stored as its length and its bytes; every change rewrites the file.
 */
public class Nelo2Tape<T> {
  /** Turns a record into bytes and back. */
  public interface Converter<T> {
    T deserialize(byte[] data);

    void serialize(T value, java.io.OutputStream out) throws IOException;
  }

  private final File file;
  private final Converter<T> converter;
  private final LinkedList<byte[]> records = new LinkedList<>();

  /** Opens the file; with append the records already in it are kept, else it starts empty. */
  public Nelo2Tape(File file, Converter<T> converter, boolean append) throws IOException {
    this.file = file;
    this.converter = converter;
    if (append && file.exists()) {
      try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
        while (true) {
          int length;
          try {
            length = in.readInt();
          } catch (EOFException end) {
            break;
          }
          byte[] data = new byte[length];
          in.readFully(data);
          records.add(data);
        }
      }
    }
    write();
  }

  private void write() throws IOException {
    File parent = file.getParentFile();
    if (parent != null && !parent.exists()) {
      parent.mkdirs();
    }
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
      for (byte[] data : records) {
        out.writeInt(data.length);
        out.write(data);
      }
    }
  }

  public synchronized void add(T value) throws Nelo2Exception {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      converter.serialize(value, bytes);
      records.add(bytes.toByteArray());
      write();
    } catch (IOException e) {
      throw new Nelo2Exception("Failed to add an entry to the tape", e);
    }
  }

  /** The first record, or null when there is none. */
  public synchronized T peek() throws Nelo2Exception {
    return records.isEmpty() ? null : converter.deserialize(records.getFirst());
  }

  public synchronized void remove() throws Nelo2Exception {
    truncate(1);
  }

  /** Drops the first count records. */
  public synchronized void truncate(int count) {
    for (int i = 0; i < count && !records.isEmpty(); i++) {
      records.removeFirst();
    }
    try {
      write();
    } catch (IOException ignored) {
      // The records stay dropped in memory; the file is written again with the next change.
    }
  }

  public synchronized int size() {
    return records.size();
  }

  public synchronized int elementCount() {
    return records.size();
  }

  public File getQueueFile() {
    return file;
  }
}

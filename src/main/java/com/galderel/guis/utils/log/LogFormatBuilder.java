package com.galderel.guis.utils.log;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogStrategy;
import com.orhanobut.logger.FormatStrategy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Builds the Logger format for the disk log: CSV lines (date, level, tag, message) appended on a
 * background thread to Android/data/[package]/files/log/[app name]_[n].csv on the external
 * storage, starting a new file when one passes 500 KB. Writing failures (no storage, no
 * permission) are dropped, so logging never breaks the app.
 */
public class LogFormatBuilder {

    private static final int MAX_FILE_SIZE = 500 * 1024;

    /**
     * One writer thread for the process, however often a strategy is built (a new one only after
     * the old one has ended).
     */
    private static HandlerThread writerThread;

    private String tag;

    private LogFormatBuilder() {
    }

    public static LogFormatBuilder newBuilder() {
        return new LogFormatBuilder();
    }

    public LogFormatBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    public FormatStrategy build(String packageName, String appName) {
        File folder = new File(Environment.getExternalStorageDirectory(),
                "Android" + File.separator + "data" + File.separator + packageName
                        + File.separator + "files" + File.separator + "log");
        Handler handler = new WriteHandler(getWriterLooper(), folder, appName);
        return CsvFormatStrategy.newBuilder()
                .tag(tag)
                .logStrategy(new DiskLogStrategy(handler))
                .build();
    }

    private static synchronized Looper getWriterLooper() {
        if (writerThread == null || !writerThread.isAlive()) {
            writerThread = new HandlerThread("DiskLogWriter");
            writerThread.start();
        }
        return writerThread.getLooper();
    }

    /**
     * Receives each CSV line as the message object and appends it to the current log file.
     */
    private static class WriteHandler extends Handler {

        private final File folder;
        private final String fileName;

        WriteHandler(Looper looper, File folder, String fileName) {
            super(looper);
            this.folder = folder;
            this.fileName = fileName;
        }

        @Override
        public void handleMessage(Message msg) {
            String line = (String) msg.obj;
            if (!folder.exists() && !folder.mkdirs()) {
                return;
            }
            FileWriter writer = null;
            try {
                writer = new FileWriter(currentFile(), true);
                writer.append(line);
                writer.flush();
            } catch (IOException e) {
                // Logging is best effort.
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * The last numbered file, or the next number when the last one is full.
         */
        private File currentFile() {
            int index = 0;
            File file = new File(folder, fileName + "_" + index + ".csv");
            while (file.exists() && file.length() >= MAX_FILE_SIZE) {
                index++;
                file = new File(folder, fileName + "_" + index + ".csv");
            }
            return file;
        }
    }
}

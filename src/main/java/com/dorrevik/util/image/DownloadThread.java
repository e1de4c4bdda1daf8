/*
 * Downloads one URL into a file under the app storage path on its own thread and reports an
 * integer result to a listener. run keeps a static synchronized map from URL to listener. A second
 * thread for a URL already in progress only swaps in its listener and exits. The first thread
 * delivers the final result to whichever listener is stored when it finishes. downloadFile deletes
 * any old file, sends a GET from byte 0 and streams the body in 4096-byte chunks, stopping early
 * if state is STATE_CANCELLED.
 */
package com.dorrevik.util.image;

import android.content.Context;
import android.os.Build;

import com.dorrevik.common.UriPathResolver;
import com.dorrevik.util.device.StorageUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DownloadThread extends Thread {


    public static final String DOWNLOAD_DIR = "/dorrevik/downloads/";
    public static final String COMMAND_KEY = "command";
    public static final int STATE_IDLE = 10;
    public static final int STATE_CONNECTING = 11;
    public static final int STATE_CANCELLED = 12;
    public static final int STATE_PAUSED = 13;
    public static final int STATE_RESUMED = 14;
    public static final int STATE_FINISHED = 15;
    public static final int STATE_RETRY = 16;
    public static final int STATE_TIMEOUT = 17;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_PARTIAL = 2;
    public static final int RESULT_EMPTY = 3;
    /**
     * Built by putting the Android release in place of ? and the device model in place of *.
     */
    public static String USER_AGENT = "Mozilla/5.0 (Linux; U; Android ?; de-de; *) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30".replace("?", Build.VERSION.RELEASE).replace(
            "*", Build.MODEL);

    /**
     * Shared by all instances; holds one listener per URL being downloaded, which may be null for
     * the first thread.
     */
    private static Map<String, DownloadListener> pendingListeners = Collections.synchronizedMap(new HashMap<String, DownloadListener>());
    private int state = STATE_IDLE;
    private DownloadListener listener;
    private int progress = 0;
    private String url = null;
    private String downloadDir;
    private String fileName;

    public DownloadThread(Context context, String fileName, String url, DownloadListener onDownloadListener) {

        this.fileName = fileName;
        this.url = url;
        this.listener = onDownloadListener;
        this.downloadDir = StorageUtil.getStoragePath(context) + DOWNLOAD_DIR;
    }

    private static boolean isPending(String url) {
        return pendingListeners.containsKey(url);
    }

    public final void run() {

        // Check and insert happen under one lock, so two threads for the same URL cannot both
        // start a download.
        synchronized (pendingListeners) {
            // this url is already being downloaded: only register the new listener
            if (pendingListeners.containsKey(url)) {

                if (listener != null) {
                    // put replaces the listener stored earlier, so only the most recently
                    // registered listener receives the result.
                    pendingListeners.put(url, listener);
                }
                return;
            }

            pendingListeners.put(url, listener);
        }

        HttpURLConnection httpUrlConnection = null;
        try {
            URL u = new URL(url);
            httpUrlConnection = (HttpURLConnection) u.openConnection();
            httpUrlConnection.setConnectTimeout(60000);

            int result;

            result = downloadFile(httpUrlConnection);
            // The listener is read back from the map because a duplicate thread may have replaced
            // it during the download.
            listener = pendingListeners.remove(url);
            if (listener != null)
                listener.onResult(result);

        } catch (Exception ex) {
            ex.printStackTrace();

            listener = pendingListeners.remove(url);
            if (listener != null)
                listener.onResult(RESULT_FAILED);
            if (httpUrlConnection != null)
                httpUrlConnection.disconnect();
        }
    }

    public static String getDownloadDir(Context context) {
        return StorageUtil.getStoragePath(context) + DOWNLOAD_DIR;
    }

    private int downloadFile(HttpURLConnection connection) throws Exception {

        int result = RESULT_FAILED;

        {
            // The target file is removed first, so the write starts from an empty file and no
            // bytes from an older download remain.
            File tempFile = new File(downloadDir + fileName);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }// cleanup temporary files before download


        // request method
        connection.setRequestMethod("GET");
        // set Range
        connection.setRequestProperty("Range", "bytes=0-");
        connection.setRequestProperty("Connection", "Keep-Alive");
        // user agent
        connection.setRequestProperty("User-Agent", USER_AGENT);
        connection.setRequestProperty("Referer", url);

        // getContentLength returns -1 when the length is unknown; that case still downloads unless
        // the response code is also -1.
        final int totalFileSize = connection.getContentLength();


        // Outcome by case: a cancelled thread fails at once; length -1 with response code -1
        // throws, which run turns into RESULT_FAILED; any other non-zero length, including -1, is
        // streamed; a length of 0 gives RESULT_EMPTY and writes no file.
        if (state == STATE_CANCELLED) {
            result = RESULT_FAILED;
        } else if (totalFileSize == -1 && connection.getResponseCode() == -1)
            throw (new Exception("连接失败，请检查网络！"));
        else if (totalFileSize != 0) {

            final InputStream inputStream = connection.getInputStream();

            // The directory is created only when the path is non-blank.
            if (downloadDir != null) {
                String dir = downloadDir.trim();
                if (!dir.equals("")) {
                    UriPathResolver.ensureDir(new File(dir));
                }
            }

            File file = new File(downloadDir + fileName);

            UriPathResolver.ensureFile(file);

            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.seek(0);


            try {
                byte[] buffer = new byte[4096];
                // Cancellation is checked after each read, so it takes effect within one 4096-byte
                // chunk, and the file keeps the bytes already written.
                for (int len; ((len = inputStream.read(buffer)) != -1) && state != STATE_CANCELLED; ) {
                    randomAccessFile.write(buffer, 0, len);
                }
            } finally {
                inputStream.close();
                randomAccessFile.close();
            }

            result = state != STATE_CANCELLED ? RESULT_SUCCESS : RESULT_FAILED;
        } else
            result = RESULT_EMPTY;

        return result;
    }

    public static interface DownloadListener {
        public void onResult(int result);
    }


}

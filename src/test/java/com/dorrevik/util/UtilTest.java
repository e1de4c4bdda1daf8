/*
 * Tests the device and image helpers under Robolectric against a LocalServer built for each test
 * instance and closed after each test. Image and download tests register canned answers on the
 * server and point the code at its URLs. They check outcomes through callbacks, polled with
 * LocalServer.waitFor, and through the server's recorded requests. The MAC tests fake the Wi-Fi
 * connection info through Robolectric shadows and read the kept value back from shared
 * preferences.
 */
package com.dorrevik.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dorrevik.LocalServer;
import com.dorrevik.util.device.Base64Encrypter;
import com.dorrevik.util.device.MacAddressHelper;
import com.dorrevik.util.device.StorageUtil;
import com.dorrevik.util.image.AsyncImageLoader;
import com.dorrevik.util.image.DownloadThread;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    /**
     * The Robolectric application serves as the one context for loaders, storage paths,
     * preferences and system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocalServer server;

    /**
     * JUnit creates a new instance for each test method, so every test gets its own server, and
     * stop() closes it afterwards.
     */
    public UtilTest() throws Exception {
        server = new LocalServer();
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Encodes a 4x4 ARGB bitmap as PNG bytes; the width 4 asserted later shows the downloaded
     * bytes decoded back to this image.
     */
    static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Counts recorded requests whose uri equals path exactly, so a path with a query string would
     * not match; the list is read while holding its own monitor.
     */
    private int requestsTo(String path) {
        synchronized (server.requests) {
            return (int) server.requests.stream().filter(r -> r.uri.equals(path)).count();
        }
    }

    // off the main thread, once per URL, then from memory and from disk with no new request
    @Test
    public void asyncImageLoaderLoadsOnceThenAnswersFromCache() {
        server.answer("/icon.png", 200, png());
        String url = server.url("/icon.png");
        AsyncImageLoader loader = new AsyncImageLoader(context);
        Bitmap[] first = new Bitmap[1];
        Bitmap[] duplicate = new Bitmap[1];

        // The second call for the same URL is made before the first can finish; the callbacks
        // write into one-element arrays because lambdas only capture effectively final locals.
        loader.loadImageAsync(url, true, (bmp, u) -> first[0] = bmp);
        loader.loadImageAsync(url, true, (bmp, u) -> duplicate[0] = bmp);
        // Still null right after the calls, which shows the callback did not run synchronously on
        // the test thread.
        assertNull(first[0]);
        LocalServer.waitFor(() -> first[0] != null);
        // Two calls but one request: the duplicate waited for the download already in flight.
        assertEquals(1, requestsTo("/icon.png"));
        assertSame(first[0], duplicate[0]); // the second caller is answered by the one download
        assertTrue(new File(AsyncImageLoader.getCachePath(url)).isFile());

        Bitmap[] fromMemory = new Bitmap[1];
        // Asserted without waiting, so a memory hit calls back at once with the very same Bitmap
        // object.
        loader.loadImageAsync(url, true, (bmp, u) -> fromMemory[0] = bmp);
        assertSame(first[0], fromMemory[0]);

        Bitmap[] fromDisk = new Bitmap[1];
        // A second loader instance still gets a decoded 4x4 image without a second request, which
        // the count of 1 below confirms.
        new AsyncImageLoader(context).loadImageAsync(url, true, (bmp, u) -> fromDisk[0] = bmp);
        assertNotNull(fromDisk[0]);
        assertEquals(4, fromDisk[0].getWidth());
        assertEquals(1, requestsTo("/icon.png"));
    }

    // a batch completes, one image after the other, even when one of them fails or is already loading;
    // an empty batch at once
    @Test
    public void loadImagesBatchCompletes() {
        server.answer("/a.png", 200, png());
        AsyncImageLoader loader = new AsyncImageLoader(context);
        boolean[] done = new boolean[2];
        // Started with a null callback so /a.png is already loading when the batch asks for it;
        // the count of 1 below shows the batch did not request it again.
        loader.loadImageAsync(server.url("/a.png"), true, null);
        loader.loadImages(new ArrayList<>(Arrays.asList(server.url("/a.png"), server.url("/missing.png"))),
                () -> done[0] = true);
        LocalServer.waitFor(() -> done[0]);
        // /missing.png has no registered answer; one request shows the failure neither stopped the
        // batch nor was retried.
        assertEquals(1, requestsTo("/missing.png"));
        assertEquals(1, requestsTo("/a.png"));

        // An empty list completes synchronously, since done[1] is checked without waiting.
        loader.loadImages(new ArrayList<String>(), () -> done[1] = true);
        assertTrue(done[1]);
    }

    /**
     * Runs one DownloadThread, joins for at most 20 seconds and requires exactly one reported
     * code; join also makes the download thread's write to results visible here.
     */
    private int download(String fileName, String url) throws Exception {
        List<Integer> results = new ArrayList<>();
        DownloadThread thread = new DownloadThread(context, fileName, url, results::add);
        thread.start();
        thread.join(20000);
        assertEquals(1, results.size());
        return results.get(0);
    }

    // the file lands in the storage folder and success is reported, with or without a length
    @Test
    public void downloadThreadSavesFileAndReportsSuccess() throws Exception {
        byte[] data = "game patch".getBytes("UTF-8");
        server.answer("/patch.bin", 200, data);
        assertEquals(DownloadThread.RESULT_SUCCESS, download("patch.bin", server.url("/patch.bin")));
        // The file is expected at the storage path plus /dorrevik/downloads/ plus the given file
        // name.
        File file = new File(StorageUtil.getStoragePath(context) + "/dorrevik/downloads/patch.bin");
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));

        server.answerChunked("/chunked.bin", data); // sent in chunks, with no length
        assertEquals(DownloadThread.RESULT_SUCCESS, download("chunked.bin", server.url("/chunked.bin")));
        assertArrayEquals(data, Files.readAllBytes(new File(file.getParent(), "chunked.bin").toPath()));
    }

    // a refused connection fails; an answer with Content-Length: 0 is empty
    @Test
    public void downloadThreadReportsFailureAndEmpty() throws Exception {
        // A server opened and then closed leaves a URL whose port no longer listens, so the
        // connection is refused.
        LocalServer gone = new LocalServer();
        String refused = gone.url("/patch.bin");
        gone.close();
        assertEquals(DownloadThread.RESULT_FAILED, download("a.bin", refused));
        server.answer("/empty.bin", 200, new byte[0]);
        // A 200 answer with a zero-length body yields RESULT_EMPTY, not RESULT_SUCCESS.
        assertEquals(DownloadThread.RESULT_EMPTY, download("d.bin", server.url("/empty.bin")));
    }

    /**
     * Installs a WifiInfo carrying mac as the connection info of the context's WifiManager, so
     * code asking that manager sees this address.
     */
    private void setWifiMac(String mac) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    // read from Wi-Fi, kept encrypted, answered from the kept copy next time
    @Test
    public void macAddressIsKeptEncryptedAndReused() {
        setWifiMac("aa:bb:cc:dd:ee:01");
        assertEquals("aa:bb:cc:dd:ee:01", MacAddressHelper.getMacAddress(context));
        // Mode 0 is Context.MODE_PRIVATE; the kept value is read straight from the preferences the
        // helper writes.
        String kept = context.getSharedPreferences("PREFS_NAME", 0).getString("dcn_key_mac_ip", null);
        assertNotNull(kept);
        // The stored text does not contain the plain MAC, yet decrypting it with a Base64Encrypter
        // keyed by the package name gives it back.
        assertFalse(kept.contains("aa:bb"));
        assertEquals("aa:bb:cc:dd:ee:01", new Base64Encrypter(context.getPackageName()).decrypt(kept));

        // Wi-Fi now reports 02, but 01 is returned, so the kept copy wins over a fresh read.
        setWifiMac("aa:bb:cc:dd:ee:02");
        assertEquals("aa:bb:cc:dd:ee:01", MacAddressHelper.getMacAddress(context));
    }

    // no MAC readable: Wi-Fi is turned on, and the MAC is kept once Wi-Fi reports its state
    @Test
    public void macAddressWaitsForWifi() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off and an empty MAC, the helper returns "" and switches Wi-Fi on as a side
        // effect.
        wifi.setWifiEnabled(false);
        setWifiMac("");
        assertEquals("", MacAddressHelper.getMacAddress(context));
        assertTrue(wifi.isWifiEnabled());

        setWifiMac("aa:bb:cc:dd:ee:03");
        // The broadcast reaches receivers only when the main looper is idled; afterwards Wi-Fi is
        // off again and 03 is kept, so the later 04 is ignored.
        context.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wifi.isWifiEnabled());
        setWifiMac("aa:bb:cc:dd:ee:04");
        assertEquals("aa:bb:cc:dd:ee:03", MacAddressHelper.getMacAddress(context));
    }
}

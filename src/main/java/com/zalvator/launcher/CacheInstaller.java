/*
 * Downloads, verifies and unpacks two fixed zip packages into the game directory on a background
 * thread, always cache first and then assets. For each package, install checks free space and
 * resumes the archive from the first mirror that works into the .download folder. It then checks
 * the archive's SHA-256 against the expected digest, unpacks into a scratch folder, adjusts a few
 * files and moves the result over the game directory. A marker file holding the expected hash is
 * written last, and isInstalled reads it back to decide what still needs work. The volatile
 * cancelled flag is polled inside every long loop, so cancel ends the work quietly, without onDone
 * or onError.
 */
package com.zalvator.launcher;

import android.os.StatFs;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Скачивание и установка файлов игры. Два архива, проверяются и ставятся
 * независимо: cache и assets. Зеркала перебираются по порядку.
 */
public class CacheInstaller {

    /**
     * Stage codes passed as the first argument of Listener.onProgress, in the order a package goes
     * through them.
     */
    public static final int STAGE_DOWNLOAD = 0;
    public static final int STAGE_VERIFY = 1;
    public static final int STAGE_EXTRACT = 2;

    private static final String TAG = "CacheInstaller";

    /**
     * Shared by all instances and by ClientSettings, and read each time a path is built, so it
     * must be set before start or isInstalled is called.
     */
    private static String gameDir = "/storage/emulated/0/GTA/";
    static final String[] MIRRORS = {
        "https://mirror1.example/delirium",
        "https://mirror2.example",
        "https://mirror3.example/delirium",
    };

    /**
     * The archive size and digest must match the served file exactly: a different byte count makes
     * downloadFrom throw, and a different digest deletes the archive after download. Entries
     * outside "files/" are skipped and that prefix is stripped, and "files/storage/" entries are
     * dropped although they pass the root check.
     */
    private static final Package CACHE = new Package(
        "файлов игры",
        "/mobile/cache/gta210-8939a125.zip",
        716200530L,
        "8939a125c9761819d164f5c9b0620852ab4187cdc681185eb6521d10e4946b49",
        1418798352L,
        "files/", "files/storage/",
        ".cache_version"
    );

    /**
     * An empty zipRoot keeps every entry path unchanged, and a null zipJunk drops nothing.
     */
    private static final Package ASSETS = new Package(
        "ресурсов DELIRIUM",
        "/mobile/assets/delirium-4fe28684.zip",
        29371118L,
        "4fe28684a44630144b354cfc9cc67cdd64532de1d3e861adb24b8d70edae4050",
        73934654L,
        "", null,
        ".delirium_assets"
    );

    /**
     * Used only by the static isInstalled; the install order is fixed in install(Listener).
     */
    private static final Package[] PACKAGES = {CACHE, ASSETS};

    /**
     * Volatile because cancel runs on another thread while the worker polls it. It is never reset,
     * so a cancelled instance does no further work.
     */
    private volatile boolean cancelled = false;
    /**
     * Set at the start of each package, so the UI can name the package the current progress
     * belongs to.
     */
    private volatile String currentTitle = CACHE.title;

    /**
     * Every callback runs on the worker thread, so UI code must switch threads itself.
     */
    public interface Listener {
        /** stage: STAGE_DOWNLOAD / STAGE_VERIFY / STAGE_EXTRACT */
        void onProgress(int stage, long done, long total);
        void onDone();
        void onError(String message);
    }

    /** Папка игры; завершающий слэш добавляется при необходимости. */
    public static void setGameDir(String dir) {
        // For example "/sdcard/game" becomes "/sdcard/game/", and a value that already ends in "/"
        // is kept as is.
        gameDir = dir.endsWith("/") ? dir : dir + "/";
    }

    /** Все пакеты стоят и соответствуют зашитым хэшам, ключевые файлы на месте. */
    public static boolean isInstalled() {
        // A package counts only when its marker matches its expected hash; the two key files must
        // also exist.
        for (Package p : PACKAGES) {
            if (!p.isInstalled()) return false;
        }
        return new File(gameDir, "texdb/gta3.img").exists()
            && new File(gameDir, "SAMP/settings.ini").exists();
    }

    /** Качает и ставит недостающее: сначала cache, затем assets.
     *  Всё блокирующее — в фоновом потоке, колбэки на нём же. */
    public void start(Listener listener) {
        new Thread(() -> {
            try {
                install(listener);
                // Done and error are both suppressed after cancel, so a cancelled run reports
                // nothing.
                if (!cancelled) listener.onDone();
            } catch (Exception e) {
                Log.e(TAG, "install failed", e);
                if (!cancelled) {
                    String m = e.getMessage();
                    listener.onError(m != null ? m : e.toString());
                }
            }
        }, "CacheInstaller").start();
    }

    private void install(Listener listener) throws Exception {
        // Cache contents are moved over the game directory with replacement, so files placed by
        // assets can be overwritten. Deleting the assets marker makes the next step reinstall
        // them.
        if (!CACHE.isInstalled()) {
            install(CACHE, listener);
            // On cancel the assets marker is left alone, because the cache itself is still
            // incomplete.
            if (cancelled) return;
            // после обновления кэша assets ставятся заново
            new File(gameDir, ASSETS.marker).delete();
        }
        if (!ASSETS.isInstalled()) {
            install(ASSETS, listener);
        }
    }

    private void install(Package p, Listener listener) throws Exception {
        currentTitle = p.title;

        File game = new File(gameDir);
        File dlDir = new File(game, ".download");
        if (!dlDir.exists() && !dlDir.mkdirs()) {
            throw new IOException("Не удалось создать " + dlDir);
        }

        // Место: остаток архива + распакованное содержимое
        File target = new File(dlDir, p == CACHE ? "cache.zip" : "assets.zip");
        // Only the missing part of the archive is counted. Example: a 100 MiB archive with 40 MiB
        // already present and 250 MiB unpacked needs 60 + 250 = 310 MiB.
        long need = p.size - (target.exists() ? target.length() : 0) + p.unpackedSize;
        // Free space is read from the .download filesystem; unpack lives there as well, and
        // keeping both inside the game directory keeps moveContents' renames on one filesystem.
        long available = new StatFs(dlDir.getPath()).getAvailableBytes();
        if (available < need) {
            // Shifting right by 20 turns bytes into whole MiB, rounding down.
            throw new IOException(String.format(
                "Недостаточно места: нужно %d МБ, свободно %d МБ",
                need >> 20, available >> 20));
        }

        download(p, target, listener);
        if (cancelled) return;

        // A zero-progress report switches the UI to the verify stage before hashing starts.
        listener.onProgress(STAGE_VERIFY, 0, p.size);
        String hash = sha256(target, p.size, listener);
        // A cancelled hash is cut short: checked first, so the finished archive is kept.
        if (cancelled) return;
        // On a mismatch the archive is deleted, so the next attempt downloads from scratch instead
        // of resuming bad bytes.
        if (!p.sha256.equalsIgnoreCase(hash)) {
            target.delete();
            throw new IOException("Архив повреждён, скачайте заново");
        }

        File unpack = new File(dlDir, "unpack");
        // Clears leftovers from an interrupted earlier extraction, so stale files are not moved
        // into the game directory.
        deleteRecursive(unpack);
        extract(p, target, unpack, listener);
        // After a cancel, the verified archive stays. Its length then equals size, so the next run
        // skips the download, and unpack is wiped before extracting again.
        if (cancelled) return;

        // если в SAMP нет weapon.dat, взять его из data
        File weaponDst = new File(unpack, "SAMP/weapon.dat");
        File weaponSrc = new File(unpack, "data/weapon.dat");
        // Only fills a gap; a weapon.dat already shipped in SAMP is never replaced.
        if (!weaponDst.exists() && weaponSrc.exists()) {
            copyFile(weaponSrc, weaponDst);
        }

        // существующие настройки клиента не затираются файлом из архива
        File oldSettings = new File(game, "SAMP/settings.ini");
        File newSettings = new File(unpack, "SAMP/settings.ini");
        // This must run before moveContents: the user's current file replaces the archive copy in
        // unpack, so the move writes the same content back.
        if (oldSettings.exists()) copyFile(oldSettings, newSettings);

        // If the move fails partway, the exception skips the marker, so the next run installs this
        // package again.
        moveContents(unpack, game);
        deleteRecursive(unpack);
        target.delete();
        // маркер последним: значит установлено целиком и под этим хэшем
        writeSmallFile(new File(game, p.marker), p.sha256);
    }

    /**
     * Every mirror writes to the same target file, so bytes from a failed mirror are resumed from
     * the next one; the later hash check catches mirrors that serve different content.
     */
    private void download(Package p, File target, Listener listener)
            throws IOException {
        IOException last = null;
        for (String mirror : MIRRORS) {
            if (cancelled) return;
            try {
                downloadFrom(mirror + p.path, p.size, target, listener);
                return;
            } catch (IOException e) {
                Log.w(TAG, "mirror failed: " + mirror, e);
                last = e;
            }
        }
        // last stays null only when MIRRORS is empty.
        throw last != null ? last : new IOException("Нет доступных зеркал");
    }

    private void downloadFrom(String url, long size, File target, Listener listener)
            throws IOException {
        long have = target.exists() ? target.length() : 0;
        // A file longer than expected cannot be a prefix of the archive, so it is discarded. One
        // of exactly the right length is returned without a request and left to the hash check.
        if (have > size) {
            target.delete();
            have = 0;
        }
        if (have == size) return;

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            if (have > 0) {
                conn.setRequestProperty("Range", "bytes=" + have + "-");
            }
            // 200 carries the whole body, so writing restarts at byte 0; 206 continues at have;
            // any other code throws and download tries the next mirror.
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                have = 0;  // сервер проигнорировал Range: качаем с нуля
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("Сервер загрузки ответил " + code);
            }

            long done;
            try (InputStream in =
                     new BufferedInputStream(conn.getInputStream(), 65536);
                 RandomAccessFile out = new RandomAccessFile(target, "rw")) {
                // After a 200 this truncates the file to zero, so no old bytes remain past the new
                // body.
                out.setLength(have);  // обрезать файл до позиции продолжения
                out.seek(have);
                done = have;
                long lastReported = 0;
                byte[] buf = new byte[65536];
                int n;
                // A cancel leaves the loop with the partial file kept, so a later run can resume
                // it.
                while (!cancelled && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    // Reports after each further 1 MiB (1 << 20 = 1048576 bytes) and once on the
                    // exact final byte.
                    if (done - lastReported >= (1 << 20) || done == size) {
                        listener.onProgress(STAGE_DOWNLOAD, done, size);
                        lastReported = done;
                    }
                }
            }
            // A short body throws while keeping the partial file, so the next attempt resumes it
            // with Range.
            if (!cancelled && done != size) {
                throw new IOException(
                    "Загрузка прервалась, нажмите ещё раз — докачается");
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * size serves only as the progress total. After a cancel this returns the digest of whatever
     * was read so far, and there is no final progress report.
     */
    private String sha256(File file, long size, Listener listener) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        long done = 0, last = 0;
        try (InputStream in =
                 new BufferedInputStream(new FileInputStream(file), 65536)) {
            byte[] buf = new byte[65536];
            int n;
            while (!cancelled && (n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
                done += n;
                // 8 << 20 is 8 MiB between verify reports.
                if (done - last >= (8 << 20)) {
                    listener.onProgress(STAGE_VERIFY, done, size);
                    last = done;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // Two lowercase hex digits per byte, 64 characters in all; the caller compares without
        // regard to case.
        for (byte b : md.digest()) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private void extract(Package p, File zip, File outDir, Listener listener)
            throws IOException {
        // The trailing separator makes a sibling such as ".../unpack2" fail the prefix check for
        // ".../unpack".
        String base = outDir.getCanonicalPath() + File.separator;
        long done = 0, last = 0;
        try (ZipInputStream in = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zip), 65536))) {
            byte[] buf = new byte[65536];
            ZipEntry e;
            while (!cancelled && (e = in.getNextEntry()) != null) {
                // Backslash separators are turned into "/" so entries written that way still match
                // zipRoot and zipJunk.
                String name = e.getName().replace('\\', '/');
                if (!name.startsWith(p.zipRoot)
                        || (p.zipJunk != null && name.startsWith(p.zipJunk))) {
                    continue;
                }
                String rel = name.substring(p.zipRoot.length());
                // An entry equal to zipRoot itself, such as "files/", leaves nothing to create.
                if (rel.isEmpty()) continue;
                File out = new File(outDir, rel);
                // An entry that resolves outside outDir, for example through "..", aborts the
                // whole extraction with an exception.
                if (!out.getCanonicalPath().startsWith(base)) {
                    throw new IOException("Недопустимый путь в архиве: " + e.getName());
                }
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("Не удалось создать " + parent);
                }
                try (OutputStream os =
                         new BufferedOutputStream(new FileOutputStream(out), 65536)) {
                    int n;
                    // ZipInputStream.read returns only the current entry's bytes, ending at its
                    // end.
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                        done += n;
                        // Counts uncompressed bytes against unpackedSize, reporting every 4 MiB.
                        // Cancel is checked only between entries, so the entry being written is
                        // always finished.
                        if (done - last >= (4 << 20)) {
                            listener.onProgress(STAGE_EXTRACT, done, p.unpackedSize);
                            last = done;
                        }
                    }
                }
            }
        }
    }

    /** Переносит содержимое src в dst с заменой файлов;
     *  rename работает только в пределах одной ФС. */
    private static void moveContents(File src, File dst) throws IOException {
        // listFiles returns null when src is missing or not a directory, so there is nothing to
        // move.
        File[] children = src.listFiles();
        if (children == null) return;
        for (File child : children) {
            File to = new File(dst, child.getName());
            // Directories are merged into any existing ones, while files replace their targets.
            // The emptied source directories stay behind for the caller to delete.
            if (child.isDirectory()) {
                if (!to.exists() && !to.mkdirs()) {
                    throw new IOException("Не удалось создать " + to);
                }
                moveContents(child, to);
            } else {
                // Deleting the target first means replacement works however renameTo treats an
                // existing file.
                if (to.exists() && !to.delete()) {
                    throw new IOException("Не удалось заменить " + to);
                }
                if (!child.renameTo(to)) {
                    throw new IOException("Не удалось переместить " + child);
                }
            }
        }
    }

    /**
     * Overwrites dst and creates its parent folders, ignoring whether mkdirs succeeded.
     */
    private static void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = new FileInputStream(src);
             OutputStream os = new FileOutputStream(dst)) {
            byte[] buf = new byte[65536];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        }
    }

    /**
     * Depth-first, because a directory can only be removed once it is empty; failed deletes are
     * ignored.
     */
    private static void deleteRecursive(File f) {
        if (!f.exists()) return;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteRecursive(c);
        }
        f.delete();
    }

    /**
     * Buffer size comes from the length before reading and is capped at 1 MiB, so longer files
     * come back truncated. The text is decoded as UTF-8.
     */
    static String readSmallFile(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            byte[] buf = new byte[(int) Math.min(f.length(), 1 << 20)];
            int total = 0, n;
            while (total < buf.length
                   && (n = in.read(buf, total, buf.length - total)) > 0) {
                total += n;
            }
            return new String(buf, 0, total, "UTF-8");
        }
    }

    /**
     * Replaces the whole file with the UTF-8 bytes of text.
     */
    static void writeSmallFile(File f, String text) throws IOException {
        File parent = f.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream os = new FileOutputStream(f)) {
            os.write(text.getBytes("UTF-8"));
        }
    }

    public static String gameDir() {
        return gameDir;
    }

    /**
     * Only sets the flag; each running loop stops at its next check.
     */
    public void cancel() {
        cancelled = true;
    }

    public String currentTitle() {
        return currentTitle;
    }

    /**
     * Immutable description of one downloadable archive and how its entries map into the game
     * directory.
     */
    private static final class Package {
        final String title;
        final String path;       // относительно зеркала
        final long size;
        final String sha256;
        final long unpackedSize;
        final String zipRoot;    // срезается с путей записей архива
        final String zipJunk;    // записи с этим префиксом пропускаются целиком
        final String marker;     // файл с хэшем установленного архива

        Package(String title, String path, long size, String sha256,
                long unpackedSize, String zipRoot, String zipJunk, String marker) {
            this.title = title;
            this.path = path;
            this.size = size;
            this.sha256 = sha256;
            this.unpackedSize = unpackedSize;
            this.zipRoot = zipRoot;
            this.zipJunk = zipJunk;
            this.marker = marker;
        }

        /**
         * The match is exact and case-sensitive on trimmed text; a missing or unreadable marker,
         * or a changed expected hash, means the package is installed again.
         */
        boolean isInstalled() {
            File marker = new File(gameDir, this.marker);
            if (!marker.exists()) return false;
            try {
                return sha256.equals(readSmallFile(marker).trim());
            } catch (IOException e) {
                return false;
            }
        }
    }
}

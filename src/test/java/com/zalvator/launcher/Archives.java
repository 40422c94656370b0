package com.zalvator.launcher;

import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Small archives that the tests make, served from a mirror folder, with CacheInstaller's packages
 * pointed at them.
 */
final class Archives {

    private Archives() {
    }

    /** Pairs of entry name and content (a String, or a byte[]). */
    static byte[] zip(Object... entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                Object c = entries[i + 1];
                out.write(c instanceof byte[] ? (byte[]) c : ((String) c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }

    /** Writes the zip where the mirror serves the package ("CACHE" or "ASSETS"), and sets its size and hash. */
    static void publish(File mirror, String pkg, byte[] zip) throws Exception {
        File f = new File(mirror, (String) get(pkg, "path"));
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(zip);
        }
        set(pkg, "size", (long) zip.length);
        set(pkg, "sha256", sha256(zip));
        set(pkg, "unpackedSize", 8L << 20);
    }

    static String sha256(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static Object get(String pkg, String field) throws Exception {
        return field(field).get(pkg(pkg));
    }

    static void set(String pkg, String field, Object value) throws Exception {
        field(field).set(pkg(pkg), value);
    }

    private static Object pkg(String name) throws Exception {
        Field f = CacheInstaller.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static Field field(String name) throws Exception {
        Field f = pkg("CACHE").getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Free space that StatFs reports for the game folder's download folder. */
    static void registerSpace(File gameDir, long bytes) {
        ShadowStatFs.registerStats(new File(gameDir, ".download"), 1 << 20,
            (int) (bytes / ShadowStatFs.BLOCK_SIZE), (int) (bytes / ShadowStatFs.BLOCK_SIZE));
    }

    /** Waits for the installer's worker thread to end. */
    static void joinWorker() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("CacheInstaller")) t.join(20000);
        }
    }
}

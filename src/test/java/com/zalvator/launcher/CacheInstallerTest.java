/*
 * Runs CacheInstaller end to end under Robolectric against a local MirrorServer. Archives rewrites
 * the installer's mirror list and package metadata so downloads come from a temporary folder. Each
 * test gets fresh game and mirror folders, 1 GiB of reported free space and two published zips. It
 * then runs a Recorder that collects stages, titles and the final callback. The cases are full
 * install and file placement, resume from the next mirror, hash mismatch, path escape, low space,
 * cancellation and reinstall of assets after a new cache.
 */
package com.zalvator.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import mirror.MirrorServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CacheInstallerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File game;
    private File mirrorDir;
    private MirrorServer mirror;
    private byte[] cacheZip;

    /** Records the callbacks; a test may cancel from onProgress. */
    private static class Recorder implements CacheInstaller.Listener {
        /**
         * Counted down once, by whichever of onDone or onError arrives.
         */
        final CountDownLatch end = new CountDownLatch(1);
        final Set<Integer> stages = new CopyOnWriteArraySet<>();
        final Set<String> titles = new CopyOnWriteArraySet<>();
        final List<String> ends = new CopyOnWriteArrayList<>();
        CacheInstaller installer;
        int cancelAtStage = -1;

        @Override
        public void onProgress(int stage, long done, long total) {
            stages.add(stage);
            // The title is read inside the callback, while the installer is on that package.
            titles.add(installer.currentTitle());
            // Cancels only mid-stage (done < total), so the cancel lands while that stage is still
            // working.
            if (stage == cancelAtStage && done < total) installer.cancel();
        }

        @Override
        public void onDone() {
            ends.add("done");
            end.countDown();
        }

        @Override
        public void onError(String message) {
            ends.add(message);
            end.countDown();
        }

        Recorder run() throws Exception {
            installer = new CacheInstaller();
            installer.start(this);
            // A cancelled run may call neither onDone nor onError, so it waits for the worker
            // thread by name instead of on the latch.
            if (cancelAtStage >= 0) {
                Archives.joinWorker();
            } else {
                assertTrue(end.await(30, TimeUnit.SECONDS));
            }
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        game = tmp.newFolder("game");
        mirrorDir = tmp.newFolder("mirror");
        mirror = new MirrorServer(mirrorDir);
        CacheInstaller.setGameDir(game.getPath());
        // Every mirror slot points at the one local server; a test can replace a slot to force a
        // failure.
        Arrays.fill(CacheInstaller.MIRRORS, mirror.url());
        // 1L << 30 is 1 GiB, well above the 8 MiB unpacked size that publish sets for each
        // package.
        Archives.registerSpace(game, 1L << 30);
        // Only entries under files/ are expected to land, with storage/ dropped, weapon.dat moved
        // into SAMP/ and the archive's settings file not overwriting an existing one; other/ must
        // be ignored.
        cacheZip = Archives.zip(
            "files/", "",
            "files/texdb/gta3.img", new byte[5 << 20],
            "files/data/weapon.dat", "weapons",
            "files/SAMP/settings.ini", "[client]\nname = FromArchive\n",
            "files/storage/junk.txt", "junk",
            "other/outside.txt", "outside");
        Archives.publish(mirrorDir, "CACHE", cacheZip);
        Archives.publish(mirrorDir, "ASSETS", Archives.zip("models/car.txt", "car"));
    }

    @After
    public void tearDown() {
        mirror.close();
    }

    private String read(String path) throws Exception {
        return CacheInstaller.readSmallFile(new File(game, path));
    }

    @Test
    public void installsBothArchives() throws Exception {
        // A settings file already in place must survive, though the archive carries its own.
        CacheInstaller.writeSmallFile(new File(game, "SAMP/settings.ini"), "name = Mine\n");

        Recorder r = new Recorder().run();

        assertEquals(Arrays.asList("done"), r.ends);
        // 5 << 20 is 5,242,880 bytes, the image entry's full length after extraction.
        assertEquals(5 << 20, new File(game, "texdb/gta3.img").length());
        assertEquals("car", read("models/car.txt"));
        assertFalse(new File(game, "storage/junk.txt").exists());
        assertFalse(new File(game, "other/outside.txt").exists());
        assertFalse(new File(game, "outside.txt").exists());
        assertEquals("weapons", read("SAMP/weapon.dat"));
        assertEquals("name = Mine\n", read("SAMP/settings.ini"));
        // Each marker file holds the hash of the archive installed for that package.
        assertEquals(Archives.get("CACHE", "sha256"), read(".cache_version"));
        assertEquals(Archives.get("ASSETS", "sha256"), read(".delirium_assets"));
        assertTrue(CacheInstaller.isInstalled());
        assertEquals(Set.of(CacheInstaller.STAGE_DOWNLOAD, CacheInstaller.STAGE_VERIFY,
            CacheInstaller.STAGE_EXTRACT), r.stages);
        assertEquals(Set.of(Archives.get("CACHE", "title"), Archives.get("ASSETS", "title")), r.titles);
    }

    @Test
    public void resumesPartialArchiveFromNextMirror() throws Exception {
        // Port 1 on loopback refuses the connection, so the installer has to fall over to the next
        // mirror.
        CacheInstaller.MIRRORS[0] = "http://127.0.0.1:1";
        File partial = new File(game, ".download/cache.zip");
        partial.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(partial)) {
            // The first 1000 bytes are left as a partial download; the later request must ask for
            // bytes=1000- only.
            out.write(cacheZip, 0, 1000);
        }

        Recorder r = new Recorder().run();

        assertEquals(Arrays.asList("done"), r.ends);
        assertTrue(mirror.requests.contains(Archives.get("CACHE", "path") + " bytes=1000-"));
        assertTrue(CacheInstaller.isInstalled());
    }

    @Test
    public void wrongHashFailsAndDropsArchive() throws Exception {
        // The expected hash no longer matches the published zip, so verification must fail and the
        // partial archive must be deleted.
        Archives.set("CACHE", "sha256", "0000000000000000000000000000000000000000000000000000000000000000");

        Recorder r = new Recorder().run();

        assertEquals(Arrays.asList("Архив повреждён, скачайте заново"), r.ends);
        assertFalse(new File(game, ".download/cache.zip").exists());
        assertFalse(CacheInstaller.isInstalled());
    }

    @Test
    public void entryLeavingFolderAbortsBeforeAnyMove() throws Exception {
        // One entry climbs out of the game folder, and the valid entry published with it must not
        // be moved in either.
        Archives.publish(mirrorDir, "CACHE", Archives.zip(
            "files/texdb/gta3.img", "img",
            "files/../../evil.txt", "evil"));

        Recorder r = new Recorder().run();

        assertTrue(r.ends.get(0).startsWith("Недопустимый путь в архиве"));
        assertFalse(new File(game, "texdb/gta3.img").exists());
        assertFalse(new File(game, "evil.txt").exists());
        assertFalse(new File(game, ".cache_version").exists());
    }

    @Test
    public void tooLittleSpaceFailsBeforeAnyRequest() throws Exception {
        // 1 MiB free is below the 8 MiB unpacked size, so the check fails before the mirror sees
        // any request.
        Archives.registerSpace(game, 1 << 20);

        Recorder r = new Recorder().run();

        assertTrue(r.ends.get(0).startsWith("Недостаточно места"));
        assertTrue(mirror.requests.isEmpty());
    }

    @Test
    public void cancelKeepsDownloadedBytesAndCallsNothing() throws Exception {
        // 3 MiB of seeded random bytes barely compresses, so the download spans several progress
        // calls and can be cut mid-way.
        Archives.publish(mirrorDir, "CACHE", Archives.zip("files/big.bin", random(3 << 20)));
        File archive = new File(game, ".download/cache.zip");
        Recorder r = new Recorder();
        r.cancelAtStage = CacheInstaller.STAGE_DOWNLOAD;
        r.run();

        assertTrue(r.ends.isEmpty());
        // What was fetched before the cancel stays on disk, at least 1 MiB but short of the full
        // archive.
        assertTrue(archive.length() >= 1 << 20);
        assertTrue(archive.length() < (long) Archives.get("CACHE", "size"));

        // Cancelled as verification starts: the finished archive stays for the next try.
        r = new Recorder();
        // The second run resumes, completes the download, then cancels at the start of
        // verification.
        r.cancelAtStage = CacheInstaller.STAGE_VERIFY;
        r.run();

        assertTrue(r.ends.isEmpty());
        assertEquals((long) Archives.get("CACHE", "size"), archive.length());
        assertFalse(CacheInstaller.isInstalled());
    }

    @Test
    public void newCacheForcesAssetsAgain() throws Exception {
        // The assets marker already holds the current assets hash, yet the new cache install must
        // fetch assets again.
        CacheInstaller.writeSmallFile(new File(game, ".delirium_assets"),
            (String) Archives.get("ASSETS", "sha256"));

        Recorder r = new Recorder().run();

        assertEquals(Arrays.asList("done"), r.ends);
        assertTrue(mirror.requests.contains(Archives.get("ASSETS", "path")));
        assertEquals("car", read("models/car.txt"));
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        // Fixed seed 1 keeps the bytes the same on every run.
        new Random(1).nextBytes(b);
        return b;
    }
}

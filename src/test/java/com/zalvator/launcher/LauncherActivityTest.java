/*
 * Drives LauncherActivity through Robolectric against a local MirrorServer, first installing
 * through the button and then saving client settings. Install callbacks are posted to the main
 * looper, so the test joins the worker thread and then runs queued tasks one at a time, keeping
 * the status after each. That lets it check a progress line that later callbacks overwrite. It
 * then checks that an invalid nick leaves the settings file unchanged and that valid fields are
 * written into the client section.
 */
package com.zalvator.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldarex.mobile.R;

import mirror.MirrorServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts the launcher screen against the mirror stand-in, as a player would use it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MirrorServer mirror;

    @Before
    public void setUp() throws Exception {
        File mirrorDir = tmp.getRoot();
        mirror = new MirrorServer(mirrorDir);
        Arrays.fill(CacheInstaller.MIRRORS, mirror.url());
        Archives.publish(mirrorDir, "CACHE", Archives.zip(
            "files/texdb/gta3.img", "img",
            "files/SAMP/settings.ini", "[client]\nname = From_Archive\n"));
        Archives.publish(mirrorDir, "ASSETS", Archives.zip("models/car.txt", "car"));
        // Space is registered for the external files folder because the activity makes that its
        // game folder.
        Archives.registerSpace(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1L << 30);
    }

    @After
    public void tearDown() {
        mirror.close();
    }

    @Test
    public void installsThenSavesClientSettings() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Button start = activity.findViewById(R.id.startButton);
        TextView status = activity.findViewById(R.id.statusText);
        EditText nick = activity.findViewById(R.id.nickInput);
        File ini = new File(CacheInstaller.gameDir(), "SAMP/settings.ini");
        // The game folder is reported with a trailing slash.
        assertEquals(activity.getExternalFilesDir(null).getPath() + "/", CacheInstaller.gameDir());
        assertEquals("Установить", start.getText().toString());

        start.performClick();
        // The button turns into cancel at once, before any callback runs.
        assertEquals("Отмена", start.getText().toString());
        Archives.joinWorker();
        List<String> shown = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Posted callbacks run only as looper tasks are run here, so each status text is recorded
        // before the next task replaces it.
        while (!looper.isIdle()) {
            looper.runOneTask();
            shown.add(status.getText().toString());
        }
        // The download stage reaching 100% for the cache package must have been shown at some
        // point.
        assertTrue(shown.toString(), shown.contains("Скачивание файлов игры: 100%"));
        assertEquals("Играть", start.getText().toString());
        // After onDone the nick field is refilled from the settings file that came with the
        // archive.
        assertEquals("From_Archive", nick.getText().toString());

        String before = CacheInstaller.readSmallFile(ini);
        // An empty nick fails validation, so the status shows the nick rule and the file stays
        // byte for byte the same.
        nick.setText("");
        start.performClick();
        assertTrue(status.getText().toString().startsWith("Ник:"));
        assertEquals(before, CacheInstaller.readSmallFile(ini));

        nick.setText("Player_1");
        ((EditText) activity.findViewById(R.id.server_host)).setText("localhost");
        ((EditText) activity.findViewById(R.id.server_port)).setText("7777");
        ((EditText) activity.findViewById(R.id.server_password)).setText("secret");
        start.performClick();
        assertEquals("Настройки сохранены", status.getText().toString());
        String saved = CacheInstaller.readSmallFile(ini);
        for (String line : new String[] {"[client]", "name = Player_1", "host = localhost",
                "port = 7777", "password = secret"}) {
            // Each expected line must end in "\n", not just appear inside a longer line.
            assertTrue(saved, saved.contains(line + "\n"));
        }
    }
}

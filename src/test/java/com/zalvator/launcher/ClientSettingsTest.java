/*
 * Checks ClientSettings against a settings file under a temporary game folder: that it rewrites
 * only the [client] section, creates that section when absent, reads the nick back and rejects bad
 * nicks.
 */
package com.zalvator.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ClientSettingsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File ini;

    @Before
    public void setUp() {
        CacheInstaller.setGameDir(tmp.getRoot().getPath());
        ini = new File(tmp.getRoot(), "SAMP/settings.ini");
    }

    @Test
    public void writeRewritesClientSectionAndKeepsTheRest() throws Exception {
        // CRLF lines, the same keys in other sections and trailing blank lines. The expected
        // output uses LF and drops the trailing blanks. It replaces name and port in place, keeps
        // fps, and appends host and password at the end of the section.
        CacheInstaller.writeSmallFile(ini, "[gui]\r\nname=menu\r\n[client]\r\nname=Old\r\n"
            + "port=1\r\nfps=60\r\n[audio]\r\nport=9\r\n\r\n\r\n");

        ClientSettings.write("New_Nick", "play.example", 7777, "pw");

        assertEquals("[gui]\nname=menu\n[client]\nname = New_Nick\nport = 7777\nfps=60\n"
            + "host = play.example\npassword = pw\n[audio]\nport=9\n",
            CacheInstaller.readSmallFile(ini));
    }

    @Test
    public void writeWithoutClientSectionPutsItOnTop() throws Exception {
        CacheInstaller.writeSmallFile(ini, "[audio]\nvolume=5\n");

        // Without a [client] section one is put first, with keys in the order name, host, port,
        // password; an empty password is still written.
        ClientSettings.write("Nick", "h", 1, "");

        assertEquals("[client]\nname = Nick\nhost = h\nport = 1\npassword = \n[audio]\nvolume=5\n",
            CacheInstaller.readSmallFile(ini));
    }

    @Test
    public void readNickAfterWriteAndWhenMissing() throws Exception {
        // With no settings file the nick reads as empty.
        assertEquals("", ClientSettings.readNick());
        ClientSettings.write("Player_1", "h", 7777, "");
        assertEquals("Player_1", ClientSettings.readNick());
    }

    @Test
    public void isValidNick() {
        assertTrue(ClientSettings.isValidNick("[Pro]_Player.1$"));
        assertFalse(ClientSettings.isValidNick(null));
        // Length must be 3 to 20: two and twenty-one characters both fail.
        assertFalse(ClientSettings.isValidNick("ab"));
        assertFalse(ClientSettings.isValidNick("abcdefghijklmnopqrstu"));
        // A newline is rejected, so a nick cannot add its own line to the file.
        assertFalse(ClientSettings.isValidNick("Nick\nhost=evil"));
        assertFalse(ClientSettings.isValidNick("Игрок"));
    }
}

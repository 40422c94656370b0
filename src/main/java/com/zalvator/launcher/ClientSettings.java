/*
 * Edits SAMP/settings.ini under the game directory, changing only the name, host, port and
 * password keys of the [client] section. write walks the file line by line and replaces those keys
 * where they appear. Keys it does not find are added at the end of the section, or in a new
 * [client] section at the top. readNick does a simpler scan for the first name key in any section.
 */
package com.zalvator.launcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Правка секции [client] в SAMP/settings.ini.
 */
public class ClientSettings {

    // Allowlist: в nick не должно быть переводов строки в первую очередь
    private static final Pattern NICK =
        Pattern.compile("^[A-Za-z0-9_\\[\\]().$@=]{3,20}$");

    /**
     * Built from the current game directory on each call, so it follows setGameDir.
     */
    private static File file() {
        return new File(CacheInstaller.gameDir(), "SAMP/settings.ini");
    }

    /**
     * True only for 3 to 20 characters, all taken from the pattern's allowlist; false for null.
     */
    public static boolean isValidNick(String nick) {
        return nick != null && NICK.matcher(nick).matches();
    }

    /** Ник из settings.ini или пустая строка. */
    public static String readNick() {
        try {
            // Looks in every section, not only [client]; "name = Foo_Bar" gives "Foo_Bar", and a
            // missing file gives an empty string.
            for (String line : CacheInstaller.readSmallFile(file()).split("\r?\n", -1)) {
                String[] kv = line.split("=", 2);
                if (kv.length == 2 && kv[0].trim().equals("name")) {
                    return kv[1].trim();
                }
            }
        } catch (IOException ignored) {
        }
        return "";
    }

    public static void write(String nick, String server, int port, String password)
            throws IOException {

        // Insertion order fixes the order in which missing keys are added: name, host, port,
        // password.
        Map<String, String> want = new LinkedHashMap<>();
        want.put("name", nick);
        want.put("host", server);
        want.put("port", String.valueOf(port));
        want.put("password", password);

        File f = file();
        String content = f.exists() ? CacheInstaller.readSmallFile(f) : "";
        List<String> out = new ArrayList<>();
        boolean inClient = false;
        boolean seenClient = false;

        // The -1 limit keeps trailing empty lines; they are stripped again before writing.
        for (String line : content.split("\r?\n", -1)) {
            String trimmed = line.trim();
            if (trimmed.startsWith("[")) {
                // Leaving [client] for another header appends the keys still missing before that
                // header line.
                if (inClient) flush(out, want);
                inClient = trimmed.equalsIgnoreCase("[client]");
                seenClient |= inClient;
                out.add(line);
                continue;
            }
            if (inClient) {
                String[] kv = trimmed.split("=", 2);
                String key = kv[0].trim();
                // Each key is removed once written, so a repeated key or a second [client] section
                // keeps its old value.
                if (kv.length == 2 && want.containsKey(key)) {
                    out.add(key + " = " + want.remove(key));
                    continue;
                }
            }
            out.add(line);
        }
        if (inClient) flush(out, want);
        // With no [client] section, it is put at index 0 with all four keys right after it, above
        // the existing content.
        if (!seenClient) {
            out.add(0, "[client]");
            List<String> more = new ArrayList<>();
            flush(more, want);
            out.addAll(1, more);
        }

        // Trailing blank lines are dropped and one "\n" is added; CRLF endings become LF.
        while (!out.isEmpty() && out.get(out.size() - 1).isEmpty()) {
            out.remove(out.size() - 1);
        }
        CacheInstaller.writeSmallFile(f, String.join("\n", out) + "\n");
    }

    /** Ключи, которых в файле не оказалось. */
    private static void flush(List<String> out, Map<String, String> want) {
        // Empties want, so a later flush adds nothing twice.
        for (Map.Entry<String, String> e : want.entrySet()) {
            out.add(e.getKey() + " = " + e.getValue());
        }
        want.clear();
    }
}

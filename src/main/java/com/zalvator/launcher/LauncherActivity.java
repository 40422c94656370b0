/*
 * Runs the launcher screen and drives a CacheInstaller through one button whose action depends on
 * state. With an install running it cancels it. With the game not installed it starts one.
 * Otherwise it checks the fields and writes them through ClientSettings. The installer field is
 * the shared state: set on the UI thread when an install starts and cleared on cancel, done or
 * error. Installer callbacks arrive on the worker thread and are posted to the UI thread before
 * any view is touched.
 */
package com.zalvator.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldarex.mobile.R;

import java.io.IOException;

/**
 * Экран лаунчера: ставит файлы игры, затем сохраняет ник и сервер в SAMP/settings.ini.
 */
public class LauncherActivity extends Activity implements CacheInstaller.Listener {

    private static final int FIELD_FILL = 0xFF262A33;
    private static final int FIELD_OUTLINE = 0xFF7D8799;
    private static final int BUTTON_FILL = 0xFFE8A33D;
    private static final int TEXT = 0xFFFFFFFF;
    private static final int HINT = 0xFF9AA3B2;
    private static final int BUTTON_TEXT = 0xFF1A1A1A;
    /**
     * Indexed directly by the stage number from onProgress, so its order has to match the
     * installer's stage numbering; the activity test sees the download stage shown with the first
     * entry.
     */
    private static final String[] STAGES = {"Скачивание", "Проверка", "Распаковка"};

    private TextView statusText;
    private ProgressBar progressBar;
    private EditText nickInput;
    private EditText hostInput;
    private EditText portInput;
    private EditText passwordInput;
    private Button startButton;
    /** Идущая установка, иначе null. */
    private CacheInstaller installer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delirium_launcher);
        // Set before the nick is read and the button label chosen below, so both look in the app's
        // external files folder.
        CacheInstaller.setGameDir(getExternalFilesDir(null).getPath());

        statusText = findViewById(R.id.statusText);
        progressBar = findViewById(R.id.progressBar);
        nickInput = findViewById(R.id.nickInput);
        hostInput = findViewById(R.id.server_host);
        portInput = findViewById(R.id.server_port);
        passwordInput = findViewById(R.id.server_password);
        startButton = findViewById(R.id.startButton);

        nickInput.setText(ClientSettings.readNick());
        // All four inputs share the same 8 dp cut shape with an outline, and the same text and
        // hint colours.
        for (EditText field : new EditText[] {nickInput, hostInput, portInput, passwordInput}) {
            field.setBackground(CutShape.make(this, 8, FIELD_FILL, FIELD_OUTLINE));
            field.setTextColor(TEXT);
            field.setHintTextColor(HINT);
        }
        // An outline colour of 0 gives the button no stroke at all, as CutShapeTest checks.
        startButton.setBackground(CutShape.make(this, 12, BUTTON_FILL, 0));
        startButton.setTextColor(BUTTON_TEXT);
        startButton.setOnClickListener(v -> onStartPressed());
        showButton();
    }

    private void showButton() {
        // The label reflects only whether the game is installed; while an install runs,
        // onStartPressed sets the cancel label itself.
        startButton.setText(CacheInstaller.isInstalled() ? "Играть" : "Установить");
    }

    private void onStartPressed() {
        // Clearing the field after cancel makes onProgress ignore later callbacks and drop ones
        // already posted, because their identity check no longer matches.
        if (installer != null) {
            installer.cancel();
            installer = null;
            showButton();
        } else if (!CacheInstaller.isInstalled()) {
            installer = new CacheInstaller();
            startButton.setText("Отмена");
            installer.start(this);
        } else {
            play();
        }
    }

    /** Проверяет поля и пишет их в секцию [client]; сама игра отсюда не запускается. */
    private void play() {
        // Checks run in order: nick, then port; on the first failure the status shows the reason
        // and nothing is written. Host and password are passed as typed, host trimmed.
        String nick = nickInput.getText().toString();
        if (!ClientSettings.isValidNick(nick)) {
            statusText.setText("Ник: от 3 до 20 символов, латинские буквы, цифры и _[]().$@=");
            return;
        }
        int port;
        try {
            // Example: " 7777 " trims to 7777; "77a" or an empty field throws and shows the port
            // message.
            port = Integer.parseInt(portInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            statusText.setText("Порт должен быть числом");
            return;
        }
        try {
            ClientSettings.write(nick, hostInput.getText().toString().trim(), port,
                passwordInput.getText().toString());
            statusText.setText("Настройки сохранены");
        } catch (IOException e) {
            // The IOException message is shown as the status text.
            statusText.setText(e.getMessage());
        }
    }

    // Колбэки приходят на потоке установки; после отмены их прогресс не показывается.

    @Override
    public void onProgress(int stage, long done, long total) {
        // Read once into a local so the check, the title and the posted task all refer to the same
        // install.
        CacheInstaller running = installer;
        if (running == null) return;
        // Название берётся сейчас: к показу установка может перейти к следующему архиву.
        String title = running.currentTitle();
        runOnUiThread(() -> {
            // Example: a progress posted at 40% and then a cancel and a new install; when the task
            // runs, installer is the new object, so the stale percentage is not drawn.
            if (installer != running) return;
            // done * 100 is computed in long before the cast, so sizes over 21 MB don't overflow;
            // e.g. 3 MiB of 6 MiB gives 50. A total of 0 shows 0%.
            int percent = total > 0 ? (int) (done * 100 / total) : 0;
            statusText.setText(STAGES[stage] + " " + title + ": " + percent + "%");
            progressBar.setProgress(percent);
        });
    }

    @Override
    public void onDone() {
        runOnUiThread(() -> {
            installer = null;
            statusText.setText("Игра установлена");
            // The nick is read again because installing may have brought a settings file; the
            // activity test expects the archive's nick here.
            nickInput.setText(ClientSettings.readNick());
            showButton();
        });
    }

    @Override
    public void onError(String message) {
        runOnUiThread(() -> {
            installer = null;
            statusText.setText(message);
            showButton();
        });
    }
}

/*
 * Opens the app's private SQLite database when the process starts and seeds it on first run, then
 * registers the job creator, installs a Picasso singleton and prepares a looping background
 * player. The database and the player live in static fields that the rest of the app reads. The
 * player stays null when MediaPlayer.create fails.
 */
package fendetra.com.speakingenglishbeginner;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;

import com.evernote.android.job.JobManager;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import fendetra.com.speakingenglishbeginner.job.DemoJobCreator;

public class SpeakingEnglish extends Application {
    public static SQLiteDatabase database;
    public static MediaPlayer mediaPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        database = openOrCreateDatabase("speaking_english.db", MODE_PRIVATE, null);
        // A fresh file reports user_version 0. The seed sets it to 1 only inside a successful
        // transaction, so a failed seed is rolled back and runs again on the next start.
        if (database.getVersion() == 0) {
            createDatabase();
        }
        JobManager.create(this).addJobCreator(new DemoJobCreator());
        // Picasso takes its context from its own provider, which not every host starts.
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        mediaPlayer = MediaPlayer.create(this, R.raw.music);
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
    }

    /**
     * Runs the schema and seed of assets/database.sql, one statement per ';' at a line end.
     */
    private void createDatabase() {
        try (InputStream in = getAssets().open("database.sql")) {
            // A ';' splits statements only when whitespace and then a newline follow it.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n");
            database.beginTransaction();
            try {
                while (scanner.hasNext()) {
                    database.execSQL(scanner.next());
                }
                database.setVersion(1);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (IOException e) {
            throw new IllegalStateException("assets/database.sql can not be read", e);
        }
    }
}

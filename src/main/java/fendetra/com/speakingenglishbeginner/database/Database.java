/*
 * Stores alarms as rows of the SQLite table "alarm" through the shared handle
 * SpeakingEnglish.database, with one column per Alarm field. Writes copy fields into
 * ContentValues, turning the day array into a Java-serialized blob and the difficulty into its
 * enum ordinal, and reads reverse both steps. getAlarm and getAll rebuild Alarm objects from a
 * cursor. deactivate closes and clears the shared handle, and every other method here needs that
 * handle set again before it is called.
 */
package fendetra.com.speakingenglishbeginner.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import fendetra.com.speakingenglishbeginner.SpeakingEnglish;
import fendetra.com.speakingenglishbeginner.model.Alarm;

public class Database {

    public static final String ALARM_TABLE = "alarm";

    public static final String COLUMN_ALARM_ID = "_id";
    public static final String COLUMN_ALARM_ACTIVE = "alarm_active";
    public static final String COLUMN_ALARM_TIME = "alarm_time";
    public static final String COLUMN_ALARM_DAYS = "alarm_days";
    public static final String COLUMN_ALARM_DIFFICULTY = "alarm_difficulty";
    public static final String COLUMN_ALARM_TONE = "alarm_tone";
    public static final String COLUMN_ALARM_VIBRATE = "alarm_vibrate";
    public static final String COLUMN_ALARM_NAME = "alarm_name";


    /**
     * Inserts a row that carries the alarm's own id and returns the new row id, or -1 when
     * SQLite's insert fails. If serializing the days throws, the days column is left out of the
     * row and the insert still goes ahead.
     */
    public static long create(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put(Database.COLUMN_ALARM_ID, alarm.getId());
        values.put(Database.COLUMN_ALARM_ACTIVE, alarm.getAlarmActive());
        values.put(Database.COLUMN_ALARM_TIME, alarm.getAlarmTimeString());
        try{
            // The day array is written with ObjectOutputStream into memory, so the column holds
            // Java serialization bytes that only an ObjectInputStream, as in getAlarm and getAll,
            // turns back into objects.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(baos);
            out.writeObject(alarm.getDays());
            values.put(Database.COLUMN_ALARM_DAYS, baos.toByteArray());
        }catch (Exception e){
        }
        // Difficulty is kept as its ordinal, so the stored number depends on the declaration order
        // of Alarm.Difficulty, and reading maps it back through values()[n].
        values.put(Database.COLUMN_ALARM_DIFFICULTY, alarm.getDifficulty().ordinal());
        values.put(Database.COLUMN_ALARM_TONE, alarm.getAlarmTonePath());
        values.put(Database.COLUMN_ALARM_VIBRATE, alarm.getVibrate());
        values.put(Database.COLUMN_ALARM_NAME, alarm.getAlarmName());
        return SpeakingEnglish.database.insert(Database.ALARM_TABLE, null, values);
    }

    /**
     * Rewrites every column except the id for the row whose _id equals the alarm's id. It returns
     * the number of rows changed, which is 0 when no row has that id.
     */
    public static int update(Alarm alarm){
        ContentValues values = new ContentValues();
        values.put(Database.COLUMN_ALARM_ACTIVE, alarm.getAlarmActive());
        values.put(Database.COLUMN_ALARM_TIME, alarm.getAlarmTimeString());
        try{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(baos);
            out.writeObject(alarm.getDays());
            values.put(Database.COLUMN_ALARM_DAYS, baos.toByteArray());
        }catch (Exception e){
        }
        values.put(Database.COLUMN_ALARM_DIFFICULTY, alarm.getDifficulty().ordinal());
        values.put(Database.COLUMN_ALARM_TONE, alarm.getAlarmTonePath());
        values.put(Database.COLUMN_ALARM_VIBRATE, alarm.getVibrate());
        values.put(Database.COLUMN_ALARM_NAME, alarm.getAlarmName());
        return SpeakingEnglish.database.update(ALARM_TABLE, values, COLUMN_ALARM_ID + "=" + alarm.getId(), null);
    }

    public static int deleteEntry(Alarm alarm) {
        return deleteEntry(alarm.getId());
    }

    public static int deleteEntry(int id) {
        return SpeakingEnglish.database.delete(ALARM_TABLE, COLUMN_ALARM_ID + "=" + id, null);
    }

    /**
     * The where clause "1" matches every row, so all alarms are removed and the number deleted is
     * returned.
     */
    public static int deleteAll() {
        return SpeakingEnglish.database.delete(ALARM_TABLE, "1", null);
    }

    /**
     * Reads only the first row the query returns, with no ordering requested, and returns null
     * when the table is empty. The cursor is closed on both paths.
     */
    public static Alarm getAlarm() {
        String[] columns = {COLUMN_ALARM_ID, COLUMN_ALARM_ACTIVE, COLUMN_ALARM_TIME, COLUMN_ALARM_DAYS,
        COLUMN_ALARM_DIFFICULTY, COLUMN_ALARM_TONE, COLUMN_ALARM_VIBRATE, COLUMN_ALARM_NAME};
        Cursor c = SpeakingEnglish.database.query(ALARM_TABLE, columns, null, null, null, null, null);
        Alarm alarm = null;
        if(c.moveToFirst()) {
            alarm = new Alarm();
            alarm.setId(c.getInt(c.getColumnIndex(COLUMN_ALARM_ID)));
            alarm.setAlarmActive(c.getInt(c.getColumnIndex(COLUMN_ALARM_ACTIVE)) == 1);
            alarm.setAlarmTime(c.getString(c.getColumnIndex(Database.COLUMN_ALARM_TIME)));

            byte[] daysArray = c.getBlob(c.getColumnIndex(Database.COLUMN_ALARM_DAYS));
            ByteArrayInputStream bais = new ByteArrayInputStream(daysArray);
            try {
                ObjectInputStream in = new ObjectInputStream(bais);
                Object o = in.readObject();
                // If the blob holds some other type, the alarm keeps the days its constructor gave
                // it. Read failures are printed and also leave the days unchanged.
                if(o instanceof Alarm.Day[]){
                    alarm.setDays((Alarm.Day[])o);
                }
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // A stored ordinal outside the range of Alarm.Difficulty.values() throws
            // ArrayIndexOutOfBoundsException here.
            alarm.setDifficulty(Alarm.Difficulty.values()[c.getInt(c.getColumnIndex(Database.COLUMN_ALARM_DIFFICULTY))]);
            alarm.setAlarmTonePath(c.getString(c.getColumnIndex(Database.COLUMN_ALARM_TONE)));
            alarm.setVibrate(c.getInt(c.getColumnIndex(Database.COLUMN_ALARM_VIBRATE)) == 1);
            alarm.setAlarmName(c.getString(c.getColumnIndex(Database.COLUMN_ALARM_NAME)));
        }
        c.close();
        return alarm;
    }

    /**
     * The caller owns the returned cursor and must close it, and getAll depends on the column
     * order of this array.
     */
    public static Cursor getCursor() {
        String[] columns = {COLUMN_ALARM_ID, COLUMN_ALARM_ACTIVE, COLUMN_ALARM_TIME, COLUMN_ALARM_DAYS,
                COLUMN_ALARM_DIFFICULTY, COLUMN_ALARM_TONE, COLUMN_ALARM_VIBRATE, COLUMN_ALARM_NAME};
        Cursor c = SpeakingEnglish.database.query(ALARM_TABLE, columns, null, null, null, null, null);
        return c;
    }

    /**
     * Builds one Alarm per row in cursor order and returns an empty list when the table has no
     * rows.
     */
    public static List<Alarm> getAll(){
        List<Alarm> alarms = new ArrayList<Alarm>();
        Cursor c = getCursor();
        if(c.moveToFirst()){
            do{
                Alarm alarm = new Alarm();
                // Positions 0 to 7 follow the columns array in getCursor: 0 is _id, 3 is the days
                // blob, 4 is the difficulty ordinal and 7 is the name. Reordering that array
                // breaks these reads.
                alarm.setId(c.getInt(0));
                alarm.setAlarmActive(c.getInt(1) == 1);
                alarm.setAlarmTime(c.getString(2));

                byte[] daysArray = c.getBlob(3);
                ByteArrayInputStream bais = new ByteArrayInputStream(daysArray);
                try {
                    ObjectInputStream in = new ObjectInputStream(bais);
                    Object o = in.readObject();
                    if(o instanceof Alarm.Day[]){
                        alarm.setDays((Alarm.Day[])o);
                    }
                } catch (StreamCorruptedException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                alarm.setDifficulty(Alarm.Difficulty.values()[c.getInt(4)]);
                alarm.setAlarmTonePath(c.getString(5));
                alarm.setVibrate(c.getInt(6) == 1);
                alarm.setAlarmName(c.getString(7));
                alarms.add(alarm);
            }while (c.moveToNext());
        }
        c.close();
        return alarms;
    }

    /**
     * When the handle is already null or closed, this only sets the field to null.
     */
    public static void  deactivate() {
        if (SpeakingEnglish.database != null) {
            if (SpeakingEnglish.database.isOpen())
                SpeakingEnglish.database.close();
        }

        SpeakingEnglish.database = null;
    }
}

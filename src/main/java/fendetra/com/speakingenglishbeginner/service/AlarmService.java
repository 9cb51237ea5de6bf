/*
 * Keeps the pending alarm broadcast in step with the stored alarms. Each start request reads every
 * alarm from Database, keeps the active ones in a set ordered by alarm time, and schedules the
 * earliest one through Alarm.schedule. When no alarm is active, it instead cancels the matching
 * broadcast to AlarmAlertBroadcastReciever. The service keeps no state between starts and is
 * started, not bound, since onBind returns null.
 */
package fendetra.com.speakingenglishbeginner.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import fendetra.com.speakingenglishbeginner.alert.AlarmAlertBroadcastReciever;
import fendetra.com.speakingenglishbeginner.database.Database;
import fendetra.com.speakingenglishbeginner.model.Alarm;

public class AlarmService extends Service {

    @Override
    public void onCreate() {
        Log.d(this.getClass().getSimpleName(), "onCreate()");
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Alarm getNext() {
        // Ordering by alarm time makes the set's first element the soonest alarm; because TreeSet
        // treats a comparison of 0 as equality, two active alarms with the same time in millis
        // collapse to whichever was added first.
        Set<Alarm> set = new TreeSet<>(new Comparator<Alarm>() {
            @Override
            public int compare(Alarm op1, Alarm op2) {
                // The long difference is turned into -1, 0 or 1 rather than cast to int, because a
                // cast would wrap for gaps above 2^31 ms (about 24.8 days) and flip the order.
                long difference = op1.getAlarmTime().getTimeInMillis() - op2.getAlarmTime().getTimeInMillis();

                if (difference > 0) {
                    return 1;
                }

                if (difference < 0) {
                    return -1;
                }

                return 0;
            }
        });

        Iterator<Alarm> iterator = Database.getAll().iterator();
        while (iterator.hasNext()) {
            Alarm alarm = iterator.next();
            if (alarm.getAlarmActive()) {
                set.add(alarm);
            }
        }

        // An empty set, meaning no active alarms or none stored, yields null, which onStartCommand
        // treats as the cancel case.
        if (set.iterator().hasNext()) {
            return set.iterator().next();
        }

        return null;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(this.getClass().getSimpleName(), "onStartCommand()");
        Alarm next = getNext();

        if (next != null) {
            next.schedule(getApplicationContext());
            Log.d(this.getClass().getSimpleName(), next.getTimeUntilNextAlarmMessage());
        } else {
            //no active alarm: cancel the pending alarm broadcast
            Intent intentBroadcast = new Intent(getApplicationContext(), AlarmAlertBroadcastReciever.class);
            // Extras are not part of PendingIntent matching, so this blank Alarm only fills the
            // slot; the match rests on the receiver component and request code 0, and
            // AlarmManager.cancel then removes any alarm registered with an equal intent.
            Alarm alarm = new Alarm();
            intentBroadcast.putExtra("alarm", alarm);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intentBroadcast, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
        // With START_NOT_STICKY the system does not restart the service if its process is killed,
        // so rescheduling happens only when something starts the service again.
        return Service.START_NOT_STICKY;
    }
}

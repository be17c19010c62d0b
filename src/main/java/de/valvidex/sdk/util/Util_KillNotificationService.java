/*
 * Service that cancels the foreground service's notification by its id when it is created. Binding
 * to it returns a binder that holds this service.
 */
package de.valvidex.sdk.util;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class Util_KillNotificationService extends Service {

    public final IBinder binder = new LocalBinder(this);
    public NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Exposes the service instance to clients that bind locally.
     */
    public class LocalBinder extends Binder {
        public final Service service;

        public LocalBinder(Service service) {
            this.service = service;
        }
    }

    @Override
    public void onCreate(){
        // Removes the SDK's notification as soon as the service is created
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(IDnowForegroundService.NOTIFICATION_ID);
    }

    @Override
    public int onStartCommand(Intent i, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and cancels the notification again.
        return START_STICKY;
    }
}

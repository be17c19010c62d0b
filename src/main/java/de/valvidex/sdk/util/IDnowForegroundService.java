package de.valvidex.sdk.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the running identification in the foreground: it shows the notification with id
 * 1010101013 (the one Util_KillNotificationService clears) while the identification screen runs.
 * Binding returns a ServiceBinder that holds this service.
 */
public class IDnowForegroundService extends Service {

    public static final int NOTIFICATION_ID = 1010101013;
    private static final String CHANNEL = "idnow_identification";

    public final ServiceBinder binder = new ServiceBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        binder.setService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String title = StringResources.getStringWithDefault(this, "js.mobile.videoident.notification", StringResources.videoidentNotification);
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle(title)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }
}

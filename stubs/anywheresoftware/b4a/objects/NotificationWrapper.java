// Stand-in for B4A's Notification: builds an Android notification (with its channel) and posts it.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    public static final int IMPORTANCE_LOW = NotificationManager.IMPORTANCE_LOW;
    private int importance;
    private boolean ongoing, sound, light, vibrate, autoCancel, insistent;
    private int icon;
    private CharSequence title, text;
    private PendingIntent target;

    public void Initialize2(int importance) {
        this.importance = importance;
    }

    public void setOnGoingEvent(boolean v) {
        ongoing = v;
    }

    public void setSound(boolean v) {
        sound = v;
    }

    public void setLight(boolean v) {
        light = v;
    }

    public void setVibrate(boolean v) {
        vibrate = v;
    }

    public void setAutoCancel(boolean v) {
        autoCancel = v;
    }

    public void setInsistent(boolean v) {
        insistent = v;
    }

    /** The drawable resource of that name. */
    public void setIcon(String name) {
        icon = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
    }

    public void SetInfoNew(BA ba, CharSequence title, CharSequence text, Object activity) {
        SetInfo2New(ba, title, text, null, activity);
    }

    /** Tapping opens the activity; a tag reaches it as the extra Notification_Tag. */
    public void SetInfo2New(BA ba, CharSequence title, CharSequence text, CharSequence tag, Object activity) {
        this.title = title;
        this.text = text;
        Intent i = new Intent(BA.applicationContext, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (tag != null) i.putExtra("Notification_Tag", tag.toString());
        target = PendingIntent.getActivity(BA.applicationContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private Notification build() {
        NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = "b4a_" + importance;
        nm.createNotificationChannel(new NotificationChannel(channel, anywheresoftware.b4a.keywords.B4AApplication.getLabelName(), importance));
        Notification.Builder b = new Notification.Builder(BA.applicationContext, channel)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_media_play)
                .setContentTitle(title).setContentText(text).setContentIntent(target)
                .setOngoing(ongoing).setAutoCancel(autoCancel).setOnlyAlertOnce(!insistent);
        int defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (light ? Notification.DEFAULT_LIGHTS : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0);
        if (defaults != 0) b.setDefaults(defaults);
        Notification n = b.build();
        if (insistent) n.flags |= Notification.FLAG_INSISTENT;
        return n;
    }

    @Override
    public Notification getObject() {
        if (super.getObject() == null) setObject(build());
        return super.getObject();
    }

    public void Notify(int id) {
        setObject(build());
        ((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject());
    }
}

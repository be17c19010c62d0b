/*
 * Binder that hands out the foreground service through a weak reference. It returns null before
 * setService is called or once the service has been garbage-collected.
 */
package de.valvidex.sdk.util;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class ServiceBinder extends Binder {

    public WeakReference<IDnowForegroundService> reference;

    public void setService(IDnowForegroundService service) {
        this.reference = new WeakReference<>(service);
    }

    public IDnowForegroundService getService(){
        if(reference == null) {
            return null;
        }
        return reference.get();
    }

}

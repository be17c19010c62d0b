/*
 * Play services failure listener that passes the exception unchanged to GooglePlayLocationUtils.d.
 * The int constructor argument is ignored.
 */
package com.braze.location;

import com.google.android.gms.tasks.OnFailureListener;

public final class E implements OnFailureListener {
    public E() {}

    @Override
    public final void onFailure(Exception e) {
        GooglePlayLocationUtils.d(e);
    }

    public E(int i) {}
}

/*
 * Play services failure listener that passes the exception unchanged to GooglePlayLocationUtils.t.
 * The int constructor argument is ignored.
 */
package com.braze.location;

import com.google.android.gms.tasks.OnFailureListener;

public final class V implements OnFailureListener {
    public V() {}

    @Override
    public final void onFailure(Exception e) {
        GooglePlayLocationUtils.t(e);
    }

    public V(int i) {}
}

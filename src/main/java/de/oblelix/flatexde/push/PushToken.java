/*
 * Braze Firebase messaging service that forwards each new token to the superclass first, then
 * stores it through CoreConfig with the application context when it is not null or empty.
 */
package de.oblelix.flatexde.push;

import androidx.annotation.NonNull;

import com.braze.push.BrazeFirebaseMessagingService;

import de.oblelix.awf.core.ui.helpers.CoreConfig;

public class PushToken extends BrazeFirebaseMessagingService
{
    public static final String TAG = PushToken.class.getName();

    @Override
    public void onNewToken(@NonNull final String token)
    {
        super.onNewToken(token);

        final boolean isValidToken = isValidToken(token);

        if (isValidToken)
        {
            CoreConfig.setPushToken(token, getApplicationContext());
        }
    }

    /**
     * Rejects the empty string as well as null.
     */
    public final boolean isValidToken(final String token)
    {
        return token != null && !token.isEmpty();
    }
}

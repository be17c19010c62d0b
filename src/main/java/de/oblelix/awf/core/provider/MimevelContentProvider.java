package de.oblelix.awf.core.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * content provider for sharing data between different apps. It is used to read the latest order id set by
 * this or another app in the shared directory.
 */
public class MimevelContentProvider extends ContentProvider {
    public static final String TAG = "MimevelContentProvider";

    public MimevelContentProvider() {
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * Only openFile serves data. query, getType and insert return null, and delete and update
     * return 0, so nothing can be changed through this provider.
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // at the moment this is not needed?
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // at the moment this is not needed?
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        // at the moment this is not needed?
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values,
                      @Nullable String selection, @Nullable String[] selectionArgs) {
        // at the moment this is not needed?
        return 0;
    }

    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        // the uri is ignored, always the latest order id file is returned
        uri.getPath();

        // getContext is null until the provider is attached. In that case null is returned instead
        // of a descriptor.
        Context context = getContext();
        if (context == null) {
            return null;
        }

        // This path must match the one OrderIdHandler.saveOrderId writes: files dir, then shared,
        // then latestOrderId.txt. If either side is renamed, readers get FileNotFoundException.
        File sharedDir = new File(context.getFilesDir(), "shared");
        File file = new File(sharedDir,"latestOrderId.txt");
        // Opened read-only whatever mode the caller asked for. Throws FileNotFoundException while
        // no order id has been saved yet.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}

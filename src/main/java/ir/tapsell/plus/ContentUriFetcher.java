/*
 * Glide data fetcher that resolves a content Uri to a local File by querying the content resolver
 * for the row's _data column. loadData runs synchronously and reads only the first row. It reports
 * either the File or a FileNotFoundException through the callback. cancel and cleanup have nothing
 * to release.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

public final class ContentUriFetcher implements DataFetcher {
    public static final String[] DATA_PROJECTION = {"_data"};
    public final Context context;
    public final Uri uri;

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Class getDataClass() {
        return File.class;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public ContentUriFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback dataCallback) {
        String str = null;
        ContentResolver contentResolver = this.context.getContentResolver();
        // ContentResolver.query can return null, for example when no provider answers; that case
        // falls through to the failure callback.
        Cursor query = contentResolver.query(this.uri, DATA_PROJECTION, null, null, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    str = query.getString(query.getColumnIndexOrThrow("_data"));
                }
            } finally {
                // The cursor is closed even when getColumnIndexOrThrow throws for a missing _data
                // column; that exception still propagates out of loadData.
                query.close();
            }
        }
        // An empty path, a row with null in _data and an empty result all end as
        // FileNotFoundException.
        if (TextUtils.isEmpty(str)) {
            dataCallback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
            return;
        }
        dataCallback.onDataReady(new File(str));
    }
}

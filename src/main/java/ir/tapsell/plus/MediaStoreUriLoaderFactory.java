/*
 * Glide model-loader factory that builds a QMediaStoreUriLoader for one data class. It combines a
 * File-based loader and a Uri-based loader, both obtained from the shared MultiModelLoaderFactory.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;

import java.io.File;

public abstract class MediaStoreUriLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public MediaStoreUriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Both loaders are requested for the same dataClass, so each yields the data type this
        // factory was created for.
        ModelLoader fileLoader = multiFactory.build(File.class, this.dataClass);
        ModelLoader uriLoader = multiFactory.build(Uri.class, this.dataClass);
        return new QMediaStoreUriLoader<>(this.context, fileLoader, uriLoader, this.dataClass);
    }
}

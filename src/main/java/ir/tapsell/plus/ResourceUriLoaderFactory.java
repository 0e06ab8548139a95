/*
 * Glide model loader factory whose d override wraps a delegate in a new ResourceUriLoader together
 * with the stored context. Mode 0 gets the delegate by calling the multi-factory's c with Integer
 * and AssetFileDescriptor; every other mode uses Integer and InputStream. Each call builds a new
 * loader.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceUriLoader;

import java.io.InputStream;

public final class ResourceUriLoaderFactory implements ModelLoaderFactory {
    // 0 loads asset file descriptors, otherwise input streams
    public final int mode;
    public final Context context;

    @Override
    public final ModelLoader d(MultiModelLoaderFactory multiModelLoaderFactory) {
        switch (mode) {
            case 0: {
                ModelLoader loader = multiModelLoaderFactory.c(Integer.class, AssetFileDescriptor.class);
                Context context = this.context;
                return new ResourceUriLoader<>(context, loader);
            }
            default: {
                ModelLoader loader = multiModelLoaderFactory.c(Integer.class, InputStream.class);
                Context context = this.context;
                return new ResourceUriLoader<>(context, loader);
            }
        }
    }

    public ResourceUriLoaderFactory(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }
}

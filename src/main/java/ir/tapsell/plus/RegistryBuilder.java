/*
 * Builds a Glide Registry from a Glide instance's bitmap pool, array pool, application context and
 * experiments. It feeds the registry image header parsers, encoders, decoders, rewinder factories,
 * model loader factories and transcoders for files, URIs, URLs, resource ids, strings, byte
 * arrays, bitmaps, GIFs and drawables. Which pieces are added depends on the API level (23, 27,
 * 28, 29), on whether Build.FINGERPRINT is robolectric, and on whether the experiments hold
 * com.bumptech.glide.b. Each supplied GlideModule then has a called with the registry, after all
 * built-in entries, and the registry is returned.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.GlideExperiments;
import com.bumptech.glide.Registry;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.provider.ImageHeaderParserRegistry;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class RegistryBuilder {
    /**
     * Static factory. The raw ArrayList is cast element by element to GlideModule, and each call
     * constructs a new Registry with new decoders and loaders; nothing is cached between calls.
     */
    public static Registry buildRegistry(Glide mGlide, ArrayList mGlideModules) {
        Context applicationContext;
        BitmapPool mGlideBitmapPool;
        ArrayPool mGlideArrayPool;
        // These BitmapPool and ArrayPool instances are the only pools here, and they are handed to
        // every decoder, encoder, rewinder factory and transcoder below whose constructor takes
        // one.
        mGlideBitmapPool = mGlide.a;
        mGlideArrayPool = mGlide.d;
        GlideContext mGlideContext = mGlide.c;
        applicationContext = mGlideContext.getApplicationContext();
        GlideExperiments mExperiments = mGlideContext.h;
        Registry registry = new Registry();
        DefaultImageHeaderParser defaultImageHeaderParser = new DefaultImageHeaderParser();
        ImageHeaderParserRegistry imageHeaderParserRegistry = registry.g;
        // Adding to the parser list while holding the ImageHeaderParserRegistry monitor keeps the
        // addition atomic for any other code that synchronizes on the same object.
        synchronized (imageHeaderParserRegistry) {
            imageHeaderParserRegistry.a.add(defaultImageHeaderParser);
        }
        int iBuildVersion = Build.VERSION.SDK_INT;
        // ExifInterfaceImageHeaderParser is added only from API 27; on API 26 and lower, this
        // method adds just the default parser.
        if (iBuildVersion >= 27) {
            registry.i(new ExifInterfaceImageHeaderParser());
        }
        Resources resources = applicationContext.getResources();

        // The list from f() is taken after the header parsers are set up. It is shared by the GIF,
        // stream GIF and animated decoders, while Downsampler gets its own f() call.
        ArrayList imageHeaderParsers = registry.f();
        ByteBufferGifDecoder byteBufferGifDecoder = new ByteBufferGifDecoder(applicationContext, imageHeaderParsers, mGlideBitmapPool, mGlideArrayPool);
        // This VideoDecoder, built with an o instance, is reused below for both the
        // ParcelFileDescriptor Bitmap entry and its BitmapDrawable wrapper.
        VideoDecoder parcelVideoDecoder = new VideoDecoder(mGlideBitmapPool, new com.bumptech.glide.load.resource.bitmap.o());
        Downsampler downsampler = new Downsampler(registry.f(), resources.getDisplayMetrics(), mGlideBitmapPool, mGlideArrayPool);
        ResourceDecoder resourceDecoder;
        ResourceDecoder resourceDecoder2;
        // The ImageDecoder-based pair is chosen only when the API is 28 or higher and the
        // experiments contain com.bumptech.glide.b. For example, API 27, or API 30 without that
        // key, falls back to the Downsampler-backed decoders. Either choice feeds both the
        // ByteBuffer and InputStream Bitmap entries and their BitmapDrawable wrappers.
        if (iBuildVersion < 28 || !mExperiments.a.containsKey(com.bumptech.glide.b.class)) {
            resourceDecoder = new ByteBufferBitmapDecoder(downsampler);
            resourceDecoder2 = new StreamBitmapDecoder(downsampler, mGlideArrayPool);
        } else {
            resourceDecoder2 = new InputStreamBitmapImageDecoderResourceDecoder();
            resourceDecoder = new ByteBufferBitmapImageDecoderResourceDecoder();
        }
        if (iBuildVersion >= 28) {
            // On API 28 and up, AnimatedImageDecoderAdapter wraps an AnimatedImageDecoder for
            // InputStream (flag 1) and ByteBuffer (flag 0) to Drawable. These calls come before
            // the Bitmap and GIF entries.
            registry.d("Animation", InputStream.class, Drawable.class, new AnimatedImageDecoderAdapter(new AnimatedImageDecoder(imageHeaderParsers, mGlideArrayPool), 1));
            registry.d("Animation", ByteBuffer.class, Drawable.class, new AnimatedImageDecoderAdapter(new AnimatedImageDecoder(imageHeaderParsers, mGlideArrayPool), 0));
        }
        ResourceDrawableDecoder resourceDrawableDecoder = new ResourceDrawableDecoder(applicationContext);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(mGlideArrayPool);
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        GifDrawableBytesTranscoder gifDrawableBytesTranscoder = new GifDrawableBytesTranscoder();
        ContentResolver contentResolver = applicationContext.getContentResolver();
        // Encoders for raw ByteBuffer and InputStream data come first; StreamEncoder shares the
        // array pool.
        registry.a(ByteBuffer.class, new ByteBufferEncoder());
        registry.a(InputStream.class, new StreamEncoder(mGlideArrayPool));
        registry.d("Bitmap", ByteBuffer.class, Bitmap.class, resourceDecoder);
        registry.d("Bitmap", InputStream.class, Bitmap.class, resourceDecoder2);
        // When Build.FINGERPRINT is exactly robolectric, this ParcelFileDescriptor Downsampler
        // decoder is skipped, and so is the ParcelFileDescriptor rewinder factory further down.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorBitmapDecoder(downsampler));
        }
        // AssetFileDescriptor data gets a VideoDecoder built with an m instance.
        // ParcelFileDescriptor then gets parcelVideoDecoder as a second Bitmap decoder, after the
        // Downsampler one.
        registry.d("Bitmap", AssetFileDescriptor.class, Bitmap.class, new VideoDecoder(mGlideBitmapPool, new com.bumptech.glide.load.resource.bitmap.m()));
        registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelVideoDecoder);
        // The same UnitModelLoader.Factory.a object is passed for each identity pair below where
        // the model class equals the data class: Bitmap, GifDecoder, File, Uri and Drawable.
        registry.c(Bitmap.class, Bitmap.class, UnitModelLoader.Factory.a);
        registry.d("Bitmap", Bitmap.class, Bitmap.class, new UnitBitmapDecoder());
        registry.b(Bitmap.class, bitmapEncoder);
        // Each BitmapDrawableDecoder wraps the Bitmap decoder chosen for the same data class, so
        // BitmapDrawable results follow the API and experiment choice made above.
        registry.d("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, resourceDecoder));
        registry.d("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, resourceDecoder2));
        registry.d("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, parcelVideoDecoder));
        registry.b(BitmapDrawable.class, new BitmapDrawableEncoder(mGlideBitmapPool, bitmapEncoder));
        // This is the same object as byteBufferGifDecoder. StreamGifDecoder is built around it, so
        // both GIF entries share one ByteBufferGifDecoder.
        ByteBufferGifDecoder byteBufferGifDecoder2 = byteBufferGifDecoder;
        registry.d("Animation", InputStream.class, GifDrawable.class, new StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder2, mGlideArrayPool));
        registry.d("Animation", ByteBuffer.class, GifDrawable.class, byteBufferGifDecoder2);
        registry.b(GifDrawable.class, new GifDrawableEncoder());
        registry.c(GifDecoder.class, GifDecoder.class, UnitModelLoader.Factory.a);
        // GifFrameResourceDecoder takes the bitmap pool and pairs with the GifDecoder identity
        // loader passed just above.
        registry.d("Bitmap", GifDecoder.class, Bitmap.class, new GifFrameResourceDecoder(mGlideBitmapPool));
        // The legacy_append bucket collects these resource-URI decoders and, further down, the
        // File, Drawable and API 23+ ByteBuffer video entries.
        registry.d("legacy_append", Uri.class, Drawable.class, resourceDrawableDecoder);
        registry.d("legacy_append", Uri.class, Bitmap.class, new ResourceBitmapDecoder(resourceDrawableDecoder, mGlideBitmapPool));
        // ByteBufferRewinder, InputStreamRewinder (with the array pool) and, outside Robolectric,
        // ParcelFileDescriptorRewinder factories are all passed to j.
        registry.j(new ByteBufferRewinder.Factory());
        // A File model gets loaders to ByteBuffer, InputStream and ParcelFileDescriptor plus the
        // identity loader, and FileDecoder covers File to File.
        registry.c(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
        registry.c(File.class, InputStream.class, new com.bumptech.glide.load.model.FileLoader.StreamFactory());
        registry.d("legacy_append", File.class, File.class, new FileDecoder());
        registry.c(File.class, ParcelFileDescriptor.class, new com.bumptech.glide.load.model.FileLoader.FileDescriptorFactory());
        registry.c(File.class, File.class, UnitModelLoader.Factory.a);
        registry.j(new InputStreamRewinder.Factory(mGlideArrayPool));
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.j(new ParcelFileDescriptorRewinder.Factory());
        }

        // Loaders h, f and g each take the application context and are passed for both
        // Integer.TYPE and Integer.class, so primitive and boxed ids are set up alike.
        com.bumptech.glide.load.model.h integerStreamLoader = new com.bumptech.glide.load.model.h(applicationContext);
        com.bumptech.glide.load.model.f integerFileDescriptorLoader = new com.bumptech.glide.load.model.f(applicationContext);
        com.bumptech.glide.load.model.g integerDrawableLoader = new com.bumptech.glide.load.model.g(applicationContext);

        registry.c(Integer.TYPE, InputStream.class, integerStreamLoader);
        registry.c(Integer.class, InputStream.class, integerStreamLoader);
        registry.c(Integer.TYPE, AssetFileDescriptor.class, integerFileDescriptorLoader);
        registry.c(Integer.class, AssetFileDescriptor.class, integerFileDescriptorLoader);
        registry.c(Integer.TYPE, Drawable.class, integerDrawableLoader);
        registry.c(Integer.class, Drawable.class, integerDrawableLoader);
        // Uri gets ResourceUriLoaderFactory with flag 1 for InputStream and flag 0 for
        // AssetFileDescriptor. Uri to InputStream later receives seven more factories: data URL,
        // asset, two MediaStore thumbnail, Q MediaStore (API 29+), content resolver and URL.
        registry.c(Uri.class, InputStream.class, new ResourceUriLoaderFactory(


                applicationContext
                , 1));
        registry.c(Uri.class, AssetFileDescriptor.class, new ResourceUriLoaderFactory(


                applicationContext
                , 0));
        // These ResourceLoader factories use Resources. After the h, f and g loaders, each Integer
        // id gains a second InputStream and a second AssetFileDescriptor loader, plus one to Uri.
        ResourceLoader.UriFactory uriFactory = new ResourceLoader.UriFactory(resources);
        ResourceLoader.AssetFileDescriptorFactory assetFileDescriptorFactory = new ResourceLoader.AssetFileDescriptorFactory(resources);
        ResourceLoader.StreamFactory streamFactory = new ResourceLoader.StreamFactory(resources);
        registry.c(Integer.class, Uri.class, uriFactory);
        registry.c(Integer.TYPE, Uri.class, uriFactory);
        registry.c(Integer.class, AssetFileDescriptor.class, assetFileDescriptorFactory);
        registry.c(Integer.TYPE, AssetFileDescriptor.class, assetFileDescriptorFactory);
        registry.c(Integer.class, InputStream.class, streamFactory);
        registry.c(Integer.TYPE, InputStream.class, streamFactory);
        // For String to InputStream, DataUrlLoader is passed before StringLoader. StringLoader
        // also covers ParcelFileDescriptor and AssetFileDescriptor.
        registry.c(String.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.c(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.c(String.class, InputStream.class, new StringLoader.StreamFactory());
        registry.c(String.class, ParcelFileDescriptor.class, new StringLoader.FileDescriptorFactory());
        registry.c(String.class, AssetFileDescriptor.class, new StringLoader.AssetFileDescriptorFactory());
        registry.c(
                Uri.class,
                InputStream.class,
                new com.bumptech.glide.load.model.AssetUriLoader.StreamFactory(applicationContext.getAssets())
        );
        registry.c(
                Uri.class,
                AssetFileDescriptor.class,
                new com.bumptech.glide.load.model.AssetUriLoader.FileDescriptorFactory(applicationContext.getAssets())
        );
        registry.c(Uri.class, InputStream.class, new MediaStoreImageThumbLoader.Factory(applicationContext));
        registry.c(Uri.class, InputStream.class, new MediaStoreVideoThumbLoader.Factory(applicationContext));
        // QMediaStoreUriLoader factories are added only on API 29 and up, and are passed ahead of
        // the generic content-resolver UriLoader factories.
        if (iBuildVersion >= 29) {
            registry.c(Uri.class, InputStream.class, new com.bumptech.glide.load.model.stream.QMediaStoreUriLoader.InputStreamFactory(applicationContext, InputStream.class));
            registry.c(Uri.class, ParcelFileDescriptor.class, new com.bumptech.glide.load.model.stream.QMediaStoreUriLoader.FileDescriptorFactory(applicationContext, ParcelFileDescriptor.class));
        }
        registry.c(Uri.class, InputStream.class, new com.bumptech.glide.load.model.UriLoader.StreamFactory(contentResolver));
        registry.c(Uri.class, ParcelFileDescriptor.class, new com.bumptech.glide.load.model.UriLoader.FileDescriptorFactory(contentResolver));
        registry.c(Uri.class, AssetFileDescriptor.class, new com.bumptech.glide.load.model.UriLoader.AssetFileDescriptorFactory(contentResolver));
        registry.c(Uri.class, InputStream.class, new com.bumptech.glide.load.model.UrlUriLoader.StreamFactory());
        // java.net.URL models use UrlLoader, while Uri also gets UrlUriLoader and, for File,
        // MediaStoreFileLoader.
        registry.c(URL.class, InputStream.class, new UrlLoader.StreamFactory());
        registry.c(Uri.class, File.class, new com.bumptech.glide.load.model.MediaStoreFileLoader.Factory(applicationContext));
        // GlideUrl uses HttpGlideUrlLoader, and byte[] models get ByteBuffer and InputStream
        // loaders.
        registry.c(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        registry.c(byte[].class, ByteBuffer.class, new com.bumptech.glide.load.model.ByteArrayLoader.ByteBufferFactory());
        registry.c(byte[].class, InputStream.class, new ByteArrayLoader.StreamFactory());
        registry.c(Uri.class, Uri.class, UnitModelLoader.Factory.a);
        registry.c(Drawable.class, Drawable.class, UnitModelLoader.Factory.a);
        registry.d("legacy_append", Drawable.class, Drawable.class, new UnitDrawableDecoder());
        // Passed to k: Bitmap to BitmapDrawable or byte[], Drawable to byte[] and GifDrawable to
        // byte[]. DrawableBytesTranscoder reuses the same Bitmap and GIF byte transcoder
        // instances.
        registry.k(Bitmap.class, BitmapDrawable.class, new BitmapDrawableTranscoder(resources));
        registry.k(Bitmap.class, byte[].class, bitmapBytesTranscoder);
        GifDrawableBytesTranscoder gifDrawableBytesTranscoder2 = gifDrawableBytesTranscoder;
        registry.k(Drawable.class, byte[].class, new DrawableBytesTranscoder(mGlideBitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder2));
        registry.k(GifDrawable.class, byte[].class, gifDrawableBytesTranscoder2);
        // From API 23, a third VideoDecoder, built with an n instance, decodes ByteBuffer data to
        // Bitmap and, wrapped, to BitmapDrawable.
        if (iBuildVersion >= 23) {
            VideoDecoder byteBufferVideoDecoder = new VideoDecoder(mGlideBitmapPool, new com.bumptech.glide.load.resource.bitmap.n());
            registry.d("legacy_append", ByteBuffer.class, Bitmap.class, byteBufferVideoDecoder);
            registry.d("legacy_append", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, byteBufferVideoDecoder));
        }
        // Modules run last, in list order, so each one's a sees every built-in entry above plus
        // whatever earlier modules did.
        Iterator it = mGlideModules.iterator();
        while (it.hasNext()) {
            GlideModule glideModule = (GlideModule) it.next();
            try {
                glideModule.a(registry);
            } catch (AbstractMethodError e) {
                throw new IllegalStateException("Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: " + glideModule.getClass().getName(), e);
            }
        }
        return registry;
    }
}

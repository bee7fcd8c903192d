// Stand-in for Glide's RequestBuilder: decodes a picture (or a video's first frame) or takes a bitmap, synchronously.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Loads on the calling thread: into sets the view before it returns, and submit returns a Future
 * that is already done. Glide instead decodes in the background and delivers on the main thread.
 */
public class RequestBuilder {
    private static final int MAX_SIZE = 1024;
    private String mPath;
    private Bitmap mBitmap;

    public RequestBuilder load(String path) {
        mPath = path;
        return this;
    }

    public RequestBuilder load(Bitmap bitmap) {
        mBitmap = bitmap;
        return this;
    }

    public void into(ImageView view) {
        Bitmap bitmap = source();
        if (bitmap != null) view.setImageBitmap(bitmap);
    }

    public Future<Bitmap> submit(int width, int height) {
        FutureTask<Bitmap> task = new FutureTask<>(() -> {
            Bitmap src = source();
            float scale = Math.min((float) width / src.getWidth(), (float) height / src.getHeight());
            return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                    Math.max(1, Math.round(src.getHeight() * scale)), true);
        });
        task.run();
        return task;
    }

    private Bitmap source() {
        // Robolectric's decodeFile creates a missing file, so a deleted one is left alone.
        if (mBitmap != null || mPath == null || !new java.io.File(mPath).isFile()) return mBitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, opts);
        if (opts.outWidth > 0 && opts.outHeight > 0) {
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > MAX_SIZE) opts.inSampleSize *= 2;
            return BitmapFactory.decodeFile(mPath, opts);
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(mPath);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        }
    }
}

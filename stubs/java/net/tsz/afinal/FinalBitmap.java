/*
 * Stand-in for the afinal library's FinalBitmap, which no package registry serves.
 * Only the members this app calls: create, configLoadingImage and display, which shows the
 * loading image at once, then fetches the URL's image on a worker thread and shows it.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class FinalBitmap {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int loadingImage;

    private FinalBitmap() {
    }

    /**
     * Ignores the context and returns a new instance on every call, unlike afinal, which keeps one
     * shared instance.
     */
    public static FinalBitmap create(Context context) {
        return new FinalBitmap();
    }

    public FinalBitmap configLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public void display(final View view, final String url) {
        if (loadingImage != 0 && view instanceof ImageView) {
            ((ImageView) view).setImageResource(loadingImage);
        }
        // Caches nothing, so every call fetches the URL again on a new thread; afinal keeps memory
        // and disk caches.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return; // 加载失败时保留占位图
                }
                if (bitmap == null || !(view instanceof ImageView)) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }
}

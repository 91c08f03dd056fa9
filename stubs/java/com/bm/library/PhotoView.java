/*
 * Stand-in for the PhotoView library's zoomable image view, which no package registry serves.
 * The app only declares fields of this type and shows images in it: a plain ImageView does that.
 */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain image view: no pinch zoom or gestures, unlike the library's PhotoView.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

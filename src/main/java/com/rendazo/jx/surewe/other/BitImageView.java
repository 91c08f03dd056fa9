/*
 * Full-screen viewer for one image. The address comes from the "image" extra, FinalBitmap loads it
 * into the view, and a tap on the image closes the activity.
 */
package com.rendazo.jx.surewe.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rendazo.jx.surewe.R;

import net.tsz.afinal.FinalBitmap;

/**
 * 查看大图：显示 extra "image" 地址的图片，点击图片返回
 */
public class BitImageView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bitimageview);
        ImageView img = (ImageView) findViewById(R.id.img_big);
        FinalBitmap fb = FinalBitmap.create(this);
        // The launcher icon is shown while the image is still loading.
        fb.configLoadingImage(R.mipmap.ic_launcher);
        fb.display(img, getIntent().getStringExtra("image"));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

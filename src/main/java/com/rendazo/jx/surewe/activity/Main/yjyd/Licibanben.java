/*
 * Shows the shebenbanben layout and does nothing more. It reads no extras and sets no listeners in
 * code.
 */
package com.rendazo.jx.surewe.activity.Main.yjyd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.rendazo.jx.surewe.R;

public class Licibanben extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shebenbanben);
    }
}

/*
 * Splash screen that waits three seconds on a background thread. It then opens CurCode if no
 * customer code is stored under "code" in "config" preferences, otherwise login, and finishes
 * itself.
 */
package com.rendazo.jx.surewe.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.rendazo.jx.surewe.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

@ContentView(R.layout.start_page)
public class StartActivity extends Activity {
    protected  SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
         run();
    }

    /**
     * 开启线程,3秒后进入登录页；还没有验证过客户编码时先进入客户编码页
     */
    public void run(){
        new Thread(){
            @Override
            public void run() {
                try {
                    // 3000 ms, i.e. three seconds, before routing.
                    sleep(3000);
                    Intent intent = new Intent();
                    sp = getSharedPreferences("config", MODE_PRIVATE);
                    // The "" default makes a missing key route the same as an empty one. After
                    // CurCode has saved a code such as "1234", launches go straight to login.
                    intent.setClass(StartActivity.this, sp.getString("code", "").equals("") ? CurCode.class : login.class);
                    startActivity(intent);
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }.start();
    }
}

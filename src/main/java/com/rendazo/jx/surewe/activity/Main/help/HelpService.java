/*
 * Shows the service-information screen and styles its title bar with a back action, a fixed title
 * and a grey divider. Before styling, titlebar adjusts the status bar. On KitKat it makes it
 * translucent; on Lollipop and later it makes it transparent with the layout drawn behind it. In
 * both cases the title bar is told to pad itself below the status bar.
 */
package com.rendazo.jx.surewe.activity.Main.help;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

/**
 * 服务信息
 */
public class HelpService extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_service);
        titlebar();
    }

    public void titlebar() {
        // Stays false below KitKat, where the title bar keeps no top padding.
        boolean translucent = false;
        // KitKat only (API 19 and 20): uses the translucent-status flag.
        if (hasKitKat() && !hasLollipop()) {
            translucent = true;
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            // From Lollipop on, the translucent flags are cleared and the window draws its own bar
            // background, so the transparent status bar colour takes effect. The layout flags let
            // the content extend under the status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            translucent = true;
        }
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        // Must match the window setup above: true adds 24dp of top padding so the status bar does
        // not cover the bar's content.
        titleBar.setImmersive(translucent);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitle("服务信息");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}

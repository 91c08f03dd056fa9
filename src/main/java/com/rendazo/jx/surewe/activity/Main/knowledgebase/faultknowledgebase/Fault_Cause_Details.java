/*
 * Shows one fault cause in detail. onCreate inflates the layout, binds the views, styles the title
 * bar, and then copies three string extras from the starting intent into the cause, method and
 * part-number text views. The title bar's left button finishes the activity. The status-bar
 * styling depends on the API-level helpers at the bottom.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class Fault_Cause_Details extends AppCompatActivity {
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.fault_cause)
    TextView faultCause;
    @Bind(R.id.fault_exclude)
    TextView faultExclude;
    @Bind(R.id.beijianhao)
    TextView beijianhao;
    /**
     * These hold the raw extras. Each one is null when the starting intent lacks that key.
     */
    String cause, dealMethod, partNumber;
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fault_cause_details);
        // This must follow setContentView, because the views are looked up in the inflated layout.
        // It must also come before titlebar(), which dereferences titleBar.
        ButterKnife.bind(this);
        titlebar();

        Intent i=getIntent();
        cause = i.getStringExtra("menuName");//故障原因
        dealMethod = i.getStringExtra("DealMethodl");//排除法
        // Fault_Cause sends no part number (the cause's own id goes as "faultAnalyzelId"), so the
        // part-number view stays empty.
        partNumber = i.getStringExtra("faultAppearId");//备件号

        // A missing extra reaches setText as null, and a TextView shows null as empty text.
        faultCause.setText(cause);
        faultExclude.setText(dealMethod);
        beijianhao.setText(partNumber);
    }

    /**
     * On API 19 and 20 the status bar becomes translucent. On API 21 and later the content is laid
     * out under a transparent status bar. Below API 19 neither branch runs and immersive stays
     * false. For example, SDK_INT 21 fails the first test because hasLollipop() is true, so it
     * takes the else-if branch.
     */
    public void titlebar(){
        boolean immersive = false;

        if (hasKitKat() && ! hasLollipop()) {
            immersive = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            immersive = true;
        }

        titleBar.setImmersive(immersive);


        titleBar.setBackgroundColor(Color.parseColor("#13110E"));

        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setLeftTextSize(18);
        titleBar.setLeftTextColor(Color.WHITE);
        // The back image and text close this screen.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setTitle("原因详情");

        titleBar.setTitleSize(18);
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setSubTitleColor(Color.WHITE);
        titleBar.setDividerColor(Color.GRAY);
        titleBar.setActionTextColor(Color.WHITE);

    }
    /**
     * Both helpers compare the running SDK_INT with a fixed version code, so their answers stay
     * the same for the whole run.
     */
    public static boolean hasKitKat() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }    public static boolean hasLollipop() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }
}

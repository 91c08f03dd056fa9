/*
 * Shows the tabform layout with fields injected by xUtils, and closes the screen when the
 * rwqx_tuichu row is tapped.
 */
package com.rendazo.jx.surewe.fragment.kanban.kanbancenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.rendazo.jx.surewe.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.tabform)
public class Tabform extends Activity {
    @ViewInject(R.id.rwqx_tuichu)
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection sets the content view from the ContentView annotation and fills
        // linearLayout; until it runs linearLayout is null, so adding the listener would throw.
        x.view().inject(this);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Hosts one of two fragments in the container R.id.bottom and swaps between them when jj_bj or
 * yj_bj is clicked. xUtils inflates the layout and binds the views and the click handler, and
 * onViewCreated then shows a baojingFragment first.
 */
package com.rendazo.jx.surewe.fragment.beijian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.fragment.beijian.jinjj.baojingFragment;
import com.rendazo.jx.surewe.fragment.beijian.jinjj.yujingFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.jitailistfragment)
public class jitailistFragment extends Fragment{
    @ViewInject(R.id.jj_bj)
    TextView jj_bj;
    @ViewInject(R.id.yj_bj)
    TextView yj_bj;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        baojingFragment bj=new baojingFragment();
        // getFragmentManager() is the manager that holds this fragment, not its child manager.
        // replace removes whatever sits in R.id.bottom, and this step runs again each time the
        // view is recreated.
        getFragmentManager().beginTransaction().replace(R.id.bottom,bj).commit();
    }


    @Event(value = {R.id.jj_bj,R.id.yj_bj},type = View.OnClickListener.class)
    private void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.jj_bj:
                // Each click builds a new instance, so the state of the replaced fragment is not
                // reused.
                baojingFragment bj=new baojingFragment();
                getFragmentManager().beginTransaction().replace(R.id.bottom,bj).commit();
                break;
            case R.id.yj_bj:

                yujingFragment yj=new yujingFragment();
                getFragmentManager().beginTransaction().replace(R.id.bottom,yj).commit();
                break;
        }
    }


}

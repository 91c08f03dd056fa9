/*
 * Shows six hard-coded rows of text and icons in a list, five rows per page, with two buttons to
 * move between pages. xUtils inflates the layout and fills the @ViewInject fields in onCreateView.
 * onViewCreated then checks the radio button, attaches the adapter and sets the button states.
 * Each click changes index, asks the adapter to redraw and recomputes which button is enabled. The
 * adapter reads the current page from parallel arrays at offset index * VIEW_COUNT, so all six
 * arrays must keep the same length and order.
 */
package com.rendazo.jx.surewe.fragment.beijian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.beijianguanli)
public class JinjiFragment extends Fragment {
    @ViewInject(R.id.lv_jinji)
    ListView listView;
    @ViewInject(R.id.btn_shang)
    Button btnLeft;
    @ViewInject(R.id.btn_xia)
    Button btnRight;


    /**
     * index is the zero-based page number shared by the adapter and the button logic; VIEW_COUNT
     * is the page size.
     */
    MoreAdapter  ma;
     int VIEW_COUNT = 5;
      int index = 0;

    String data[]={"部件名：斜齿轮1","部件名：斜齿轮2","部件名：斜齿轮3","部件名：斜齿轮4","部件名：斜齿轮5","部件名：斜齿轮6",};
    String data1[]={"中方号1：dm620g0100","中方号2：dm620g0100","中方号3：dm620g0100","中方号4：dm620g0100","中方号5：dm620g0100","中方号6：dm620g0100",};
    String data3[]={"部件状态：预警1","部件状态：预警2","部件状态：预警3","部件状态：预警4","部件状态：预警5","部件状态：预警6",};
    String data4[]={"预警时间：2016-3-14 14:35 1","预警时间：2016-3-14 14:35 2","预警时间：2016-3-14 14:35 3",
            "预警时间：2016-3-14 14:35 4","预警时间：2016-3-14 14:35 5","预警时间：2016-3-14 14:35 6",};

    /**
     * img and img1 need at least as many entries as data, since getView indexes every array with
     * the same offset.
     */
    int img[]={R.mipmap.fragment_jinji_list,R.mipmap.fragment_jinji_list,R.mipmap.fragment_jinji_list,
            R.mipmap.fragment_jinji_list,R.mipmap.fragment_jinji_list,R.mipmap.fragment_jinji_list};
    int img1[]={R.mipmap.fragment_jinji_list1,R.mipmap.fragment_jinji_list1,R.mipmap.fragment_jinji_list1,
            R.mipmap.fragment_jinji_list1,R.mipmap.fragment_jinji_list1,R.mipmap.fragment_jinji_list1,};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before onViewCreated touches rb, listView or the buttons, because those fields
        // stay null until this injection.
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @ViewInject(R.id.jj_bj)
    RadioButton rb;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rb.setChecked(true);
        ma=new MoreAdapter();
        listView.setAdapter(ma);
        checkButton();

    }
    public void leftView() {
        index--;
        ma.notifyDataSetChanged();
        checkButton();
    }
    public void rightView() {
        index++;
        ma.notifyDataSetChanged();
        checkButton();
    }
    //左右按钮
    public void checkButton() {
        // With six entries, index 0 disables the left button, and index 1 gives 6 - 5 = 1 <= 5,
        // which disables the right button. A page that matches neither branch, possible only
        // beyond ten entries, keeps its previous button states.
        if(index<=0){
            btnLeft.setEnabled(false);
            btnRight.setEnabled(true);
        }else if(data.length-index *VIEW_COUNT<=VIEW_COUNT){
            btnLeft.setEnabled(true);
            btnRight.setEnabled(false);
        }
    }

    @Event(value = {R.id.btn_shang,R.id.btn_xia},type = View.OnClickListener.class)
    private void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_shang:
                leftView();
                break;
            case R.id.btn_xia:
                rightView();
                break;
        }
    }

    /**
     * 适配器
     */
    public  class MoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            // Checks the arrays in the order data, data1, data3, data4, img, img1 and returns the
            // first remainder past ori that is below VIEW_COUNT, otherwise VIEW_COUNT. Index 0
            // gives 5 rows, and index 1 gives 6 - 5 = 1 row.
            int ori=VIEW_COUNT*index;
            return data.length-ori<VIEW_COUNT?data.length-ori:data1.length-ori<VIEW_COUNT?data1.length-ori:data3.length-ori<VIEW_COUNT?data3.length-ori:data4.length-ori<VIEW_COUNT?data4.length-ori:img.length-ori<VIEW_COUNT?img.length-ori:img1.length-ori<VIEW_COUNT?img1.length-ori:VIEW_COUNT;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than row data; getItemId does the same.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_jinjibeij_list, null);
            TextView left_tx1 = (TextView)view.findViewById(R.id.left_tx1);
            TextView left_tx2 = (TextView)view.findViewById(R.id.left_tx2);
            TextView left_tx3 = (TextView)view.findViewById(R.id.left_tx3);
            TextView right_tx1 = (TextView)view.findViewById(R.id.right_tx1);

            left_tx1.setGravity(Gravity.CENTER);

            // Position i on page index maps to array slot i + index * VIEW_COUNT, so row 0 on page
            // 1 shows entry 5, the sixth.
            left_tx1.setText(data[i+index*VIEW_COUNT]);
            left_tx2.setText(data1[i+index*VIEW_COUNT]);
            left_tx3.setText(data3[i+index*VIEW_COUNT]);
            right_tx1.setText(data4[i+index*VIEW_COUNT]);

            ImageView left_img = (ImageView)view.findViewById(R.id.left_img);
            ImageView right_img = (ImageView)view.findViewById(R.id.right_img);

            left_img.setImageResource(img[i+index*VIEW_COUNT]);
            right_img.setImageResource(img1[i+index*VIEW_COUNT]);

            return view;
        }
    }
}

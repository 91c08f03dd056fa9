/*
 * Pages through six rows of part data, five rows at a time, in a list whose two buttons step back
 * and forward. After xUtils injects the views, onViewCreated attaches MoreAdapter and runs
 * checkButton for page 0. Each click changes the page index shared with the adapter, then redraws
 * the list and re-enables or disables the buttons. Each row's text and icons come from the same
 * offset in six arrays.
 */
package com.rendazo.jx.surewe.fragment.beijian.jinjj;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendazo.jx.surewe.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.yujingfragment)
public class yujingFragment extends Fragment
{
//上一页view
    @ViewInject(R.id.btn_shang)
    Button btnLeft;
    //下一页view
    @ViewInject(R.id.btn_xia)
    Button btnRight;
    @ViewInject(R.id.lv_jinji)
    ListView listView;

    MoreAdapter ma;

    /**
     * Page size used by getCount, getView and checkButton to turn the page index into an array
     * offset.
     */
    int VIEW_COUNT = 5; // 列表每次显示的条目数
    int index = 0; // 当前页码
    /**
     * This array and the five after it are read at the same offset, so element i of each forms row
     * i and all need equal lengths.
     */
    String[] data = new String[]{"部件名：斜齿轮1","部件名：斜齿轮2","部件名：斜齿轮3","部件名：斜齿轮4","部件名：斜齿轮5","部件名：斜齿轮6"};
    String[] data1 = new String[]{"中方号1：dm620g0100","中方号2：dm620g0100","中方号3：dm620g0100",
            "中方号4：dm620g0100","中方号5：dm620g0100","中方号6：dm620g0100"};
    String[] data3 = new String[]{"部件状态：预警1","部件状态：预警2","部件状态：预警3","部件状态：预警4","部件状态：预警5","部件状态：预警6"};
    String[] data4 = new String[]{"预警时间：2016-3-14 14:35 1","预警时间：2016-3-14 14:35 2","预警时间：2016-3-14 14:35 3",
            "预警时间：2016-3-14 14:35 4","预警时间：2016-3-14 14:35 5","预警时间：2016-3-14 14:35 6"};
    /**
     * Left icon of every row; each of the six entries holds the same resource.
     */
    int[] img = new int[]{R.mipmap.fragment_jinji_list2, R.mipmap.fragment_jinji_list2, R.mipmap.fragment_jinji_list2,
            R.mipmap.fragment_jinji_list2, R.mipmap.fragment_jinji_list2,R.mipmap.fragment_jinji_list2};
    int[] img1 = new int[]{R.mipmap.fragment_jinji_list1, R.mipmap.fragment_jinji_list1, R.mipmap.fragment_jinji_list1,
            R.mipmap.fragment_jinji_list1, R.mipmap.fragment_jinji_list1,R.mipmap.fragment_jinji_list1};


    public yujingFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates the @ContentView layout and assigns the injected fields and the @Event handler.
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Needs the injected listView, so it runs after onCreateView's injection.
        ma = new MoreAdapter();
        listView.setAdapter(ma);
        checkButton();
    }


    public void leftView()
    {
        // Left is enabled only when index > 0, so this decrement stays at 0 or above.
        index--;
        ma.notifyDataSetChanged();
        checkButton();
    }

    public void rightView()
    {
        // Right is disabled on the last page, so with six entries the index never passes 1.
        index++;
        ma.notifyDataSetChanged();
        checkButton();
    }

    public void checkButton()
    {
        if (index <= 0)
        {
            // 当前是第一页
            btnLeft.setEnabled(false);// 禁用左按钮
            btnRight.setEnabled(true);

        } else if (data.length - index * VIEW_COUNT <= VIEW_COUNT)
        {
            // length 条目的数量
            btnLeft.setEnabled(true); // 启用左按钮
            btnRight.setEnabled(false);
        } else
        {
            // A middle page with entries on both sides.
            btnLeft.setEnabled(true);
            btnRight.setEnabled(true);
        }
    }

    @Event(value = {R.id.btn_shang, R.id.btn_xia})
    private void onViewClicked(View view)
    {
        // xUtils routes clicks on both ids listed in @Event here; the id decides the direction.
        switch (view.getId())
        {
            case R.id.btn_shang:
                leftView();
                break;

            case R.id.btn_xia:
                rightView();
                break;

            default:
                break;
        }
    }

    public class MoreAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            //判断条目个数
            int ori = VIEW_COUNT * index;
            // Page 0: 6 - 0 = 6 for every array, none below 5, so 5 rows; page 1: 6 - 5 = 1, so 1
            // row.
            return data.length - ori < VIEW_COUNT ?
                    data.length - ori :
                    data1.length - ori < VIEW_COUNT ?
                            data1.length - ori :
                            data3.length - ori < VIEW_COUNT?
                                    data3.length - ori:
                                    data4.length - ori < VIEW_COUNT?
                                            data4.length - ori:
                                            img.length - ori < VIEW_COUNT?
                                                    img.length - ori:
                                                    img1.length - ori < VIEW_COUNT?
                                                            img1.length - ori:VIEW_COUNT;
        }

        @Override
        public Object getItem(int position)
        {
            // Returns the position itself rather than an array entry.
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent)
        {
            // Inflates a fresh row each time, then reads offset index*VIEW_COUNT+position, e.g.
            // page 1 row 0 reads element 5.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_jinjibeij_list, null);
            TextView left_tx1=(TextView)itemView.findViewById(R.id.left_tx1);
            TextView left_tx2=(TextView)itemView.findViewById(R.id.left_tx2);
            TextView left_tx3=(TextView)itemView.findViewById(R.id.left_tx3);
            TextView right_tx1=(TextView)itemView.findViewById(R.id.right_tx1);
            left_tx1.setGravity(Gravity.CENTER);

            //第一条数据setText
            left_tx1.setText(data[index * VIEW_COUNT + position]);
            //第二条数据setText
            left_tx2.setText(data1[index * VIEW_COUNT + position]);
            //第三条数据setText
            left_tx3.setText(data3[index * VIEW_COUNT + position]);
            //第四条数据setText
            right_tx1.setText(data4[index * VIEW_COUNT + position]);

            ImageView left_img=(ImageView)itemView.findViewById(R.id.left_img);
            ImageView right_img=(ImageView)itemView.findViewById(R.id.right_img);
            //左边图片
            left_img.setImageResource(img[index * VIEW_COUNT + position]);
            //右边图片
            right_img.setImageResource(img1[index * VIEW_COUNT + position]);

            return itemView;
        }
    }
}

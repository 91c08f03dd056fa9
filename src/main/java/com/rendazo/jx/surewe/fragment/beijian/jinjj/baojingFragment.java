/*
 * Shows a paged list of rows, five per page, built from six arrays held in the fragment. xUtils
 * inflates the layout and injects the list and both page buttons, then onViewCreated attaches
 * MoreAdapter and sets the buttons' enabled state. A button click moves the shared page index,
 * tells the adapter to redraw, and rechecks the buttons. The adapter reads that same index to work
 * out the page's row count and which array element each row shows.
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

@ContentView(R.layout.baojingfragment)
public class baojingFragment extends Fragment
{
    //上一页view
    @ViewInject(R.id.btn_shang)
    Button btnLeft;
    //下一页view
    @ViewInject(R.id.btn_xia)
    Button btnRight;
    @ViewInject(R.id.lv_jinji)
    ListView listView;

    /**
     * Created only in onViewCreated, so leftView and rightView depend on the view already
     * existing.
     */
    MoreAdapter ma;

    int VIEW_COUNT = 5; // 列表每次显示的条目数
    /**
     * Zero-based page shared by the buttons and the adapter; with six entries and five per page it
     * stays between 0 and 1, because checkButton disables the button that would leave that range.
     */
    int index = 0; // 当前页码
    //第一条数据
    String[] data = new String[]{"部件名：斜齿轮1","部件名：斜齿轮2","部件名：斜齿轮3","部件名：斜齿轮4","部件名：斜齿轮5","部件名：斜齿轮6"};
    //第二条数据
    String[] data1 = new String[]{"中方号1：dm620g0100","中方号2：dm620g0100","中方号3：dm620g0100",
    "中方号4：dm620g0100","中方号5：dm620g0100","中方号6：dm620g0100"};
    //第三条数据
    String[] data3 = new String[]{"部件状态：预警1","部件状态：预警2","部件状态：预警3","部件状态：预警4","部件状态：预警5","部件状态：预警6"};
    //第四条数据
    String[] data4 = new String[]{"预警时间：2016-3-14 14:35 1","预警时间：2016-3-14 14:35 2","预警时间：2016-3-14 14:35 3",
    "预警时间：2016-3-14 14:35 4","预警时间：2016-3-14 14:35 5","预警时间：2016-3-14 14:35 6"};
    //左边图片
    int[] img = new int[]{R.mipmap.fragment_jinji_list, R.mipmap.fragment_jinji_list, R.mipmap.fragment_jinji_list,
            R.mipmap.fragment_jinji_list, R.mipmap.fragment_jinji_list,R.mipmap.fragment_jinji_list};
    //右边图片
    int[] img1 = new int[]{R.mipmap.fragment_jinji_list1, R.mipmap.fragment_jinji_list1, R.mipmap.fragment_jinji_list1,
            R.mipmap.fragment_jinji_list1, R.mipmap.fragment_jinji_list1,R.mipmap.fragment_jinji_list1};

    public baojingFragment()
    {
    }
    //创建view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates the @ContentView layout and fills the @ViewInject fields; xUtils also binds the
        // @Event click handler here.
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Runs after injection because the adapter and checkButton use listView and the buttons,
        // which are only set once inject has run.
        ma = new MoreAdapter();
        listView.setAdapter(ma);
        checkButton();
    }

    //左边按钮
    public void leftView()
    {
        // The index changes before notifyDataSetChanged so that getCount and getView read the new
        // page; checkButton then updates both buttons for it.
        index--;
        ma.notifyDataSetChanged();
        checkButton();
    }
    //右边按钮
    public void rightView()
    {
        index++;
        ma.notifyDataSetChanged();
        checkButton();
    }
    //检查按钮
    public void checkButton()
    {
        // On the first page left is disabled, and right stays enabled whatever the entry count.
        if (index <= 0)
        {
            // 当前是第一页
            btnLeft.setEnabled(false);// 禁用左按钮
            btnRight.setEnabled(true);
        }
        else if (data.length - index * VIEW_COUNT <= VIEW_COUNT)
        {
            // length 条目的数量
            btnLeft.setEnabled(true); // 启用左按钮
            // Last page: the entries remaining from index*VIEW_COUNT fit on one page, e.g. on page
            // 1, 6 - 5 = 1 <= 5.
            btnRight.setEnabled(false);
        }
        else
            {
            btnLeft.setEnabled(true);
            btnRight.setEnabled(true);
        }
    }
    //监听左右按钮
    @Event(value = {R.id.btn_shang, R.id.btn_xia})
    private void onViewClicked(View view)
    {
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
    //适配器
    public class MoreAdapter extends BaseAdapter //继承适配器
    {
        /**
         * Row count for the current page is the remainder after skipping index*VIEW_COUNT entries,
         * taken from the first array whose remainder is below VIEW_COUNT, or a full page
         * otherwise.
         */
        @Override
        public int getCount()
        {
            //判断条目个数
            int ori = VIEW_COUNT * index;
            // With six entries per array, page 0 gives 6 - 0 = 6, which is not below 5, so the
            // count is 5; page 1 gives 6 - 5 = 1, so one row.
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
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent)//获取视图
        {

            // A new row is inflated on each call, then filled from the same offset
            // index*VIEW_COUNT+position in all six arrays, e.g. page 1 position 0 reads element 5.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_jinjibeij_list, null);
            //第一条数据
            TextView left_tx1=(TextView)itemView.findViewById(R.id.left_tx1);
            //第二条数据
            TextView left_tx2=(TextView)itemView.findViewById(R.id.left_tx2);
            //第三条数据
            TextView left_tx3=(TextView)itemView.findViewById(R.id.left_tx3);
            //第四条数据
            TextView right_tx1=(TextView)itemView.findViewById(R.id.right_tx1);
            //第一条文字居中
            left_tx1.setGravity(Gravity.CENTER);
            //第一条数据setText
            left_tx1.setText(data[index * VIEW_COUNT + position]);
            //第二条数据setText
            left_tx2.setText(data1[index * VIEW_COUNT + position]);
            //第三条数据setText
            left_tx3.setText(data3[index * VIEW_COUNT + position]);
            //第四条数据setText
            right_tx1.setText(data4[index * VIEW_COUNT + position]);

            //左边图标
            ImageView left_img=(ImageView)itemView.findViewById(R.id.left_img);
            //右边图标
            ImageView right_img=(ImageView)itemView.findViewById(R.id.right_img);

            //左边图片
            left_img.setImageResource(img[index * VIEW_COUNT + position]);
            //右边图片
            right_img.setImageResource(img1[index * VIEW_COUNT + position]);


            return itemView;
        }
    }
}

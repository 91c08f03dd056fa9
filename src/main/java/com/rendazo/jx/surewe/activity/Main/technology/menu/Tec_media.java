/*
 * Shows a grid of titled thumbnails for one technology menu and opens the chosen video in an
 * external player. onCreate reads the menu name passed in the intent, shows it as the title and
 * hands it to data(), which picks one of four groups of parallel arrays (thumbnail URL, title,
 * video URL) by exact name match. Each grid cell is bound through a custom ViewBinder that
 * downloads its thumbnail on a new thread and posts the bitmap back through the shared handler. A
 * tap stores an intent and a URI in fields that playVideo() then reads, so those fields must be
 * set before it runs.
 */
package com.rendazo.jx.surewe.activity.Main.technology.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.rendazo.jx.surewe.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.tec_media)
public class Tec_media extends Activity {
    @ViewInject(R.id.text_title)TextView tv;
    @ViewInject(R.id.fanhui)
    LinearLayout linear;//返回


    private String menuName;//传递过来的menu的名称
    /**
     * Created once, when the class is initialized, and bound to the looper of that thread;
     * setImageBinder posts decoded bitmaps through it so the ImageView updates run on that thread.
     */
    private static Handler handler=new Handler();

    @ViewInject(R.id.jspx_media_item)private GridView jspx_media_item;
    private List<Map<String,Object>> list;
    SimpleAdapter sim;
    Intent intent;
    /**
     * Thumbnail, title and video arrays form four groups matched by index: img1/bt1/media1 hold 3
     * entries, img2/bt2/media2 hold 2, img3/bt3/media3 hold 4 and img4/bt4/media4 hold 1. The
     * position of a tapped cell indexes the media array of the same group, so the three arrays of
     * a group must keep the same length and order.
     */
    private String[] img1={"http://upload.example/uploads/2016-06-14/8D853C834D6949299EA72067F1738251.jpg"
            ,"http://upload.example/uploads/2016-06-14/75083B67173F4A1D80F61CD0317B6745.jpg"
            ,"http://upload.example/uploads/2016-06-14/CEEA8BC546054DECB0B8EF87886AA04D.jpg"};
    private String[] img2={"http://upload.example/uploads/2016-06-14/969387A489A040EAAB5E2383B06705C2.jpg"
            ,"http://upload.example/uploads/2016-06-14/3432F16C913C42B5A083212CA73D1ECE.jpg"};
    private String[] img3={"http://upload.example/uploads/2016-06-14/5CFEFD7D0B054B9093F18F845D9B91C6.jpg"
            ,"http://upload.example/uploads/2016-06-14/27D5B9B2642E4DD1B655DE3899330CBF.jpg"
            ,"http://upload.example/uploads/2016-06-14/1D44CBE980994DB7A5841BB713F4C8AF.jpg"
            ,"http://upload.example/uploads/2016-06-14/E5FE44DB127D4C9F936DEC4CB9BD2792.jpg"};
    private String[] img4={"http://upload.example/uploads/2016-06-14/82FBE48D731B47B19056EDBB6F2B0B0C.jpg"};

    private String[] bt4={"气动系统"};
    private String[] bt3={"供料器","抽吸式烟条输送机与流化床升降","刀盘进刀","SRM重量控制"};
    private String[] bt2={"供丝系统","梗丝分离系统"};
    private String[] bt1={"AAF工艺流程图","ABM工艺流程图","ACM工艺流程图"};

    private String[] media1={"http://media.example/ABMgylct.mp4","http://media.example/ACMgylct.mp4","http://media.example/GongYiLiuCheng.flv"};
    private String[] media2={"http://media.example/jxjgzs.flv","http://media.example/AAFgsxt.mp4"};
    private String[] media3={"http://media.example/AAFgsflxtjs.mp4","http://media.example/xscxxt.mp4"
            ,"http://media.example/AAFcdxt.mp4","http://media.example/hsxt.mp4",};
    private String[] media4={"http://media.example/gzysxt.mp4"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any @ViewInject field is used, since tv and linear are read on the next
        // lines.
        x.view().inject(this);

        // menuName selects the group in data(); if the extra is absent it is null, and the
        // equals() call there throws.
        menuName = this.getIntent().getStringExtra("menuName");
        tv.setText(menuName);
        setBackListener();//返回上一级

        data();

    }

    //退出页面
    public void setBackListener() {
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Written by the grid click listener just before playVideo() reads it; it stays null until the
     * first tap.
     */
    Uri uri = null;
    public void data(){
        // Each map is one grid cell; its keys differ per branch, but the adapter always maps them
        // to R.id.img_m and R.id.title_m.
        list = new ArrayList<Map<String, Object>>();
        jspx_media_item.setVisibility(View.VISIBLE);
        // Exact string match against the four menu names; any other name falls through to the else
        // branch.
        if(menuName.equals("工艺流程图")){
            for (int i = 0; i < img4.length; i++) {
                Map<String, Object> m = new HashMap<String, Object>();
                m.put("img4", img4[i]);
                m.put("bt4", bt4[i]);
                list.add(m);
            }
           // SimpleAdapter pairs the from-keys with the to-ids in order, so the first key (the
           // thumbnail URL) goes to img_m and the second (the title) to title_m. Example: the
           // single row here sends img4[0] to the ImageView and bt4[0] to the TextView.
           sim = new SimpleAdapter(Tec_media.this, list, R.layout.activity_gridview_item1, new String[]{"img4", "bt4"}, new int[]{R.id.img_m, R.id.title_m});
            // Must follow the adapter's creation because setImageBinder dereferences sim. It must
            // also precede setAdapter so that the very first bind already uses the downloading
            // binder.
            setImageBinder();
            jspx_media_item.setAdapter(sim);
            jspx_media_item.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    intent=new Intent(Intent.ACTION_VIEW);
                    // position is the cell index and equals the index into img4 and bt4; only 0
                    // occurs here because the group has one entry.
                    uri = Uri.parse(media4[position]);
                    Toast.makeText(Tec_media.this, "准备播放", Toast.LENGTH_SHORT).show();
                    playVideo();
                }
            });
        }else if(menuName.equals("卷接工艺详述")){
            for (int i = 0; i < img3.length; i++) {
                Map<String, Object> m = new HashMap<String, Object>();
                m.put("img3", img3[i]);
                m.put("bt3", bt3[i]);
                list.add(m);
            }
            sim = new SimpleAdapter(Tec_media.this, list, R.layout.activity_gridview_item1, new String[]{"img3", "bt3"}, new int[]{R.id.img_m, R.id.title_m});
            setImageBinder();
            jspx_media_item.setAdapter(sim);
            jspx_media_item.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    intent=new Intent(Intent.ACTION_VIEW);
                    // Same index pairing with four entries: tapping the third cell gives position
                    // 2, which plays media3[2].
                    uri = Uri.parse(media3[position]);
                    Toast.makeText(Tec_media.this, "准备播放", Toast.LENGTH_SHORT).show();
                    playVideo();
                }
            });
        }else if(menuName.equals("ABM卷烟机")){
            for (int i = 0; i < img1.length; i++) {
                Map<String, Object> m = new HashMap<String, Object>();
                m.put("img1", img1[i]);
                m.put("bt1", bt1[i]);
                list.add(m);
            }
            sim = new SimpleAdapter(Tec_media.this, list, R.layout.activity_gridview_item1, new String[]{"img1", "bt1"}, new int[]{R.id.img_m, R.id.title_m});
            setImageBinder();
            jspx_media_item.setAdapter(sim);
            jspx_media_item.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    intent=new Intent(Intent.ACTION_VIEW);
                    uri = Uri.parse(media1[position]);
                    Toast.makeText(Tec_media.this, "准备播放", Toast.LENGTH_SHORT).show();
                    playVideo();
                }
            });
        }else if(menuName.equals("机械结构总述")){
            for (int i = 0; i < img2.length; i++) {
                Map<String, Object> m = new HashMap<String, Object>();
                m.put("img2", img2[i]);
                m.put("bt2", bt2[i]);
                list.add(m);
            }
            sim = new SimpleAdapter(Tec_media.this, list, R.layout.activity_gridview_item1, new String[]{"img2", "bt2"}, new int[]{R.id.img_m, R.id.title_m});
            setImageBinder();
                jspx_media_item.setAdapter(sim);
                jspx_media_item.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        intent=new Intent(Intent.ACTION_VIEW);
                        uri = Uri.parse(media2[position]);
                        Toast.makeText(Tec_media.this, "准备播放", Toast.LENGTH_SHORT).show();
                        playVideo();
                    }
                });
        }else{
            // No matching group: the grid is hidden, and no adapter or click listener is set.
            jspx_media_item.setVisibility(View.GONE);
            Toast.makeText(this, "没有视频", Toast.LENGTH_SHORT).show();
        }
    }
    //播放选中的视频
    public void playVideo(){
        // uri and intent are the fields set by the click listener; a call made before any tap
        // would find uri null and throw here.
        Log.v("URI:::::::::",uri.toString());
        // Every URI is sent with the MIME type video/mp4, so the system chooses among apps that
        // accept that type. startActivity throws ActivityNotFoundException if no app does.
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    public void setImageBinder(){
        sim.setViewBinder(new SimpleAdapter.ViewBinder(){
            @Override
            public boolean setViewValue(final View view, Object data,String textRepresentation) {
                boolean bol = false;
                final ImageView iv;
                // Only ImageViews given a String reach the download path. The title TextView fails
                // the instanceof test, so this returns false and SimpleAdapter sets its text as
                // usual.
                if(view instanceof ImageView & data instanceof String){
                    final String urlStr = data.toString();
                    if(urlStr.startsWith("http://")){
                        iv=(ImageView)view;
                        // The download runs off the main thread because Android rejects network
                        // access there. A new thread starts for every bind, including each re-bind
                        // of a recycled cell.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Bitmap b = getBitmap(urlStr);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        iv.setImageBitmap(b);
                                    }
                                });
                            }
                        }).start();
                        // Returning true tells SimpleAdapter this view is handled, so it skips its
                        // own binding of the URL string.
                        bol = true;
                    }
                }
                return bol;
            }
        });
    }


    /**
     * Opens an HTTP connection to the URL, decodes the whole response stream into a Bitmap and
     * returns it. Any exception is printed and null is returned, and setImageBitmap(null) then
     * leaves the cell without an image.
     */
    private Bitmap getBitmap(String u){
        Bitmap mBitmap = null;
        try {
            URL url = new URL(u);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = conn.getInputStream();
            mBitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mBitmap;
    }

}

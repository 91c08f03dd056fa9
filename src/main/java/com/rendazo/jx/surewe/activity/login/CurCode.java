/*
 * Asks for a customer code and looks it up on the server before allowing login. onCreate wires the
 * button through code(), a click runs codeurl(), and codeurl() calls server() only for non-empty
 * input. server() sends GetUserByIdRequest on a new thread and posts the outcome back through the
 * handler. On success it saves the user name and code in "config" preferences and opens login with
 * the code as an extra; on failure it toasts the server's message.
 */
package com.rendazo.jx.surewe.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telrerex.sdk.DefaultClient;
import com.telrerex.sdk.IClient;
import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.request.GetUserByIdRequest;
import com.telrerex.sdk.response.GetUserByIdResponse;
import com.rendazo.jx.surewe.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.code)
public class CurCode extends Activity {
    @ViewInject(R.id.editcode)
    EditText edit;
    @ViewInject(R.id.login_img)
    Button img;
    /**
     * new Handler() attaches to the Looper of the thread that first loads this class. Results from
     * the worker thread are posted here so that views, preferences and startActivity are touched
     * on that thread.
     */
    private static android.os.Handler handler= new android.os.Handler();
    /**
     * Written on each click by codeurl() and read later by the worker thread in server(), so the
     * value sent is the input at the moment of the click.
     */
    private  String code;
    private  SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        x.view().inject(this);
        code();
    }

    /**
     * 点击图片进入下一页
     */
    public void code(){
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeurl();
            }
        });
    }

    /**
     * 判断输入的是否为空；向服务端请求数据
     */
    public void codeurl(){
         code=edit.getText().toString();
         // Only the empty string is rejected here. Spaces or letters pass and fail later in
         // Integer.parseInt.
         if(!code.equals("")){
             server();
         }else {
             Toast.makeText(this,"请输入客户编码！",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 向服务端请求数据
     */
    public void server(){
        // Each valid click starts a separate thread, so repeated taps send repeated requests.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client=new DefaultClient();
                GetUserByIdRequest req=new GetUserByIdRequest();
                try {
                    // Non-numeric or too-large input, e.g. "12a" or "99999999999", throws
                    // NumberFormatException. The catch below only prints it, so the user sees no
                    // message.
                    req.setUserId(Integer.parseInt(code));
                    final Response res = client.req(req);
                    if(res.isSuccess()){
                        GetUserByIdResponse gbr=(GetUserByIdResponse)res;
                        // The string concatenation turns a null user name into the text "null"
                        // rather than failing.
                        final String gs_name=""+gbr.getUser().getUserName();
                        System.out.print("------------"+gs_name);
                        handler.post(new Runnable(){
                            @Override
                            public void run() {
                                 sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("gs_name",gs_name);
                                editor.putString("code",code);
                                // commit writes synchronously, so the saved "code" is in place
                                // before login starts and before StartActivity next decides where
                                // to route.
                                editor.commit();
                                Intent i = new Intent();
                                i.setClass(CurCode.this, login.class);
                                i.putExtra("code",code);
                                startActivity(i);
                                finish();
                            }
                        });
                    }else{
                        final String msg=res.getErrMsg();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CurCode.this,msg,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } catch (SdkException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

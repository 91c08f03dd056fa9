/*
 * Login screen. onCreate clears any stored session key, wires the button through login(), then
 * prefills the fields through remember(). A click validates the customer code, user name and
 * password, and calls server() only when all are non-empty. server() sends LoginMemberRequest on a
 * new thread. On success it saves member details and the session key in "config" preferences and
 * opens NewMainActivity; on failure it toasts the server's error message.
 */
package com.rendazo.jx.surewe.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrerex.sdk.DefaultClient;
import com.telrerex.sdk.IClient;
import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.request.LoginMemberRequest;
import com.telrerex.sdk.response.LoginMemberResponse;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.activity.Main.NewMainActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.login)
public class login extends Activity{
    @ViewInject(R.id.companyid)
    EditText companyid;
    @ViewInject(R.id.edittext)
    EditText name;
    @ViewInject(R.id.text4)
    EditText pwd;
    @ViewInject(R.id.login_tv)
    TextView btn;
    private  String code;
    private  SharedPreferences sp;
    /**
     * Attached to the Looper of the thread that loads the class. The success and failure branches
     * post their UI and preference work through it.
     */
    private  static Handler handler=new Handler();
    /**
     * These fields are set from the inputs on each click and read afterwards by the worker thread
     * in server().
     */
    private  String menuid;
    private  String loginname;
    private  String loginpwd;
    private  String userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        x.view().inject(this);
        sp=getSharedPreferences("config",Context.MODE_PRIVATE);
        // Dropping sessionKey on every entry means a session key exists only after a successful
        // login from this screen.
        sp.edit().remove("sessionKey").commit();
        login();
        // remember() runs after the click listener is registered. A click cannot be handled before
        // onCreate returns, so the fields are filled by then.
        remember();
    }

    /**
     * 设置输入框默认值
     */
    public void remember(){
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        String login = sp.getString("login", "");
        String userId = sp.getString("userId", "");
        // The customer code field takes the userId saved after a previous login. Name and password
        // are restored from "login" and "pwd".
        if(userId!=""){companyid.setText(userId);}
        if(login!=""){name.setText(login);}
         sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        String password=sp.getString("pwd","");
        if(password!=""){pwd.setText(password);}
        code=getIntent().getStringExtra("code");
        // This is set last, so a code passed in by CurCode overrides the saved userId.
        if(code!=null){companyid.setText(code);}
    }

    /**
     * 点击登录；判断输入的用户名和密码是否为空
     */
    public void login(){
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userid=companyid.getText().toString();
                loginname=name.getText().toString();
                loginpwd=pwd.getText().toString();
                // The customer code is checked first. The four empty/non-empty combinations of
                // name and password then decide the message, e.g. name "abc" with an empty
                // password asks only for the password.
                if(userid.equals("")){
                    Toast.makeText(login.this, "请输入客户编码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                sp=getSharedPreferences("config",Context.MODE_PRIVATE);
                //判断输入的用户名或密码是否为空
                if(loginname.equals("")&&loginpwd.equals("")){
                    Toast.makeText(login.this,"请输入用户名或密码！",Toast.LENGTH_SHORT).show();
                }else if(!loginname.equals("")&&loginpwd.equals("")){
                    Toast.makeText(login.this, "请输入密码！", Toast.LENGTH_SHORT).show();
                }else if(loginname.equals("")&&!loginpwd.equals("")){
                    Toast.makeText(login.this,"请输入用户名！",Toast.LENGTH_SHORT).show();
                }else {
                    server();
                }
            }
        });
    }

    /**
     * 向服务端请求数据
     */
    public  void  server(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                IClient client=new DefaultClient();
                final LoginMemberRequest lur=new LoginMemberRequest();
                lur.setUser_id(userid);
                lur.setMember_account(loginname);
                lur.setMember_pwd(loginpwd);
                lur.setSource_from("0");
                try {
                    final Response res=client.req(lur);
                    if(res.isSuccess()){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The cast assumes a successful response to LoginMemberRequest is
                                // a LoginMemberResponse. It runs on the handler's thread, not the
                                // worker.
                                LoginMemberResponse gs=(LoginMemberResponse)res;
                                String sessionKey=gs.getSessionKey();
                                String name=gs.getMember().getMemberName();
                                String memberId=String.valueOf(gs.getMember().getMemberId());
                                String userId=String.valueOf(gs.getMember().getUserId());
                                String cat_id=String.valueOf(gs.getCatId());
                                sp=getSharedPreferences("config",Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor=sp.edit();
                                editor.putString("login",loginname);
                                editor.putString("name",name);
                                editor.putString("catid",cat_id);
                                // The key is written as "mamberid"; anything reading it must use
                                // that exact spelling.
                                editor.putString("mamberid", memberId);
                                editor.putString("sessionKey", sessionKey);
                                // This is the server's user id, which remember() shows in the
                                // customer code field on the next visit.
                                editor.putString("userId", userId);
                                // The entered password is kept under "pwd" so remember() can
                                // refill the field later.
                                editor.putString("pwd", loginpwd);
                                editor.putString("memberAccount", gs.getMember().getMemberAccount());
                                editor.putString("username", gs.getMember().getUser().getUserName());
                                // commit is synchronous, so sessionKey and the member data are
                                // stored before NewMainActivity starts.
                                editor.commit();
                                Log.e("+++++userId>",userId);
                                Intent i=new Intent();
                                i.setClass(login.this, NewMainActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String s=res.getErrMsg();
                                Toast.makeText(login.this,s, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

/*
 * Posts either a new question or an answer to an existing question, depending on the title extra.
 * onCreate reads title, forum_id and str from the intent, sets the bar title to 回复 or 提问, and
 * wires the submit button. The button rejects blank input and otherwise calls commit. commit
 * builds the form for the chosen endpoint and adds the creator id and name from the "config"
 * preferences. A reply containing apiResponseData returns result code 2 with the status and closes
 * the screen; failures and other replies show a toast and leave the screen open for another try.
 */
package com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;
import com.rendazo.jx.surewe.Util.TitleBar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 提问（title "2"，按来源的页签 str 定状态：备件交流 1，其余 0）或回答 forum_id 的问题（title "1"）。
 * 提交成功后 setResult(2)，"return" 为状态，调用方据此刷新列表。
 */
public class Tijiao extends Activity {
    EditText etContent;
    Button btnTijiao;
    String title;
    String forumId;
    /**
     * 1 when the source tab is 备件交流, otherwise 0. Sent with new questions and returned to the
     * caller.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tijiao);
        Intent i = getIntent();
        title = i.getStringExtra("title");
        forumId = i.getStringExtra("forum_id");
        // Compared against the literal, so a missing str gives 0 instead of throwing.
        status = "备件交流".equals(i.getStringExtra("str")) ? 1 : 0;
        etContent = (EditText) findViewById(R.id.et_content);
        btnTijiao = (Button) findViewById(R.id.btn_tijiao);
        titlebar();
        btnTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces, such as "  ", counts as empty and
                // is rejected.
                String content = etContent.getText().toString().trim();
                if (content.equals("")) {
                    Toast.makeText(Tijiao.this, "内容不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    commit(content);
                }
            }
        });
    }

    public void titlebar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(Color.parseColor("#13110E"));
        titleBar.setLeftImageResource(R.mipmap.left);
        titleBar.setLeftText("返回");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any title other than "1", including none, shows 提问. This matches commit, which picks the
        // question endpoint in the same case.
        titleBar.setTitle("1".equals(title) ? "回复" : "提问");
        titleBar.setTitleSize(20);
        titleBar.setTitleColor(Color.WHITE);
    }

    /**
     * 提问调 api.core.forum.by.add，回答调 api.core.forumanswer.by.add；提问者/回答者为登录的会员
     */
    public void commit(String content) {
        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        FormBody.Builder builder = new FormBody.Builder();
        String url;
        if ("1".equals(title)) {
            url = Common.URL_IP + "/core/service/rest?api=api.core.forumanswer.by.add";
            // Answers send forumId and answerText.
            builder.add("forumId", forumId).add("answerText", content);
        } else {
            url = Common.URL_IP + "/core/service/rest?api=api.core.forum.by.add";
            // Questions send the content as forumTitle, together with the status.
            builder.add("forumTitle", content).add("status", String.valueOf(status));
        }
        // Creator fields come from the saved login data. Missing keys are sent as empty strings.
        builder.add("createId", config.getString("mamberid", ""))
                .add("createName", config.getString("name", ""))
                .add("format", "json");
        RequestBody body = builder.build();
        Request request = new Request.Builder().post(body).url(url).build();
        // Asynchronous call: its callbacks run on OkHttp's thread, so all UI work goes through
        // runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Tijiao.this, "提交失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success is judged only by whether the body text contains apiResponseData. The
                // body is read here, off the UI thread.
                final boolean ok = response.body().string().contains("apiResponseData");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            Intent data = new Intent();
                            data.putExtra("return", status);
                            // Result code 2, with the status in the "return" extra, tells the
                            // caller which list to reload.
                            setResult(2, data);
                            finish();
                        } else {
                            Toast.makeText(Tijiao.this, "提交失败！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}

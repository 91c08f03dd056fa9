/*
 * Reports a visit to a menu item by POSTing its menu_id as a form to the core visit-add endpoint.
 * The call is asynchronous: failures are ignored, and the response is only closed so that the
 * connection is released.
 */
package com.rendazo.jx.surewe.Util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 资料访问记录：打开一份资料前把它的菜单id报给服务器，不读结果
 */
public class Visitquest {

    public void addVisit(String menuid) {
        // A new client is built on every call.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Common.URL_IP + "/core/service/rest?api=api.core.menu.visit.add")
                .post(new FormBody.Builder().add("menu_id", menuid).add("format", "json").build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }
}

/*
 * Inflates the technical-exchange screen, binds its list view, and reads the "con" argument into
 * title before init runs, so init sees the value passed by whoever created the fragment. init
 * compares title against three fixed labels and shows it as a short toast when one matches; any
 * other title, or null, does nothing. getlist sends an asynchronous OkHttp GET to the forum list
 * endpoint with the given status id and logs the response body on the callback thread. The view
 * bindings are released in onDestroyView.
 */
package com.rendazo.jx.surewe.fragment.technical_exchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.Common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TechnicalExchangeFragment extends Fragment{
    @Bind(R.id.list_technica)
    ListView listTechnica;
    List<Map<String,Object>> listItem=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.technicalfragment, container, false);
        // Must run before init and before any use of listTechnica, which stays null until this
        // call.
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if(bundle!=null) {
            // Left null when no arguments were set, in which case init matches none of its labels.
            title = bundle.getString("con");
        }
        init();
        return rootView;
    }
    String title;
    public void init() {
        if ("维修".equals(title)) {
            Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
        } else if ("备件交流".equals(title)) {
            Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
        } else if ("故障库".equals(title)) {
            Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
        }
    }
    public void getlist(int id){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Common.URL_IP+"/core/service/rest?api=api.core.forum.by.list&status="+id)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread; string() consumes the whole body, so it can
                // be read only once per response.
                String string = response.body().string();
                Log.e("-_-->",string);
            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

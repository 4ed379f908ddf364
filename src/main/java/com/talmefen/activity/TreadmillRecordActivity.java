/*
 * Lists the stored treadmill records in a pull-to-refresh list and opens the detail screen for a
 * tapped row. initView wires the back button and builds a SimpleAdapter over dlist, which getData
 * fills from DBManager. It also registers this activity as the list's refresh, load-more and
 * item-click listener. Refresh and load-more both reload after a 2000 ms delay through mHandler,
 * then call onLoad to end the list's loading state. Taps pass the record index to SportsDetails,
 * which reloads the same records and indexes into them.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.db.DBManager;
import com.talmefen.entity.TreadMillRecord;
import com.talmefen.rqcode.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class TreadmillRecordActivity extends Activity implements XListView.IXListViewListener, AdapterView.OnItemClickListener, View.OnClickListener
{
    // 创建一个handler
    private Handler mHandler = new Handler();
    private XListView recordList;
    private ArrayList<HashMap<String, Object>> dlist;
    private SimpleAdapter listItemAdapter;
    private ArrayList<TreadMillRecord> runRecord = new ArrayList<TreadMillRecord>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_treadmill_record);
        initView();
        SysApplication.getInstance().addActivity(this); // 加进Activity栈中进行管理

    }

    // 初始化控件
    public void initView()
    {
        findViewById(R.id.btn_millrecordback).setOnClickListener(this);
        recordList = (XListView) findViewById(R.id.xlv_treadmillrecord);
        recordList.setDividerHeight(0);
        // dlist must exist before getData runs on the next line, because getData clears and
        // refills it.
        dlist = new ArrayList<HashMap<String, Object>>();
        // Each key in the from array fills the view id at the same index in the to array; each map
        // from getData is one row.
        listItemAdapter = new SimpleAdapter(this, getData(),
                R.layout.list_treadmill_recordlist, new String[]{
                "distance", "speed", "time", "calories"}, new int[]{
                R.id.milldistance, R.id.millspeed, R.id.milltime,
                R.id.millcalories});
        recordList.setAdapter(listItemAdapter);
        recordList.setXListViewListener(this);
        recordList.setOnItemClickListener(this);
        recordList.setPullLoadEnable(true);

    }

    private ArrayList<HashMap<String, Object>> getData()
    {
        //获取本地数据库的记录
        runRecord = DBManager.getInstance(getApplicationContext()).getTreadMillRecord();
        // The list object the adapter holds is reused, so notifyDataSetChanged in onLoadMore shows
        // the new rows.
        dlist.clear();

        for (int i = 0; i < runRecord.size(); i++)
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Values are stored as raw objects rather than strings; SimpleAdapter shows them in a
            // TextView through toString.
            map.put("distance", runRecord.get(i).getRunDistance());
            map.put("speed", runRecord.get(i).getAvgSpeed());
            map.put("time", runRecord.get(i).getRunSeconds());
            map.put("calories", runRecord.get(i).getRunCalorie());
            dlist.add(map);
        }
        return dlist;
    }

    /**
     * Called at the end of both delayed reloads to end the refresh and load-more states and set
     * the refresh label.
     */
    private void onLoad()
    {
        recordList.stopRefresh();
        recordList.stopLoadMore();
        recordList.setRefreshTime("刚刚");
    }

    /**
     * 监听滚动刷新消息
     */
    @Override
    public void onRefresh()
    {
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                getData();
                // Setting the adapter again redraws the list from its top, while load-more only
                // notifies the adapter.
                recordList.setAdapter(listItemAdapter);
                onLoad();
            }
        }, 2000);

    }

    /**
     * 监听滚动加载消息
     */
    @Override
    public void onLoadMore()
    {
        mHandler.postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                getData();
                listItemAdapter.notifyDataSetChanged();
                onLoad();
            }
        }, 2000);

    }

    /**
     * 对条目的点击事件处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id)
    {
        Intent intent = new Intent(TreadmillRecordActivity.this,
                SportsDetails.class);
        // The list's header rows count as positions, so header views are subtracted to get the
        // record index. For example, with one header, tapping the first record gives position 1
        // and sends 0.
        intent.putExtra("position", position - recordList.getHeaderViewsCount());
        startActivity(intent);
    }

    // 按钮点击事件监听
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_millrecordback://点击返回按钮
                Intent intent = new Intent(TreadmillRecordActivity.this,
                        MainActivity2.class);
                startActivity(intent);
                // Finishing here keeps this list off the back stack once MainActivity2 is shown.
                finish();
                break;
            default:
                break;
        }
    }
}

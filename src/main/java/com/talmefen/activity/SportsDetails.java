/*
 * Shows one treadmill run next to the averages over all stored treadmill runs, and lets the user
 * share that run as text. onCreate sets a title-less layout, then runs initView and setOnClick.
 * initView finds the value views and reads every record from DBManager. It picks the run at the
 * "position" intent extra, fills the views and builds shareText. setOnClick must come after
 * initView, because the share listener reads shareText and both listeners use views found in
 * initView.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.db.DBManager;
import com.talmefen.entity.TreadMillRecord;

import java.util.ArrayList;

public class SportsDetails extends Activity
{

    private TextView tv_share;     // 分享按钮
    private TextView tv_avg_distance, tv_avg_time, tv_avg_speed, tv_avg_calorie, tv_avg_weight, tv_avg_rate;
    private TextView tv_this_distance, tv_this_time, tv_this_speed, tv_this_calorie, tv_this_weight, tv_this_rate;
    private String TEST_IMAGE;
    /**
     * Built in initView from the chosen run and read when the share view is tapped.
     */
    private String shareText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        //requestWindowFeature须在setContentView前调用
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_sport_sportsdetails);
        initView();
        setOnClick();
        SysApplication.getInstance().addActivity(this); // 加进Activity栈中进行管理
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    private Button btn_back;

    public void initView()
    {
        btn_back = (Button) findViewById(R.id.sd_btn_back);
        tv_share = (TextView) findViewById(R.id.sd_tv_share);
        tv_avg_distance = (TextView) findViewById(R.id.tv_sd12);
        tv_this_distance = (TextView) findViewById(R.id.tv_sd15);
        tv_avg_time = (TextView) findViewById(R.id.tv_sd22);
        tv_this_time = (TextView) findViewById(R.id.tv_sd25);
        tv_avg_speed = (TextView) findViewById(R.id.tv_sd32);
        tv_this_speed = (TextView) findViewById(R.id.tv_sd35);
        tv_avg_calorie = (TextView) findViewById(R.id.tv_sd42);
        tv_this_calorie = (TextView) findViewById(R.id.tv_sd45);
        tv_avg_weight = (TextView) findViewById(R.id.tv_sd52);
        tv_this_weight = (TextView) findViewById(R.id.tv_sd55);
        tv_avg_rate = (TextView) findViewById(R.id.tv_sd62);
        tv_this_rate = (TextView) findViewById(R.id.tv_sd65);

        ArrayList<TreadMillRecord> runRecords = DBManager.getInstance(getApplicationContext()).getTreadMillRecord();
        // The index defaults to 0 when no "position" extra is present. TreadmillRecordActivity
        // fills it with the clicked row minus list headers, using a list built by the same
        // DBManager call.
        TreadMillRecord thisRun = runRecords.get(getIntent().getIntExtra("position", 0));
        float distance = 0, time = 0, speed = 0, calorie = 0, rate = 0;
        for (TreadMillRecord record : runRecords)
        {
            // Each value is divided by the record count before it is added, so the sum is the
            // mean; for example, distances 3 and 5 over 2 records give 1.5 + 2.5 = 4.
            distance += record.getRunDistance() / runRecords.size();
            time += record.getRunSeconds() / runRecords.size();
            speed += record.getAvgSpeed() / runRecords.size();
            calorie += record.getRunCalorie() / runRecords.size();
            // The heart rate is cast to float before dividing so the result keeps fractions; for
            // example, rates 70 and 75 over 2 records give 35.0 + 37.5 = 72.5.
            rate += (float) record.getRunHeartRate() / runRecords.size();
        }
        // Weight comes from the current user rather than from any run, so the average and this-run
        // weight fields show the same text.
        String weight = MyApp.getInstance().curUser.getWeight();
        tv_avg_distance.setText(String.valueOf(distance));
        tv_this_distance.setText(String.valueOf(thisRun.getRunDistance()));
        tv_avg_time.setText(String.valueOf(time));
        tv_this_time.setText(String.valueOf(thisRun.getRunSeconds()));
        tv_avg_speed.setText(String.valueOf(speed));
        tv_this_speed.setText(String.valueOf(thisRun.getAvgSpeed()));
        tv_avg_calorie.setText(String.valueOf(calorie));
        tv_this_calorie.setText(String.valueOf(thisRun.getRunCalorie()));
        tv_avg_weight.setText(weight);
        tv_this_weight.setText(weight);
        tv_avg_rate.setText(String.valueOf(rate));
        tv_this_rate.setText(String.valueOf(thisRun.getRunHeartRate()));
        shareText = "距离:" + thisRun.getRunDistance() + " 时间:" + thisRun.getRunSeconds() + " 速度:" + thisRun.getAvgSpeed()
                + " 卡路里:" + thisRun.getRunCalorie() + " 心率:" + thisRun.getRunHeartRate();
    }

    public void setOnClick()
    {
        btn_back.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // Back starts the record list again and finishes this screen, instead of returning
                // through the back stack.
                Intent intent = new Intent(SportsDetails.this, TreadmillRecordActivity.class);
                startActivity(intent);
                finish();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
                // accepts text to receive shareText.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent, "分享"));
            }
        });
    }


}

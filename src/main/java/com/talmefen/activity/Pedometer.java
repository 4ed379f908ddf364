/*
 * Shows today's step count, from a background step-counting service, against a daily goal, with
 * distance, calories and a horizontally scrolling chart of stored daily records. Every screen goes
 * through the shared MyApp.curPedometerRecord: it is loaded from the database on create, updated
 * from service callbacks, and written back on pause, stop and destroy. StepService reports through
 * mCallback, which posts messages to mHandler, and mHandler updates the views and the shared
 * record. Scrolling the chart snaps to an item and sets MyApp.curListIndex. Counting keeps running
 * only while the last stored record is selected. The static mStepValue and tv_step let the static
 * UpdateUI and MUpdateUI adjust the count with Config.CacheCount.
 */
package com.talmefen.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.db.DBManager;
import com.talmefen.entity.PedometerRecord;
import com.talmefen.pedometer.Config;
import com.talmefen.pedometer.PedometerSettings;
import com.talmefen.pedometer.StepService;
import com.talmefen.rqcode.view.CircleWaveView;
import com.talmefen.rqcode.view.HomeDiagram;
import com.talmefen.rqcode.view.PedometerRoundProgressBar;
import com.talmefen.util.EventUtil;
import com.talmefen.util.TimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用户计步器
 */
@SuppressLint("NewApi")
public class Pedometer extends Activity {
    private final static String TAG = "Pedometer"; 
    /**
     * Static so that the static UpdateUI and MUpdateUI can write to it; it holds whatever view the
     * last setView call found.
     */
    private static TextView tv_step;
    private TextView tv_pace, tv_calorie;
    private TextView tv_target;
    private TextView tv_share;
    private ImageView iv_step;
    private CircleWaveView cwv_wave;
    private PedometerRoundProgressBar roundBar;
    /**
     * Stored records as last loaded by setCharListData; MyApp.curListIndex indexes into this list.
     */
    private ArrayList<PedometerRecord> runRecords;
    /**
     * Captured on each initData; DataBaseUpdate gives it to the record as its start time when it
     * inserts a new record.
     */
    private String starttime;
    /**
     * Set true by startStepService and false by stopStepService; it decides whether unbindService
     * may be called, not whether a binding has actually connected.
     */
    private boolean mIsRunning;
    /**
     * Started and replaced in setCurLocation; interrupted there and in onDestroy.
     */
    private Thread mThread;
    private float mDistanceValue, mSpeedValue, mCaloriesValue, mPaceValue;
    /**
     * Latest step count. Shared statically with UpdateUI, MUpdateUI and Config.stepValue.
     */
    private static int mStepValue;

    /**
     * Daily step goal and the ring's maximum; initData replaces it with the record's goal, or with
     * 1000 when that goal is 0.
     */
    private int maxProgress = 2000;
    private Button btn_back;
    private HorizontalScrollView scv_chart;
    private RelativeLayout linear;
    private Time time;
    /**
     * Target horizontal scroll offset in pixels; UPDATE_SCROLL applies it to the chart.
     */
    private float deltaX;

    /**
     * Parallel to lists: entry i is the upload date and lists entry i the step count of the same
     * record.
     */
    private List<String> timelists = new ArrayList<String>();
    private List<Integer> lists = new ArrayList<Integer>();
    /**
     * Once true, the callbacks stop forwarding updates; nothing in this class sets it back to
     * false for this instance.
     */
    private boolean isFinishTarget = false;

    /**
     * Multiplier in the distance formula of setStepValue: 5000 steps give 5000 * 20 / 100000 =
     * 1.00.
     */
    private int mStepLength = 20;
    private SharedPreferences mSettings;
    private PedometerSettings mPedometerSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pedometer);
        // Runs before any onResume, so initData already sees the day's stored record.
        loadTodayRecord();
        setView();
        setOnClick();
    }

    /**
     * 应用重启后，接着今天已保存的记录计步
     */
    private void loadTodayRecord() {
        // Adopts the last stored record only when the shared record has no upload date yet and the
        // stored record is dated today in GMT+8 as "month/day". Time.month is 0-based, so March 5
        // gives "3/5".
        ArrayList<PedometerRecord> records = DBManager.getInstance(
                getApplicationContext()).getPedometerRecord();
        Time today = new Time("GMT+8");
        today.setToNow();
        if (MyApp.curPedometerRecord.getUpLoadDate() == null && records.size() > 0
                && records.get(records.size() - 1).getUpLoadDate()
                        .equals((today.month + 1) + "/" + today.monthDay)) {
            MyApp.curPedometerRecord = records.get(records.size() - 1);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Runs on every resume. Because mIsRunning is reset here, the service is started again
        // unless setCurLocation below already did so.
        runRecords = new ArrayList<PedometerRecord>();
        mIsRunning = false;
        mStepValue = MyApp.curPedometerRecord.getStepNum();
        mPaceValue = MyApp.curPedometerRecord.getRunDistance();
        starttime = TimeUtil.getInstance().getCurDateStr();
        maxProgress = MyApp.curPedometerRecord.getRunGoalStep();
        // A record without a goal gets 1000, which is also written back to the shared record so
        // that it is saved.
        if (maxProgress == 0) {
            maxProgress = 1000;
            MyApp.curPedometerRecord.setRunGoalStep(maxProgress);
        }
        roundBar.setMax(maxProgress);
        tv_step.setText("" + MyApp.curPedometerRecord.getStepNum());
        tv_target.setText(Integer.toString(maxProgress));
        // Reloads runRecords from the database before setCurLocation indexes into it.
        setCharListData();
        setCurLocation();
    }

    @Override
    protected void onStart() {
        Log.i(TAG, "[ACTIVITY] onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "[ACTIVITY] onResume");
        
        // initData runs before super.onResume and may already start and bind the service through
        // setCurLocation.
        initData();
        
        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        mPedometerSettings = new PedometerSettings(mSettings);
        
        super.onResume();
        // Both branches bind. The start branch runs only when initData left mIsRunning false.
        if (!mIsRunning) {
            startStepService();
            bindStepService();
        } else if (mIsRunning) {
            bindStepService();
        }
    }

    /**
     * 找到控件实例
     */
    public void setView() {
        // Must run before initData, which writes to roundBar, tv_step and tv_target; onCreate
        // calls it before the first onResume.
        tv_step = (TextView) findViewById(R.id.pd_tv_step);
        tv_target = (TextView) findViewById(R.id.pd_tv_target);
        tv_pace = (TextView) findViewById(R.id.pd_tv_distance);
        tv_calorie = (TextView) findViewById(R.id.pd_tv_calorie);
        tv_share = (TextView) findViewById(R.id.btn_share);
        iv_step = (ImageView) findViewById(R.id.pd_iv_step);
        btn_back = (Button) findViewById(R.id.btn_back);// 返回按钮
        cwv_wave = (CircleWaveView) findViewById(R.id.pd_circlewave);
        roundBar = (PedometerRoundProgressBar) findViewById(R.id.pd_roundProgressBar1); 
        scv_chart = (HorizontalScrollView) findViewById(R.id.horizonscroll);//历史记录
        linear = (RelativeLayout) findViewById(R.id.linear);
    }

    /**
     * 按钮的点击事件
     */
    public void setOnClick() {
        btn_back.setOnClickListener(backOnClick);
        tv_share.setOnClickListener(shareOnClick);
        scv_chart.setOnTouchListener(scrollOnTouch);
    }

    /**
     * 返回按钮的点击事件
     */
    private View.OnClickListener backOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // unbindService throws for a connection that is not bound, so it is only called while
            // mIsRunning is true.
            if (mIsRunning) {
                unbindStepService();
            }
            // Clears mIsRunning even when no service reference has arrived yet.
            stopStepService();
            // Caches the record's values before setTimeValue overwrites its step count with
            // mStepValue and adds the elapsed run time.
            setCacheValues();
            setTimeValue();
            // Opens the record list and finishes this screen.
            Intent intent = new Intent(Pedometer.this, PedometerRecordActivity.class);
            startActivity(intent);
            finish();
        }
    };

    /**
     * 分享数据
     */
    private View.OnClickListener shareOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Stops counting without finishing this activity; returning here runs onResume, which
            // starts the service again.
            if (mIsRunning) {
                unbindStepService();
            }
            stopStepService();
            Intent intent = new Intent(Pedometer.this, EsShareActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 历史水平滚动条的事件
     */
    private View.OnTouchListener scrollOnTouch = new View.OnTouchListener() {
        // Scroll X seen at the previous check; the handler compares against it to detect when a
        // fling has stopped.
        private int endx;
        /**每个图表项的宽度*/
        private float my_width = MyApp.screenWidth / 6;
        // Tags this listener's own delayed messages so that handleMessage ignores any other
        // message.
        private int touchEventId = -9983761;
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                View scroller = (View) msg.obj;
                if (msg.what == touchEventId) {
                    // When the scroll position has not changed since the previous check, scrolling
                    // has settled and the chart is snapped to the nearest item.
                    if (endx == scroller.getScrollX()) {
                        Log.i("this is ACTION_UP ScrollX",
                                "" + scv_chart.getScrollX());
                        // Works out a fractional item index. With my_width 120 and endx 300, temp
                        // is 2.5, str1 is "2.5" and rounded is 3, giving deltaX 360. With endx
                        // 290, temp is about 2.42, str1 is "2.4" and rounded is 2, giving deltaX
                        // 240. All three branches set deltaX to my_width * rounded.
                        float temp = endx / my_width;
                        String str1 = Float.toString(temp).substring(0, 3);
                        float temp1 = Float.parseFloat(str1);
                        float rounded = (float) (Math.round(temp * 1) / 1.0);
                        // 滚动对齐到最近的图表项
                        if (rounded > temp1) {
                            deltaX = my_width * rounded;
                            mHandler.sendEmptyMessage(EventUtil.UPDATE_SCROLL);
                        } else if (rounded < temp1) {
                            deltaX = my_width * rounded;
                            mHandler.sendEmptyMessage(EventUtil.UPDATE_SCROLL);
                        } else if (rounded == temp1) {
                            deltaX = my_width * rounded;
                            mHandler.sendEmptyMessage(EventUtil.UPDATE_SCROLL);
                        }
                        // Turns the snapped offset back into a record index, so 360 / 120 selects
                        // item 3.
                        if ((int) deltaX == 0) {
                            MyApp.curListIndex = 0;
                        } else {
                            MyApp.curListIndex = (int) (deltaX / my_width);
                        }
                        // The selection change then stops or restarts the service, depending on
                        // whether the last record is selected.
                        mHandler.sendEmptyMessage(EventUtil.UPDATE_SCROLL_TEXT);
                    } else {
                        // Still moving: check again after 50 ms against the current position.
                        handler.sendMessageDelayed( 
                                handler.obtainMessage(touchEventId, scroller),
                                50);
                        endx = scroller.getScrollX();
                        Log.i("this is endx", "" + endx);
                    }
                }
            }
        };

        // Returns false, so the scroll view still handles the touch itself. Lifting the finger
        // starts the polling after 10 ms.
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                handler.sendMessageDelayed(
                        handler.obtainMessage(touchEventId, v), 10);
                break;
            default:
                break;
            }
            return false;
        }
    };

    /**
     * 记录结束时间
     */
    public void setTimeValue() {
        // Builds the same GMT+8 "month/day" string that loadTodayRecord compares against.
        time = new Time("GMT+8");
        time.setToNow();
        String str = new StringBuilder(String.valueOf(time.month + 1)).append(
                "/").append(time.monthDay).toString();
        String str1 = TimeUtil.getInstance().getCurDateStr();
        SimpleDateFormat sDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Date date1 = null;
        // Stamps the shared record with today's date, the live step count and the stop time.
        MyApp.curPedometerRecord.setUpLoadDate(str);
        MyApp.curPedometerRecord.setStepNum(mStepValue);
        MyApp.curPedometerRecord.setStopTime(str1);

        // Elapsed time is added only when a start time exists and Config.shakeflag is set.
        // Clearing MyApp.startTime afterwards keeps the same interval from being added twice.
        if (MyApp.startTime != null) {
            long beginTime;
            long endTime;
            try {
                date = sDate.parse(MyApp.startTime);
                date1 = sDate.parse(str1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            beginTime = date.getTime();
            endTime = date1.getTime();
            if (Config.shakeflag == true) {
                float temp = MyApp.curPedometerRecord.getRunTime();
                // The long division truncates to whole minutes: 150000 ms gives 2. That is added
                // to the stored run time.
                float sportTime = temp + ((endTime - beginTime) / 1000 / 60);
                // 四舍五入
                BigDecimal bd = new BigDecimal(Float.toString(sportTime));
                // Rounds to two decimals, then intValue truncates: 5.7 becomes 5.70, which is
                // stored as 5.
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                MyApp.curPedometerRecord.setRunTime(bd.intValue());
                MyApp.startTime = null;
            }
        }
    }

    /**
     * 界面显示的值
     */
    public void setCurTextValue() {
        // MyApp.curListIndex must be a valid index into runRecords.
        tv_step.setText(Integer
                .toString(runRecords.get(MyApp.curListIndex).getStepNum()));
        tv_calorie.setText(String.format("%.2f",
                runRecords.get(MyApp.curListIndex).getRunCalorie()));
        tv_pace.setText(String.format("%.2f",
                runRecords.get(MyApp.curListIndex).getRunDistance()));
    }

    /**
     * 定位到当前选中的记录
     */
    public void setCurLocation() {
        // Same item width as the scroll listener, so index * width gives the item's scroll offset.
        float my_width = MyApp.screenWidth / 6;
        ArrayList<PedometerRecord> pe_runRecord = DBManager.getInstance(
                getApplicationContext()).getPedometerRecord();
        // With no stored records there is nothing to position, and only the service is started and
        // bound.
        if (pe_runRecord.size() > 0) { 
            // An index of 9999 skips display, progress, service handling and scrolling.
            if (MyApp.curListIndex != 9999) { 
                setCurTextValue(); 
                roundBar.setProgress(runRecords.get(MyApp.curListIndex)
                        .getStepNum());
                // When the selected stored record is for the same date as the shared record,
                // counting resumes. The service is started or bound, and a new myThread replaces
                // any earlier one.
                if (pe_runRecord
                        .get(MyApp.curListIndex)
                        .getUpLoadDate()
                        .equals(MyApp.curPedometerRecord.getUpLoadDate()) == true) {
                    if (mIsRunning == false) {
                        startStepService();
                        bindStepService();
                        if (mThread != null) {
                            mThread.interrupt();
                        }
                        mThread = new Thread(new myThread());
                        mThread.start();
                    } else if (mIsRunning == true) {
                        bindStepService();
                    }
                }
                // For example, index 3 with width 120 scrolls to 360.
                deltaX = MyApp.curListIndex * my_width;
                mHandler.sendEmptyMessage(EventUtil.UPDATE_SCROLL);
                mHandler.sendEmptyMessage(EventUtil.UPDATE_SCROLL);
            }
        } else {
            setCurServiceState();
        }
    }

    /**
     * StepService的开启和绑定
     */
    public void setCurServiceState() {
        // Both branches bind; the start happens only when the service is not marked running.
        if (mIsRunning == false) {
            startStepService();
            bindStepService();
        } else if (mIsRunning == true) {
            bindStepService();
        }
    }

    /**
     * 加载历史记录并绘制图表
     */
    public void setCharListData() {
        int i;
        // setCurTextValue and setCurLocation later read these same objects, so a record with zero
        // steps displays 1.
        runRecords = DBManager.getInstance(getApplicationContext())
                .getPedometerRecord();
        // A step count of 0 is raised to 1 before charting. The chart is rebuilt on every call.
        lists.clear();
        timelists.clear();
        linear.removeAllViews();
        for (i = 0; i < runRecords.size(); i++) {
            if (runRecords.get(i).getStepNum() == 0) {
                runRecords.get(i).setStepNum(1);
            }
            lists.add(runRecords.get(i).getStepNum());
            timelists.add(runRecords.get(i).getUpLoadDate());
        }
        if (timelists != null) {
            // The diagram draws the two parallel lists built above.
            HomeDiagram homeDiagram = new HomeDiagram(this, lists, timelists);
            linear.addView(homeDiagram);
        }
    }

    /**
     * 将运算步数保存在Sharedpreference
     */
    public void setCacheValues() {
        // The saved steps, distance and calories come from the shared current record.
        SharedPreferences state = getSharedPreferences("state", MODE_PRIVATE);
        // commit writes synchronously before returning.
        SharedPreferences.Editor stateEditor = state.edit();
        stateEditor.putInt("steps", MyApp.curPedometerRecord.getStepNum());
        stateEditor.putFloat("distance",
                MyApp.curPedometerRecord.getRunDistance());
        stateEditor.putFloat("calories",
                MyApp.curPedometerRecord.getRunCalorie());
        stateEditor.commit();
    }

    /**
     * 步数变化时更新UI
     */
    public void setStepValue() {
        // Going past the goal keeps the count at the goal and sets isFinishTarget. From then on
        // the callbacks stop forwarding updates, and the service is stopped.
        if (mStepValue > maxProgress) {
            // The displayed count is not advanced on this path. Unbinding happens only when
            // running, to avoid unbindService throwing.
            mStepValue = maxProgress;
            isFinishTarget = true;
            cwv_wave.onShakeChanged(false);
            if (mIsRunning) {
                unbindStepService();
            }
            stopStepService();
            Toast.makeText(getApplicationContext(), "恭喜您，已经完成目标！",
                    Toast.LENGTH_LONG).show();
        } else {
            // Updates the ring, the label and the shared record together, so that DataBaseUpdate
            // saves what is shown.
            roundBar.setProgress(mStepValue);
            tv_step.setText("" + mStepValue);
            MyApp.curPedometerRecord.setStepNum(mStepValue);
            // Distance is steps * mStepLength / 100000, so 5000 steps show "1.00". With zero
            // steps, the distance label and the record's distance keep their previous values.
            if (mStepValue != 0) {
                String str = String.format("%.2f",
                        mStepValue * mStepLength * 1.0f / 100000);
                MyApp.curPedometerRecord.setRunDistance((float) (mStepValue * mStepLength / 100000.0));
                tv_pace.setText(str);
            }
            // Fades the step icon in over 1000 ms after a 10 ms offset; fillAfter keeps it fully
            // visible afterwards.
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1); 
            alphaAnimation.setDuration(1000);
            alphaAnimation.setStartOffset(10);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            iv_step.startAnimation(animationSet);
        }
    }

    /**
     * 扣除缓存的步数并刷新显示
     */
    public static void UpdateUI() {
        // Subtracts the cached step count and clamps at zero: 80 - 50 gives 30, and 30 with a
        // cache of 50 gives 0. It needs tv_step to have been set by setView.
        if (mStepValue < Config.CacheCount) {
            mStepValue = 0;
        } else {
            mStepValue = mStepValue - Config.CacheCount;
            if (mStepValue < 0) {
                mStepValue = 0;
            }
        }
        // Publishes the adjusted count to Config.
        Config.stepValue = mStepValue;
        tv_step.setText("" + mStepValue);
    }

    /**
     * 加上缓存的步数并刷新显示
     */
    public static void MUpdateUI() {
        // Adds the cached count back with no clamp, so it is not an exact inverse after clamping:
        // 30 - 50 clamps to 0, and adding 50 then gives 50.
        mStepValue = mStepValue + Config.CacheCount;
        Config.stepValue = mStepValue;
        tv_step.setText("" + mStepValue);
    }

    /**
     * 更新数据库的值
     */
    public void DataBaseUpdate() {
        try {
            PedometerRecord userinfo;
            // Reloads the stored list on every call, so the comparison uses the current database
            // contents.
            ArrayList<PedometerRecord> pe_runRecord = DBManager.getInstance(
                    getApplicationContext()).getPedometerRecord();
            if (pe_runRecord.size() > 0) {
                // Only the last stored record can be updated, and only when both its id and upload
                // date match the current record. Otherwise the record gets a start time and, once it
                // has an upload date, is stored as the day's new record. Any exception is ignored.
                userinfo = pe_runRecord.get(pe_runRecord.size() - 1);
                if ((userinfo.getId() == MyApp.curPedometerRecord.getId())
                        && (userinfo.getUpLoadDate().equals(
                                MyApp.curPedometerRecord.getUpLoadDate()) == true)) {
                    // The update is keyed by the record's vip id and upload date.
                    DBManager.getInstance(getApplicationContext())
                            .updatePedometerRecord(
                                    MyApp.curPedometerRecord.getVipId(),
                                    MyApp.curPedometerRecord.getUpLoadDate(),
                                    MyApp.curPedometerRecord);
                } else {
                    MyApp.curPedometerRecord.setStartTime(starttime);
                    if (MyApp.curPedometerRecord.getUpLoadDate() != null) {
                        DBManager.getInstance(getApplicationContext()).insert(MyApp.curPedometerRecord);
                    }
                }
            } else {
                MyApp.curPedometerRecord.setStartTime(starttime);
                if (MyApp.curPedometerRecord.getUpLoadDate() != null) {
                    DBManager.getInstance(getApplicationContext()).insert(MyApp.curPedometerRecord);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event navigates. The service is not stopped here; onPause
        // unbinds it if it is running.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent intent = new Intent(this, MainActivity2.class);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        // Keeps the service reference, registers mCallback so readings arrive in this activity,
        // then has the service reload its settings.
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = ((StepService.StepBinder) service).getService();
            mService.registerCallback(mCallback);
            mService.reloadSettings();
        }

        public void onServiceDisconnected(ComponentName className) {
            // With mService null, stopStepService skips the stopService call.
            mService = null;
        }
    };

    private StepService mService;
    
    /**
     * 开启计步器
     */
    private void startStepService() {
        // Starts the service only once per running period. mIsRunning is set as soon as the start
        // is requested.
        if (!mIsRunning) { 
            Log.i(TAG, "[SERVICE] Start");
            mIsRunning = true;
            startService(new Intent(Pedometer.this,
                    StepService.class));
        }
    }

    /**
     * 绑定计步器
     */
    private void bindStepService() {
        Log.i(TAG, "[SERVICE] Bind");
        // The two flags are distinct bits, so + gives the same result as |. BIND_AUTO_CREATE
        // creates the service if it is not running.
        bindService(new Intent(Pedometer.this,
                StepService.class), mConnection,
                Context.BIND_AUTO_CREATE + Context.BIND_DEBUG_UNBIND);
    }

    /**
     * 解绑计步器
     */
    private void unbindStepService() {
        Log.i(TAG, "[SERVICE] Unbind");
        // Throws if mConnection is not bound; callers check mIsRunning first.
        unbindService(mConnection);
    }

    /**
     * 关闭计步器
     */
    private void stopStepService() {
        Log.i(TAG, "[SERVICE] Stop");
        // The service is stopped only after a connection has delivered it. mIsRunning is cleared
        // in every case.
        if (mService != null) {
            Log.i(TAG, "[SERVICE] stopService");
            stopService(new Intent(Pedometer.this,
                    StepService.class));
        }
        mIsRunning = false;
    }

    private StepService.ICallback mCallback = new StepService.ICallback() {
        // Each reading is posted to mHandler, so view updates run on the thread that owns the
        // Handler.
        public void stepsChanged(int value) {
            if (!isFinishTarget){
                mHandler.sendMessage(mHandler.obtainMessage(EventUtil.UPDATE_STEPS_MSG,
                    value, 0));
            }
        }

        public void paceChanged(int value) {
            if (!isFinishTarget){
                mHandler.sendMessage(mHandler.obtainMessage(EventUtil.UPDATE_PACE_MSG, value,
                    0));
            }
        }

        public void distanceChanged(float value) {
            if (!isFinishTarget){
                // Floats travel as int arg1 scaled by 1000: 1.234 becomes 1234, and mHandler
                // divides it back to 1.234.
                mHandler.sendMessage(mHandler.obtainMessage(EventUtil.UPDATE_DISTANCE_MSG,
                    (int) (value * 1000), 0));
            }
        }

        public void speedChanged(float value) {
            if (!isFinishTarget){
                mHandler.sendMessage(mHandler.obtainMessage(EventUtil.UPDATE_SPEED_MSG,
                    (int) (value * 1000), 0));
            }
        }

        public void caloriesChanged(float value) {
            if (!isFinishTarget){
                // Calories are truncated to an int, so 12.8 arrives as 12 and is shown as "12.00".
                mHandler.sendMessage(mHandler.obtainMessage(EventUtil.UPDATE_CALORIES_MSG,
                    (int) value, 0));
            }
        }
    };
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case EventUtil.UPDATE_CALORIES_MSG: // 卡路里
                mCaloriesValue = msg.arg1;
                tv_calorie.setText(String.format("%.2f", mCaloriesValue));
                MyApp.curPedometerRecord.setRunCalorie(mCaloriesValue);
                // If the goal was reached, the service is unbound and stopped again whenever a
                // calorie message is handled.
                if (isFinishTarget){
                    Log.d("mCaloriesValue", "" + mCaloriesValue);
                    if (mIsRunning) {
                        unbindStepService();
                    }
                    stopStepService();
                }
                break;
            case EventUtil.UPDATE_STEPS_MSG: // 步数
                // Negative counts become 0. setStepValue then applies the goal check.
                mStepValue = msg.arg1;
                if (mStepValue < 0) {
                    mStepValue = 0;
                }
                setStepValue();
                break;
            case EventUtil.UPDATE_PACE_MSG: // 步频
                mPaceValue = msg.arg1;
                break;
            case EventUtil.UPDATE_DISTANCE_MSG: // 距离
                // Undoes the ×1000 scaling applied in the callback.
                mDistanceValue = msg.arg1 / 1000f;
                break;
            case EventUtil.UPDATE_SPEED_MSG: // 速度
                mSpeedValue = msg.arg1 / 1000f;
                Log.d("speed", "" + mSpeedValue);
                break;
            case EventUtil.UPDATE_SCROLL_TEXT: // 图表选中项变化
                ArrayList<PedometerRecord> pe_runRecord = DBManager.getInstance(
                getApplicationContext()).getPedometerRecord();
                // Selecting any chart item other than the last stored record stops counting;
                // selecting the last one starts and binds the service again.
                if (MyApp.curListIndex != pe_runRecord.size()-1){
                    if (mIsRunning){
                        unbindStepService();
                    }
                    stopStepService();
                }else {
                    startStepService();
                    bindStepService();
                }
                break;
            case EventUtil.UPDATE_SCROLL: // 图表滚动
                // Applies the offset computed by the scroll listener or by setCurLocation.
                scv_chart.scrollTo((int) deltaX, 0);
                break;
            case EventUtil.UPDATE_USER_SUCCESS:
                // Marks the shared record as uploaded ("1") or not ("0") and tells the user.
                MyApp.curPedometerRecord.setIsUpLoad("1");
                Toast.makeText(getApplicationContext(), "更新成功！", Toast.LENGTH_LONG)
                        .show();
                break;
            case EventUtil.UPDATE_USER_FAIL:
                MyApp.curPedometerRecord.setIsUpLoad("0");
                Toast.makeText(getApplicationContext(), "更新失败！", Toast.LENGTH_LONG)
                        .show();
                break;
            default:
                super.handleMessage(msg);
                break;
            }
        }

    };

    class myThread implements Runnable {
        public void run() {
            // Loops every 100 ms until interrupted. The catch sets the interrupt flag again,
            // because InterruptedException clears it, so the loop ends.
            while (!Thread.currentThread().isInterrupted()) {
                Message message = new Message();
                message.what = 1;
 
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
    
    @Override
    protected void onPause() {
        Log.i(TAG, "[ACTIVITY] onPause");
        // Unbinding on pause matches the bind made on every resume.
        if (mIsRunning) {
            unbindStepService();
        }
        super.onPause();
        // The record is saved on pause, stop and destroy, so each way of leaving writes it.
        DataBaseUpdate();
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "[ACTIVITY] onStop");
        super.onStop();
        DataBaseUpdate();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "[ACTIVITY] onDestroy");
        super.onDestroy();
        // Ends the loop in myThread.
        if (mThread != null) {
            mThread.interrupt();
        }
        DataBaseUpdate();
        time = new Time("GMT+8");
        time.setToNow();
        // The "year/month/day" stop time is set after DataBaseUpdate has run, so this save does
        // not include it.
        MyApp.curPedometerRecord.setStopTime(new StringBuilder(String.valueOf(time.year)).append("/").append(time.month+1).append("/").append(time.monthDay).toString());
        setCacheValues();
    }

    @Override
    protected void onRestart() {
        Log.i(TAG, "[ACTIVITY] onRestart");
        super.onRestart();
    }
}

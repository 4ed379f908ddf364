/*
 * Fetches the current user's exercise records from the server and lists them on a landscape
 * screen. Each resume stamps the current time and checks the network. When online, it starts a
 * worker thread that posts the query and leaves the raw runRecords text in a field. The thread
 * reports the outcome to mHandler only as a message code. On the main thread, the success code
 * makes showSportRecord parse that text into SupineRecord objects, and getSupineRecorddata then
 * binds them to the ListView. The restart button and the Back key both open CameraActivity and
 * finish this screen.
 */
package com.talmefen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.SysApplication;
import com.talmefen.entity.SupineRecord;
import com.talmefen.util.EventUtil;
import com.talmefen.util.IsNetworkUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class EsSportRecordActivity extends Activity{
    private TextView restartSport;
	private List<SupineRecord> supineRecord = new ArrayList<SupineRecord>();
	private String searchSportTime;
	private int groupRecordnumber;
	private String groupRecordText;
	private String goalRecordText;
	private boolean isNetwork;
	private String runRecords;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); 
		setContentView(R.layout.act_sport_record);
		SysApplication.getInstance().addActivity(this);

	}
     @Override
	protected void onResume() {
    	 super.onResume();
	    	    	 
		 // The query runs on every resume, not once in onCreate, so each return to this screen
		 // sends a fresh timestamp and rebuilds the list.
		 initData();
		 System.out.println("this is --------- onResume()");
	}
     private void initData() {
    	 long cuTime = System.currentTimeMillis();
    	 // 格式：yyyy-MM-dd HH:mm:ss
    	 searchSportTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cuTime);
    	 isNetwork = IsNetworkUtil.isNetworkAvailable(this);
    	 Log.i("isNetwork=",isNetwork+"");
    	 // When offline, only a toast is shown: no request is sent and the restart button gets no
    	 // click listener during this resume.
    	 if(isNetwork){
    	     getSupineSportRecordData();
    	     restartSport = (TextView)findViewById(R.id.restart_sport);
    	     restartSport.setOnClickListener(new View.OnClickListener() {
    		 @Override
    		 public void onClick(View v) {

    			     Intent i = new Intent(EsSportRecordActivity.this,CameraActivity.class);
    				 startActivity(i);
    				 EsSportRecordActivity.this.finish();	
 	
    		 }
    	 });
    	 }
    	 else{
    		 Toast.makeText(EsSportRecordActivity.this, "当前网络不可用，请检查网络设置!", Toast.LENGTH_SHORT).show();
    	 }	 

    }
   	 
     /**
      * A no-argument Handler binds to the looper of the thread that builds it; this field is built
      * with the activity on the main thread, so handleMessage can touch views and show toasts.
      */
     public Handler mHandler = new Handler(){
 		@Override
 		public void handleMessage(Message msg) {

 			switch (msg.what){
 			case EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_SUCCESS://查询运动记录成功
 				showSportRecord();
 				break;
 			case EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL1:
 				Toast.makeText(getApplicationContext(), "查询运动记录失败，请求非法!", Toast.LENGTH_LONG).show();
 				break;
         	case EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL2://查询运动记录请求userId错误！
         		Toast.makeText(getApplicationContext(), "查询运动记录失败，userId错误!", Toast.LENGTH_LONG).show();
         		break;
     		case EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL3:
     			Toast.makeText(getApplicationContext(), "运动数据查询失败", Toast.LENGTH_LONG).show();
     			break;
     		// This matches the code getSupineSportRecordData sends when no login key is available.
     		case 9437189:
     			Toast.makeText(getApplicationContext(), "当前网速不给力，请重试!", Toast.LENGTH_LONG).show();
     			break;
 			}
         }
    };
    /**
     * The network call runs off the main thread. The only results that travel back are message
     * codes, plus the runRecords field, which showSportRecord reads after the success code
     * arrives.
     */
    private void getSupineSportRecordData(){ 	
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					String loginKey = MyApp.getInstance().getHttpClient().getLoginkey();
					// Without a login key the request is not sent at all.
					if(loginKey == null){
						mHandler.sendEmptyMessage(9437189);
						return;
					}
					params.add(new BasicNameValuePair("code", loginKey));
					params.add(new BasicNameValuePair("runType","3"));
					params.add(new BasicNameValuePair("startTime", searchSportTime));
					params.add(new BasicNameValuePair("count", "-100"));
					params.add(new BasicNameValuePair("userId", Integer.toString(MyApp.getInstance().curUser.getVipId())));
					String response = MyApp.getInstance().getHttpClient().httpPost("http://www.fitserver.example:8080/smartrun/v.do?op=esportsGetRecord", params);		
					if(response != null){							
						Log.i("response=",response);
						JSONObject jsobj = new JSONObject(response);
						// A missing or non-integer backCode throws here, and the catch below turns
						// that into FAIL3.
						int backCode = (Integer) jsobj.get("backCode");
						// runRecords is stored before backCode is checked. JSONObject.get throws
						// when the key is absent, so a reply without runRecords also ends as
						// FAIL3.
						runRecords = jsobj.get("runRecords")+"";
						// A backCode other than those listed posts no message, so the screen stays
						// as it was.
						switch(backCode)
			   		 	{
							case 211://查询运动记录成功
								 MyApp.curSupineRecord.setUserId(MyApp.getInstance().curUser.getVipId());
								 MyApp.trainingRecord.setUserId(MyApp.getInstance().curUser.getVipId());
			   		 		     mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_SUCCESS);
			   		 			 break;
			                case 404:
			   		 		     mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL2);
			   					 break;
			   				case 411:
			   		 		     mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL1);
			   					 break;
			   				case 40602:
			   		 		     mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL1);
			   					 break;
	
						}
					}else{
						mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL3);
					}
				   } catch (Exception e) {
					   e.printStackTrace();
					   mHandler.sendEmptyMessage(EventUtil.SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL3);
		           }
            }
		}).start();
	
	}

    /**
     * The reply is parsed with string replacements rather than a JSON parser. For
     * [{"runId":5,"runTime":60},{"runId":6,"runTime":30}], the replacements leave
     * "runId":5,"runTime":60&,{"runId":6,"runTime":30&, and the split on & yields two records. The
     * split drops the trailing empty piece.
     */
    private void showSportRecord() {
		List<SupineRecord> supineRecordList = new ArrayList<SupineRecord>();
		//处理后台报文
		runRecords = runRecords.replace("}", "&");
		runRecords = runRecords.replace("[{", "");
		runRecords = runRecords.replace("]", "");
		runRecords = runRecords.replace("[", "");
		// A reply of [] becomes an empty string, so parsing is skipped and supineRecord keeps its
		// earlier contents before the list is redrawn.
		if(runRecords != null && !runRecords.equals("")){
			String runRecordsArray[] =runRecords.split("&");
			for(int i = 0;i < runRecordsArray.length;i++){
				// In the second record of the example, the comma split gives an empty piece and
				// {"runId":6. Neither piece breaks matching, because each field test below only
				// looks for a key name inside the piece.
				String sportData[] = runRecordsArray[i].split(",");
				SupineRecord supineRecordData = new SupineRecord();
				String str;
				for(int j = 0;j < sportData.length;j++){
					 str = sportData[j];
					
					 // The test is > 0, not >= 0, which relies on the opening quote or brace
					 // putting the key at index 1 or later. In the else-if chain, a piece goes to
					 // the first key name it contains.
					 if(sportData[j].indexOf("isFinish")>0){
						 supineRecordData.setIsFinish(Integer.parseInt(str.substring(str.indexOf(":")+1,str.length())));
					 }else if(sportData[j].indexOf("runCalorie")>0){
						 supineRecordData.setRunCalorie(Float.parseFloat(str.substring(str.indexOf(":")+1,str.length())));	
					 }else if(sportData[j].indexOf("runId")>0){
						 supineRecordData.setRunId(Integer.parseInt(str.substring(str.indexOf(":")+1,str.length())));
					 }else if(sportData[j].indexOf("runSpeed")>0){
						 supineRecordData.setRunSpeed(Float.parseFloat(str.substring(str.indexOf(":")+1,str.length())));
					 }else if(sportData[j].indexOf("runTime")>0){
						 supineRecordData.setRunTime(Integer.parseInt(str.substring(str.indexOf(":")+1,str.length())));
					 }else if(sportData[j].indexOf("startTime")>0){					
						 // For string values, +2 skips the colon and the opening quote, and
						 // length()-1 drops the closing quote. indexOf finds the colon after the
						 // key, because the quoted key contains none.
						 supineRecordData.setStartTime(str.substring(str.indexOf(":")+2,str.length()-1));
					 }else if(sportData[j].indexOf("stopTime")>0){				
						 supineRecordData.setStopTime(str.substring(str.indexOf(":")+2,str.length()-1));
					 }else if(sportData[j].indexOf("supineCount")>0){
						 supineRecordData.setCurCount(Integer.parseInt(str.substring(str.indexOf(":")+1,str.length())));
					 }else if(sportData[j].indexOf("supineGroup")>0){
						 supineRecordData.setCurGroup(Integer.parseInt(str.substring(str.indexOf(":")+1,str.length())));
					 }else if(sportData[j].indexOf("targetCount")>0){
						 supineRecordData.setTargetCount(Integer.parseInt(str.substring(str.indexOf(":")+1,str.length())));
					 }else if(sportData[j].indexOf("targetGroup")>0){
						 supineRecordData.setTargetGroup(Integer.parseInt(str.substring(str.indexOf(":")+1,str.length())));
					 }else if(sportData[j].indexOf("vipId")>0){
						 supineRecordData.setUserId(Integer.parseInt(str.substring(str.indexOf(":")+1,str.length())));
					 }
				 }
		 	   supineRecordList.add(supineRecordData);
			}
			// The field is replaced only when a non-empty reply was parsed.
			supineRecord = supineRecordList;
		}
		getSupineRecorddata();
	}
    /**
     * 将运动记录填充到列表中显示
     */
    private void getSupineRecorddata() {
    	ArrayList<Map<String,Object>> allInfos = new ArrayList<Map<String,Object>>();
	  ListView mListView = (ListView) findViewById(R.id.listline);
		if(supineRecord.size()>0&&supineRecord!=null){
		for(int i=0;i < supineRecord.size();i++){
			Map<String,Object>item = new HashMap<String,Object>();
			String datestr1 = supineRecord.get(i).getStartTime();				
			// For a value shaped like yyyy-MM-dd HH:mm:ss, this cuts after the first dash, which
			// leaves MM-dd HH:mm:ss.
			String date1 = datestr1.substring(datestr1.indexOf("-")+1,datestr1.length());
			String datestr2 = supineRecord.get(i).getStopTime();
			// For yyyy-MM-dd HH:mm:ss the first colon is at 13 and the last at 16, so
			// substring(11, 19) keeps only HH:mm:ss. The row then reads as start date and time ~
			// stop time.
			String date2 = datestr2.substring(datestr2.indexOf(":")-2,datestr2.lastIndexOf(":")+3);
			String date = date1+"~"+date2;
			String frequency = supineRecord.get(i).getRunSpeed()+"次/1分";
			String record= supineRecord.get(i).getCurCount()+"次   "+frequency;
            item.put("date", date);
            item.put("record",record);           
            allInfos.add(item);		
		}
		}
		// The key array and the view-id array pair up by position: "date" goes to sport_date and
		// "record" goes to sport_record.
		SimpleAdapter adapter = new SimpleAdapter(this,allInfos,R.layout.act_record_listview,new String[] { "date","record"},
                new int[] { R.id.sport_date, R.id.sport_record});
		mListView.setAdapter(adapter);		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 // The model type is set to 1 on the shared MyApp.curSupineRecord before returning to
			 // the camera screen.
			 MyApp.curSupineRecord.setModelType(1);
			 Intent intent = new Intent();
			 intent.setClass(this, CameraActivity.class);
			 startActivity(intent);
			 this.finish();
			 }
		// Returning true for Back consumes the key, so the default handling does not run after
		// this manual navigation. Other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}

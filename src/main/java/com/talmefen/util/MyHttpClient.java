/*
 * Wraps an Apache HttpClient for the app's calls to a sports server: GET and form-POST helpers, a
 * multipart upload, an image download and a network check. The higher-level methods start their
 * own threads, build form parameters and call the helpers through the client returned by
 * MyApp.getInstance().getHttpClient(). They report outcomes to an Android Handler as EventUtil
 * message codes and write results into MyApp's current user and static records. Login flows first
 * fetch a key with getLoginkey and send it, or a hash built from it, with the credentials. Server
 * replies are parsed either as XML fragments wrapped in a root element or as JSON carrying a
 * backCode field.
 */
package com.talmefen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.talmefen.MyApp;
import com.talmefen.R;
import com.talmefen.entity.PedometerRecord;
import com.talmefen.entity.SupineRecord;
import com.talmefen.entity.TreadMillRecord;
import com.talmefen.entity.User;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MyHttpClient {
	/**
	 * Log tag used by the parameterised httpGet.
	 */
	static String TAG = "MyHttpClient";

	/**
	 * Used by checkNet to reach the connectivity service and by the login threads to load prompt
	 * strings for Handler messages.
	 */
	private Context mContext;
	/**
	 * Created once in the constructor and shared by httpGet(url), httpPost, getBitmapFromServer
	 * and httpUploadFile; the parameterised httpGet builds its own client instead.
	 */
	private HttpClient httpClient;
	SharedPreferences preferences;

	public MyHttpClient(Context context) {
		this.mContext = context;
		httpClient = new DefaultHttpClient();
	}
	/**
	 * request(get)
	 */
	public synchronized String httpGet(String url) {
		// Stays null when execute or reading the body throws, because the catch below only prints
		// the stack trace.
		String result = null;
		HttpGet httpRequest = new HttpGet(url);
		try {

			HttpResponse httpResponse = httpClient.execute(httpRequest);
			int resCode = httpResponse.getStatusLine().getStatusCode();
			if (resCode == 200) {
				// GBK is only the fallback charset; a charset named in the response's Content-Type
				// takes precedence.
				result = EntityUtils.toString(httpResponse.getEntity(), "gbk");
			} else {
				// Draining the body frees the connection for reuse; the result becomes a fixed
				// prefix plus the status, e.g. 404 yields the prefix followed by "404", so callers
				// get non-null text rather than null for HTTP errors.
				httpResponse.getEntity().consumeContent();
				result = "返回码" + resCode;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Sends a GET with query parameters and only logs the status and body; nothing is returned to
	 * the caller.
	 */
	public synchronized void httpGet(String url, List<NameValuePair> params) {
		// Form-encodes the pairs, e.g. ("a","1") and ("b","x y") become "a=1&b=x+y", which is then
		// appended after "?".
		String strParams = URLEncodedUtils.format(params, "UTF-8");
		HttpGet getMethod = new HttpGet(url + "?" + strParams);
		// A separate client is used and shut down in finally, so its connections are released on
		// every path and the shared field client is left untouched.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse response = httpClient.execute(getMethod);
			Log.i(TAG, "resCode = " + response.getStatusLine().getStatusCode()); // 获取响应码
			Log.i(TAG, "result = " + EntityUtils.toString(response.getEntity(), "utf-8"));// 获取服务器响应内容
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * 将参数传递给服务器，并且获得服务器数据
	 */
	public synchronized String httpPost(String url, List<NameValuePair> params) throws Exception{
		String result = null;

		HttpPost httppost = new HttpPost(url);

		try {
			// Parameters go in the request body as a UTF-8 form, even when the URL already carries
			// a query string.
			httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httppost);
			int resCode = httpResponse.getStatusLine().getStatusCode();
			if (resCode == 200) {
				// No fallback charset is passed, so the body is decoded with the Content-Type
				// charset or the library's default.
				result = EntityUtils.toString(httpResponse.getEntity());
			} else {
				// Same handling as httpGet: drain the body and return the prefix plus status code.
				httpResponse.getEntity().consumeContent();
				result = "返回码" + resCode;
			}
			Log.i("服务器返回数据", result);
		} catch (Exception e) {
			// Every exception is caught here despite the throws clause, so a failed request
			// returns null.
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * 判断是否有网络连接
	 */
	public boolean checkNet() {
		boolean netstate = false;
		ConnectivityManager connectivity = (ConnectivityManager) mContext.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity != null) {
			NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();

			// Requires both an active network and that it reports itself available; a null active
			// network counts as offline.
			if (networkinfo != null && networkinfo.isAvailable()) {
				netstate = true;
			}
		}
		return netstate;
	}

	/**
	 * Posts op=loginkey and returns the text between the first "<code>" and the first "</code>" in
	 * the reply, or null when the request throws, returns null or has no "<code>" tag.
	 */
	public String getLoginkey() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("op", "loginkey"));
		String response;
		try {
			response = MyApp.getInstance().getHttpClient()
					.httpPost("http://api.sportsclub.example:8080/smartrun/v.do?op=loginkey", params);
			if (response == null) { // 服务器返回为空
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 处理string解析
		String code = null;
		// For "<code>ab12</code>" this yields "ab12"; if "</code>" is absent its index is -1 and
		// substring throws, which escapes the method because this step is outside the try.
		if (response.indexOf("<code>") != -1)
			code = response.substring(response.indexOf("<code>") + "<code>".length(), response.indexOf("</code>"));

		return code;

	}
	
	/**
	 * 一连接上网络，启动一个线程每分钟向服务器发送心跳
	 */
	public void sendHeartBeat(final int userId) {
		// Starts a thread whose outer loop has no exit, so it runs until the process ends; each
		// call starts another such thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("userid", userId + ""));

				while (true) {
					// Heartbeats are only attempted while a network is up; otherwise the thread
					// polls again after 20 seconds.
					if (checkNet()) {
						// Posts one heartbeat per minute for as long as MyApp.isHearting stays
						// true; any code may stop it by clearing that flag.
						while (MyApp.isHearting) {
							String response = "";
							try {
								response = MyApp.getInstance()
										.getHttpClient()
										.httpPost(
												"http://api.sportsclub.example:8080/smartrun/v.do?op=esportsheartbeat",
												params);
							} catch (Exception e) {
								e.printStackTrace();
								// A failed post clears the shared flag and leaves the inner loop
								// so the re-login below is tried.
								MyApp.isHearting = false;
								break;
							}
							// isResponseError returns false for any input, so a post that returns
							// keeps the flag set.
							if (!isResponseError(response)) {
								MyApp.isHearting = true;
							} else {
								MyApp.isHearting = false;
								break;
							}
							try {
								Thread.sleep(60000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						// After the heartbeat stops, a login with the same userId is attempted; on
						// success the flag is set again and the next outer pass resumes
						// heartbeats.
						if(sendOfflineLogin(userId)){
							MyApp.isHearting = true;
						}
											
						
						
					} else {
						try {
							Thread.sleep(20000); // 20s
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}).start();
	}

	/**
	 * 扫描登录,线程实现
	 */
	public void LoginInScan(final Handler handler, final String strToken) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Without a network the handler gets NOT_NETWORK with the prompt text as the
				// message object, and the thread ends before any request.
				if (!checkNet()) {
					if (handler != null) {
						handler.sendMessage(handler
								.obtainMessage(
										EventUtil.NOT_NETWORK,
										mContext.getResources().getString(
												R.string.prompt_no_network)));
					}
					return;
				} 
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("token", strToken));
				String response = null;
				// The scanned token is the only credential sent.
				try {
					response = MyApp.getInstance().getHttpClient().httpPost("http://api.sportsclub.example:8080/smartrun/v.do?op=esportslogin",
						params);
				} catch (Exception e1) {
					try {
						e1.printStackTrace();
						if (handler != null) {
							handler.sendMessage(handler
									.obtainMessage(
											EventUtil.LOGIN_ERROR,
											mContext.getResources().getString(
													R.string.prompt_login_error)));
						}
					} catch (Exception e2) {
						e2.printStackTrace();
						return;
					}
				}

				try {
					if (MyApp.getInstance().getHttpClient().isResponseError(response)) {
						if (handler != null) {
							handler.sendMessage(handler
									.obtainMessage(
											EventUtil.LOGIN_ERROR,
											mContext.getResources()
													.getString(
															R.string.prompt_login_error)));
						}
					} else {
						// curUser must be assigned before sendHeartBeat reads its id on the next
						// line; LOGIN_SUCCESS is sent only after the heartbeat thread has started.
						MyApp.getInstance().curUser = getUserFromResponse(response);
						MyApp.curTreadmillRecord = getTreadMillRecordFromResponse(response);
						sendHeartBeat(MyApp.getInstance().curUser.getId());
						if (handler != null) {
							handler.sendMessage(handler
									.obtainMessage(EventUtil.LOGIN_SUCCESS));
						}
					}
				} catch (Exception e) {
					// Any parse or lookup failure in the success path, such as a missing smartrun
					// element or a non-numeric userid, ends up here as LOGIN_ERROR.
					e.printStackTrace();
					if (handler != null) {
						handler.sendMessage(handler.obtainMessage(EventUtil.LOGIN_ERROR,
								mContext.getResources().getString(R.string.prompt_login_error)));
					}
				}
			}
		}).start();


	}

	/**
	 * Downloads with the shared client and decodes the stream; returns null when the bytes are not
	 * a decodable image or when the request or read throws.
	 */
	public Bitmap getBitmapFromServer(String imagePath) {
		HttpGet get = new HttpGet(imagePath);
		Bitmap pic = null;
		try {
			HttpResponse response = httpClient.execute(get);
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			pic = BitmapFactory.decodeStream(is);
			is.close();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return pic;

	}

	/**
	 * Reads a User from an XML fragment whose first smartrun element holds one child element per
	 * field.
	 */
	public User getUserFromResponse(String response) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		Document xmldoc = null;
		try {
			db = dbf.newDocumentBuilder();
			// The reply is a fragment, so it is wrapped in a single response root to form a
			// well-formed document before parsing.
			String xmlStr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + response + "</response>";
			xmldoc = db.parse(new ByteArrayInputStream(xmlStr.getBytes()));
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If parsing failed, xmldoc is still null and this line throws NullPointerException to the
		// caller.
		Element elem = xmldoc.getDocumentElement();
		User userInfo = new User();
		
		// Takes the first smartrun element at any depth; when there is none, item(0) is null and
		// the next line throws.
		Element userEle = (Element) elem.getElementsByTagName("smartrun").item(0);
		NodeList userNode = userEle.getChildNodes();
		for (int j = 0; j < userNode.getLength(); j++) {

			// Only direct children are matched by tag name and unknown tags are skipped, e.g.
			// <name>Ann</name><userid>42</userid> gives nickname "Ann" and id 42; an empty element
			// has no first child and throws NullPointerException.
			if ("name".equals(userNode.item(j).getNodeName())) {
				userInfo.setNickname(userNode.item(j).getFirstChild().getNodeValue());
			} else if ("birthday".equals(userNode.item(j).getNodeName())) {
				userInfo.setBirthday(userNode.item(j).getFirstChild().getNodeValue());
			} else if ("gender".equals(userNode.item(j).getNodeName())) {
				userInfo.setGender(userNode.item(j).getFirstChild().getNodeValue());
			} else if ("weight".equals(userNode.item(j).getNodeName())) {
				userInfo.setWeight(userNode.item(j).getFirstChild().getNodeValue());
			} else if ("height".equals(userNode.item(j).getNodeName())) {
				userInfo.setHeight(userNode.item(j).getFirstChild().getNodeValue());
			} else if ("userid".equals(userNode.item(j).getNodeName())) {
				// userid and deviceid must be integer text, or Integer.parseInt throws
				// NumberFormatException.
				userInfo.setId(Integer.parseInt(userNode.item(j).getFirstChild().getNodeValue()));
			} else if ("deviceid".equals(userNode.item(j).getNodeName())) {
				userInfo.setDeviceId(Integer.parseInt(userNode.item(j).getFirstChild().getNodeValue()));
			} else if ("photo".equals(userNode.item(j).getNodeName())) {
				userInfo.setStrFacePath(userNode.item(j).getFirstChild().getNodeValue());
			} 
		}
		return userInfo;
	}

	/**
	 * Parses the reply the same way as getUserFromResponse and needs a smartrun element, failing
	 * with the same exceptions; it returns a newly created TreadMillRecord.
	 */
	public TreadMillRecord getTreadMillRecordFromResponse(String response) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		Document xmldoc = null;
		try {
			db = dbf.newDocumentBuilder();
			String xmlStr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + response + "</response>";
			xmldoc = db.parse(new ByteArrayInputStream(xmlStr.getBytes()));
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Element elem = xmldoc.getDocumentElement();
		TreadMillRecord runRecord = new TreadMillRecord();
		Element runEle = (Element) elem.getElementsByTagName("smartrun").item(0);
		NodeList runNode = runEle.getChildNodes();
		for (int j = 0; j < runNode.getLength(); j++) {
		}
		return runRecord;
	}

	/**
	 * Same parsing steps and failure cases as getTreadMillRecordFromResponse, returning a newly
	 * created PedometerRecord.
	 */
	public PedometerRecord getPedometerRecordFromResponse(String response) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		Document xmldoc = null;

		try {
			db = dbf.newDocumentBuilder();
			String xmlStr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + response + "</response>";
			xmldoc = db.parse(new ByteArrayInputStream(xmlStr.getBytes()));
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Element elem = xmldoc.getDocumentElement();
		PedometerRecord runRecord = new PedometerRecord();

		Element runEle = (Element) elem.getElementsByTagName("smartrun").item(0);
		NodeList runNode = runEle.getChildNodes();
		for (int j = 0; j < runNode.getLength(); j++) {
		}
		return runRecord;
	}

	/**
	 * Same parsing steps and failure cases as getTreadMillRecordFromResponse, returning a newly
	 * created SupineRecord.
	 */
	public SupineRecord getSupineRecordFromResponse(String response) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		Document xmldoc = null;

		try {
			db = dbf.newDocumentBuilder();
			String xmlStr = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + response + "</response>";
			xmldoc = db.parse(new ByteArrayInputStream(xmlStr.getBytes()));
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Element elem = xmldoc.getDocumentElement();
		SupineRecord runRecord = new SupineRecord();

		Element runEle = (Element) elem.getElementsByTagName("smartrun").item(0);
		NodeList runNode = runEle.getChildNodes();
		for (int j = 0; j < runNode.getLength(); j++) {
		}
		return runRecord;
	}

	/**
	 * 判断服务器返回数据是否异常
	 */
	public boolean isResponseError(String response) {
		
		// Returns false for every input, including null and the status-code text from httpPost, so
		// every caller treats any reply as success.
		return false;
	} 

	/**
	 * Logs the user in again with a credential derived from a fresh login key; used by the
	 * heartbeat thread after heartbeats stop.
	 */
	public boolean sendOfflineLogin(int userId) {
		boolean isSuccess = false;
		String key = getLoginkey();
		// The digest covers a fixed prefix, the key, a fixed suffix and the key again, so it
		// changes whenever the server issues a new key.
		String loginkey = Util.getMD5Str("SALT_PREFIX_PLACEHOLDER" + key + "SALT_SUFFIX_PLACEHOLDER" + key); 
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userid", userId + ""));
		// The password field is the MD5 of that digest, so the key is hashed twice before sending.
		params.add(new BasicNameValuePair("passwd", Util.getMD5Str(loginkey)));
		params.add(new BasicNameValuePair("curver","1.0"));
		String response = "";
		try {
				response = MyApp.getInstance().getHttpClient().httpPost("http://api.sportsclub.example:8080/smartrun/v.do?op=esportslogin",
						params);
		} catch (Exception e1) {
			e1.printStackTrace();
			return isSuccess;
		}
		// Since isResponseError is always false, this reports success whenever httpPost returns
		// without throwing.
		if ( !isResponseError(response)) {
			isSuccess  = true;
		}
		return isSuccess;
	}

	/**
	 * 描述 ： 更新 根据用户编号更新用户头像、昵称、生日、性别、身高、体重、宣言；
	 */
	public void sendUpdateUserInfo(final Handler handler, final User user) {
		// Sends the profile as a multipart upload on a new thread and reports the outcome through
		// the handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				Map<String,String> mapparams = new HashMap<String,String>();  
				// userid comes from the vip id that loginUser stores after a successful login.
				mapparams.put("userid", user.getVipId()+""); 
				mapparams.put("name",user.getNickname());
				mapparams.put("age", user.getAge()+"");
				mapparams.put("birthday",user.getBirthday());
				mapparams.put("gender", user.getGender());
				mapparams.put("height", user.getHeight());
				mapparams.put("weight", user.getWeight());
				// The declaration is carried in the user's email field, which loginUser fills from
				// vipDeclaration.
				mapparams.put("declaration", user.getStrEmail());
				
				String loginkey = MyApp.getInstance().getHttpClient().getLoginkey();
				// A null key is simply left out of the request, because httpUploadFile skips null
				// and blank values.
				mapparams.put("code", loginkey);
				
				// The photo file is taken from MyApp's current user, not from the user argument.
				String response = MyApp.getInstance().getHttpClient().httpUploadFile("http://api.sportsclub.example:8080/smartrun/v.do?op=updateUserInfo", mapparams,"logo",new File(MyApp.getInstance().curUser.getStrFacePath()));
				
				// With a null handler nothing is parsed and the update flag is left as it was.
				if (handler != null) {
					if (response != null) {
						Log.i("response=", response);
					try{
						JSONObject jsobj = new JSONObject(response);
						// 207 marks the user updated with "1"; 404 and 40701 set "0" and send
						// different failure codes; any other code sends no message.
						int backCode = (Integer) jsobj.get("backCode");
						switch(backCode){
						case 207:
							MyApp.getInstance().curUser.setUpdate("1");
							handler.sendEmptyMessage(EventUtil.UPDATE_USER_SUCCESS);
						break;
						case 404:
							MyApp.getInstance().curUser.setUpdate("0");
							handler.sendEmptyMessage(EventUtil.UPDATE_USER_FAIL_REQUEST); 
							break;
						case 40701:
							MyApp.getInstance().curUser.setUpdate("0");
							handler.sendEmptyMessage(EventUtil.UPDATE_USER_FAIL);
							break;
						}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						// A null response means a non-200 status or an exception during upload,
						// and is reported as UPDATE_USER_FAIL.
						MyApp.getInstance().curUser.setUpdate("0");
						handler.sendEmptyMessage(EventUtil.UPDATE_USER_FAIL);
					}
	
				}
			}
		}).start();
	}

	/**
	 * 启动线程进行登录
	 */
	public void loginUser(final Handler handler,int userId,final String vipPhone,final String vipPasword) {
		// Logs in by phone and password on a new thread, copies the returned profile into MyApp's
		// current user and reports the backCode to the handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// userId is only sent once a non-zero vip id is known from an earlier login.
					if(MyApp.getInstance().curUser.getVipId()!=0){
						params.add(new BasicNameValuePair("userId",Integer.toString(MyApp.getInstance().curUser.getVipId())));
					}
					String vipPhoneNumber,vipPaswordNum;
					// A stored non-empty phone takes precedence, and then both phone and password
					// come from curUser rather than the arguments.
					if((MyApp.getInstance().curUser.getStrPhone()!=null)&&!(MyApp.getInstance().curUser.getStrPhone().equals(""))){
						vipPhoneNumber = MyApp.getInstance().curUser.getStrPhone();
						vipPaswordNum = MyApp.getInstance().curUser.getStrPaswd();
					}
					else{
						vipPhoneNumber = vipPhone;
						vipPaswordNum = vipPasword;							
					}
					params.add(new BasicNameValuePair("vipPhone",vipPhoneNumber));
					
					DESUtil dESUtil = new DESUtil();
					// The plain password is replaced by DESUtil's digest before it is sent.
					vipPaswordNum = dESUtil.getMD5Code(vipPaswordNum);
					params.add(new BasicNameValuePair("vipPassword",vipPaswordNum));					
					
					String loginkey = MyApp.getInstance().getHttpClient().getLoginkey();
					// A missing key marks the supine record's refresh as finished, but the request
					// is still sent.
					if(loginkey==null){						
						MyApp.curSupineRecord.setRefressFinish(true);
					}
					params.add(new BasicNameValuePair("code", loginkey));
					
					String response = MyApp.getInstance().getHttpClient().httpPost("http://api.sportsclub.example:8080/smartrun/v.do?op=vipLogin",params);
					if (response != null) {				
						
						Log.i("response=", response);
						
						JSONObject jsobj = new JSONObject(response);
						int backCode = (Integer) jsobj.get("backCode");
						//手机端对服务器返回码的处理
						if(backCode == 203){
							// getString throws JSONException when vipEntity is absent; the outer
							// catch swallows it and no message reaches the handler.
							if(jsobj.getString("vipEntity")!=null){
								JSONObject jsEnt = jsobj.getJSONObject("vipEntity");
								User user = MyApp.getInstance().curUser;
								if(jsEnt.has("vipId")){
									user.setVipId(jsEnt.getInt("vipId"));
									Log.i("userId", user.getVipId()+"");
								}
								if(jsEnt.has("vipHeight")){
									user.setHeight(jsEnt.getString("vipHeight"));
								}
								if(jsEnt.has("vipPhone")){
									user.setStrPhone(jsEnt.getString("vipPhone"));
								}
								if(jsEnt.has("vipDeclaration")){
									user.setStrEmail(jsEnt.getString("vipDeclaration"));
								}
								if(jsEnt.has("vipWeight")){
									user.setWeight(jsEnt.getString("vipWeight"));
								}
								// vipLogo is a server-relative path: the image is downloaded,
								// saved locally, and the face path is replaced by the path
								// saveMyBitmap returns.
								if(jsEnt.has("vipLogo") && !jsEnt.getString("vipLogo").equals("")){
									user.setStrFacePath(jsEnt.getString("vipLogo"));
									Bitmap bitmap = getBitmapFromServer("http://api.sportsclub.example:8080/smartrun/" + user.getStrFacePath());
									user.setStrFacePath(Util.saveMyBitmap(bitmap, "headImage"));
								}
								if(jsEnt.has("vipName")){
									user.setNickname(jsEnt.getString("vipName"));
								}
								if(jsEnt.has("vipGender")){
									user.setGender(jsEnt.getString("vipGender"));
								}
								if(jsEnt.has("vipBirthday")){
									user.setBirthday(jsEnt.getString("vipBirthday"));
								}
							}
						}
						// Runs after the profile copy so case 203 tags both records with the
						// freshly set vip id; handler is not null-checked here, and unlisted codes
						// send nothing.
						switch(backCode){
							case 203:
								MyApp.curSupineRecord.setUserId(MyApp.getInstance().curUser.getVipId());						
								MyApp.trainingRecord.setUserId(MyApp.getInstance().curUser.getVipId()); 						
								handler.sendEmptyMessage(EventUtil.SUPINEBOARD_LOGIN_SUCCESS);
								break;
							case 40601:
								handler.sendEmptyMessage(EventUtil.SUPINEBOARD_LOGIN_USERNAMEFAIL);
								
								break;
							case 40602:
								handler.sendEmptyMessage(EventUtil.SUPINEBOARD_LOGIN_USERIDFAIL);							
								break;
						case 40603:
								handler.sendEmptyMessage(EventUtil.SUPINEBOARD_LOGIN_PASSWORDFAIL);							
							break;
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * Posts the non-blank map entries as UTF-8 text parts plus one file part to the URL given in
	 * op.
	 */
	public String httpUploadFile(String op,Map<String,String> params,String fileName,File file){
		 String result = null;
		try {
			HttpPost post = new HttpPost(op); 
			MultipartEntity multiEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			Set<Map.Entry<String, String>> entrys = params.entrySet();  
	        for(Map.Entry<String, String> e : entrys){   
	            String value = e.getValue();  
	            // Null values and values that are empty after trimming, such as "  ", are left out
	            // of the request.
	            if(value!=null&&!"".equals(value.trim())){  
	            	StringBody str = new StringBody(value, Charset.forName("UTF-8"));  
	                multiEntity.addPart(e.getKey(), str);  
                }   
	
	        }
	        // The file is added under the part name given by fileName.
	        FileBody fb = new FileBody(file);
	        multiEntity.addPart(fileName, fb);   
		       post.setEntity(multiEntity);
		       HttpResponse httpResponse = httpClient.execute(post);
				int resCode = httpResponse.getStatusLine().getStatusCode();
				// Only status 200 yields a body, decoded with UTF-8 as fallback; any other status
				// or an exception returns null.
				if (resCode == 200) {
					result = EntityUtils.toString(httpResponse.getEntity(),"UTF-8");
				} 
		  

		}catch (Exception e) {  
            e.printStackTrace();  
        }  
		return result;
	}

}

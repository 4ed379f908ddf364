/*
 * Integer codes used as Message.what values between network callbacks and screen handlers. For
 * example, EsLoginActivity switches on the four SUPINEBOARD_LOGIN codes. Most groups share a
 * leading hex digit: 0x1 for login and user update, 0x2 for barcode and token, 0x3 for
 * sport-screen updates, 0x4 for validation and registration, 0x5 for login replies, 0x6 for
 * updates, 0x7 for saving, 0x8 for password changes and 0x9 for record queries. A few codes sit
 * outside these ranges as small plain numbers. Handlers tell messages apart only by these values,
 * so any new code should not reuse an existing number.
 */
package com.talmefen.util;

//定义一些常量
public class EventUtil {
	/**
	 * 一般事件
	 */
	// 照相机所有预览第一次拍摄出现
	public static final int CAMERA_HAS_STARTED_PREVIEW = 1;
	/**
	 * 登录事件
	 */
	// 登录成功
	public static final int LOGIN_SUCCESS = 0x100001;
	// 无网络
	public static final int NOT_NETWORK = 0x100002;
	// 登录错误
	public static final int LOGIN_ERROR = 0x100003;
	// 用户基本信息获取更新成功
	public static final int UPDATE_USER_SUCCESS = 0x100004;
	// 用户基本信息获取更新失败
	public static final int UPDATE_USER_FAIL = 0x100005;

	/**
	 * ScreenLock界面
	 */
	public static final int UPDATE_FACE_RECT = 0x00000000;
	// 语音计时spinningnumber,滚动悬停
	public static final int UPDATE_SCROLL = 0x300001;
	// 语音计时spinningnumber,滚动播放
	public static final int UPDATE_SCROLL_SERVICER = 0x300002;
	// 语音计时spinningnumber，文字滚动播放
	public static final int UPDATE_SCROLL_TEXT = 0x300003;
	// 计步UI变化事件
	// 步数改变
	public static final int UPDATE_STEPS_MSG = 0x300004;
	// 配速更改
	public static final int UPDATE_PACE_MSG = 0x300005;
	// 距离改变
	public static final int UPDATE_DISTANCE_MSG = 0x300006;
	// 速度改变
	public static final int UPDATE_SPEED_MSG = 0x300007;
	// 卡路里改变
	public static final int UPDATE_CALORIES_MSG = 0x300008;

	// 语音倒计时spinning 剩余时间改变
	public static final int COUNTDOWN = 2;

	// 结束后运动保存果
	public static final int FINISH_STOP = 0x000fff;

	
	//界面跳转
	public static final int JUMP_PAGE = 0x3000ff;
	
	/**
	 * 条形码的事件
	 */
	// 开始对焦
	public static final int AUTO_FOCUS = 0x200001;
	// 解码图片
	public static final int DECODE = 0x200002;
	// 解码失败
	public static final int DECODE_FAILED = 0x200003;
	// 解码成功
	public static final int DECODE_SUCCEEDED = 0x200004;
	// 编码失败
	public static final int ENCODE_FAILED = 0x200005;
	// 编码成功
	public static final int ENCODE_SUCCEEDED = 0x200006;
	// 产品开始查询
	public static final int LAUNCH_PRODUCT_QUERY = 0x200007;
	// 退出
	public static final int QUIT = 0x200008;
	// 重新启动预览
	public static final int RESTART_PREVIEW = 0x200008;
	// 返回扫描结果
	public static final int RETURN_SCAN_RESULT = 0x200009;
	// 搜索书的目录
	public static final int SEARCH_BOOK_CONTENTS_FAILED = 0x200010;
	/**
	 * Success partner of the failure code above; the next constant goes back to the 0x1000xx login
	 * range.
	 */
	public static final int SEARCH_BOOK_CONTENTS_SUCCEEDED = 0x200011;
	// 网络更新用户基本信息返回错误
	public static final int UPDATE_USER_FAIL_REQUEST = 0x100006;

	// 更新令牌
	public static final int LOGIN_TOKEN_INVALID = 0x200012;
	/**
	 * Token states continue the 0x2000xx sequence after LOGIN_TOKEN_INVALID.
	 */
	public static final int LOGIN_TOKEN_ILLEGAL = 0x200013;
	public static final int LOGIN_TOKEN_SUCCESS = 0x200014;
	public static final int LOGIN_TOKEN_LOADING = 0x200015;

	/**
	 * 实验卧推返回数据值
	 */
	//用户名没有找到
	public static final int SUPINEBOARD_LOGIN_USERNAMEFAIL = 0x500000;
	//用户id错误
	public static final int SUPINEBOARD_LOGIN_USERIDFAIL = 0x500001;
	//密码错误
	public static final int SUPINEBOARD_LOGIN_PASSWORDFAIL = 0x500002;
	//登录成功
	public static final int SUPINEBOARD_LOGIN_SUCCESS = 0x500003;
	
	//更新执行成功
	public static final int SUPINEBOARD_UPDATE_SUCCESS = 0x600001;
	//更新执行失败
	public static final int SUPINEBOARD_UPDATE_FAIL = 0x600002;
	//更新请求失败
	public static final int SUPINEBOARD_UPDATE_REQUEST_FAIL = 0x600003;
	
	//修改密码成功
	public static final int SUPINEBOARD_UPDATE_PASWD_SUCCESS = 0x800001;
	//修改密码请求失败
	public static final int SUPINEBOARD_UPDATE_PASWD_FAIL = 0x800002;
	
	//验证用户id成功返回1
	public static final int SUPINEBOARD_VERIFICATION_SUCCESS1 = 0x4e85;
	//验证用户id成功返回2
	public static final int SUPINEBOARD_VERIFICATION_SUCCESS2 = 0x4e86;
	//验证失败返回
	public static final int SUPINEBOARD_VERIFICATION_FAIL1 = 0x9ca5;

	//存储运动记录成功
	public static final int SUPINEBOARD_SAVE_SPORT_SUCCESS = 0x700001;
	//存储运动记录失败
	public static final int SUPINEBOARD_SAVE_SPORT_FAIL1 = 0x700002;
	/**
	 * Extra save-failure codes in the same 0x7000xx range, one apart.
	 */
	public static final int SUPINEBOARD_SAVE_SPORT_FAIL2 = 0x700003;
	public static final int SUPINEBOARD_SAVE_SPORT_FAIL3 = 0x700004;
	
	//查询卧推数据记录成功
	public static final int SUPINEBOARD_SEARCH_SPORT_RECORD_SUCCESS = 0x900001;
	//查询卧推数据记录失败
	public static final int SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL1 = 0x900002;
	/**
	 * Extra query-failure codes in the same 0x9000xx range, one apart.
	 */
	public static final int SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL2 = 0x900003;
	public static final int SUPINEBOARD_SEARCH_SPORT_RECORD_FAIL3 = 0x900004;
	
	//查询卧推模式组数
	public static final int MSG_VALIDATESUPINE = 0x400000;
	//定制组数在范围之内
	public static final int MSG_VALIDATESUPINE_SUCCESS = 0x400002;
	//定制组数在范围之外
	public static final int MSG_VALIDATESUPINE_SUCCESS_OUTNUMBER = 0x400001;
	//手机号码存在
	public static final int MSG_PHONEEXIT_SUCCESS = 0x400003;
	//手机号码不存在
	public static final int MSG_PHONEEXIT_FAIL = 0x400007;
	//账号注册成功
	public static final int MSG_REGISTER_SUCCESS = 0x400004;
	//账号注册失败
	public static final int MSG_REGISTERHASEXIT_FAIL = 0x400005;
	//信息返回失败
	public static final int MSG_REGISTERERROR_FAIL = 0x400006;
	// 发送验证码
	public static final int MSG_CHECKPHONE = 0x400008;

	/**
	 * As PlayVoiceLocalFile.playAudio arguments, failRaw (3) plays success and success (4) plays
	 * timealarm, not the sounds of the same name.
	 */
	public static final int failRaw = 3;
	/**
	 * This index is unrelated to PlayVoiceLocalFile.success, which is a raw resource id rather
	 * than a playAudio argument.
	 */
	public static final int success = 4;
	
}

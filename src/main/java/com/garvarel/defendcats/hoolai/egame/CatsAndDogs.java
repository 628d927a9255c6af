/*
 * Connects the Cocos2d-x game's native code to Android services and third-party SDKs. The static
 * methods called from the native side do one of two things. Some make analytics calls straight
 * away. Others store a request in static fields and post a message code to one of two Handlers
 * created in onCreate. Those Handlers run on the thread that built them and call the payment SDK,
 * the local notification API, screen orientation or an app restart. They also answer the native
 * side through the native methods. onCreate must have run before any posting method is called,
 * because both Handlers are null until then.
 */
package com.garvarel.defendcats.hoolai.egame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCTaskType;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;
import com.umeng.message.PushAgent;
import com.umeng.message.local.UmengLocalNotification;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The SimpleDateFormat warning is suppressed for the two formatters built in the notification
 * cases, which use the default locale.
 */
@SuppressLint("SimpleDateFormat")
public class CatsAndDogs extends Cocos2dxActivity{

    /**
     * Message codes posted to MessageHandler or ThirdHandler. Some codes, such as NoNet, are
     * instead passed to showTipMsg as a status value.
     */
    private static final int CheckIsLogin = 0;			//判断当前是否登录
    private static final int ShowLogin = 1;				//显示登陆界面
    private static final int DifLogin = 11;				//切换帐号操作
    private static final int GetLeaderboard = 3;		//获取好友排行榜
    private static final int GetUserInfo = 4;			//获取对方用户的信息
    private static final int GetCurUser = 5;			//获取自己的信息
    private static final int AddFriend = 6;				//添加好友
    private static final int NoLogin = 10;				//未登录操作
    private static final int NoNet = 12;				//未连接网络
    private static final int NoLoginRank = 13; 			//未登录不允许打开好友排行榜
    private static final int RewardSuccess = 14; 		//测试
    private static final int SendFriendSuccess = 15; 	//赠送体力成功
    private static final int buyFaild = 16; 			//购买顶级大礼包失败
    private static final int buyCancle = 17;			//取消购买顶级大礼包
    private static final int SendString = 16;		//获取字符串
	private static final int SetPortrait = 18;			//设置竖屏
	private static final int RestartGame = 30;		//重启游戏

	private static final int Notifaction = 100;		//发送通知
	private static final int NotifactionActive = 101;		//启动活动通知

	private static final int buyRmb = 22;				//打开支付功能
	private static final int exit = 23;					//退出游戏
	private static final int moreGame = 24;				//更多游戏

	/**
	 * Purchase types sent as a decimal string to buyRmb. The buyRmb case of ThirdHandler maps each
	 * type to a payment alias, a price and a value.
	 */
	private static final int Rmb_TopGift = 0;			//顶级大礼包
	private static final int Rmb_Crystal1 = 1;			//晶石·石头
	private static final int Rmb_Crystal2 = 2;			//晶石·铜
	private static final int Rmb_Crystal3 = 3;			//晶石·银
	private static final int Rmb_Crystal4 = 4;			//晶石·金
	private static final int Rmb_Crystal5 = 5;			//晶石·晶钻
	private static final int Rmb_HeroGift = 6;			//英雄礼包
	private static final int Rmb_TryGift = 7;			//试炼基金
	private static final int Rmb_NormalGift = 8;		//普通礼包
	private static final int Rmb_Coin = 9;				//金币
	private static final int Rmb_Crusade = 10;			//战意
	private static final int Rmb_HeroDebris = 11;		//英雄碎片
	private static final int Rmb_HeroUnlock_1 = 12;		//英雄解锁1
	private static final int Rmb_HeroUnlock_2 = 13;		//英雄解锁2
	private static final int Rmb_HeroUnlock_3 = 14;		//英雄解锁3
	private static final int Rmb_HeroEntireOn = 15;		//英雄全上阵
	private static final int Rmb_Skill_Life = 16;		//技能·生命
	private static final int Rmb_Skill_Kill = 17;		//技能·杀戮
	private static final int Rmb_Recovery = 18;		    //战场复苏

	/**
	 * Built by the buyRmb case just before payment and read by paySuccess. A later purchase
	 * replaces it, so a success callback reports whichever purchase was started last.
	 */
	private static HashMap<String,String> RmbMap = null; //当前支付的道具信息
	private static HashMap<String,String> ValueMap = null;

	/**
	 * Both Handlers are created in onCreate without an explicit Looper, so they bind to the Looper
	 * of the thread running onCreate. Static callers on any thread can post to them.
	 */
	private static Handler MessageHandler = null;   //系统层消息句柄
	private static Handler ThirdHandler = null;     //第三方消息句柄

	/**
	 * Native lookup of a third-party key by name. onCreate uses it to get the DataEye app id.
	 */
	private native String getThirdKey(String keyname);							//获取第三方平台密钥

	private native void showTipMsg(int nStatus);								//显示提示信息
	
	private native void gotLeaderboard(String sLeaderboardId,String sUserId);	//获取排行榜信息

	private native void updateMsgStatus(int nStatus);							//显示消息的更新状态
	
	private native void updateUserId(String sId);								//主动刷新用户ID

	private native void showCurUserInfo(String sUserInfo);						//显示自己的信息

	private native void showUserInfo(String sUserInfo);							//显示用户的信息

	private native void gotPhoneNum(String strNum);							//获取手机号码完毕

	private native void CheckPhoneSuccess();								//兑换成功

	private native void exitGame();								//退出游戏

	private native void getReward(String action,int nType);								//获得奖励

	/**
	 * Native callback that must run on the GL thread. It is reached through javaBuyRmbDone.
	 */
	private native void buyRmbDone();										//支付成功回调

	/**
	 * Receives "Ok" from MessageHandler when a network is available, or "" when it is not.
	 */
	private native void sendString(String str);							//返回请求到的string消息

	private static String CurUserId = "";			//当前正在操作的用户

	private static String CurLeaderboardId = "";	//当前操作的排行榜ID

	private static String FindUserId = "";			//当前正在查询的好友ID

	private static String sUserInfo = "";			//请求查询的用户信息
	
	private static long nCurScore = 0;				//当前分数
	
	private static int nTotalCount = 0;				//关卡总数

	/**
	 * Written by buyRmb before posting and read only when the buyRmb message is handled. A second
	 * call in between overwrites the first type.
	 */
	private static int nCurBuyType = 0;

	/**
	 * Set by setScreenPortrait and read by the SetPortrait case.
	 */
	private static boolean bPortrait = true;			//游戏竖屏

	/**
	 * Seconds from now until the reminder fires. Zero or a negative value only clears earlier
	 * reminders.
	 */
	private static int nNotifactionLastTime = 0;			//体力回满提醒的延迟秒数


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//初始化DataEye
		String sDataEyeAppId = getThirdKey("DataEye");
		DCAgent.setReportMode(1);
		DCAgent.initConfig(this, sDataEyeAppId, "HooLai_Egame");	//渠道名

		// The same PushAgent instance is fetched again with getInstance in the two notification
		// cases.
		PushAgent mPushAgent = PushAgent.getInstance(CatsAndDogs.this);
		mPushAgent.enable();
		mPushAgent.onAppStart();

		// Done before ThirdHandler exists, so the later pay, exit and moreGame calls find the
		// payment SDK initialised.
		EgamePay.init(this);

		MessageHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				int nTag = msg.what;

				// When offline, each of these four request kinds still gets its callback, with
				// empty data. For example, GetLeaderboard shows the NoNet tip and then calls
				// gotLeaderboard with two empty strings.
				if (!isNetworkConnected(CatsAndDogs.this)){
					//无网络
					if (nTag == GetLeaderboard){
						showTipMsg(NoNet);
						gotLeaderboard("","");
					}
					if (nTag == GetUserInfo){
						showTipMsg(NoNet);
						showUserInfo("");
					}
					if (nTag == GetCurUser){
						showCurUserInfo("");
					}
					if (nTag == SendString){
						sendString("");
					}
					return;
				}

				// When online, only SendString is answered. Every other code posted here, such as
				// CheckIsLogin, ShowLogin or AddFriend, falls into default and does nothing.
				switch (nTag) {
				case SendString:
					sendString("Ok");
					break;
				default:
					break;
				}
			}
		};

		// Work that touches the activity or shows Toasts is done here, on the Handler's thread,
		// instead of on the caller's thread.
		ThirdHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				int nTag = msg.what;

				switch (nTag){
					case SetPortrait:
						if (bPortrait){
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						}else{
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						}
					break;
					// Converts nCurBuyType into a payment alias, a price in yuan and a value. For
					// example, type 2 gives "TOOL2", 5, 600 and "Crystal2". A type with no case
					// keeps an empty alias, price 0 and an empty RmbId, and payment is still
					// started with those values.
					case buyRmb:{
						String sCode = "";
						double dPrice = 0;
						int nCoinValue = 0;
						String sRmbId = "";
						switch (nCurBuyType){
							case Rmb_TopGift:{	//顶级大礼包 19
								sCode = "TOOL10";
								dPrice = 19;
								nCoinValue = 10000;
								sRmbId = "Rmb_TopGift";
								break;
							}
							case  Rmb_Crystal1:{ //魔钻充值1元：100
								sCode = "TOOL1";
								dPrice = 1;
								nCoinValue = 100;
								sRmbId = "Crystal1";
								break;
							}
							case  Rmb_Crystal2:{ //魔钻充值5元：600
								sCode = "TOOL2";
								dPrice = 5;
								nCoinValue = 600;
								sRmbId = "Crystal2";
								break;
							}
							case  Rmb_Crystal3:{ //魔钻充值9元：1200
								sCode = "TOOL3";
								dPrice = 9;
								nCoinValue = 1200;
								sRmbId = "Crystal3";
								break;
							}
							case  Rmb_Crystal4:{ //魔钻充值14元：2300
								sCode = "TOOL4";
								dPrice = 14;
								nCoinValue = 2300;
								sRmbId = "Crystal4";
								break;
							}
							case  Rmb_Crystal5:{ //魔钻充值19元：3800
								sCode = "TOOL5";
								dPrice = 19;
								nCoinValue = 3800;
								sRmbId = "Crystal5";
								break;
							}
							case  Rmb_TryGift:{ //试炼基金：0.1：2000
								sCode = "TOOL6";
								dPrice = 0.1;
								nCoinValue = 2000;
								sRmbId = "Rmb_TryGift";
								break;
							}
							case  Rmb_NormalGift:{//普通大礼包：1：5000
								sCode = "TOOL7";
								dPrice = 1;
								nCoinValue = 5000;
								sRmbId = "Rmb_NormalGift";
								break;
							}
							case  Rmb_Coin:{//金币
								sCode = "TOOL9";
								dPrice = 10;
								nCoinValue = 1100;
								sRmbId = "Rmb_Coin";
								break;
							}
							case  Rmb_Crusade:{//战意
								sCode = "TOOL8";
								dPrice = 5;
								nCoinValue = 500;
								sRmbId = "Rmb_Crusade";
								break;
							}
							case  Rmb_HeroDebris:{//英雄碎片
								sCode = "TOOL13";
								dPrice = 30;
								nCoinValue = 1600;
								sRmbId = "Rmb_HeroDebris";
								break;
							}
							case  Rmb_HeroUnlock_1:{//英雄解锁1
								sCode = "TOOL17";
								dPrice = 19;
								nCoinValue = 900;
								sRmbId = "Rmb_HeroUnlock_1";
								break;
							}
							case  Rmb_HeroUnlock_2:{//英雄解锁2
								sCode = "TOOL18";
								dPrice = 19;
								nCoinValue = 900;
								sRmbId = "Rmb_HeroUnlock_2";
								break;
							}
							case  Rmb_HeroUnlock_3:{//英雄解锁3
								sCode = "TOOL19";
								dPrice = 19;
								nCoinValue = 900;
								sRmbId = "Rmb_HeroUnlock_3";
								break;
							}
							case  Rmb_HeroEntireOn:{//英雄全上阵
								sCode = "TOOL12";
								dPrice = 30;
								nCoinValue = 1600;
								sRmbId = "Rmb_HeroEntireOn";
								break;
							}
							case  Rmb_Skill_Life:{	//生命技能
								sCode = "TOOL15";
								dPrice = 1;
								nCoinValue = 100;
								sRmbId = "Rmb_Skill_Life";
								break;
							}
							case  Rmb_Skill_Kill:{	//杀戮技能
								sCode = "TOOL16";
								dPrice = 1;
								nCoinValue = 100;
								sRmbId = "Rmb_Skill_Kill";
								break;
							}
							case  Rmb_Recovery:{	//战场复苏
								sCode = "TOOL14";
								dPrice = 1;
								nCoinValue = 100;
								sRmbId = "Rmb_Recovery";
								break;
							}
						}
						// The price is stored as a double's string, so 19 becomes "19.0" and 0.1
						// becomes "0.1". paySuccess parses it back with Double.parseDouble.
						RmbMap = new HashMap<String, String>();
						RmbMap.put("Price", dPrice + "");
						RmbMap.put("Value", nCoinValue + "");
						RmbMap.put("RmbId", sRmbId);
						EgamePayListener payListener = new EgamePayListener() {

							@Override
							public void paySuccess(Map<String, String> params) {
								// Reads RmbMap when the callback fires, not the locals captured at
								// pay time.
								String sRmbId = RmbMap.get("RmbId");
								double dPrice = Double.parseDouble(RmbMap.get("Price"));
								// Reports the payment to DataEye with an empty order id and CNY as
								// the currency.
								DCVirtualCurrency.paymentSuccess("", sRmbId, dPrice, "CNY", "电信爱游戏");
								// Tells the game about the purchase on its GL thread. The Toast
								// stays on this thread.
								javaBuyRmbDone();
								Toast.makeText(CatsAndDogs.this, "购买道具成功！", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void payFailed(Map<String, String> params,
												  int errorInt) {
								Toast.makeText(CatsAndDogs.this, "购买道具失败！", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void payCancel(Map<String, String> params) {
								Toast.makeText(CatsAndDogs.this, "购买道具取消！", Toast.LENGTH_SHORT).show();
							}

						};

						HashMap<String, String> payParams = new HashMap<String, String>();
						// Only the alias goes to the payment SDK. Price and value are used only
						// for the analytics report.
						payParams.put("toolsAlias", sCode);
						EgamePay.pay(CatsAndDogs.this, payParams, payListener);
						break;
					}
					case  exit: {
						// The SDK shows its exit flow. Confirming calls the native exitGame, and
						// cancelling does nothing.
						EgamePay.exit(CatsAndDogs.this, new EgameExitListener() {

							@Override
							public void exit() {
								exitGame();
							}

							@Override
							public void cancel() {
							}

						});
						break;
					}
					case moreGame:{
						EgamePay.moreGame(CatsAndDogs.this);
						break;
					}
					case RestartGame:{
						// Relaunches the app's own launch activity. FLAG_ACTIVITY_CLEAR_TOP
						// removes activities above an existing instance of it.
						Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
					  	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						break;
					}
					case Notifaction:{
						// Fire time is now plus nNotifactionLastTime seconds. For example, 3600 at
						// 10:00:00 gives 11:00:00 on the same day, and 7200 at 23:30:00 rolls over
						// to 01:30:00 the next day.
						SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date nowTime=new Date(System.currentTimeMillis());
						Calendar rightNow = Calendar.getInstance();
						rightNow.setTime(nowTime);
						rightNow.add(Calendar.SECOND, nNotifactionLastTime);
						String sDateTime = sdFormatter.format(rightNow.getTime());
						PushAgent mPushAgent = PushAgent.getInstance(CatsAndDogs.this);
						// Earlier reminders found under the same string used as the title below
						// are deleted first, so at most one reminder from this code is pending.
						List<UmengLocalNotification> notificationList = mPushAgent.findLocalNotifications("提醒");
						for (UmengLocalNotification notification : notificationList) {
							mPushAgent.deleteLocalNotification(notification.getId());
						}
						if (nNotifactionLastTime > 0){
							UmengLocalNotification localMessage = new UmengLocalNotification();
							localMessage.setTicker("体力已满，快去战斗吧！");
							localMessage.setTitle("提醒");
							localMessage.setContent("体力已满，快去战斗吧！");
							localMessage.setDateTime(sDateTime);
							mPushAgent.addLocalNotification(localMessage);
						}
						break;
					}
					// Schedules two notifications at 11:00:00 and 18:00:00 on today's date, after
					// deleting any found under the same title. The dates are always today's, even
					// when that hour has already passed.
					case NotifactionActive:{
						SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date nowTime=new Date(System.currentTimeMillis());
						Calendar rightNow = Calendar.getInstance();
						rightNow.setTime(nowTime);
						rightNow.set(Calendar.HOUR_OF_DAY, 11);
						rightNow.set(Calendar.MINUTE, 0);
						rightNow.set(Calendar.SECOND, 0);
						String sDateTime1 = sdFormatter.format(rightNow.getTime());
						// The Calendar is reset to nowTime because set only changes the named
						// fields. Without the reset, the second time would be built from the
						// first.
						rightNow.setTime(nowTime);
						rightNow.set(Calendar.HOUR_OF_DAY, 18);
						rightNow.set(Calendar.MINUTE, 0);
						rightNow.set(Calendar.SECOND, 0);
						String sDateTime2 = sdFormatter.format(rightNow.getTime());
						PushAgent mPushAgent = PushAgent.getInstance(CatsAndDogs.this);
						List<UmengLocalNotification> notificationList = mPushAgent.findLocalNotifications("战斗号角");
						for (UmengLocalNotification notification : notificationList) {
							mPushAgent.deleteLocalNotification(notification.getId());
						}

						for (int i = 0; i < 2; i++){
							UmengLocalNotification localMessage = new UmengLocalNotification();
							localMessage.setTitle("战斗号角");
							localMessage.setTicker("战斗号角");
							localMessage.setContent("活动已经开启，一大波奖励来袭。");
							if (i == 0){
								localMessage.setDateTime(sDateTime1);
							}else{
								localMessage.setDateTime(sDateTime2);
							}
							mPushAgent.addLocalNotification(localMessage);
						}

						break;
					}
				}
			}
		};
	}

	@Override
	protected void onPause(){
		super.onPause();
		// DataEye pause and resume are paired with the activity lifecycle.
		DCAgent.onPause(this);
	}


	@Override
	protected void onResume(){
		super.onResume();
		DCAgent.onResume(this);
	}

	/**
	 * Returns false for a null context or when there is no active network. Otherwise it returns
	 * the network's isAvailable flag, which does not check that the network is connected.
	 */
	public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                result = mNetworkInfo.isAvailable();
            }
        }
        return result;
    }
	
	/**
	 * Stores the uid, then posts CheckIsLogin to MessageHandler.
	 */
	public static void checkIsLogin(String strUid){
		CurUserId = strUid;
		Message msg = new Message();
		msg.what = CheckIsLogin;
		MessageHandler.sendMessage(msg);
	}
	
	public static void showLogin(){
		Message msg = new Message();
	    msg.what = ShowLogin;
	    MessageHandler.sendMessage(msg);
	}

	public static void getCurUser(){
		Message msg = new Message();
	    msg.what = GetCurUser;
	    MessageHandler.sendMessage(msg);
	}

	//获取魔钻
	public static void getCoin(String strCoinName, String strCoinNum,
			String strCoinLeftNum){
		// Both counts must be decimal integers. Otherwise parseInt throws NumberFormatException to
		// the caller before anything is reported.
		int nCoinNum = Integer.parseInt(strCoinNum);
		int nCoinLeftNum = Integer.parseInt(strCoinLeftNum);
		DCCoin.gain("获取", strCoinName, nCoinNum, nCoinLeftNum);
	}

	//花费魔钻
	public static void costCoin(String strCoinName, String strCoinNum,
								String strCoinLeftNum){
		int nCoinNum = Integer.parseInt(strCoinNum);
		int nCoinLeftNum = Integer.parseInt(strCoinLeftNum);
		DCCoin.lost("花费", strCoinName, nCoinNum, nCoinLeftNum);
	}
	
	public static void reportScore(String sUserId,String sLeaderboardId,String sScore){

	}

	public static void showRedemption(){

	}

    /**
     * The ids are stored in static fields before posting. MessageHandler answers this request only
     * when offline, with an empty leaderboard.
     */
    public static void getLeaderboard(String sLeaderboardId,String sUserId)
    {
    	CurUserId = sUserId;
    	CurLeaderboardId = sLeaderboardId;
        Message msg = new Message();
        msg.what = GetLeaderboard;
        MessageHandler.sendMessage(msg);
    }

	public static void moreGame(){
		Message msg = new Message();
		msg.what = moreGame;
		ThirdHandler.sendMessage(msg);
	}
    
    public static void addFriend(String sUserId){
    	FindUserId = sUserId;
        Message msg = new Message();
        msg.what = AddFriend;
        MessageHandler.sendMessage(msg);
    }
    
    /**
     * Clears sUserInfo before posting. When offline the reply is showUserInfo("").
     */
    public static void getUserInfo(String sUserId){
    	FindUserId = sUserId;
    	sUserInfo = "";
        Message msg = new Message();
        msg.what = GetUserInfo;
        MessageHandler.sendMessage(msg);    	
    }

    /**
     * Reports one item bought for sItemValue of the in-game currency, then the matching currency
     * loss. For example, ("7", "50", "120") records one "黄金之钥" costing 50 and a loss of 50 leaving
     * 120. Both numbers must parse as ints.
     */
    public static void buyItem(String sItemid,String sItemValue,String sRemainCrystal){
		//购买道具
		int nItemValue = Integer.parseInt(sItemValue);
		int nRemainCrystal = Integer.parseInt(sRemainCrystal);
		DCItem.buy(getItemDes(sItemid), "道具", 1, nItemValue, "魔钻", "");
		DCCoin.lost("商店购买道具", "魔钻", nItemValue, nRemainCrystal);
    }

    /**
     * All four numeric strings are parsed before branching, so all of them must be decimal
     * integers even when unused.
     */
    public static void bonusItem(String sItemid,String sItemValue,String sOpenType,String sCount,String sRemainCrystal){
		//获得道具
		int nItemValue = Integer.parseInt(sItemValue);
		int nOpenType = Integer.parseInt(sOpenType);
		int nCount = Integer.parseInt(sCount);
		int nRemainCrystal = Integer.parseInt(sRemainCrystal);
		String sOpenTypeDes = sOpenType;
		// Open types 1, 2 and 3 get labels. Any other value is reported as its raw string, for
		// example "5".
		if (nOpenType == 1)
			sOpenTypeDes = "人民币购买";
		else if (nOpenType == 2)
			sOpenTypeDes = "礼包赠送";
		else if (nOpenType == 3)
			sOpenTypeDes = "游戏活动奖励";
		// The literal text "null", not a Java null, marks a currency gain. Any other id is
		// reported as an item gain of nCount.
		if (sItemid.equals("null")){
			DCCoin.gain(sOpenTypeDes, "魔钻", nItemValue, nRemainCrystal);
		} else{
			DCItem.get(getItemDes(sItemid),"道具",nCount,sOpenTypeDes);
		}
    }

	/**
	 * Passes the total level to DataEye as the account level.
	 */
	public static void reportBaseLv(String sTotalLv){
		int nTotalLv = Integer.parseInt(sTotalLv);
		DCAccount.setLevel(nTotalLv);
	}

	/**
	 * The type is stored before posting because the Handler reads nCurBuyType only when the
	 * message is processed.
	 */
	public static void buyRmb(String sBuyType){
		nCurBuyType = Integer.parseInt(sBuyType);
		Message msg = new Message();
		msg.what = buyRmb;
		ThirdHandler.sendMessage(msg);
	}
    
    public static void startLevel(String sLevelId){
		DCLevels.begin(sLevelId);
    }
    
    public static void finishLevel(String sLevelId){
		DCLevels.complete(sLevelId);
    }

    public static void failLevel(String sLevelId){
		DCLevels.fail(sLevelId, "Failed");
    }
    
    /**
     * Every task is reported with the guide-line task type.
     */
    public static void startTask(String sTaskId) {
		DCTask.begin(sTaskId, DCTaskType.DC_GuideLine);
    }
    
    public static void finishTask(String sTaskId) {
		 DCTask.complete(sTaskId);
    }
    
    /**
     * Matches exact strings only, so "2-1" and "2-01" differ. Unknown ids map to "NoDefineItem_"
     * followed by the id, for example "99" becomes "NoDefineItem_99". A null id throws
     * NullPointerException.
     */
    private static String getItemDes(String sItemId){
    	String sDes = "";

        if (sItemId.equals("16"))
        	sDes = "白银会员周卡";
        else if (sItemId.equals("17"))
        	sDes = "黄金会员周卡";
        else if (sItemId.equals("18"))
        	sDes = "白金会员周卡";
        else if (sItemId.equals("19"))
        	sDes = "钻石会员周卡";
        else if (sItemId.equals("2-1"))
        	sDes = "双倍金币·次数（1次）";
        else if (sItemId.equals("2-10"))
        	sDes = "双倍金币·次数（10次）";
        else if (sItemId.equals("2-30"))
        	sDes = "双倍金币·次数（30次）";
        else if (sItemId.equals("3-1h"))
        	sDes = "双倍金币·时间（1小时）";
        else if (sItemId.equals("3-1d"))
        	sDes = "双倍金币·时间（1日）";
        else if (sItemId.equals("3-3d"))
        	sDes = "双倍金币·时间（3日）";
        else if (sItemId.equals("4-1"))
        	sDes = "双倍精华·次数（1次）";
        else if (sItemId.equals("4-10"))
        	sDes = "双倍精华·次数（10次）";
        else if (sItemId.equals("4-30"))
        	sDes = "双倍精华·次数（30次）";
        else if (sItemId.equals("5-1h"))
        	sDes = "双倍精华·时间（1小时）";
        else if (sItemId.equals("5-1d"))
        	sDes = "双倍精华·时间（1日）";
        else if (sItemId.equals("5-3d"))
        	sDes = "双倍精华·时间（3日）";
        else if (sItemId.equals("7"))
        	sDes = "黄金之钥";
        else if (sItemId.equals("11"))
        	sDes = "命运之晶";
        else if (sItemId.equals("6-1"))
        	sDes = "行动力（1）";
        else if (sItemId.equals("6-10"))
        	sDes = "行动力（10）";
        else if (sItemId.equals("6-30"))
        	sDes = "行动力（30）";
        else if (sItemId.equals("25-1"))
        	sDes = "讨伐令";
        else if (sItemId.equals("26-1"))
        	sDes = "探险地图（1）";
        else if (sItemId.equals("26-3"))
        	sDes = "探险地图（3）";
        else if (sItemId.equals("26-10"))
        	sDes = "探险地图（10）";
        else if (sItemId.equals("27"))
        	sDes = "英雄精华";
        else if (sItemId.equals("28"))
        	sDes = "灵魂祝福";
        else if (sItemId.equals("29"))
        	sDes = "金币祝福";
        else if (sItemId.equals("30"))
        	sDes = "生命祝福";
        else if (sItemId.equals("31"))
        	sDes = "攻击祝福";
        else if (sItemId.equals("32"))
        	sDes = "时光祝福";
        else if (sItemId.equals("100"))
        	sDes = "白色碎片";
        else if (sItemId.equals("101"))
        	sDes = "绿色碎片";
        else if (sItemId.equals("102"))
        	sDes = "蓝色碎片";
        else if (sItemId.equals("103"))
        	sDes = "紫色碎片";

        if (sDes.equals("")){
        	sDes = "NoDefineItem_" + sItemId;
        }

    	return sDes;
    }

	//在GL线程中通知游戏支付完成
	public void javaBuyRmbDone(){
		// queueEvent runs the Runnable on the GL thread. That thread is where buyRmbDone is
		// called, however the SDK callback arrived.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				buyRmbDone();
			}
		});
	}
	
    private static String getPhoneNum(Context context){
        // getLine1Number can return null or an empty string when the SIM does not expose the
        // number.
        TelephonyManager mTelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyMgr.getLine1Number();
    }

    public static void sendPhoneNum(String sPhoneNum) {
    	
    }

    public static void submitPhoneNum(String phoneNum,String validCode) {

    }

	/**
	 * Posts the exit request so the SDK's exit flow runs on ThirdHandler's thread.
	 */
	public static void exit(){
		Message msg = new Message();
		msg.what = exit;
		ThirdHandler.sendMessage(msg);
	}

	/**
	 * Schedules the two daily activity notifications on ThirdHandler's thread.
	 */
	public static void sendNotifactionActive(){
		Message msg = new Message();
		msg.what = NotifactionActive;
		ThirdHandler.sendMessage(msg);
	}

    public static void sendTimeNotifaction(String sLastTime) {
		Message msg = new Message();
		msg.what = Notifaction;
		// The delay is stored before posting. A non-numeric value throws here, and nothing is
		// posted.
		nNotifactionLastTime = Integer.parseInt(sLastTime);
		ThirdHandler.sendMessage(msg);
    }

    /**
     * The reply comes back through the native sendString.
     */
    public static void getString(){
		Message msg = new Message();
	    msg.what = SendString;
	    MessageHandler.sendMessage(msg);
	}

	/**
	 * Restarting needs the activity and startActivity, so it runs on ThirdHandler's thread.
	 */
	public static void reStartGame(){
		Message message = new Message();
		message.what = RestartGame;
		ThirdHandler.sendMessage(message);
	}

    /**
     * Hashes the first signing certificate of the app's own package with MD5. The result is
     * returned as 32 uppercase hexadecimal characters.
     */
    private static String getMd5(Context gameContext){
        String packname = gameContext.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = gameContext.getPackageManager().getPackageInfo(packname, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signs = packageInfo.signatures;
        Signature sign = signs[0];
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        messageDigest.update(sign.toByteArray());
        byte[] resultByteArray = messageDigest.digest();
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] resultCharArray = new char[resultByteArray.length * 2];
        int index = 0;
        for(byte b : resultByteArray){
            // The byte is promoted to int before the shift, so the mask keeps only the high
            // nibble. For example, byte -1 is 0xFFFFFFFF, shifts to 0x0FFFFFFF, and masks to 0xF,
            // so it gives "FF". Byte 0x3C gives "3C".
            resultCharArray[index++] = hexDigits[b>>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b& 0xf];
        }
        return new String(resultCharArray);
    }

	private static void setScreenPortrait(String sPortrait)
	{
		// Only the exact, case-sensitive "YES" selects portrait. Any other value, including "yes",
		// selects landscape.
		bPortrait = sPortrait.equals("YES");

		Message message = new Message();
		message.what = SetPortrait;
		ThirdHandler.sendMessage(message);
	}
}

/*
 * Base payment manager that records the item being bought and its result, then leaves the
 * platform-specific request to subclasses through setPayInfoVar and sendMessage. doLogic reports a
 * purchase as pending until resetPayInfoVar clears the current id, while getPayID keeps returning
 * the last id until resetPayResult. The result is static, so a setPayResult call from anywhere
 * changes what every instance reports. setHanlerManager starts a background thread that only posts
 * handlerManager to the handler of Candy.instance, so subclasses override handlerManager to run
 * code on that handler's thread.
 */
package android.pay;

import a.gd.candy.mm.Candy;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

public abstract class Pay_Object implements PayManager {
	public static Activity currentActivity;

	Toast tt;

	public byte mCurTargetPayID = -1;
	public byte mLastTargetPayID = -1;
	static byte mCurPayResult;
	public PayBack payBack;
	
	public Pay_Object() {
		currentActivity = Candy.instance;
	}

	@Override
	public void pay(byte payID) {
		// Both ids are set here; -1 in either one means no purchase.
		mCurTargetPayID = payID;
		mLastTargetPayID = payID;
		// The result goes back to 0 (PR_NULL) before the subclass sends its request, so a stale
		// result is not read as this purchase's result.
		mCurPayResult = 0;
		this.setPayInfoVar();
		this.sendMessage();

	}

	public void resetPayInfoVar() {
		mCurTargetPayID = -1;
	}
	

	public boolean doLogic() {
		
		return mCurTargetPayID != -1 ? true : false;
	}

	@Override
	public byte getPayID() {
		return mLastTargetPayID;
	}

	public static void setPayResult(byte result) {
		mCurPayResult = result;
	}

	@Override
	public byte getPayResult() {
		return mCurPayResult;
	}

	@Override
	public void resetPayResult() {
		mLastTargetPayID = -1;
		mCurPayResult = 0;
	}

	public abstract void sendMessage();
	public abstract void setPayInfoVar();
	/**
	 * Cancels any toast still showing, so a new message replaces the old one instead of queueing
	 * behind it.
	 */
	public void showMessage(String msg) {
		if(tt!=null){
			tt.cancel();
			tt=null;
		}
		tt = Toast.makeText(currentActivity, msg, Toast.LENGTH_SHORT);
		tt.setGravity(Gravity.CENTER, 0, 0);
		tt.show();
	}

	public void onRestart() {}
	public void onPause(){}

	@Override
	public boolean isRepeat() {
		return false;
	}


	public byte state;

	/**
	 * 设置状态
	 * 
	 * @param s
	 *            状态
	 */
	public void setState(byte s) {
		state = s;
	}

	public void setHanlerManager(){
		Thread thread=new Thread(null,doBackgroundThreadProcessing,"Background");  
		 thread.start();  
	}

	private Runnable doBackgroundThreadProcessing=new Runnable() {  
		@Override  
		public void run() {  
		    backgrondThreadProcessing();  
		}  
		
	};
	public void handlerManager(){
		
	}
	
	private void backgrondThreadProcessing() { 
		Candy.instance.mHandler.post(doUpdateGUI);  
	}  

	private Runnable doUpdateGUI=new Runnable() {  
		  
		@Override  
		public void run() {  
		    handlerManager();  
		}  
		
	};


	public void init() {
		
	}
	
	public void platformRequest(){
		
	}

	public void setPayBack(PayBack pb) {
		this.payBack=pb;
	}
	
	public void startGame(){
		
	}
	
	public void exitGame(){
		
	}
	
	public boolean isOpenMusic(){
		return false;
	}
	
	public boolean isStartGame(){
		return false;
	}

	public boolean isExitGame() {
		return false;
	}
}

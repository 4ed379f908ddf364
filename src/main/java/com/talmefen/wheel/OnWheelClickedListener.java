package com.talmefen.wheel;

/**
 * 当车轮检测到点击时接口调用
 * 
 */
public interface OnWheelClickedListener {
	/**
	 * 当项目被点击时调用
	 * 
	 * @param wheel 调用回调的车轮
	 * @param itemIndex 在车轮点击项目索引
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}

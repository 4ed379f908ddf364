package com.talmefen.wheel;

/**
 * 当滚轮值更改时调用
 */
public interface OnWheelChangedListener {
	/**
	 * 当当前项目已经改变时调用
	 * 
	 * @param wheel 调用回调的车轮
	 * @param oldValue 旧的值
	 * @param newValue 新的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}

package com.talmefen.wheel;

/**
 * 滚轮的适配器接口
 */
public interface WheelAdapter {
    /**
     * 获取项目数
     */
    public int getItemsCount();
    
    /**
     * 获取指定位置的项目
     * @param index 项目的位置
     * @return Item string or null
     */
    public String getItem(int index);
    
    /**
     * 获得项目的最大的长度
     */
    public int getMaximumLength();
}

package com.talmefen.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelView在给定的位置视图的范围
 */
public interface WheelViewAdapter {
    /**
     * 获取滚轮的项目个数
     * 
     * @return 项目的个数
     */
    public int getItemsCount();

    /**
     * 在指定的位置获取一个项目
     * 
     * @param index 项目的位置
     * @param convertView 如果它不是空的，那么现有的视图将被重用，否则新的视图被实例化
     * @param parent 父视图
     * @return 项目视图
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取一个空项目的视图
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个适配器在适配器不断变化时，数据集观测器将被通知
     * 
     * @param observer 数据集观察器数据集视图
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册一个在此适配器上进行观察
     * 
     * @param observer 当数据集观察员不再依赖视图数据集
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}

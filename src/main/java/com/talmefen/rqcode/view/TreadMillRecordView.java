/*
 * Compound view that inflates widget_treadmill_recode into itself when built from XML, so its
 * children attach directly to this RelativeLayout.
 */
package com.talmefen.rqcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.talmefen.R;

/**
 * <p>Title:TreadMillRecordView</p>  
 */
public class TreadMillRecordView extends RelativeLayout{

	public TreadMillRecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_treadmill_recode, this, true);
	}
}

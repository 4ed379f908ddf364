/*
 * Binds a list of maps to a list view using two row layouts. Image rows show "title" and a
 * drawable from "img"; content rows show "title" and "content" text. The row type repeats every
 * six positions. getView inflates a layout and stores a holder in the view's tag only when no
 * recycled view is passed in; otherwise it reads the holder back. It then binds the data by type.
 * Each image view's tag holds the index it is bound to now, so its click listener acts on the
 * current row.
 */
package com.talmefen.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmefen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EsUserInfoAdapter extends BaseAdapter {
	/**
	 * Holds only the most recently inflated image view; each ImageHolder keeps its own reference
	 * for binding.
	 */
	ImageView img;
	// 各个条目类型
	final int TYPE_IMAGE = 0;
	final int TYPE_CONTENT = 1;
	// 定义适配器绑定的数据集合
	List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	Context mcontext;

	LayoutInflater inflater;

	/*
	 * 第一个参数是上下文对象
	 */
	public EsUserInfoAdapter(Context context, List<Map<String, Object>> data) {
		mcontext = context;
		mData = data;
		// 创建布局服务
		inflater = LayoutInflater.from(mcontext);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Within each block of six, positions 0 and 2 are image rows; for example, position 8
		// gives 8 % 6 = 2, an image row, while position 9 gives 3, a content row.
		switch (position % 6) {
		case 0:
		case 2:
			return TYPE_IMAGE;
		case 1:
		case 3:
		case 4:
		case 5:
			return TYPE_CONTENT;
		}
		// Only reached for negative positions, whose remainder is negative; these fall back to
		// content rows.
		return TYPE_CONTENT;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values from getItemViewType (0 and 1). The list
		// recycles views per type, so a convertView always matches the row's type and the holder
		// cast below holds.
		return 2;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the row's map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 返回每个条目对应的View
	 */
	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		ContentHolder contentHolder = null;
		ImageHolder imageHolder = null;

		// A holder is created and stored in the tag only on fresh inflation; a recycled view
		// brings its holder back through getTag.
		if (convertView == null) {
			Log.i("convertView = ", "Null");
			switch (getItemViewType(index)) {
			case TYPE_IMAGE:
				imageHolder = new ImageHolder();
				convertView = inflater.inflate(R.layout.image_item, parent,
						false);
				imageHolder.title = (TextView) convertView
						.findViewById(R.id.ii_title);
				img = (ImageView) convertView.findViewById(R.id.ii_img);
				imageHolder.img = img;
				img.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// 按当前绑定的位置处理点击
						switch ((Integer) v.getTag()) {
						case 0:
							Toast.makeText(mcontext, "头像1111", Toast.LENGTH_LONG).show();
							Log.i("Tag", "点击了头像按钮");
							break;
						case 2:
							// This background lasts only until the view is bound again, since
							// binding sets the background from "img".
							v.setBackgroundResource(R.drawable.img_sex_female);
							Toast.makeText(mcontext, "男女", Toast.LENGTH_LONG)
									.show();
							Log.i("Tag", "点击了男女按钮");
							break;
						default:
							break;
						}
					}

				});
				convertView.setTag(imageHolder);

				break;
			case TYPE_CONTENT:
				contentHolder = new ContentHolder();
				convertView = inflater.inflate(R.layout.content_item, parent,
						false);
				contentHolder.title = (TextView) convertView
						.findViewById(R.id.ci_title);
				contentHolder.content = (TextView) convertView
						.findViewById(R.id.ci_content);
				// Every content row shows the same toast regardless of position.
				contentHolder.content.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
				Toast.makeText(mcontext, "男女", Toast.LENGTH_LONG).show();
				Log.i("Tag", "点击了男女按钮");

					}

				});
				convertView.setTag(contentHolder);

				break;
			}
		} else {
			switch (getItemViewType(index)) {
			case TYPE_IMAGE:
				imageHolder = (ImageHolder) convertView.getTag();
				Log.i("convertView !!!!!!= ", "NULL TYPE_IMAGE");
				break;
			case TYPE_CONTENT:
				contentHolder = (ContentHolder) convertView.getTag();
				Log.i("convertView !!!!!!= ", "NULL TYPE_CONTENT");
				break;
			}
		}

		/*
		 * 根据不同的类型绑定布局中控件
		 */

		switch (getItemViewType(index)) {
		case TYPE_IMAGE:

			// Values are cast directly, so each map needs a String under "title". Image rows also
			// need an Integer drawable id under "img", and content rows a String under "content";
			// otherwise the cast throws.
			imageHolder.title.setText((String) mData.get(index).get("title"));
			imageHolder.img.setBackgroundResource((Integer) mData.get(index).get("img"));
			imageHolder.img.setTag(index);
			break;
		case TYPE_CONTENT:
			contentHolder.title
					.setText((String) mData.get(index).get("title"));
			contentHolder.content.setText((String) mData.get(index).get(
					"content"));
			break;
		}

		return convertView;
	}

	/**
	 * Caches the views found in an image row so rebinding a recycled view skips findViewById.
	 */
	public final class ImageHolder {// 图片条目中的控件
		public TextView title; // 标题
		public ImageView img;
	}

	/**
	 * Caches the title and content views of a text row for reuse on recycled views.
	 */
	public final class ContentHolder {// 文字条目中的控件
		public TextView title;
		public TextView content;
	}
}

/*
 * Base class for a drop-down field. The constructor reads android:hint and then calls the
 * subclass's initViews. Subclasses call showDataListDialog, which shows datas under the whole
 * control through the shared showList; a pick calls onLvItemClick with the row index. The arrow
 * view is turned upside down while the list is open.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框的基类: 子类在 initViews 中填充自己的布局, 调用 showDataListDialog
 * 在控件下方弹出 datas 列表, 选中一项后回调 onLvItemClick。
 */
public abstract class CustomSpinnerBase extends LinearLayout implements View.OnClickListener {

	/** 子类填充的布局 */
	protected View inflate;
	/** 下拉列表的数据 */
	protected List<String> datas = new ArrayList<String>();
	/** 最近选中的一项 */
	protected String spinnerText;
	/** 未选择时显示的文字, 取自布局的 android:hint */
	protected String hintText;
	/**
	 * Called by subclasses after a pick, when not null.
	 */
	protected OnCustomSpinnerClickListener mListener;

	public interface OnCustomSpinnerClickListener {
		void onCustomSpinnerClick(int position);
	}

	public CustomSpinnerBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.hint }, defStyle, 0);
		hintText = a.getString(0);
		a.recycle();
		// Runs inside this constructor, before any subclass field initializers; a subclass field
		// given an initializer would overwrite what initViews set.
		initViews(context, attrs, defStyle);
	}

	public abstract void initViews(Context context, AttributeSet attrs, int defStyle);

	/**
	 * 下拉列表第 postion 项被点击
	 */
	public abstract void onLvItemClick(int postion);

	public void setDatas(List<String> datas) {
		this.datas = datas;
	}

	/**
	 * 在整个控件下方弹出列表; 列表打开时箭头朝上
	 */
	protected void showDataListDialog(List<String> datas, TextView textView, final ImageView imageView) {
		PopupWindow popupWindow = showList(this, datas, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onLvItemClick(position);
			}
		});
		// showList returns null for a null or empty list, and then the arrow stays as it is.
		if (popupWindow != null) {
			imageView.setRotation(180);
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Runs however the popup closes: item click, outside touch or back key.
					imageView.setRotation(0);
				}
			});
		}
	}

	/**
	 * 在 anchor 下方弹出与它同宽的文字列表, 点击一项后先关闭再回调; 没有数据时不弹出
	 */
	static PopupWindow showList(View anchor, List<String> datas, final AdapterView.OnItemClickListener listener) {
		// Shared with CustomSpinnerBaseSingle; callers must handle the null return.
		if (datas == null || datas.isEmpty()) {
			return null;
		}
		Context context = anchor.getContext();
		ListView listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, datas));
		// The width follows the anchor's current width, so an anchor not yet laid out gives a
		// zero-width list; the true argument makes the popup focusable.
		final PopupWindow popupWindow = new PopupWindow(listView, anchor.getWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 有背景时点击外部和返回键才能关闭
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.setOutsideTouchable(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismiss runs before the callback, so any dismiss listener has already fired when
				// the selection is handled.
				popupWindow.dismiss();
				listener.onItemClick(parent, view, position, id);
			}
		});
		popupWindow.showAsDropDown(anchor);
		return popupWindow;
	}
}

/*
 * A dropdown-style view that inflates a company-option layout into itself, shows a hint, and opens
 * a list dialog from the option icon. initViews must run before any setter or getter here, because
 * they all use the text and icon views it looks up. The entry picked in the dialog is written to
 * the text view and its index goes to the listener.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteno.qcwx.R;

public class CustomSpinnerOptionCompany extends CustomSpinnerBase
{
    private ImageView iv_option;
    private TextView tv_spinner_text;

    private RelativeLayout ll_wrap_spinner;

    private boolean isEnabled = true;
    public CustomSpinnerOptionCompany(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public CustomSpinnerOptionCompany(Context context)
    {
        this(context, null);
    }

    public CustomSpinnerOptionCompany(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    @Override
    public void initViews(Context context, AttributeSet attrs, int defStyle)
    {
        // Passing this as the root attaches the layout's children to this view, which is why
        // findViewById below can find them.
        inflate = LayoutInflater.from(context).inflate(R.layout.spinner_item_company, this);
        ll_wrap_spinner = (RelativeLayout) findViewById(R.id.ll_wrap_spinner);
        iv_option = (ImageView) findViewById(R.id.iv_option);
        tv_spinner_text = (TextView) findViewById(R.id.tv_spinner_text);
        tv_spinner_text.setText(hintText);
        // Text taps also reach onClick, but they fall to the default branch, so only the icon
        // opens the list.
        tv_spinner_text.setOnClickListener(this);
        iv_option.setOnClickListener(this);

    }

    public void setSpinnerText(String text)
    {
        tv_spinner_text.setText(text);
    }

    public String getSpinnerText(){
        return tv_spinner_text.getText().toString().trim();
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // 下拉框
            case R.id.iv_option:
                // This is the only place the flag stored by setEnabled is read; a disabled spinner
                // simply ignores icon taps.
                if (isEnabled)
                {
                    showDataListDialog(datas, tv_spinner_text, iv_option);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onLvItemClick(int postion)
    {
        // postion indexes datas. For example, tapping the third row passes 2, writes datas.get(2)
        // to the view, then notifies the listener with 2.
        spinnerText = datas.get(postion);
        tv_spinner_text.setText(spinnerText);
        if (mListener != null)
        {
            mListener.onCustomSpinnerClick(postion);
        }
    }

    /**
     * 设置默认值
     */
    public void setDefaultText()
    {
        // Index 1 is the second entry, so datas needs at least two items or this throws.
        tv_spinner_text.setText(datas.get(1));
    }

    public void setSpinnerTextSize(int size)
    {
        tv_spinner_text.setTextSize(size);
    }

    @Override
    public void setEnabled(boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }
}

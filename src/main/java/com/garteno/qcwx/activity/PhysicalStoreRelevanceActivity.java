/*
 * Shows linked physical stores in a grid. initRequest returns commonRequest, whose listener passes
 * the returned stores to wrapGridView; that method appends them to dataList and either creates the
 * grid adapter or refreshes it. Each cell shows a store's image, name and address. Tapping a cell
 * opens CompanyInformationActivity with that store's id under the key "Id".
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.PhysicalStoreRelevanceList;
import com.garteno.qcwx.network.request.PhysicalStoreRelevanceRequest;
import com.garteno.qcwx.network.response.PhysicalStoreRelevanceResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.Utils;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_physical_store_relevance)
public class PhysicalStoreRelevanceActivity extends BaseActivity {
    @Bind(R.id.plv_refresh)
    GridView plv_refresh;

    private CommonAdapter<PhysicalStoreRelevanceList> adapter;
    /**
     * Backing list given to the adapter. It only grows, because wrapGridView appends and nothing
     * here clears it.
     */
    private List<PhysicalStoreRelevanceList> dataList = new ArrayList<PhysicalStoreRelevanceList>();
    @Bind(R.id.ll_physical_store_relevance) // 遮罩的父布局
    LinearLayout ll_physical_store_relevance;


    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        // Returns the bound parent layout as the content container. It is null before the view
        // binder runs.
        return ll_physical_store_relevance;
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        return commonRequest();
    }

    @Override
    protected void successViewCompleted(View successView) {
        plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes dataList, the same list passed to the adapter, to find the
                // tapped store's id.
                Utils.moveTo(PhysicalStoreRelevanceActivity.this, CompanyInformationActivity.class,"Id",dataList.get(position).getId());
            }
        });

    }

    /**
     * Builds the store request. On status 0 with non-null data the list goes to wrapGridView; any
     * other status shows the response's content message.
     */
    public QCWXHttpJsonRequest commonRequest() {
        return new PhysicalStoreRelevanceRequest(
                new Response.Listener<PhysicalStoreRelevanceResponse>() {
                    @Override
                    public void onResponse(
                            PhysicalStoreRelevanceResponse response) {
                        Utils.closeDialog();
                        if (response != null && response.getStatus() == 0) {
                            if (response.getData() != null) {
                                wrapGridView(response.getData());
                            }
                        } else {
                            // Reached on a non-zero status.
                            Toast.makeText(mContext,
                                    response.getContent(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this);
    }

    /**
     * 转化GridView
     */
    private void wrapGridView(List<PhysicalStoreRelevanceList> info) {
        // A null or empty list returns early and leaves the grid and any adapter unchanged.
        if (info == null || info.size() == 0) {
            return;
        }
        // New entries are appended, not swapped in. A second response with 3 stores after a first
        // with 5 yields 8 cells.
        for (PhysicalStoreRelevanceList lineDto : info) {
            dataList.add(lineDto);
        }
        // The adapter is created on the first non-empty result with dataList. Later calls reuse it
        // and call notifyDataSetChanged after appending.
        if (adapter == null) {
            plv_refresh
                    .setAdapter(adapter = new CommonAdapter<PhysicalStoreRelevanceList>(
                            mContext, dataList,
                            R.layout.item_physical_store_relevance) {

                        @Override
                        public void convert(ViewHolder helper,
                                            PhysicalStoreRelevanceList item) {
                            // Fills each item_physical_store_relevance cell with the store's
                            // image, name and address.
                            ImageLoader
                                    .displayImage(
                                            item.getImg(),
                                            helper
                                                    .getView(R.id.physical_store_relevance_image));
                            helper.setText(R.id.physical_store_relevance_name,
                                    item.getName());
                            helper.setText(
                                    R.id.physical_store_relevance_address,
                                    item.getAddress());
                        }

                    });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}

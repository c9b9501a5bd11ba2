package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.VehicleInfoBean;

import java.util.List;

public class VehicleManagerResponse extends QCWXHttpResponse {

    /**
     * Holds the vehicle page; null when the reply has no data.
     */
    private VehicleList data;

    public VehicleList getData() {
        return data;
    }

    /**
     * 车辆管理的一页, totalnum 为该用户的车辆总数
     */
    public static class VehicleList {
        private List<VehicleInfoBean> info;
        /**
         * Kept as a String. info holds only one page, so compare its size with the parsed total to
         * tell whether more pages remain.
         */
        private String totalnum;

        public List<VehicleInfoBean> getInfo() {
            return info;
        }

        public String getTotalnum() {
            return totalnum;
        }
    }
}

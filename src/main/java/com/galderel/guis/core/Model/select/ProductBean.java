/*
 * Product data with its duration options and videos, exposed through getters only. The product and
 * both nested types implement Serializable, so the whole object graph, lists included, can go
 * through Java serialization. Amounts are in fen, so a price of 12345 reads as 123.45 yuan.
 */
package com.galderel.guis.core.Model.select;

import java.io.Serializable;
import java.util.List;

/**
 * 采购产品（金额单位：分）
 */
public class ProductBean implements Serializable {
    private int enable;
    private String id;
    private String imgs;
    /**
     * Lower and upper bounds for an order amount, in fen like price.
     */
    private long limitMinAmount;
    private long maxAmount;
    private String name;
    private long price;
    /**
     * The stock level, kept as a long like the amounts.
     */
    private long store;
    private String unit;
    /**
     * One entry per selectable term; each entry's id is what identifies the chosen product
     * configuration.
     */
    private List<DurationRateBean> durationRate;
    private List<VideoListBean> videoList;

    public int getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public long getLimitMinAmount() {
        return limitMinAmount;
    }

    public long getMaxAmount() {
        return maxAmount;
    }

    public String getName() {
        return name;
    }

    public long getPrice() {
        return price;
    }

    public long getStore() {
        return store;
    }

    public String getUnit() {
        return unit;
    }

    public List<DurationRateBean> getDurationRate() {
        return durationRate;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * 核销期限：产品配置id、天数、年化涨跌幅（百分数，如 "3.6"）
     */
    public static class DurationRateBean implements Serializable {
        private String id;
        private int duration;
        /**
         * Kept as the server's text, such as "3.6", so any arithmetic on it must parse it first.
         */
        private String rate;

        public String getId() {
            return id;
        }

        public int getDuration() {
            return duration;
        }

        public String getRate() {
            return rate;
        }
    }

    /**
     * 产品视频
     */
    public static class VideoListBean implements Serializable {
        /**
         * A numeric code whose meaning is not defined in this class.
         */
        private int type;
        private String videoUrl;
        private String title;

        public int getType() {
            return type;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}

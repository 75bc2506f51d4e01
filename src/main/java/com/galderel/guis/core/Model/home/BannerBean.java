/*
 * Holds the home carousel as a list of slides. Each slide has a picture, a title, a redirect
 * target and two int codes, login and type, whose values this class does not define.
 */
package com.galderel.guis.core.Model.home;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerBean {
    private List<TopBean> top;

    public List<TopBean> getTop() {
        return top;
    }

    /**
     * 一张轮播图
     */
    public static class TopBean {
        private int login;
        private String pictureUrl;
        private String redirectUrl;
        private String title;
        private int type;

        public int getLogin() {
            return login;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}

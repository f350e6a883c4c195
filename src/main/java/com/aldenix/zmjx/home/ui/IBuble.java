/*
 * Defines the read-only data a bubble item exposes: main image, name, subtitle, corner image and
 * link, all as strings, with EmptyBuble as a placeholder implementation.
 */
package com.aldenix.zmjx.home.ui;

public interface IBuble {

    /**
     * 获取气泡主图
     *
     * @return 主图地址
     */
    public String getMainImage();

    /**
     * 获取气泡名称
     *
     * @return 名称
     */
    public String getName();

    /**
     * 获取气泡副标题
     *
     * @return 副标题
     */
    public String getSubtitle();

    /**
     * 获取气泡的角标图片
     *
     * @return 角标图片
     */
    public String getCornerImage();

    /**
     * 获取气泡的跳转链接
     *
     * @return 跳转链接
     */
    public String getLink();

    /**
     * 空气泡
     */
    public static class EmptyBuble implements IBuble {
        @Override
        public String getMainImage() {
            return "";
        }

        @Override
        public String getName() {
            return "";
        }

        @Override
        public String getSubtitle() {
            return "";
        }

        /**
         * The placeholder returns empty strings for the main image, name and subtitle but null for
         * the corner image and the link, so callers must handle null for those two.
         */
        @Override
        public String getCornerImage() {
            return null;
        }

        @Override
        public String getLink() {
            return null;
        }
    }
}

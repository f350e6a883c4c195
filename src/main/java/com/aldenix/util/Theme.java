/*
 * Theme data: a NORMAL state name, plus ThemeMsg, a plain holder pairing a color string with a
 * state string. Neither value is checked when it is set.
 */
package com.aldenix.util;

/**
 * @Description: 主题风格
 */
public class Theme {
    public static final String NORMAL = "normal";
    public static class ThemeMsg {
        private String themeColor;
        private String themeState;
        public String getThemeColor() {
            return themeColor;
        }
        public void setThemeColor(String themeColor) {
            this.themeColor = themeColor;
        }
        public String getThemeState() {
            return themeState;
        }
        public void setThemeState(String themeState) {
            this.themeState = themeState;
        }
    }
}

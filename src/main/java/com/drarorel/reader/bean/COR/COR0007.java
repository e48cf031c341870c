/*
 * Groups int constants in pairs of 0 and 1 under seven nested classes, read as COR0007.Page.提示 and
 * the like; none of these classes hold state.
 */
package com.drarorel.reader.bean.COR;

public class COR0007 {

     public class Page {
        /**
         * Here the first constant is 1 and the second is 0, as in Progress, so do not assume the
         * first constant of a pair is 0.
         */
        public static final int 提示 = 1;
        public static final int 显示 = 0;
    }

    public class Sort {
        public static final int 视频 = 0;
        public static final int 音频 = 1;
    }

    public class Menu {
        public static final int 前 = 0;
        public static final int 后 = 1;
    }

    public class Screen {
        public static final int 横屏 = 0;
        public static final int 竖屏 = 1;
    }

    // 播放状态
    public class Status {
        public static final int 播放 = 0;
        public static final int 暂停 = 1;
    }

    public class Progress {
        public static final int 进 = 1;
        public static final int 退 = 0;
    }

    public class Usable {
        public static final int 可用 = 0;
        public static final int 禁用 = 1;
    }
}

package com.drarorel.android.component.listener;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Keep;

/**
 * 公开笔记监听接口
 */
public abstract class PublicNoteListener {
    public static PublicNoteListener INSTANCE;
    public static PublicNoteListener getInstance() {
        return INSTANCE;
    }
    public static boolean isEnable() {
        return INSTANCE != null;
    }
    public PublicNoteListener() {
        // Constructing a subclass registers it as the single instance; a later one replaces it.
        INSTANCE = this;
    }

    /**
     * 笔记公开功能启用状态
     * @return true 启用
     */
    public abstract boolean canPublish(String file);

    /**
     * 笔记公开状态
     * @param file 文件
     * @param index 范围定位
     */
    public abstract boolean isPublished(String file, String index);

    /**
     * 公开笔记
     * @param activity 活动
     * @param file 文件
     * @param chain 范围数据
     * @param l 监听接口
     */
    public abstract void publish(Activity activity, String file, Object chain, OnResultListener l);

    /**
     * Deletes the published notes for the range chain in file; the outcome arrives through l.
     */
    public abstract void delete(String file, Object chain, OnResultListener l);

    /**
     * Same arguments as publish: chain is the range data and l receives the outcome.
     */
    public abstract void putQuestion(Activity activity, String file, Object chain, OnResultListener l);

    /**
     * 文件公开笔记详情笔记总数
     * @param file 文件
     * @return 笔记总数
     */
    public abstract int count(String file);

    /**
     * 公开笔记详情
     * @param context 上下文
     * @param content 内容
     * @param file 文件
     */
    @Keep public abstract void show(Activity context, View view, String content, String file);

    /**
     * 公开过程的反馈结果
     */
    public interface OnResultListener {
        void success();
        void failed();
    }
}

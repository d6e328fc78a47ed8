/*
 * Declares the contract for an input dialog: build it from a Context, set up its views, variables
 * and actions, return the typed title and content, and show an image path and image.
 */
package com.landalia.loveletterqrcode.imagetohtml.dialog;

import android.content.Context;

public abstract class BaseDialog {

    //创建dialog
    abstract void createDialog(Context context);

    //初始化view
    abstract void initView();

    //初始化变量
    abstract void initVar();

    //初始化事件
    abstract void initAction();

    //获取输入的标题
    abstract String getInputTitle();

    //获取输入的内容
    abstract String getInputContent();

    public abstract void setTvImgpath(String path);

    public abstract void setIvDialogImg(String path);
}

package com.calronia.tree.view.webView.interfaze;

/**
 * 提示对话框按钮点击事件
 */
public interface PromptButtonListener {

}

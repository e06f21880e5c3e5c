package com.calronia.tree.view.webView.interfaze;

/**
 * 提示对话框消失回调
 */
public interface PromptDialogDismissListener {
    /**
     * 对话框消失回调
     */
    void onDismiss();
}

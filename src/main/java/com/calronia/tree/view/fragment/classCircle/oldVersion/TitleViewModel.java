/*
 * View model for a shared title bar: title text, left and right text and images, a background,
 * visibility flags for the title and close button, and click listeners. Getters are marked
 * @Bindable so a data-bound layout can read them. Click entry points forward to whatever listener
 * has been set and do nothing when it is null; the back click instead finishes the hosting
 * Activity. setLeftImage is the only setter that sends a change notification, using property id
 * 10; the other setters only store the value.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.calronia.tree.R;
import com.calronia.tree.application.BaseApplication;

public class TitleViewModel extends BaseViewModel {
    //公用标题栏上的文字
    private String title;
    //左侧第一个图标
    private Drawable leftImage;
    //左侧文字
    private String leftText;
    //右侧文字
    private String rightText;
    //右测图片
    private Drawable rightImage;

    //是否显示关闭按钮
    private boolean showCloseBtn = false;
    private boolean showTitle = true;
    private Drawable titleBg;

    private View.OnClickListener backBtnClick;
    private View.OnClickListener closeBtnClick;
    private View.OnClickListener leftImageClick;
    private View.OnClickListener leftTextClick;
    private View.OnClickListener rightImageClick;
    private View.OnClickListener rightTextClick;


    /**
     * The title may be null, as newInstance() passes; getTitle then returns null.
     */
    public TitleViewModel(String title){
        this.title = title;
    }

    public static TitleViewModel newInstance(){
        return new TitleViewModel(null);
    }
    public static TitleViewModel newInstance(String title){
        return new TitleViewModel(title);
    }
    public static TitleViewModel newInstance(@StringRes int title){
        // The string resource is resolved once, here, through the application context; later
        // locale changes do not update the stored title.
        return new TitleViewModel(BaseApplication.getContext().getString(title));
    }



    public void onBackBtnClick(View view) {
        if (backBtnClick == null) {
            Context context = view.getContext();
            // With no back listener set, the back click finishes the Activity only when the view's
            // context is itself an Activity; for any other context nothing happens.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return;
        }
        backBtnClick.onClick(view);
    }


    public void onCloseBtnClick(View view) {
        // The close click, like the other click entries below, is ignored until a listener is set.
        if (closeBtnClick == null) return;
        closeBtnClick.onClick(view);
    }

    public void onLeftImageClick(View view) {
        if (leftImageClick == null) return;
        leftImageClick.onClick(view);
    }

    public void onLeftTextClick(View view) {
        if (leftTextClick == null) return;
        leftTextClick.onClick(view);
    }

    public void onRightImageClick(View view) {
        if (rightImageClick == null) return;
        rightImageClick.onClick(view);
    }

    public void onRightTextClick(View view) {
        if (rightTextClick == null) return;
        rightTextClick.onClick(view);
    }


    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public Drawable getLeftImage() {
        return leftImage;
    }

    /**
     * Stores the image and notifies bound views with property id 10.
     */
    public void setLeftImage(Drawable leftImage) {
        this.leftImage = leftImage;
        //通知左侧图标已变化
        notifyPropertyChanged(10);
    }

    @Bindable
    public Drawable getRightImage() {
        return rightImage;
    }

    public void setRightImage(Drawable rightImage) {
        this.rightImage = rightImage;
    }

    @Bindable
    public boolean getShowCloseBtn() {
        return showCloseBtn;
    }

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }

    @Bindable
    public boolean getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Bindable
    public Drawable getTitleBg() {
        // Loads the default background from the title colour on first use and caches it; after
        // setTitleBg(null), the next call loads the default again.
        if (titleBg == null) {
            titleBg = ContextCompat.getDrawable(BaseApplication.getContext(),R.color.title_color);
        }
        return titleBg;
    }

    public void setTitleBg(Drawable titleBg) {
        this.titleBg = titleBg;
    }

    @Bindable
    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    @Bindable
    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }


    public void setBackBtnClick(View.OnClickListener backBtnClick) {
        this.backBtnClick = backBtnClick;
    }

    public void setCloseBtnClick(View.OnClickListener closeBtnClick) {
        this.closeBtnClick = closeBtnClick;
    }

    public void setLeftImageClick(View.OnClickListener leftImageClick) {
        this.leftImageClick = leftImageClick;
    }

    public void setLeftTextClick(View.OnClickListener leftTextClick) {
        this.leftTextClick = leftTextClick;
    }

    public void setRightImageClick(View.OnClickListener rightImageClick) {
        this.rightImageClick = rightImageClick;
    }

    public void setRightTextClick(View.OnClickListener rightTextClick) {
        this.rightTextClick = rightTextClick;
    }
}

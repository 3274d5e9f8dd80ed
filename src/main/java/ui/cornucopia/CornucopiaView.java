/*
 * View contract for the cornucopia widget: callers supply the money text, click handlers, a
 * background resource and colors, and obtain its root View.
 */
package ui.cornucopia;

/**
 * 聚宝盆
 */
public interface CornucopiaView {

    android.view.View getView();

    void setMoney(String money);

    void setWithdrawClickListener(android.view.View.OnClickListener listener);

    void setGo2CornucopiaClickListener(android.view.View.OnClickListener listener);

    void setGo2CornucopiaBackground(int resId);

    void setTxColor(int color);

    void setImageBackgroundColor(int color);

}

package app.billing.ui;

/**
 * The resolution and density the user entered on the DPI screen, to be applied with
 * "wm size WxH" and "wm density D". A density of 0 or a null size means not entered.
 */
public final class ScreenSettings {
    public int density;
    public ScreenSize size;
}

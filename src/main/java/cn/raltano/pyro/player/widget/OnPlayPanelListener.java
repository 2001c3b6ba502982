/*
 * Panel control callbacks: next, previous, and three toggles that each carry a boolean.
 */
package cn.raltano.pyro.player.widget;

public interface OnPlayPanelListener {
    void onNextClick();

    void onPrevClick();

    void onPlayPauseClick(boolean play);

    void onRepeatClick(boolean repeat);

    void onRepeatOneTrackClick(boolean repeat);
}

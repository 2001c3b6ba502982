/*
 * Routes player events to one IPlayPanelView by event code, casting each event's payload to the
 * type the matching view method takes.
 */
package cn.raltano.pyro.player.widget;

import cn.raltano.pyro.player.data.IPlayerTrack;
import cn.raltano.pyro.util.eventbus.EventCenter;

public class PlayPanelController {
    private IPlayPanelView playPanelView;

    public PlayPanelController(IPlayPanelView playPanelView) {
        this.playPanelView = playPanelView;
    }

    public void handlePlayPanelEvent(EventCenter eventCenter) {
        // Codes: 1 track, 2 duration, 3 position, 4 buffer percent, 5 play state, 6 play mode, 8
        // trackFrom string; 7 and any other code are ignored.
        switch (eventCenter.getEventCode()) {
            case 1:
                playPanelView.bindData((IPlayerTrack) eventCenter.getData());
                break;
            case 2:
                // The payload must be a non-null Integer: null unboxes into a NullPointerException
                // and another type throws ClassCastException.
                playPanelView.setTrackDuration((int) eventCenter.getData());
                break;
            case 3:
                playPanelView.updateProgress((int) eventCenter.getData());
                break;
            case 4:
                playPanelView.updateBufProgress((int) eventCenter.getData());
                break;
            case 5:
                playPanelView.setPlayState((boolean) eventCenter.getData());
                break;
            case 6:
                playPanelView.setPlayMode((int) eventCenter.getData());
                break;
            case 8:
                // Code 8 applies only to PlayPanelViewBottom; other views ignore it.
                if (playPanelView instanceof PlayPanelViewBottom) {
                    PlayPanelViewBottom playPanelViewBottom = (PlayPanelViewBottom) playPanelView;
                    playPanelViewBottom.setTrackFrom((String) eventCenter.getData());
                }
                break;
            default:
                break;
        }
    }
}
